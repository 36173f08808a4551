package belroNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The card rules: which plays exist, which play beats which, and the answers, leads and hand
 * strength the computer players take from Logic. Cards are given by face: 3..14 (A), 16 (the 2),
 * 18 and 19 (the jokers).
 */
public class LogicTest {

	/** Cards of the given faces; repeated faces take the next id of that face (ids 4f-11..4f-8). */
	static Vector cards(int... faces) {
		Vector v = new Vector();
		int[] used = new int[20];
		for (int f : faces) {
			int id = f == 18 ? 53 : f == 19 ? 54 : (f == 16 ? 49 : 4 * f - 11) + used[f]++;
			v.addElement(new Card(id));
		}
		return v;
	}

	static int type(int... faces) {
		return Logic.checkType(cards(faces));
	}

	/** True when play beats table, as the table checks a user's play. */
	static boolean beats(int[] table, int[] play) {
		return Logic.compareVectors(cards(table), cards(play));
	}

	static int[] f(int... faces) {
		return faces;
	}

	@Test
	public void recognisesEachCombination() {
		assertEquals(Logic.TYPE1, type(5));
		assertEquals(Logic.TYPE2, type(7, 7));
		assertEquals(Logic.TYPE1819, type(18, 19));
		assertEquals(Logic.TYPE3, type(9, 9, 9));
		assertEquals(Logic.TYPE4, type(3, 3, 3, 3));
		assertEquals(Logic.TYPE4, type(16, 16, 16, 16));
		assertEquals(Logic.TYPE31, type(9, 9, 9, 4));
		assertEquals(Logic.TYPE32, type(9, 4, 9, 4, 9));
		assertEquals(Logic.TYPE5, type(3, 4, 5, 6, 7));
		assertEquals(Logic.TYPE5, type(14, 10, 12, 11, 13));
		assertEquals(Logic.TYPE12, type(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14));
		assertEquals(Logic.TYPE2x3, type(5, 5, 6, 6, 7, 7));
		assertEquals(Logic.TYPE33, type(8, 8, 8, 9, 9, 9));
		assertEquals(Logic.TYPE3311, type(8, 8, 8, 9, 9, 9, 3, 5));
		assertEquals(Logic.TYPE3322, type(8, 8, 8, 9, 9, 9, 3, 3, 5, 5));
		assertEquals(Logic.TYPE3x31x3, type(7, 7, 7, 8, 8, 8, 9, 9, 9, 3, 4, 5));
		assertEquals(Logic.TYPE411, type(6, 6, 6, 6, 3, 9));
		assertEquals(Logic.TYPE422, type(6, 6, 6, 6, 3, 3, 9, 9));
	}

	@Test
	public void refusesWhatIsNoCombination() {
		assertEquals(0, type(5, 6));
		assertEquals(0, type(5, 5, 6));
		assertEquals(0, type(5, 5, 6, 6)); // two pairs in a row are too few
		assertEquals(0, type(3, 4, 5, 6)); // a straight needs five
		assertEquals(0, type(11, 12, 13, 14, 16)); // the 2 never joins a straight
		assertEquals(0, type(14, 16, 18, 19, 3));
		assertEquals(0, type(5, 5, 7, 7, 9, 9));
		assertEquals(0, type(8, 8, 8, 10, 10, 10));
		assertEquals(0, type(9, 9, 9, 3, 4));
		assertEquals(0, type(18, 19, 3));
		assertEquals(0, type());
		// a four leads the count sort, and the two triples after it are too few for a run of three
		assertEquals(0, type(6, 6, 6, 6, 8, 8, 8, 9, 9, 9, 3, 3));
	}

	@Test
	public void aPlayBeatsOnlyTheSameKindAndSizeWithAHigherKey() {
		assertTrue(beats(f(5), f(6)));
		assertFalse(beats(f(6), f(5)));
		assertFalse(beats(f(6), f(6)));
		assertTrue(beats(f(14), f(16)));
		assertTrue(beats(f(16), f(18)));
		assertTrue(beats(f(18), f(19)));
		assertTrue(beats(f(7, 7), f(8, 8)));
		// triples with attachments go by the triple, never the attached cards
		assertTrue(beats(f(5, 5, 5, 14), f(6, 6, 6, 3)));
		assertFalse(beats(f(6, 6, 6, 3), f(5, 5, 5, 14)));
		assertTrue(beats(f(5, 5, 5, 14, 14), f(6, 6, 6, 3, 3)));
		assertTrue(beats(f(8, 8, 8, 9, 9, 9, 3, 5), f(9, 9, 9, 10, 10, 10, 3, 4)));
		assertFalse(beats(f(9, 9, 9, 10, 10, 10, 13, 14), f(8, 8, 8, 9, 9, 9, 3, 5)));
		assertTrue(beats(f(3, 4, 5, 6, 7), f(4, 5, 6, 7, 8)));
		assertTrue(beats(f(5, 5, 6, 6, 7, 7), f(6, 6, 7, 7, 8, 8)));
		// a longer or shorter run of the same kind, another kind, or no combination is refused
		assertFalse(beats(f(3, 4, 5, 6, 7), f(4, 5, 6, 7, 8, 9)));
		assertFalse(beats(f(4, 5, 6, 7, 8, 9), f(10, 11, 12, 13, 14)));
		assertFalse(beats(f(5, 5, 6, 6, 7, 7), f(6, 6, 7, 7, 8, 8, 9, 9)));
		assertFalse(beats(f(7, 7), f(9, 9, 9)));
		assertFalse(beats(f(5), f(8, 8)));
		assertFalse(beats(f(5), f(6, 7)));
	}

