package mainroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import java.io.Closeable;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.GameMIDlet;
import main.midlet.Launcher;
import main.midlet.MidpTestRunner;

/**
 * The lobby against the stand-in server (stubs/StandInServer.java, account 1001 / pass1001 in
 * stubs/accounts.txt), driven by taps on the 800x480 screen: the login boxes, 确定, room one.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LobbyTest {
	static Object server;
	static String oldServer;

	Launcher launcher = new Launcher();
	GameMIDlet midlet;

	@BeforeClass
	public static void startServer() throws Exception {
		// The stand-in is in the default package.
		server = Class.forName("StandInServer").getMethod("start", int.class).invoke(null, 0);
		int port = (Integer) server.getClass().getMethod("port").invoke(server);
		oldServer = System.setProperty("game.server", "127.0.0.1:" + port);
	}

	@AfterClass
	public static void stopServer() throws Exception {
		((Closeable) server).close();
		if (oldServer == null) {
			System.clearProperty("game.server");
		} else {
			System.setProperty("game.server", oldServer);
		}
	}

	/** Ends the online session a test left open: its threads would go on into later tests. */
	@After
	public void stop() throws Exception {
		if (midlet != null && midlet.gc != null) {
			midlet.destroy();
			launcher.waitMs(500);
		}
	}

	@Test
	public void goodLogonReachesTable() throws Exception {
		launcher.start();
		enterLobby();
		logon("1001", "pass1001");
		assertTrue(midlet.roleLock);
		assertEquals(GameMIDlet.ERR_GR_LOGON_SUCCESS, midlet.ERR_ID);
		assertTrue(midlet.isLoginSuccess);
		assertTrue(waitFor(() -> current() == midlet.ddzc));
	}

	/** The error text of code 3 comes back on the login screen, drawn in red under the panel. */
	@Test
	public void wrongPasswordShowsError() throws Exception {
		launcher.start();
		enterLobby();
		logon("1001", "nope");
		assertTrue(midlet.roleLock);
		assertEquals(GameMIDlet.ERR_GR_USER_PASS_ERROR, midlet.ERR_ID);
		assertFalse(midlet.isLoginSuccess);
		assertEquals(midlet.getErrowInfo(GameMIDlet.ERR_GR_USER_PASS_ERROR), midlet.gc.errInfo);
		assertSame(midlet.gc, current());
		Bitmap shot = launcher.shot(null);
		int red = 0;
		for (int x = 40; x < 380; x++) {
			for (int y = 350; y < 380; y++) {
				int c = shot.getPixel(x, y);
				if ((c >> 16 & 0xff) > 200 && (c >> 8 & 0xff) < 80 && (c & 0xff) < 80) {
					red++;
				}
			}
		}
		assertTrue(red > 50);
	}

	/**
	 * Remember password ticked, a good logon, back from the table to the menu, the app restarted:
	 * the lobby fills in the account and password and keeps the box ticked.
	 */
	@Test
	public void rememberedAccountFilledInAfterRestart() throws Exception {
		launcher.start();
		enterLobby();
		tapTwice("195 318");
		logon("1001", "pass1001");
		assertTrue(waitFor(() -> current() == midlet.ddzc));
		launcher.step("tap 760 465");
		launcher.step("tap 40 465");
		assertTrue(waitFor(() -> midlet.gameCanvas != null && current() == midlet.gameCanvas));
		launcher.step("restart");
		enterLobby();
		assertTrue(midlet.gc.isRemember);
		assertEquals(1001, midlet.gs.login_ID);
		assertEquals("pass1001", midlet.gs.login_pass);
	}

	/**
	 * Android destroys the activity while the lobby shows: it shuts down, the lobby's loop with it,
	 * and starts again.
	 */
	@Test
	public void destroyedInTheLobbyStartsAgain() throws Exception {
		launcher.start();
		enterLobby();
		GameMIDlet old = midlet;
		launcher.step("restart");
		assertFalse(old.gc.isRunning);
		enterLobby();
	}

	/**
	 * Packets about users: the logon result's name (at 56) and a user's (at 40) are text; an
	 * agree for a seat that no known user holds changes no one, though the desk and the seat
	 * number are each known from other users.
	 */
	@Test
	public void userPackets() {
		GameMIDlet m = new GameMIDlet();
		m.roleM = new RolesManager(m);
		DataParse parse = new DataParse(m);
		UserInfoStruct known = new UserInfoStruct();
		known.dwUserID = 1001;
		m.roleM.addRoles(known);
		byte[] logon = new byte[273];
		logon[16] = (byte) 0xE9;
		logon[17] = 0x03;
		System.arraycopy("alice".getBytes(), 0, logon, 56, 5);
		DataClass.MSG_GR_R_LogonResult lr = new DataClass.MSG_GR_R_LogonResult();
		parse.p_MSG_GR_R_LogonResult(logon, lr);
		assertEquals("alice", String.valueOf(lr.szName));
		byte[] user = new byte[257];
		System.arraycopy("bob".getBytes(), 0, user, 40, 3);
		UserInfoStruct bob = new UserInfoStruct();
		parse.p_UserInfoStruct(user, bob);
		assertEquals("bob", String.valueOf(bob.szName));
		// The two users sit at desk 1 seat 1 (the defaults) and desk 0 seat 2; the agree is for
		// desk 0 seat 1.
		bob.bDeskNO = 0;
		bob.bDeskStation = 2;
		parse.p_MSG_GR_R_UserAgree(new byte[]{0, 1, 1}, new DataClass.MSG_GR_R_UserAgree());
		assertEquals(0, known.bAgreeGame);
		assertEquals(0, bob.bAgreeGame);
	}

	/** From the single-player menu, as its 命令_联网游戏 order does, to the login screen. */
	void enterLobby() throws Exception {
		midlet = (GameMIDlet) MIDlet.instance;
		launcher.waitMs(1000);
		midlet.gameCanvas.changeCanvas();
		assertTrue(waitFor(() -> current() == midlet.gc && midlet.gc.ui == GameInterface.UI_MAIN_MENU));
	}

	/** The ID and password boxes (a tap selects, the next opens the dialog), 确定, room one. */
	void logon(String id, String pass) throws Exception {
		tapTwice("170 240");
		launcher.step("text " + id);
		tapTwice("170 278");
		launcher.step("text " + pass);
		launcher.step("tap 40 465");
		launcher.step("tap 200 70");
		waitFor(() -> midlet.isLoginSuccess || !midlet.gc.errInfo.isEmpty());
	}

	void tapTwice(String xy) throws Exception {
		launcher.step("tap " + xy);
		launcher.step("tap " + xy);
	}

	View current() {
		return midlet.getWindow().getDecorView().findFocus();
	}

	boolean waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			launcher.waitMs(100);
		}
		return done.getAsBoolean();
	}
}
