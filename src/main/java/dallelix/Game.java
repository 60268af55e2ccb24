/*
 * Forwards the application's lifecycle calls to one current Screen and runs update, then present,
 * on it each frame with the same frame time.
 */
package dallelix;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Holds the current screen and hands the application's calls on to it.
 */
public abstract class Game implements ApplicationListener {

	Screen	screen;

	/**
	 * The screen shown before is paused and disposed.
	 */
	public void setScreen(Screen screen) {
		// Null only before the first call. The old screen is paused before it is disposed, so
		// screens that save settings in pause do so on every switch.
		if(this.screen != null) {
			this.screen.pause();
			this.screen.dispose();
		}
		this.screen = screen;
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void resize(int width, int height) {}

	// closing the window pauses too, so the screens save their settings then
	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
