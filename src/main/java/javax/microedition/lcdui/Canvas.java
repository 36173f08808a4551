package javax.microedition.lcdui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * A View that draws paint(Graphics) in MIDlet.WIDTH x MIDlet.HEIGHT layout coordinates, scaled
 * to the view, and hands touches (in view pixels) and Android key codes to the MIDP callbacks.
 */
public abstract class Canvas extends View {

	public Canvas() {
		super(MIDlet.instance);
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerPressedMove(int x, int y) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		requestFocus();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		MIDlet.screenWidth = w;
		MIDlet.screenHeight = h;
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		int save = canvas.save();
		canvas.scale(getWidth() / (float) MIDlet.WIDTH, getHeight() / (float) MIDlet.HEIGHT);
		// GameMIDlet.destroy() holds the MIDlet while it clears what paint uses.
		synchronized (MIDlet.instance) {
			paint(new Graphics(canvas));
		}
		canvas.restoreToCount(save);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerPressedMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		keyPressed(keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		keyReleased(keyCode);
		return true;
	}
}
