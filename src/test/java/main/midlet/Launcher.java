package main.midlet;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host: starts GameMIDlet under Robolectric on an 800x480 landscape screen, as Android would,
 * and runs the steps of the file named by -Dsteps, one a line:
 * tap X Y | drag X1 Y1 X2 Y2 | key CODE | text STRING | wait MS | shot FILE.png | restart.
 * Coordinates are screen pixels. Run it with: mvn -q test -Dtest=Launcher -Dsteps=FILE
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	ActivityController<GameMIDlet> controller;
	long drawn;

	@Test
	public void run() throws Exception {
		String steps = System.getProperty("steps");
		start();
		if (steps != null) {
			for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
				step(line.trim());
			}
		}
	}

	/** What the Android host gives the app: a log, media info for its sounds, the server setting. */
	public void start() {
		ShadowLog.stream = System.out;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		if (System.getProperty("game.server") == null) {
			System.setProperty("game.server", "127.0.0.1:" + System.getProperty("port", "4000"));
		}
		controller = Robolectric.buildActivity(GameMIDlet.class).setup();
	}

	public void step(String line) throws Exception {
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		System.out.println("step: " + line);
		String[] a = line.split("\\s+");
		switch (a[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
			waitMs(100);
			touch(MotionEvent.ACTION_UP, a[1], a[2]);
			waitMs(100);
			break;
		case "drag":
			touch(MotionEvent.ACTION_DOWN, a[1], a[2]);
			float x1 = Float.parseFloat(a[1]), y1 = Float.parseFloat(a[2]);
			float x2 = Float.parseFloat(a[3]), y2 = Float.parseFloat(a[4]);
			for (int i = 1; i <= 10; i++) {
				waitMs(30);
				touch(MotionEvent.ACTION_MOVE, "" + (x1 + (x2 - x1) * i / 10), "" + (y1 + (y2 - y1) * i / 10));
			}
			touch(MotionEvent.ACTION_UP, a[3], a[4]);
			waitMs(100);
			break;
		case "key":
			int code = Integer.parseInt(a[1]);
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			waitMs(100);
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			waitMs(100);
			break;
		case "text":
			text(line.substring(4).trim());
			break;
		case "wait":
			waitMs(Integer.parseInt(a[1]));
			break;
		case "shot":
			shot(a[1]);
			break;
		case "restart":
			controller.pause().stop().destroy();
			controller = Robolectric.buildActivity(GameMIDlet.class).setup();
			break;
		default:
			throw new IllegalArgumentException("Unknown step: " + line);
		}
	}

	/**
	 * Lets the app's threads run for ms milliseconds while the main looper works off its messages
	 * and the screen is drawn, as a device does.
	 */
	public void waitMs(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() - drawn >= 66) {
				drawn = System.currentTimeMillis();
				shot(null);
			}
			Thread.sleep(10);
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, String x, String y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0);
		controller.get().getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Types into the text box of the dialog the app shows, and confirms it. */
	void text(String s) throws Exception {
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText edit = findEditText(dialog.getWindow().getDecorView());
		edit.setText(s);
		((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitMs(100);
	}

	static EditText findEditText(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = findEditText(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** The screen as drawn, as a PNG file; returns the picture too. */
	public Bitmap shot(String file) throws Exception {
		View decor = controller.get().getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(bitmap));
		if (file != null) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return bitmap;
	}
}
