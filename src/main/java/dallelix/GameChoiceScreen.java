/*
 * Shows the game-type menu as two invisible full-width touch strips, labelled "play 501" and "play
 * 301", over the background. A touch is unprojected into camera space, and a hit on a strip sets
 * Settings.game to 1 or 2, plays the click and opens the player choice screen.
 */
package dallelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GameChoiceScreen extends Screen {

	OrthographicCamera		guiCam	= new OrthographicCamera(480, 800);

	Rectangle				soundBounds;
	SpriteBatch				batcher;
	Vector3					touchPoint;

	Button					game501_bt;
	Button					game301_bt;

	public GameChoiceScreen(Game game) {
		super(game);

		// Centring the camera at 240, 400 makes the world span 0 to 480 across and 0 to 800 up,
		// matching the button coordinates.
		guiCam.position.set(240, 400, 0);

		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		// The 501 strip covers y 500 to 600 and the 301 strip covers y 400 to 500.
		game501_bt = new Button(0, 500, 480, 100, batcher);		// create dummy buttons
		game301_bt = new Button(0, 400, 480, 100, batcher);
	}

	@Override
	public void update(float deltaTime) {
		if(Gdx.input.justTouched()) {
			// Turns screen pixels, where y grows downward, into world units, which hitTest
			// requires.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(game501_bt.hitTest(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.game = 1;
				game.setScreen(new PlayersChoiceScreen(game));
			}
			else if(game301_bt.hitTest(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Settings.game = 2;
				game.setScreen(new PlayersChoiceScreen(game));
			}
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

		// background image
		batcher.draw(Assets.background, 0, 0, 480, 800);

		// buttons
		game501_bt.print("play 501", 1, 1f, 1f, 1f, 1f);
		game301_bt.print("play 301", 1, 1f, 1f, 1f, 1f);

		batcher.end();
	}

	@Override
	public void pause() {
		// Settings are saved whenever the screen is paused.
		Settings.save();
	}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		batcher.dispose();
	}

}
