package mainroom;

import javax.microedition.lcdui.Graphics;

import main.midlet.GameMIDlet;

import ixlabex.draw.MyButton;

/**
 * Draws what the lobby shows over the GameInterface layouts: the loading state, the entered user
 * ID and the password as stars, the room list's back caption, the logon cue and error text, and
 * the table's leave prompt.
 */
public class GDraw {
	GameMIDlet midlet;

	public GDraw(GameMIDlet _midlet) {
		midlet = _midlet;
	}

	/**
	 * 图片加载中: the lobby images are not all loaded yet (Img.load_Finished false).
	 */
	public void draw_LOADING_Canvas(Graphics g) {
		DTools.drawFullCanvas(g, DTools.BLUE_BG);
		drawCenterText(g, "正在加载...", GCanvas.screenHeight >> 1, DTools.WHITE);
	}

	/**
	 * Login screen: the ID and the password (one star a character) inside their boxes, buttons 0
	 * and 1 of the layout, and the last logon error under the login panel.
	 */
	public void draw_UI_MAIN_MENU_Canvas(Graphics g) {
		MyButton b = midlet.gameInterface.gameUI.myButton;
		if (b == null) {
			return;
		}
		int dy = (b.getHeight(0) - DTools.f_small_h) >> 1;
		if (midlet.gs.login_ID > 0) {
			DTools.drawText(g, String.valueOf(midlet.gs.login_ID), b.getX(0) + 4, b.getY(0) + dy,
					DTools.BLACK, DTools.f_small);
		}
		DTools.drawTextStar(g, midlet.gs.login_pass, b.getX(1) + 4, b.getY(1) + dy, DTools.BLACK,
				DTools.f_small);
		DTools.drawText(g, midlet.gc.errInfo, 24, 233, DTools.RED, DTools.f_small);
	}

	/**
	 * Room list: its layout has no right caption, so the back caption is drawn where the login
	 * screen has its own; while the logon runs, a cue in the middle.
	 */
	public void draw_UI_ROOM_Canvas(Graphics g) {
		DTools.drawText(g, "返回", GCanvas.SOFT_RIGHT_X, GCanvas.SOFT_Y, DTools.WHITE, DTools.f_small);
		if (midlet.gc.logonStep != 0) {
			drawCenterText(g, "正在登录...", GCanvas.screenHeight >> 1, DTools.WHITE);
		}
	}

	/**
	 * 离开牌桌的提示: the mask over the table, the question in the middle, and the captions of the
	 * corners ddzCanvas takes as confirm (bottom left) and cancel (bottom right).
	 */
	public void draw_STATE_IS_EXIT_Canvas(Graphics g) {
		g.drawImage(Img.mask, 0, 0, DTools.leftTop);
		g.drawImage(Img.is_exit, GCanvas.screenWidth >> 1, GCanvas.screenHeight >> 1,
				Graphics.HCENTER | Graphics.VCENTER);
		int y = GCanvas.screenHeight - DTools.f_small_h - 4;
		DTools.drawText(g, "确定", 4, y, DTools.WHITE, DTools.f_small);
		DTools.drawText(g, "取消", GCanvas.screenWidth - 4 - DTools.f_small.stringWidth("取消"), y,
				DTools.WHITE, DTools.f_small);
	}

	void drawCenterText(Graphics g, String str, int y, int color) {
		DTools.drawText(g, str, (GCanvas.screenWidth - DTools.f_small.stringWidth(str)) >> 1, y, color,
				DTools.f_small);
	}
}
