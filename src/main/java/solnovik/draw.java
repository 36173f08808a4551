/*
 * Draws every screen of a three-seat card game table onto a Graphics context, with one public
 * method per game state: waiting for players to agree, dealing, waiting on the call for the back
 * cards, playing, and waiting for the next round. All five state methods start with drawFrame,
 * which paints the background, the top strip, the other players' info and the local hand, and then
 * layer the state-specific pieces on top. Game state is read from midlet.ddzc, midlet.roleM and
 * midlet.role, and seat numbers are mapped through midlet.cgd.ViewStation to view slots 0 (right),
 * 1 (local player) and 2 (left), which also index the per-seat arrays. Animations advance static
 * frame counters once per draw call, so their speed follows the repaint rate and the counters are
 * shared by every instance.
 */
package solnovik;

import javax.microedition.lcdui.Graphics;

import main.midlet.GameMIDlet;

import mainroom.DTools;
import mainroom.GCanvas;
import mainroom.Img;
import mainroom.UserInfoStruct;

/**
 * Stateless apart from the MIDlet reference and the hand origin recorded by drawRoleCard; the
 * frame counters below are static.
 */
public class draw {
	/**
	 * 出牌控件后显示的昵称
	 */
	public final static int SHOW_NICKNAME_W = DTools.f_small_dw*6;

	/**
	 * Width limit, five small-font character widths, that interceptNickName cuts names down to;
	 * SHOW_NICKNAME_W (six widths) is reserved for the name when drawRoleInfo spaces its labels.
	 */
	public static final int SHOW_NICKNAME_W2 = DTools.f_small_dw*5;

	public final static int SHOW_NICKNAME_H = 20;
	/**
	 * 设置闪烁帧数
	 */

	public static int frame_bomb = 0;

	/**
	 * Frames elapsed in the timeout message; drawDialogCue raises the text one pixel per frame, up
	 * to 50 frames.
	 */
	public static int frame_dialogCue = 0;

	/**
	 * Cycles 1..40 inside drawLower_barCue: the cue is visible on 1..20 and hidden on 21..39, and
	 * the counter resets at 40, giving a blink period of 40 calls.
	 */
	public static int frame_lowerCue = 0;

	/**
	 * Left edge of the local hand, rewritten by drawRoleCard on every draw.
	 */
	public int startX;

	/**
	 * Top of the unraised local hand, rewritten by drawRoleCard; selected cards are drawn
	 * cardFaceJumpH above it.
	 */
	public int startY;

	public draw(GameMIDlet _midlet) {
		midlet = _midlet;
	}

	/**
	 * Source of all game state read while drawing; set once by the constructor.
	 */
	GameMIDlet midlet;

	/**
	 * 绘画超时提示
	 */
	public void drawDialogCue(Graphics g) {
		// Only shown once the timeout count in overTime[1] is positive; the count is embedded in
		// the message.
		if (midlet.ddzc.overTime[1] > 0) {
			/** 超时提示 */
			String strCue = "您已经超时" + (midlet.ddzc.overTime[1]) + "次，超时3次将自动托管";
			int startX, startY;
			// Centers the text when it fits and otherwise pins it to x = 0, so a long message
			// never starts off-screen.
			if (GCanvas.screenWidth > DTools.f_small.stringWidth(strCue)) {
				startX = (GCanvas.screenWidth - DTools.f_small.stringWidth(strCue)) >> 1;
			} else {
				startX = 0;
			}
			// Vertical center of a two-line block of the small font.
			startY = (GCanvas.screenHeight - (DTools.f_small_h * 2)) >> 1;
			/** 提示最多上移50帧 */
			if (frame_dialogCue <= 50) {
				/** 显示效果 */
				startY = startY - frame_dialogCue;
				/** 画提示 */
				DTools.paintRealText(g, strCue, startX, startY,
						GCanvas.screenWidth, GCanvas.screenHeight, 0, 4);
			} else {
				// After 50 frames the flag is cleared, which stops draw_GS_PLAY_GAME_Canvas from
				// calling this method, and the counter restarts.
				midlet.ddzc.isOverTimeCue = false;
				frame_dialogCue = 0;
			}
			// Advances on every call, including the call that resets, so the rise is frame 0 at
			// the center up to 50 px above it.
			frame_dialogCue ++ ;
		}
	}

	/**
	 * 下发面板提示
	 */
	public void drawLower_barCue(Graphics g) {
		/**
		 * 提示图片的参数
		 */
		int cueW = Img.lower_bar_cue.getWidth();
		int cueH = Img.lower_bar_cue.getHeight();
		int barH = Img.lower_bar.getHeight();
		int startX = (GCanvas.screenWidth - cueW) >> 1;
		// Centers the cue vertically inside the lower bar that sits at the bottom edge of the
		// screen.
		int startY = GCanvas.screenHeight - barH + ((barH - cueH) >> 1);
		/**
		 * 下发面板提示显示帧数
		 */
		frame_lowerCue++;
		// Visible for the first 20 increments of each 40-call cycle; between 21 and 39 nothing is
		// drawn.
		if (frame_lowerCue <= 20) {
			/** 下发提示 */
			DTools.drawClip(g, Img.lower_bar_cue, startX, startY, cueW, cueH, 0,
					Graphics.LEFT | Graphics.TOP);

		} else if (frame_lowerCue >= 40) {
			frame_lowerCue = 0;
		}
	}

	/**
	 * Returns the name unchanged if its trimmed width fits SHOW_NICKNAME_W2; otherwise builds a
	 * prefix one character at a time while the prefix plus the next character still fits, then
	 * trims it. With each character one f_small_dw wide, for example, five characters are kept.
	 */
	public String interceptNickName(String _nickName) {
		if (DTools.f_small.stringWidth(_nickName.trim()) > SHOW_NICKNAME_W2) {
			String result = "";
			char[] tmp = _nickName.toCharArray();
			int i = 0;
			while (DTools.f_small.stringWidth(result)
					+ DTools.f_small.stringWidth(String.valueOf(tmp[i])) <= SHOW_NICKNAME_W2) {
				result = result + tmp[i];
				i++;
			}
			return result.trim();
		} else {
			return _nickName;
		}
	}

	/**
	 * Accepts logo IDs 0..5 and maps anything else to 0; for example 7 or -1 both give 0.
	 */
	public int getActorIndex(int bLogoID) {
		return (bLogoID >= 0 && bLogoID <= 5) ? bLogoID : 0;
	}

