/*
 * Holds at most one MediaPlayer at a time. Each start first stops and releases the previous one,
 * then plays the asset through its file descriptor, but only when sound is on and a path is set.
 */
package javax.microedition.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import javax.microedition.midlet.MIDlet;

/** Short sound effects from the APK assets; silent while MIDlet.isOpenVoice is false. */
public class MyMediaPlayer {
	protected MediaPlayer player;
	protected String dataSource;

	public void setDataSource(String path) {
		dataSource = path;
	}

	public void play(String path) {
		setDataSource(path);
		play();
	}

	public void play() {
		start(false);
	}

	protected synchronized void start(boolean looping) {
		stop();
		if (!MIDlet.isOpenVoice || dataSource == null) {
			return;
		}
		// The asset descriptor is closed at the end of the try, after setDataSource has used it.
		// Any failure prints the error and calls stop, which releases the half-built player and
		// leaves it null.
		try (AssetFileDescriptor afd = MIDlet.instance.getAssets().openFd(dataSource)) {
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			player.setLooping(looping);
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}

	public synchronized void stop() {
		if (player != null) {
			try {
				player.stop();
			} catch (IllegalStateException e) {
				// not started
			}
			player.release();
			player = null;
		}
	}
}
