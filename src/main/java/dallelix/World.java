/*
 * Holds the crosshair and the darts of one turn and moves them on every frame. spawnDart adds a
 * dart and then tells the listener, which is how the owner learns of each throw.
 */
package dallelix;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.MathUtils;

/**
 * The crosshair and the darts thrown this turn.
 */
public class World {

	public interface WorldListener {
		public void throwdart();
	}

	public final Crosshair		crosshair;
	public final List<Dart>		darts;
	public final WorldListener	listener;
	// nothing ends the world yet, so it stays 0
	public int					state;

	public World(WorldListener listener) {
		this.listener = listener;
		// position is the crosshair's lower-left corner, so its centre starts on the board centre (240, 565)
		crosshair = new Crosshair(240 - 49 / 2f, 565 - 49 / 2f, 49, 49);
		darts = new ArrayList<Dart>();
	}

	public void spawnDart(float x, float y) {
		darts.add(new Dart(x, y));
		// Called after the add, so the listener already finds the new dart in darts.
		listener.throwdart();
	}

	/**
	 * An acceleration of -5 on an axis moves the crosshair up or right at CR_MOVE_VELOCITY, 5 moves
	 * it down or left. A small random jitter is added on every frame.
	 */
	public void update(float deltaTime, float accelX, float accelY) {
		// Example: accelX 2.5 gives a velocity x of -0.5 times CR_MOVE_VELOCITY, half speed to the
		// left.
		crosshair.velocity.x = -accelX / 5 * Crosshair.CR_MOVE_VELOCITY;
		crosshair.velocity.y = -accelY / 5 * Crosshair.CR_MOVE_VELOCITY;
		// The jitter is drawn anew on each frame, from -0.5 to 0.5 on each axis, and passed apart
		// from the velocity.
		crosshair.update(deltaTime, MathUtils.random(-0.5f, 0.5f), MathUtils.random(-0.5f, 0.5f));
		// Each dart of the turn keeps updating, which advances the stateTime the renderer animates
		// by.
		for(Dart dart : darts)
			dart.update(deltaTime);
	}
}
