/*
 * Settings and assets load before the first screen is built and drawn, since it uses both.
 */
package dallelix;

/**
 * The listener that DartsDesktop starts: loads settings and assets, then shows the main menu.
 */
public class Darts extends Game {

	@Override
	public void create() {
		Settings.load();
		Assets.load();
		setScreen(new MainMenuScreen(this));
	}
}
