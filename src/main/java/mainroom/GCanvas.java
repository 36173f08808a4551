package mainroom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import main.midlet.GameMIDlet;

import ixlabex.draw.GameUI;
import ixlabex.tool.GameKey;

/**
 * 大厅: the login screen (user ID, password, remember password) and the room list. Its own thread
 * reads keys, runs the room logon step by step and repaints, while isRunning stays true;
 * startDdzCanvas and destroy end it.
 */
public class GCanvas extends Canvas implements Runnable {
	public static int screenWidth = MIDlet.WIDTH;
	public static int screenHeight = MIDlet.HEIGHT;
	/**
	 * ddzCanvas pauses its logic while this is true.
	 */
	public static boolean interrupt;
	public boolean isRunning;

	/**
	 * Soft-key captions of the layouts (GameInterface labels 1 and 2): left 确定, right 返回. A tap
	 * on one acts as its soft key.
	 */
	static final int SOFT_LEFT_X = 8, SOFT_RIGHT_X = 201, SOFT_Y = 301;
	static final long CONNECT_TIME = 5000, LOGON_TIME = 10000;

	GameMIDlet midlet;
	GameKey gameKey;
	Rms rms = new Rms();
	byte ui;
	boolean isRemember;
	/**
	 * 登录房间的步骤: 0 none, 1 waiting for the connection, 2 waiting for the logon result.
	 */
	int logonStep;
	long logonTime;
	/**
	 * The last logon's error text, shown on the login screen until the next try.
	 */
	String errInfo = "";

	/**
	 * Built by startGCanvas after gameInterface and gs, before gdraw and bale.
	 */
	public GCanvas(GameMIDlet _midlet) {
		midlet = _midlet;
		gameKey = new GameKey(new int[]{19, 20, 21, 22, 23, 15, 16, 7, 8, 9,
				10, 11, 12, 13, 14, 55, 56});
		// The lobby's new GameUI reset the shared zoom size to the layout size; touches arrive in
		// view pixels, as on the single-player screens.
		midlet.gameInterface.gameUI.setZoomPointerTouch(MIDlet.screenWidth, MIDlet.screenHeight);
	}

