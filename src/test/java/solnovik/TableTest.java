package solnovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import main.midlet.GameMIDlet;
import main.midlet.Launcher;
import main.midlet.MidpTestRunner;
import mainroom.Img;

/**
 * The online table (jobs 18 and 19) against the stand-in server on 127.0.0.1: the app as users
 * start it, the lobby's room logon, then taps on the table. Screen pixels are the 480x320 layout
 * scaled by 5/3 across and 3/2 down.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableTest {
	static final String OK = "tap 20 470", EXIT = "tap 760 470", CALL_3 = "tap 234 320";
	Closeable server;
	Launcher l = new Launcher();
	GameMIDlet m;

	@Before
	public void start() throws Exception {
		Class<?> c = Class.forName("StandInServer");
		server = (Closeable) c.getMethod("start", int.class).invoke(null, 0);
		System.setProperty("game.server", "127.0.0.1:" + c.getMethod("port").invoke(server));
		l.start();
		m = (GameMIDlet) MIDlet.instance;
		l.waitMs(2000);
	}

	/** Ends this app's online session: its threads would go on after the test otherwise. */
	@After
	public void stop() throws Exception {
		if (m.ddzc != null) {
			m.destroy();
			l.waitMs(500);
		}
		server.close();
		System.clearProperty("game.server");
	}

	/**
	 * Agree, call 3 by the score button, lead a tapped card, follow with the hint, auto-play to
	 * the result with each seat's points, and agree to the next hand.
	 */
	@Test
	public void handPlayedToItsEndWithACallByHand() throws Exception {
		enterTable();
		l.step(OK);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_BACK && m.ddzc.m_bCurrentOperationStation == 0);
		assertEquals(17, m.ddzc.m_iMeCardCount);
		// A score button takes two taps: the first selects it, the second calls.
		l.step(CALL_3);
		l.step(CALL_3);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_PLAY_GAME);
		assertEquals(3, m.ddzc.m_ResultCallScore);
		assertEquals(20, m.ddzc.m_iMeCardCount);
		assertEquals(3, m.ddzc.m_iBackCount);
		// A frame lays the 20 cards out before the tap is placed on the last one.
		l.waitMs(200);
		l.step("tap 543 360");
		until(() -> m.ddzc.isSelectCard[19]);
		// A tap in the middle of the table plays the selection; the two other seats answer.
		l.step("tap 400 240");
		until(() -> m.ddzc.m_iNowOutPeople == 0 && m.ddzc.m_iMeCardCount == 19);
		assertTrue(m.ddzc.m_iDeskCardCount[0] > 0 || m.ddzc.isPass[0]);
		assertTrue(m.ddzc.m_iDeskCardCount[2] > 0 || m.ddzc.isPass[2]);
		// The hint ('1') selects a single above the desk's, bottom left plays it.
		l.step("key 8");
		until(() -> m.ddzc.isOppress);
		l.step(OK);
		until(() -> m.ddzc.m_iMeCardCount == 18);
		// Auto-play ('9') plays on to the end of the hand.
		l.step("key 56");
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_NEXT);
		assertEquals("Alice", m.ddzc.result_nickName[0]);
		assertEquals(0, m.m_ges.iTurePoint[0] + m.m_ges.iTurePoint[1] + m.m_ges.iTurePoint[2]);
		assertEquals(6, Math.abs(m.m_ges.iTurePoint[0]));
		l.step(OK);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_ARGEE);
		l.step(OK);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_BACK && m.ddzc.m_iMeCardCount == 17);
	}

	/**
	 * Auto-play switched on in the own turn when nothing beats the desk (the seat before played
	 * the two kings): the hint passes, and that pass is the only out-card sent.
	 */
	@Test
	public void autoPlayWithNothingToBeatPassesOnce() throws Exception {
		enterTable();
		l.step(OK);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_BACK && m.ddzc.m_bCurrentOperationStation == 0);
		l.step(CALL_3);
		l.step(CALL_3);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_PLAY_GAME);
		// A frame lays the 20 cards out before the tap is placed on the last one.
		l.waitMs(200);
		l.step("tap 543 360");
		until(() -> m.ddzc.isSelectCard[19]);
		l.step("tap 400 240");
		until(() -> m.ddzc.m_iNowOutPeople == 0 && !m.ddzc.isFirstOutCard && m.ddzc.m_iMeCardCount == 19);
		m.ddzc.m_DeskCard[2][0] = 0x5F;
		m.ddzc.m_DeskCard[2][1] = 0x5E;
		m.ddzc.m_iDeskCardCount[2] = 2;
		int[] outCards = {0};
		m.con.dos = new DataOutputStream(new FilterOutputStream(m.con.dos) {
			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				if (len >= 20 && (b[off + 4] & 0xff) == 180 && b[off + 8] == 77) {
					outCards[0]++;
				}
				out.write(b, off, len);
			}
		});
		// As the '9' key does; the frames are counted before the other seats can answer.
		m.ddzc.key_GS_PLAY_GAME_TUOGUAN();
		assertEquals(1, outCards[0]);
		assertTrue(m.ddzc.isPass[1]);
	}

	/** The exit prompt: cancel returns, confirm goes to the single-player menu; then again. */
	@Test
	public void leavingTheTableAndEnteringAgain() throws Exception {
		enterTable();
		l.step(EXIT);
		until(() -> ddzCanvas.gameState == ddzCanvas.STATE_IS_EXIT);
		l.step(EXIT);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_ARGEE);
		l.step(EXIT);
		until(() -> ddzCanvas.gameState == ddzCanvas.STATE_IS_EXIT);
		l.step(OK);
		until(() -> m.ddzc == null && m.gameCanvas != null);
		l.waitMs(500);
		assertSame(m.gameCanvas, m.getWindow().getDecorView().findFocus());
		// A second session reads its own game station: the timers come from the server again.
		enterTable();
		until(() -> m.ddzc.m_iCallScoreTime == 15);
		l.step(OK);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_WAIT_BACK && m.ddzc.m_bCurrentOperationStation == 0);
		l.step(CALL_3);
		l.step(CALL_3);
		until(() -> ddzCanvas.gameState == ddzCanvas.GS_PLAY_GAME && m.ddzc.m_ResultCallScore == 3);
	}

	/** 联网游戏 (GameCanvas.changeCanvas), then the lobby: user 1001, password, log on, room 1. */
	void enterTable() throws Exception {
		m.gameCanvas.changeCanvas();
		until(() -> Img.load_Finished && m.gameInterface.gameUI.myButton != null);
		type("tap 225 240", "1001");
		type("tap 225 277", "pass1001");
		l.step("tap 25 465");
		l.waitMs(800);
		l.step("tap 150 70");
		l.step("tap 150 70");
		until(() -> m.ddzc != null && ddzCanvas.gameState == ddzCanvas.GS_WAIT_ARGEE && m.ddzc.isRunning);
		assertArrayEquals(new boolean[]{true, true}, new boolean[]{m.roleLock, m.isLoginSuccess});
	}

	/** A box's first tap selects it, the second opens its text dialog. */
	void type(String tap, String text) throws Exception {
		l.step(tap);
		l.step(tap);
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		l.step("text " + text);
	}

	void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			l.waitMs(100);
		}
		assertTrue(done.getAsBoolean());
	}
}
