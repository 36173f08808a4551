package javax.microedition.lcdui.game;

/** Only the transform constant that the game passes to drawRegion. */
public class Sprite {
	public static final int TRANS_MIRROR = 2;
}
