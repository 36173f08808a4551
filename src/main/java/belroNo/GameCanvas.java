/*
 * Drives a card game on a J2ME-style Canvas running on Android. The constructor wires up the key
 * table, GameLogic, GameAI, TollGate, GameInterface and two sound players, forces the music stream
 * to full volume, loads the sound-on setting and starts a worker thread. That thread repeats
 * keyProcess, logic and postInvalidate at about framePaintInt frames per second, while paint hands
 * the Graphics to GameLogic. During GameAI.STATE_USER_TURN, touches toggle raised cards in the
 * player's hand, and dragMode carries the raise-or-lower choice from pointerPressed through
 * pointerPressedMove until pointerReleased clears it. The volatile isQuit flag, set by gameExit or
 * changeCanvas, stops the loop.
 */
package belroNo;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.AssetsSound;
import javax.microedition.media.MyMediaPlayer;
import javax.microedition.midlet.MIDlet;

import main.midlet.GameMIDlet;

import ixlabex.draw.GameUI;
import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

public class GameCanvas extends Canvas implements Runnable, GameFinal {
	/**
	 * Target frames per second for run. It is static, so changing it alters the pacing of every
	 * canvas. With 15, the frame budget is 1000 / 15 = 66 ms in integer division.
	 */
	public static int framePaintInt = 15;
	public GameKey gameKey; // 游戏按键类
	/**
	 * Owns the hand state that the touch handlers read and write: playerCards[0], cardActivate,
	 * cursorIndex and playState.
	 */
	GameAI gameAI; // AI调度关卡实例
	public GameLogic gameLogic;
	public GameInterface gameInterface;

	public TollGate tollGate;
	private GameMIDlet gameMIDlet;
	private Thread myThread;

	/**
	 * Start time of the current frame in milliseconds, written and read only by run.
	 */
	private long time;// 独立线程记时
	/**
	 * Volatile, so a write from gameExit or changeCanvas on another thread is seen by the run
	 * loop, which then finishes its current pass and stops.
	 */
	private volatile boolean isQuit = false;

	public AssetsSound mediaPlayerMain;
	public MyMediaPlayer mediaPlayerShort;

	/**
	 * upperRowX is the left edge of the upper card row. pointerPressed computes it and
	 * pointerPressedMove reuses it. All three fields are reset to 0 when a drag ends in
	 * pointerReleased.
	 */
	private int upperRowX, intPressedX, intPressedY;
	/**
	 * 1 while a drag raises cards, -1 while it lowers them, 0 when no drag is active.
	 */
	private int dragMode = 0;
	Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	/**
	 * Settings record store. Slot 11 holds the sound flag, "1" meaning on.
	 */
	Big2RMS rms = new Big2RMS();

	public void jumpToWap(String str){
		gameMIDlet.jumpToWap(str);
	}

	/**
	 * Order matters: the logic, UI parts and sound players are all created before gameStart,
	 * because starting the thread lets run call into gameKey and gameLogic at once.
	 */
	public GameCanvas(GameMIDlet m) {
		// 初始化
		this.gameMIDlet = m;
		myThread = new Thread(this);
		// This 17-value table is handed to GameKey as is. keyPressed and keyReleased later map raw
		// key codes through gameKey.getGameAction.
		gameKey = new GameKey(new int[] { // 这里开始对每个实际按键
				0, 0, 0, 0, 0, 0, 0,
				7, 8, 9,
				10, 11, 12,
				13, 14, 15,
				16, });
		gameLogic = new GameLogic(this);
		gameAI = new GameAI(this);
		tollGate = new TollGate(gameAI);
		gameInterface = new GameInterface(this);
		mediaPlayerMain = new AssetsSound("music/bj001.ogg");

		mediaPlayerShort = new MyMediaPlayer();
		
		// The ring stream's current volume is saved in the MIDlet as primalVolume before the music
		// stream is changed.
		m.audioManager = (AudioManager) m.getSystemService(Context.AUDIO_SERVICE);
		m.primalVolume = m.audioManager.getStreamVolume(AudioManager.STREAM_RING);
		// The music stream is set to its maximum, the same on every construction.
		int max = m.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		m.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,max,0);
		// Loads the saved sound flag into MIDlet.isOpenVoice; the return value is not needed here.
		isOpenVoice();
		
