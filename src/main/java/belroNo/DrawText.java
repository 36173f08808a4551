/*
 * Wraps a string into lines that fit a box and draws the visible window of them. getRealText fills
 * the shared static strtemp buffer and sets row to the line count. paintRealText calls it first,
 * then clamps the start row and draws up to rowall lines, so the static state reflects only the
 * most recent text.
 */
package belroNo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DrawText {
	static boolean first1 = true;
	/**
	 * Fixed 1000-line buffer; lines left by an earlier, longer text remain beyond row.
	 */
	static String[] strtemp = new String[1000];

	static int rowall = 0;

	static int row = 0;

	public static int paintRealText(Graphics g, String newStr, int x, int y,
			int boxwidth, int boxheight, int beginrow, int color) {
		Font font = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN, Font.SIZE_SMALL);
		int strH = Font.getHeight();
		rowall = boxheight/strH;
		getRealText(g, newStr, boxwidth);



		if (rowall + beginrow > row)
			beginrow = row - rowall + 1;

		if (beginrow < 0)
			beginrow = 0;

		if(color ==Draw.BLACK) {
			g.setColor(0,0,0);
		}else if(color==Draw.WHITE){
			g.setColor(255, 255, 255);
		}
		g.setFont(font);

		for (int i = 0; i < rowall; i++)
			if ((i + beginrow) < row)
				g.drawString(strtemp[i + beginrow], x, y + i * strH,
					Graphics.LEFT | Graphics.TOP);

		return (beginrow < 0) ? 0 : beginrow;
	}

	// Splits the text into lines fitting boxwidth; "*" breaks a line, "**" adds a blank line
	public static String[] getRealText(Graphics g, String name, int boxwidth) {
		// Empty text returns at once without resetting row, so the previous line count stays in
		// effect.
		if (name.length() == 0)
			return strtemp;

		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

		int begin = 0;
		String[] words = new String[name.length()];
		for (int i = 0; i<name.length();i++)
			words[i] = "";

		for (int j = 0; j < name.length(); j++)
			words[j] += name.charAt(j);
		int j = 0;
		for (int i = 0; i < words.length; i++) {
			if (words[i].equals("*")) {
				if ((i + 1 < words.length) && (words[i + 1].equals("*"))){ 
					strtemp[j] = " ";
				 j++;
				}
			} else {
				if (i == words.length - 1) {
					begin = i;
					int end = i;
					strtemp[j] = name.substring(begin, end + 1);
					j++;
					i = end + 1;
				} else {
					begin = i;
					int end = begin;
					boolean state = true;
					// Adds characters greedily while the running width stays within boxwidth - 13,
					// stopping early at a "*".
					for (int k = 0, strW = 0; strW <= boxwidth -13 && state; k++) {
						end = begin + k;
						strW += f.stringWidth(words[end]);
						if (begin + k < words.length - 1) {
							if (words[begin + k].equals("*")) {
								state = false;
								end = begin + k - 1;
							} else
								end = begin + k;

						} else {
							end = state ? words.length - 1 : words.length;
							if (words[end].equals("*")) {
								strW = boxwidth - (end = 13);
								end = words.length - 2;
							}
							state = false;
						}
					}
					strtemp[j] = name.substring(begin, end + 1);
					j++;
					i = end;
				}
			}
		}

		row = j;
		first1 = false;
		return strtemp;
	}
}
