/*
 * Runs the client side of a three-seat card game on a canvas. A Runnable loop reads one key action
 * per frame, ticks a single one-second countdown, repaints and sleeps. The static gameState picks
 * which draw routine paint uses and which key handler keyProcess calls; changeGameState sets it
 * and, for some states, switches the game interface screen. Key and timer handlers fill message
 * structures and send them through midlet.con.SendOneData under GameMIDlet.MDM_GM_GAME_NOTIFY with
 * an ASS_ code. The local hand (m_iMeCardList), its selection flags (isSelectCard) and the table
 * cards (m_DeskCard) are shared by cursor movement, hints and the play message.
 */
package solnovik;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import main.midlet.GameMIDlet;

import mainroom.GCanvas;

import ixlabex.draw.GameUI;
import ixlabex.tool.GameKey;

/**
 * 
 * 游戏状态机的实现
 * 
 */

public class ddzCanvas extends Canvas implements Runnable {

    public static int frame = 0;
    public static final int frameTimes = 50;
    /**
     * Read by run's loop and by paint. The constructor sets it; once it is false, paint draws
     * nothing.
     */
    public boolean isRunning = false;
    /**
     * Static so that the static changeGameState can reach the interface. A canvas must be
     * constructed before changeGameState runs, or the GS_WAIT_ARGEE branch dereferences null.
     */
    public static GameMIDlet midlet;

    public static final int GS_WAIT_SETGAME = 0;// 游戏等待设置状态
    public static final int GS_WAIT_ARGEE = 1;// 游戏开始状态, 等待同意状态
    /**
     * The state codes are not contiguous. Waiting uses 0 and 1, dealing, bidding, play and
     * next-game waiting use 20 to 23, and the exit prompt uses 99. paint and keyProcess both
     * switch on these values, so a new state needs a case in each.
     */
    public static final int GS_PLAY_GAME = 22;
    public static final int GS_SEND_CARD = 20;
    public static final int GS_WAIT_BACK = 21;// 经过分几轮 抢地主后，选出地主
    public static final int GS_WAIT_NEXT = 23;

    public static final int ID_BEGIN_TIME = 100; // 开始游戏定时器
    public static final int ID_LEAVE_TIME = 101; // 离开游戏定时器

    public static final int ID_OUT_CARD = 103; // 出牌定时器
    public static final int ID_CALL_SCORE_TIME = 107; // 叫分时间
    public static final int ID_ROB_NT_TIME = 108; // 抢地主时间
    public static final int ID_ADD_DOUBLE_TIME = 109; // 加倍时间
    public static final int ID_SHOW_LAST = 110; // 显示所有玩家的剩余牌型
    public static final int ID_SHOW_CARD = 111; // 亮牌时间

    public static int gameState = 0;
    public static int preGameState = 0;
    public static int nextGameState = 0;
    /**
     * Sub-phase of GS_WAIT_BACK. changeGameState, paint and keyProcess read it, so it must hold
     * the right GS_FLAG_ value before changeGameState(GS_WAIT_BACK) runs.
     */
    public static byte gameStae_flag = 0;
    public static final int GS_FLAG_NORMAL = 0;
    public static final int GS_FLAG_CALL_SCORE = 1;
    public static final int GS_FLAG_ROB_NT = 2;
    public static final int GS_FLAG_ADD_DOUBLE = 3;
    public static final int GS_FLAG_SHOW_CARD = 4;

    /**
     * When a seat's m_iAIStation entry equals this value, that seat's expired out-card or
     * call-score timer makes this client send a replacement play or call for it.
     */
    public static final int GAME_AUTO_TIME = 1;

    /**
     * Of these codes, this class itself sends only ASS_GM_AGREE_GAME, ASS_CALL_SCORE,
     * ASS_OUT_CARD, ASS_AUTO, ASS_REPLACE_GM_AGREE_GAME, ASS_REPLACE_CALL_SCORE and
     * ASS_REPLACE_OUT_CARD.
     */
    public static final int ASS_GM_AGREE_GAME = 1; // 同意游戏
    public static final int ASS_UG_USER_SET = 50; // 设置游戏中用户状态

    public static final int ASS_GAME_BEGIN = 51; // 广播游戏开始

    public static final int ASS_GAME_PREPARE = 52; // 游戏预备完成，发送第一张牌
    public static final int ASS_SEND_CARD = 53; // 发送牌
    public static final int ASS_SEND_CARD_MSG = 54;
    public static final int ASS_SEND_ALL_CARD = 55; // 发送所有牌给每个玩家

    public static final int ASS_SEND_FINISH = 56; // 发完所有牌

    public static final int ASS_CALL_SCORE = 57; // 发送叫分 CallScoreStruct
    public static final int ASS_CALL_SCORE_RESULT = 58; // 发送叫分结果

    public static final int ASS_CALL_SCORE_FINISH = 59; // 发送叫分完成消息
    public static final int ASS_REPLACE_CALL_SCORE = 60; // 代叫分
                                                         // ReplaceCallScoreStruct

    public static final int ASS_ROB_NT = 61; // 抢地主
    public static final int ASS_ROB_NT_RESULT = 62; // 回复地主
    public static final int ASS_REPLACE_ROB_NT = 63; // 代抢地主

    public static final int ASS_GAME_MULTIPLE = 64;// 倍数
    public static final int ASS_ROB_NT_FINISH = 65;// 抢地主完成

    public static final int ASS_BACK_CARD = 66;// 地主底牌结构
    public static final int ASS_BACK_CARD_EX = 67;// 底牌扩展包结构

    public static final int ASS_ADD_DOUBLE = 68;// 加倍包
    public static final int ASS_ADD_DOUBLE_RESULT = 69;// 加倍包
    public static final int ASS_REPLACE_ADD_DOUBLE = 70;// 加倍包

    public static final int ASS_ADD_DOUBLE_FINISH = 71;// 结束加倍包

    public static final int ASS_SHOW_CARD = 72;// 亮牌包
    public static final int ASS_SHOW_CARD_RESULT = 73;// 亮牌结果包
    public static final int ASS_REPLACE_SHOW_CARD = 74;// 代亮牌包

    public static final int ASS_SHOW_CARD_FINISH = 75; // 亮牌完成
    public static final int ASS_GAME_PLAY = 76; // 游戏开始

    public static final int ASS_OUT_CARD = 77; // 出牌 OutCardStruct
    public static final int ASS_OUT_CARD_RESULT = 78;// 消息结果

    public static final int ASS_REPLACE_OUT_CARD = 80;// 代出牌
                                                      // ReplaceOutCardStruct

    public static final int ASS_ONE_TURN_OVER = 81;// 一轮出牌结束
    public static final int ASS_NEW_TURN = 82;// 开始下一轮

    public static final int ASS_AWARD_POINT = 83;// 广播积分

    public static final int ASS_CONTINUE_END = 84;// 继续游戏
    public static final int ASS_NO_CONTINUE_END = 85;// 不继续游戏

    public static final int ASS_NO_CALL_SCORE_END = 86;// 没人叫分

    public static final int ASS_CUT_END = 87;// 强退游戏
    public static final int ASS_SAFE_END = 88;// 安全结束

    public static final int ASS_TERMINATE_END = 89;// 重大逻辑错误之后发送

    public static final int ASS_AHEAD_END = 90; // 提前结束

    public static final int ASS_AUTO = 91;// 托管 AutoStruct

    public static final int ASS_HAVE_THING = 92; // 申请桌子游戏信息

    public static final int ASS_LEFT_RESULT = 93; // 离开时发送承受结果

    public static final int ASS_MESSAGE = 94; // 系统包集

    public static final int ASS_AI_STATION = 95;

