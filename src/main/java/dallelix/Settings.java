/*
 * Static state shared by all the screens. save writes only sound, controls and the five scores,
 * seven lines in all, so game and players live only in memory.
 */
package dallelix;

import com.badlogic.gdx.Gdx;

/**
 * Settings kept in ".darts" in external storage (the user's home on the desktop): sound, controls
 * and the five best scores, one value a line.
 */
public class Settings {

	public static boolean	soundEnabled	= true;
	// 0 = on-screen buttons, 1 = accelerometer
	public static int		controls		= 0;
	// 1 = 501, 2 = 301
	public static int		game			= 1;
	// 1 to 4
	public static int		players			= 1;
	// best first
	public static int[]		highscores		= new int[5];

	static final String		file			= ".darts";

	/**
	 * Keeps the values it has when the file is missing or unreadable.
	 */
	public static void load() {
		try {
			String[] lines = Gdx.files.external(file).readString().split("\n");
			// Every line is parsed before any field is set, so a short or malformed file leaves
			// all the values as they were.
			int[] scores = new int[5];
			for(int i = 0; i < 5; i++)
				scores[i] = Integer.parseInt(lines[i + 2].trim());
			controls = Integer.parseInt(lines[1].trim());
			// parseBoolean gives false for anything but "true" in any case, and never throws.
			soundEnabled = Boolean.parseBoolean(lines[0].trim());
			highscores = scores;
		} catch (Exception e) {
			// missing or unreadable: keep the defaults
		}
	}

	public static void save() {
		StringBuilder text = new StringBuilder();
		text.append(soundEnabled).append('\n').append(controls).append('\n');
		for(int score : highscores)
			text.append(score).append('\n');
		// false overwrites the file rather than appending to it.
		Gdx.files.external(file).writeString(text.toString(), false);
	}

	/**
	 * Puts score in its place in highscores, moving the lower ones down and dropping the last.
	 */
	public static void addScore(int score) {
		for(int i = 0; i < 5; i++) {
			// Strict less-than, so an equal score goes below those already there. Example: {60,
			// 40, 20, 10, 0} with 30 stops at i 2 and shifts 20 and 10 down, giving {60, 40, 30,
			// 20, 10}. A score no higher than all five is dropped.
			if(highscores[i] < score) {
				System.arraycopy(highscores, i, highscores, i + 1, 4 - i);
				highscores[i] = score;
				return;
			}
		}
	}
}
