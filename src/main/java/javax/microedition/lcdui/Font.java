package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * MIDP fonts on an Android Paint. Every font is drawn at one size, so getHeight is static. The size
 * gives a line height of 14, so belroNo.GameInterface's FONTHEIGHT is the 16 its layouts expect.
 */
public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_SMALL = 8;

	private static final float TEXT_SIZE = 12;
	private static final Font DEFAULT = new Font();

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font() {
		paint.setTextSize(TEXT_SIZE);
	}

	public static Font getFont(int face, int style, int size) {
		return DEFAULT;
	}

	public static Font getDefaultFont() {
		return DEFAULT;
	}

	public static int getHeight() {
		Paint.FontMetricsInt fm = DEFAULT.paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	public int charWidth(char c) {
		return stringWidth(String.valueOf(c));
	}
}