	@Test
	public void aBombBeatsAnyOtherPlayAndTheRocketBeatsBombs() {
		assertTrue(beats(f(16, 16), f(3, 3, 3, 3)));
		assertTrue(beats(f(10, 11, 12, 13, 14), f(3, 3, 3, 3)));
		assertTrue(beats(f(14, 14, 14, 13, 13), f(3, 3, 3, 3)));
		assertTrue(beats(f(3, 3, 3, 3), f(4, 4, 4, 4)));
		assertFalse(beats(f(4, 4, 4, 4), f(3, 3, 3, 3)));
		assertTrue(beats(f(16, 16, 16, 16), f(18, 19)));
		assertTrue(beats(f(6), f(18, 19)));
		assertFalse(beats(f(18, 19), f(16, 16, 16, 16)));
		assertFalse(beats(f(18, 19), f(16)));
	}

	@Test
	public void theComputerAnswersWithAPlayThatBeatsTheTable() {
		// the lowest loose single above the play, keeping pairs whole
		Vector answer = Logic.getVectors(cards(10), cards(3, 5, 9, 9, 11, 13, 13, 16));
		assertEquals(1, answer.size());
		assertEquals(11, ((Card) answer.elementAt(0)).getFace());
		// with no same-kind answer a bomb is used, and a bomb is met only by the rocket
		answer = Logic.getVectors(cards(14, 14), cards(3, 4, 4, 4, 4, 9));
		assertEquals(Logic.TYPE4, Logic.checkType(answer));
		assertTrue(Logic.compareVectors(cards(14, 14), answer));
		answer = Logic.getVectors(cards(16, 16, 16, 16), cards(5, 18, 19, 14));
		assertEquals(Logic.TYPE1819, Logic.checkType(answer));
		// a hand of the two jokers goes out with the rocket
		assertEquals(Logic.TYPE1819, Logic.checkType(Logic.getVectors(cards(9), cards(18, 19))));
		// nothing beats the rocket, and a hand too weak passes
		assertEquals(0, Logic.getVectors(cards(18, 19), cards(3, 3, 3, 3, 16)).size());
		assertEquals(0, Logic.getVectors(cards(16), cards(3, 5, 7, 14)).size());
	}

	@Test
	public void aStraightFlushIsTheFiveCardsBothSearchesFind() {
		Vector hand = cards(3, 4, 5, 6, 7);
		hand.insertElementAt(new Card(26), 0); // a 9 of another suit first
		assertEquals(hand.subList(1, 6), Logic.getFlushStraight(hand));
	}

	@Test
	public void theComputerLeadsALegalPlayFromItsHand() {
		int[][] hands = { f(3, 4, 5, 6, 7, 10, 12, 12, 16), f(5, 5, 6, 6, 7, 7, 13, 14), f(9, 9, 9, 4, 12) };
		for (int[] h : hands) {
			Vector hand = cards(h);
			Vector lead = Logic.getNewVectors(hand, 0);
			assertTrue(Logic.checkType((Vector) lead.clone()) != 0);
			assertTrue(hand.containsAll(lead));
		}
	}

	@Test
	public void handStrengthForBiddingFallsWithTriplesBombsAndStraights() {
		// lower is stronger: loose singles minus triples minus twice the bombs (the rocket is one)
		assertEquals(1, Logic.getPower(Logic.sortCardsByBest(cards(9, 9, 9, 12, 5))));
		assertEquals(4, Logic.getPower(Logic.sortCardsByBest(cards(3, 8, 10, 12))));
		assertEquals(-1, Logic.getPower(Logic.sortCardsByBest(cards(7, 7, 7, 7, 3, 18, 19))));
		// a straight is taken out of the hand rather than counted as five singles
		assertEquals(1, Logic.getPower(Logic.sortCardsByBest(cards(3, 4, 5, 6, 7, 10))));
	}
}
