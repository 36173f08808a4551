package mainroom;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import main.midlet.GameMIDlet;

public class GCanvas extends Canvas implements Runnable {
	public static int screenWidth = MIDlet.WIDTH;
	public static int screenHeight = MIDlet.HEIGHT;
	public static boolean interrupt;
	public boolean isPay;

	public GCanvas(GameMIDlet midlet) {
	}

	public void paint(Graphics g) {
	}

	public void run() {
	}
}
