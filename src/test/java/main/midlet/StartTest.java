package main.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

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
		launcher.waitMs(3000);
		GameMIDlet midlet = launcher.controller.get();
		assertSame(midlet.gameCanvas, midlet.getWindow().getDecorView().findFocus());
		assertEquals(800, midlet.gameCanvas.getWidth());
		assertTrue(midlet.gameCanvas.getButtonCount() >= 5);
		Bitmap shot = launcher.shot(null);
		// The menu's buttons lie over the background on the right.
		assertTrue(shot.getPixel(620, 110) != shot.getPixel(100, 400) || shot.getPixel(100, 400) != Color.BLACK);
	}
}
