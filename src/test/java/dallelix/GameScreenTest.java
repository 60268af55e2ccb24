/*
 * Plays real matches through Harness. Taps go through the menus, the crosshair is placed by hand
 * and the throw button tapped, then 0.1 s frames are stepped until the dart scores. The tests read
 * GameScreen's state, scores and current player, and the world's darts, directly.
 */
package dallelix;

import static dallelix.Harness.game;
import static dallelix.Harness.step;
import static dallelix.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

public class GameScreenTest {

	/**
	 * Goes from the menu through play, the game row (501 at y 550, 301 at 450) and the players row.
	 */
	static GameScreen match(float gameRow, int players) {
		// With button controls the throw button sits at (40, 300), where throwAt taps; the tilt
		// test taps a different spot.
		Settings.controls = 0;
		Harness.menu();
		tap(240, 450);
		tap(240, gameRow);
		// 650 less 100 per player gives 550 for one player and 250 for four, each inside its
		// PlayersChoiceScreen strip.
		tap(240, 650 - players * 100);
		return (GameScreen) game.screen;
	}

	// aims the crosshair's centre at (x, y) and taps the throw button
	static void throwAt(GameScreen match, float x, float y) {
		// 24.5 is half the 49 px crosshair, so this puts its centre, not its corner, on the
		// target.
		match.world.crosshair.position.set(x - 24.5f, y - 24.5f);
		tap(40, 300);
	}

	// starts the turn if it is not running, throws, and lets the dart score
	static int hit(GameScreen match, float x, float y) {
		// A waiting turn starts on a tap at (240, 400).
		if(match.state == GameScreen.GAME_READY) tap(240, 400);
		int before = match.scores[match.currentPlayer - 1];
		throwAt(match, x, y);
		// A dart scores once it is 0.5 s old, which six 0.1 s frames cover. After the third dart,
		// five more frames let the turn end.
		step(6);
		if(match.world.darts.size() == 3) step(5);
		return before - match.scores[match.currentPlayer - 1];
	}

	@Test
	public void aTurnAimsThrowsThreeDartsAndPassesOn() throws Throwable {
		Harness.run(() -> {
			GameScreen match = match(550, 2);
			tap(240, 400);
			assertEquals(GameScreen.GAME_RUNNING, match.state);
			float y = match.world.crosshair.position.y;
			assertEquals(240, match.world.crosshair.position.x + 24.5f, 0.01);		// aim starts on the board centre
			assertEquals(565, y + 24.5f, 0.01);
			Harness.touch(180, 300, 10);		// hold the up button for 1 s
			// A tolerance of 10 leaves room for the jitter World adds on each frame.
			assertEquals(y + 40, match.world.crosshair.position.y, 10);

			throwAt(match, 240, 565);
			step(3);
			assertEquals(501, match.scores[0]);		// not yet 0.5 s old
			step(3);
			assertEquals(451, match.scores[0]);
			throwAt(match, 240, 677);
			step(6);
			throwAt(match, 240, 738);
			step(6);
			// 112 px and 173 px straight up from the centre land in the triple and double rings of
			// the top segment, worth 60 and 40.
			assertEquals(501 - 50 - 60 - 40, match.scores[0]);
			throwAt(match, 240, 565);
			// The third dart is in the world at once; five more frames end the turn and hand it to
			// player 2.
			assertEquals(3, match.world.darts.size());
			step(5);
			assertEquals(GameScreen.GAME_READY, match.state);
			assertEquals(2, match.currentPlayer);

			for(int i = 0; i < 3; i++)
				hit(match, 0, 0);
			assertEquals(1, match.currentPlayer);
			assertEquals(501, match.scores[1]);

			tap(240, 400);
			throwAt(match, 240, 565);
			throwAt(match, 240, 565);		// 0.1 s after the first
			step(6);
			// Both darts come of age and score 50 each, taking 351 to 251.
			assertEquals(351 - 100, match.scores[0]);
		});
	}

	@Test
	public void theBoardScoresBullsSinglesTriplesDoublesAndMisses() throws Throwable {
		Harness.run(() -> {
			GameScreen match = match(550, 1);
			assertEquals(50, hit(match, 240, 565));
			assertEquals(25, hit(match, 250, 565));
			assertEquals(6, hit(match, 300, 565));
			assertEquals(57, hit(match, 205.4f, 458.5f));		// triple 19, 112 px at 162 degrees
			assertEquals(32, hit(match, 100f, 463.3f));			// double 16, 173 px at 126 degrees
			// 190 px above the centre lies beyond the double ring at 173, so it scores nothing.
			assertEquals(0, hit(match, 240, 755));
		});
	}

	@Test
	public void aBustKeepsTheScoreAndExactZeroWins() throws Throwable {
		Harness.run(() -> {
			GameScreen match = match(450, 2);
			// Player 1 on 40 in 301, so the 60 that follows would go below zero.
			match.scores[0] = 40;
			// The bust scores nothing and ends the turn at once, clearing the darts.
			assertEquals(0, hit(match, 240, 677));
			assertEquals(GameScreen.GAME_READY, match.state);
			assertEquals(0, match.world.darts.size());
			// A double worth 40 brings 40 to exactly 0, and player 1 wins.
			assertEquals(40, hit(match, 240, 738));
			assertEquals(GameScreen.GAME_OVER, match.state);
			assertEquals(1, match.currentPlayer);
			tap(240, 400);
			assertTrue(game.screen instanceof MainMenuScreen);

			Settings.game = 3;		// keeps no score
			game.setScreen(match = new GameScreen(game));
			// One frame lets the new screen's first present set up its camera before any tap is
			// unprojected.
			step(1);
			for(int i = 0; i < 3; i++)
				hit(match, 240, 565);
			assertEquals(GameScreen.GAME_READY, match.state);
		});
	}

	@Test
	public void tiltControlsStepTheWorldOncePerFrame() throws Throwable {
		Harness.run(() -> {
			Settings.controls = 1;
			GameScreen match = new GameScreen(game);
			game.setScreen(match);
			step(1);
			Application app = Gdx.app;
			// A mocked Application that reports Android makes GameScreen use tilt controls. The
			// real one is put back in finally, so later tests get the real backend.
			Gdx.app = mock(Application.class);
			when(Gdx.app.getType()).thenReturn(ApplicationType.Android);
			try {
				tap(240, 400);
				tap(150, 200);		// the throw button
				// One 0.1 s frame has passed since the throw, so 0.1 shows the dart was updated
				// once in that frame, not twice.
				assertEquals(0.1f, match.world.darts.get(0).stateTime, 0.01);
			} finally {
				Gdx.app = app;
			}
		});
	}

	@Test
	public void theExitButtonOpensTheMenu() throws Throwable {
		Harness.run(() -> {
			match(550, 1);
			tap(240, 400);
			// The exit button near the top-left corner.
			tap(30, 757);
			assertTrue(game.screen instanceof MainMenuScreen);
		});
	}
}
