/*
 * Starts the game in a 480 by 800 desktop window.
 */
package dallelix;

import com.badlogic.gdx.backends.jogl.JoglApplication;

public class DartsDesktop {
	
	public static void main(String[] argv) {
		new JoglApplication(new Darts(), "Darts", 480, 800, false);
	}
}
