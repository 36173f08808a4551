package main.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	/** The app starts full screen, plays its launch animation and shows the main menu's buttons. */
	@Test
	public void startsAndShowsMainMenu() throws Exception {
		Launcher launcher = new Launcher();
		launcher.start();
		GameMIDlet midlet = launcher.controller.get();
		assertSame(midlet.gameCanvas, midlet.getWindow().getDecorView().findFocus());
		assertEquals(800, midlet.gameCanvas.getWidth());
		// The menu's five buttons come over the background on the right after the
		// launch animation.
		boolean shown = false;
		for (int i = 0; i < 100 && !shown; i++) {
			launcher.waitMs(100);
			shown = menuShown(launcher.shot(null));
		}
		assertTrue(shown);
	}

	static boolean menuShown(Bitmap shot) {
		int background = shot.getPixel(30, 30);
		for (int y : new int[] { 120, 207, 288, 371, 440 }) {
			if (shot.getPixel(y == 440 ? 733 : 658, y) == background) {
				return false;
			}
		}
		return true;
	}
}
