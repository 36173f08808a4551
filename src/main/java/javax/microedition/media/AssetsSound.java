package javax.microedition.media;

/** Looping background music from the APK assets; silent while MIDlet.isOpenVoice is false. */
public class AssetsSound extends MyMediaPlayer {

	public AssetsSound(String path) {
		setDataSource(path);
	}

	public void loop() {
		start(true);
	}

	public synchronized boolean isLooping() {
		return player != null;
	}

	public void release() {
		stop();
	}
}
