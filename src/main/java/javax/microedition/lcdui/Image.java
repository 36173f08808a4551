/*
 * Wraps a decoded Bitmap and marks it as having no density, so it is drawn pixel for pixel instead
 * of being scaled to the screen density; both factories return a new Image.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

/** An immutable MIDP image; "/dir/name.png" is read from the APK asset "dir/name.png". */
public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		bitmap.setDensity(Bitmap.DENSITY_NONE);
		this.bitmap = bitmap;
	}

	public static Image createImage(String name) throws IOException {
		// Asset paths are relative, so the leading slash is dropped; a missing asset throws
		// IOException from open, and the stream is closed whether decoding succeeds or fails.
		try (InputStream in = MIDlet.instance.getAssets().open(name.startsWith("/") ? name.substring(1) : name)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("Cannot decode image " + name);
			}
			return new Image(bitmap);
		}
	}

	public static Image createImage(Image image, int x, int y, int w, int h, int transform) {
		return new Image(Bitmap.createBitmap(image.bitmap, x, y, w, h));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
