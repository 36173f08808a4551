/*
 * Static helpers for MIDP drawing: picking one of five fixed colors, drawing one cell of an image
 * strip, rendering numbers from digit strips, masking text with stars, and wrapping text into
 * lines. Strip drawing sets a clip rectangle, draws the whole image shifted so the wanted cell
 * lands inside it, then resets the clip to GCanvas.screenWidth by screenHeight so later drawing is
 * not cut off. Text wrapping keeps its state in static fields: getRealText fills strtemp and sets
 * row, and paintRealText calls it before reading both. Every caller therefore shares one line
 * buffer, which the next call overwrites.
 */
package mainroom;

import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import main.midlet.GameMIDlet;

public class DTools {

    /**
     * Graphics.TOP plus Graphics.LEFT (16 + 4), so x and y give the top-left corner of each string
     * or image.
     */
    public static final int leftTop = 20;

    /**
     * Both font groups use the default font; the *_w values measure one '*', which drawTextStar
     * uses as its step.
     */
    public static final Font f_small = Font.getDefaultFont();
    public static final int f_small_h = f_small.getHeight();
    public static final int f_small_w = f_small.stringWidth("*");
    public static final int f_small_dw = f_small.stringWidth("\u554a"); //汉字长度
    public static final Font f_middle = Font.getDefaultFont();
    public static final int f_middle_h = f_middle.getHeight();
    public static final int f_middle_w = f_middle.stringWidth("*");

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;


    /**
     * Codes accepted by color(); each picks the RGB array of the same name below.
     */
    public static final int WHITE = 0;
    public static final int BLACK = 1;
    public static final int BLUE_BG = 2;
    public static final int BLUE_LINE = 3;
    public static final int RED = 4;

    /**
     * Button codes read by drawLowerButton; BUTTON_MENU has no case there, so it triggers no call.
     */
    public static final int BUTTON_NULL = 0;
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_MENU = 2;
    public static final int BUTTON_BACK = 3;
    public static final int BUTTON_CANCEL = 4;
    public static final int BUTTON_BEGIN = 5;
    public static final int BUTTON_OUT_CARD = 6;
    public static final int BUTTON_PASS = 7;
    public static final int BUTTON_EXIT = 8;
    public static final int BUTTON_LOGIN = 9;

    /**
     * Codes for drawSign; each selects one cell of the 15-cell number strip.
     */
    public static final int SIGN_POSITIVE = 0;
    public static final int SIGN_MINUS = 1;
    public static final int SIGN_START = 2;
    public static final int SIGN_BRACKET_LEFT = 3;
    public static final int SIGN_BRACKET_RIGHT = 4;

    public static final int[] WHITE_COLOR = {255, 255, 255};
    /**
     * Java zero-fills new arrays, so this is RGB 0, 0, 0.
     */
    public static final int[] BLACK_COLOR = new int[3];
    public static final int[] BLUE_BG_COLOR = {0, 61, 114};
    public static final int[] BLUE_LINE_COLOR = {0, 94, 173};
    public static final int[] RED_COLOR = {255, 0, 0};
    /**
     * Reseeded from the clock inside myRamdom on every call.
     */
    public static Random rd = new Random();

    static boolean first1 = true;
    /**
     * Line buffer filled by getRealText and returned to callers; it holds at most 1000 lines, and
     * only the first row entries belong to the latest call.
     */
    static String[] strtemp = new String[1000];
    /**
     * Number of visible lines, set by paintRealText as height divided by font height.
     */
    static int rowall = 0;
    /**
     * Line count written by the last getRealText call that had a non-empty string.
     */
    static int row = 0;


    /**
     * Any code other than the five color constants leaves the current color of g unchanged.
     */
    public static void color(Graphics g, int _color) {
        switch (_color) {
            case WHITE:
                g.setColor(WHITE_COLOR[0], WHITE_COLOR[1], WHITE_COLOR[2]);
                break;
            case BLACK:
                g.setColor(BLACK_COLOR[0], BLACK_COLOR[1], BLACK_COLOR[2]);
                break;
            case BLUE_BG:
                g.setColor(BLUE_BG_COLOR[0], BLUE_BG_COLOR[1], BLUE_BG_COLOR[2]);
                break;
            case BLUE_LINE:
                g.setColor(BLUE_LINE_COLOR[0], BLUE_LINE_COLOR[1], BLUE_LINE_COLOR[2]);
                break;
            case RED:
                g.setColor(RED_COLOR[0], RED_COLOR[1], RED_COLOR[2]);
                break;
        }

    }

