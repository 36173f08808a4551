/*
 * Turns a screen code into the layers that GameUI draws and sends input to. The constructor
 * measures the font, builds the GameUI and its helper GameInterfaceData, and keeps the canvas's
 * GameAI and TollGate. setGameInterface then either keeps the current layers or clears them. It
 * fills indexMyLabel, myLabel, indexOutMyLabel, myButton and the text box with fresh image tables,
 * or hands the screen to GameInterfaceData. Painting, key presses and touches are only forwarded
 * to GameUI, so whatever setGameInterface last stored is what the player sees and presses. The
 * other methods read or change the current labels, buttons and page through GameUI, and each one
 * tolerates a missing layer.
 */
package belroNo;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import ixlabex.draw.GameUI;
import ixlabex.draw.MyButton;
import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

/**
 * Keeps no drawing state of its own beyond the GameUI instance. Every layer it builds is stored on
 * the public gameUI field, so any code holding gameUI sees the new screen as soon as
 * setGameInterface returns.
 */
public class GameInterface implements GameFinal {

    /**
     * Public so that other classes can reach the current layers directly. The getters and setters
     * below are thin wrappers over its myLabel, indexMyLabel, indexOutMyLabel, myButton and gamePS
     * fields.
     */
    public GameUI gameUI;
    /**
     * Copied from the canvas once. The score tables read playerScore, playerChangeScore and the
     * player seat fields from it while a screen is being built. The numbers are turned into
     * strings at that moment, so a screen shows the values current at the call and does not follow
     * later changes.
     */
    private GameAI gameAI;
    /**
     * Supplies the four record rows and the photo lookup used only by the pass-record screen.
     */
    private TollGate tollGate;
    /**
     * Builds the menu, load, rule, win and start-animation screens. It was given the same GameUI
     * and GameAI objects as this class, so both classes write into one set of layers.
     */
    private GameInterfaceData gIData;//游戏UI生成器
    private byte typeInterface;

    /**
     * Screen codes accepted by setGameInterface. The values are not in declaration order, and 15
     * to 18 appear reversed, but they are all distinct. The switch needs that, because duplicate
     * case labels would not compile, so a new code needs a fresh value and its own case.
     */
    static final byte UI_INTERFACE_CLEAR = 0;
    static final byte UI_MENU_MAIN = 1;
    static final byte UI_LOADORNEW_PLAY = 2;
    static final byte UI_MENU_CHANGE = 3;
    /**
     * Built in the UI_RESULT_SCORE case. Its myLabel lists the three seats in rows at y 170, 200
     * and 230. Each row has a nickname strip chosen by player1, player2 or player3 plus 3, the
     * change from playerChangeScore and the total from playerScore, in that seat order. For
     * example, player2 equal to 1 selects row 4 and content 4, the nicheng.png strip at y 20.
     */
    static final byte UI_RESULT_SCORE = 4;//comb resualt ui
    /**
     * Built in the UI_SELECT_SCORE case. Its table label also places things.png beside each
     * opponent at y 93. It reserves four empty slots, two of 155 by 29 and two of 120 by 96. Their
     * animation rows are 15, which is duibaikuang.png, and 16 to 22, which are seven 16-pixel
     * strips of duibai.png. Nothing in this class assigns those slots.
     */
    static final byte UI_SELECT_SCORE = 5;//chose score ui num
    static final byte UI_PLAY_FACE = 6;//in game ui interface
    static final byte UI_POP_UP_ASKEXIT = 7;//弹出询问退出提示框
    static final byte UI_ASK_EXIT = 8;//带背景的询问退出
    /**
     * The six stage win codes 9 to 14 each map to setWin with the code minus 9.
     */
    static final byte UI_WIN_NUM1 = 9;
    static final byte UI_WIN_NUM2 = 10;
    static final byte UI_WIN_NUM3 = 11;
    static final byte UI_WIN_NUM4 = 12;
    static final byte UI_WIN_NUM5 = 13;
    static final byte UI_WIN_NUM6 = 14;
    static final byte UI_ASK_NEW = 18;//询问各种新
    static final byte UI_PASS_TOLLGATE_NOTE = 17;//过关note
    static final byte UI_CHANGE_PLAYER = 16;//更换玩家
    static final byte UI_XUNBASAI = 15;
    static final byte UI_TO_WAPGAME = 19;
    static final byte UI_HANDLE_EXPLAIN = 20;
    static final byte UI_RULE_EXPLAIN = 21;
    static final byte UI_GAME_START = 22;
    static final byte UI_NEWDARE = 23;
    static final byte UI_GAMEOVER = 24;
    /**
     * Maps to setWin(6), continuing the stage series, even though its code is 25 and not 15.
     */
    static final byte UI_WIN_ZONGJUESAI = 25;
    /**
     * Listed with the play face and bidding codes that skip the common clear, so the table label
     * survives and only the button group is swapped.
     */
    static final byte UI_USER_TURN = 26;
    /**
     * Static, so every new GameInterface overwrites it for every reader. It is set from the canvas
     * font as the width of one CJK glyph plus 2 pixels, so a 12-pixel glyph gives 14.
     */
    public static int FONTWIDTH;//文字平均宽高
    /**
     * Font line height plus 2. Several text boxes size themselves as FONTHEIGHT * 5, so a 16-pixel
     * font, which gives 18 here, yields 90.
     */
    public static int FONTHEIGHT;
    /**
     * Copies of MIDlet.WIDTH and MIDlet.HEIGHT taken in the constructor. The dialog and wap
     * screens place themselves from these, so they follow the layout size that was in force when
     * this object was built.
     */
    int WIDTH;//Button标签控制窗口宽高
    int HEIGHT;

    /**
     * Needs gameCanvas.font, gameAI and tollGate to be set before it runs. gameAI and tollGate are
     * copied as references here, so if the canvas assigns them later this object keeps the earlier
     * values, which may be null.
     */
    public GameInterface(GameCanvas gameCanvas) {
        // The metrics are measured before GameUI is created because they are passed to its
        // constructor.
        FONTWIDTH = gameCanvas.font.charWidth('我') + 2;
        FONTHEIGHT = gameCanvas.font.getHeight() + 2;
        // The same layout size, MIDlet.WIDTH by MIDlet.HEIGHT, fills both pairs of size arguments.
        gameUI = new GameUI(FONTWIDTH, FONTHEIGHT, MIDlet.WIDTH, MIDlet.HEIGHT, MIDlet.WIDTH, MIDlet.HEIGHT);
        // Hands GameUI the real screen size alongside the layout size. Touches that arrive through
        // pointerTouchProcess are also shifted by the UI origin before GameUI sees them.
        gameUI.setZoomPointerTouch(MIDlet.screenWidth, MIDlet.screenHeight);
        gameAI = gameCanvas.gameAI;
        tollGate = gameCanvas.tollGate;
        // Created after gameAI is read, so the helper receives the same GameAI object and writes
        // into the same gameUI.
        gIData = new GameInterfaceData(gameUI, gameAI);

        // Read once and not refreshed, unlike the static font sizes, which any later instance
        // overwrites.
        WIDTH = MIDlet.WIDTH;
        HEIGHT = MIDlet.HEIGHT;
    }

    /**
     * Always returns -2. This class never compares anything against the value; it only returns it
     * to callers.
     */
    public int getNoCartoon() {
        return -2;
    }

    /**
     * Returns the middle label layer. It is null after screens that drop it, such as the play face
     * and the player's turn.
     */
    public MyLabel getMyLabel() {
        return gameUI.myLabel;
    }

