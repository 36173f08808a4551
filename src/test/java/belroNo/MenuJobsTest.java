package belroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.MidpTestRunner;

/** Jobs 1, 9, 10, 11, 14 and 15: the main menu and the screens it opens. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuJobsTest {
	Play p;

	@Before
	public void start() throws Exception {
		p = new Play();
	}

	@After
	public void end() throws Exception {
		p.quit();
	}

	/**
	 * Job 1: the menu follows the launch animation; with sound on (record 11) its music loops, at
	 * the music stream's full volume.
	 */
	@Test
	public void startShowsMenuAndLoopsMusicWhenSoundIsOn() throws Exception {
		assertEquals("/new480/btn_start.png", p.canvas().gameInterface.gameUI.myButton.getResourceString(0));
		assertFalse(p.canvas().mediaPlayerMain.isLooping());
		Play.save("1", 11);
		AudioManager audio = p.midlet().audioManager;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		p.restart();
		assertTrue(MIDlet.isOpenVoice);
		assertTrue(p.canvas().mediaPlayerMain.isLooping());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	/** Jobs 9 and 8's record table: a better second record goes first, and both show after a restart. */
	@Test
	public void recordsScreenShowsStoredRecordsAfterRestart() throws Exception {
		p.canvas().tollGate.noteRun("大学宅男", "30", "3/05");
		p.canvas().tollGate.noteRun("妩媚女郎", "12", "4/01");
		p.restart();
		p.tap(395, 192);
		p.until(() -> p.state() == 22);
		String[] shown = new String[4];
		for (int i = 0; i < 4; i++) {
			shown[i] = p.canvas().gameInterface.gameUI.indexMyLabel.getContentString(new int[] { 5, 6, 8, 9 }[i]);
		}
		assertEquals("12 4/01 30 3/05", String.join(" ", shown));
		assertEquals("妩媚女郎", p.canvas().tollGate.note[0][0]);
		p.tap(441, 294);
		p.until(() -> p.state() == 0);
	}

	/** Job 10: the rules pages turn both ways and wrap, with a "page / max" label. */
	@Test
	public void rulesPagesTurnAndWrap() throws Exception {
		p.tap(395, 137);
		p.until(() -> p.state() == 24);
		int max = p.canvas().getGPSMaxPage();
		assertTrue(max > 0);
		p.tap(386, 188);
		p.until(() -> p.canvas().getGPSPage() == 1);
		p.run(200);
		assertEquals("2", p.canvas().getMyLabel().getContentString(1));
		p.tap(102, 188);
		p.until(() -> p.canvas().getGPSPage() == 0);
		p.tap(102, 188);
		p.until(() -> p.canvas().getGPSPage() == max);
		p.run(200);
		assertEquals((max + 1) + "", p.canvas().getMyLabel().getContentString(1));
		assertEquals((max + 1) + "", p.canvas().getMyLabel().getContentString(3));
	}

	/** Job 11: the about page's 访问网址 opens the address once; 返回 goes back to the menu. */
	@Test
	public void aboutPageVisitsWebsite() throws Exception {
		p.tap(395, 247);
		p.until(() -> p.state() == 23);
		p.tap(325, 283);
		p.until(() -> shadowOf(p.midlet()).peekNextStartedActivity() != null);
		p.run(300);
		Intent visit = shadowOf(p.midlet()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, visit.getAction());
		assertEquals("http://www.game-studio.example/", visit.getDataString());
		assertNull(shadowOf(p.midlet()).getNextStartedActivity());
		p.tap(237, 283);
		p.until(() -> p.state() == 0);
	}

	/** Job 14: 退出 asks first; 返回游戏 goes back to the menu, 退出游戏 ends the app. */
	@Test
	public void exitAsksThenEndsTheApp() throws Exception {
		p.tap(441, 294);
		p.until(() -> p.state() == 20);
		p.tap(325, 202);
		p.until(() -> p.state() == 0);
		p.tap(441, 294);
		p.until(() -> p.state() == 20);
		p.tap(180, 202);
		p.until(() -> p.midlet().isFinishing());
	}

	/** Job 15: 联网游戏 leaves the single-player canvas for the lobby's. */
	@Test
	public void onlineButtonOpensTheLobby() throws Exception {
		p.tap(137, 247);
		p.until(() -> p.midlet().gc != null);
		ViewGroup content = p.midlet().findViewById(android.R.id.content);
		p.until(() -> content.getChildAt(0) == p.midlet().gc);
		assertSame(null, p.midlet().gameCanvas);
	}
}
