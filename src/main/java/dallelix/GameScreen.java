/*
 * Runs one dart match as a READY, RUNNING and OVER state machine: update advances the state and
 * present draws the world with the GUI for that state on top. In RUNNING, pad touches or device
 * tilt move the crosshair in World, and the throw button spawns a dart and adds the board score
 * under the crosshair centre to a pending total. That total is taken off the current player's
 * count once the newest dart has aged. After three darts the turn passes to the next player. Score
 * fields are written by update and read by present.
 */
package dallelix;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class GameScreen extends Screen {
	
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_OVER = 4;

    /**
     * Only these three values are used; update and present both switch on them, and any other
     * value does nothing in either.
     */
    int state = GAME_READY;
    /**
     * Points of darts thrown this turn that have not yet been subtracted; reset to 0 after each
     * subtraction or bust.
     */
    int lastScore;
    int gameType;
    int players;
    /**
     * Counts from 1, while scores is indexed with currentPlayer - 1.
     */
    int currentPlayer;
    /**
     * Holds four players; game 3 sets no starting count, so its entries stay 0.
     */
    int[] scores;
    /**
     * Seconds since a third dart appeared in world.darts; drives the one-second pause before the
     * turn changes.
     */
    float elapsed;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	/**
	 * The four direction buttons exist only when Settings.controls was 0 at construction; banner
	 * covers the whole screen and is used only to print text.
	 */
	Button up_bt, down_bt, left_bt, right_bt, throw_bt, exit_bt, banner;
	String scoreString;
	Vector3 touchPoint;
	World world;
	World.WorldListener worldListener;
	WorldRenderer renderer;
	int [] cr_open;	

	public GameScreen (Game game) {
		super(game);
		guiCam = new OrthographicCamera(480, 800);
		guiCam.position.set(240, 400, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		// The listener handed to World only plays the throw sound when its throwdart is called.
		worldListener = new World.WorldListener() {
			@Override
			public void throwdart () {
				Assets.playSound(Assets.throwSound);
			}
		};
		world = new World(worldListener);
		renderer = new WorldRenderer(batcher, world);
		// Mode 0 builds an on-screen pad plus a throw button. Any other mode builds only a
		// relocated throw button and leaves the four direction buttons null, which is why every
		// use of them is guarded by Settings.controls == 0.
		if(Settings.controls == 0) {
			up_bt = new Button(Assets.upButton, 95, 200, batcher);
			down_bt = new Button(Assets.downButton, 103, 50, batcher);
			left_bt = new Button(Assets.leftButton, 0, 140, batcher);
			right_bt = new Button(Assets.rightButton, 170, 140, batcher);
			throw_bt = new Button(Assets.throwButton, 0, 250, batcher);
		}
		else{
			throw_bt = new Button(Assets.throwButton2, 50, 100, batcher);
		}
		exit_bt = new Button(Assets.exitButton, 0, 730, batcher);
		banner = new Button(0, 0, 480, 800, batcher);
		lastScore = 0;
		scoreString = "0";
		gameType = Settings.game;
		players = Settings.players;
		currentPlayer = 1;
		scores = new int[4];
		elapsed = 0;
		// Game 1 counts down from 501 and game 2 from 301, setting only the first players entries;
		// any other game keeps all counts at 0.
		if(Settings.game == 1)
			for(int i = 0; i < players; i++)
				scores[i] = 501;
		if(Settings.game == 2)
			for(int i = 0; i < players; i++)
				scores[i] = 301;
	}

	@Override

	public void update (float deltaTime) {
		// Caps one step at 0.1 s so a stalled frame cannot move the crosshair or age dart timers
		// far at once.
		if (deltaTime > 0.1f) deltaTime = 0.1f;
        switch (state) {
        case GAME_READY:
                updateReady();
                break;
        case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
		case GAME_OVER:
				updateGameOver();
				break;
        }
	}
	
	private void updateReady() {
        // A touch anywhere starts the turn, and RUNNING input is read only from the next update,
        // so this touch is not also taken as a throw.
        if (Gdx.input.justTouched()) state = GAME_RUNNING;
	}
	
	private void updateRunning (float deltaTime) {
		float accelx = 0, accely = 0;

		// process input
		if(Settings.controls == 0 && Gdx.input.isTouched()) {
			// Screen pixels are unprojected into the 480x800 GUI space the buttons are laid out
			// in. Up gives a negative y value and left a positive x value, so each sign sent to
			// World is opposite to the button's direction. Without a touch both stay 0.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if(up_bt.hitTest(touchPoint.x, touchPoint.y)) accely = -5;
			if(down_bt.hitTest(touchPoint.x, touchPoint.y)) accely = 5;
			if(left_bt.hitTest(touchPoint.x, touchPoint.y)) accelx = 5;
			if(right_bt.hitTest(touchPoint.x, touchPoint.y)) accelx = -5;
		}

		if(Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if(exit_bt.hitTest(touchPoint.x, touchPoint.y)) {
				// No return follows, so the throw test and world update below still run in this
				// frame.
				game.setScreen(new MainMenuScreen(game));
			}
			// A throw is refused while three darts are out, which limits a turn to three.
			if(throw_bt.hitTest(touchPoint.x, touchPoint.y) && world.darts.size() < 3) {
				// The dart is placed from the centre of the crosshair texture, while the score
				// uses the centre of the crosshair bounds.
				world.spawnDart(world.crosshair.position.x + Assets.crosshair.getRegionWidth() / 2 - 58, 
						world.crosshair.position.y + Assets.crosshair.getRegionHeight() / 2 - 37);
				// The score is read now from the crosshair centre and added to the pending score,
				// which is only subtracted once the last dart is older than 0.5 s.
				lastScore += checkScore(world.crosshair.position.x + world.crosshair.bounds.width / 2, 
						world.crosshair.position.y + world.crosshair.bounds.height / 2);
			}
		}
		// On Android in mode 1, tilt drives the crosshair. On other platforms mode 1 passes 0 and
		// 0, since it has no pad buttons.
		if(Gdx.app.getType() == Application.ApplicationType.Android && Settings.controls == 1)
			world.update(deltaTime, Gdx.input.getAccelerometerX(), Gdx.input.getAccelerometerY());
		// perform updates
		else world.update(deltaTime, accelx, accely);

		// Once the newest dart's stateTime passes 0.5, this block runs every frame. After the
		// first pass lastScore is 0, so later subtractions change nothing.
		if(world.darts.size() > 0) {
			Dart dart = world.darts.get(world.darts.size()-1);
			if (dart.stateTime > 0.5) {
				if(Settings.game == 1){
					// Going below zero is a bust: the pending points are dropped, the darts are
					// cleared and play returns to READY for the same player. Clearing the darts
					// keeps the turn-change block below from running.
					if(scores[currentPlayer - 1] - lastScore < 0){
						lastScore = 0;
						state = GAME_READY;
						world.darts.clear();
					}
					else{
						// Darts thrown within 0.5 s of each other are subtracted together, because
						// lastScore keeps summing until the newest one ages. A count of 501 with
						// 60 pending becomes 441.
						scores[currentPlayer - 1] -= lastScore;
						lastScore = 0;
					}
				}
				// Game 3 skips both blocks, so its lastScore is never reset and keeps summing
				// across turns.
				if(Settings.game == 2){	
					if(scores[currentPlayer - 1] - lastScore < 0){
						lastScore = 0;
						state = GAME_READY;
						world.darts.clear();
					}
					else{
						scores[currentPlayer - 1] -= lastScore;
						lastScore = 0;
					}
				}
				// Only an exact 0 wins, and game 3 keeps no score to win by. currentPlayer is left
				// as is so the game-over screen names the winner.
				if(Settings.game != 3 && scores[currentPlayer - 1] == 0) {
					state = GAME_OVER;
					return;
				}
			}
		}

		// Once elapsed passes 1 s after the third dart, the darts are cleared and the turn moves
		// on, wrapping from players back to 1; with 3 players the order is 1, 2, 3, 1.
		if(world.darts.size() > 2) {
			elapsed += deltaTime;
			if(elapsed > 1) {
				if(Settings.game != 3 && scores[currentPlayer - 1] == 0) {
					state = GAME_OVER;
					return;
				}
				state = GAME_READY;
				world.darts.clear();
				elapsed = 0;			
				if(players > currentPlayer) {
					currentPlayer++;
				} else {
					currentPlayer = 1;
				}
			}
		}

		// Runs on every running frame in which world.state equals 2, handing the current pending
		// total to Settings.addScore and saving.
		if (world.state == 2) {
			Settings.addScore(lastScore);
			Settings.save();
		}
	}

	/**
	 * Scores a GUI point by its distance a_l from the board centre and its angle from the upward
	 * axis, with cos_a = y1 / a_l. The centre comes from the board texture size by integer
	 * division: half the width plus 15 across, and half the height below y 790. A distance of 178
	 * or more scores 0, under 8 scores 50, and between 8 and 14 scores 25. Other points take their
	 * sector's number, tripled between 107 and 117 and doubled between 169 and 178, with both
	 * limits exclusive. A distance of exactly 8 fails both bull tests and is scored by sector.
	 */
	private int checkScore(float x, float y) {
		int bwidth = Assets.board.getRegionWidth();
		int bheight = Assets.board.getRegionHeight();
		int score = 0;	
		float b_cent_x = bwidth / 2 + 15;
		float b_cent_y = 790 - bheight + bheight / 2;
		
		float x1 = x - b_cent_x, y1 = y - b_cent_y, x0 = 0, y0 = 1;

		double a_l = Math.sqrt(x1 * x1 + y1 * y1), b_l = 1, scl = x0 * x1 +  y0 * y1;
		double cos_a = scl / (a_l * b_l);
	
		// sectors are bounded by angles from the upward axis at odd multiples of PI/20
		if(a_l >= 178){
			score = 0;
		}
		else if(a_l < 8){
			score = 50;
		}
		else if(a_l > 8 && a_l < 14){
			score = 25;
		}
		else if(x1 > 0 && y1 > 0){
			// Example: a point 112 straight above the centre has x1 = 0, so it enters the x1 <= 0
			// branch with cos_a = 1 in the triple ring and scores 60.
			if(cos_a >= Math.cos(Math.PI / 20)){
				if(a_l > 107 && a_l < 117){
					score = 60;
				}	
				else if(a_l > 169 && a_l < 178){
					score = 40;
				}
				else{
					score = 20;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 3)&& cos_a < Math.cos(Math.PI / 20)){
				if(a_l > 107 && a_l < 117){
					score = 3;
				}
				else if(a_l > 169 && a_l < 178){
					score = 2;
				}
				else{
					score = 1;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 5)&& cos_a < Math.cos(Math.PI / 20 * 3)){
				if(a_l > 107 && a_l < 117){
					score = 54;
				}
				else if(a_l > 169 && a_l < 178){
					score = 36;
				}
				else{
					score = 18;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 7)&& cos_a < Math.cos(Math.PI / 20 * 5)){
				if(a_l > 107 && a_l < 117){
					score = 12;
				}
				else if(a_l > 169 && a_l < 178){
					score = 8;
				}
				else{
					score = 4;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 9)&& cos_a < Math.cos(Math.PI / 20 * 7)){
				if(a_l > 107 && a_l < 117){
					score = 39;
				}
				else if(a_l > 169 && a_l < 178){
					score = 26;
				}
				else{
					score = 13;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 2)&& cos_a < Math.cos(Math.PI / 20 * 9)){
				if(a_l > 107 && a_l < 117){
					score = 18;
				}
				else if(a_l > 169 && a_l < 178){
					score = 12;
				}
				else{
					score = 6;
				}
			}
		}
		else if(x1 > 0 && y1 <= 0){
			if(cos_a >= Math.cos(Math.PI / 20 * 11) && cos_a < Math.cos(Math.PI / 2)){
				if(a_l > 107 && a_l < 117){
					score = 18;
				}
				else if(a_l > 169 && a_l < 178){
					score = 12;
				}
				else{
					score = 6;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 13)&& cos_a < Math.cos(Math.PI / 20 * 11)){
				if(a_l > 107 && a_l < 117){
					score = 30;
				}
				else if(a_l > 169 && a_l < 178){
					score = 20;
				}
				else{
					score = 10;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 15)&& cos_a < Math.cos(Math.PI / 20 * 13)){
				if(a_l > 107 && a_l < 117){
					score = 45;
				}
				else if(a_l > 169 && a_l < 178){
					score = 30;
				}
				else{
					score = 15;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 17)&& cos_a < Math.cos(Math.PI / 20 * 15)){
				if(a_l > 107 && a_l < 117){
					score = 6;
				}
				else if(a_l > 169 && a_l < 178){
					score = 4;
				}
				else{
					score = 2;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 19)&& cos_a < Math.cos(Math.PI / 20 * 17)){
				if(a_l > 107 && a_l < 117){
					score = 51;
				}
				else if(a_l > 169 && a_l < 178){
					score = 34;
				}
				else{
					score = 17;
				}
			}
			else if(cos_a >= Math.cos(Math.PI)&& cos_a < Math.cos(Math.PI / 20 * 19)){
				if(a_l > 107 && a_l < 117){
					score = 9;
				}
				else if(a_l > 169 && a_l < 178){
					score = 6;
				}
				else{
					score = 3;
				}
			}
		}
		else if(x1 <= 0 && y1 <= 0){
			if(cos_a >= Math.cos(Math.PI / 20 * 11) && cos_a < Math.cos(Math.PI / 2)){
				if(a_l > 107 && a_l < 117){
					score = 33;
				}
				else if(a_l > 169 && a_l < 178){
					score = 22;
				}
				else{
					score = 11;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 13) && cos_a < Math.cos(Math.PI / 20 * 11)){
				if(a_l > 107 && a_l < 117){
					score = 24;
				}
				else if(a_l > 169 && a_l < 178){
					score = 16;
				}
				else{
					score = 8;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 15)&& cos_a < Math.cos(Math.PI / 20 * 13)){
				if(a_l > 107 && a_l < 117){
					score = 48;
				}
				else if(a_l > 169 && a_l < 178){
					score = 32;
				}
				else{
					score = 16;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 17)&& cos_a < Math.cos(Math.PI / 20 * 15)){
				if(a_l > 107 && a_l < 117){
					score = 21;
				}
				else if(a_l > 169 && a_l < 178){
					score = 14;
				}
				else{
					score = 7;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 19)&& cos_a < Math.cos(Math.PI / 20 * 17)){
				if(a_l > 107 && a_l < 117){
					score = 57;
				}
				else if(a_l > 169 && a_l < 178){
					score = 38;
				}
				else{
					score = 19;
				}
			}
			else if(cos_a >= Math.cos(Math.PI)&& cos_a < Math.cos(Math.PI / 20 * 19)){
				if(a_l > 107 && a_l < 117){
					score = 9;
				}
				else if(a_l > 169 && a_l < 178){
					score = 6;
				}
				else{
					score = 3;
				}
			}
		}
		else if(x1 <= 0 && y1 > 0){
			if(cos_a >= Math.cos(Math.PI / 20)){
				if(a_l > 107 && a_l < 117){
					score = 60;
				}	
				else if(a_l > 169 && a_l < 178){
					score = 40;
				}
				else{
					score = 20;
				}
			}
			else if(cos_a >= Math.cos(Math.PI / 20 * 3)&& cos_a < Math.cos(Math.PI / 20)){
				if(a_l > 107 && a_l < 117){
					score = 15;
				}
				else if(a_l > 169 && a_l < 178){
					score = 10;
				}
				else{
					score = 5;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 5)&& cos_a < Math.cos(Math.PI / 20 * 3)){
				if(a_l > 107 && a_l < 117){
					score = 36;
				}
				else if(a_l > 169 && a_l < 178){
					score = 24;
				}
				else{
					score = 12;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 7)&& cos_a < Math.cos(Math.PI / 20 * 5)){
				if(a_l > 107 && a_l < 117){
					score = 27;
				}
				else if(a_l > 169 && a_l < 178){
					score = 18;
				}
				else{
					score = 9;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 20 * 9)&& cos_a < Math.cos(Math.PI / 20 * 7)){
				if(a_l > 107 && a_l < 117){
					score = 42;
				}
				else if(a_l > 169 && a_l < 178){
					score = 28;
				}
				else{
					score = 14;
				}
			}

			else if(cos_a >= Math.cos(Math.PI / 2)&& cos_a < Math.cos(Math.PI / 20 * 9)){
				if(a_l > 107 && a_l < 117){
					score = 33;
				}
				else if(a_l > 169 && a_l < 178){
					score = 22;
				}
				else{
					score = 11;
				}
			}
		}
		return score;
    }
	
	/**
	 * Any touch leaves the finished game for a new main menu.
	 */
	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			game.setScreen(new MainMenuScreen(game));
		}
	}

	@Override
	public void present (float deltaTime) {
		// World first, then the GUI in a separate pass over it. renderer shares this batcher, so
		// the GUI projection is set again each frame before drawing.
		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		renderer.render();

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
        
		batcher.enableBlending();
		batcher.begin();
        switch (state) {        
		case GAME_READY:
				presentReady();
                break;
        case GAME_RUNNING:
				presentRunning();
                break;
		case GAME_OVER:
				presentGameOver();
				break;
        }
		batcher.end();
	}
	
	private void presentReady() {
		exit_bt.render();
		if(Settings.controls == 0) {
			up_bt.render();
			down_bt.render();
			left_bt.render();
			right_bt.render();
		}
		throw_bt.render();
		batcher.draw(Assets.scoreBoard, 290, 50);
		// Only players 1 to 4 have a banner line.
		if(currentPlayer == 1) banner.print("Get ready Player 1", 2, 0.5f, 1, 0, 1);
		if(currentPlayer == 2) banner.print("Get ready Player 2", 2, 0.5f, 1, 0, 1);
		if(currentPlayer == 3) banner.print("Get ready Player 3", 2, 0.5f, 1, 0, 1);
		if(currentPlayer == 4) banner.print("Get ready Player 4", 2, 0.5f, 1, 0, 1);
		presentScores();
	}

	private void presentRunning() {
		exit_bt.render();
		if(Settings.controls == 0) {
			up_bt.render();
			down_bt.render();
			left_bt.render();
			right_bt.render();
		}
		throw_bt.render();
		batcher.draw(Assets.scoreBoard, 290, 50);
		presentScores();
	}
	
	/**
	 * Game 3 draws no counts. Each row sits 50 below the previous one starting at y 340, with the
	 * label 20 above its count; a players value outside 1 to 4 draws no rows.
	 */
	private void presentScores() {
		if(Settings.game != 3) {
			Assets.font.setColor(Color.WHITE);
			if(players == 1) { 
				Assets.rune.draw(batcher, "Player1", 310, 340);
				Assets.font.draw(batcher, Integer.toString(scores[0]), 310, 320);
			}
			if(players == 2) { 
				Assets.rune.draw(batcher, "Player1", 310, 340);
				Assets.font.draw(batcher, Integer.toString(scores[0]), 310, 320);
				Assets.rune.draw(batcher, "Player2", 310, 290);
				Assets.font.draw(batcher, Integer.toString(scores[1]), 310, 270);
			}
			if(players == 3) { 
				Assets.rune.draw(batcher, "Player1", 310, 340);
				Assets.font.draw(batcher, Integer.toString(scores[0]), 310, 320);
				Assets.rune.draw(batcher, "Player2", 310, 290);
				Assets.font.draw(batcher, Integer.toString(scores[1]), 310, 270);
				Assets.rune.draw(batcher, "Player3", 310, 240);
				Assets.font.draw(batcher, Integer.toString(scores[2]), 310, 220);
			}
			if(players == 4) { 
				Assets.rune.draw(batcher, "Player1", 310, 340);
				Assets.font.draw(batcher, Integer.toString(scores[0]), 310, 320);
				Assets.rune.draw(batcher, "Player2", 310, 290);
				Assets.font.draw(batcher, Integer.toString(scores[1]), 310, 270);
				Assets.rune.draw(batcher, "Player3", 310, 240);
				Assets.font.draw(batcher, Integer.toString(scores[2]), 310, 220);
				Assets.rune.draw(batcher, "Player4", 310, 190);
				Assets.font.draw(batcher, Integer.toString(scores[3]), 310, 170);
			}
		}
	}
	
	private void presentGameOver() {
		exit_bt.render();
		if(Settings.controls == 0) {
			up_bt.render();
			down_bt.render();
			left_bt.render();
			right_bt.render();
		}
		throw_bt.render();
        batcher.draw(Assets.scoreBoard, 290, 50);
		if(currentPlayer == 1) banner.print("Player 1 won the game!", 1, 1, 1, 1, 1);
		if(currentPlayer == 2) banner.print("Player 2 won the game!", 1, 1, 1, 1, 1);
		if(currentPlayer == 3) banner.print("Player 3 won the game!", 1, 1, 1, 1, 1);
		if(currentPlayer == 4) banner.print("Player 4 won the game!", 1, 1, 1, 1, 1);
		presentScores();
	}
	
	@Override
	public void pause () {
		// Pausing mid-turn drops to READY, so play resumes only after a touch; darts, elapsed and
		// pending points are left as they were.
		if(state == GAME_RUNNING) state = GAME_READY;
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		// Only the batch is disposed here.
		batcher.dispose();
	}
}
