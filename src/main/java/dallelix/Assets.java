/*
 * Loads the game's graphics, fonts and sounds into static fields that every screen reads directly.
 * load() reads two atlas images, cuts them into named regions, and builds a four-frame dart
 * animation, two bitmap fonts and two sounds. Every field stays null until load() has run, so it
 * must be called before any screen draws or plays a sound. playSound() plays a sound only when the
 * settings allow it.
 */
package dallelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

	public static Texture		gfx;
	public static Texture		gfx2;

	public static TextureRegion	upButton;
	public static TextureRegion	downButton;
	public static TextureRegion	leftButton;
	public static TextureRegion	rightButton;

	public static TextureRegion	throwButton;
	public static TextureRegion	throwButton2;

	public static TextureRegion	board;
	public static TextureRegion	background;
	public static TextureRegion	background2;
	public static TextureRegion	crosshair;

	public static TextureRegion	exitButton;
	public static TextureRegion	scoreBoard;

	public static TextureRegion	name;
	public static TextureRegion	play;
	public static TextureRegion	help;

	public static BitmapFont	font;
	public static BitmapFont	rune;

	public static Sound			throwSound;
	public static Sound			clickSound;

	public static Animation		dart;

	/**
	 * The path is resolved as an internal asset file, and each call creates a new texture.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static void load() // this is where all the assets are loaded
	{
		gfx = loadTexture("data/gfx.png");
		gfx2 = loadTexture("data/gfx2.png");

		// Region arguments are x, y, width and height in pixels inside the source image, measured
		// from its top-left corner.
		upButton = new TextureRegion(gfx, 145, 512, 116, 149);
		downButton = new TextureRegion(gfx, 211, 873, 110, 134);
		leftButton = new TextureRegion(gfx, 5, 535, 140, 119);
		rightButton = new TextureRegion(gfx, 263, 529, 140, 119);

		throwButton = new TextureRegion(gfx, 408, 538, 92, 97);
		// This region and scoreBoard and background2 come from gfx2; the rest come from gfx.
		throwButton2 = new TextureRegion(gfx2, 480, 300, 210, 210);

		board = new TextureRegion(gfx, 0, 0, 450, 450);										// dartboard
		crosshair = new TextureRegion(gfx, 424, 462, 49, 49);								// crosshair
		background = new TextureRegion(gfx, 544, 0, 480, 800);								// background under dartboard

		exitButton = new TextureRegion(gfx, 320, 449, 61, 55);

		scoreBoard = new TextureRegion(gfx2, 481, 0, 196, 300);
		background2 = new TextureRegion(gfx2, 0, 0, 480, 800);
		name = new TextureRegion(gfx, 8, 674, 246, 123);
		play = new TextureRegion(gfx, 9, 801, 225, 60);
		help = new TextureRegion(gfx, 12, 866, 223, 55);

		// Four 100 by 100 frames side by side at y 800, each shown 0.08 s, so one pass lasts 0.32
		// s.
		dart = new Animation(0.08f,		new TextureRegion(gfx, 554, 800, 100, 100), new TextureRegion(gfx, 654, 800, 100, 100),
										new TextureRegion(gfx, 754, 800, 100, 100), new TextureRegion(gfx, 854, 800, 100, 100));

		// The false flag leaves glyphs unflipped, so text draws in a y-up coordinate system.
		font = new BitmapFont(Gdx.files.internal("data/andika.fnt"), Gdx.files.internal("data/andika.png"),	false);
		rune = new BitmapFont(Gdx.files.internal("data/rune.fnt"), Gdx.files.internal("data/rune.png"), false);

		// Both sounds load the same file, so the throw and the click sound alike.
		throwSound = Gdx.audio.newSound(Gdx.files.internal("data/softbell.wav"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("data/softbell.wav"));
	}

	/**
	 * Plays at full volume and does nothing when sound is disabled; the sound must already be
	 * loaded.
	 */
	public static void playSound(Sound sound) {
		if(Settings.soundEnabled)
			sound.play(1);
	}
}
