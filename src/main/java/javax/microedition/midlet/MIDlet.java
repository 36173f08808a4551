package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import javax.microedition.lcdui.Canvas;

/**
 * The MIDlet as an Android activity: the game lays out every screen in WIDTH x HEIGHT, and the
 * current Canvas is shown through MIDletHandler on the UI thread.
 */
public class MIDlet extends Activity {
	public static final int WIDTH = 480;
	public static final int HEIGHT = 320;
	public static int screenWidth, screenHeight;
	public static boolean isOpenVoice;
	public static MIDlet instance;
	static View canvas;
	protected MIDletHandler myMIDletHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/** May be called from any thread: the view is set on the UI thread. */
	public void setCurrent(Canvas c) {
		canvas = c;
		myMIDletHandler.sendEmptyMessage(MIDletHandler.REFRESH);
	}

	public final void notifyDestroyed() {
		finish();
	}
}
