/*
 * Drawing helpers for a MIDP canvas: clipped image blits that show one frame of a strip, coloured
 * text, digit strips, full-screen fills and two prompt screens. Every clipped helper resets the
 * clip to the MIDlet.WIDTH by MIDlet.HEIGHT area afterwards, so later drawing is not cut off. The
 * text and fill helpers share the WHITE, BLACK, GREEN, RED and BLUE colour codes, but each one
 * honours only some of them.
 */
package belroNo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class Draw implements GameFinal{
	public static final int leftTop = Graphics.LEFT | Graphics.TOP;

	public static final int rightTop = Graphics.RIGHT | Graphics.TOP;
	
	public static final int BUTTON_OK = 0;

	public static final int BUTTON_MENU = 1;

	public static final int BUTTON_BACK = 2;

	public static final int BUTTON_NULL = 3;

	// Color types
	public static final int WHITE = 0;

	public static final int BLACK = 1;

	public static final int GREEN = 2;

	public static final int RED = 3;

	/**
	 * BLUE is honoured by drawFullScreen only; drawText leaves the current colour unchanged for
	 * BLUE or any unknown code.
	 */
	public static final int BLUE = 4;

	static int n;
	
	public final static Font f_small = Font.getFont(Font.FACE_PROPORTIONAL,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/**
	 * Line height used below to centre single-line text vertically.
	 */
	public final static int f_small_h = Font.getHeight();

	public final static int f_small_w = f_small.stringWidth("8");

	static String discareStr = "\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684\u523b\u5f55\u673a\u653e\u5927\u83b1\u5361\u72c2\u8702\u6d6a\u8776\u5409\u8428\u79bb\u5f00\u996d\u5e97\u5566\u4f1a\u8ba1\u6cd5\u5f97\u5229\u5361\u5206\u79bb\u5f00\u7684\u4ffa\u5c3d\u91cf\u514b\u670d\u7684\u5361\u62c9\u5206\u79bb\u5f00\u7684";

	/**
	 * Shows only the w by h window at (x, y) of an image shifted left by offsetX, which picks one
	 * frame out of a horizontal strip. With a left-top anchor, w 20 and offsetX 40, the third
	 * 20-pixel frame is shown.
	 */
	public void drawClip(Graphics g, Image image, int x, int y, int w, int h,
			int offsetX, int anchor) {
		g.setClip(x, y, w, h);
		if (image != null)
			g.drawImage(image, x - offsetX, y, anchor);
		g.setClip(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	/**
	 * Same as drawClip, but shifts the image up by offsetY to pick a frame from a vertical strip.
	 */
	public void drawClipY(Graphics g, Image image, int x, int y, int w, int h,
			int offsetY, int anchor) {
		g.setClip(x, y, w, h);
		if (image != null)
			g.drawImage(image, x, y - offsetY, anchor);
		g.setClip(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	/**
	 * Shifts on both axes, so one cell of a grid of frames is shown.
	 */
	public void drawClipXY(Graphics g, Image image, int x, int y, int w, int h,
			int offsetX, int offsetY, int anchor) {
		g.setClip(x, y, w, h);
		if (image != null)
			g.drawImage(image, x - offsetX, y - offsetY, anchor);
		g.setClip(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	public void drawMirror(Graphics g, Image image, int x, int y, int w, int h,
			int anchor) {
		// Takes the top-left w by h region of the image and draws it mirrored left to right.
		g.drawRegion(image, 0, 0, w, h, Sprite.TRANS_MIRROR, x, y, anchor);
	}

	public void drawText(Graphics g, String text, int x, int y, int colorType,
			Font f) {
		// GREEN and RED are handled here, but BLUE is not, so BLUE text uses whatever colour was
		// last set.
		switch (colorType) {
		case WHITE:
			g.setColor(255, 255, 255);
			break;
		case BLACK:
			g.setColor(0, 0, 0);
			break;
		case GREEN:
			g.setColor(148, 255, 255);
			break;
		case RED:
			g.setColor(255, 0, 0);
			break;
		}
		g.setFont(f);
		g.drawString(text, x, y, Graphics.LEFT|Graphics.TOP);
	}

	public final static void drawNum(Graphics g, Image tmpImg, int score,
			int x, int y, int w, int h, int interSpace, int numOfDigit) {
		int tmp = score;
		// Walks the digits from the most significant one, with ratio = 10^(i-1). Each slot is
		// clipped, and the digit strip is shifted left by digit * w so that only that digit shows.
		// Example: score 305, 3 digits, w 10, interSpace 2, x 0. The slots sit at 0, 12 and 24,
		// and the image is drawn at -30, 12 and -26, showing 3, 0 and 5. Leading zeros are drawn,
		// and score is expected to stay below 10^numOfDigit.
		for (int i = numOfDigit; i > 0; i--) {
			int ratio = 1;
			for (int j = 1; j < i; j++)
				ratio *= 10;
			g.setClip((numOfDigit - i) * w + x + (numOfDigit - i) * interSpace,
					y, w, h);
			g.drawImage(tmpImg, (numOfDigit - i) * w + x
					+ (numOfDigit - i) * interSpace - tmp / ratio * w, y,
					Graphics.LEFT | Graphics.TOP);
			tmp -= (tmp / ratio) * ratio;
		}
		g.setClip(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	/**
	 * Lays out numOfDigit slots exactly as drawNum does. Every slot shows the frame ten frames
	 * into the strip, taking a frame width of one thirteenth of the image width; a 130-pixel image
	 * gives 10-pixel frames and a 100-pixel shift.
	 */
	public final static void drawStar(Graphics g, Image tmpImg, int score,
			int x, int y, int w, int h, int interSpace, int numOfDigit) {
		int tmp = score;
		for (int i = numOfDigit; i > 0; i--) {
			int ratio = 1;
			for (int j = 1; j < i; j++)
				ratio *= 10;
			g.setClip((numOfDigit - i) * w + x + (numOfDigit - i) * interSpace,
					y, w, h);
			g.drawImage(tmpImg, (numOfDigit - i) * w + x
					+ (numOfDigit - i) * interSpace - 10 * (tmpImg.getWidth()/13),
					y, Graphics.LEFT | Graphics.TOP);
			tmp -= (tmp / ratio) * ratio;
		}
		g.setClip(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	/**
	 * Counts decimal digits by raising temp by tens until it exceeds _num. For 305 the loop runs
	 * twice and returns 3; zero and negative values return 1.
	 */
	public final int numToLength(int _num) {
		int temp = 10;
		int i = 1;
		while ((_num / temp) > 0) {
			temp *= 10;
			i++;
		}
		return i;
	}

	public void drawFullScreen(Graphics g, int style) {
		// WHITE, BLACK and BLUE set a colour; any other code fills with the current colour.
		switch (style) {
		case WHITE:
			g.setColor(255, 255, 255);
			break;

		case BLACK:
			g.setColor(0, 0, 0);
			break;

		case BLUE:
			g.setColor(0, 61, 114);
			break;

		}
		g.fillRect(0, 0, MIDlet.WIDTH, MIDlet.HEIGHT);
	}

	public void drawTitleWord(Graphics g, int _imgId, int id) {
	}

	public void drawSettingScreen(Graphics g){
	}

	public void drawWaitScreen(Graphics g) {
		drawFullScreen(g, BLUE);
		String str = "\u8bf7\u7a0d\u5019...";
		// The string is centred on both axes from the f_small width and f_small_h.
		drawText(g, str, (MIDlet.WIDTH - f_small.stringWidth(str)) >> 1,
				(MIDlet.HEIGHT - f_small_h) >> 1, WHITE, f_small);
	}

	// Confirmation screen: question centred, yes at bottom left, no at bottom right
	public void drawExitRoom(Graphics g) {
		// offsetY is the height of a bottom band and the labels are centred in it. With f_small_h
		// 14 their top is HEIGHT - 26 + 6; offsetX is the side margin.
		int offsetX = 5;
		int offsetY = 26;
		drawFullScreen(g, BLUE);
		String str = "\u662f\u5426\u786e\u5b9a\u9000\u51fa";
		drawText(g, str, (MIDlet.WIDTH - f_small.stringWidth(str)) >> 1,
				(MIDlet.HEIGHT - f_small_h) >> 1, WHITE, f_small);
		drawText(g, "\u662f", offsetX,
				MIDlet.HEIGHT - offsetY + ((offsetY - f_small_h) >> 1), WHITE, f_small);
		drawText(g, "\u5426", MIDlet.WIDTH - offsetX - f_small.stringWidth("\u5426"),
				MIDlet.HEIGHT - offsetY + ((offsetY - f_small_h) >> 1), WHITE, f_small);
	}
  
}
