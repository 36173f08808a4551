/*
 * Each Graphics wraps one canvas for one paint pass. Colours always get full alpha. Text is drawn
 * with the chosen Font's own Paint, which takes this object's colour at every drawString.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Rect;

import javax.microedition.lcdui.game.Sprite;

/** MIDP drawing on an android.graphics.Canvas; setClip replaces the clip as in MIDP. */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();
	/**
	 * This is the canvas save level when the Graphics was made; setClip restores to it before
	 * clipping, so a new clip replaces the old one instead of narrowing it.
	 */
	private final int base;
	private Font font = Font.getDefaultFont();

	Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		base = canvas.save();
		paint.setColor(0xFF000000);
	}

	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void setColor(int r, int g, int b) {
		setColor((r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setClip(int x, int y, int w, int h) {
		canvas.restoreToCount(base);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		// The half-pixel shift puts a one-pixel outline on pixel centres, so it covers whole
		// pixels instead of blurring across two.
		canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.paint;
		p.setColor(paint.getColor());
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		// Android draws text from its baseline: BOTTOM lifts y by the descent, BASELINE leaves y
		// as given, and TOP, VCENTER or no vertical anchor lowers y by the ascent (which is
		// negative), so y becomes the top.
		if ((anchor & BOTTOM) != 0) {
			y -= fm.descent;
		} else if ((anchor & BASELINE) == 0) {
			y -= fm.ascent;
		}
		canvas.drawText(str, alignX(x, font.stringWidth(str), anchor), y, p);
	}

	public void drawChar(char c, int x, int y, int anchor) {
		drawString(String.valueOf(c), x, y, anchor);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap, alignX(x, img.getWidth(), anchor), alignY(y, img.getHeight(), anchor), null);
	}

	public void drawRegion(Image img, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest,
			int anchor) {
		int save = canvas.save();
		canvas.translate(alignX(xDest, w, anchor), alignY(yDest, h, anchor));
		// For the mirror, the canvas moves right by w and flips x, so the region still covers
		// xDest to xDest+w but is reversed; any other transform draws unchanged.
		if (transform == Sprite.TRANS_MIRROR) {
			canvas.translate(w, 0);
			canvas.scale(-1, 1);
		}
		canvas.drawBitmap(img.bitmap, new Rect(xSrc, ySrc, xSrc + w, ySrc + h), new Rect(0, 0, w, h), null);
		canvas.restoreToCount(save);
	}

	/**
	 * HCENTER takes precedence over RIGHT; e.g. with x=100 and w=30 this gives 85 centred, 70
	 * right, and 100 otherwise.
	 */
	private static int alignX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static int alignY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
