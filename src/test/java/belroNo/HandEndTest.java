package belroNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.GameMIDlet;
import main.midlet.Launcher;
import main.midlet.MidpTestRunner;

/**
 * The rules at the end of a hand and of a stage, run on the table and stage objects of the app as
 * started (it sits on its menu, so the game's own loop leaves the table alone).
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandEndTest {
	GameCanvas gc;
	GameAI ai;

	@Before
	public void startApp() throws Exception {
		Launcher l = new Launcher();
		l.start();
		l.waitMs(300);
		gc = ((GameMIDlet) MIDlet.instance).gameCanvas;
		ai = gc.gameAI;
		ai.reset();
	}

	void runUntil(byte state) {
		for (int i = 0; i < 20 && ai.playState != state; i++) {
			ai.runProcess();
		}
		assertEquals(state, ai.playState);
	}

	/** Seat 1 holds the rocket and three bombs, so the computer's own bidding calls 3 and wins. */
	void seatOneBidsThree() {
		ai.playerCards[1].addAll(LogicTest.cards(18, 19, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5, 6, 6, 6));
		ai.deckCards.addAll(LogicTest.cards(7, 8, 9));
		ai.playerTurnIndex = 2;
		ai.changePlayState(GameAI.STATE_COMPUTER_SELECT);
		runUntil(GameAI.STATE_COMPUTER_TURN);
		assertEquals(1, GameAI.landholder);
		assertEquals(20, ai.playerCards[1].size());
	}

	@Test
	public void landholderGoingOutUntouchedWinsTwiceTheDoubledBid() {
		seatOneBidsThree();
		ai.playerCards[1].removeAllElements();
		ai.playerCards[0].addAll(LogicTest.cards(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3, 4, 5, 6, 7));
		ai.playerCards[2].addAll(LogicTest.cards(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 3, 4, 5, 6, 7));
		int[] start = { 100, 100, 100 };
		System.arraycopy(start, 0, ai.playerScore, 0, 3);
		ai.changePlayState(GameAI.STATE_PAINT);
		runUntil(GameAI.STATE_FINISH);
		// neither farmer played a card, so the stake of 3 doubles: +2*3*2 and -3*2 each
		assertArrayEquals(new int[] { -6, 12, -6 }, ai.playerChangeScore);
		assertArrayEquals(new int[] { 94, 112, 94 }, ai.playerScore);
		gc.rms.open();
		assertEquals("94", gc.rms.getData(4));
		assertEquals("112", gc.rms.getData(5));
		gc.rms.exit();
	}

	@Test
	public void farmersGoingOutSplitTheLandholdersLossAndNoScoreFallsBelowZero() {
		seatOneBidsThree();
		ai.playerCards[0].removeAllElements();
		ai.playerCards[2].addAll(LogicTest.cards(3, 4, 5));
		ai.outputCardsTimes[1] = 2;
		int[] start = { 100, 4, 100 };
		System.arraycopy(start, 0, ai.playerScore, 0, 3);
		int wins = ai.rankWinTimes;
		ai.playerTurnIndex = 1;
		ai.changePlayState(GameAI.STATE_PAINT);
		runUntil(GameAI.STATE_FINISH);
		assertArrayEquals(new int[] { 3, -6, 3 }, ai.playerChangeScore);
		assertArrayEquals(new int[] { 103, 0, 103 }, ai.playerScore);
		assertEquals(wins + 1, ai.rankWinTimes);
	}

	@Test
	public void eachJudgementClearsAtMostTheNextStageAndOnlyOnItsOwnCondition() {
		TollGate t = gc.tollGate;
		t.rankGuan = new byte[7];
		t.special = new byte[2];
		ai.rankWinTimes = 1;
		ai.rankContinueWinTimes = 0;
		ai.rankScore[1] = 100;
		ai.rankScore[2] = 100;
		t.judgeTollGate();
		assertEquals(-1, t.getRankGuanActivate());
		ai.rankWinTimes = 2;
		t.judgeTollGate();
		assertEquals(0, t.getRankGuanActivate());
		t.judgeTollGate(); // stage 2 wants a streak of two
		assertEquals(0, t.getRankGuanActivate());
		ai.rankContinueWinTimes = 2;
		t.judgeTollGate();
		assertEquals(1, t.getRankGuanActivate());
		t.special[0] = 1; // went out with a straight
		t.judgeTollGate();
		assertEquals(2, t.getRankGuanActivate());
		t.judgeTollGate(); // stage 4 wants three wins
		assertEquals(2, t.getRankGuanActivate());
		ai.rankWinTimes = 3;
		t.special[1] = 1; // ended a play holding a single 3
		ai.rankContinueWinTimes = 4;
		t.judgeTollGate(); // both hold now, still one stage per judgement
		assertEquals(3, t.getRankGuanActivate());
		t.judgeTollGate();
		t.judgeTollGate(); // stage 6 wants a streak of five
		assertEquals(4, t.getRankGuanActivate());
		ai.rankContinueWinTimes = 5;
		t.judgeTollGate();
		assertEquals(5, t.getRankGuanActivate());
		ai.rankScore[1] = 95;
		ai.rankScore[2] = 96;
		t.judgeTollGate(); // the final wants both rivals at 95 or less
		assertEquals(5, t.getRankGuanActivate());
		ai.rankScore[2] = 95;
		t.judgeTollGate();
		assertEquals(6, t.getRankGuanActivate());
	}

	@Test
	public void aStageEndsWhenClearedOrWhenItsGamesRunOut() {
		// stage 1 cleared by a second win: no further deal, and the cleared flag is stored
		gc.tollGate.rankGuan = new byte[7];
		for (int i = 0; i < 3; i++) {
			ai.rankName[i] = gc.tollGate.strName[i];
		}
		ai.rankTollGateNumber = 0;
		ai.rankWinTimes = 2;
		ai.changePlayState(GameAI.STATE_JUDGE);
		ai.runProcess();
		assertEquals(GameAI.STATE_JUDGE, ai.playState);
		TollGate stored = new TollGate(ai);
		stored.loadTollGate();
		assertEquals(1, stored.rankGuan[0]);
		// stage 2 not cleared yet: the next deal is due
		ai.rankTollGateNumber = 1;
		ai.rankContinueWinTimes = 0;
		ai.runProcess();
		assertEquals(GameAI.STATE_NEXTROUND, ai.playState);
		// stage 4 allows five games and the final fifty; other stages have no limit
		int[][] gateGamesOver = { { 3, 4, 0 }, { 0, 100, 0 }, { 3, 5, 1 }, { 6, 50, 1 } };
		for (int[] g : gateGamesOver) {
			ai.rankTollGateNumber = g[0];
			ai.rankAllTimes = g[1];
			ai.changePlayState(GameAI.STATE_NEXTROUND);
			ai.runProcess();
			assertEquals(g[2] == 1 ? GameAI.STATE_GAMEOVER : GameAI.STATE_PREPARE, ai.playState);
		}
	}
}