	/**
	 * 画"叫分" 和 "不叫" 等
	 * 
	 * @param g
	 *            Graphics
	 * @param type
	 *            int =====================================================
	 *            图片word_01在Img中已定义，只要直接调用即可 ON,TOW,THREE,= 0,1,2
	 *            ,... NO_CALL = 3; = 在对应位置显示图片 PASS = 4; READY = 5;
	 *            ERROW_CARD = 6; ======================================================
	 */
	public final static int SCORE_1 = 0;

	/**
	 * SCORE_1..ERROW_CARD are cell indexes into the seven-cell word_01 strip; draw_word_01
	 * multiplies them by the cell width.
	 */
	public final static int SCORE_2 = 1;

	public final static int SCORE_3 = 2;

	public final static int NO_CALL = 3;

	public final static int PASS = 4;

	public final static int READY = 5;

	/**
	 * Has the same value as READY, so it selects the same image cell.
	 */
	public final static int CHINESE_WORD = 5;

	public final static int ERROW_CARD = 6;

	/**
	 * Cuts one of seven equal-width cells out of word_01, with the source x = type * cell width.
	 * For a 210 px strip each cell is 30 px, so PASS (4) reads from x = 120. Any other type draws
	 * nothing.
	 */
	public void draw_word_01(Graphics g, int type, int x, int y) {
		int num_word_01 = 7;
		int word_01W = Img.word_01.getWidth() / num_word_01;
		int word_01H = Img.word_01.getHeight();
		switch (type) {
		case SCORE_1:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 0, Graphics.LEFT | Graphics.TOP);
			break;
		case SCORE_2:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 1, Graphics.LEFT | Graphics.TOP);
			break;
		case SCORE_3:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 2, Graphics.LEFT | Graphics.TOP);
			break;
		case NO_CALL:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 3, Graphics.LEFT | Graphics.TOP);
			break;
		case PASS:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 4, Graphics.LEFT | Graphics.TOP);
			break;
		case READY:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 5, Graphics.LEFT | Graphics.TOP);
			break;
		case ERROW_CARD:
			DTools.drawClip(g, Img.word_01, x, y, word_01W, word_01H, word_01W
					* 6, Graphics.LEFT | Graphics.TOP);
			break;

		default:
			break;
		}
	}

	/**
	 * 画出几分
	 * 
	 * @param g
	 *            Graphics
	 * @param score
	 *            int =========================================================
	 *            0 表示不叫, 1 表示一分, 2 表示两分, 3 表示三分
	 *            =========================================================
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	public void draw_score(Graphics g, int score, int x, int y) {
		// Maps a call value to a word cell: 0 to NO_CALL and 1..3 to SCORE_1..SCORE_3; other
		// values draw nothing.
		switch (score) {
		case 0:
			draw_word_01(g, NO_CALL, x, y);

			break;
		case 1:
			draw_word_01(g, SCORE_1, x, y);

			break;
		case 2:
			draw_word_01(g, SCORE_2, x, y);

			break;
		case 3:
			draw_word_01(g, SCORE_3, x, y);
			break;
		default:
			break;
		}
	}

	/**
	 * 画出未选中的状态牌
	 * 
	 * @param g
	 *            Graphics
	 * @param iCard
	 *            byte
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param i
	 *            int
	 * @param spaceW
	 *            int
	 */
	public void drawCardFace(Graphics g, byte iCard, int x, int y, int i,
			int spaceW) {
		// Finds the card's cell in the card sheet from logic.getImgIndexX/Y scaled by the face
		// size, and shifts card i right by i*spaceW, so cards overlap whenever spaceW is smaller
		// than cardFaceW.
		DTools.drawClipXY(g, Img.card, x + i * spaceW, y, logic.cardFaceW, logic.cardFaceH,
				logic.getImgIndexX(iCard) * logic.cardFaceW,
				logic.getImgIndexY(iCard) * logic.cardFaceH, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * 画出未选中的状态牌，超出宽度的牌换到下一行
	 * 
	 * @param g
	 *            Graphics
	 * @param iCard
	 *            byte
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param i
	 *            int
	 * @param spaceW
	 *            int
	 * @param width
	 *            int
	 */
	public void drawCardFace(Graphics g, byte iCard, int x, int y, int i,
			int spaceW, int width) {
		// Number of cards fitting on the first row: one full face plus one cardFaceSpaceW step for
		// each further card. For width 120, cardFaceW 30 and step 10, that is (90/10)+1 = 10, so
		// card 10 becomes the first card of row two.
		int showCardNum = ((width - logic.cardFaceW) / logic.cardFaceSpaceW) + 1;
		if (i < showCardNum) {
			DTools.drawClipXY(g, Img.card, x + i * spaceW, y, logic.cardFaceW, logic.cardFaceH,
					logic.getImgIndexX(iCard) * logic.cardFaceW, logic.getImgIndexY(iCard)
							* logic.cardFaceH, Graphics.LEFT | Graphics.TOP);
		} else {
			// Second-row cards restart at x and move down by logic.row1_row2H.
			DTools.drawClipXY(g, Img.card, x + (i - showCardNum) * spaceW,
					y + logic.row1_row2H, logic.cardFaceW, logic.cardFaceH,
					logic.getImgIndexX(iCard) * logic.cardFaceW, logic
							.getImgIndexY(iCard) * logic.cardFaceH, Graphics.LEFT
							| Graphics.TOP);
		}
	}

	/**
	 * 画牌背面
	 * 
	 * @param g
	 *            Graphics
	 * @param x
	 *            int
	 * @param y
	 *            int
	 * @param i
	 *            int
	 */
	public void drawCardBack(Graphics g, int x, int y, int i) {
		// Every back uses the same fixed source rectangle in the card sheet and steps by
		// logic.cardBackSpaceW.
		DTools.drawClipXY(g, Img.card, x + i * logic.cardBackSpaceW, y, logic.cardBackW,
				logic.cardBackH, 54, 144, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * 画三角
	 * 
	 * @param g
	 *            Graphics
	 * @param x
	 *            int
	 * @param y
	 *            int
	 */
	public void draw_pt(Graphics g, int x, int y) {
		int ptW = Img.pt.getWidth();
		int ptH = Img.pt.getHeight();
		// The pointer is only drawn while the local player still holds cards.
		if (midlet.ddzc.m_iMeCardCount > 0) {
			DTools.drawClip(g, Img.pt, x, y, ptW, ptH, 0,
					Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * 画出炸弹闪烁
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawBombFlash(Graphics g) {
		/**
		 * 炸弹的长，宽
		 */
		int num_bomb = 6;
		// The bomb sheet holds six equal cells laid out horizontally.
		int bombW = Img.bomb.getWidth() / num_bomb;
		int bombH = Img.bomb.getHeight();
		/**
		 * 炸弹闪烁的位置
		 */
		int startX_bomb = (GCanvas.screenWidth - bombW) >> 1;
		int bankH = 25;
		// Frames 0 to 5 are drawn, each 25 px lower and taking the frame_bomb-th cell of the
		// sheet. After that the flash clears isShowBomb and the counter restarts.
		if (frame_bomb < num_bomb) {
			DTools.drawClip(g, Img.bomb, startX_bomb, (frame_bomb * bankH),
					bombW, bombH, (frame_bomb * bombW), Graphics.LEFT
							| Graphics.TOP);
		} else {
			midlet.ddzc.isShowBomb = false;
			frame_bomb = 0;
		}
		frame_bomb++;
	}

	/**
	 * 显示三张牌背面
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawThreeCardBack(Graphics g) {
		// Once the back cards have been counted they are drawn face up by drawBgUp, so the backs
		// are skipped.
		if (midlet.ddzc.m_iBackCount > 0) {
			return;
		}
		/**
		 * 背景图片长，宽
		 */
		int bg01W = Img.bg01.getWidth();
		int bg01H = Img.bg01.getHeight();
		/**
		 * 右边牌，起始位置
		 */
		int halfScreenW = GCanvas.screenWidth >> 1;
		// Center of the right half shifted 40 px left; drawBgUp uses the same formula, so the
		// face-up back cards land where these backs were.
		int startXR = ((halfScreenW - bg01W) >> 1) + halfScreenW - 40;
		int startYR = -5;
		// Three backs, centered in the bg01 box using fixed 54 by 36 extents.
		for (int i = 0; i < 3; i++) {
			/** 画出三张牌 */
			drawCardBack(g, ((bg01W - 54) >> 1) + startXR, (((bg01H - 36) >> 1))
					+ startYR, i);
		}
	}

	/**
	 * 画出叫分选择
	 * 
	 * @param g
	 *            Graphics
	 * @param CallScore
	 *            int 叫分=====================================================
	 */
	public void drawCallScore(Graphics g, int CallScore) {
		// The select strip holds ten label cells; cells 0..3 label the four call options here.
		int num_select = 10;
		/**
		 * 上边选择3宽，与select的num_select要区别
		 */
		int num_bar01 = 3;
		// bar01 holds three button states: cell 0 is plain, cell 1 (offset bar01W) is the cursor
		// highlight, and cell 2 marks options below the current CallScore.
		int bar01W = Img.bar01.getWidth() / num_bar01;
		int bar01H = Img.bar01.getHeight();
		/**
		 * 四个选项之间的间隔
		 */
		int blankW = ((GCanvas.screenWidth - (bar01W * 4)) / 5);
		int startX = blankW;
		/**
		 * 加上出牌间隔
		 */
		int startY = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- Img.actor.getHeight() - 36-10-Img.bar01.getHeight();

		int selectW = (Img.select.getWidth()) / num_select;
		int selectH = Img.select.getHeight();
		/**
		 * 选择图片
		 */
		switch (CallScore) {
		// With a current call of 1, option 0 uses state cell 2 and the rest are plain; case 2
		// marks options 0 and 1 the same way.
		case 1:
			for (int i = 0; i < 4; i++) {
				if (i < 1) {
					DTools.drawClip(g, Img.bar01,
							startX + (bar01W + blankW) * i, startY, bar01W,
							bar01H, bar01W * 2, Graphics.LEFT | Graphics.TOP);
				} else {
					DTools.drawClip(g, Img.bar01,
							startX + (bar01W + blankW) * i, startY, bar01W,
							bar01H, 0, Graphics.LEFT | Graphics.TOP);
				}

				// Subtraction binds tighter than >>, so this is (bar01W - selectW) >> 1 and
				// centers the label on its button.
				DTools.drawClip(g, Img.select,
						(startX + (bar01W + blankW) * i)
								+ (bar01W - selectW >> 1),
						startY + ((bar01H - selectH) >> 1), selectW, selectH, i
								* selectW, Graphics.LEFT | Graphics.TOP);
			}
			break;
		case 2:
			for (int i = 0; i < 4; i++) {
				if (i < 2) {
					DTools.drawClip(g, Img.bar01,
							startX + (bar01W + blankW) * i, startY, bar01W,
							bar01H, bar01W * 2, Graphics.LEFT | Graphics.TOP);
				} else {
					DTools.drawClip(g, Img.bar01,
							startX + (bar01W + blankW) * i, startY, bar01W,
							bar01H, 0, Graphics.LEFT | Graphics.TOP);
				}

				DTools.drawClip(g, Img.select,
						(startX + (bar01W + blankW) * i)
								+ (bar01W - selectW >> 1),
						startY + ((bar01H - selectH) >> 1), selectW, selectH, i
								* selectW, Graphics.LEFT | Graphics.TOP);
			}
			break;
		case 3:
			// For 3 no buttons are drawn here, but the cursor button below is still drawn.
			break;
		default:
			for (int i = 0; i < 4; i++) {
				DTools
						.drawClip(g, Img.bar01, startX + (bar01W + blankW) * i,
								startY, bar01W, bar01H, 0, Graphics.LEFT
										| Graphics.TOP);

				DTools.drawClip(g, Img.select,
						(startX + (bar01W + blankW) * i)
								+ (bar01W - selectW >> 1),
						startY + ((bar01H - selectH) >> 1), selectW, selectH, i
								* selectW, Graphics.LEFT | Graphics.TOP);
			}
			break;
		}
		/**
		 * 显示当前选中的分数
		 */
		DTools.drawClip(g, Img.bar01, startX + (bar01W + blankW)
				* ddzCanvas.index_GS_FLAG_CALL_SCORE, startY, bar01W, bar01H,
				bar01W, Graphics.LEFT | Graphics.TOP);

		// The cursor from ddzCanvas.index_GS_FLAG_CALL_SCORE is drawn last, as a highlighted
		// button with its label, over whatever the switch drew.
		DTools.drawClip(g, Img.select, (startX + (bar01W + blankW)
				* ddzCanvas.index_GS_FLAG_CALL_SCORE)
				+ (bar01W - selectW >> 1), startY + ((bar01H - selectH) >> 1),
				selectW, selectH, ddzCanvas.index_GS_FLAG_CALL_SCORE * selectW,
				Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * 画出时钟、剩余时间和指向当前操作者的箭头
	 * 
	 * @param g
	 *            Graphics
	 * @param _timer
	 *            GTimerClass Timer.
	 */
	public void draw_Clock_Time(Graphics g, GTimerClass _timer) {
		/**判断计时器是否在工作*/
		if (_timer.getICount() > 0 && midlet.ddzc.timerLock) {
			/**
			 * 头像与时钟的距离
			 */
			int blankWH = 0;
			// Timer digits come from a ten-cell strip in nos.
			int num_nos = 10;
			int numW = Img.nos.getWidth() / num_nos;
			int numH = Img.nos.getHeight();

			int clockW = Img.clock.getWidth();
			int clockH = Img.clock.getHeight();
			/** 箭头的边角 */
			int arrow = Img.arrow.getHeight();
			/** 时钟的起始位置在居中位置 */
			int startX_clock = (GCanvas.screenWidth - clockW) >> 1;
			int startY_clock = Img.bg01.getHeight() + 5;
			// Centers the digit string in the clock: for a count of 15 (two digits), 8 px digits
			// and a 40 px clock, the offset is (40-16)>>1 = 12.
			int startX_time = startX_clock
					+ ((clockW - (DTools.numToLength(_timer.getICount()) * numW)) >> 1);

			int startY_time = startY_clock + ((clockH - numH) >> 1);
			/** 箭头的起始位置 */
			int startX_arrow = (GCanvas.screenWidth - arrow) >> 1;
			int startY_arrow = startY_clock + ((clockH - arrow) >> 1);
			/**
			 * 画出时钟的框
			 */
			DTools.drawClip(g, Img.clock, startX_clock, startY_clock, clockW,
					clockH, 0, Graphics.LEFT | Graphics.TOP);

			DTools.draw_nos(g, _timer.getICount(), startX_time, startY_time);
			/** 判断 出牌的位置 */
			byte desk = midlet.cgd.ViewStation(_timer.getBDeskStation());
			switch (desk) {
			case 0:
				DTools.draw_arrow(g, startX_clock + clockW + blankWH,
						startY_arrow, DTools.RIGHT);
				break;
			case 1:
				DTools.draw_arrow(g, startX_arrow, startY_clock + clockH
						+ blankWH, DTools.DOWN);
				break;
			case 2:
				DTools.draw_arrow(g, startX_clock - arrow - blankWH,
						startY_arrow, DTools.LEFT);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 画出叫分和抢地主位置的分数
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawCallScoreDialog(Graphics g) {
		/**
		 * 图片word_01在Img中已定义，只要直接调用即可。
		 */
		int num_word_01 = 7;
		int word_01W = Img.word_01.getWidth() / num_word_01;
		/**
		 * 对话框图片的起始位置
		 */
		int startX_role = (GCanvas.screenWidth - word_01W) >> 1;
		// Centers the word inside a 36 px band placed above the rows used by drawCallScore.
		int startY_role = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- Img.actor.getHeight() - 36 - 10 - 36 + ((36 - Img.word_01.getHeight()) >> 1);
		int startX_left = 0;
		// Same height as the opponents' played cards in drawDeskCardAndPass, just below their
		// avatars.
		int startY_lr = Img.bg01.getHeight() + 5 + Img.actor.getHeight()
				+ 20;
		int startX_right = GCanvas.screenWidth - word_01W;

		// 画各个位置叫分
		byte desk = midlet.cgd.ViewStation(midlet.m_css_r.bDeskStation);
		int score = midlet.m_css_r.iValue;
		switch (desk) {
		case 0:
			// 非本client
			draw_score(g, score, startX_right, startY_lr);
			break;
		case 1:
			draw_score(g, score, startX_role, startY_role);
			// 本client
			break;
		case 2:
			// 非本client
			draw_score(g, score, startX_left, startY_lr);
			break;
		}
	}

	/**
	 * 显示托管的图片
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawTuoguan(Graphics g) {
		/**
		 * 图片的宽高
		 */
		int tuoguanW = Img.tuoguan.getWidth();
		int tuoguanH = Img.tuoguan.getHeight();
		int actorWH = Img.actor.getHeight();
		/**
		 * 图片的起始位置
		 */
		int startX_role = (actorWH - tuoguanW) >> 1;
		int startY_role = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- actorWH + ((actorWH - tuoguanH) >> 1);
		int startX_right = GCanvas.screenWidth - actorWH + ((actorWH - tuoguanW) >> 1);
		int startY_rl = Img.bg01.getHeight() + 5 + ((actorWH - tuoguanH) >> 1);
		int startX_left = (actorWH - tuoguanW) >> 1;
		// 画出各个位置是否托管
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			byte desk = midlet.cgd.ViewStation(midlet.roleM.getRolesI(i).bDeskStation);
			switch (desk) {
			case 0:
				// 非Client
				if (midlet.ddzc.isTuoguan[desk]) {
					DTools.drawClip(g, Img.tuoguan, startX_right, startY_rl,
							tuoguanW, tuoguanH, 0, Graphics.LEFT | Graphics.TOP);
					midlet.gameInterface.setToCartoon(1, -1, 0);
				}
				break;
			case 1:
				// Client
				if (midlet.ddzc.isTuoguan[desk]) {
					DTools.drawClip(g, Img.tuoguan, startX_role, startY_role,
							tuoguanW, tuoguanH, 0, Graphics.LEFT | Graphics.TOP);
					midlet.gameInterface.setToCartoon(2, -1, 0);
				}
				break;
			case 2:
				// 非Client
				if (midlet.ddzc.isTuoguan[desk]) {
					DTools.drawClip(g, Img.tuoguan, startX_left, startY_rl,
							tuoguanW, tuoguanH, 0, Graphics.LEFT | Graphics.TOP);
					midlet.gameInterface.setToCartoon(0, -1, 0);
				}
				break;
			}
		}
	}

	/**
	 * 画出三个位置的牌和pass
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawDeskCardAndPass(Graphics g) {
		int cardW = logic.cardFaceW;
		int cardH = logic.cardFaceH;
		int actorH = Img.actor.getHeight();
		/**
		 * 画出客户端出牌的高度
		 */
		int startY_role = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- actorH - cardH * 2 - 10;
		/**
		 * 画出其他人出牌的高度
		 */
		int startY_rl = Img.bg01.getHeight() + 5 + actorH + 20;
		/** PASS图片 */
		int num_word_01 = 7;
		int word_01W = Img.word_01.getWidth() / num_word_01;
		int word_01H = Img.word_01.getHeight();

		int startX_role_pass = (GCanvas.screenWidth - word_01W) >> 1;
		// PASS is centered inside the first card-height of the two-row area kept for the local
		// player's played cards.
		int startY_role_pass = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- actorH - cardH * 2 - 10 + ((cardH - word_01H) >> 1);
		int startX_right_pass = GCanvas.screenWidth - word_01W;
		int startX_left_pass = 0;

		// 画各位置牌
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			byte desk = midlet.cgd.ViewStation(midlet.roleM.getRolesI(i).bDeskStation);
			int startX_right, startX_role, startX_left;
			switch (desk) {
			case 0:
				// 判断如果是剩余的牌过多，则起始位置改变。
				if ((midlet.ddzc.m_iDeskCardCount[0] * 10) <= ((GCanvas.screenWidth >> 1) - 27)) {
					startX_right = GCanvas.screenWidth - (midlet.ddzc.m_iDeskCardCount[0] - 1)
							* 10 - cardW;
				} else {
					startX_right = GCanvas.screenWidth >> 1;
				}
				// 非本Client出的牌面
				if (midlet.ddzc.m_iDeskCardCount[0] > 0) {
					for (int j = 0; j < midlet.ddzc.m_iDeskCardCount[0]; j++) {
						drawCardFace(g, midlet.ddzc.m_DeskCard[0][j],
								startX_right, startY_rl, j, 10,
								GCanvas.screenWidth >> 1);
					}
					// 是否PASS
				} else {
					// PASS is only shown when the seat has no cards on the desk and its isPass
					// flag is set.
					if (midlet.ddzc.isPass[0]) {
						draw_word_01(g, PASS, startX_right_pass, startY_rl);
					}
				}
				break;
			// The local player's played cards are centered over their total span (n-1)*10 + cardW
			// and use the non-wrapping overload.
			case 1:
				// 本Client出的牌
				startX_role = (GCanvas.screenWidth
						- ((midlet.ddzc.m_iDeskCardCount[1] - 1) * 10) - cardW) >> 1;
				if (midlet.ddzc.m_iDeskCardCount[1] > 0) {
					for (int j = 0; j < midlet.ddzc.m_iDeskCardCount[1]; j++) {
						drawCardFace(g, midlet.ddzc.m_DeskCard[1][j],
								startX_role, startY_role, j, 10);
					}
					// 是否PASS
				} else {
					if (midlet.ddzc.isPass[1]) {
						draw_word_01(g, PASS, startX_role_pass, startY_role_pass);
					}
				}
				break;
			// The left seat's cards start at x = 0 and wrap at half the screen width.
			case 2:
				// 计算起始位置
				startX_left = 0;
				// 非本Client出的牌
				if (midlet.ddzc.m_iDeskCardCount[2] > 0) {
					for (int j = 0; j < midlet.ddzc.m_iDeskCardCount[2]; j++) {
						drawCardFace(g, midlet.ddzc.m_DeskCard[2][j],
								startX_left, startY_rl, j, 10,
								GCanvas.screenWidth >> 1);
					}
					// 是否PASS
				} else {
					if (midlet.ddzc.isPass[2]) {
						draw_word_01(g, PASS, startX_left_pass, startY_rl);
					}
				}
				break;
			}
		}
	}

	/**
	 * 画出游戏结束后，所有人的牌。
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawGameResultCard(Graphics g) {
		int cardW = logic.cardFaceW;
		int actorH = Img.actor.getHeight();
		int startY_rl = Img.bg01.getHeight() + 5 + actorH + 20;
		// View slots 0 and 1 both draw row 0 of m_Card at the right-hand position, checked against
		// cardW rather than 27; view 2 draws row 2 from the left edge.
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			byte desk = midlet.cgd.ViewStation(midlet.roleM.getRolesI(i).bDeskStation);
			switch (desk) {
			// 这两个位置的起始位置为同一个
			case 0:
			case 1:
				// 判断如果是剩余的牌过多，则起始位置改变。
				int startX_right;
				if ((midlet.ddzc.m_CardCount[0] * 10) <= ((GCanvas.screenWidth >> 1) - cardW)) {
					startX_right = GCanvas.screenWidth
							- (midlet.ddzc.m_CardCount[0] - 1) * 10 - cardW;
				} else {
					startX_right = GCanvas.screenWidth >> 1;
				}
				for (int j = 0; j < midlet.ddzc.m_CardCount[0]; j++) {
					drawCardFace(g, midlet.ddzc.m_Card[0][j], startX_right,
							startY_rl, j, 10, GCanvas.screenWidth >> 1);
				}
				break;
			case 2:
				// 计算起始位置
				int startX_left = 0;
				for (int j = 0; j < midlet.ddzc.m_CardCount[2]; j++) {
					drawCardFace(g, midlet.ddzc.m_Card[2][j], startX_left,
							startY_rl, j, 10, GCanvas.screenWidth >> 1);
				}
				break;
			}
		}
	}

	/**
	 * 画出游戏结束后的游戏结果框图
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawGameResultFrame(Graphics g) {
		int game_resultW = Img.game_result.getWidth();
		int game_resultH = Img.game_result.getHeight();

		int startX_frame = (GCanvas.screenWidth - game_resultW) >> 1;
		int startY_frame = (GCanvas.screenHeight - game_resultH) >> 1;
		/**
		 * 画出游戏结果的边
		 */
		DTools.drawClip(g, Img.game_result, startX_frame, startY_frame,
				game_resultW, game_resultH, 0, Graphics.LEFT | Graphics.TOP);

		// Result rows are 17 px apart and start 51 px below the frame top, with columns at +20
		// (name), +100 (score) and +150 (coin).
		int blankY = 17;

		int startX_name = startX_frame + 20;
		int startY_row = startY_frame + 51;

		int startX_score = startX_frame + 100;

		int startX_coin = startX_frame + 150;
		/**
		 * 游戏结果用户昵称和分数
		 */
		for (byte i = 0; i < 3; i++) {

				// Centers the small font inside its 17 px row; for example row 2 sits at
				// startY_frame + 51 + ((17 - h) >> 1) + 34.
				DTools.drawText(g, midlet.ddzc.result_nickName[i], startX_name,
						startY_row+ (blankY - DTools.f_small_h>>1) + i * blankY,
						0,DTools.f_small);

			// Score and coin are only drawn for non-empty names; the coin column always shows 0.
			if (!"".equals(midlet.ddzc.result_nickName[i])) {
				DTools.draw_number_02_pm(g, midlet.m_ges.iTurePoint[i],
						startX_score, (blankY - DTools.f_small_h >> 1)
								+ startY_row + i * blankY);
				DTools.draw_number_01_pm(g, 0,
						startX_coin, (blankY - DTools.f_small_h >> 1)
								+ startY_row + i * blankY);
			}
		}

	}

	/**
	 * 画出背景上部的东西
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawBgUp(Graphics g) {
		int num_select = 10;
		int startXL = 1;
		int startYL = 1;
		int blankH = 2;
		/**
		 * 左边背景选择框图
		 */

		int selectW = Img.select.getWidth() / num_select;
		int selectH = Img.select.getHeight();
		/** 背景图片框 */
		int bg01W = Img.bg01.getWidth();
		int bg01H = Img.bg01.getHeight();
		/** 右边背景上移 */
		int halfScreenW = GCanvas.screenWidth >> 1;
		int startXR = ((halfScreenW - bg01W) >> 1) + halfScreenW - 40;
		int startYR = -5;
		// Three labels from select cells 4, 5 and 6 are stacked at (1,1) with a 2 px gap; the
		// values in the rows below are drawn just right of them.
		for (int i = 0; i < 3; i++) {
			DTools.drawClip(g, Img.select, startXL, startYL
					+ (selectH + blankH) * i, selectW, selectH, (i + 4)
					* selectW, Graphics.LEFT | Graphics.TOP);
		}

		// 画出叫分、倍数和地主昵称
		DTools.draw_number_02(g, midlet.ddzc.m_ResultCallScore, startXL
				+ selectW, (selectH - Img.number_02.getHeight() >> 1) + startYL);

		// The multiplier goes in the second label row.
		DTools.draw_number_02(g, midlet.ddzc.iRobMul, startXL + selectW,
				(selectH + blankH) + startYL + (selectH - Img.number_02.getHeight() >> 1));

		// The landlord's name appears only after calling finishes, and is blank if no role holds
		// that station.
		if (midlet.ddzc.isCallFinish) {
			String nickName = interceptNickName(midlet.roleM.isHava(midlet.ddzc.m_iNtPeople) ? midlet.roleM.getRolesName_bDeskStation(midlet.ddzc.m_iNtPeople)
					: "");
			DTools.drawText(g, nickName, startXL + selectW,
					(selectH + blankH) * 2 + startYL+(selectH - DTools.f_small_h >> 1),
					0,DTools.f_small);
		}
		// 画出地主背后的三张牌
		for (int i = 0; i < midlet.ddzc.m_iBackCount; i++) {
			// Face-up back cards are placed at a 13 px step from the origin drawThreeCardBack uses
			// for the backs.
			drawCardFace(g, midlet.ddzc.m_iBackCard[i], startXR
					+ ((bg01W - 54) >> 1), startYR + ((bg01H - 36) >> 1), i,
					13);
		}
	}

	/**
	 * 画出其它用户的信息
	 * 
	 * @param g
	 *            Graphics
	 * @param _role
	 *            UserInfoStruct
	 */
	public void drawOtherRoleInfo(Graphics g, UserInfoStruct _role) {
		/**
		 * 同样就用户的三个位置，从上方的背景图下面开始
		 */
		int startY = Img.bg01.getHeight() + 5;
		/**
		 * 头像装载
		 */
		int actorH = Img.actor.getHeight();
		// Only view slots 0 and 2 are drawn here; the local player's info comes from drawRoleInfo.
		byte desk = midlet.cgd.ViewStation(_role.bDeskStation);
		// 显示其它用户的位置
		String nickName = interceptNickName(_role.nickName.trim());
		if (desk == 0) {
			// 右边
			if (midlet.gameInterface != null) {
				midlet.gameInterface.setToCartoon(1, _role.bLogoID, 0);
			}
			// Right-aligns the name against the screen edge, under the avatar.
			DTools.drawText(g, nickName, (GCanvas.screenWidth
					- DTools.f_small.stringWidth(nickName)), startY + actorH,
					0,DTools.f_small);
		} else if (desk == 2) {
			// 左边
			if (midlet.gameInterface != null) {
				midlet.gameInterface.setToCartoon(0, _role.bLogoID, 0);
			}
			DTools.drawText(g, nickName, 0, startY + actorH, 0,DTools.f_small);
		}
	}

	/**
	 * 画出其它用户手里的牌数量
	 * 
	 * @param g
	 *            Graphics
	 * @param _role
	 *            UserInfoStruct
	 */
	public void drawOtherRoleCardNum(Graphics g, UserInfoStruct _role) {
		// The avatar sheet holds five cells; one cell width is the horizontal room left for the
		// avatar.
		int num_actor = 5;
		int actorW = Img.actor.getWidth() / num_actor;
		int actorH = Img.actor.getHeight();
		/**
		 * 画剩余牌数量
		 */
		int num_number_02 = 15;
		int number_02W = Img.number_02.getWidth() / num_number_02;
		int number_02H = Img.number_02.getHeight();
		int startY_cardNum = Img.bg01.getHeight() + 5
				+ ((actorH - number_02H) >> 1);
		byte desk = midlet.cgd.ViewStation(_role.bDeskStation);
		// Right seat: the count is right-aligned against the avatar, with x = screen width -
		// actorW - digits*cell width. For example 17 cards in 7 px digits take 14 px. A count of
		// zero draws nothing.
		if (desk == 0) {
			if (midlet.ddzc.m_CardCount[desk] > 0) {
				DTools.draw_number_02(g, midlet.ddzc.m_CardCount[desk],
						(GCanvas.screenWidth - actorW - (number_02W * DTools
								.numToLength(midlet.ddzc.m_CardCount[desk]))),
						startY_cardNum);
			}

		} else if (desk == 2) {
			if (midlet.ddzc.m_CardCount[desk] > 0) {
				DTools.draw_number_02(g, midlet.ddzc.m_CardCount[desk], actorW,
						startY_cardNum);
			}
		}
	}

	/**
	 * 画出其它用户"准备" OK
	 * 
	 * @param g
	 *            Graphics
	 * @param _role
	 *            UserInfoStruct
	 */
	public void drawOtherRoleReady(Graphics g, UserInfoStruct _role) {
		int startY = Img.bg01.getHeight() + 5;
		int actorH = Img.actor.getHeight();
		/**
		 * word_01参数
		 */
		int num_word_01 = 7;
		int word_01W = Img.word_01.getWidth() / num_word_01;
		byte desk = midlet.cgd.ViewStation(_role.bDeskStation);
		if (desk == 0) {
			// READY shows when bUserState is 3 or bAgreeGame is 1.
			if (_role.bUserState == 3 || _role.bAgreeGame == 1) {
				/**
				 * 显示右边OK
				 */
				draw_word_01(g, READY, (GCanvas.screenWidth - word_01W),
						startY + actorH + 20);
			}
		} else if (desk == 2) {
			/**
			 * 显示左边OK
			 */
			if (_role.bUserState == 3 || _role.bAgreeGame == 1) {
				draw_word_01(g, READY, 0, startY + actorH + 20);
			}
		}
	}

	/**
	 * 绘制用户信息(自身Client信息与牌)
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawRoleInfo(Graphics g) {
		int num_select = 10;
		/**
		 * 画出自己的select系分
		 */
		int selectW = Img.select.getWidth() / num_select;
		int selectH = Img.select.getHeight();
		/**
		 * 自身的信息Y轴
		 */
		/** actor.png的宽和高 */
		int num_actor = 5;
		int actorW = Img.actor.getWidth() / num_actor;
		int actorH = Img.actor.getHeight();
		int startX_actor = 0;
		int startY_actor = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- actorH;
		/**
		 * blankW是积分与金币两个select图之间的间隔
		 */
		int blankW = (GCanvas.screenWidth - actorW - (selectW * 2) - SHOW_NICKNAME_W) / 2;
		/** 自己信息开始显示的位置 */
		int startX_select = actorW + DTools.f_small_dw * 5;
		int startY_select = startY_actor + ((actorH - selectH) >> 1);
		// 设置自己的头像
		if (midlet.gameInterface != null) {
			midlet.gameInterface.setToCartoon(2, midlet.role.bLogoID, 0);
		}
		/** 显示自己的昵称 */
		String nickName = interceptNickName(midlet.role.nickName.trim());
		DTools.drawText(g, nickName, startX_actor + actorW, startY_actor
				+ ((actorH - DTools.f_small_h) >> 1), 0,
				DTools.f_small);
		/** 显示自己的积分与金币 */
		for (int i = 0; i < 2; i++) {
			// Select cells 8 and 9 label points and money.
			DTools.drawClip(g, Img.select, startX_select
					+ (blankW + selectW) * i, startY_select, selectW, selectH,
					(i + 8) * selectW, Graphics.LEFT | Graphics.TOP);
		}
		DTools.draw_number_02_pm(g, midlet.role.dwPoint, startX_select
				+ selectW, (selectH - Img.number_02.getHeight() >> 1)
				+ startY_select);

		// Money is drawn just right of the second label, one gap plus one label past the first.
		DTools.draw_number_01_pm(g, midlet.role.dwMoney, blankW + selectW
				+ startX_select + selectW, (selectH - Img.number_02.getHeight() >> 1)
				+ startY_select);
	}

	/**
	 * 画出自身的牌
	 * 
	 * @param g
	 *            Graphics
	 * @param _cardCount
	 *            int int _cardCount 用户手里的牌数量。 boolean[] _isSelectCard
	 *            保存选择的牌，true为选择，false为未选择。
	 */
	public void drawRoleCard(Graphics g, int _cardCount, boolean[] _isSelectCard) {
		int cardW = logic.cardFaceW;
		// Centers the hand's span (m_iMeCardCount-1)*10 + cardW; the pointer position in
		// draw_GS_PLAY_GAME_Canvas uses the same formula.
		int startX = (GCanvas.screenWidth - ((midlet.ddzc.m_iMeCardCount - 1) * 10) - cardW) >> 1;
		this.startX = startX;
		int startY = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- Img.actor.getHeight() - 36 - 5;
		this.startY = startY;
		for (byte i = 0; i < _cardCount; i++) {
			// Sorts the shared hand array in place before a card is read, so the hand is always
			// drawn in sorted order.
			logic.SortCard(midlet.ddzc.m_iMeCardList,
					midlet.ddzc.m_iMeCardCount);
			// Selected cards are raised by cardFaceJumpH.
			if (_isSelectCard[i]) {
				drawCardFace(g, midlet.ddzc.m_iMeCardList[i], startX,
						startY - logic.cardFaceJumpH, i, 10);
			} else {
				drawCardFace(g, midlet.ddzc.m_iMeCardList[i], startX, startY, i,
						10);
			}
		}
	}

	/**
	 * 显示自身的准备
	 * 
	 * @param g
	 *            Graphics
	 */
	public void drawRoleReay(Graphics g) {
		int actorH = Img.actor.getHeight();
		int num_word_01 = 7;
		int word_01W = Img.word_01.getWidth() / num_word_01;
		int word_01H = Img.word_01.getHeight();
		int cardH = logic.cardFaceH;
		int lower_barH = Img.lower_bar.getHeight();
		/**
		 * 画出准备位置，图片
		 */
		int startX_ready = (GCanvas.screenWidth - word_01W) >> 1;
		// The same y as the local PASS word in drawDeskCardAndPass.
		int startY_ready = GCanvas.screenHeight - lower_barH - actorH - cardH
				- 10 - cardH + ((cardH - word_01H) >> 1);
		if (midlet.ddzc.isReady == true) {
			draw_word_01(g, READY, startX_ready, startY_ready);
		}
	}

	/**
	 * Layer order matters: the fill, then the background, the top strip, the other players, and
	 * finally the local hand and info, each drawn over the previous ones.
	 */
	public void drawFrame(Graphics g) {
		/** 画填充 */
		DTools.drawFullCanvas(g, DTools.BLUE_BG);
		/** 画背景 */
		DTools.drawClip(g, Img.zdd_bg, 0, 0, GCanvas.screenWidth, GCanvas.screenHeight,
				0, Graphics.LEFT | Graphics.TOP);
		/**
		 * 背景页面上方的信息
		 */
		drawBgUp(g);
		/** 显示其它用户信息 */
		for (byte i = 0; i < 3; i++) {
			// Stations 0..2 are checked for presence and looked up by the local desk number plus
			// the station.
			if (midlet.roleM.isHava(i)) {
				drawOtherRoleInfo(g, midlet.roleM.getRoles_bDeskNO_bDeskStation(midlet.role.bDeskNO,i));
				drawOtherRoleCardNum(g, midlet.roleM.getRoles_bDeskNO_bDeskStation(midlet.role.bDeskNO,i));
			}
		}
		/** 画自身的牌与信息 */
		drawRoleCard(g, midlet.ddzc.m_iMeCardCount, midlet.ddzc.isSelectCard);
		drawRoleInfo(g);
	}

	/**
	 * 画出等待玩家准备的画面
	 * @param g Graphics
	 * @param _timer GTimerClass
	 */
	public void draw_GS_WAIT_ARGEE_Canvas(Graphics g,GTimerClass _timer) {
		// 基础部分：包括游戏背景，除开手牌信息的其它用户信息、用户信息（不包含用户手上牌）
		drawFrame(g);

		/** 其它用户状态 */
		for (byte i = 0; i < 3; i++) {
			if (midlet.roleM.isHava(i)) {
				drawOtherRoleReady(g, midlet.roleM.getRoles_bDeskNO_bDeskStation(midlet.role.bDeskNO,i));
			}
		}
		/**
		 * 画出自身的准备
		 */
		drawRoleReay(g);
		// The clock and arrow are drawn after the ready marks; the begin button is hidden once the
		// local player is ready.
		draw_Clock_Time(g, _timer);
		/** 下发面板功能  */
		if (midlet.ddzc.isReady) {
		DTools.drawLowerButton(g,DTools.BUTTON_NULL,DTools.BUTTON_EXIT, midlet);
		} else {
			DTools.drawLowerButton(g,DTools.BUTTON_BEGIN,DTools.BUTTON_EXIT, midlet);
		}
	}
	/**
	 * 绘制发牌状态下的图片
	 * @param g Graphics
	 */
	public void draw_GS_SEND_CARD_Canvas(Graphics g) {
		drawFrame(g);
		drawThreeCardBack(g);
		// 如果托管状态,显示托管.
		drawTuoguan(g);
		// No buttons while cards are dealt.
		DTools.drawLowerButton(g,DTools.BUTTON_NULL,DTools.BUTTON_NULL, midlet);
	}

	/**
	 * 等待抢地主界面
	 * @param g Graphics
	 * @param _timer GTimerClass
	 */

	public void draw_GS_WAIT_BACK_Canvas(Graphics g, GTimerClass _timer) {
		drawFrame(g);

		drawThreeCardBack(g);
		// 如果托管状态,显示托管.
		drawTuoguan(g);
		// The call picker and the OK button appear only when the current operation station is the
		// local player's own desk station.
		if (midlet.ddzc.m_bCurrentOperationStation == midlet.role.bDeskStation) {
			drawCallScore(g, midlet.m_css.iValue);
		}
		draw_Clock_Time(g, _timer);
		drawCallScoreDialog(g);
		if (midlet.ddzc.m_bCurrentOperationStation == midlet.role.bDeskStation) {
			DTools.drawLowerButton(g,DTools.BUTTON_OK,DTools.BUTTON_EXIT, midlet);
		} else {
			DTools.drawLowerButton(g,DTools.BUTTON_NULL,DTools.BUTTON_EXIT, midlet);
		}
	}

	/**
	 * 出牌状态下的图片
	 * @param g Graphics
	 * @param _timer GTimerClass
	 */
	public void draw_GS_PLAY_GAME_Canvas(Graphics g, GTimerClass _timer) {
		drawFrame(g);
		draw_Clock_Time(g, _timer);
		/**
		 * 画出三角位置
		 */

		int cardW = logic.cardFaceW;
		// Matches drawRoleCard's hand origin, then centers the pointer within a 10 px card step
		// plus 3; index_pt*10 moves it one card at a time. Its bottom sits 36 px below the top of
		// the unraised hand.
		int startX_pt = ((GCanvas.screenWidth
				- ((midlet.ddzc.m_iMeCardCount - 1) * 10) - cardW) >> 1)
				+ (10 - Img.pt.getWidth() >> 1) + 3;
		int startY_pt = GCanvas.screenHeight - Img.lower_bar.getHeight()
				- Img.actor.getHeight() - 5 - Img.pt.getHeight();
		/**
		 * 画出三角与牌
		 */
		draw_pt(g, ddzCanvas.index_pt * 10 + startX_pt, startY_pt);
		drawDeskCardAndPass(g);
		// 如果托管状态则托管
		drawTuoguan(g);
		// 是否显示炸弹闪烁
		if (midlet.ddzc.isShowBomb) {
			drawBombFlash(g);
		}
		/** 用户是否超时提示 */
		if (midlet.ddzc.isOverTimeCue) {
			drawDialogCue(g);
		}
		/** 下发面板功能 */
		if (midlet.ddzc.m_iNowOutPeople == midlet.role.bDeskStation) {
			if (midlet.ddzc.isFirstOutCard) {
				if (midlet.ddzc.isOutCard) {
			DTools.drawLowerButton(g,DTools.BUTTON_OUT_CARD,DTools.BUTTON_EXIT, midlet);
				} else {
					DTools.drawLowerButton(g,DTools.BUTTON_NULL,DTools.BUTTON_EXIT, midlet);
				}

			} else {
				if (midlet.ddzc.isOppress) {
					DTools.drawLowerButton(g,DTools.BUTTON_OUT_CARD,DTools.BUTTON_NULL, midlet);
				} else {
					DTools.drawLowerButton(g,DTools.BUTTON_PASS,DTools.BUTTON_NULL, midlet);
				}

			}
		} else {
			DTools.drawLowerButton(g,DTools.BUTTON_NULL,DTools.BUTTON_EXIT, midlet);
		}

		/**
		 * 闪烁显示下发提示的面板
		 */
		drawLower_barCue(g);
	}

	/**
	 * 等待下一局游戏界面显示
	 * @param g Graphics
	 * @param _timer GTimerClass
	 */
	public void draw_GS_WAIT_NEXT_Canvas(Graphics g, GTimerClass _timer) {
		drawFrame(g);
		draw_Clock_Time(g, _timer);
		/**
		 * 显示其他人手里剩牌。
		 */
		drawGameResultCard(g);
		/**
		 * 游戏结束界面
		 */
		drawGameResultFrame(g);
		// Result screen: leftover cards are drawn first, then the result frame on top of them.
		DTools.drawLowerButton(g,DTools.BUTTON_OK,DTools.BUTTON_EXIT, midlet);
	}

}
