package dallelix;

/* this is used only to draw animated dart fly-through effect.
 * 
 * It doesn't have any colision detection.
 * 
 * It's animated and its position  
 * is constant during life time.
 * 
 */

public class Dart extends DynamicGameObject {

	float	stateTime;

	public Dart(float x, float y) {
		super(x, y, 30, 30);
		stateTime = 0;
	}

	/**
	 * stateTime accumulates seconds since creation. Bounds use position as the corner, not the
	 * centre.
	 */
	public void update(float deltaTime) {
		stateTime += deltaTime;
		bounds.x = position.x;		// this is not necessary because
		bounds.y = position.y;		// position = constant. Here just for trouble shooting...
	}
}