		gameStart();
	}
	/**
	 * Only the exact string "1" in slot 11 counts as sound on; any other stored value means off.
	 * The store is closed in both branches before the static MIDlet.isOpenVoice is set and the
	 * same value returned.
	 */
	public boolean isOpenVoice(){
		rms.open();
		String voice = rms.getData(11);
		boolean open;
		if(voice.equals("1")){
			rms.exit();
			MIDlet.isOpenVoice=true;
			open=true;
		}
		else{
			rms.exit();
			MIDlet.isOpenVoice=false;
			open=false;
		}
		return open;
	}
	/**
	 * Flips the stored flag between "1" and "0" and stops both players either way. When a button
	 * exists, it moves button 0's cartoon to (2, 3) when turning sound off or (0, 1) when turning
	 * it on. Opening and closing the store brackets every read and write.
	 */
	public void changeVoice(){
		rms.open();
		Log.v("rms.getData(11)",rms.getData(11)+"");
		if(rms.getData(11).equals("1")){
			rms.addData("0", 11);
			mediaPlayerMain.stop();
			mediaPlayerShort.stop();
			if(gameInterface.gameUI.myButton!=null){
				gameInterface.setToCartoonButton(0, 2, 3, null);
			}
			
			MIDlet.isOpenVoice=false;
		}
		else{
			rms.addData("1", 11);
			mediaPlayerMain.stop();
			mediaPlayerShort.stop();
			MIDlet.isOpenVoice=true;
			if(gameInterface.gameUI.myButton!=null){
				gameInterface.setToCartoonButton(0, 0, 1, null);
			}
		}
		rms.exit();
	}
	@Override
	public void paint(Graphics g) {
		// The font is set before GameLogic draws, so text drawn there starts with the medium
		// system font.
		g.setFont(font);
		gameLogic.graphicsProcess(g);
		
	}

	public void paintGameInerface(Graphics g) {
		gameInterface.paintGameInerface(g);
	}

	// --接收了动作按键（GameKey.S_FIRE..RIGHT)
	public void interfaceKeyProcess(int key) {
		gameInterface.interfaceKeyProcess(key); // 采用小状态分发处理
	}

	public void setGameInterface(byte s) {
		gameInterface.setGameInterface(s);
	}

	public boolean isMuButtonActivate() {
		if (gameInterface != null && gameInterface.gameUI != null) {
			return gameInterface.gameUI.isMyButtonActivate();
		} else {
			return false;
		}
	}

	/**
	 * Returns an empty string when any link from gameInterface down to the button is null.
	 */
	public String getInterfaceOrder() {
		if (gameInterface != null && gameInterface.gameUI != null && gameInterface.gameUI.myButton != null) {
			return gameInterface.gameUI.myButton.getButtonOrder();
		} else {
			return "";
		}
	}

	public void clearInterfaceOrder() {
		if (gameInterface != null && gameInterface.gameUI != null && gameInterface.gameUI.myButton != null) {
			gameInterface.gameUI.myButton.clearButtonOrder();
		}
	}

	/**
	 * Unlike the neighbouring accessors, this has no null check, so gameInterface.gameUI must
	 * already exist.
	 */
	public boolean isUIActivate() {
		return gameInterface.gameUI.isUIActivate();
	}

	public void setInterfaceLabelContent(int index, String content) {// index
		// 指的preLabelString的 行号
		if (gameInterface != null && gameInterface.gameUI != null && gameInterface.gameUI.myLabel != null) {
			gameInterface.gameUI.myLabel.setContentString(index, content);
		}
	}

	public void setInterfaceIndexMLabelContent(int index, String content) {
		if (gameInterface != null && gameInterface.gameUI != null && gameInterface.gameUI.indexMyLabel != null) {
			gameInterface.gameUI.indexMyLabel.setContentString(index, content);
		}
	}

	public void setInterfaceButtonContent(int index, String content) {
		if (gameInterface != null && gameInterface.gameUI != null && gameInterface.gameUI.myButton != null) {
			gameInterface.gameUI.myButton.setContentString(index, content);
		}
	}

	@Override
	public void run() {
		// One pass per frame: input, then state update, then a repaint request made from this
		// non-UI thread through postInvalidate.
		while (!isQuit) {
			try {
				time = System.currentTimeMillis();
				keyProcess();
				logic();
				this.postInvalidate();
				// Sleeps for what remains of the frame budget. Example: with a 66 ms budget and 20
				// ms of work, it sleeps 46 ms; if the work took 80 ms, max clamps -14 to 0 and the
				// next frame starts at once.
				Thread.sleep(Math.max(0, (1000 / framePaintInt) - (System.currentTimeMillis() - time)));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Advances key state first, so runProcess works with this frame's keys.
	 */
	public void logic() {
		gameKey.run_Key();
		gameLogic.runProcess();
	}

	public void keyProcess() {
		gameLogic.keyProcess();
	}

	/**
	 * Thread.start throws IllegalThreadStateException on a second call, so this must run once per
	 * canvas; the constructor makes that call.
	 */
	public void gameStart() {
		myThread.start();
		gameLogic.changeGameState(GAME_START);
	}

	@Override
	public void keyPressed(int keyCode) {
		gameKey.keyPressed(gameKey.getGameAction(keyCode));
	}

	@Override
	public void keyReleased(int keyCode) {
		gameKey.keyReleased(gameKey.getGameAction(keyCode));
	}

	/**
	 * Drag selection. dragMode holds the mode set by the card hit in pointerPressed: 1 raises
	 * cards, -1 lowers them, 0 means the press missed every card, so dragging does nothing. A card
	 * only changes if it is in the opposite state, so dragging back over a card does not undo it.
	 */
	@Override
	public void pointerPressedMove(int x, int y) {
		if (dragMode == 0) {
			return;
		} else {
			// Coordinates go through reduceAdpat before being compared with the layout constants,
			// the same as in pointerPressed.
			x = GameUI.reduceAdpat(0, x);
			y = GameUI.reduceAdpat(1, y);

			// The first maxPai cards form the upper row starting at upperRowX. Later cards form a
			// second row starting at PLAYER_CARD_STARTX, one CARD_HEIGHT_BETWEEN lower.
			for (int i = 0; i < gameAI.playerCards[0].size(); i++) {
				if (i < gameAI.gamePaintSolnoVik.maxPai) {
					if (i == gameAI.playerCards[0].size() - 1) {// 如果最后1张牌则，特殊
						// The row's last card is not overlapped, so its hit width is
						// newCardSpriteWidth rather than the CARD_WIDTH_BETWEEN step used for the
						// other cards.
						if (x > i * CARD_WIDTH_BETWEEN + upperRowX && x < (upperRowX + i * CARD_WIDTH_BETWEEN + gameAI.newCardSpriteWidth) && y > PLAYER_CARD_STARTY + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE && dragMode == -1) {
								gameAI.cardActivate[i] = 0;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0 && dragMode == 1) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}

					} else {
						// Card i is hit for x strictly between upperRowX + 21i and upperRowX +
						// 21(i + 1). Its y band is CARD_HEIGHT_BETWEEN tall from
						// PLAYER_CARD_STARTY plus the card's offset, so a raised card's band sits
						// 10 higher.
						if (x > i * CARD_WIDTH_BETWEEN + upperRowX && x < (upperRowX + (i + 1) * CARD_WIDTH_BETWEEN) && y > PLAYER_CARD_STARTY + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {

							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE && dragMode == -1) {
								gameAI.cardActivate[i] = 0;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0 && dragMode == 1) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}
					}
				} else {
					// Second-row cards are counted from maxPai, and their y band sits
					// CARD_HEIGHT_BETWEEN below the upper row.
					if (i == gameAI.playerCards[0].size() - 1) {// 如果最后1张牌
						if(x > (i - gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN + PLAYER_CARD_STARTX
								&& x < (i-gameAI.gamePaintSolnoVik.maxPai +PLAYER_CARD_STARTX + gameAI.newCardSpriteWidth
										* CARD_WIDTH_BETWEEN)
								&& y > PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i]
								&& y < PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE && dragMode == -1) {
								gameAI.cardActivate[i] = 0;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0 && dragMode == 1) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}
					} else {
						if (x > (i - gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN
								+ PLAYER_CARD_STARTX
								&& x < (i+1-gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN
										+ PLAYER_CARD_STARTX && y > PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {

							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE && dragMode == -1) {
								gameAI.cardActivate[i] = 0;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0 && dragMode == 1) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}
					}
				}
			}
		}
	}

	@Override
	public void pointerReleased(int x, int y) {
		// Ends any drag, so later moves are ignored until a press lands on a card.
		if (dragMode != 0) {
			dragMode = 0;
			intPressedX = 0;
			intPressedY = 0;
			upperRowX = 0;
		}

		x = GameUI.reduceAdpat(0, x);
		y = GameUI.reduceAdpat(1, y);
		// In STATE_USER_TURN, a release inside the 100x100 box at screen centre, while at least one
		// card is raised, is sent as key -6.
		if (gameAI != null && gameAI.playState == GameAI.STATE_USER_TURN) {
			// The loop only asks whether any card is raised. For the first raised card found
			// inside the box, the key is sent once and the loop stops.
			for (int i = 0; i < gameAI.cardActivate.length; i++) {
				if (x > (MIDlet.WIDTH >> 1) - 50 && x < (MIDlet.WIDTH >> 1) + 50
						&& y > (MIDlet.HEIGHT >> 1) - 50 && y < (MIDlet.HEIGHT >> 1) + 50 && gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
					gameKey.keyPressed(GameKey.KEYSOFTLEFT);
					break;
				}
			}
		}

	}

	@Override
	public void pointerPressed(int pointerX, int pointerY) {

		int x = GameUI.reduceAdpat(0, pointerX);
		int y = GameUI.reduceAdpat(1, pointerY);
		// The interface gets the raw pointer coordinates, while the card hit tests below use the
		// reduced ones.
		gameInterface.pointerTouchProcess(pointerX, pointerY);
		// Outside the user's turn, only the interface handler runs and dragMode is left unchanged.
		if (gameAI != null && gameAI.playState == GameAI.STATE_USER_TURN) {
			intPressedX = x;
			intPressedY = y;
			// upperRowCount is the number of cards in the upper row, capped at maxPai.
			int upperRowCount = gameAI.playerCards[0].size() > gameAI.gamePaintSolnoVik.maxPai ? gameAI.gamePaintSolnoVik.maxPai
					: gameAI.playerCards[0].size();
			// Worked example: 17 cards with maxPai of at least 17 gives (20 - 17) * 10 + 10 = 40.
			// Each card fewer moves the row 10 to the right.
			upperRowX = (20 - upperRowCount) * 10 + PLAYER_CARD_STARTX;

			// The press toggles the card under it and sets dragMode to match: lowering a raised
			// card starts a -1 drag, raising a resting card starts a 1 drag. Example with
			// upperRowX 40: card 2 (not last) is hit for x from 83 to 102, and y from 246 to 314
			// when resting or 236 to 304 when raised.
			for (int i = 0; i < gameAI.playerCards[0].size(); i++) {
				if (i < gameAI.gamePaintSolnoVik.maxPai) {
					if (i == gameAI.playerCards[0].size() - 1) {// 如果最后1张牌则，特殊
						if (x > i * CARD_WIDTH_BETWEEN + upperRowX && x < (upperRowX + i * CARD_WIDTH_BETWEEN + gameAI.newCardSpriteWidth) && y > PLAYER_CARD_STARTY + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
								gameAI.cardActivate[i] = 0;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
								dragMode = -1;
							} else if (gameAI.cardActivate[i] == 0) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								dragMode = 1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}

							gameAI.cursorIndex = i;
						}
					} else {
						if (x > i * CARD_WIDTH_BETWEEN + upperRowX && x < (upperRowX + (i + 1) * CARD_WIDTH_BETWEEN) && y > PLAYER_CARD_STARTY + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
								gameAI.cardActivate[i] = 0;
								dragMode = -1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								dragMode = 1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}
					}
				} else {
					if (i == gameAI.playerCards[0].size() - 1) {// 如果最后1张牌
						if (x > (i - gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN
								+ PLAYER_CARD_STARTX
								&& x <( i -gameAI.gamePaintSolnoVik.maxPai+ PLAYER_CARD_STARTX + gameAI.newCardSpriteWidth
										* CARD_WIDTH_BETWEEN)
								&& y > PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i]
								&& y < PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
								gameAI.cardActivate[i] = 0;
								dragMode = -1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								dragMode = 1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}
							gameAI.cursorIndex = i;
						}
					} else {
						// Second-row card j = i - maxPai is hit for x strictly between
						// PLAYER_CARD_STARTX + 21j and PLAYER_CARD_STARTX + 21(j + 1), and, when
						// resting, for y strictly between 315 and 385.
						if (x >(i - gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN
								+ PLAYER_CARD_STARTX
								&& x < (i +1 - gameAI.gamePaintSolnoVik.maxPai) * CARD_WIDTH_BETWEEN
										+ PLAYER_CARD_STARTX && y > PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] && y < PLAYER_CARD_STARTY + CARD_HEIGHT_BETWEEN + gameAI.cardActivate[i] + CARD_HEIGHT_BETWEEN) {
							if (gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
								gameAI.cardActivate[i] = 0;
								dragMode = -1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							} else if (gameAI.cardActivate[i] == 0) {
								gameAI.cardActivate[i] = CARD_MOVE_ACTIVATE;
								dragMode = 1;
								mediaPlayerShort.stop();
								mediaPlayerShort.setDataSource("music/chouchupai001.ogg");
								mediaPlayerShort.play();
							}

							gameAI.cursorIndex = i;
						}
					}
				}
			}
			// Checked after the toggles, so a press in the 100x100 centre box while any card is
			// raised also sends GameKey.KEYSOFTLEFT, the same key pointerReleased sends.
			for (int i = 0; i < gameAI.cardActivate.length; i++) {
				if (x > (MIDlet.WIDTH >> 1) - 50 && x < (MIDlet.WIDTH >> 1) + 50
						&& y > (MIDlet.HEIGHT >> 1) - 50 && y < (MIDlet.HEIGHT >> 1) + 50 && gameAI.cardActivate[i] == CARD_MOVE_ACTIVATE) {
					gameKey.keyPressed(GameKey.KEYSOFTLEFT);
					return;
				}
			}

		}

	}

	public void pointerRealesed(int x, int y) {

	}

	public int getGPSPage() {
		return gameInterface.getGPSPage();
	}

	public int getGPSMaxPage() {
		return gameInterface.getGPSMaxPage();
	}

	public void setGPSPage(int index) {
		gameInterface.setGPSPage(index);
	}

	public MyLabel getMyLabel() {
		return gameInterface.getMyLabel();
	}

	public MyLabel getIndexMyLabel() {

		return gameInterface.getIndexMyLabel();
	}

	public void setMyLabel(MyLabel my) {
		gameInterface.setMyLabel(my);
	}

	public void setIndexMyLabel(MyLabel my) {
		gameInterface.setIndexMyLabel(my);
	}

	/****
	 * 退出游戏
	 */

	public void gameExit() {
		// Set before midletExit, so the run loop stops after its current pass.
		isQuit = true;
		gameMIDlet.midletExit();

	}

	public void setToCartoon(int index, int type, int move) {
		gameInterface.setToCartoon(index, type, move);
	}

	public int getToCartoon(int index, int type) {
		return gameInterface.getToCartoon(index, type);
	}

	public void paintCartoon(int move) {
		gameInterface.cartoon(move);
	}

	public boolean getTurnround() {

		// Returns false when indexOutMyLabel is missing; otherwise returns that label's turn-round
		// flag.
		return gameInterface.gameUI.indexOutMyLabel != null ? gameInterface.gameUI.indexOutMyLabel.getTurnround() : false;
	}

	/***
	 * 单页按钮数
	 */
	public int getButtonCount() {
		// Returns 0 when gameInterface is null.
		return gameInterface != null ? gameInterface.getButtonCount() : 0;
	}

	public void changeButtonCount(int x) {
		if (gameInterface != null)
			gameInterface.changeButtonCount(x);

	}

	public void setToCartoonButton(int index, int moveX, int moveY, String order) {
		gameInterface.setToCartoonButton(index, moveX, moveY, order);
	}
	
	public void changeCanvas(){
		// Stops this canvas's run loop before handing over to the MIDlet's creatGCanvas.
		isQuit=true;
		
		gameMIDlet.creatGCanvas();
	}

}