	public void run() {
		Img.loadMainRoom();
		loadPass();
		changeUI(GameInterface.UI_MAIN_MENU);
		while (isRunning) {
			long time = System.currentTimeMillis();
			keyProcess();
			logic();
			if (isRunning) {
				postInvalidate();
			}
			try {
				Thread.sleep(Math.max(0, 66 - (System.currentTimeMillis() - time)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A remembered account (bzw record 4 is "1") fills in record 3 as the ID and record 2 as the
	 * password.
	 */
	void loadPass() {
		rms.openRecord("bzw");
		String[] data = rms.getData(4);
		rms.close();
		isRemember = "1".equals(data[3]);
		midlet.gs.login_pass = "";
		if (isRemember) {
			midlet.gs.login_pass = data[1];
			try {
				midlet.gs.login_ID = Integer.parseInt(data[2]);
			} catch (NumberFormatException e) {
			}
		}
	}

	void changeUI(byte _ui) {
		ui = _ui;
		midlet.gameInterface.setGameInterface(_ui);
		if (_ui == GameInterface.UI_MAIN_MENU) {
			// Label 4 is the remember box: sequence 5 empty, 6 ticked.
			midlet.gameInterface.setToCartoon(4, isRemember ? 6 : 5, 0);
		}
	}

	public void paint(Graphics g) {
		// destroy() clears the lobby's objects after isRunning.
		if (!isRunning) {
			return;
		}
		if (!Img.load_Finished) {
			midlet.gdraw.draw_LOADING_Canvas(g);
			return;
		}
		midlet.gameInterface.paintGameInerface(g);
		switch (ui) {
		case GameInterface.UI_MAIN_MENU:
			midlet.gdraw.draw_UI_MAIN_MENU_Canvas(g);
			break;
		case GameInterface.UI_ROOM:
			midlet.gdraw.draw_UI_ROOM_Canvas(g);
			break;
		}
	}

	/**
	 * Login screen: left soft key to the room list, right soft key back to the single-player menu,
	 * other keys to the buttons. Room list: the buttons' keys enter a room, right soft key back to
	 * the login screen. Keys wait while a logon runs.
	 */
	void keyProcess() {
		int keyCode = gameKey.getKeyPressed();
		if (logonStep != 0) {
			return;
		}
		String order;
		switch (ui) {
		case GameInterface.UI_MAIN_MENU:
			if (keyCode == GameKey.KEYSOFTLEFT) {
				changeUI(GameInterface.UI_ROOM);
				break;
			} else if (keyCode == GameKey.KEYSOFTRIGHT) {
				midlet.destroy();
				break;
			}
			midlet.gameInterface.interfaceKeyProcess(keyCode);
			order = midlet.gameInterface.getInterfaceOrder();
			midlet.gameInterface.clearInterfaceOrder();
			if (order.equals("命令_用户名")) {
				inputText(false);
			} else if (order.equals("命令_密码")) {
				inputText(true);
			} else if (order.equals("命令_记住密码")) {
				changeRemember();
			}
			// 命令_注册 has no message in the protocol.
			break;
		case GameInterface.UI_ROOM:
			if (keyCode == GameKey.KEYSOFTRIGHT) {
				changeUI(GameInterface.UI_MAIN_MENU);
				break;
			}
			midlet.gameInterface.interfaceKeyProcess(keyCode);
			order = midlet.gameInterface.getInterfaceOrder();
			midlet.gameInterface.clearInterfaceOrder();
			if (order.equals("命令_进入房间")) {
				errInfo = "";
				logonStep = 1;
				logonTime = System.currentTimeMillis();
				if (!midlet.con.isNet) {
					midlet.startGMIDlet();
				}
			}
			break;
		}
	}

	/**
	 * The room logon: once connected, send the user ID and the password's MD5; once roleLock is
	 * set, ERR_ID 1 goes to the table and any other code back to the login screen with its text.
	 */
	void logic() {
		long now = System.currentTimeMillis();
		switch (logonStep) {
		case 1:
			if (midlet.con.isNet) {
				DataClass.MSG_GR_S_CheckRoomLogon v = new DataClass.MSG_GR_S_CheckRoomLogon();
				v.dwUserID = midlet.gs.login_ID;
				v.szMD5Pass = midlet.bale.md5.toMD5(midlet.gs.login_pass);
				// role is the user logging on; savePass reads it.
				midlet.role.dwUserID = midlet.gs.login_ID;
				midlet.role.rPass = midlet.gs.login_pass;
				midlet.roleLock = false;
				midlet.ERR_ID = -1;
				logonStep = 2;
				logonTime = now;
				midlet.con.SendOneData(midlet.bale.b_MSG_GR_S_CheckRoomLogon(v), 66,
						GameMIDlet.MDM_GR_LOGON, 1, 0);
			} else if (now - logonTime > CONNECT_TIME) {
				logonFail("连接服务器失败");
			}
			break;
		case 2:
			if (midlet.roleLock) {
				if (midlet.ERR_ID == GameMIDlet.ERR_GR_LOGON_SUCCESS) {
					logonStep = 0;
					midlet.isLoginSuccess = true;
					midlet.savePass();
					Img.loadDdzGame();
					midlet.startDdzCanvas();
				} else {
					logonFail(midlet.getErrowInfo(midlet.ERR_ID));
				}
			} else if (now - logonTime > LOGON_TIME) {
				logonFail(midlet.getErrowInfo(GameMIDlet.ERR_GR_ERROR_UNKNOW));
			}
			break;
		}
	}

	/**
	 * Closes the connection (the next try opens a new one) and shows the text on the login
	 * screen.
	 */
	void logonFail(String info) {
		midlet.con.clearNet();
		errInfo = info;
		logonStep = 0;
		changeUI(GameInterface.UI_MAIN_MENU);
	}

	/**
	 * Flips bzw record 4 and the remember box.
	 */
	void changeRemember() {
		isRemember = !isRemember;
		rms.openRecord("bzw");
		rms.setData(isRemember ? "1" : "0", 4);
		rms.close();
		midlet.gameInterface.setToCartoon(4, isRemember ? 6 : 5, 0);
	}

	/**
	 * Asks for the user ID or the password in a dialog on the UI thread; its 确定 keeps the text in
	 * gs. An ID that is not a number leaves the old one.
	 */
	void inputText(final boolean isPass) {
		midlet.runOnUiThread(new Runnable() {
			public void run() {
				final EditText edit = new EditText(midlet);
				edit.setSingleLine(true);
				if (isPass) {
					edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
					if (midlet.gs.login_ID > 0) {
						edit.setText(String.valueOf(midlet.gs.login_ID));
					}
				}
				new AlertDialog.Builder(midlet)
						.setTitle(isPass ? "密码" : "用户名")
						.setView(edit)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String str = edit.getText().toString().trim();
								if (isPass) {
									midlet.gs.login_pass = str;
								} else {
									try {
										midlet.gs.login_ID = Integer.parseInt(str);
									} catch (NumberFormatException e) {
									}
								}
							}
						})
						.setNegativeButton("取消", null)
						.show();
			}
		});
	}

	public void keyPressed(int keyCode) {
		gameKey.keyPressed(gameKey.getGameAction(keyCode));
	}

	public void keyReleased(int keyCode) {
		gameKey.keyReleased(gameKey.getGameAction(keyCode));
	}

	/**
	 * A tap on a soft-key caption acts as that key; any other touch goes to the buttons, which
	 * scale it from view pixels themselves.
	 */
	protected void pointerPressed(int pointX, int pointY) {
		if (!isRunning) {
			return;
		}
		int x = GameUI.reduceAdpat(0, pointX);
		int y = GameUI.reduceAdpat(1, pointY);
		int w = midlet.gameInterface.FONTWIDTH * 2;
		boolean softY = y > SOFT_Y && y < SOFT_Y + midlet.gameInterface.FONTHEIGHT;
		if (softY && x > SOFT_LEFT_X && x < SOFT_LEFT_X + w) {
			gameKey.keyPressed(GameKey.KEYSOFTLEFT);
		} else if (softY && x > SOFT_RIGHT_X && x < SOFT_RIGHT_X + w) {
			gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
		} else {
			midlet.gameInterface.pointerTouchProcess(pointX, pointY);
		}
	}
}
