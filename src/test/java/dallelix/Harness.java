/*
 * Runs test bodies on the render thread of one shared application. run starts Darts on its first
 * call, posts the body with postRunnable, swaps in a mocked Input while it runs, then waits and
 * rethrows any failure on the test thread. touch and tap program the mock, and step calls update
 * and present directly with a fixed 0.1 s, whatever the real frame time.
 */
package dallelix;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.jogl.JoglApplication;

/**
 * Starts the real backend once (under Xvfb) with the real Darts, as DartsDesktop does, and runs
 * each test body on its thread with Gdx.input mocked.
 */
class Harness {

	interface Body {
		void run() throws Exception;
	}

	static Darts	game;
	static Screen	first;		// the screen that create() showed
	/**
	 * The mock for the body now running; touch reprograms it.
	 */
	static Input	input;

	static synchronized void run(final Body body) throws Throwable {
		// One application for the whole JVM; synchronized stops two calls from starting it twice
		// or running bodies at once.
		if(game == null) {
			game = new Darts();
			new JoglApplication(game, "Darts", 480, 800, false);
		}
		// The body runs on another thread, so the error comes back through an array, and the latch
		// makes it visible to the waiting thread.
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// Captured on the first body, before any test replaces the screen.
				if(first == null) first = game.screen;
				Input real = Gdx.input;
				Gdx.input = input = mock(Input.class);
				try {
					body.run();
				} catch (Throwable t) {
					error[0] = t;
				} finally {
					// Restored even on failure, so the application gets its real input back.
					Gdx.input = real;
					done.countDown();
				}
			}
		});
		// A timeout means the posted body never ran.
		if(!done.await(60, TimeUnit.SECONDS)) throw new AssertionError("the game did not start");
		if(error[0] != null) throw error[0];
	}

	// a screen's camera is set up by its first present, as in the game
	static void menu() {
		game.setScreen(new MainMenuScreen(game));
		step(1);
	}

	/**
	 * Touches world point (x, y) and holds it for frames frames of 0.1 s, then lets go.
	 */
	static void touch(float x, float y, int frames) {
		when(input.getX()).thenReturn((int) x);
		// Example: world y 300 becomes window y 499.
		when(input.getY()).thenReturn(799 - (int) y);		// unproject flips y back
		when(input.isTouched()).thenReturn(true);
		when(input.justTouched()).thenReturn(true);
		// justTouched holds only for the first frame, as with a real tap, while isTouched stays on
		// until the hold ends; a tap of one frame steps zero more.
		step(1);
		when(input.justTouched()).thenReturn(false);
		step(frames - 1);
		when(input.isTouched()).thenReturn(false);
	}

	static void tap(float x, float y) {
		touch(x, y, 1);
	}

	static void step(int frames) {
		for(int i = 0; i < frames; i++) {
			game.screen.update(0.1f);
			game.screen.present(0.1f);
		}
	}
}
