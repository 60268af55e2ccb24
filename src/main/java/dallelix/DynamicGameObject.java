/*
 * Keeps the position, velocity and bounds of a moving object, all mutable, while the fields
 * themselves are never reassigned.
 */
package dallelix;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A game object that moves: bounds start centred on position.
 */
public class DynamicGameObject {

	public final Vector2	position;
	public final Vector2	velocity;
	public final Rectangle	bounds;

	public DynamicGameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		velocity = new Vector2();
		// Example: x 100 and width 50 give bounds.x 75, so the box spans 75 to 125 around x.
		bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
	}
}