    public static final int ASS_REPLACE_GM_AGREE_GAME = 96;// 代理开始

    /**
     * The *_EXIT key handlers enter this state after saving the current state in tmpGameState.
     * key_STATE_IS_EXIT either leaves the game or restores that saved state.
     */
    public static final int STATE_IS_EXIT = 99; // 提示离开游戏状态

    /**
     * Sizes every per-seat array. The code writes the local player's data at index 1
     * (m_DeskCard[1], overTime[1], isTuoguan[1]) and reads the table sets of other seats at
     * indexes 0 and 2.
     */
    public static final int PLAY_COUNT = 3;

    int m_iBaseCount;

    /**
     * Exactly one countdown is active at a time. timerID names it, and lastTickTime marks the last
     * second counted.
     */
    int timerID;
    long lastTickTime, nowTime;
    public int iRobMul;
    /**
     * Counts hint presses in the current turn. 1 means a first hint; higher values ask for a hint
     * above the previous one. Both play and pass reset it to 0.
     */
    public int cueNumber;
    public boolean isReady;
    /**
     * When this is set, expiry of the begin timer first resets the finished game and only then
     * sends the agree message.
     */
    public boolean isGameOver;
    public boolean isCallFinish;
    /**
     * True when the local player leads with nothing to beat. Selection checks then fill isOutCard;
     * otherwise they fill isOppress.
     */
    public boolean isFirstOutCard;
    public boolean isOverTimeCue;
    /**
     * True when the current selection beats the table set. The left soft key then plays it.
     */
    public boolean isOppress;
    /**
     * True when the current selection is a legal lead while isFirstOutCard is set.
     */
    public boolean isOutCard;
    public boolean isShowBomb;
    /**
     * Each counter holds a remaining time in seconds, decremented once per OnGameTimer tick, and
     * the seat it belongs to. paint passes begin_time, call_score_time and out_card to the draw
     * routines.
     */
    GTimerClass begin_time = new GTimerClass();
    GTimerClass leave_time = new GTimerClass();
    GTimerClass out_card = new GTimerClass();
    GTimerClass call_score_time = new GTimerClass();
    GTimerClass rob_nt_time = new GTimerClass();
    GTimerClass add_double_time = new GTimerClass();
    GTimerClass show_last = new GTimerClass();
    GTimerClass show_card = new GTimerClass();
    /**
     * logic calls OnGameTimer only while this is true. Each kill_* method clears this one flag,
     * whichever timer is running.
     */
    boolean timerLock = false;

    public boolean[] isPass = new boolean[PLAY_COUNT];
    public boolean[] isTuoguan = new boolean[PLAY_COUNT];
    /**
     * Parallel to m_iMeCardList: entry i true means the card at position i is selected. Its 45
     * entries bound the hand size.
     */
    public boolean[] isSelectCard = new boolean[45];
    /**
     * Holds the selection made by the last hint, so the next hint press can ask for a set that
     * beats it.
     */
    public boolean[] tmp_isSelectCard = new boolean[45];
    /**
     * Only overTime[1] is counted: one per local out-card time-out. It returns to 0 only when it
     * reaches 3 or when resetGame runs, so time-outs add up across the game and do not have to be
     * consecutive.
     */
    public int[] overTime = new int[PLAY_COUNT];
    public String[] result_nickName = new String[PLAY_COUNT];
    GameKey gameKey;
    private long run_beginTime, run_endTime;

    /**
     * Both cancel and confirm in the exit prompt read it. Cancel passes it back to
     * changeGameState; confirm checks it to decide whether a leave message goes out first.
     */
    public static int tmpGameState;

    // 房间底分
    int m_iRoomBasePoint;

    // 游戏人数
    int m_iPlayCount;

    // 用户底牌
    byte[] m_iBackCard = new byte[12];

    byte m_iBackCount;

    // 桌面出牌张数
    public byte[] m_iDeskCardCount = new byte[PLAY_COUNT];

    // 用户出牌数据
    public byte[][] m_DeskCard = new byte[PLAY_COUNT][45];

    byte m_iPalyCard;

    // 用户上轮出牌数据
    byte[] m_iBaseCard = new byte[45];

    public byte[] m_iLastCardCount = new byte[PLAY_COUNT];

    // 用户上轮出牌数据
    public byte[][] m_iLastOutCard = new byte[PLAY_COUNT][45];

    byte m_iMeCardCount;

    // 第一个出牌的玩家
    byte m_iFirstOutPeople;

    // 当前出牌玩家
    byte m_iNowOutPeople;

    // 上一出牌玩家
    byte m_iBigOutPeople;

    // 庄家位置
    byte m_iNtPeople;

    byte m_iBeenPlayGame;

    byte m_iThinkTime;

    byte m_iGiveBackTime;

    // 加倍延时定时器
    byte m_iAddDoubleTime;

    byte m_iCallScoreTime;
    public byte m_iBeginTime;

    // 版本号
    int m_iVersion;
    int m_iVersion2;

    byte m_bShowLast;

    byte m_bShowIngLast;

    /**
     * One entry per seat, compared with GAME_AUTO_TIME when a timer expires. resetGame sets every
     * entry to 0.
     */
    byte m_iAIStation[] = new byte[PLAY_COUNT];

    /**
     * The first m_iMeCardCount bytes are the local hand, re-sorted after each play. A zero byte
     * means no card, which is why isAllZero, valueNum and cueUp count only nonzero bytes.
     */
    byte[] m_iMeCardList = new byte[45];

    byte m_bTimeOutCount;

    /**
     * Per-seat hands, indexed by ViewStation. ReplaceOutCard picks cards from them for a seat in
     * auto mode, using m_CardCount for the number of cards.
     */
    public byte m_Card[][] = new byte[PLAY_COUNT][45];
    int m_btAutoTime;
    boolean m_bAutoCard;
    int m_iRunPublish;

    int m_ResultCallScore;

    /**
     * Seat whose score call is due. It is set to -1 as soon as the local call is sent, so the
     * call-score key branch ignores buttons until it is set again.
     */
    byte m_bCurrentOperationStation;

    byte m_bSortCard;
    public byte[] m_CardCount = new byte[PLAY_COUNT];

    public static int num_GS_FLAG_CALL_SCORE = 4;
    /**
     * Selected score button, from 0 to num_GS_FLAG_CALL_SCORE - 1, which is 0 to 3.
     * key_GS_WAIT_BACK_OK then overwrites it with the value it sends.
     */
    public static int index_GS_FLAG_CALL_SCORE = num_GS_FLAG_CALL_SCORE - 1;
    /**
     * Card cursor over the local hand, from 0 to m_iMeCardCount - 1. The left and right keys wrap
     * it at both ends, and a touch on a card sets it directly.
     */
    public static int index_pt = 0;

    /**
     * 构造函数，创建时进行相应的游戏状态的初始化
     * 
     * @param _midlet
     *            GameMIDlet实例
     */

    public ddzCanvas(GameMIDlet _midlet) {
        // The static midlet is shared by every instance, so building a second canvas replaces it
        // for the first as well.
        midlet = _midlet;
        // run keeps looping while isRunning stays true.
        isRunning = true;

        // keyPressed and keyReleased translate raw key codes through this object, and keyProcess
        // reads back the pressed action once per frame on the game thread.
        gameKey = new GameKey(new int[]{19, 20, 21, 22, 23, 15, 16, 7, 8, 9,
                10, 11, 12, 13, 14, 55, 56});
    }

    public void updateScreen() {

    }