    /**
     * Reseeds rd, then folds nextInt into range: the remainder lies between -(ii-1) and ii-1, and
     * Math.abs makes it non-negative; e.g. nextInt -17 with ii 5 gives -2, then 2. An ii of 0
     * throws ArithmeticException.
     */
    public static int myRamdom(int ii) {//获取0到ii-1之间的随机数
        rd.setSeed(System.currentTimeMillis());
        return Math.abs(rd.nextInt() % ii);
    }

    /**
     * Opens a ww by hh window at (xx, yy) and draws the image cutx pixels further left, so image
     * column cutx lands at xx; cell 3 of a strip with 20-pixel cells uses cutx 60. A null image
     * still sets and resets the clip.
     */
    public static void drawClip(Graphics g, Image image, int xx, int yy,
                                int ww, int hh, int cutx, int anchor) {
        g.setClip(xx, yy, ww, hh);
        if (image != null) {
            g.drawImage(image, xx - cutx, yy, anchor);
        }
        g.setClip(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * Vertical counterpart of drawClip: cuty picks the row of the image shown in the window.
     */
    public static void drawClipY(Graphics g, Image image, int xx, int yy,
                                 int ww, int hh, int cuty, int anchor) {
        g.setClip(xx, yy, ww, hh);
        if (image != null) {
            g.drawImage(image, xx, yy - cuty, anchor);
        }
        g.setClip(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * Applies both offsets at once, which picks one cell from a grid image.
     */
    public static void drawClipXY(Graphics g, Image image, int xx, int yy,
                                  int ww, int hh, int cutx, int cuty, int anchor) {
        g.setClip(xx, yy, ww, hh);
        if (image != null) {
            g.drawImage(image, xx - cutx, yy - cuty, anchor);
        }
        g.setClip(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * Draws the ww by hh region at the image's top-left corner, flipped left to right, with the
     * anchor applied to the flipped region.
     */
    public static void drawMirror(Graphics g, Image image, int xx, int yy, int ww, int hh, int anchor) {
        g.drawRegion(image, 0, 0, ww, hh, Sprite.TRANS_MIRROR, xx, yy, anchor);
    }

    /**
     * Leaves g's color and font set to these values after returning.
     */
    public static void drawText(Graphics g, String text, int xx, int yy, int _color, Font f) {
        color(g, _color);
        g.setFont(f);
        g.drawString(text, xx, yy, leftTop);
    }

    /**
     * Draws one '*' per character of text instead of the text itself; the step is always
     * f_small_w, whatever font f is passed.
     */
    public static void drawTextStar(Graphics g, String text, int xx, int yy, int _color, Font f) {
        color(g, _color);
        g.setFont(f);
        for (int i = 0; i < text.length(); i++) {
            g.drawString("*", xx + f_small_w * i, yy, leftTop);
        }
    }


    /**
     * Draws the lowest count decimal digits of score left to right, one strip cell each; digit d
     * is cell d, so the image shifts d * imgW to the left. For position i, ratio is 10 to the
     * power i-1, and each digit is subtracted from tmp once drawn. Example: score 305 with count 3
     * gives ratios 100, 10 and 1, so the digits 3, 0 and 5. Cells step right by imgW + dw, and a
     * count above the digit count draws leading zeros.
     */
    public static final void drawNum(Graphics g, Image tmpImg, int score, int x, int y, int imgW, int imgH, int dw, int count) {
        int tmp = score;
        int ii;
        int ratio;
        int tmpXY;
        int t;
        for (int i = count; i > 0; i--) {
            ratio = 1;
            ii = 1;
            while (ii < i) {
                ratio = ratio * 10;
                ii++;
            }
            tmpXY = (count - i) * imgW + (x + (count - i) * dw);
            g.setClip(tmpXY, y, imgW, imgH);
            t = tmp / ratio;
            g.drawImage(tmpImg, tmpXY - t * imgW, y, leftTop);
            tmp -= t * ratio;
        }
        g.setClip(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * number_01 is a 15-cell strip: digits sit in cells 0 to 9 and drawSign's marks in cells 10 to
     * 14. Count comes from numToLength, so no leading zeros are drawn, and dw 0 leaves no gap
     * between cells.
     */
    public static final void draw_number_01(Graphics g, int score, int x, int y) {
        int cout =15;
        drawNum(g, Img.number_01, score, x, y,
                Img.number_01.getWidth() / cout,
                Img.number_01.getHeight(), 0, numToLength(score));
    }

    /**
     * Same layout and flow as draw_number_01, using the number_02 strip.
     */
    public static final void draw_number_02(Graphics g, int score, int x, int y) {
        int cout =15;
        drawNum(g, Img.number_02, score, x, y,
                Img.number_02.getWidth() / cout,
                Img.number_02.getHeight(), 0,
                numToLength(score));
    }

    /**
     * The nos strip holds only ten digit cells, so its cell width is its image width divided by
     * 10.
     */
    public static final void draw_nos(Graphics g, int score, int x, int y) {
        int cout =10;
            drawNum( g, Img.nos, score, x, y,
                    Img.nos.getWidth()/cout,
                    Img.nos.getHeight(), 0,
                    numToLength(score));
    }
    /**
     * Cell width is always taken from number_01, so any img passed must use the same cell size.
     * The signs are start in cell 10, '(' in 11, ')' in 12, '+' in 13 and '-' in 14.
     */
    public static final void drawSign(Graphics g, Image img, int x, int y, int type) {
        int cout =15;
        int numW = Img.number_01.getWidth() / cout;
        int numH = Img.number_01.getHeight();
        // An unknown type draws nothing.
        switch (type) {
            case SIGN_POSITIVE:
                drawClip(g, img, x, y, numW, numH,
                        numW * 13, leftTop);
                break;
            case SIGN_MINUS:
                drawClip(g, img, x, y, numW, numH,
                        numW * 14, leftTop);
                break;
            case SIGN_START:
                drawClip(g, img, x, y, numW, numH,
                       numW *10, leftTop);
                break;
            case SIGN_BRACKET_LEFT:
                drawClip(g, img, x, y, numW, numH,
                        numW * 11, leftTop);
                break;
            case SIGN_BRACKET_RIGHT:
                drawClip(g, img, x, y, numW, numH,
                        numW * 12, leftTop);
                break;
        }

    }

    /**
     * A negative score draws the minus from cell 14, then the absolute value one cell width to the
     * right; -42 at x gives '-' at x and '42' from x + width.
     */
    public static final void draw_number_01_pm(Graphics g, int score, int x, int y) {
        int count=15;
        int width = Img.number_01.getWidth() / count;
        if (score < 0) {
            int ii = Math.abs(score);
            drawSign(g, Img.number_01, x, y, SIGN_MINUS);
            draw_number_01(g, ii, x + width, y);
        } else {
            draw_number_01(g, score, x, y);
        }
    }

    /**
     * Same flow as draw_number_01_pm, with number_02 for both the sign and the digits.
     */
    public static final void draw_number_02_pm(Graphics g, int score, int x, int y) {
        int count=15;
        int width = Img.number_02.getWidth() / count;
        if (score < 0) {
            int ii = Math.abs(score);
            drawSign(g, Img.number_02, x, y, SIGN_MINUS);
            draw_number_02(g, ii, x + width, y);
        } else {
            draw_number_02(g, score, x, y);
        }
    }

    /**
     * arrow is a four-cell strip shown through a square width by width window; n from 0 to 3 picks
     * the cell, e.g. n 2 shifts the image left by 2 * width.
     */
    public static final void draw_arrow(Graphics g, int x, int y, int n) {
        int count=4;
        int width = Img.arrow.getWidth()/count;
        drawClip(g, Img.arrow, x, y, width, width, width * n, leftTop);
    }

    /**
     * Walks the same count positions as drawNum, but each position shows the fixed cell 10 of a
     * 13-cell strip, so the output is count identical glyphs whatever digits score has.
     */
    public static final void drawStar(Graphics g, Image tmpImg, int score, int x, int y, int imgW, int imgH, int dw, int count) {
        int tmp = score;
        int ii;
        int ratio;
        int tmpXY;
        int t;
        for (int i = count; i > 0; i--) {
            ratio = 1;
            ii = 1;
            while (ii < i) {
                ratio = ratio * 10;
                ii++;
            }
            tmpXY = (count - i) * imgW + (x + (count - i) * dw);
            g.setClip(tmpXY, y, imgW, imgH);
            t = tmp / ratio;
            g.drawImage(tmpImg, tmpXY - tmpImg.getWidth() / 13 * 10, y, leftTop);
            tmp -= t * ratio;
        }
        g.setClip(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * Counts decimal digits by raising power until _num / power drops to 0: 305 passes at 10 and
     * 100 and stops at 1000, giving 3. Zero and negative numbers give 1.
     */
    public static final int numToLength(int _num) {
        int power = 10;
        int length = 1;
        while (_num / power > 0) {
            power = power * 10;
            length++;
        }
        return length;
    }


    /**
     * Fills the whole GCanvas screen area with one of the color codes.
     */
    public static void drawFullCanvas(Graphics g, int _color) {
        color(g, _color);
        g.fillRect(0, 0, GCanvas.screenWidth, GCanvas.screenHeight);
    }

    /**
     * Loads language images through Img.loadLang, then maps each button code to a setToCartoon
     * call: first argument 4 for the left side and 5 for the right, second argument -1 for
     * BUTTON_NULL. The two mappings match except for BUTTON_CANCEL, which passes 12 on the left
     * and 11 on the right. A code with no case makes no call for that side.
     */
    public static void drawLowerButton(Graphics g,int left,int right,GameMIDlet midlet) {
        Img.loadLang();
        int num_button_lower = 9;
        // 获取下方条的大小
        int lowerBarH = Img.lower_bar.getHeight();
        // 获取 button_lower 大小
        int button_lowerH = Img.button_lower.getHeight();
        // 单个 button 的宽度
        int button_lowerW = Img.button_lower.getWidth() / num_button_lower;

        // 左侧按钮
        if (Img.button_lower != null) {
            switch (left) {
                case BUTTON_NULL:
                    midlet.gameInterface.setToCartoon(4, -1, 0);
                    break;
                case BUTTON_OK:
                    midlet.gameInterface.setToCartoon(4, 10, 0);
                    break;
                case BUTTON_BACK:
                    midlet.gameInterface.setToCartoon(4, 12, 0);
                    break;
                case BUTTON_BEGIN:
                    midlet.gameInterface.setToCartoon(4, 10, 0);
                    break;
                case BUTTON_CANCEL:
                    midlet.gameInterface.setToCartoon(4, 12, 0);
                    break;
                case BUTTON_EXIT:
                    midlet.gameInterface.setToCartoon(4, 11, 0);
                    break;
                case BUTTON_OUT_CARD:
                    midlet.gameInterface.setToCartoon(4, 13, 0);
                    break;
                case BUTTON_PASS:
                    midlet.gameInterface.setToCartoon(4, 14, 0);
                    break;
                case BUTTON_LOGIN:
                    midlet.gameInterface.setToCartoon(4, 10, 0);
                    break;
            }

            // 右侧按钮
            switch (right) {
                case BUTTON_NULL:
                    midlet.gameInterface.setToCartoon(5, -1, 0);
                    break;
                case BUTTON_OK:
                    midlet.gameInterface.setToCartoon(5, 10, 0);
                    break;
                case BUTTON_BACK:
                    midlet.gameInterface.setToCartoon(5, 12, 0);
                    break;
                case BUTTON_BEGIN:
                    midlet.gameInterface.setToCartoon(5, 10, 0);
                    break;
                case BUTTON_CANCEL:
                    midlet.gameInterface.setToCartoon(5, 11, 0);
                    break;
                case BUTTON_EXIT:
                    midlet.gameInterface.setToCartoon(5, 11, 0);
                    break;
                case BUTTON_OUT_CARD:
                    midlet.gameInterface.setToCartoon(5, 13, 0);
                    break;
                case BUTTON_PASS:
                    midlet.gameInterface.setToCartoon(5, 14, 0);
                    break;
                case BUTTON_LOGIN:
                    midlet.gameInterface.setToCartoon(5, 10, 0);
                    break;
            }
        }
    }


    /**
     * Wraps text and draws rowall lines starting at line beginRow. It returns beginRow clamped to
     * 0 or more, so the caller can keep its scroll position in range.
     */
    public static int paintRealText(Graphics g, String newStr, int x, int y, int width, int height, int beginRow, int color) {//绘制文字 在定义的空间内的话
        String[] str;
        // getRealText measures with the same font, so wrapping matches what is drawn.
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int strH = font.getHeight();
        // Visible line count; height 60 with a 15-pixel font gives 4.
        rowall = height / strH;
        str = getRealText(g, newStr, width);
        // Clamps the scroll start so the last page stays full: with row 10 and rowall 4, beginRow
        // 8 becomes 6; with row 2 it becomes -2, which the next check raises to 0.
        if (rowall + beginRow > row) {
            beginRow = row - rowall;
        }
        if (beginRow < 0) {
            beginRow = 0;
        }
        color(g, color);
        g.setFont(font);
        for (int i = 0; i < rowall; i++) {
            // Skips slots past the last line when the text is shorter than the area.
            if (i + beginRow < row) {
                g.drawString(str[i + beginRow], x, i * strH + y, leftTop);
            }
        }
        return beginRow < 0 ? 0 : beginRow;
    }

    /**
     * Splits name into one-character strings, then builds lines into strtemp, counting them in k
     * and storing the count in row. A '*' ends the current line and is never drawn. A line also
     * ends once its summed character widths pass width - 13, and the character that passed the
     * limit stays on that line. An empty name returns strtemp at once and leaves row unchanged.
     */
    public static String[] getRealText(Graphics g, String name, int width) { //记录控制下每行的文字
        if (name.length() == 0) {
            return strtemp;
        }
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        String[] rank = new String[name.length()];
        for (int i = 0; i < name.length(); i++) {
            rank[i] = "";
        }
        for (int i = 0; i < name.length(); i++) {
            rank[i] += name.charAt(i);
        }
        int k = 0;
        for (int i = 0; i < rank.length; i++) {
            // A lone '*' only ends a line; tracing "ab**cd" gives the lines "ab", " " and "cd".
            if (rank[i].equals("*")) {
                // 两个连续的 * 表示一个空行
                if (((i + 1) < rank.length) && rank[i + 1].equals("*")) {
                    strtemp[k] = " ";
                    k++;
                }
            } else if (i == rank.length - 1) {
                strtemp[k] = name.substring(i, i + 1);
                k++;
                i++;
            } else {
                int p = i;
                int j = p;
                boolean state = true;
                int lineWidth = 0;
                int n = 0;
                // 累加字符宽度, 直到超出宽度、遇到 * 或到达末尾
                while (lineWidth <= width - 13 && state) {
                    j = p + n;
                    lineWidth += font.stringWidth(rank[j]);
                    // Before the last character, a '*' stops the line and sets j before it, so the
                    // next outer pass handles the '*' itself.
                    if (p + n < rank.length - 1) {
                        if (rank[p + n].equals("*")) {
                            state = false;
                            j = p + n - 1;
                        } else {
                            j = p + n;
                        }
                    } else {
                        j = rank.length - 1;
                        if (rank[j].equals("*")) {
                            lineWidth = width - 13;
                            j = rank.length - 2;
                        }
                        state = false;
                    }
                    n++;
                }
                strtemp[k] = name.substring(p, j + 1);
                k++;
                // The outer loop's i++ then resumes at j + 1.
                i = j;
            }
        }
        row = k;
        int id = 0;
        first1 = (id == 0) ? false : true;
        return strtemp;
    }


}
