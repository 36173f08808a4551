/*
 * Paints the toolkit's labels, lists and buttons through an anonymous app Canvas into a bitmap the
 * size of the layout screen, then checks single pixels. Each test starts the app with a Launcher
 * first, and the After step clears the static GameUI offsets. The row helper gives every box a red
 * border and a green fill, so a pixel's colour tells which part of a box was painted there.
 */
package ixlabex.draw;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;

import ixlabex.tool.GameKey;
import main.midlet.Launcher;
import main.midlet.MidpTestRunner;

/**
 * The toolkit's labels, buttons and lists, painted at layout size onto a bitmap through the app's
 * own Canvas, as the game's screens paint them.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
	/**
	 * These are the opaque ARGB forms of the RGB colours in row, because getPixel returns the
	 * alpha byte too.
	 */
	static final int RED = 0xFFFF0000, GREEN = 0xFF00FF00;

	@Before
	public void startApp() throws Exception {
		new Launcher().start();
	}

	@After
	public void noOffsets() {
		// The offsets are static, so without this reset the 20, 10 shift set in one test would
		// move every later paint.
		GameUI.UI_X = 0;
		GameUI.UI_Y = 0;
	}

	/** What paint draws at 480x320, scale 1. */
	static Bitmap paint(java.util.function.Consumer<Graphics> paint) {
		Canvas view = new Canvas() {
			@Override
			public void paint(Graphics g) {
				paint.accept(g);
			}
		};
		// Gives the view the same bounds as the bitmap it is drawn into.
		view.layout(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
		Bitmap b = Bitmap.createBitmap(MIDlet.WIDTH, MIDlet.HEIGHT, Bitmap.Config.ARGB_8888);
		view.draw(new android.graphics.Canvas(b));
		return b;
	}

	/** A row at x, y, w, h with a red border and a green fill. */
	static int[] row(int x, int y, int w, int h) {
		// The 0xFF0000 and 0x00FF00 entries are plain RGB with no alpha, yet are expected back as
		// RED and GREEN.
		return new int[] { x, y, w, h, 1, 0xFF0000, 1, 0x00FF00, 0, 0, 0, 0, 0, 0 };
	}

	@Test
	public void borderAndFillMoveByTheUiOffsets() {
		MyLabel label = new MyLabel(new String[0], null, new int[][] { row(100, 50, 60, 40) }, new int[][] { { 0 } },
				null);
		GameUI.UI_X = 20;
		GameUI.UI_Y = 10;
		// Worked numbers: x 100 + 20 = 120 and y 50 + 10 = 60, so the right edge sits at 120 + 60
		// = 180. The points 175, 65 and 122, 97 lie just inside the border.
		Bitmap b = paint(label::paintLabel);
		// The box lands at 120, 60, still 60 x 40: border on its edges, fill inside.
		assertEquals(RED, b.getPixel(120, 80));
		assertEquals(RED, b.getPixel(150, 60));
		assertEquals(RED, b.getPixel(180, 80));
		assertEquals(GREEN, b.getPixel(175, 65));
		assertEquals(GREEN, b.getPixel(122, 97));
	}

	@Test
	public void aRowWithNoAnimationPaintsInHeldMode() {
		MyLabel label = new MyLabel(new String[0], new String[] { "/new480/win.png" },
				new int[][] { { 10, 10, 20, 20, 0, 0, 1, 0x00FF00, 0, 0 } }, new int[][] { { 0, 1 } },
				new int[][][] { { { 0, 0, 0, 20, 20, 0, -1, -1, 0 } }, { { 0, 0, 20, 20, 20, 0, -1, -1, 0 } } });
		// The frames below would put win.png over 10..30, so a green pixel at 20, 20 shows that no
		// frame was drawn.
		label.setRollCycle(false, 2);
		label.setToCartoon(0, MyLabel.NO_CARTOON);
		Bitmap b = paint(label::paintLabel);
		assertEquals(GREEN, b.getPixel(20, 20)); // the fill, and no frame over it
	}

	@Test
	public void aListKeepsRoomForEveryGroupAfterRepeatedPresses() {
		MyButton menu = button(new String[] { "B", "C" }, new int[][] { row(0, 0, 10, 10), row(0, 20, 10, 10) });
		MyButton b = button(new String[] { "" }, new int[][] { row(100, 100, 40, 40) });
		MyButton c = button(new String[] { "" }, new int[][] { row(200, 100, 40, 40) });
		menu.setName("menu");
		b.setName("B");
		c.setName("C");
		MyList list = new MyList(3);
		list.setmButtonArray(new MyButton[] { menu, b, c });
		// The menu's orders "B" and "C" match the names given to b and c.
		list.listProcess(GameKey.DOWN);
		for (int i = 0; i < 3; i++) {
			list.listProcess(GameKey.FIRE); // opens B each time
		}
		list.listProcess(GameKey.DOWN);
		list.listProcess(GameKey.FIRE); // opens C
		Bitmap shot = paint(list::paintList);
		// Each point is the centre of one box, so both opened buttons must still be painted.
		assertEquals(GREEN, shot.getPixel(120, 120));
		assertEquals(GREEN, shot.getPixel(220, 120));
	}

	static MyButton button(String[] orders, int[][] rows) {
		String[] text = new String[rows.length];
		java.util.Arrays.fill(text, "");
		return new MyButton(text, orders, null, rows, new int[][] { { 0 } }, null,
				new int[] { GameKey.FIRE }, new int[] { GameKey.DOWN }, new int[] { GameKey.UP }, true, true);
	}
}
