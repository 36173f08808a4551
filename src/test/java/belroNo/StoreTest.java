package belroNo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.midlet.MIDlet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import main.midlet.GameMIDlet;
import main.midlet.Launcher;
import main.midlet.MidpTestRunner;
import mainroom.Rms;

/**
 * What the game keeps in its record stores, and the record store rules the store classes lean on:
 * ids from 1 that a delete never frees, a missing id or a closed store refusing reads, and opens
 * that are counted.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
	Launcher l;

	@Before
	public void startApp() throws Exception {
		l = new Launcher();
		l.start();
		l.waitMs(300);
	}

	static GameCanvas canvas() {
		return ((GameMIDlet) MIDlet.instance).gameCanvas;
	}

	@Test
	public void theSaveIsSeededOnFirstStartAndSurvivesARestart() throws Exception {
		GameCanvas gc = canvas();
		String[] seeded = { "mBounce", "mBounce", "mBounce", "000", "000", "000", "100", "100", "100", "100", "0", "0",
				"1000", "00000", "01", "0", "1", "000", "000", "000", "000" };
		gc.rms.open();
		assertEquals(21, gc.rms.getRecordSize());
		for (int id = 1; id <= 21; id++) {
			assertEquals(seeded[id - 1], gc.rms.getData(id));
		}
		assertNull(gc.rms.getData(22));
		gc.rms.exit();
		assertFalse(gc.isOpenVoice()); // record 11 is the sound flag, off at first

		gc.changeVoice();
		GameAI ai = gc.gameAI;
		ai.rankName[0] = "p0";
		ai.playerScore[0] = 150;
		ai.playerScore[2] = 60;
		ai.rankAllTimes = 7;
		ai.saveRank();
		gc.tollGate.rankGuan[2] = 1;
		gc.tollGate.saveTollGate();
		// the old run's handle goes with it, so the new run reads the store back from its file
		gc.rms.exit();
		l.step("restart");

		gc = canvas();
		assertTrue(gc.isOpenVoice());
		gc.rms.open();
		assertEquals("p0", gc.rms.getData(1));
		assertEquals("150", gc.rms.getData(4));
		assertEquals("60", gc.rms.getData(6));
		assertEquals("7", gc.rms.getData(18));
		gc.rms.exit();
		gc.tollGate.loadTollGate();
		assertEquals(1, gc.tollGate.rankGuan[2]);
	}

	@Test
	public void recordIdsDeletesClosedStoresAndCountedOpens() {
		Rms lobby = new Rms(); // seeds the lobby's store and closes it again
		Rms other = new Rms();
		assertEquals(0, lobby.getRecordSize());
		assertNull(lobby.getData(1)[0]);
		lobby.openRecord("bzw");
		other.openRecord("bzw");
		assertArrayEquals(new String[] { "0", "", "", "0" }, lobby.getData(4));
		lobby.deleteRecord(4);
		lobby.addData("x");
		assertTrue(lobby.checkRecord("x", 5)); // a deleted id is never given again
		lobby.setData("y", 4); // nor written to again
		assertArrayEquals(new String[] { "0", "", "", null }, lobby.getData(4));
		lobby.close();
		assertEquals(4, other.getRecordSize()); // still open for the other holder
		other.close();
		assertEquals(0, other.getRecordSize());
	}
}
