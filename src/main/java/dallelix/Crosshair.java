/*
 * Moves the crosshair by its velocity scaled by frame time plus a random offset, then recentres
 * its bounds on the new position.
 */
package dallelix;

public class Crosshair extends DynamicGameObject {

	public static final float CR_MOVE_VELOCITY = 40;

	public Crosshair(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void update(float deltaTime, double rx, double ry) {

		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		position.add((float) rx, (float) ry);							// add random values
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
	}
}
