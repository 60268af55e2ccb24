/*
 * Draws back to front in one begin and end pass on the batch it is given: background, board, the
 * turn's darts, then the crosshair on top.
 */
package dallelix;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws the world under GameScreen's buttons, with its own 480x800 camera.
 */
public class WorldRenderer {

	OrthographicCamera	cam;
	SpriteBatch			batch;
	World				world;

	public WorldRenderer(SpriteBatch batch, World world) {
		this.batch = batch;
		this.world = world;
		cam = new OrthographicCamera(480, 800);
		// Centring the 480x800 view puts world (0, 0) at the lower-left corner of the screen.
		cam.position.set(240, 400, 0);
	}

	public void render() {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		batch.draw(Assets.background, 0, 0, 480, 800);
		// top edge at 790 and centre at (240, 565), where GameScreen's checkScore puts it
		batch.draw(Assets.board, 15, 340);
		for(Dart dart : world.darts)
			batch.draw(Assets.dart.getKeyFrame(dart.stateTime, false), dart.position.x, dart.position.y);
		// Drawn at natural size from position as its lower-left corner, so the 49x49 crosshair's
		// centre lies 24.5 up and right of position.
		batch.draw(Assets.crosshair, world.crosshair.position.x, world.crosshair.position.y);
		batch.end();
	}
}
