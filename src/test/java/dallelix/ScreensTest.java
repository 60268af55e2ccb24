/*
 * Checks start-up and the menu flow on the shared application: the screen create() showed, the
 * menu's toggle rows, choosing 301 with three players, the help screen, and the high score list
 * and its file.
 */
package dallelix;

import static dallelix.Harness.game;
import static dallelix.Harness.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class ScreensTest {

	@Test
	public void startShowsTheMenuWithTheAssetsLoaded() throws Throwable {
		Harness.run(() -> {
			// first is taken before any body changes screens, so this holds whichever test runs
			// first.
			assertTrue(Harness.first instanceof MainMenuScreen);
			assertNotNull(Assets.font);
			assertNotNull(Assets.dart.getKeyFrame(0, false));
		});
	}

	@Test
	public void menuRowsToggleSoundAndControlsAndPauseSavesThem() throws Throwable {
		Harness.run(() -> {
			Harness.menu();
			boolean sound = Settings.soundEnabled;
			int controls = Settings.controls;
			// Sound row at y 250, controls row at y 150; each tap flips one setting.
			tap(240, 250);
			tap(240, 150);
			assertEquals(!sound, Settings.soundEnabled);
			assertEquals(1 - controls, Settings.controls);
			// pause saves; the in-memory values are then put back, and load must restore the
			// flipped ones from the file.
			game.screen.pause();
			Settings.soundEnabled = sound;
			Settings.controls = controls;
			Settings.load();
			assertEquals(!sound, Settings.soundEnabled);
			assertEquals(1 - controls, Settings.controls);
		});
	}

	@Test
	public void play301WithThreePlayersOpensTheMatch() throws Throwable {
		Harness.run(() -> {
			Harness.menu();
			// Play, then the 301 row at y 450 of the game choice.
			tap(240, 450);
			tap(240, 450);
			assertTrue(game.screen instanceof PlayersChoiceScreen);
			// y 100 is below the lowest strip, 200 to 300, so no row is hit.
			tap(240, 100);		// below the rows: nothing
			assertTrue(game.screen instanceof PlayersChoiceScreen);
			// 350 falls in the third strip, 300 to 400.
			tap(240, 350);
			GameScreen match = (GameScreen) game.screen;
			assertEquals(3, match.players);
			// scores has room for four players, and the slot no one uses stays 0.
			assertArrayEquals(new int[] {301, 301, 301, 0}, match.scores);
		});
	}

	@Test
	public void helpOpensFromTheMenuAndATapReturns() throws Throwable {
		Harness.run(() -> {
			Harness.menu();
			tap(240, 350);
			assertTrue(game.screen instanceof HelpScreen);
			tap(400, 700);
			assertTrue(game.screen instanceof MainMenuScreen);
		});
	}

	@Test
	public void settingsKeepTheBestScoresInOrderAndSurviveABadFile() throws Throwable {
		Harness.run(() -> {
			Settings.highscores = new int[5];
			for(int score : new int[] {20, 60, 40, 60, 10, 5})
				Settings.addScore(score);
			Settings.save();
			Settings.highscores = new int[5];
			Settings.load();
			assertArrayEquals(new int[] {60, 60, 40, 20, 10}, Settings.highscores);
			// Two lines only, so load fails on the first score line and changes nothing.
			Gdx.files.external(".darts").writeString("false\nbuttons\n", false);
			Settings.soundEnabled = true;
			Settings.load();
			assertTrue(Settings.soundEnabled);
			assertArrayEquals(new int[] {60, 60, 40, 20, 10}, Settings.highscores);
		});
	}
}