    /**
     * Returns the label layer that the table screens fill with backgrounds, avatars and nicknames.
     */
    public MyLabel getIndexMyLabel() {
        return gameUI.indexMyLabel;
    }

    /**
     * Stores the given label as it is, without copying it, so later changes to the passed object
     * show on screen. Passing null removes the layer, after which setToCartoon with sequence 1
     * only prints a message.
     */
    public void setMyLabel(MyLabel myLabel) {

        gameUI.myLabel = myLabel;
    }

    /**
     * Stores the given label as it is. Passing null removes the layer, after which setToCartoon
     * and getToCartoon with sequence 0 fall back to their message and default.
     */
    public void setIndexMyLabel(MyLabel myLabel) {

        gameUI.indexMyLabel = myLabel;
    }

    /**
     * Current page of gameUI.gamePS, the paging state that the play face empties with clear().
     */
    public int getGPSPage() {
        return gameUI.gamePS.get_facePage();
    }

    /**
     * Largest page reported by gamePS. Callers stepping pages with setGPSPage can clamp against
     * it, because no clamping happens in this class.
     */
    public int getGPSMaxPage() {
        return gameUI.gamePS.get_facePageMax();
    }

    /**
     * Passes the page straight to gamePS with no range check here.
     */
    public void setGPSPage(int facePage) {
        gameUI.gamePS.change_facePage(facePage);
    }

    /**
     * labelSequence picks the label layer to animate: 0 is indexMyLabel, 1 is myLabel and 2 is
     * indexOutMyLabel; any other value does nothing. A missing layer prints a message to standard
     * output instead of throwing, so a call made before its screen is built is dropped apart from
     * that line.
     */
    public void setToCartoon(int buttonNo, int cartoonNo, int labelSequence) {
        switch (labelSequence) {
            case 0:
		if (gameUI.indexMyLabel != null)
                    gameUI.indexMyLabel.setToCartoon(buttonNo, cartoonNo);
                else
                    System.out.println("Exception ::: gameUI.indexMyLabel==null");
                break;
            case 1:
		if (gameUI.myLabel != null)
                    gameUI.myLabel.setToCartoon(buttonNo, cartoonNo);
                else
                    System.out.println("Exception ::: gameUI.myLabel==null");
                break;
            case 2:
		if (gameUI.indexOutMyLabel != null)
                    gameUI.indexOutMyLabel.setToCartoon(buttonNo, cartoonNo);
                else 
                    System.out.println("Exception ::: gameUI.indexOutMyLabel==null"); 
                break;
        }
    }

    /**
     * Uses the same 0, 1, 2 layer numbering as setToCartoon. It returns 0 both when the layer is
     * null and when labelSequence is out of range. A result of 0 therefore cannot tell a real
     * animation index 0 apart from a missing layer.
     */
    public int getToCartoon(int buttonNo, int labelSequence) {
        int cartoonNumber = 0;
        switch (labelSequence) {
            case 0:
		if (gameUI.indexMyLabel != null)
                    cartoonNumber = gameUI.indexMyLabel.getCartoonIndex(buttonNo);
                else
                    System.out.println("Exception ::: gameUI.indexMyLabel==null");
                break;
            case 1:
		if (gameUI.myLabel != null)
                    cartoonNumber = gameUI.myLabel.getCartoonIndex(buttonNo);
                else
                    System.out.println("Exception ::: gameUI.myLabel==null");
                break;
            case 2:
		if (gameUI.indexOutMyLabel != null)
                    cartoonNumber = gameUI.indexOutMyLabel.getCartoonIndex(buttonNo);
                else 
                    System.out.println("Exception ::: gameUI.indexOutMyLabel==null"); 
                break;
        }
        // Still holds the initial 0 when no branch assigned a value.
        return cartoonNumber;
    }

    /**
     * Forwards to the current button group and does nothing when myButton is null.
     */
    public void setToCartoonButton(int buttonNo, int join, int focus, String key) {
	if (gameUI.myButton != null)
            gameUI.myButton.setToCartoonButton(buttonNo, join, focus, key);
    }

    // ◎◎◎◎◎◎◎底层程序接口 ------------------------------------------------------ 
    public void paintGameInerface(Graphics g) {
         // Draws whatever layers setGameInterface or the setters last stored. This class adds
         // nothing of its own to the frame.
         gameUI.paintUI(g);
    }

    public void interfaceKeyProcess(int param) {
         // Key codes go to GameUI unchanged. Which command string fires depends on the button
         // group the current screen built.
         gameUI.gameUIKeyProcess(param);
    }

