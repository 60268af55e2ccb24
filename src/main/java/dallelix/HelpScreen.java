/*
 * Shows the rules over a background and goes back to the main menu on any tap. Settings are saved
 * in pause, which also runs when setScreen replaces this screen.
 */
package dallelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class HelpScreen extends Screen {

	static final String		text	= "Aim with the arrow buttons,\nor tilt where there is an\naccelerometer.\n"
									+ "Throw with the throw button,\nthree darts a turn.\n"
									+ "Every player counts down\nfrom 501 or 301. A dart that\nwould go below zero\ndoes not count.\n"
									+ "The first to reach exactly\nzero wins.";

	/**
	 * Centred at (240, 400) in the constructor, so world coordinates run 0 to 480 across and 0 to
	 * 800 up, whatever the window size.
	 */
	OrthographicCamera		guiCam	= new OrthographicCamera(480, 800);

	SpriteBatch				batcher;

	public HelpScreen(Game game) {
		super(game);
		guiCam.position.set(240, 400, 0);

		batcher = new SpriteBatch();
	}

	@Override
	public void update(float deltaTime) {
		// any tap goes back to the menu
		if(Gdx.input.justTouched()) {
			Assets.playSound(Assets.clickSound);
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();

		batcher.draw(Assets.background2, 0, 0, 480, 800);
		// Centres the title: x is 240 less half the region width, with integer division.
		batcher.draw(Assets.help, 240 - Assets.help.getRegionWidth() / 2, 720, Assets.help.getRegionWidth(), Assets.help.getRegionHeight());
		Assets.font.setColor(1, 1, 1, 1);
		// drawMultiLine breaks the text at each newline, starting at y 690, just under the title
		// drawn at 720.
		Assets.font.drawMultiLine(batcher, text, 20, 690);

		batcher.end();
	}

	@Override
	public void pause() {
		Settings.save();
	}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		// Only the batcher belongs to this screen; the textures and font stay with Assets for the
		// other screens.
		batcher.dispose();
	}

}
