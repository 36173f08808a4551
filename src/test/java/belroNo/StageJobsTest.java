package belroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.MidpTestRunner;

/** Jobs 6 to 8: stages cleared and failed, a saved run continued, and the grand final. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StageJobsTest {
	Play p;

	@Before
	public void start() throws Exception {
		p = new Play();
	}

	@After
	public void end() throws Exception {
		p.quit();
	}

	/** A saved run with the first stages cleared, continued from the menu up to its table. */
	void continueRun(int cleared, int briefing) throws Exception {
		for (int i = 0; i < cleared; i++) {
			p.canvas().tollGate.rankGuan[i] = 1;
		}
		p.canvas().tollGate.saveTollGate();
		Play.save("有位绅士", 1);
		Play.save("150", 4);
		p.tap(395, 79);
		p.until(() -> p.state() == 3);
		p.tap(395, 192);
		p.until(() -> p.state() == briefing);
		p.tap(243, 293);
		p.until(() -> p.ai().playState == GameAI.STATE_USER_SELECT);
		p.bid3();
	}

	/** Job 6: stage 4 ends after its 5th game without 3 wins; 确定 retries the stage. */
	@Test
	public void stageFourFailsAfterFiveGames() throws Exception {
		Play.save("4", 18);
		continueRun(3, 13);
		p.winHand();
		p.tap(435, 202);
		p.until(() -> p.state() == 7);
		assertEquals(0, p.ai().rankAllTimes);
		p.tap(190, 262);
		p.until(() -> p.state() == 13);
		assertEquals(3, p.ai().rankTollGateNumber);
	}

	/** Jobs 6 and 7: a cleared stage congratulates, briefs the next one and is continued after a restart. */
	@Test
	public void clearedStageContinuesAfterRestart() throws Exception {
		p.newRun();
		p.bid3();
		p.ai().rankWinTimes = 1;
		p.winHand();
		p.tap(435, 202);
		p.until(() -> p.state() == 19);
		p.tap(190, 262);
		p.until(() -> p.state() == 11);
		assertFalse(p.ai().rankName[1].isEmpty() || Play.saved(3).isEmpty());
		int points = p.ai().playerScore[0];
		p.restart();
		p.tap(395, 79);
		p.until(() -> p.state() == 3);
		p.tap(395, 192);
		p.until(() -> p.state() == 11);
		assertEquals(points, p.ai().playerScore[0]);
		p.tap(243, 293);
		p.until(() -> p.ai().playState == GameAI.STATE_USER_SELECT);
		assertEquals(points + "", p.canvas().gameInterface.gameUI.indexMyLabel.getContentString(1));
	}

	/** Job 8: clearing stage 6 opens the final; winning it records the run and shows the records. */
	@Test
	public void grandFinalWonAndRecorded() throws Exception {
		continueRun(5, 16);
		p.ai().rankContinueWinTimes = 4;
		p.winHand();
		p.tap(435, 202);
		p.until(() -> p.state() == 19);
		p.tap(190, 262);
		p.until(() -> p.state() == 21);
		p.tap(243, 293);
		p.until(() -> p.ai().playState == GameAI.STATE_USER_SELECT);
		p.bid3();
		p.ai().playerScore[1] = 96;
		p.ai().playerScore[2] = 96;
		p.winHand();
		p.tap(435, 202);
		p.until(() -> p.state() == 26);
		p.tap(190, 262);
		p.until(() -> p.state() == 22);
		assertEquals("有位绅士", p.canvas().tollGate.note[0][0]);
		assertEquals("1", p.canvas().getIndexMyLabel().getContentString(5));
		assertEquals(-1, p.canvas().tollGate.getRankGuanActivate());
	}
}
