package belroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.MidpTestRunner;

/** Jobs 2 to 5, 12 and 13: a run from the menu to the table, and one hand played on it. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandJobsTest {
	Play p;
	GameAI ai;

	@Before
	public void start() throws Exception {
		p = new Play();
	}

	@After
	public void end() throws Exception {
		p.quit();
	}

	/**
	 * Job 2: 重新开始 wipes a save; the chosen character starts stage 1 (green title) with 200
	 * points, against computers with a fresh 100.
	 */
	@Test
	public void restartWipesSaveAndNewRunStartsWithChosenCharacter() throws Exception {
		Play.save("3", 18);
		Play.save("60", 5);
		p.canvas().tollGate.rankGuan[0] = 1;
		p.canvas().tollGate.saveTollGate();
		p.tap(395, 79);
		p.until(() -> p.state() == 3);
		p.tap(395, 137);
		p.until(() -> p.state() == 18);
		p.tap(190, 262);
		p.until(() -> p.state() == 4);
		assertEquals("0", Play.saved(18));
		assertEquals(-1, p.canvas().tollGate.getRankGuanActivate());
		p.tap(386, 188);
		p.until(() -> p.canvas().getToCartoon(0, 1) == 1);
		p.tap(243, 293);
		p.until(() -> p.state() == 10);
		ai = p.ai();
		assertEquals(p.canvas().tollGate.strName[1], ai.rankName[0]);
		Bitmap briefing = p.launcher.shot(null);
		boolean green = false;
		for (int i = 0; i < 200 * 60 && !green; i++) {
			green = briefing.getPixel(200 + i % 200, 160 + i / 200) == 0xFF00FF00;
		}
		assertTrue("the %%00ff00 stage title is pure green", green);
		p.tap(243, 293);
		p.until(() -> ai.playState == GameAI.STATE_USER_SELECT);
		assertEquals("200", p.canvas().gameInterface.gameUI.indexMyLabel.getContentString(1));
		assertEquals(100, ai.playerScore[1]);
	}

	/** Job 3: the computers bid too; the landlord takes the bottom cards and leads, and the player may pass. */
	@Test
	public void computersBidLandlordTakesBottomCardsPlayerPasses() throws Exception {
		p.newRun();
		ai = p.ai();
		do {
			p.tap(428, 210);
			p.until(() -> ai.playState != GameAI.STATE_USER_SELECT);
			p.until(() -> ai.playState == GameAI.STATE_USER_SELECT || ai.playState == GameAI.STATE_USER_TURN);
		} while (ai.playState == GameAI.STATE_USER_SELECT);
		int landlord = GameAI.landholder;
		assertTrue(landlord == 1 || landlord == 2);
		Vector all = new Vector(ai.playerCards[landlord]);
		all.addAll(ai.history[landlord]);
		assertEquals(20, all.size());
		assertTrue(all.containsAll(ai.deckCards.subList(0, 3)));
		p.tap(352, 210);
		p.until(() -> ai.passNum[0] == 1);
		assertEquals(17, ai.playerCards[0].size());
	}

	/**
	 * Job 4: the pointer bobs over the cursor card (the first one at the start); a tap raises or
	 * lowers a card, a drag raises the cards it passes over.
	 */
	@Test
	public void cardsSelectByTapAndDrag() throws Exception {
		p.newRun();
		p.bid3();
		ai = p.ai();
		Bitmap table = p.launcher.shot(null);
		boolean pointer = false;
		for (int i = 0; i < 60 * 90 && !pointer; i++) {
			pointer = table.getPixel(p.cardX(0) * 5 / 3 - 20 + i % 60, 320 + i / 60) == 0xFFFF3030;
		}
		assertTrue("the red pointer of /new/things.png over the first card", pointer);
		p.tap(p.cardX(0), 280);
		assertEquals(GameFinal.CARD_MOVE_ACTIVATE, ai.cardActivate[0]);
		p.tap(p.cardX(0), 280);
		assertEquals(0, ai.cardActivate[0]);
		p.launcher.step("drag " + p.cardX(0) * 5 / 3 + " 420 " + p.cardX(4) * 5 / 3 + " 420");
		for (int i = 0; i < 6; i++) {
			assertEquals(i < 5 ? GameFinal.CARD_MOVE_ACTIVATE : 0, ai.cardActivate[i]);
		}
	}

	/** Job 4: an illegal play is refused, the hint marks a legal one, it is played and the computers answer. */
	@Test
	public void illegalPlayRefusedHintPlayedComputersAnswer() throws Exception {
		p.newRun();
		p.bid3();
		ai = p.ai();
		Vector hand = ai.playerCards[0];
		int high = ((Card) hand.elementAt(0)).getFace() < 18 ? 0 : ((Card) hand.elementAt(1)).getFace() < 18 ? 1 : 2;
		p.tap(p.cardX(high), 280);
		p.tap(p.cardX(19), 280);
		p.tap(352, 210);
		p.until(() -> ai.cardActivate[high] + ai.cardActivate[19] == 0);
		assertEquals(GameAI.STATE_USER_TURN, ai.playState);
		assertEquals(20, hand.size());
		p.tap(428, 210);
		p.until(() -> Arrays.stream(ai.cardActivate).anyMatch(a -> a != 0));
		Vector marked = new Vector();
		for (int i = 0; i < hand.size(); i++) {
			if (ai.cardActivate[i] == GameFinal.CARD_MOVE_ACTIVATE) {
				marked.addElement(hand.elementAt(i));
			}
		}
		assertTrue(Logic.checkType(marked) != 0);
		p.tap(352, 210);
		p.until(() -> ai.playState == GameAI.STATE_USER_TURN && ai.totalPlay == 3);
		assertEquals(20 - marked.size(), ai.playerCards[0].size());
	}

	/** Job 5: the hand's end shows the balance with the score change, saved to the store. */
	@Test
	public void handEndShowsBalanceAndSavesIt() throws Exception {
		p.newRun();
		p.bid3();
		ai = p.ai();
		p.winHand();
		assertEquals(ai.playerChangeScore[0] + "", p.canvas().getMyLabel().getContentString(5));
		assertEquals(ai.playerScore[0] + "", p.canvas().getMyLabel().getContentString(8));
		assertTrue(ai.playerChangeScore[0] > 0);
		assertEquals(200 + ai.playerChangeScore[0], ai.playerScore[0]);
		assertEquals(ai.playerScore[0] + "", Play.saved(4));
		p.tap(435, 202);
		p.until(() -> ai.playState == GameAI.STATE_USER_SELECT);
		assertEquals("1", Play.saved(18));
	}

	/** Job 12: the table's sound button flips record 11, the switch and its icon once. */
	@Test
	public void tableSoundButtonTurnsSoundOn() throws Exception {
		p.tap(395, 79);
		p.until(() -> p.state() == 4);
		p.tap(243, 293);
		p.until(() -> p.state() == 10);
		p.tap(243, 293);
		ai = p.ai();
		p.until(() -> p.state() == 6 && ai.playState == GameAI.STATE_PREPARE);
		assertEquals(2, p.buttons());
		assertFalse(MIDlet.isOpenVoice);
		p.tap(324, 29);
		p.until(() -> MIDlet.isOpenVoice);
		p.run(300);
		assertEquals("1", Play.saved(11));
		assertTrue(MIDlet.isOpenVoice);
		assertEquals(0, p.canvas().gameInterface.gameUI.myButton.getCartoonIndex(0));
	}

	/** Job 13: the table's exit (here while the computers bid) asks first; 取消 goes on, 确认 leaves. */
	@Test
	public void leavingAHandAsksFirst() throws Exception {
		p.newRun();
		ai = p.ai();
		p.tap(202, 210);
		p.until(() -> ai.playState == GameAI.STATE_PAINT_SELECT && p.buttons() == 2);
		p.tap(366, 29);
		p.until(() -> ai.playState == GameAI.STATE_EXIT_ROOM);
		p.tap(325, 202);
		p.until(() -> ai.playState == GameAI.STATE_USER_TURN);
		p.tap(366, 29);
		p.until(() -> ai.playState == GameAI.STATE_EXIT_ROOM);
		p.tap(180, 202);
		p.until(() -> p.state() == 0);
	}
}
