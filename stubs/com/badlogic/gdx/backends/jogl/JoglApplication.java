package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

/* Stand-in for libGDX's JOGL backend, which Maven Central does not serve.
 * It only hands the window on to the LWJGL backend.
 */
public class JoglApplication {

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		new LwjglApplication(listener, title, width, height, useGL20);
	}
}