    /**
     * 游戏主控流程
     */
    public void run() {
        // Entering GS_WAIT_ARGEE before the first frame also sets interface screen 3, so the
        // waiting screen draws at once.
        changeGameState(GS_WAIT_ARGEE);
        while (isRunning) {
            run_beginTime = System.currentTimeMillis();
            // 按键处理
            keyProcess();
            // While GCanvas.interrupt is set, keys are still read and the screen is still redrawn,
            // but logic does not run, so no countdown ticks. Because lastTickTime is not advanced,
            // the first OnGameTimer call after the interrupt counts only one second, however long
            // the pause was.
            if (GCanvas.interrupt) {

            } else {
                logic();
            }
            postInvalidate();
            run_endTime = System.currentTimeMillis();
            try {
                // A frame that took 1 to 99 ms sleeps 100 ms. Any other duration sleeps exactly
                // the time it took. For example, 30 ms of work sleeps 100, 150 ms sleeps 150, and
                // 0 ms does not sleep at all.
                Thread.sleep(run_endTime - run_beginTime < 100
                        && run_endTime - run_beginTime > 0 ? 100
                        : run_endTime - run_beginTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void logic() {
        // The countdown is checked before the state switch. The switch currently does no per-state
        // work.
        if (timerLock)
            OnGameTimer();
        switch (gameState) {
        case GS_WAIT_SETGAME:
            break;
        case GS_WAIT_ARGEE:
            break;
        }
    }

    /**
     * Ticks at most one second per call. Since it runs once per frame, a tick can come up to one
     * frame late, and resetting lastTickTime to nowTime drops that lateness. An action fires on
     * the tick after the count reaches 0. With _time 3 the count goes 2, 1, 0 over the first three
     * seconds, and the action runs on the fourth.
     */
    public void OnGameTimer() {
        nowTime = System.currentTimeMillis();
        if (nowTime - lastTickTime >= 1000) {
            lastTickTime = nowTime;
            switch (timerID) {
            case ID_BEGIN_TIME:
                if (begin_time.getICount() <= 0) {
                    // key_GS_WAIT_NEXT_OK must run first. Its resetGame clears isReady, and
                    // key_GS_WAIT_ARGEE_OK sends the agree message only while isReady is false.
                    if (isGameOver) {
                        key_GS_WAIT_NEXT_OK();
                        isGameOver = false;
                    }
                    key_GS_WAIT_ARGEE_OK();
                    timerLock = false;
                } else {
                    begin_time
                            .setICount(begin_time.getICount() - 1);
                }
                break;
            case ID_LEAVE_TIME:
                if (leave_time.getICount() <= 0) {
                    timerLock = false;
                } else {
                    leave_time
                            .setICount(leave_time.getICount() - 1);
                }
                break;
            case ID_OUT_CARD:
                if (out_card.getICount() <= 0) {
                    // On the local player's own time-out, a leading player plays the leading hint
                    // and a following player passes. The third time-out calls
                    // key_GS_PLAY_GAME_TUOGUAN, which flips the auto flag and tells the server.
                    if (out_card.getBDeskStation() == midlet.role.bDeskStation) {
                        if (isFirstOutCard) {

                            firstOutCard_overTime();

                        } else {
                            key_GS_PLAY_GAME_PASS();
                        }
                        overTime[1]++;
                        isOverTimeCue = true;
                        if (overTime[1] >= 3) {
                            key_GS_PLAY_GAME_TUOGUAN();
                            overTime[1] = 0;
                        }
                    } else if (m_iNowOutPeople >= 0
                            && m_iAIStation[m_iNowOutPeople] == GAME_AUTO_TIME) {
                        ReplaceOutCard(m_iNowOutPeople);
                    }
                    // The play and pass paths have already cleared the lock through
                    // setIsSelectCardFalse. Clearing it here also covers a time-out that took no
                    // action.
                    timerLock = false;
                } else {
                    out_card.setICount(out_card.getICount() - 1);
                }
                break;
            case ID_CALL_SCORE_TIME:
                if (call_score_time.getICount() <= 0) {
                    // The local seat's time-out sends a call of 0. An auto seat gets a replacement
                    // call, also of 0.
                    if (call_score_time.getBDeskStation() == midlet.role.bDeskStation) {
                        not_call_score();
                    } else if (m_bCurrentOperationStation >= 0
                            && m_iAIStation[m_bCurrentOperationStation] == GAME_AUTO_TIME) {
                        ReplaceCallScore(m_bCurrentOperationStation);
                    }
                    timerLock = false;
                } else {
                    call_score_time
                            .setICount(call_score_time.getICount() - 1);
                }
                break;
            // The rob, add-double, show-last and show-card timers only count down and stop the
            // lock; they take no action when they expire.
            case ID_ROB_NT_TIME:
                if (rob_nt_time.getICount() <= 0) {
                    timerLock = false;
                } else {
                    rob_nt_time
                            .setICount(rob_nt_time.getICount() - 1);
                }
                break;
            case ID_ADD_DOUBLE_TIME:
                if (add_double_time.getICount() <= 0) {
                    timerLock = false;
                } else {
                    add_double_time.setICount(add_double_time
                            .getICount() - 1);
                }
                break;
            case ID_SHOW_LAST:
                if (show_last.getICount() <= 0) {
                    timerLock = false;
                } else {
                    show_last
                            .setICount(show_last.getICount() - 1);
                }
                break;
            case ID_SHOW_CARD:
                if (show_card.getICount() <= 0) {
                    timerLock = false;
                } else {
                    show_card
                            .setICount(show_card.getICount() - 1);
                }
                break;
            }
        }
    }

    /**
     * Only one timer runs at a time. A new call replaces timerID, and the other counters keep
     * their values but are no longer ticked. Resetting lastTickTime makes the first tick come a
     * full second later.
     */
    public void SetGameTimer(final byte _bDeskStation, int _time, int _timerID) {
        lastTickTime = System.currentTimeMillis();
        timerID = _timerID;
        timerLock = true;
        // An ID without a case loads no counter, but timerLock stays true. OnGameTimer then
        // matches nothing on each tick, until a kill method clears the lock.
        switch (timerID) {
        case ID_BEGIN_TIME:
            begin_time.setICount(_time);
            begin_time.setBDeskStation(_bDeskStation);
            break;
        case ID_LEAVE_TIME:
            leave_time.setICount(_time);
            leave_time.setBDeskStation(_bDeskStation);
            break;
        case ID_OUT_CARD:
            out_card.setICount(_time);
            out_card.setBDeskStation(_bDeskStation);
            break;
        case ID_CALL_SCORE_TIME:
            call_score_time.setICount(_time);
            call_score_time.setBDeskStation(_bDeskStation);
            break;
        case ID_ROB_NT_TIME:
            rob_nt_time.setICount(_time);
            rob_nt_time.setBDeskStation(_bDeskStation);
            break;
        case ID_ADD_DOUBLE_TIME:
            add_double_time.setICount(_time);
            add_double_time.setBDeskStation(_bDeskStation);
            break;
        case ID_SHOW_LAST:
            show_last.setICount(_time);
            show_last.setBDeskStation(_bDeskStation);
            break;
        case ID_SHOW_CARD:
            show_card.setICount(_time);
            show_card.setBDeskStation(_bDeskStation);
            break;
        }
    }

    /**
     * Like the other kill methods, this clears the shared lock. Calling it therefore also stops an
     * out-card or call-score countdown that is running.
     */
    public void kill_ID_BEGIN_TIME() {
        timerLock = false;
    }

    public void kill_ID_OUT_CARD() {
        timerLock = false;
    }

    public void kill_ID_CALL_SCORE_TIME() {
        timerLock = false;
    }

    public void killAllTimer() {
        timerLock = false;
    }

    /**
     * Only two transitions touch the interface. GS_WAIT_ARGEE sets screen 3, and GS_WAIT_BACK sets
     * screen 4 when gameStae_flag is GS_FLAG_CALL_SCORE. Every other state, including GS_WAIT_BACK
     * with another flag, falls through to the plain assignment and leaves the screen as it was.
     */
    public static void changeGameState(final int _gameState) {
        switch (_gameState) {
        case GS_WAIT_ARGEE:
            midlet.gameInterface.setGameInterface((byte) 3);
            break;
        case GS_WAIT_BACK:
            switch (gameStae_flag) {
            case GS_FLAG_CALL_SCORE:
                midlet.gameInterface.setGameInterface((byte) 4);
                gameState = _gameState;
                return;
            }
        }
        gameState = _gameState;
    }

    public void paint(Graphics g) {
        // Each state draws its canvas first and the interface over it. The exit state draws the
        // interface first, so the exit prompt lies on top. After destroy() nothing is drawn.
        if (!isRunning) {
            return;
        }
        switch (gameState) {
        case GS_WAIT_SETGAME:
        case GS_WAIT_ARGEE:
            // GS_WAIT_SETGAME shares the waiting screen. It receives begin_time, the same counter
            // the next-game screen gets below.
            midlet.draw.draw_GS_WAIT_ARGEE_Canvas(g, begin_time);
            midlet.gameInterface.paintGameInerface(g);
            break;
        case GS_SEND_CARD:
            midlet.draw.draw_GS_SEND_CARD_Canvas(g);
            midlet.gameInterface.paintGameInerface(g);
            break;
        case GS_WAIT_BACK:
            midlet.draw.draw_GS_WAIT_BACK_Canvas(g, call_score_time);
            midlet.gameInterface.paintGameInerface(g);
            switch (gameStae_flag) {
            case GS_FLAG_NORMAL:
                break;
            case GS_FLAG_CALL_SCORE:

                break;
            case GS_FLAG_ROB_NT:

                break;
            }
            break;
        case GS_PLAY_GAME:
            midlet.draw.draw_GS_PLAY_GAME_Canvas(g, out_card);
            midlet.gameInterface.paintGameInerface(g);
            break;
        case GS_WAIT_NEXT:
            midlet.draw.draw_GS_WAIT_NEXT_Canvas(g, begin_time);
            midlet.gameInterface.paintGameInerface(g);
            break;
        case STATE_IS_EXIT:
            midlet.gameInterface.paintGameInerface(g);
            midlet.gdraw.draw_STATE_IS_EXIT_Canvas(g);
            break;
        }
    }

    /**
     * 游戏逻辑相关
     * 
     * @param keyCode
     */
    public void keyPressed(int keyCode) {
        // Runs on the event thread and only records the action. The game thread handles it in
        // keyProcess on its next frame.
        gameKey.keyPressed(gameKey.getGameAction(keyCode));
    }

    public void keyReleased(int keyCode) {
        gameKey.keyReleased(gameKey.getGameAction(keyCode));
    }

    public void keyProcess() {
        // The same action is passed as both arguments of every handler, so their keyCode parameter
        // always equals gameAction.
        int keyCode = gameKey.getKeyPressed();
        switch (gameState) {
        case GS_WAIT_SETGAME:
        case GS_WAIT_ARGEE:
            key_GS_WAIT_ARGEE(keyCode, keyCode);
            break;
        case GS_SEND_CARD:
            break;
        case GS_WAIT_BACK:
            switch (gameStae_flag) {
            case GS_FLAG_NORMAL:
                break;
            // In the call-score phase keys are not passed to key_GS_WAIT_BACK. On the local seat's
            // turn a score button's command sends the call: buttons 0 to 3 send 1, 2, 3 and 0.
            case GS_FLAG_CALL_SCORE:
                if ((midlet.gameInterface.getInterfaceOrder().equals(
                        "\u547d\u4ee4_1\u5206")
                        || midlet.gameInterface.getInterfaceOrder().equals(
                                "\u547d\u4ee4_2\u5206")
                        || midlet.gameInterface.getInterfaceOrder().equals(
                                "\u547d\u4ee4_3\u5206")
                        || midlet.gameInterface.getInterfaceOrder().equals(
                            "\u547d\u4ee4_\u4e0d\u53eb"))
                        && m_bCurrentOperationStation == midlet.role.bDeskStation) {
                    index_GS_FLAG_CALL_SCORE = midlet.gameInterface.getButtonCount();
                    key_GS_WAIT_BACK_OK();
                }
                // The interface order is cleared every frame, even when it is not the local turn.
                // A score button pressed out of turn is therefore dropped rather than acted on
                // later.
                midlet.gameInterface.clearInterfaceOrder();
                break;
            case GS_FLAG_ROB_NT:
                // These three sub-phases share key_GS_WAIT_BACK. Its confirm sends an
                // ASS_CALL_SCORE message built from the selected button.
                key_GS_WAIT_BACK(keyCode, keyCode);
                break;
            case GS_FLAG_ADD_DOUBLE:
                key_GS_WAIT_BACK(keyCode, keyCode);
                break;
            case GS_FLAG_SHOW_CARD:
                key_GS_WAIT_BACK(keyCode, keyCode);
                break;
            }
            break;
        case GS_PLAY_GAME:
            key_GS_PLAY_GAME(keyCode, keyCode);
            break;
        case GS_WAIT_NEXT:
            key_GS_WAIT_NEXT(keyCode, keyCode);
            break;
        case STATE_IS_EXIT:
            key_STATE_IS_EXIT(keyCode, keyCode);
            break;
        }
    }

    public void key_GS_WAIT_ARGEE(final int gameAction, int keyCode) {
        if (gameAction == GameKey.KEYSOFTLEFT) {
            key_GS_WAIT_ARGEE_OK();
        } else if (gameAction == GameKey.KEYSOFTRIGHT) {
            key_GS_WAIT_ARGEE_EXIT();
        }
    }

    /**
     * isReady makes the agree message go out at most once, whether the soft key or the begin timer
     * triggers it. resetGame clears it for the next game.
     */
    public void key_GS_WAIT_ARGEE_OK() {
        if (!isReady) {
            kill_ID_BEGIN_TIME();
            byte[] b = new byte[1];
            b[0] = 100;
            midlet.con.SendOneData(b, 1, GameMIDlet.MDM_GM_GAME_NOTIFY,
                    ASS_GM_AGREE_GAME, 1);
            isReady = true;
        }
    }

    public void key_GS_WAIT_ARGEE_EXIT() {
        tmpGameState = gameState;
        changeGameState(STATE_IS_EXIT);
    }

    /**
     * Runs on every frame of these sub-phases, not only on key presses. The selected index is read
     * back from the buttons and pulled into range against the last call value (m_css.iValue, with
     * negatives counted as 0). An index at or below that value jumps to 3; an index of 3 or more
     * drops back to the value.
     */
    public void key_GS_WAIT_BACK(final int gameAction, int keyCode) {
        if (m_bCurrentOperationStation == midlet.role.bDeskStation) {
            if (midlet.gameInterface != null) {
                if (midlet.gameInterface.gameUI.myButton != null) {
                    index_GS_FLAG_CALL_SCORE = midlet.gameInterface
                            .getButtonCount();
                }
                if (index_GS_FLAG_CALL_SCORE <= (midlet.m_css.iValue < 0 ? 0
                        : midlet.m_css.iValue)) {
                    index_GS_FLAG_CALL_SCORE = num_GS_FLAG_CALL_SCORE - 1;
                    midlet.gameInterface
                            .changeButtonCount(index_GS_FLAG_CALL_SCORE);
                } else if (index_GS_FLAG_CALL_SCORE >= num_GS_FLAG_CALL_SCORE - 1) {
                    index_GS_FLAG_CALL_SCORE = midlet.m_css.iValue < 0 ? 0
                            : midlet.m_css.iValue;
                    midlet.gameInterface
                            .changeButtonCount(index_GS_FLAG_CALL_SCORE);
                }
            }
            // Only the seat whose call is due may confirm. Every seat can still open the exit
            // prompt.
            if (gameAction == GameKey.KEYSOFTLEFT) {
                key_GS_WAIT_BACK_OK();
            } else if (gameAction == GameKey.KEYSOFTRIGHT) {
                key_GS_WAIT_BACK_EXIT();
            }
        } else {
            if (gameAction == GameKey.KEYSOFTRIGHT) {
                key_GS_WAIT_BACK_EXIT();
            }
        }
    }

    public void key_GS_WAIT_BACK_OK() {
        midlet.m_css.bDeskStation = midlet.role.bDeskStation;
        // The mapped value is stored back into the index and into m_css.iValue, so later range
        // checks use the score just sent as their floor.
        if (index_GS_FLAG_CALL_SCORE == 3) {
            index_GS_FLAG_CALL_SCORE = 0;
        } else {
            index_GS_FLAG_CALL_SCORE++;
        }
        midlet.m_css.iValue = index_GS_FLAG_CALL_SCORE;

        midlet.m_css.bCallScoreflag = false;
        midlet.con.SendOneData(midlet.m_bale.b_CallScoreStruct(),
                6, GameMIDlet.MDM_GM_GAME_NOTIFY,
                ASS_CALL_SCORE, 0);
        m_bCurrentOperationStation = -1;
        kill_ID_CALL_SCORE_TIME();
    }

    /**
     * Sends the same message a confirmed "no call" button produces: value 0, flag false, and the
     * turn cleared so later input is ignored.
     */
    public void not_call_score() {
        midlet.m_css.bDeskStation = midlet.role.bDeskStation;
        midlet.m_css.iValue = 0;

        midlet.m_css.bCallScoreflag = false;
        midlet.con.SendOneData(midlet.m_bale.b_CallScoreStruct(),
                6, GameMIDlet.MDM_GM_GAME_NOTIFY,
                ASS_CALL_SCORE, 0);
        m_bCurrentOperationStation = -1;
        kill_ID_CALL_SCORE_TIME();
    }

    public void key_GS_WAIT_BACK_EXIT() {
        tmpGameState = gameState;
        changeGameState(STATE_IS_EXIT);
    }

    /**
     * Steps left within the range from the last call value to 3, wrapping at the bottom. With
     * iValue 1 the index goes 3, 2, 1, then back to 3.
     */
    public void key_GS_WAIT_BACK_LEFT() {
        if (index_GS_FLAG_CALL_SCORE <= (midlet.m_css.iValue < 0 ? 0
                : midlet.m_css.iValue)) {
            index_GS_FLAG_CALL_SCORE = num_GS_FLAG_CALL_SCORE - 1;
        } else {
            index_GS_FLAG_CALL_SCORE--;
        }
    }

    /**
     * Mirror of the left step. With iValue 1 the index goes 1, 2, 3, then back to 1.
     */
    public void key_GS_WAIT_BACK_RIGHT() {
        if (index_GS_FLAG_CALL_SCORE >= num_GS_FLAG_CALL_SCORE - 1) {
            index_GS_FLAG_CALL_SCORE = midlet.m_css.iValue < 0 ? 0
                    : midlet.m_css.iValue;
        } else {
            index_GS_FLAG_CALL_SCORE++;
        }
    }

    /**
     * On the local turn the left soft key plays a legal lead or a beating set. When following with
     * a set that does not beat, it passes instead. When leading with an illegal set, it does
     * nothing. Cursor, toggle and auto keys work on every turn, but the hint key works only on the
     * local turn.
     */
    public void key_GS_PLAY_GAME(final int gameAction, int keyCode) {
        if (midlet.ddzc.m_iNowOutPeople == midlet.role.bDeskStation) {
            if (gameAction == GameKey.KEYSOFTLEFT) {
                if(isFirstOutCard && isOutCard){
                	key_GS_PLAY_GAME_OK();
                }else if(isOppress){
                	key_GS_PLAY_GAME_OK();
                }else if(!isFirstOutCard){
                	key_GS_PLAY_GAME_PASS();
                }
            } else if (gameAction == GameKey.KEYSOFTRIGHT) {
            	if(isFirstOutCard){
            		key_GS_PLAY_GAME_EXIT();
            	}
            } else if (gameAction == GameKey.LEFT || gameAction == GameKey.NUM4) {
                key_GS_PLAY_GAME_LEFT();
            } else if (gameAction == GameKey.RIGHT || gameAction == GameKey.NUM6) {
                key_GS_PLAY_GAME_RIGHT();
            } else if (gameAction == GameKey.FIRE || gameAction == GameKey.UP) {
                key_GS_PLAY_GAME_FIRE();
            } else if (gameAction == GameKey.NUM1) {
                key_GS_PLAY_GAME_CUE();
            } else if (gameAction == GameKey.NUM9) {
                key_GS_PLAY_GAME_TUOGUAN();
            }
        } else {
            if (gameAction == GameKey.KEYSOFTRIGHT) {
                key_GS_PLAY_GAME_EXIT();
            } else if (gameAction == GameKey.LEFT || gameAction == GameKey.NUM4) {
                key_GS_PLAY_GAME_LEFT();
            } else if (gameAction == GameKey.RIGHT || gameAction == GameKey.NUM6) {
                key_GS_PLAY_GAME_RIGHT();
            } else if (gameAction == GameKey.FIRE || gameAction == GameKey.UP) {
                key_GS_PLAY_GAME_FIRE();
            } else if (gameAction == GameKey.NUM9) {
                key_GS_PLAY_GAME_TUOGUAN();
            }
        }
    }

    public void key_GS_PLAY_GAME_OK() {
        // Clearing the current player first ends the local turn, so further play keys and the
        // timer's auto actions no longer apply to this seat.
        midlet.ddzc.m_iNowOutPeople = -1;

        isOppress = false;
        isOutCard = false;

        cueNumber = 0;

        // The selected cards and their count are taken from the hand and flags before RemoveCard
        // shrinks the hand. Reversing this order would read the flags against the wrong positions.
        m_DeskCard[1] = logic.addCard(m_iMeCardList, m_iMeCardCount,
                isSelectCard);
        m_iDeskCardCount[1] = logic.getUpCardNum(m_iMeCardCount, isSelectCard);
        m_iMeCardList = logic.RemoveCard(m_DeskCard[1], m_iDeskCardCount[1],
                m_iMeCardList, m_iMeCardCount);
        m_iMeCardCount -= m_iDeskCardCount[1];

        logic.SortCard(m_DeskCard[1], m_iDeskCardCount[1]);
        logic.SortCard(m_iMeCardList, m_iMeCardCount);

        // Resets the cursor, clears flags for the remaining hand and stops the out-card timer
        // before the message is sent.
        setIsSelectCardFalse(m_iMeCardCount);

        MessageClass.OutCardStruct m_ocs = new MessageClass.OutCardStruct();
        m_ocs.iCardCount = m_iDeskCardCount[1];
        m_ocs.iCardList = m_DeskCard[1];
        midlet.con.SendOneData(midlet.m_bale.b_OutCardStruct(m_ocs),
                49, GameMIDlet.MDM_GM_GAME_NOTIFY,
                ASS_OUT_CARD, 0);
    }

    public void key_GS_PLAY_GAME_EXIT() {
        tmpGameState = gameState;

        changeGameState(STATE_IS_EXIT);
    }

    public void key_GS_PLAY_GAME_PASS() {
    	// The pass is recorded at the local seat's view index, and then an out-card message with
    	// count 0 and an all-zero list goes out.
    	isPass[midlet.cgd.ViewStation(midlet.role.bDeskStation)] = true;
        midlet.ddzc.m_iNowOutPeople = -1;
        setIsSelectCardFalse(m_iMeCardCount);

        cueNumber = 0;

        MessageClass.OutCardStruct m_ocs = new MessageClass.OutCardStruct();
        m_ocs.iCardCount = 0;
        m_ocs.iCardList = cleanByteArray(m_ocs.iCardList);
        midlet.con.SendOneData(midlet.m_bale.b_OutCardStruct(m_ocs),
                49, GameMIDlet.MDM_GM_GAME_NOTIFY,
                ASS_OUT_CARD, 0);
    }

    /**
     * With 17 cards, left from position 0 wraps to 16, and right from 16 wraps to 0.
     */
    public void key_GS_PLAY_GAME_LEFT() {
        if (index_pt <= 0) {
            index_pt = m_iMeCardCount - 1;
        } else {
            index_pt--;
        }
    }

    public void key_GS_PLAY_GAME_RIGHT() {
        if (index_pt >= m_iMeCardCount - 1) {
            index_pt = 0;
        } else {
            index_pt++;
        }
    }

    /**
     * After toggling the card under the cursor, the whole selection is checked again. A follower
     * compares against view 2's table set when it has cards, and otherwise against view 0's.
     */
    public void key_GS_PLAY_GAME_FIRE() {
        isSelectCard[index_pt] = !isSelectCard[index_pt];

        if (isFirstOutCard) {
            if (logic.isOutCard(logic.addCard(m_iMeCardList, m_iMeCardCount,
                    isSelectCard), logic.getUpCardNum(m_iMeCardCount,
                    isSelectCard)) == true) {
                isOutCard = true;
            } else {
                isOutCard = false;
            }
        } else {
            if (m_iDeskCardCount[2] == 0) {
				if (logic.CanOutCard(logic.addCard(m_iMeCardList,
						m_iMeCardCount, isSelectCard), logic.getUpCardNum(
						m_iMeCardCount, isSelectCard), m_DeskCard[0],
						m_iDeskCardCount[0], false) == true) {
					isOppress = true;
				} else {
					isOppress = false;
				}
            } else {
                if (logic.CanOutCard(logic.addCard(m_iMeCardList,
                        m_iMeCardCount, isSelectCard), logic.getUpCardNum(
                        m_iMeCardCount, isSelectCard), m_DeskCard[2],
                        m_iDeskCardCount[2], false) == true) {
                    isOppress = true;
                } else {
                    isOppress = false;
                }
            }
        }
    }

    /**
     * The first press clears every flag and selects a hint. A leader gets a leading set; a
     * follower gets a set that beats the table, and passes at once when there is none. Later
     * presses ask for a set that beats the previous hint, and start again from the table set when
     * nothing larger exists.
     */
    public void key_GS_PLAY_GAME_CUE() {
        for (int i = 0; i < isSelectCard.length; i++) {
            isSelectCard[i] = false;
        }
        byte[] ResultCard;
        byte[] tmp_ResultCard;
        byte[] noBaseCard = new byte[1];

        cueNumber++;

        if (cueNumber == 1) {
            if (isFirstOutCard) {
                ResultCard = logic.AutoOutCard(m_iMeCardList, m_iMeCardCount,
                        noBaseCard, 0, true);
                cueUp(m_iMeCardList, m_iMeCardCount, ResultCard, isSelectCard);
                if (logic.isOutCard(logic.addCard(m_iMeCardList, m_iMeCardCount,
                        isSelectCard), logic.getUpCardNum(m_iMeCardCount,
                        isSelectCard)) == true) {
                    isOutCard = true;
                } else {
                    isOutCard = false;
                }
            } else {
                if (m_iDeskCardCount[2] == 0) {
					ResultCard = logic.AutoOutCard(m_iMeCardList,
							m_iMeCardCount, m_DeskCard[0], m_iDeskCardCount[0],
							false);
					if (isAllZero(ResultCard) == true) {
						key_GS_PLAY_GAME_PASS();
					} else {
						cueUp(m_iMeCardList, m_iMeCardCount, ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), m_DeskCard[0],
								m_iDeskCardCount[0], false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						// Saves this selection so the next press can ask for a set above it.
						copyBooleanArray(tmp_isSelectCard, isSelectCard);
					}
                } else {
					ResultCard = logic.AutoOutCard(m_iMeCardList,
							m_iMeCardCount, m_DeskCard[2], m_iDeskCardCount[2],
							false);
					if (isAllZero(ResultCard) == true) {
						key_GS_PLAY_GAME_PASS();
					} else {
						cueUp(m_iMeCardList, m_iMeCardCount, ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), m_DeskCard[2],
								m_iDeskCardCount[2], false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						copyBooleanArray(tmp_isSelectCard, isSelectCard);

					}
                }
            }
        } else {

            if (isFirstOutCard) {
                ResultCard = logic.AutoOutCard(m_iMeCardList, m_iMeCardCount,
                        noBaseCard, 0, true);
                cueUp(m_iMeCardList, m_iMeCardCount, ResultCard, isSelectCard);
                if (logic.isOutCard(logic.addCard(m_iMeCardList, m_iMeCardCount,
                        isSelectCard), logic.getUpCardNum(m_iMeCardCount,
                        isSelectCard)) == true) {
                    isOutCard = true;
                } else {
                    isOutCard = false;
                }
            } else {
                if (m_iDeskCardCount[2] == 0) {
                    // The base for this search is the previous hint, rebuilt from
                    // tmp_isSelectCard.
                    tmp_ResultCard = logic.AutoOutCard(m_iMeCardList,
                            m_iMeCardCount, logic.addCard(m_iMeCardList,
                                    m_iMeCardCount, tmp_isSelectCard),
                            logic.getUpCardNum(m_iMeCardCount, tmp_isSelectCard), false);
                    // No larger set exists, so the cycle restarts from the smallest set that beats
                    // the table. Unlike the first press, this path never passes.
                    if (isAllZero(tmp_ResultCard) == true) {
						tmp_ResultCard = logic.AutoOutCard(m_iMeCardList,
								m_iMeCardCount, m_DeskCard[0],
								m_iDeskCardCount[0], false);
						cueUp(m_iMeCardList, m_iMeCardCount, tmp_ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), m_DeskCard[0],
								m_iDeskCardCount[0], false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						copyBooleanArray(tmp_isSelectCard, isSelectCard);
					} else {
						cueUp(m_iMeCardList, m_iMeCardCount, tmp_ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), logic.addCard(
										m_iMeCardList, m_iMeCardCount,
										tmp_isSelectCard), logic
										.getUpCardNum(m_iMeCardCount,
												tmp_isSelectCard), false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						copyBooleanArray(tmp_isSelectCard, isSelectCard);
					}
                } else {
                    tmp_ResultCard = logic.AutoOutCard(m_iMeCardList,
							m_iMeCardCount, logic.addCard(m_iMeCardList,
									m_iMeCardCount, tmp_isSelectCard), logic
									.getUpCardNum(m_iMeCardCount,
											tmp_isSelectCard), false);
					if (isAllZero(tmp_ResultCard) == true) {
						tmp_ResultCard = logic.AutoOutCard(m_iMeCardList,
								m_iMeCardCount, m_DeskCard[2],
								m_iDeskCardCount[2], false);
						cueUp(m_iMeCardList, m_iMeCardCount, tmp_ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), m_DeskCard[2],
								m_iDeskCardCount[2], false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						copyBooleanArray(tmp_isSelectCard, isSelectCard);
					} else {
						cueUp(m_iMeCardList, m_iMeCardCount, tmp_ResultCard,
								isSelectCard);
						if (logic.CanOutCard(logic.addCard(m_iMeCardList,
								m_iMeCardCount, isSelectCard),
								logic.getUpCardNum(m_iMeCardCount,
										isSelectCard), logic.addCard(
										m_iMeCardList, m_iMeCardCount,
										tmp_isSelectCard), logic
										.getUpCardNum(m_iMeCardCount,
												tmp_isSelectCard), false) == true) {
							isOppress = true;
						} else {
							isOppress = false;
						}
						copyBooleanArray(tmp_isSelectCard, isSelectCard);
					}
                }
            }
        }
    }

    public void key_GS_PLAY_GAME_TUOGUAN() {
        // The message carries the new state, so pressing again sends auto-off for the local seat.
        isTuoguan[1] = !isTuoguan[1];
        MessageClass.AutoStruct m_as = new MessageClass.AutoStruct();
        m_as.bDeskStation = midlet.role.bDeskStation;
        m_as.bAuto = isTuoguan[1];
        midlet.con.SendOneData(midlet.m_bale.b_AutoStruct(m_as),
                2, GameMIDlet.MDM_GM_GAME_NOTIFY,
                ASS_AUTO, 0);
        // Switching auto on during the local turn plays at once, after midlet.sleepTime(500).
        if (isTuoguan[1]
                && midlet.ddzc.m_iNowOutPeople == midlet.role.bDeskStation) {
            midlet.sleepTime(500);
            autoPlayCue();
        }
    }

    /**
     * Auto play's move: the hint is selected and confirmed. A hint that finds nothing has already
     * passed and ended the turn, so nothing more is sent.
     */
    public void autoPlayCue() {
        key_GS_PLAY_GAME_CUE();
        if (m_iNowOutPeople == midlet.role.bDeskStation)
            key_GS_PLAY_GAME_OK();
    }

    /**
     * The leading hint is played whether or not isOutCard comes out true, and key_GS_PLAY_GAME_OK
     * clears isOutCard again afterwards.
     */
    public void firstOutCard_overTime() {
        byte[] ResultCard;
        byte[] noBaseCard = new byte[1];
        for (int i = 0; i < m_iMeCardCount; i++) {
            isSelectCard[i] = false;
        }
        ResultCard = logic.AutoOutCard(m_iMeCardList, m_iMeCardCount, noBaseCard, 0,
                true);
        cueUp(m_iMeCardList, m_iMeCardCount, ResultCard, isSelectCard);

        if (logic.isOutCard(logic.addCard(m_iMeCardList, m_iMeCardCount,
                isSelectCard), logic.getUpCardNum(m_iMeCardCount, isSelectCard)) == true) {
            isOutCard = true;
        } else {
            isOutCard = false;
        }
        key_GS_PLAY_GAME_OK();
    }

    public void key_GS_WAIT_NEXT(final int gameAction, int keyCode) {
        if (gameAction == GameKey.KEYSOFTLEFT) {
            key_GS_WAIT_NEXT_OK();
        } else if (gameAction == GameKey.KEYSOFTRIGHT) {
            key_GS_WAIT_NEXT_EXIT();
        }
    }

    /**
     * Switching state first also sets interface screen 3. resetGame then clears the game data,
     * including isReady, so a new agree can be sent.
     */
    public void key_GS_WAIT_NEXT_OK() {
        changeGameState(GS_WAIT_ARGEE);
        resetGame();
    }

    public void key_GS_WAIT_NEXT_EXIT() {
        tmpGameState = gameState;
        changeGameState(STATE_IS_EXIT);
    }

    public void key_STATE_IS_EXIT(final int gameAction, int keyCode) {
        if (gameAction == GameKey.KEYSOFTLEFT) {
            // A leave message is sent only when exiting from dealing, bidding or play, and only
            // when the connection streams exist and login succeeded. The 200 ms sleep comes before
            // destroy.
            if ((tmpGameState == GS_SEND_CARD || tmpGameState == GS_WAIT_BACK
                    || tmpGameState == GS_PLAY_GAME)
                    && midlet.con.sc != null && midlet.con.dis != null
                    && midlet.con.dos != null && midlet.isLoginSuccess) {
                byte[] b = new byte[1];
                midlet.con.SendOneData(b, 0, GameMIDlet.MDM_GM_GAME_FRAME,
                        3, 0);
                midlet.sleepTime(200);
            }
            midlet.destroy();
        } else if (gameAction == GameKey.KEYSOFTRIGHT) {
            // Cancel goes through changeGameState, so returning to GS_WAIT_ARGEE or to call-score
            // bidding sets that state's interface screen again.
            changeGameState(tmpGameState);
        }
    }

    public void showNotify() {

    }

    public void hideNotify() {
    }

    /**
     * Both playing and passing call this, so either one also stops the out-card countdown. Only
     * the first iCardCount flags are cleared.
     */
    public void setIsSelectCardFalse(byte iCardCount) {
        // 回复初始状态
        index_pt = 0;
        for (int i = 0; i < iCardCount; i++) {
            isSelectCard[i] = false;
        }

        kill_ID_OUT_CARD();
    }

    public void initM_DeskCard() {
    	// Clears only the local player's slot, found through ViewStation.
    	for(int i=0;i<m_DeskCard[midlet.cgd.ViewStation(midlet.role.bDeskStation)].length;i++){
    		m_DeskCard[midlet.cgd.ViewStation(midlet.role.bDeskStation)][i] = 0;
    	}
    	m_iDeskCardCount[midlet.cgd.ViewStation(midlet.role.bDeskStation)] = 0;
	}

	/**
	 * Ignores the contents of its input and returns a new zero-filled array of the same length, so
	 * callers must assign the result back. For example, a 45-byte array gives a new 45-byte array
	 * of zeros.
	 */
	public byte[] cleanByteArray(byte[] _bb) {
        int len = _bb.length;
        byte[] abtTmp = new byte[len];
        for (int i = 0; i < len; i++) {
            abtTmp[i] = 0;
        }
        return abtTmp;
    }

    public void resetGame() {
        // -1 marks "no seat" for the dealer, current caller, current player, first player and
        // biggest player. The timer's >= 0 checks rely on this marker.
        m_iNtPeople = -1;
        m_bCurrentOperationStation = -1;
        m_iNowOutPeople = -1;
        m_iBaseCount = 0;
        m_iFirstOutPeople = -1;
        m_iBigOutPeople = -1;
        m_bShowLast = 0;
        m_bShowIngLast = 0;
        m_iBaseCard = cleanByteArray(m_iBaseCard);
        m_bTimeOutCount = 0;
        m_btAutoTime = 0;
        m_bAutoCard = false;
        m_ResultCallScore = 0;

        // Every role in roleM gets bUserState -1, not just the three seats.
        for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
            midlet.roleM.getRolesI(i).bUserState = -1;
        }

        midlet.ddzc.isReady = false;
        isCallFinish = false;
        isFirstOutCard = false;

        for (int i = 0; i < PLAY_COUNT; i++) {
            isPass[i] = false;
        }

        for (int i = 0; i < PLAY_COUNT; i++) {
            isTuoguan[i] = false;
        }

        isOppress = false;
        isOutCard = false;
        isShowBomb = false;
        for (int i = 0; i < isSelectCard.length; i++) {
            isSelectCard[i] = false;
        }
        iRobMul = 0;

        m_iMeCardCount = 0;
        m_iMeCardList = cleanByteArray(m_iMeCardList);

        for (int i = 0; i < PLAY_COUNT; i++) {
            m_CardCount[i] = 0;
            m_Card[i] = cleanByteArray(m_Card[i]);
        }
        m_iBackCount = 0;

        for (int i = 0; i < PLAY_COUNT; i++) {
            m_iBackCard = cleanByteArray(m_iBackCard);
        }

        for (int i = 0; i < PLAY_COUNT; i++) {
            m_iDeskCardCount[i] = 0;
            m_DeskCard[i] = cleanByteArray(m_DeskCard[i]);
        }
        for (int i = 0; i < PLAY_COUNT; i++) {
            m_iLastCardCount[i] = 0;
            m_iLastOutCard[i] = cleanByteArray(m_iLastOutCard[i]);
        }
        for (int i = 0; i < PLAY_COUNT; i++) {
            m_iAIStation[i] = 0;
        }
        for (int i = 0; i < PLAY_COUNT; i++) {
            overTime[i] = 0;
        }
        for (byte i = 0; i < PLAY_COUNT; i++) {
            result_nickName[i] = "";
        }
    }

    /**
     * Sets bAgreeGame to -1 on every role in roleM.
     */
    public void initRoleAgreen() {
        for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
            midlet.roleM.getRolesI(i).bAgreeGame = -1;

        }
    }

    /**
     * Raises the hand positions whose cards appear among the first len entries of the hint, where
     * len is the hint's nonzero count. The hint must therefore be packed at the front. For hand
     * {a,b,c} and hint {b,c,0,...}, positions 1 and 2 are raised. A value listed twice matches the
     * same first position, so it raises one card. Existing flags are not cleared here.
     */
    public void cueUp(byte[] iCardList, byte iCardCount,
            byte[] cueCardList, boolean[] isSelectCard) {
        int len = 0;
        for (byte j = 0; j < cueCardList.length; j++) {
            if (cueCardList[j] != 0) {
                len++;
            }
        }

        for (int i = 0; i < len; i++) {
            for (int j = 0; j < iCardCount; j++) {
                if (cueCardList[i] == iCardList[j]) {
                    isSelectCard[j] = true;
                    break;
                }
            }
        }
    }

    /**
     * An empty array also counts as all zero.
     */
    public boolean isAllZero(byte[] cueCardList) {
        for (int i = 0; i < cueCardList.length; i++) {
            if (cueCardList[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies destination.length entries, so source must be at least that long. It always returns
     * true.
     */
    public boolean copyBooleanArray(boolean[] destination, boolean[] source) {
        for (int i = 0; i < destination.length; i++) {
            destination[i] = source[i];
        }
        return true;
    }

    /**
     * Same contract as copyBooleanArray. ReplaceOutCard relies on the hint being at least as long
     * as the message's card list.
     */
    public boolean copyByteArray(byte[] destination, byte[] source) {
        for (int i = 0; i < destination.length; i++) {
            destination[i] = source[i];
        }
        return true;
    }

    /**
     * Sends an agree on behalf of the given seat and always returns true.
     */
    public boolean ReplaceBegin(byte bDeskStation) {
        MessageClass.ReplaceAgreeStruct m_ras = new MessageClass.ReplaceAgreeStruct();

        m_ras.bDeskStation = bDeskStation;
        midlet.con.SendOneData(midlet.m_bale.b_ReplaceAgreeStruct(m_ras),
                1,
                GameMIDlet.MDM_GM_GAME_NOTIFY, ASS_REPLACE_GM_AGREE_GAME, 0);
        return true;
    }

    /**
     * A replacement call is always 0, with the flag false.
     */
    public boolean ReplaceCallScore(byte bDeskStation) {
        MessageClass.ReplaceCallScoreStruct m_rcss = new MessageClass.ReplaceCallScoreStruct();
        m_rcss.CallScore = 0;
        m_rcss.bDeskStation = bDeskStation;
        m_rcss.CallScoreFlag = false;

        midlet.con.SendOneData(midlet.m_bale.b_ReplaceCallScoreStruct(m_rcss),
                10,
                GameMIDlet.MDM_GM_GAME_NOTIFY, ASS_REPLACE_CALL_SCORE, 0);
        return true;
    }

    public boolean ReplaceOutCard(byte bDeskStation) {
        // Per-seat card arrays are indexed by view position, so the seat number is converted
        // first. A seat with no known cards sends nothing.
        byte bDesk = midlet.cgd.ViewStation(bDeskStation);
        if (m_CardCount[bDesk] > 0) {
            MessageClass.ReplaceOutCardStruct m_rocs = new MessageClass.ReplaceOutCardStruct();
            byte[] ResultCard;
            int ResultCardCount = 0;
            m_rocs.bDeskStation = bDeskStation;
            // The lead flag is true when this seat made the last biggest play, meaning it now
            // leads.
            ResultCard = logic.AutoOutCard(m_Card[bDesk], m_CardCount[bDesk],
                    m_iBaseCard, m_iBaseCount, m_iBigOutPeople == bDeskStation);
            ResultCardCount = valueNum(ResultCard);
            if (m_iFirstOutPeople != bDeskStation) {
                m_rocs.iCardCount = 0;
            }
            m_rocs.iCardCount = ResultCardCount;
            copyByteArray(m_rocs.iCardList, ResultCard);
            midlet.con.SendOneData(midlet.m_bale.b_ReplaceOutCardStruct(m_rocs),
                    50,
                    GameMIDlet.MDM_GM_GAME_NOTIFY, ASS_REPLACE_OUT_CARD, 0);
        }
        return true;
    }

    /**
     * Counts nonzero bytes anywhere in the array, not only a leading run. For example, {5,0,7}
     * gives 2.
     */
    public int valueNum(byte[] _bb) {
        int num = 0;
        for (int i = 0; i < _bb.length; i++) {
            if (_bb[i] != 0)
                num++;
        }
        return num;
    }

    // 触屏点击转换为按键
    protected void pointerPressed(int pointX, int pointY) {
		// x and y are the touch point after GameUI.reduceAdpat on axis 0 and axis 1. Every hit
		// test below uses them.
		int x = GameUI.reduceAdpat(0, pointX);
		int y = GameUI.reduceAdpat(1, pointY);
		// The interface (the score buttons) gets the unscaled touch point, as in GameCanvas.
		midlet.gameInterface.pointerTouchProcess(pointX, pointY);
		// The bottom corners, 40 wide and 30 high, act as the left and right soft keys. The bounds
		// are strict, so a tap exactly on an edge hits neither.
		if(x > 0 && x < 40 && y >MIDlet.HEIGHT -30 && y < MIDlet.HEIGHT){
			gameKey.keyPressed(GameKey.KEYSOFTLEFT);
		}else if(x > MIDlet.WIDTH - 40 && x < MIDlet.WIDTH && y >MIDlet.HEIGHT -30 && y < MIDlet.HEIGHT){
			gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
			
		}
		// Cards sit in 10-wide, 27-tall slots from midlet.draw.startX and startY. If startX were
		// 20, a tap at x = 45 falls in slot 2 (between 40 and 50): the cursor moves there and a
		// FIRE is queued to toggle that card.
		for(int i = 0; i < m_iMeCardCount; i++){
			if(x > midlet.draw.startX + i *10 && x <midlet.draw.startX + (i + 1)*10 && y >midlet.draw.startY && y < midlet.draw.startY + 27){
				index_pt = i;
				gameKey.keyPressed(GameKey.FIRE);
			}
		}
		for (int i = 0; i < isSelectCard.length; i++) {
			// A tap within 50 of the screen center sends -6 (play) once if any card is selected.
			if(x > (GCanvas.screenWidth >> 1) - 50 && x < (GCanvas.screenWidth >> 1) + 50 && y > (GCanvas.screenHeight >> 1) -50 && y < (GCanvas.screenHeight >> 1) + 50 ){
				if(isSelectCard[i]){
					gameKey.keyPressed(GameKey.KEYSOFTLEFT);
					break;
				}
			}
		}
	}
}
