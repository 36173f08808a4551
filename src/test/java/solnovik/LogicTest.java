package solnovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The card rules the online table rests on: card shapes, which play beats which, the hint
 * (following) and the auto-play choice (leading).
 */
public class LogicTest {
	static final int D = 0x10, C = 0x20, H = 0x30, S = 0x40;
	static final byte SMALL_KING = 0x5E, BIG_KING = 0x5F;

	/** A card of the given suit and face (2..14, ace 14), coded suit | (face - 1). */
	static byte c(int suit, int face) {
		return (byte) (suit | (face - 1));
	}

	/** Cards of the given faces in mixed suits. */
	static byte[] faces(int... faces) {
		int[] suits = {D, C, H, S};
		byte[] b = new byte[faces.length];
		for (int i = 0; i < faces.length; i++) {
			b[i] = c(suits[i % 4], faces[i]);
		}
		return b;
	}

	static byte shape(byte[] cards) {
		return logic.GetCardShape(cards, cards.length);
	}

	static boolean beats(byte[] out, byte[] base) {
		return logic.CanOutCard(out, out.length, base, base.length, false);
	}

	/** The ranks of the non-zero cards of a result, in order. */
	static int[] ranks(byte[] result) {
		int[] r = new int[result.length];
		int n = 0;
		for (byte x : result) {
			if (x != 0) {
				r[n++] = logic.GetCardBulk(x);
			}
		}
		r = Arrays.copyOf(r, n);
		Arrays.sort(r);
		return r;
	}

	@Test
	public void cardShapes() {
		assertEquals(logic.UG_ONLY_ONE, shape(faces(9)));
		assertEquals(logic.UG_DOUBLE, shape(faces(9, 9)));
		assertEquals(logic.UG_STRAIGHT, shape(faces(3, 4, 5, 6, 7)));
		assertEquals(logic.UG_STRAIGHT, shape(faces(10, 11, 12, 13, 14)));
		assertEquals(logic.UG_DOUBLE_SEQUENCE, shape(faces(3, 3, 4, 4, 5, 5)));
		assertEquals(logic.UG_THREE, shape(faces(8, 8, 8)));
		assertEquals(logic.UG_THREE_ONE, shape(faces(8, 8, 8, 3)));
		assertEquals(logic.UG_THREE_DOUBLE, shape(faces(8, 8, 8, 3, 3)));
		assertEquals(logic.UG_THREE_SEQUENCE, shape(faces(8, 8, 8, 9, 9, 9)));
		assertEquals(logic.UG_THREE_ONE_SEQUENCE, shape(faces(8, 8, 8, 9, 9, 9, 3, 5)));
		assertEquals(logic.UG_BOMB, shape(faces(6, 6, 6, 6)));
		assertEquals(logic.UG_KING_BOMB, shape(new byte[]{SMALL_KING, BIG_KING}));
		// No shape: two different cards, a run through the 2, a run of four, four and two.
		assertEquals(logic.UG_ERROR_KIND, shape(faces(3, 4)));
		assertEquals(logic.UG_ERROR_KIND, shape(faces(12, 13, 14, 2, 3)));
		assertEquals(logic.UG_ERROR_KIND, shape(faces(3, 4, 5, 6)));
		assertFalse(logic.isOutCard(faces(3, 4), 2));
		assertTrue(logic.isOutCard(faces(3, 4, 5, 6, 7), 5));
	}

	@Test
	public void comparisons() {
		// Ranks: 3 < ... < A < 2 < small king < big king; the suit does not count.
		assertTrue(beats(faces(10), faces(9)));
		assertFalse(beats(new byte[]{c(S, 9)}, new byte[]{c(D, 9)}));
		assertTrue(beats(faces(2), faces(14)));
		assertTrue(beats(new byte[]{BIG_KING}, new byte[]{SMALL_KING}));
		assertTrue(beats(faces(4, 4), faces(3, 3)));
		// A different shape or length only wins as a bomb.
		assertFalse(beats(faces(9, 9), faces(8)));
		assertFalse(beats(faces(4, 5, 6, 7, 8, 9), faces(3, 4, 5, 6, 7)));
		assertTrue(beats(faces(4, 5, 6, 7, 8), faces(3, 4, 5, 6, 7)));
		assertTrue(beats(faces(3, 3, 3, 3), faces(10, 11, 12, 13, 14)));
		assertTrue(beats(faces(5, 5, 5, 5), faces(4, 4, 4, 4)));
		assertFalse(beats(faces(4, 4, 4, 4), faces(5, 5, 5, 5)));
		assertTrue(beats(new byte[]{SMALL_KING, BIG_KING}, faces(2, 2, 2, 2)));
		assertFalse(beats(faces(2, 2, 2, 2), new byte[]{SMALL_KING, BIG_KING}));
		// Three with one compares the three only.
		assertTrue(beats(faces(9, 9, 9, 3), faces(8, 8, 8, 14)));
		// Triple runs with carried singles compare their lowest triples: equal runs do not win.
		assertFalse(beats(faces(3, 3, 3, 4, 4, 4, 9, 10), faces(3, 3, 3, 4, 4, 4, 5, 6)));
		assertTrue(beats(faces(4, 4, 4, 5, 5, 5, 9, 10), faces(3, 3, 3, 4, 4, 4, 7, 8)));
		// Leading, any shape goes; an error shape never does.
		assertTrue(logic.CanOutCard(faces(3), 1, new byte[1], 0, true));
		assertFalse(logic.CanOutCard(faces(3, 4), 2, new byte[1], 0, true));
	}

	@Test
	public void hintFollowsWithTheLowestPlayThatBeatsTheDesk() {
		byte[] hand = faces(9, 9, 7, 5, 13);
		// A single is answered from the singles first (the pair of nines stays whole), and by
		// breaking a pair only when no single is high enough (the hand without its king).
		assertArrayEquals(new int[]{13}, ranks(logic.AutoOutCard(hand, hand.length, faces(8), 1, false)));
		assertArrayEquals(new int[]{9}, ranks(logic.AutoOutCard(hand, hand.length - 1, faces(8), 1, false)));
		assertArrayEquals(new int[]{9, 9}, ranks(logic.AutoOutCard(hand, hand.length, faces(8, 8), 2, false)));
		// Nothing beats a pair of aces: the hint is empty, and the table passes.
		assertArrayEquals(new int[0], ranks(logic.AutoOutCard(hand, hand.length, faces(14, 14), 2, false)));
	}

	/**
	 * A triple run with a pair run (333444 + 5566) is answered by a higher triple run and a pair
	 * run from the cards left over.
	 */
	@Test
	public void tripleRunWithPairRunAnsweredFromTheRestOfTheHand() {
		byte[] hand = Arrays.copyOf(faces(6, 6, 6, 7, 7, 7, 9, 9, 10, 10, 13), 54);
		byte[] base = faces(3, 3, 3, 4, 4, 4, 5, 5, 6, 6);
		byte[] result = new byte[54];
		assertTrue(logic.TrackOut3Sequence2Sequence(hand, 11, base, base.length, result, 0));
		assertArrayEquals(new int[]{6, 6, 6, 7, 7, 7, 9, 9, 10, 10}, ranks(result));
	}

	@Test
	public void autoPlayLeadsAllCardsOfTheLowestRank() {
		byte[] hand = faces(13, 9, 5, 5, 12);
		logic.SortCard(hand, hand.length);
		assertArrayEquals(new int[]{5, 5}, ranks(logic.AutoOutCard(hand, hand.length, new byte[1], 0, true)));
	}
}
