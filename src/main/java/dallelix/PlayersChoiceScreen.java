/*
 * Lets the user pick one to four players. A tap is mapped through the fixed 480x800 camera into
 * world coordinates and tested against four full-width rows. A hit stores the count in
 * Settings.players and starts a GameScreen. The buttons draw through the same batcher, inside its
 * begin and end.
 */
package dallelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class PlayersChoiceScreen extends Screen {

	OrthographicCamera		guiCam	= new OrthographicCamera(480, 800);

	SpriteBatch				batcher;
	/**
	 * Reused for every tap; unproject overwrites it in place.
	 */
	Vector3					touchPoint;

	// players_bt[i] is the row for i + 1 players
	Button[]				players_bt;

	public PlayersChoiceScreen(Game game) {
		super(game);
		guiCam.position.set(240, 400, 0);

		batcher = new SpriteBatch();
		touchPoint = new Vector3();
		// Full-width strips from y 500-600 for one player down to y 200-300 for four.
		players_bt = new Button[4];
		for(int i = 0; i < 4; i++)
			players_bt[i] = new Button(0, 500 - i * 100, 480, 100, batcher);		// create dummy buttons
	}

	@Override
	public void update(float deltaTime) {
		if(Gdx.input.justTouched()) {
			// Window y grows downward, and unproject turns it into world y, which grows upward
			// from 0 at the bottom, where the row ranges are given.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			for(int i = 0; i < 4; i++) {
				if(players_bt[i].hitTest(touchPoint.x, touchPoint.y)) {
					Assets.playSound(Assets.clickSound);
					// Set before the GameScreen is built, so the new match starts with this count.
					Settings.players = i + 1;
					game.setScreen(new GameScreen(game));
					// setScreen has already paused and disposed this screen, batcher included, so
					// the loop must stop here.
					return;
				}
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
		players_bt[0].print("1 player", 1, 1f, 1f, 1f, 1f);
		players_bt[1].print("2 players", 1, 1f, 1f, 1f, 1f);
		players_bt[2].print("3 players", 1, 1f, 1f, 1f, 1f);
		players_bt[3].print("4 players", 1, 1f, 1f, 1f, 1f);

		batcher.end();
	}

	@Override
	public void pause() {
		// setScreen pauses this screen before replacing it, so the count just chosen is saved
		// along with the rest.
		Settings.save();
	}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		batcher.dispose();
	}

}
