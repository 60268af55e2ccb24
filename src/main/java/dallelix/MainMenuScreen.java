/*
 * Shows the main menu as four full-width touch bands and routes each tap. Sound and control-mode
 * taps flip Settings fields and stay on this screen, while play and help switch to
 * GameChoiceScreen or HelpScreen. present labels each band with the action a tap would take.
 */
package dallelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class MainMenuScreen extends Screen {
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle soundBounds;
	Vector3 touchPoint;
	
	Button playButton, helpButton, soundButton, controlsButton;
	
	public MainMenuScreen (Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		batcher = new SpriteBatch();
		soundBounds = new Rectangle(0, 0, 215, 64);
		touchPoint = new Vector3();
		// Bands are 100 high, stacked from y 100 up to 500 in the 480x800 GUI space, and share
		// only their edges.
		playButton = new Button(0,400,480,100, batcher);
		helpButton = new Button(0,300,480,100, batcher);
		soundButton = new Button(0,200,480,100, batcher);
		controlsButton = new Button(0,100,480,100, batcher);
	}

	@Override
	public void update (float deltaTime) {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));			
			
			if(soundButton.hitTest(touchPoint.x, touchPoint.y)) {
			
				// The click is played before soundEnabled flips.
				Assets.playSound(Assets.clickSound);
				Settings.soundEnabled = !Settings.soundEnabled;
			}
			if(controlsButton.hitTest(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				// Mode 1 becomes 0; any other value becomes 1.
				if(Settings.controls == 1) Settings.controls = 0;
				else Settings.controls = 1;
			}
			if(playButton.hitTest(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new GameChoiceScreen(game));
				// Returning after the switch keeps later hit tests from running on the replaced
				// screen.
				return;
			}
			if(helpButton.hitTest(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				game.setScreen(new HelpScreen(game));
				return;
			}
		}
	}
	
	@Override
	public void present (float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.begin();
		batcher.draw(Assets.background2, 0, 0, 480, 800);
		playButton.print("play", 1, 1, 1, 1, 1);
		helpButton.print("help", 1, 1, 1, 1, 1);
		// Labels name the action a tap takes: "mute" while sound is on, and the mode a tap would
		// switch to.
		if (Settings.soundEnabled) {
			soundButton.print("mute", 1, 1, 1, 1, 1);
		} else {
			soundButton.print("unmute", 1, 1, 1, 1, 1);
		}
		if(Settings.controls == 1) {
			controlsButton.print("use buttons", 1, 1, 1, 1, 1);
		}
		else controlsButton.print("use accelerometer", 1, 1, 1, 1, 1);
		batcher.draw(Assets.name, 240 - Assets.name.getRegionWidth() / 2, 560, Assets.name.getRegionWidth(), Assets.name.getRegionHeight());
		batcher.end();
	}

	@Override
	public void pause () {
		// The toggles above change Settings fields directly; this screen calls Settings.save only
		// on pause.
		Settings.save();
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batcher.dispose();
	}

}
