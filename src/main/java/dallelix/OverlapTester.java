/*
 * Tests whether a point lies in a Rectangle's closed area; a zero-size rectangle still holds its
 * own corner.
 */
package dallelix;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	/**
	 * Edges count as inside, so a point on an edge shared by two rectangles lies in both.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
