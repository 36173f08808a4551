package belroNo;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;

import ixlabex.draw.MyButton;

import main.midlet.GameMIDlet;
import main.midlet.Launcher;

/**
 * Drives the app the way its user does: GameMIDlet started by the Launcher, taps at layout points
 * (480x320, scaled to the 800x480 screen), and a frame painted every 50 ms while the game runs.
 */
class Play {
	final Launcher launcher = new Launcher();

	Play() throws Exception {
		launcher.start();
		until(() -> state() == 0);
	}

	GameMIDlet midlet() {
		return (GameMIDlet) MIDlet.instance;
	}

	GameCanvas canvas() {
		return midlet().gameCanvas;
	}

	GameAI ai() {
		return canvas().gameAI;
	}

	void tap(int x, int y) throws Exception {
		launcher.step("tap " + x * 5 / 3 + " " + y * 3 / 2);
		run(200);
	}

	/** Card i of the player's row, as GameCanvas lays it out (layout x, y 280). */
	int cardX(int i) {
		int m = ai().playerCards[0].size();
		return (20 - m) * 10 + GameFinal.PLAYER_CARD_STARTX + i * GameFinal.CARD_WIDTH_BETWEEN + 10;
	}

	void run(int ms) throws Exception {
		for (int t = 0; t < ms; t += 50) {
			launcher.waitMs(50);
			launcher.shot(null);
		}
	}

	void until(BooleanSupplier done) throws Exception {
		for (int t = 0; t < 30000 && !done.getAsBoolean(); t += 50) {
			run(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/** How many buttons the current panel has (the table's panel 6 has two: sound and exit). */
	int buttons() {
		MyButton b = canvas().gameInterface.gameUI.myButton;
		return b == null ? 0 : b.getLength();
	}

	/** GameLogic's state (private there). */
	byte state() {
		try {
			Field f = GameLogic.class.getDeclaredField("gameState");
			f.setAccessible(true);
			return f.getByte(canvas().gameLogic);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** 单机游戏 on the menu; with no save it opens the character choice. */
	void newRun() throws Exception {
		tap(395, 79);
		until(() -> state() == 4);
		tap(243, 293);
		until(() -> state() == 10);
		tap(243, 293);
		until(() -> ai().playState == GameAI.STATE_USER_SELECT);
	}

	/** Bids 3 and waits for the player's lead. */
	void bid3() throws Exception {
		tap(352, 210);
		until(() -> ai().playState == GameAI.STATE_USER_TURN);
	}

	/** Leaves the player one card on the lead, plays it and waits for the balance screen. */
	void winHand() throws Exception {
		Vector one = new Vector();
		one.addElement(ai().playerCards[0].lastElement());
		ai().playerCards[0] = one;
		tap(cardX(0), 280);
		tap(352, 210);
		until(() -> ai().playState == GameAI.STATE_DISPLAY_SCORE);
	}

	/** The store as the next launch finds it: this process's game loop ends, a new activity starts. */
	void restart() throws Exception {
		quit();
		launcher.step("restart");
		until(() -> state() == 0);
	}

	void quit() throws Exception {
		if (canvas() == null) {
			return;
		}
		Field f = GameCanvas.class.getDeclaredField("isQuit");
		f.setAccessible(true);
		f.setBoolean(canvas(), true);
		run(100);
	}

	static void save(String value, int record) {
		Big2RMS rms = new Big2RMS();
		rms.addData(value, record);
		rms.exit();
	}

	static String saved(int record) {
		Big2RMS rms = new Big2RMS();
		String s = rms.getData(record);
		rms.exit();
		return s;
	}
}
