package mainroom;

import javax.microedition.lcdui.Graphics;

import main.midlet.GameMIDlet;

public class GDraw {
	public GDraw(GameMIDlet midlet) {
	}

	public void draw_STATE_IS_EXIT_Canvas(Graphics g) {
	}
}
