package solnovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;

import main.midlet.GameMIDlet;
import main.midlet.MidpTestRunner;

/**
 * The table's byte layouts: what MessageBale sends (call, out card, auto-play) and how
 * MessageParse reads what the server sends (deal, call request, bottom cards, play result, game
 * end, game station). Ints are 4 bytes, little-endian.
 */
@RunWith(MidpTestRunner.class)
public class MessageLayoutTest {

	static byte[] frame(int length, int... offsetValuePairs) {
		byte[] b = new byte[length];
		for (int i = 0; i < offsetValuePairs.length; i += 2) {
			b[offsetValuePairs[i]] = (byte) offsetValuePairs[i + 1];
		}
		return b;
	}

	@Test
	public void baleLayouts() {
		GameMIDlet midlet = new GameMIDlet();
		midlet.m_css = new MessageClass.CallScoreStruct();
		MessageBale bale = new MessageBale(midlet);

		// Call score, 6 bytes: [seat][int value][flag].
		midlet.m_css.bDeskStation = 2;
		midlet.m_css.iValue = 3;
		assertArrayEquals(frame(6, 0, 2, 1, 3), bale.b_CallScoreStruct());

		// Out card, 49 bytes: [int count][45 card slots]; count 0 is a pass.
		MessageClass.OutCardStruct ocs = new MessageClass.OutCardStruct();
		ocs.iCardCount = 2;
		ocs.iCardList[0] = 0x1C;
		ocs.iCardList[1] = 0x5F;
		assertArrayEquals(frame(49, 0, 2, 4, 0x1C, 5, 0x5F), bale.b_OutCardStruct(ocs));

		// Auto-play, 2 bytes: [seat][0/1].
		MessageClass.AutoStruct as = new MessageClass.AutoStruct();
		as.bDeskStation = 1;
		as.bAuto = true;
		assertArrayEquals(new byte[]{1, 1}, bale.b_AutoStruct(as));
	}

	@Test
	public void parseLayouts() {
		GameMIDlet midlet = new GameMIDlet();
		midlet.m_css = new MessageClass.CallScoreStruct();
		midlet.m_ges = new MessageClass.GameEndStruct();
		MessageParse parse = new MessageParse(midlet);

		// Deal, 111 bytes: three card counts, then the cards seat by seat.
		MessageClass.SendAllStruct sas = new MessageClass.SendAllStruct();
		parse.p_SendAllStruct(frame(111, 0, 17, 1, 17, 2, 17, 3, 0x12, 20, 0x5E, 110, 0x4D), sas);
		assertArrayEquals(new byte[]{17, 17, 17}, sas.iUserCardCount);
		assertEquals(0x12, sas.iUserCardList[0]);
		assertEquals(0x5E, sas.iUserCardList[17]);
		assertEquals(0x4D, sas.iUserCardList[107]);

		// Call request, 6 bytes: [seat][int highest call so far][flag].
		parse.p_CallScoreStruct(frame(6, 0, 1, 1, 2));
		assertEquals(1, midlet.m_css.bDeskStation);
		assertEquals(2, midlet.m_css.iValue);
		assertFalse(midlet.m_css.bCallScoreflag);

		// Bottom cards, 14 bytes: [landlord][count][12 card slots].
		MessageClass.BackCardExStruct bces = new MessageClass.BackCardExStruct();
		parse.p_BackCardExStruct(frame(14, 0, 2, 1, 3, 2, 0x21, 3, 0x32, 4, 0x5F), bces);
		assertEquals(2, bces.iGiveBackPeople);
		assertEquals(3, bces.iBackCardCount);
		assertArrayEquals(new byte[]{0x21, 0x32, 0x5F, 0}, java.util.Arrays.copyOf(bces.iBackCard, 4));

		// Play result, 51 bytes: [int next seat][count][seat that played][45 cards].
		MessageClass.OutCardMsg_result r = new MessageClass.OutCardMsg_result();
		parse.p_OutCardMsg_result(frame(51, 0, 2, 4, 2, 5, 1, 6, 0x19, 7, 0x29), r);
		assertEquals(2, r.iNextDeskStation);
		assertEquals(2, r.iCardCount);
		assertEquals(1, r.bDeskStation);
		assertArrayEquals(new byte[]{0x19, 0x29, 0}, java.util.Arrays.copyOf(r.iCardList, 3));

		// Game end, 66 bytes: [int base][int points per seat x3] ... [60] landlord, [61] score,
		// [65] total multiple.
		byte[] end = frame(66, 0, 1, 4, 4, 8, 0xFE, 9, 0xFF, 10, 0xFF, 11, 0xFF,
				12, 0xFE, 13, 0xFF, 14, 0xFF, 15, 0xFF, 60, 0, 61, 2, 65, 1);
		parse.p_GameEndStruct(end);
		assertEquals(1, midlet.m_ges.iBasePoint);
		assertArrayEquals(new int[]{4, -2, -2}, midlet.m_ges.iTurePoint);
		assertEquals(0, midlet.m_ges.iUpGradeStation);
		assertEquals(2, midlet.m_ges.iCallScore);
		assertEquals(1, midlet.m_ges.iTotalMul);

		// Game station at first entry, 44 bytes: [3] int player count, [7] bottom cards,
		// [26] begin, [27] think and [29] call time in seconds.
		MessageClass.GameStation_2 gs2 = new MessageClass.GameStation_2();
		parse.p_GameStation_2(frame(44, 3, 3, 26, 30, 27, 20, 29, 15), gs2);
		assertEquals(3, gs2.iPlayCount);
		assertEquals(30, gs2.iBeginTime);
		assertEquals(20, gs2.iThinkTime);
		assertEquals(15, gs2.iCallScoreTime);
	}
}