    /**
     * Rebuilds the screen for indexUI. The play face, bidding, the player's turn and the exit
     * pop-up keep the old layers, so the pop-up can sit over the table and the turn screen can
     * reuse the play-face label. Every other code first calls clearUI. Each case then assigns new
     * MyLabel and MyButton objects, so the previous ones are replaced rather than updated.
     */
    public void setGameInterface(byte indexUI) {
        // 游戏中、叫分、出牌以及弹出框界面保留原有的UI层
        if (indexUI == UI_PLAY_FACE || indexUI == UI_SELECT_SCORE
                || indexUI == UI_USER_TURN
                || indexUI == UI_POP_UP_ASKEXIT) {
        } else {
            // Runs before the switch, so every case outside the keep list starts from whatever
            // clearUI leaves rather than from the previous screen's layers.
            gameUI.clearUI();
        }

        // Codes with no case, such as UI_MENU_CHANGE and any unknown value, end up with only the
        // clearUI above.
        switch (indexUI) {
            // The clearUI call before the switch is the whole effect of this code.
            case UI_INTERFACE_CLEAR://UI清空
                break;
            // The menu itself is built by GameInterfaceData. clearUI runs once more here before
            // it.
            case UI_MENU_MAIN:
                gameUI.clearUI();
                gIData.setGameMenu();
                break;
            // The load-or-new choice is built by GameInterfaceData after the common clear.
            case UI_LOADORNEW_PLAY:
                gIData.setGameLoad();
                break;
            // Has no body, so this code only clears the screen.
            case UI_MENU_CHANGE:
                break;
            // Score result. indexMyLabel redraws the table backdrop with both opponents' avatars
            // and nicknames, myLabel adds the result panel, and the buttons offer sound, exit and
            // confirm. In each MyLabel the nth description string pairs with the nth location row.
            // The ninth value of a row names an animation row, or is -1 where a string is shown.
            // Each animation row lists content entries, and each entry starts with an image index.
            // For example, player3 equal to 0 gives row 3: frames 3 to 8, all from player_001.png
            // at x 0 to 200.
            case UI_RESULT_SCORE:
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{ // 0 - 7
                            "",
                            gameAI.playerScore[0] + "",
                            "积分：",
                            "",
                            "",
                            "",
                            "",
                            "",},
                        //image Path  
                        new String[]{
                            "/new480/df.png", // 0
                            "/new480/top_bg.png",
                            "/new/player_001.png",
                            "/new/player_002.png",
                            "/new/player_003.png",
                            "/new/player_004.png",
                            "/new/player_005.png",
                            "/new480/actor.png",
                            "/new480/nicheng.png",
                            "/new480/things.png"
                        },
                        // animation Location
                        new int[][]{
                            {116, 7, -1, -1, 0, 0, 0, 0, 1, 0},// bg
                            {FONTWIDTH * 3 + 10, 226, FONTWIDTH * 3, FONTHEIGHT, 0, 0, 0, 0, -1, 0xffff00},
                            {10, 226, FONTWIDTH * 3, FONTHEIGHT, 0, 0, 0, 0, -1, 0x7a8a9f},
                            {15, 0, 46, 46, 0, 0, 0, 0, gameAI.player3 + 3, 0},
                            {423, 0, 46, 46, 0, 0, 0, 0, gameAI.player2 + 3, 0},
                            {15, 176, 46, 46, 0, 0, 0, 0, -1, 0},
                            {15, 53, 82, 20, 0, 0, 0, 0, gameAI.player3 + 9, 0},//绑定各种昵称标签
                            {396, 53, 82, 20, 0, 0, 0, 0, gameAI.player2 + 9, 0}},
                        //Animation Array
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3, 4, 5, 6, 7, 8},
                            {9, 10, 11, 12, 13},
                            {14, 15, 16},
                            {17, 18, 19, 20, 21, 22},
                            {23, 24, 25, 26, 27, 28},
                            {29},
                            {30},
                            {31},
                            {32},
                            {33},
                            {34},
                            {35}},
                        //Animation Content
                        new int[][][]{
                            {{0, 0, 0, 0, 0, 0, 0, 0, 0}},
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{7, 230, 0, 46, 46, 0, -1, -1, 0}},
                            {{8, 0, 0, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 20, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 40, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 60, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 80, 82, 20, 0, -1, -1, 0}},
                            {{9, 0, 0, -1, -1, 0, -1, -1, 0}}}
                );
                //结算界面
                gameUI.myLabel = new MyLabel(
                        new String[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            gameAI.playerChangeScore[0] + "",
                            gameAI.playerChangeScore[1] + "",
                            gameAI.playerChangeScore[2] + "",
                            gameAI.playerScore[0] + "",
                            gameAI.playerScore[1] + "",
                            gameAI.playerScore[2] + ""},
                        new String[]{
                            "/new480/result_bg.png",
                            "/new480/result.png",
                            "/new480/nicheng.png"},
                        new int[][]{
                            {90, 90, -1, -1, 0, 0, 0, 0, 0, 0},
                            {68, 132, 120, 56, 0, 0, 0, 0, -1, 0},
                            {117, 170, 82, 20, 0, 0, 0, 0, gameAI.player1 + 3, 0},
                            {117, 200, 82, 20, 0, 0, 0, 0, gameAI.player2 + 3, 0},
                            {117, 230, 82, 20, 0, 0, 0, 0, gameAI.player3 + 3, 0},
                            {237, 170, 50, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {237, 200, 50, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {237, 230, 50, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {325, 170, 50, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {325, 200, 50, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {325, 230, 50, 20, 0, 0, 0, 0, -1, 0xffffff}},
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7}},
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{1, 0, 0, 120, 56, 0, -1, -1, 0}},
                            {{1, 120, 0, 120, 56, 0, -1, -1, 0}},
                            {{2, 0, 0, 82, 20, 0, -1, -1, 0}},
                            {{2, 0, 20, 82, 20, 0, -1, -1, 0}},
                            {{2, 0, 40, 82, 20, 0, -1, -1, 0}},
                            {{2, 0, 60, 82, 20, 0, -1, -1, 0}},
                            {{2, 0, 80, 82, 20, 0, -1, -1, 0}}}
                );
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", "", "", ""},
                        new String[]{
                            "命令_游戏状态声音",
                            "命令_游戏状态退出",
                            "命令_确定"},
                        new String[]{
                            "/new480/miusc.png",
                            "/new480/esc.png",
                            "/new480/btn_ok.png",
                            "/new480/esc.png",
                            "/new480/music_no.png"},
                        new int[][]{
                            {303, 4, -1, -1, 0, 0, 0, 0, MIDlet.isOpenVoice ? 0 : 2, 0, MIDlet.isOpenVoice ? 1 : 3, 0, 0, 0},
                            {345, 4, -1, -1, 0, 0, 0, 0, 4, 0, 5, 0, 0, 0},
                            {400, 180, -1, -1, 0, 0, 0, 0, 7, 0, 6, 0, 0, 0xff00ff}},
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7},
                            {8},
                            {9}},
                        new int[][][]{
                            {{0, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{0, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{4, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{4, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{2, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{2, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{3, 0, 50, 42, 50, 0, -1, -1, 0}}},
                        new int[0],
                        new int[0],
                        new int[0],
                        true,
                        true);
                // Enables the group just built, as every button screen here does right after
                // construction. In this table the sound button starts on rows 0 and 1, which are
                // miusc.png, when MIDlet.isOpenVoice is true. Otherwise it starts on rows 2 and 3,
                // which are music_no.png, last in the image list. Each image holds two stacked 42
                // by 50 frames at y 0 and 50. The choice is made once, from isOpenVoice, when this
                // table is built.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
            // Bidding screen. It keeps myLabel from before, because the common clear is skipped,
            // but drops any pop-up label. It rebuilds the table label with dialogue slots and a
            // group of sound, exit, three bid values and pass. Avatar rows are frame sequences
            // here. For example, player3 equal to 0 selects row 3, which shows content 8
            // (player_001.png at x 200) for ten ticks and then frames 3 to 7 for two ticks each,
            // 20 entries per loop.
            case UI_SELECT_SCORE:
                // Set to null so that no earlier pop-up label remains on this layer while bidding.
                gameUI.indexOutMyLabel = null;
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{
                            "",
                            gameAI.playerScore[0] + "",
                            "积分：",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""},
                        //image Path  
                        new String[]{
                            "/new480/df.png", // 0
                            "/new480/top_bg.png",
                            "/new/player_001.png",
                            "/new/player_002.png",
                            "/new/player_003.png",
                            "/new/player_004.png",
                            "/new/player_005.png",
                            "/new480/actor.png",
                            "/new480/nicheng.png",
                            "/new480/things.png",
                            "/new480/duibaikuang.png",
                            "/new480/duibai.png"
                        },
                        // animation Location
                        new int[][]{
                            {116, 7, -1, -1, 0, 0, 0, 0, 1, 0},// bg
                            {FONTWIDTH * 3 + 10, 226, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0xffff00},
                            {10, 226, FONTWIDTH * 3, FONTHEIGHT, 0, 0, 0, 0, -1, 0x7a8a9f},
                            {15, 0, 46, 46, 0, 0, 0, 0, gameAI.player3 + 3, 0},
                            {423, 0, 46, 46, 0, 0, 0, 0, gameAI.player2 + 3, 0},
                            {15, 176, 46, 46, 0, 0, 0, 0, -1, 0},
                            {15, 53, 82, 20, 0, 0, 0, 0, gameAI.player3 + 9, 0},
                            {396, 53, 82, 20, 0, 0, 0, 0, gameAI.player2 + 9, 0},//绑定各种昵称标签
                            {15, 93, -1, -1, 0, 0, 0, 0, 14, 0},
                            {447, 93, -1, -1, 0, 0, 0, 0, 14, 0},
                            {77, 100, 155, 29, 0, 0, 0, 0, -1, 0},
                            {280, 100, 155, 29, 0, 0, 0, 0, -1, 0},
                            {82, 105, 120, 96, 0, 0, 0, 0, -1, 0},
                            {285, 105, 120, 96, 0, 0, 0, 0, -1, 0}},
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7},
                            {9, 9, 10, 10, 11, 11, 12, 12, 13, 13},
                            {16, 16, 16, 16, 14, 14, 14, 15, 15, 15, 16, 16, 16},
                            {17, 17, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22, 17, 17, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22},
                            {23, 23, 23, 24, 24, 24, 25, 25, 25, 26, 26, 26, 27, 27, 27, 28, 28, 28},
                            {29},
                            {30},
                            {31},
                            {32},
                            {33},
                            {34},
                            {35},
                            {36},
                            {37},
                            {38},
                            {39},
                            {40},
                            {41},
                            {42},
                            {43}},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, 0, 0, 0, 0, 0, 0}},
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{7, 230, 0, 46, 46, 0, -1, -1, 0}},
                            {{8, 0, 0, 82, 20, 0, -1, -1, 0}}, //nicheng
                            {{8, 0, 20, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 40, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 60, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 80, 82, 20, 0, -1, -1, 0}},
                            {{9, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{10, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{11, 0, 0, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 16, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 32, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 48, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 64, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 80, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 96, 120, 16, 0, -1, -1, 0}}}
                );
                // Sets the table label to roll with the value 30, the same call the play face
                // makes, so both screens animate the avatars alike.
                gameUI.indexMyLabel.setRollCycle(true, 30);
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", "", "", "", "", ""},
                        new String[]{
                            "命令_游戏状态声音",
                            "命令_游戏状态退出",
                            "命令_1分",
                            "命令_2分",
                            "命令_3分",
                            "命令_不叫"},
                        new String[]{
                            "/new480/miusc.png",
                            "/new480/esc.png",
                            "/new480/btn_01.png",
                            "/new480/btn_02.png",
                            "/new480/btn_03.png",
                            "/new480/btn_bj.png",
                            "/new480/music_no.png"},
                        new int[][]{
                            {303, 4, -1, -1, 0, 0, 0, 0, MIDlet.isOpenVoice ? 0 : 2, 0, MIDlet.isOpenVoice ? 1 : 3, 0, 0, 0},
                            {345, 4, -1, -1, 0, 0, 0, 0, 4, 0, 5, 0, 0, 0},
                            {167, 188, -1, -1, 0, 0, 0, 0, 7, 0, 6, 0, 0, 0},
                            {243, 188, -1, -1, 0, 0, 0, 0, 9, 0, 8, 0, 0, 0},
                            {317, 188, -1, -1, 0, 0, 0, 0, 11, 0, 10, 0, 0, 0},
                            {393, 188, -1, -1, 0, 0, 0, 0, 13, 0, 12, 0, 0, 0}},
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7},
                            {8},
                            {9},
                            {10},
                            {11},
                            {12},
                            {13}},
                        new int[][][]{
                            {{0, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{0, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{6, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{6, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{2, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{2, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{4, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{4, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{5, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{5, 0, 44, 70, 44, 0, -1, -1, 0}}},
                        new int[0],
                        new int[0],
                        new int[0],
                        true,
                        true);
                // The bid buttons sit in a row at y 188, at x 167, 243, 317 and 393. Each one uses
                // two stacked 70 by 44 frames of its own image. The sound button's rows 2 and 3
                // point to image 6 here, because music_no.png is appended after the four bid
                // images.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
            // In-game table. Although the common clear is skipped, this case empties every layer
            // and clears gamePS and gameSG itself. It then rebuilds the table label with landlord
            // markers and a two-button group of sound and exit. Apart from the landholder checks,
            // the label tables match the bidding ones, but they are separate copies, so changing
            // one leaves the other as it was.
            case UI_PLAY_FACE:
                //加载素材串
                gameUI.myButton = null;
                gameUI.myLabel = null;
                gameUI.indexOutMyLabel = null;
                // gamePS and gameSG are cleared in place rather than replaced, so any other
                // reference to them sees them emptied too.
                gameUI.gamePS.clear();
                gameUI.gameSG.clear();
                // Each seat's avatar slot depends on GameAI.landholder. Seat 2 is the top-left
                // slot, seat 1 the top-right and seat 0 the bottom-left. When landholder is 1, the
                // top-right slot takes row 8, which is content 29, a 46 by 46 cut of actor.png at
                // x 230. The other slots keep their normal rows. The bottom slot is otherwise -1
                // and stays empty.
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{
                            "",
                            gameAI.playerScore[0] + "",
                            "积分：",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""},
                        //image Path  
                        new String[]{
                            "/new480/df.png", // 0 
                            "/new480/top_bg.png",
                            "/new/player_001.png",
                            "/new/player_002.png",
                            "/new/player_003.png",
                            "/new/player_004.png",
                            "/new/player_005.png",
                            "/new480/actor.png",
                            "/new480/nicheng.png",
                            "/new480/things.png",
                            "/new480/duibaikuang.png",
                            "/new480/duibai.png"
                        },
                        // animation Location，地主的头像换成地主标识
                        new int[][]{
                            {116, 7, -1, -1, 0, 0, 0, 0, 1, 0},// bg
                            {FONTWIDTH * 3 + 10, 226, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0xffff00},
                            {10, 226, FONTWIDTH * 3, FONTHEIGHT, 0, 0, 0, 0, -1, 0x7a8a9f},
                            {15, 0, 46, 46, 0, 0, 0, 0, GameAI.landholder != 2 ? gameAI.player3 + 3 : 8, 0},
                            {423, 0, 46, 46, 0, 0, 0, 0, GameAI.landholder != 1 ? gameAI.player2 + 3 : 8, 0},
                            {15, 176, 46, 46, 0, 0, 0, 0, GameAI.landholder != 0 ? -1 : 8, 0},
                            {15, 53, 82, 20, 0, 0, 0, 0, gameAI.player3 + 9, 0},
                            {396, 53, 82, 20, 0, 0, 0, 0, gameAI.player2 + 9, 0},//绑定各种昵称标签
                            {15, 93, -1, -1, 0, 0, 0, 0, 14, 0},
                            {447, 93, -1, -1, 0, 0, 0, 0, 14, 0},
                            {77, 100, 155, 29, 0, 0, 0, 0, -1, 0},
                            {280, 100, 155, 29, 0, 0, 0, 0, -1, 0},
                            {82, 105, 120, 96, 0, 0, 0, 0, -1, 0},
                            {285, 105, 120, 96, 0, 0, 0, 0, -1, 0}},
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7},
                            {9, 9, 10, 10, 11, 11, 12, 12, 13, 13},
                            {16, 16, 16, 16, 14, 14, 14, 15, 15, 15, 16, 16, 16},
                            {17, 17, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22, 17, 17, 18, 18, 19, 19, 20, 20, 21, 21, 22, 22},
                            {23, 23, 23, 24, 24, 24, 25, 25, 25, 26, 26, 26, 27, 27, 27, 28, 28, 28},
                            {29},
                            {30},
                            {31},
                            {32},
                            {33},
                            {34},
                            {35},
                            {36},
                            {37},
                            {38},
                            {39},
                            {40},
                            {41},
                            {42},
                            {43}},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, 0, 0, 0, 0, 0, 0}},
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{2, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{3, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{4, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{5, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 0, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 40, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 80, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 120, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 160, 0, 40, 40, 0, -1, -1, 0}},
                            {{6, 200, 0, 40, 40, 0, -1, -1, 0}},
                            {{7, 230, 0, 46, 46, 0, -1, -1, 0}},
                            {{8, 0, 0, 82, 20, 0, -1, -1, 0}}, //nicheng
                            {{8, 0, 20, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 40, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 60, 82, 20, 0, -1, -1, 0}},
                            {{8, 0, 80, 82, 20, 0, -1, -1, 0}},
                            {{9, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{10, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{11, 0, 0, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 16, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 32, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 48, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 64, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 80, 120, 16, 0, -1, -1, 0}},
                            {{11, 0, 96, 120, 16, 0, -1, -1, 0}}}
                );
                // Same roll setting as the bidding screen.
                gameUI.indexMyLabel.setRollCycle(true, 30);
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        new String[]{
                            "命令_声音",
                            "命令_游戏状态退出"},
                        new String[]{
                            "/new480/miusc.png",
                            "/new480/esc.png",
                            "/new480/music_no.png"},
                        new int[][]{
                            {303, 4, -1, -1, 0, 0, 0, 0, MIDlet.isOpenVoice ? 0 : 2, 0, MIDlet.isOpenVoice ? 1 : 3, 0, 0, 0},
                            {345, 4, -1, -1, 0, 0, 0, 0, 4, 0, 5, 0, 0, 0}},
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5}},
                        new int[][][]{
                            {{0, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{0, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{2, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{2, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 50, 42, 50, 0, -1, -1, 0}}},
                        new int[0],
                        new int[0],
                        new int[0],
                        true,
                        true);
                // This group has only sound and exit. Its sound command differs from the one on
                // the other screens; its exit command is theirs. The play and hint buttons come
                // from UI_USER_TURN, which replaces this group and keeps the table label.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
            // Exit pop-up over the table. The common clear is skipped, so indexMyLabel and myLabel
            // stay, but myButton is replaced. To get the table's buttons back after a cancel, the
            // table screen has to be set again.
            case UI_POP_UP_ASKEXIT: // 弹出询问返回主菜单

                // Static flag set before the new group is built. Both exit dialogs set it, and
                // nothing in this class resets it.
                GameUI.isFirstButton = true;
                //加载素材串
                gameUI.indexOutMyLabel = new MyLabel(
                        //action Desc
                        new String[]{""},
                        //image Path  
                        new String[]{
                            "/new480/quit.png"
                        },
                        // animation Location
                        new int[][]{
                            {(WIDTH >> 1) - 160, (HEIGHT >> 1) - 90, -1, -1, 0, 0, 0, 0, 0, 0},
                        },
                        //Animation
                        new int[][]{
                            {0},},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                        }
                );
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        //action Values
                        new String[]{
                            "命令_返回主菜单确认",
                            "命令_返回主菜单取消",
                        },
                        new String[]{
                            "/new480/btn_ok.png",
                            "/new480/btn_back.png",},
                        new int[][]{
                            {145, 180, -1, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0xff00ff},
                            {290, 180, -1, -1, 0, 0, 0, 0, 3, 0, 2, 0, 0, 0xff00ff}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);
                // The box is placed from WIDTH and HEIGHT. With a 480 by 320 layout its corner is
                // (80, 70), which centres a 320 by 180 area. The two buttons at x 145 and 290, y
                // 180, use fixed numbers and do not follow the layout size.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;

            // Same dialog as the pop-up, but this code is not in the keep list, so the common
            // clear runs first and only the box and its two buttons remain. Its commands are exit
            // game and return to game instead of the main-menu pair.
            case UI_ASK_EXIT://带背景的询问退出
                GameUI.isFirstButton = true;
                //加载素材串
                gameUI.indexOutMyLabel = new MyLabel(
                        //action Desc
                        new String[]{""},
                        //image Path  
                        new String[]{
                            "/new480/quit.png"
                        },
                        // animation Location
                        new int[][]{
                            {(WIDTH >> 1) - 160, (HEIGHT >> 1) - 90, -1, -1, 0, 0, 0, 0, 0, 0},
                        },
                        //Animation
                        new int[][]{
                            {0},},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                        }
                );
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        //action Values
                        new String[]{
                            "命令_退出游戏",
                            "命令_返回游戏",
                        },
                        new String[]{
                            "/new480/btn_ok.png",
                            "/new480/btn_back.png",},
                        new int[][]{
                            {145, 180, -1, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0xff00ff},
                            {290, 180, -1, -1, 0, 0, 0, 0, 3, 0, 2, 0, 0, 0xff00ff}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);
                gameUI.myButton.setIsMoveAndActivate(true);
                break;

            // Full-screen confirmation built from images under /interface/ rather than /new480/.
            // It adds a text box and a label layer and assigns no button group of its own.
            case UI_TO_WAPGAME://确认进入wap游戏
                // The box height is FONTHEIGHT * 5, so it grows with the font: a FONTHEIGHT of 18
                // gives 90.
                gameUI.setTextBox(new String[]{"确定后%%ff000006退出单机游戏，进入联网游戏部分，返回将取消此次操作。"}, 220, FONTHEIGHT * 5, 3, 180);
                gameUI.setTextBoxWordColor(0xfcef04);
                // The two corner pieces sit at y HEIGHT - FONTHEIGHT - 4, against the bottom edge.
                // One is at x 0 and the other at WIDTH - FONTWIDTH * 2, which is 452 when WIDTH is
                // 480 and FONTWIDTH is 14.
                gameUI.indexOutMyLabel = new MyLabel(
                        //action Desc
                        new String[]{"", "", "", ""},
                        //image Path  
                        new String[]{
                            "/interface/bj2.png",
                            "/interface/xiaoxik.png",
                            "/interface/tswz.png"
                        },
                        // animation Location
                        new int[][]{
                            {0, 0, WIDTH, HEIGHT, 0, 0, 0, 0, 0, 0},//底--0
                            {0, 0, WIDTH, HEIGHT, 0, 0, 0, 0, 1, 0},//小框--1
                            {0, HEIGHT - FONTHEIGHT - 4, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, 2, 0},//跳转--2
                            {WIDTH - FONTWIDTH * 2, HEIGHT - FONTHEIGHT - 4, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, 3, 0},//取消--3                     
                        },
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, WIDTH, HEIGHT, 0, 0, 0, 0}},//bg--0
                            {{1, 0, 0, 240, 77, 0, 0, 145, 0}},
                            {{2, 0, 0, 31, 15, 0, 8, 301, 0}},
                            {{2, 64, 0, 31, 15, 0, 201, 301, 0}}
                        }
                );
                break;

            // Stage briefing: a backdrop, a middle panel, a logo, confirm and back buttons, and a
            // text box chosen by gameAI.rankTollGateNumber. Only the values 0 to 6 have a text.
            // Any other value builds the screen without calling setTextBox, and the word colour is
            // not set on this screen either.
            case UI_XUNBASAI://闯关说明
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{"", "", ""},
                        //image Path  
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/bg_midd.png",
                            "/new480/logo.png",
                        },
                        // animation Location
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                            {98, 88, -1, -1, 0, 0, 0, 0, 1, 0},
                            {170, 4, -1, -1, 0, 0, 0, 0, 2, 0},
                        },
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2}
                        },
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, -1, -1, 0, -1, -1, 0}},
                        }
                );

                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        //action Values
                        new String[]{
                            "命令_确定",
                            "命令_返回",
                        },
                        new String[]{
                            "/new480/btn_ok.png",
                            "/new480/esc.png",},
                        new int[][]{
                            {208, 271, -1, -1, 0, 0, 0, 0, 1, 0xffffff, 0, 0, 0, 0},
                            {335, 4, -1, -1, 0, 0, 0, 0, 2, 0xffffff, 3, 0, 0, 0}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 50, 42, 50, 0, -1, -1, 0}},
                        },
                        new int[0],
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);

                // Enabled before the text box is chosen. The order does not matter to the switch
                // below, which only sets the text.
                gameUI.myButton.setIsMoveAndActivate(true);

                //加载文本框
                switch (gameAI.rankTollGateNumber) {
                    // Cases 0 to 5 are the six stages and case 6 is the final. They share one box
                    // size and position, so only the strings change. Each string array is a
                    // heading line, a blank line and the goal line.
                    case 0:
                        gameUI.setTextBox(new String[]{"%%00ff0004第一关:", " ", "　%%ffff0009在游戏中胜利两局，%%ffff0005不限局数。"}, 200, 300, 131, 114);
                        break;
                    case 1:
                        gameUI.setTextBox(new String[]{"%%00ff0004第二关:", " ", "　%%ffff0011在游戏中连续胜利两局，%%ffff0005不限局数。"}, 200, 300, 131, 114);
                        break;
                    case 2:
                        gameUI.setTextBox(new String[]{"%%00ff0004第三关:", " ", "　%%ffff0016在游戏最后以出单顺5连以上胜利，%%ffff0005不限局数。"}, 200, 300, 131, 114);
                        break;
                    case 3:
                        gameUI.setTextBox(new String[]{"%%00ff0004第四关:", " ", "　%%ffff0011在5局游戏中胜利3局，%%ffff00055局以内。"}, 200, 300, 131, 114);
                        break;
                    case 4:
                        gameUI.setTextBox(new String[]{"%%00ff0004第五关:", " ", "　%%ffff0013在游戏最后以出单牌3胜利，%%ffff0005不限局数。"}, 200, 300, 131, 114);
                        break;
                    case 5:
                        gameUI.setTextBox(new String[]{"%%00ff0004第六关:", " ", "　%%ffff0011在游戏中连续胜利5局，%%ffff0005不限局数。"}, 200, 300, 131, 114);
                        break;
                    case 6:
                        gameUI.setTextBox(new String[]{"%%00ff0004总决赛:", " ", "　%%ffff0014打满50局之前赢掉对手的积分，%%ffff000550局内。"}, 200, 300, 131, 114);
                        break;
                }

                break;

            // The start animation is delegated through cartoon(4) to GameInterfaceData, after the
            // common clear.
            case UI_GAME_START:
                cartoon(4);
                break;
            // The rule text comes from GameInterfaceData after the common clear.
            case UI_RULE_EXPLAIN://游戏简介
                gIData.setRuleExplain();
                break;
            // Help page: one full image, guanyu.png, a back button at (202, 261) and a visit
            // website button at (290, 261). Both of the back button's animation slots name row 1,
            // the lower 70 by 44 half of btn_back.png.
            case UI_HANDLE_EXPLAIN://操作说明
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{""},
                        //image Path  
                        new String[]{
                            "/new480/guanyu.png"
                        },
                        // animation Location
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                        },
                        //Animation
                        new int[][]{
                            {0},},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                        }
                );
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        //action Values
                        new String[]{
                            "命令_返回",
                            "命令_访问网址",
                        },
                        new String[]{
                            "/new480/btn_back.png",
                            "/new480/btn_wap.png"},
                        new int[][]{
                            {202, 261, -1, -1, 0, 0, 0, 0, 1, 0xffffff, 1, 0, 0, 0},
                            {290, 261, -1, -1, 0, 0, 0, 0, 2, 0xffffff, 3, 0, 0, 0}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[0],
                        new int[0],
                        true,
                        true);
                // Enables the back and visit-website buttons.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
            // Record screen with four rows from tollGate.note, at y 162, 192, 222 and 252.
            // getStringPhote turns note[i][0] into a photo index; 4 is added to reach rows 4 to 8,
            // the 20-pixel strips of nicheng.png, and -1 leaves the slot empty. For example, a
            // result of 2 selects row 6, the strip at y 40. note[i][1] and note[i][2] fill the
            // text slots at x 236 and 314. note needs at least four rows of three entries.
            case UI_PASS_TOLLGATE_NOTE://过关记录
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        new String[]{
                            "",
                            "",
                            "",
                            "",
                            "",
                            tollGate.note[0][1],
                            tollGate.note[0][2],
                            "",
                            tollGate.note[1][1],
                            tollGate.note[1][2],
                            "",
                            tollGate.note[2][1],
                            tollGate.note[2][2],
                            "",
                            tollGate.note[3][1],
                            tollGate.note[3][2]},
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/logo.png",
                            "/new480/result_record.png",
                            "/new480/title_text.png",
                            "/new480/nicheng.png"},
                        new int[][]{
                            {0, 0, WIDTH, HEIGHT, 0, 0, 0, 0, 0, 0},
                            {170, 4, -1, -1, 0, 0, 0, 0, 1, 0},
                            {89, 83, -1, -1, 0, 0, 0, 0, 2, 0},
                            {198, 90, -1, -1, 0, 0, 0, 0, 3, 0},
                            {115, 162, 82, 20, 0, 0, 0, 0, tollGate.getStringPhote(tollGate.note[0][0]) == -1 ? -1
                                    : tollGate.getStringPhote(tollGate.note[0][0]) + 4, 0xffffff},
                            {236, 162, 26, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {314, 162, 67, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {115, 192, 82, 20, 0, 0, 0, 0, tollGate.getStringPhote(tollGate.note[1][0]) == -1 ? -1
                                    : tollGate.getStringPhote(tollGate.note[1][0]) + 4, 0xffffff},
                            {236, 192, 26, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {314, 192, 67, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {115, 222, 82, 20, 0, 0, 0, 0, tollGate.getStringPhote(tollGate.note[2][0]) == -1 ? -1
                                    : tollGate.getStringPhote(tollGate.note[2][0]) + 4, 0xffffff},
                            {236, 222, 26, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {314, 222, 67, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {115, 252, 82, 20, 0, 0, 0, 0, tollGate.getStringPhote(tollGate.note[3][0]) == -1 ? -1
                                    : tollGate.getStringPhote(tollGate.note[3][0]) + 4, 0xffffff},
                            {236, 252, 26, 20, 0, 0, 0, 0, -1, 0xffffff},
                            {314, 252, 67, 20, 0, 0, 0, 0, -1, 0xffffff}},
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7},
                            {8}},
                        new int[][][]{
                            {{0, 0, 0, WIDTH, HEIGHT, 0, 0, 0, 0}},
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{3, 160, 0, 80, 23, 0, -1, -1, 0}},
                            {{4, 0, 0, 82, 20, 0, -1, -1, 0}},
                            {{4, 0, 20, 82, 20, 0, -1, -1, 0}},
                            {{4, 0, 40, 82, 20, 0, -1, -1, 0}},
                            {{4, 0, 60, 82, 20, 0, -1, -1, 0}},
                            {{4, 0, 80, 82, 20, 0, -1, -1, 0}}}
                );
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{""},
                        new String[]{
                            "命令_返回"},
                        new String[]{
                            "/new480/esc.png"},
                        new int[][]{
                            {420, 269, -1, -1, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0}},
                        new int[][]{
                            {0},
                            {1}},
                        new int[][][]{
                            {{0, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{0, 0, 50, 42, 50, 0, -1, -1, 0}}},
                        new int[0],
                        new int[0],
                        new int[0],
                        true,
                        true);
                // The only command on this screen is back, drawn from esc.png with its frames at y
                // 0 and 50.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
            // Confirmation before a new game: the shared backdrop, middle panel and logo, a text
            // box sized from FONTHEIGHT, and confirm and cancel buttons at x 155 and 285, y 240.
            case UI_ASK_NEW://询问重新游戏
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        new String[]{"", "", ""},
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/bg_midd.png",
                            "/new480/logo.png",
                        },
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                            {98, 88, -1, -1, 0, 0, 0, 0, 1, 0},
                            {170, 4, -1, -1, 0, 0, 0, 0, 2, 0},
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2}
                        },
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, -1, -1, 0, -1, -1, 0}},
                        }
                );

                //加载文本框
                gameUI.setTextBox(new String[]{"　重新游戏将会将以前存档清空,您确定要重新游戏吗？"}, 200, FONTHEIGHT * 5, 125, 133);
                // Set right after setTextBox on each screen that calls it, always with the same
                // colour value.
                gameUI.setTextBoxWordColor(0xfcef04);

                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        new String[]{
                            "命令_确定",
                            "命令_取消",
                        },
                        new String[]{
                            "/new480/btn_ok.png",
                            "/new480/btn_back.png",},
                        new int[][]{
                            {155, 240, -1, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0xff00ff},
                            {285, 240, -1, -1, 0, 0, 0, 0, 3, 0, 2, 0, 0, 0xff00ff}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);
                gameUI.myButton.setIsMoveAndActivate(true);
                break;
	    // Failed challenge. The layout and button group are the same as the new-game question,
	    // with only the text changed. The two are separate copies, so editing one leaves the other
	    // as it was.
	    case UI_NEWDARE://重新挑战
		//加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        new String[]{"", "", ""},
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/bg_midd.png",
                            "/new480/logo.png",
                        },
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                            {98, 88, -1, -1, 0, 0, 0, 0, 1, 0},
                            {170, 4, -1, -1, 0, 0, 0, 0, 2, 0},
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2}
                        },
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, -1, -1, 0, -1, -1, 0}},
                        }
                );

		//加载文本框
		gameUI.setTextBox(new String[]{"关卡挑战失败，%%ff000009将返回重新挑战界面。"}, 220, FONTHEIGHT * 5, 125, 133);
                gameUI.setTextBoxWordColor(0xfcef04);

                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", ""},
                        new String[]{
                            "命令_确定",
                            "命令_取消",
                        },
                        new String[]{
                            "/new480/btn_ok.png",
                            "/new480/btn_back.png",},
                        new int[][]{
                            {155, 240, -1, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0xff00ff},
                            {285, 240, -1, -1, 0, 0, 0, 0, 3, 0, 2, 0, 0, 0xff00ff}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3}
                        },
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{1, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);
                gameUI.myButton.setIsMoveAndActivate(true);
		break;
	    // Game over after a failed challenge. It uses the same backdrop and text box position, but
	    // has a single confirm button at x 185 instead of the pair at 155 and 285.
	    case UI_GAMEOVER://游戏结束
		//加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{"", "", ""},
                        //image Path  
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/bg_midd.png",
                            "/new480/logo.png",
                        },
                        // animation Location
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                            {98, 88, -1, -1, 0, 0, 0, 0, 1, 0},
                            {170, 4, -1, -1, 0, 0, 0, 0, 2, 0},
                        },
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2}
                        },
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 0, 0, -1, -1, 0, -1, -1, 0}},
                        }
                );

		//加载文本框
		gameUI.setTextBox(new String[]{"关卡挑战失败，%%ff000004游戏结束。"}, 220, FONTHEIGHT * 5, 125, 133);
                gameUI.setTextBoxWordColor(0xfcef04);

                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{""},
                        //action Values
                        new String[]{
                            "命令_确定",
                        },
                        new String[]{
                            "/new480/btn_ok.png",},
                        new int[][]{
                            {185, 240, -1, -1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0xff00ff}
                        },
                        new int[][]{
                            {0},
                            {1}
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{0, 0, 44, 70, 44, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);

                // Enables the single confirm button.
                gameUI.myButton.setIsMoveAndActivate(true);

		break;
            // Stage win screens are built by GameInterfaceData.setWin, with the stage counted from
            // 0. UI_WIN_NUM1, code 9, gives setWin(0), and UI_WIN_NUM6, code 14, gives setWin(5).
            case UI_WIN_NUM1:
                gIData.setWin(0);
                break;
            case UI_WIN_NUM2:
                gIData.setWin(1);
                break;
            case UI_WIN_NUM3:
                gIData.setWin(2);
                break;
            case UI_WIN_NUM4:
                gIData.setWin(3);
                break;
            case UI_WIN_NUM5:
                gIData.setWin(4);
                break;
            case UI_WIN_NUM6:
                gIData.setWin(5);
                break;
            // The final uses setWin(6), the number after the six stages.
            case UI_WIN_ZONGJUESAI:
                gIData.setWin(6);
                break;
            // Player choice. indexMyLabel holds the fixed backdrop, and myLabel holds one location
            // row whose animation row is the shown player, with left and right buttons beside it.
            // Animation row k names content k, and each content entry draws three pieces together:
            // a portrait from actor_datu.png at x 98k, an avatar from actor.png at x 46k and a
            // nickname strip from nicheng.png at y 20k. For example, k equal to 2 cuts x 196, x 92
            // and y 40. Only k from 0 to 4 exists.
            case UI_CHANGE_PLAYER: // 更换玩家
                //加载素材串
                gameUI.indexMyLabel = new MyLabel(
                        //action Desc
                        new String[]{"", "", "", ""},
                        //image Path
                        new String[]{
                            "/new480/bg01.png",
                            "/new480/bg_midd.png",
                            "/new480/title_text.png",
                            "/new480/top_ren_bg.png",
                        },
                        // animation Location
                        new int[][]{
                            {0, 0, -1, -1, 0, 0, 0, 0, 0, 0},//bg--0
                            {98, 88, -1, -1, 0, 0, 0, 0, 1, 0},
                            {108, 22, -1, -1, 0, 0, 0, 0, 2, 0},
                            {222, 2, -1, -1, 0, 0, 0, 0, 3, 0},
                        },
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},},
                        //Anim Content
                        new int[][][]{
                            {{0, 0, 0, -1, -1, 0, -1, -1, 0}},//bg--0
                            {{1, 0, 0, -1, -1, 0, -1, -1, 0}},
                            {{2, 240, 0, 80, 23, 0, -1, -1, 0}},
                            {{3, 0, 0, -1, -1, 0, -1, -1, 0}},}
                );
                //加载正常层素材串
                gameUI.myLabel = new MyLabel(
                        //action Desc
                        new String[]{""},
                        //image Path  
                        new String[]{
                            "/new480/actor_datu.png",
                            "/new480/actor.png",
                            "/new480/nicheng.png",
                        },
                        // animation Location
                        new int[][]{
                            {226, 6, 42, 42, 0, 0, 0, 0, 0, 0},//大头像--0
                        },
                        //Animation
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4}},
                        //每个玩家：大头像、头像、昵称
                        new int[][][]{
                            {{0, 0, 0, 98, 180, 0, 198, 101, 0},
                            {1, 0, 0, 46, 46, 0, -1, -1, 0},
                            {2, 0, 0, 82, 20, 0, 214, 65, 0}},
                            {{0, 98, 0, 98, 180, 0, 198, 101, 0},
                            {1, 46, 0, 46, 46, 0, -1, -1, 0},
                            {2, 0, 20, 82, 20, 0, 214, 65, 0}},
                            {{0, 196, 0, 98, 180, 0, 198, 101, 0},
                            {1, 92, 0, 46, 46, 0, -1, -1, 0},
                            {2, 0, 40, 82, 20, 0, 214, 65, 0}},
                            {{0, 294, 0, 98, 180, 0, 198, 101, 0},
                            {1, 138, 0, 46, 46, 0, -1, -1, 0},
                            {2, 0, 60, 82, 20, 0, 214, 65, 0}},
                            {{0, 392, 0, 98, 180, 0, 198, 101, 0},
                            {1, 184, 0, 46, 46, 0, -1, -1, 0},
                            {2, 0, 80, 82, 20, 0, 214, 65, 0}},
                        });
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", "", "", ""},
                        //action Values
                        new String[]{
                            "命令_左移动",
                            "命令_右移动",
                            "命令_确定",
                            "命令_返回",
                        },
                        new String[]{
                            "/new480/top_btn_left.png",
                            "/new480/top_btn_right.png",
                            "/new480/btn_ok.png",
                            "/new480/esc.png",},
                        new int[][]{
                            {82, 155, -1, -1, 0, 0, 0, 0, 1, 0xffffff, 0, 0, 0, 0},
                            {366, 155, -1, -1, 0, 0, 0, 0, 3, 0xffffff, 2, 0, 0, 0},
                            {208, 271, -1, -1, 0, 0, 0, 0, 5, 0xffffff, 4, 0, 0, 0},
                            {335, 4, -1, -1, 0, 0, 0, 0, 6, 0xffffff, 7, 0, 0, 0}
                        },
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7}
                        },
                        //Animation
                        new int[][][]{
                            {{0, 0, 0, 40, 66, 0, -1, -1, 0}},
                            {{0, 0, 66, 40, 66, 0, -1, -1, 0}},
                            {{1, 0, 0, 40, 66, 0, -1, -1, 0}},
                            {{1, 0, 66, 40, 66, 0, -1, -1, 0}},
                            {{2, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{2, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{3, 0, 50, 42, 50, 0, -1, -1, 0}},
                        },
                        new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                        new int[]{GameKey.RIGHT},
                        new int[]{GameKey.LEFT},
                        true,
                        true);
                // Enables the left, right, confirm and back buttons. The arrow buttons use 40 by
                // 66 frames stacked at y 0 and 66.
                gameUI.myButton.setIsMoveAndActivate(true);

                break;

            // Player's turn. The common clear is skipped, so the play-face table label stays;
            // myLabel and any pop-up label are dropped, and a four-button group is swapped in.
            // Besides sound and exit, the two action buttons sit at the bid positions x 317 and
            // 393, y 188. The first shows frames 8 and 9 from btn_bc.png and the second frames 10
            // and 11 from btn_ts.png. music_no.png is image 5 here, reached through rows 2 and 3.
            case UI_USER_TURN: // 轮到玩家出牌
                // Set to null so that a middle layer left from an earlier screen does not stay
                // during play.
                gameUI.myLabel = null;
                gameUI.indexOutMyLabel = null;
                //加载按钮群
                gameUI.myButton = new MyButton(
                        new String[]{"", "", "", "", ""},
                        new String[]{
                            "命令_游戏状态声音",
                            "命令_游戏状态退出",
                            "命令_左键",
                            "命令_提示",
                        },
                        new String[]{
                            "/new480/miusc.png",
                            "/new480/esc.png",
                            "/new480/btn_cp.png",
                            "/new480/btn_bc.png",
                            "/new480/btn_ts.png",
                            "/new480/music_no.png"},
                        //位置，绑定按钮
                        new int[][]{
                            {303, 4, -1, -1, 0, 0, 0, 0, MIDlet.isOpenVoice ? 0 : 2, 0, MIDlet.isOpenVoice ? 1 : 3, 0, 0, 0},
                            {345, 4, -1, -1, 0, 0, 0, 0, 4, 0, 5, 0, 0, 0},
                            {317, 188, -1, -1, 0, 0, 0, 0, 9, 0, 8, 0, 0, 0},
                            {393, 188, -1, -1, 0, 0, 0, 0, 11, 0, 10, 0, 0, 0},
                        },
                        //动画
                        new int[][]{
                            {0},
                            {1},
                            {2},
                            {3},
                            {4},
                            {5},
                            {6},
                            {7},
                            {8},
                            {9},
                            {10},
                            {11}
                        },
                        new int[][][]{
                            {{0, 0, 0, 42, 50, 0, -1, -1, 0}},//声音
                            {{0, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{5, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{5, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 0, 42, 50, 0, -1, -1, 0}},
                            {{1, 0, 50, 42, 50, 0, -1, -1, 0}},
                            {{2, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{2, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{3, 0, 44, 70, 44, 0, -1, -1, 0}},
                            {{4, 0, 0, 70, 44, 0, -1, -1, 0}},
                            {{4, 0, 44, 70, 44, 0, -1, -1, 0}}},
                        new int[0],
                        new int[0],
                        new int[0],
                        true,
                        true);
                // Enables the turn buttons so they respond as soon as the screen appears.
                gameUI.myButton.setIsMoveAndActivate(true);
                break;

            // Unknown codes end with only the common clear.
            default:
                break;
        }
    }

    /**
     * Replaces only the button group and leaves every label in place. The new group has left,
     * right and back buttons in the same positions and frames as the player choice screen, and is
     * enabled at once.
     */
    public void setVoice() {
        //加载按钮群
        gameUI.myButton = new MyButton(
                new String[]{"", "", "", "", ""},
                //action Values
                new String[]{
                    "命令_左移动",
                    "命令_右移动",
                    "命令_返回",
                },
                new String[]{
                    "/new480/top_btn_left.png",
                    "/new480/top_btn_right.png",
                    "/new480/esc.png",},
                new int[][]{
                    {82, 155, -1, -1, 0, 0, 0, 0, 1, 0xffffff, 0, 0, 0, 0},
                    {366, 155, -1, -1, 0, 0, 0, 0, 3, 0xffffff, 2, 0, 0, 0},
                    {335, 4, -1, -1, 0, 0, 0, 0, 4, 0xffffff, 5, 0, 0, 0}
                },
                new int[][]{
                    {0},
                    {1},
                    {2},
                    {3},
                    {4},
                    {5}
                },
                //Animation
                new int[][][]{
                    {{0, 0, 0, 40, 66, 0, -1, -1, 0}},
                    {{0, 0, 66, 40, 66, 0, -1, -1, 0}},
                    {{1, 0, 0, 40, 66, 0, -1, -1, 0}},
                    {{1, 0, 66, 40, 66, 0, -1, -1, 0}},
                    {{2, 0, 0, 42, 50, 0, -1, -1, 0}},
                    {{2, 0, 50, 42, 50, 0, -1, -1, 0}},},
                new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT},
                new int[0],
                new int[0],
                true,
                true);
        // Enabled like every other group built in this class.
        gameUI.myButton.setIsMoveAndActivate(true);
    }

    /**
     * Cuts a string to its first four characters: "ABCDEF" gives "ABCD", and strings of four or
     * fewer come back unchanged. A null argument is appended as the text "null", which is four
     * long and is returned as it is.
     */
    public String getString(String string) {
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append(string);
        // Only strings longer than four are shortened. delete removes everything from index 4 to
        // the end.
        if (strBuffer.length() > 4) {
            strBuffer.delete(4, strBuffer.length());
        }
        return strBuffer.toString();
    }

    /**
     * Delegates to GameInterfaceData. The UI_GAME_START case calls it with 4.
     */
    public void cartoon(int localSite) {
        gIData.cartoon(localSite);
    }

    public void pointerTouchProcess(int x, int y) {

        // Moves the touch into GameUI's own coordinates by subtracting its static origin. With
        // UI_X at 20, a touch at x 100 reaches GameUI as 80.
        gameUI.pointerTouchProcess(x - GameUI.UI_X, y - GameUI.UI_Y);
    }

    /**
     * Returns 0 when no button group exists instead of throwing.
     */
    public int getButtonCount() {
        return gameUI.myButton != null ? gameUI.myButton.getButtonCount() : 0;
    }

    /**
     * Ignored when there is no button group. Otherwise the value goes straight to the group with
     * no range check here.
     */
    public void changeButtonCount(int playerDeal) {
        if (gameUI.myButton != null) {
            gameUI.myButton.setButtonCount(playerDeal);
        }
    }
}
