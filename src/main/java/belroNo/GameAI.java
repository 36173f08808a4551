/*
 * Runs one table of a three-player card game with bidding and a landholder. It deals a shuffled
 * 54-card deck, lets the user and two computer seats bid, gives the three bottom cards to the top
 * bidder, and alternates plays until a hand is empty; then it settles and saves the scores.
 * Control is a byte state machine: runProcess advances playState once per tick, keyProcess applies
 * user keys, and paintProcess draws the state. changePlayState is the only method that assigns
 * playState. All of them share playerCards, history, lastCards, the pass flags and
 * playerTurnIndex, where turn 1 is the user and turn i uses array slot i - 1.
 */
package belroNo;

import android.util.Log;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

public class GameAI implements GameFinal{
	/**
	 * Toggle for the hint key in keyProcess: true once a hint has marked cards, so the next press
	 * clears the marks or steps to another option instead of repeating the same hint.
	 */
	private boolean isAuto=false;
	private Image word01;
	private Image bg;
	private Image bgk;
	public static int playerName3_x;
	public static int playerName3_y;
	public static int  playerSelection = 1;
	/**
	 * Array slot of the landholder (0 user, 1 and 2 computers), set when bidding ends and -1 from
	 * reset until then; static, so every GameAI instance shares it.
	 */
	public static int  landholder = -1;
	private Image result;
	/**
	 * Winning bid, 0 to 3, copied from selected when bidding ends; calScore multiplies it by
	 * multiple for every score change and adds cent * 10 to goldmoney on a user-side win.
	 */
	private static int cent =  0;
	/**
	 * Coin total, written to record 13 by saveRank and read back from tmpData[12] by getRank;
	 * initSolnoVik resets it to 1000.
	 */
	public static int goldmoney = 1000;
	/**
	 * The user's score as saved in record 14; calScore sets it from playerScore[0] after each
	 * hand, and checkNewRecord compares it with the stored scores.
	 */
	public static int score = 0;
	public static int delay = 200;
	/**
	 * Bids by slot, each 0 (no bid) to 3; runProcess zeroes a computer bid that does not top the
	 * bid before it, so equal non-zero bids cannot occur.
	 */
	private static int[] selected = new int[3];

	/**
	 * Stake multiplier, 1 at the start of a hand and doubled in STATE_PAINT for each bomb or
	 * rocket and for each of the two sweep conditions; two bombs give 4.
	 */
	private static int  multiple = 1;
	public static int isTrialNum = 0;
	/**
	 * Bid turns taken this deal, advanced by setNextSelectTurn; reaching 3 ends bidding.
	 */
	private static int round = 0;
	/**
	 * Origin of the user's hand for gamePaintSolnoVik; cardCountLeftX and cardCountY below place
	 * the computers' card counts.
	 */
	public static int startX = 10;
	public static int startY = 245;
	public static int pt_moveX = 11;
	/**
	 * Advanced in paintProcess: 0 becomes 5, and 5 becomes 10, which wraps to 0, so across paints
	 * it alternates between 5 and 0.
	 */
	private static int ptYsize = 0;
	public static int H = 0;
	public static int aa = 5;
	public static int cardCountLeftX = 40 ;
	public static int cardCountY = 95;

	public static int playerScore1_x = -6;
	public static int playerScore2_x = 168;
	public static int playerScore0_x = 66;
	public static int playerScore1_y = 33;
	public static int playerScore2_y = 33;
	public static int playerScore0_y = 273;
	public static int playerName1_x = 4;
	public static int playerName2_x = 178;
	public static int playerName1_y = 45;
	public static int  playerName2_y = 33;
	/**
	 * Cell sizes of the card sprite sheets, set in loadImage by splitting each sheet into 13
	 * columns and 5 rows.
	 */
	public int newCardSpriteWidth;
	public int newCardSpriteHeight;
	public int miniCardSpriteWidth;
	public int miniCardSpriteHeight;
	public int computer_turn_index;
	/**
	 * Counters saved by saveRank to records 18 to 21: hands finished, user-side wins, a win streak
	 * kept only on stages 1 and 5, and the stage number, which also indexes tollGate.maxLimit.
	 */
	public int rankAllTimes;
	public int rankContinueWinTimes;
	public int rankTollGateNumber;
	public int rankWinTimes;
	private Image game_card1;
	private Image game_card2;
	private Image game_miniCard;
	private Image airbubbles;
	private Image dealagain;
	private Image wrongcard;
	private Image number;
	private Image bg04;
	private Image yourTurn;
	private Image x2;
	/**
	 * Time the user's current turn began; runProcess measures its 5 and 20 second waits from it.
	 */
	private long timePlayerWait;
	private boolean isActivateCard;
	private Image things;
	private boolean isFeiji=false;
	private boolean isZhadan=false;
	private boolean isHuojian=false;
	private boolean isDonghua=false;

	private boolean isBad;
	private boolean isBad_1;
	private boolean isBad_2;
	private boolean isBad_3;
	private boolean isBadPaint_1;
	private boolean isBadPaint_2;
	private boolean isBadPaint_3;
	private boolean isGod;
	private boolean isGod_1;
	private boolean isGod_2;
	private boolean isGod_3;
	private boolean isGodPaint_1;
	private boolean isGodPaint_2;
	private boolean isGodPaint_3;


	/**
	 * Card objects, rebuilt with ids 1 to 54 by each newShuffledDeck call.
	 */
	Card cards[] = new Card[54];
	/**
	 * Stored names and scores of the three seats, loaded by getRank. Each deal reduces
	 * rankScore[0] by the winning bid, and saveRank overwrites all three from playerScore.
	 */
	public String[] rankName = new String[3];
	int[] rankScore = new int[3];
	
	/**
	 * Seat whose turn it is: 1 for the user and 2 or 3 for the computers, so its hand is
	 * playerCards[playerTurnIndex - 1]. It is -1 after reset, and setNextPlayerTurn leaves that
	 * unchanged.
	 */
	int playerTurnIndex = -1;
	/**
	 * Plays made since reset; while it is 0 the user may lead any valid combination and may not
	 * pass.
	 */
	int totalPlay = 0;

	/**
	 * Slot of the last hand's winner, compared with landholder to choose the result sound, result
	 * image and score changes.
	 */
	int lastWin = 0;

	/**
	 * 0 sorts the user's hand with sortCards (descending id), 1 with Logic.sortCardsByCount; NUM0
	 * toggles it.
	 */
	int sortType = 0;
	int cursorIndex = 0;
	/**
	 * frame02 drives the deal animation (plus 2 per tick until 18) and the redeal delay; frame01
	 * is only ever reset.
	 */
	private int frame01 = 0;
	private int frame02 = 0;
	
	/**
	 * Ticks spent showing a bid or a doubling before moving on; more than 3 are needed.
	 */
	int frame_select = 0;
	/**
	 * Set when the user's selection is rejected; the next key press in keyProcess only clears it,
	 * together with all marks.
	 */
	boolean wrongc = false;
	boolean isFinishSelect = false;
	byte playState;
	/**
	 * State to return to when the exit dialog is cancelled.
	 */
	private byte menuBackState;

	/**
	 * Values of playState. changePlayState uses them to pick the interface, and runProcess,
	 * keyProcess and paintProcess use them to pick their branch.
	 */
	static final byte STATE_NEXTROUND = 0;
	static final byte STATE_PREPARE = 1;
	static final byte STATE_PAINT_SELECT = 2;
	static final byte STATE_COMPUTER_SELECT = 3;
	static final byte STATE_USER_SELECT = 4;
	static final byte STATE_SELECT_END = 5;
	static final byte STATE_PAINT = 6;
	static final byte STATE_COMPUTER_TURN = 7;
	static final byte STATE_USER_TURN = 8;
	static final byte STATE_PAINT_X2 = 9;
	static final byte STATE_DISPLAY_SCORE = 10;
	static final byte STATE_PAINT_DEALAGAIN = 11;
	static final byte STATE_FINISH = 12;
	static final byte STATE_EXIT_ROOM = 13;
	static final byte STATE_GAMEOVER =14;
	static final byte STATE_JUDGE =15;
	static final byte STATE_TO_WAPGAME = 16;
	static final byte STATE_PAINT_FEIJI = 17;

	/**
	 * Passes made by each slot this hand. Painting shows a pass bubble only when the slot's pass
	 * flag is set and this count is above 0, so a seat that has not acted yet in a fresh hand
	 * shows its empty last play instead.
	 */
	int[] passNum = new int[3];

	/**
	 * 1 when any card of the user's hand is marked; paintWhenPlay recomputes it, and it chooses
	 * the user-turn buttons.
	 */
	int showText = 0;
	public int player1 = 0, player2 = 0, player3 = 0;
	/**
	 * Frame counter: paintWhenPlay raises it during the user's turn, and STATE_FINISH waits until
	 * it passes 11.
	 */
	int moveindex = 0;
	/**
	 * Pass flags for slot 0 (user), slot 1 and slot 2: true when that seat passed or has not
	 * played in the current round. A computer leads a new round when the other two flags are set.
	 */
	private boolean ispass = true;
	private boolean pc1pass = true;
	private boolean pc2pass = true;
	boolean isFinish = false;
	/**
	 * Set when the current play doubled the stake; STATE_PAINT then routes to STATE_PAINT_X2,
	 * which clears it.
	 */
	boolean isx2 = false;
	int cardSpriteWidth = 0;
	int cardSpriteHeight = 0;
	int WIDTH;
	int HEIGHT;
	private GameCanvas gameCanvas;
	
	public GamePaintSolnoVik gamePaintSolnoVik;
	/**
	 * Selection marks parallel to playerCards[0] by position; 20 entries cover the largest hand,
	 * 17 dealt plus 3 bottom cards.
	 */
	public int[] cardActivate;
	
	/**
	 * The play the next seat must beat; it is cleared when a seat leads a new round.
	 */
	Vector lastCards;
	/**
	 * The shuffled deck. After start deals 51 cards it holds the 3 bottom cards, which stay here
	 * for display while addThreeCard also puts them in the landholder's hand.
	 */
	Vector deckCards;
	/**
	 * Hands by slot: 0 is the user, 1 and 2 are the computers.
	 */
	Vector playerCards[];
	/**
	 * The lead a computer chooses when it starts a round.
	 */
	Vector sendCard = new Vector();
	/**
	 * Each slot's most recent play; it is drawn on the table and tested for bombs, rockets and
	 * airplanes in STATE_PAINT.
	 */
	Vector history[] = new Vector[3];
	public int[] playerScore = { 100,100,100 };
	/**
	 * Score change of each slot in the last hand, set by calScore.
	 */
	public int[] playerChangeScore = new int[3];
	/**
	 * Last hint result, kept so that repeated hint presses search onward from it.
	 */
	private Vector indexVector;

	
	/**
	 * Creates the empty hands, history and play vectors and the 20-entry mark array; images are
	 * only loaded later, by initSolnoVik or loadSolnoVik.
	 */
	public GameAI(GameCanvas g)
	{ 
		lastCards= new Vector();
		deckCards = new Vector();
		playerCards = new Vector[3];
		for (int i = 0; i < history.length; i++) {
			history[i] = new Vector();
		}
		for (int i = 0; i < playerCards.length; i++) {
			playerCards[i] = new Vector();
		}
		gamePaintSolnoVik=new GamePaintSolnoVik();
		cardActivate=new int[20];
		
		gameCanvas = g;
		WIDTH = MIDlet.WIDTH;
		HEIGHT = MIDlet.HEIGHT;
 
	}
	/**
	 * Loads every image from the app resources. One failure jumps to the catch, which only prints,
	 * so the images after the failing one keep their previous values.
	 */
	private void loadImage() {
		try {
			bg = Image.createImage("/new480/bg01.png");
			bgk=Image.createImage("/new480/top_bg.png");
			game_card1 = Image.createImage("/new480/game_card1.png");
			game_card2 = Image.createImage("/new480/game_card2.png");
			game_miniCard = Image.createImage("/new480/pai_mini.png");
			number = Image.createImage("/new/number.png");
			things = Image.createImage("/new/things.png");

			// Each sheet holds 13 columns and 5 rows of cells; for example, a 650 by 400 pixel
			// sheet gives 50 by 80 pixel cells.
			newCardSpriteWidth = game_card1.getWidth() / 13;
			newCardSpriteHeight = game_card1.getHeight() / 5;
			miniCardSpriteWidth = game_miniCard.getWidth() / 13;
			miniCardSpriteHeight = game_miniCard.getHeight() / 5;
	
			wrongcard = Image.createImage("/chinese/wrongcard.png");
			airbubbles = Image.createImage("/new480/airbubbles.png");
			word01 = Image.createImage("/new/buchu123.png");
			x2=Image.createImage("/x2.png");
			result = Image.createImage("/new480/result.png");
			dealagain = Image.createImage("/chinese/dealagain.png");
			bg04 = Image.createImage("/bg04.png");
			yourTurn = Image.createImage("/chinese/yourTurn.png");
		} catch (Exception e) {
			System.out.println("load pic error");
		}
	}

	/**
	 * Drops the image references. paintAllCard, paintAlertBar, paintAlert, paintXcard and
	 * paintWhenPlay test their image for null and then skip drawing.
	 */
	public void releasedImage() {
		bg = null;
		bgk=null;
		game_miniCard = null;
		game_card1 = null;
		game_card2=null;
		number = null;
		things = null;
		wrongcard=null;
		airbubbles=null;
		word01 = null;
		number = null;
		x2=null;
		result=null;
		dealagain=null;
		bg04=null;
		yourTurn = null;
	}

	/**
	 * The win sound plays when the user's side won: as landholder, or as a farmer against a
	 * computer landholder. Every other outcome plays the loss sound.
	 */
	public void voiceDisplayScore() {
		if(lastWin==landholder){
			
			if(lastWin ==0)
			{
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/shengli001.ogg");
				gameCanvas.mediaPlayerShort.play();
			}
			else if(lastWin !=0)
			{
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/shibai001.ogg");
				gameCanvas.mediaPlayerShort.play();
			}
			
		}else{
			if(landholder == 0){
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/shibai001.ogg");
				gameCanvas.mediaPlayerShort.play();
			} else if(landholder == 1) {
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/shengli001.ogg");
				gameCanvas.mediaPlayerShort.play();
			} 
			else if(landholder == 2) {
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/shengli001.ogg");
				gameCanvas.mediaPlayerShort.play();
			}
		}
	}

	/**
	 * Runs the entry actions of the new state (interface, sounds, cartoons) and stores the state
	 * last. The code above therefore still sees the old playState, and STATE_EXIT_ROOM relies on
	 * this to save it into menuBackState.
	 */
	public void changePlayState(byte state) {
		Log.v("gameState", "" + state);
		switch (state) {
		case STATE_NEXTROUND:
			gameCanvas.mediaPlayerShort.stop();
			gameCanvas.setGameInterface(GameInterface.UI_INTERFACE_CLEAR);
			break;
		case STATE_PREPARE:
			gameCanvas.mediaPlayerShort.stop();
			gameCanvas.mediaPlayerShort.setDataSource("music/fapai001.ogg");
			gameCanvas.mediaPlayerShort.play();
			
			gameCanvas.setGameInterface(GameInterface.UI_PLAY_FACE);
			break;
		case STATE_PAINT_DEALAGAIN:
			gameCanvas.setGameInterface(GameInterface.UI_PLAY_FACE);
			break;
		case STATE_COMPUTER_SELECT:
			gameCanvas.setGameInterface(GameInterface.UI_PLAY_FACE);
			break;
		case STATE_USER_SELECT:
			gameCanvas.mediaPlayerShort.stop();
			gameCanvas.setGameInterface(GameInterface.UI_SELECT_SCORE);
			break;
		case STATE_SELECT_END:
			gameCanvas.setGameInterface(GameInterface.UI_PLAY_FACE);
			break;
		
		case  STATE_USER_TURN :
			// Restarts the wait timer that runProcess reads, and clears isAuto so the first hint
			// press of the turn searches afresh.
			timePlayerWait=System.currentTimeMillis();
			isAuto=false;
			gameCanvas.setGameInterface(GameInterface.UI_USER_TURN);
			// At most one of the three isBadPaint flags acts per entry, and the flag that acts is
			// cleared, so its cartoon and sound play once; the flags are set in STATE_PAINT.
			if(isBadPaint_1)
			{
				// The clock's parity picks the cartoon pair; each currentTimeMillis call reads the
				// clock again, so the outer and inner tests are separate draws.
				if(System.currentTimeMillis()%2==0){
					gameCanvas.setToCartoon(10, 15, 0);
					if(System.currentTimeMillis()%9>5)
					{
						gameCanvas.setToCartoon(12, 16, 0);
					}
					else 
					{
						gameCanvas.setToCartoon(12, 17, 0);
					}
					
				}else{
					gameCanvas.setToCartoon(11, 15, 0);
					if(System.currentTimeMillis()%9>5)
					{
						gameCanvas.setToCartoon(13, 16, 0);
					}
					else 
					{
						gameCanvas.setToCartoon(13, 17, 0);
					}
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isBadPaint_1=false;
			}
			else if (isBadPaint_2)
			{
				gameCanvas.setToCartoon(11, 15, 0);
				if(System.currentTimeMillis()%2==1)
				{
					gameCanvas.setToCartoon(13, 16, 0);
				}
				else 
				{
					gameCanvas.setToCartoon(13, 17, 0);
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isBadPaint_2 = false;
			}
			else if (isBadPaint_3)
			{
				gameCanvas.setToCartoon(10, 15, 0);
				if(System.currentTimeMillis()%2==0)
				{
					gameCanvas.setToCartoon(12, 16, 0);
				}
				else 
				{
					gameCanvas.setToCartoon(12, 17, 0);
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isBadPaint_3 = false;
			}
			// isGodPaint_1 and isGodPaint_3 end the case with break, so at most one isGodPaint
			// flag acts per entry; a bad cartoon and a god cartoon can still both play.
			if(isGodPaint_1)
			{
				// pc2pass decides which seat's cartoon pair is used.
				if(pc2pass)
				{
					gameCanvas.setToCartoon(10, 15, 0);
					if(System.currentTimeMillis()%2==0)
					{
						gameCanvas.setToCartoon(12, 18, 0);
					}
					else 
					{
						gameCanvas.setToCartoon(12, 19, 0);
					}
				}
				else
				{
					gameCanvas.setToCartoon(11, 15, 0);
					if(System.currentTimeMillis()%2==0)
					{
						gameCanvas.setToCartoon(13, 19, 0);
					}
					else 
					{
						gameCanvas.setToCartoon(13, 18, 0);
					}
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isGodPaint_1=false;
				break;
			}
			if (isGodPaint_3)
			{
				gameCanvas.setToCartoon(11, 15, 0);
				if(ispass)
				{
					gameCanvas.setToCartoon(13, 19, 0);
				}
				else 
				{
					gameCanvas.setToCartoon(13, 18, 0);
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isGodPaint_3=false;
				break;
			}
			if(isGodPaint_2)
			{
				gameCanvas.setToCartoon(10, 15, 0);
				if(ispass)
				{
					gameCanvas.setToCartoon(12, 19, 0);
				}
				else 
				{
					gameCanvas.setToCartoon(12, 18, 0);
				}
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isGodPaint_2=false;
			}
			break;
		case STATE_COMPUTER_TURN:
			gameCanvas.setGameInterface(GameInterface.UI_PLAY_FACE);
			break;
		case STATE_DISPLAY_SCORE:
			voiceDisplayScore();
			gameCanvas.tollGate.saveTollGate();
			gameCanvas.setGameInterface(GameInterface.UI_RESULT_SCORE);
			break;
		
		case STATE_EXIT_ROOM:
			menuBackState = playState;
			// Both labels are read before setGameInterface(UI_POP_UP_ASKEXIT) and put back after it,
			// so switching to the exit interface keeps them.
			MyLabel indexlabel_num1 = gameCanvas.getIndexMyLabel();
			MyLabel indexLabel_num2 = gameCanvas.getMyLabel();
			gameCanvas.setGameInterface(GameInterface.UI_POP_UP_ASKEXIT);
			gameCanvas.setIndexMyLabel(indexlabel_num1);
			gameCanvas.setMyLabel(indexLabel_num2);
			break;
			
		}
		playState = state;
	}

	/**
	 * Applies one key press to the current playState. In the user's turn it edits the marks in
	 * cardActivate, checks and plays a selection, passes, re-sorts or runs the hint. An accepted
	 * play moves its cards into history[0] and lastCards before switching to STATE_PAINT.
	 */
	public void keyProcess(int key) {
		switch (playState) {
		case STATE_PREPARE:
		case STATE_PAINT:
		case STATE_COMPUTER_TURN:
			if (key == GameKey.KEYSOFTRIGHT) {
				menuBackState = playState;
				changePlayState(STATE_EXIT_ROOM);
			}
			break;
		case STATE_USER_SELECT:{
			if (key == GameKey.KEYSOFTRIGHT) {
				menuBackState = playState;
				changePlayState(STATE_EXIT_ROOM);
			}		
			break;
		}
		
		case STATE_USER_TURN: 
			
			// A rejected selection takes one key press to dismiss, and that press does nothing
			// else.
			if (wrongc) {
				wrongc = false;
				for (int i = 0; i < playerCards[0].size(); i++) {
					cardActivate[i] = 0;
				}
			} else {
				// Play keys act only while the turn index is the user's.
				if (playerTurnIndex == 1) {
					if (key == GameKey.KEYSOFTRIGHT) {
						menuBackState = playState;
						changePlayState(STATE_EXIT_ROOM);
					} else if (key == GameKey.KEYSOFTLEFT) {
						// Left soft key: with cards marked it tries to play them; with none marked
						// it passes.
						if (checkpass() == false) {
							// First play of the hand: there is nothing to beat, so any selection
							// whose Logic.checkType result is non-zero is played.
							if (totalPlay == 0) {
								for (int i = 0; i < playerCards[0].size(); i++) {
									if (cardActivate[i] == CARD_MOVE_ACTIVATE) {
										lastCards.addElement(playerCards[0].elementAt(i));
									}
								}
								if (Logic.checkType(lastCards) == 0) {
									lastCards.removeAllElements();
									changePlayState(STATE_USER_TURN);
									wrongc = true;
									moveindex = 0;
									
								} else {
									// Marks are cleared before the cards leave the hand, because
									// the marks refer to positions that shift once cards are
									// removed.
									for (int i = 0; i < cardActivate.length; i++) {
										cardActivate[i] = 0;
									}
									for (int i = 0; i < lastCards.size(); i++) {
										history[0].addElement(lastCards.elementAt(i));
										playerCards[0].removeElement(lastCards.elementAt(i));
									}
									changePlayState(STATE_PAINT);
									ispass = false;
								}
							} else {
								// Both computers passed, so the user leads a new round: the old
								// lastCards and history[0] are dropped, and any valid type is
								// accepted.
								if (playerTurnIndex == 1
										&& pc1pass == true
										&& pc2pass == true) {
									lastCards.removeAllElements();
									history[0].removeAllElements();
									for (int i = 0; i < playerCards[0].size(); i++) {
										if (cardActivate[i] == CARD_MOVE_ACTIVATE) {
											lastCards
													.addElement(playerCards[0]
															.elementAt(i));
										}
									}
									if (Logic.checkType(lastCards) == 0) {
										lastCards.removeAllElements();
										changePlayState(STATE_USER_TURN);
										wrongc = true;
										moveindex = 0;
									} else {
										for (int i = 0; i < cardActivate.length; i++) {
											cardActivate[i] = 0;
										}
										for (int i = 0; i < lastCards.size(); i++) {
											history[0].addElement(lastCards
													.elementAt(i));
											playerCards[0]
													.removeElement(lastCards
															.elementAt(i));
										}
										changePlayState(STATE_PAINT);
										ispass = false;
									}
								} else {
									// Following a play: the selection needs a valid type, and
									// Logic.compareVectors(lastCards, picked) must accept it as
									// beating lastCards. Otherwise wrongc is set and the turn
									// restarts.
									Vector picked = new Vector();
									for (int i = 0; i < playerCards[0].size(); i++) {
										if (cardActivate[i] == CARD_MOVE_ACTIVATE) {
											picked.addElement(playerCards[0]
															.elementAt(i));
										}
									}
									if (Logic.checkType(picked) == 0) {
										picked.removeAllElements();
										changePlayState(STATE_USER_TURN);
										wrongc = true;
										moveindex = 0;
									} else if (Logic.compareVectors(
											lastCards, picked)) {
										// lastCards is emptied first, so lastCards.elementAt(i)
										// below is the card just copied from picked.
										history[0].removeAllElements();
										lastCards.removeAllElements();
										for (int i = 0; i < cardActivate.length; i++) {
											cardActivate[i] = 0;
										}
										for (int i = 0; i < picked.size(); i++) {
											history[0]
													.addElement(picked
															.elementAt(i));
											lastCards
													.addElement(picked
															.elementAt(i));
											playerCards[0]
													.removeElement(lastCards
															.elementAt(i));
										}
										changePlayState(STATE_PAINT);
										ispass = false;

									} else {
										wrongc = true;
										changePlayState(STATE_USER_TURN);
										moveindex = 0;
									}
								}
							}
						} else {
							// A pass needs an earlier play and a computer that played in this
							// round, so the seat leading a round cannot pass.
							if (totalPlay != 0) {

								if (pc1pass == false || pc2pass == false) {
									ispass = true;
									changePlayState(STATE_PAINT);
									passNum[0] = passNum[0] + 1;
								}

							}
						}
					} else if (key == GameKey.NUM4 || key == GameKey.LEFT) {

						// The cursor wraps: with 17 cards, moving left from 0 goes to 16, and
						// moving right from 16 goes to 0.
						cursorIndex--;
						if (cursorIndex < 0) {
							cursorIndex = playerCards[0].size() -1;
						}
						
					} else if (key == GameKey.NUM6 || key == GameKey.RIGHT) {
						cursorIndex++;
						if (cursorIndex > playerCards[0].size() -1) {
							cursorIndex = 0;
						}
					}
					else if (key == GameKey.NUM2 || key == GameKey.UP){
						// Up marks the card under the cursor, down unmarks it, and fire clears
						// every mark.
						cardActivate[cursorIndex] =CARD_MOVE_ACTIVATE;
					}
					else if (key == GameKey.NUM8 || key == GameKey.DOWN){
						cardActivate[cursorIndex] =0;
					}
					else if (key == GameKey.NUM5 || key == GameKey.FIRE) {
						
						for (int i = 0; i < cardActivate.length; i++) {
							cardActivate[i] = 0;
						}
						
					}
					
					else if (key == GameKey.NUM0) {
						
						// NUM0 switches between the two hand orders; runProcess re-sorts the hand
						// on the next tick.
						if (sortType == 0)
							sortType = 1;
						else
							sortType = 0;
						
					
					} else if (key == GameKey.NUM1) {
						// hint: mark a playable selection, pressing again clears it
						for (int i = 0; i < cardActivate.length; i++) {
							cardActivate[i] = 0;
						}
						// Hint when leading: marks the cards of Logic.getNewVectors(hand, 0),
						// matched to hand positions by object identity. If isAuto is already true,
						// the press only clears the marks, which was done above.
						if (pc1pass == true && pc2pass == true) {
							if(!isAuto){
								indexVector = Logic.getNewVectors(playerCards[0], 0);
								for (int i = 0; i < indexVector.size(); i++) {
									for (int j = 0; j < playerCards[0].size(); j++) {
										if(playerCards[0].elementAt(j)==indexVector.elementAt(i)){
											cardActivate[j] = CARD_MOVE_ACTIVATE;
											isAuto=true;
											break;
										}
									}
								}
							}else{
								isAuto=false;
							}
						}else{
							// Hint when following: the first press searches for an answer to
							// lastCards, and later presses search for an answer to the previous
							// hint, so repeated presses step through stronger options.
							// playerTurnIndex is 1 here, so playerCards[playerTurnIndex - 1] is
							// the user's hand.
							boolean isNextAuto=false;
							if(!isAuto){
								 indexVector = lastCards;
							}
							indexVector=Logic.getVectors(indexVector, playerCards[playerTurnIndex - 1]);
							for (int i = 0; i < indexVector.size(); i++) {
								for (int j = 0; j < playerCards[0].size(); j++) {
									if(playerCards[0].elementAt(j) == indexVector
											.elementAt(i))
									{
										cardActivate[j] = CARD_MOVE_ACTIVATE;
										isAuto = true;
										isNextAuto = true;
										break;
									}
								}
							}
							// No further option. If a hint was showing, the press only clears it
							// and resets isAuto, so the next press starts again from lastCards. If
							// nothing beats lastCards at all, a left soft key is sent, which
							// passes because no cards are marked.
							if (!isNextAuto) {
								indexVector = Logic.getVectors(lastCards,
										playerCards[playerTurnIndex - 1]);
								if(isAuto){
									isAuto=false;
								}else{
									
									for (int i = 0; i < indexVector.size(); i++) {
										for (int j = 0; j < playerCards[0].size(); j++) {
											if(playerCards[0].elementAt(j) == indexVector
													.elementAt(i))
											{
												cardActivate[j] = CARD_MOVE_ACTIVATE;
												isAuto = true;
												break;
											}
										}
									}
									if(!isAuto){

										gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
									}
								}
							}
						}
					}
				}
				// Sound for the outcome: a rejected selection plays one clip, and a play that took
				// the game out of the user's turn plays another; a pass plays neither.
				if (wrongc) {
					gameCanvas.mediaPlayerShort.stop();
					gameCanvas.mediaPlayerShort.setDataSource("music/tishi001.ogg");
					gameCanvas.mediaPlayerShort.play();
				}else{
					if(playState!=STATE_USER_TURN){
						if(!ispass){
							gameCanvas.mediaPlayerShort.stop();
							gameCanvas.mediaPlayerShort.setDataSource("music/dapai001.ogg");
							gameCanvas.mediaPlayerShort.play();
						}
					}
					
				}
			}
			break;
		// Left soft key on the result screen clears the per-hand state much as reset does, but
		// keeps sortType, totalPlay, lastWin and playerTurnIndex. It counts the hand in
		// rankAllTimes, saves the ranking and lets STATE_JUDGE pick the next step.
		case STATE_DISPLAY_SCORE:
			if (key == GameKey.KEYSOFTLEFT) {
				history[0].removeAllElements();
				history[1].removeAllElements();
				history[2].removeAllElements();
				lastCards.removeAllElements();
				deckCards.removeAllElements();
				playerCards[0].removeAllElements();
				playerCards[1].removeAllElements();
				playerCards[2].removeAllElements();
				for (int i = 0; i < 20; i++) {
					cardActivate[i] = 0;
				}
				moveindex = 0;
				cursorIndex = 0;
				ispass = true;
				pc1pass = true;
				pc2pass = true;
				passNum[0] = 0;
				passNum[1] = 0;
				passNum[2] = 0;
				wrongc = false;

				isFinishSelect = false;
				round = 0;

				selected[0] = 0;
				selected[1] = 0;
				selected[2] = 0;

				landholder = -1;
				cent = 0;
				multiple = 1;
				isx2 = false;
				playerChangeScore[0] = 0;
				playerChangeScore[1] = 0;
				playerChangeScore[2] = 0;
				outputCardsTimes[0] = 0;
				outputCardsTimes[1] = 0;
				outputCardsTimes[2] = 0;
				frame02 = 0;
				frame01 = 0;
				rankAllTimes++;
				saveRank();
				changePlayState(STATE_JUDGE);
			}else if (key==GameKey.KEYSOFTRIGHT) {
				menuBackState = playState;
				changePlayState(STATE_EXIT_ROOM);
			}
			break;
		// Right soft key in the exit dialog returns to the state saved when the dialog opened.
		case STATE_EXIT_ROOM:
			if (key == GameKey.KEYSOFTRIGHT) {
				changePlayState(menuBackState);
			}
			break;
		// Any key here releases the images and hands control back to the canvas.
		case STATE_TO_WAPGAME:
			{
				releasedImage();
				gameCanvas.changeCanvas();
			}
			break;
		
		
		}
	}

	/**
	 * Plays made by each slot this hand, counted once per play in STATE_PAINT; a landholder count
	 * of 1 when a farmer goes out doubles the stake.
	 */
	int[] outputCardsTimes = new int[3];

	/**
	 * Runs after tollGate.judgeTollGate. When getRankGuanActivate has reached the stage number,
	 * the stage is won: GAME_WIN below stage 6, GAME_WIN_ZONGJUESAI from stage 6. The computer
	 * slot with the higher rankScore (slot 2 on a tie) then has its name flagged in rankTaotai.
	 * Otherwise the next hand starts. The stage data is saved either way.
	 */
	public void judge() {
		if (gameCanvas.tollGate.getRankGuanActivate() >= rankTollGateNumber) {
			if(rankTollGateNumber<6){
			gameCanvas.gameLogic.changeGameState(GAME_WIN);
			}else{
			gameCanvas.gameLogic.changeGameState(GAME_WIN_ZONGJUESAI);
			}
			if (rankScore[1] > rankScore[2]) {
				for (int i = 0; i < gameCanvas.tollGate.strName.length; i++) {
					if (gameCanvas.tollGate.strName[i].equals(rankName[1])) {
						gameCanvas.tollGate.rankTaotai[i] = 1;
						break;
					}

				}
			} else {
				for (int i = 0; i < gameCanvas.tollGate.strName.length; i++) {
					if (gameCanvas.tollGate.strName[i].equals(rankName[2])) {
						gameCanvas.tollGate.rankTaotai[i] = 1;
						break;
					}

				}
			}

		} else {
			changePlayState(STATE_NEXTROUND);
		}
		gameCanvas.tollGate.saveTollGate();
	}
	/**
	 * Advances the game one tick. Interface orders from the UI (voice toggle, exit request) are
	 * handled and cleared first, then the branch for playState runs and usually ends in
	 * changePlayState. The computer turn logic lives here: it picks a lead or an answer with Logic
	 * helpers and moves the cards itself.
	 */
	public void runProcess() {
		// Both voice orders toggle the sound. The exit order opens the dialog only in the listed
		// states; in other states it stays pending.
		if (gameCanvas.getInterfaceOrder().equals("命令_游戏状态声音")) {
			gameCanvas.changeVoice();
			gameCanvas.clearInterfaceOrder();
		} else if (gameCanvas.getInterfaceOrder().equals(
				"命令_声音")) {
			gameCanvas.changeVoice();
			gameCanvas.clearInterfaceOrder();
		}else if (gameCanvas.getInterfaceOrder().equals(
				"命令_游戏状态退出")) {
			switch (playState) {
			case STATE_PAINT_SELECT:
			case STATE_USER_SELECT:
			case STATE_PAINT:
			case STATE_USER_TURN:
			case STATE_DISPLAY_SCORE:
			case STATE_PAINT_FEIJI:{
				changePlayState(STATE_EXIT_ROOM);
				gameCanvas.clearInterfaceOrder();
			}
				
				break;
			}
			
		}
	
		switch (playState) {
		
		// A positive maxLimit caps the hands per stage: with a limit of 10, the next hand after
		// rankAllTimes reaches 10 goes to STATE_GAMEOVER. A limit of 0 or less means no cap.
		case STATE_NEXTROUND:
			if(gameCanvas.tollGate.maxLimit[rankTollGateNumber]>0 
					&&rankAllTimes>=gameCanvas.tollGate.maxLimit[rankTollGateNumber]){
				changePlayState(STATE_GAMEOVER);
			}else{
				initGame();
			}
			break;
		// Deal animation: frame02 rises by 2 per tick, so 9 ticks reach 18. The user is then made
		// first bidder, so the else branch below is not reached from here.
		case STATE_PREPARE:
			frame02 += 2;
			if (frame02 >= 18) {
				playerTurnIndex = 1;

				if (playerTurnIndex == 1) {
					changePlayState(STATE_USER_SELECT);
				} else {
					changePlayState(STATE_COMPUTER_SELECT);
				}
			}
			break;
		case STATE_PAINT_SELECT:
			frame_select++;
			// Each bid is shown for 4 ticks. A bid of 3 ends bidding at once; otherwise
			// setNextSelectTurn passes the bid to the next seat until three bids are made.
			if (frame_select > 3) {
				if (selected[0] == 3 || selected[1] == 3 || selected[2] == 3) {
					changePlayState(STATE_SELECT_END);
				} else {
					isFinishSelect = setNextSelectTurn();
					if (!isFinishSelect) {
						if (playerTurnIndex == 1) {
							changePlayState(STATE_USER_SELECT);
						} else {
							changePlayState(STATE_COMPUTER_SELECT);

						}
					}else {
						// All three seats passed, so the cards are redealt after
						// STATE_PAINT_DEALAGAIN.
						if (selected[0] == 0 && selected[1] == 0
								&& selected[2] == 0) {
							changePlayState(STATE_PAINT_DEALAGAIN);
							frame02 = 0;
						} else {
							// Highest bid wins. Example: the user bids 1, slot 1 bids 2, and slot
							// 2 bids 1, which does not top 2 and becomes 0. Then 1 > 2 fails and 2
							// > 0 holds, so turn 2 (slot 1) becomes landholder.
							if (selected[0] > selected[1]) {
								if (selected[0] > selected[2]) {
									playerTurnIndex = 1;
								} else {
									playerTurnIndex = 3;
								}

							} else {
								if (selected[1] > selected[2]) {
									playerTurnIndex = 2;

								} else if (selected[1] < selected[2]) {
									playerTurnIndex = 3;
								}
							}
							changePlayState(STATE_SELECT_END);

						}

					}
				}
			}
			break;
		// A computer bids from the power of its best-sorted hand: power 0 or less bids 3, 1 to 3
		// bids 2, 4 to 6 bids 1, and 7 or more passes, so lower power bids higher. Example: power
		// 2 gives a bid of 2, which stands only if it tops the bid before it.
		case STATE_COMPUTER_SELECT: {
			int power;
			if (playerTurnIndex == 2) {
				Vector cardSave = new Vector();
				cardSave = Logic.sortCardsByBest(playerCards[1]);
				power = Logic.getPower(cardSave);
				if (power <= 0) {
					selected[1] = 3;
				} else if (power > 0 && power <= 3) {
					selected[1] = 2;
				} else if (power > 3 && power < 7) {
					selected[1] = 1;
				} else if (power >= 7) {
					selected[1] = 0;
				}
				// Slot 1 must top the user's bid, or its bid becomes 0.
				if (selected[1] <= selected[0]) {
					selected[1] = 0;
				}

			}
			if (playerTurnIndex == 3) {

				Vector cardSave = new Vector();
				cardSave = Logic.sortCardsByBest(playerCards[2]);
				power = Logic.getPower(cardSave);
				if (power <= 0) {
					selected[2] = 3;
				} else if (power > 0 && power <= 3) {
					selected[2] = 2;
				} else if (power > 3 && power < 7) {
					selected[2] = 1;
				} else if (power >= 7) {
					selected[2] = 0;
				}
				// Slot 2 must top slot 1's bid, or the user's bid when slot 1 passed.
				if (selected[1] == 0) {
					if (selected[2] <= selected[0]) {
						selected[2] = 0;
					}
				} else {
					if (selected[2] <= selected[1]) {
						selected[2] = 0;
					}
				}
			}
			changePlayState(STATE_PAINT_SELECT);
			frame_select = 0;
			break;
		}

		// Each bid order sets the user's bid to 1, 2, 3 or 0. cent is 0 while bidding, since it is
		// set only when bidding ends and is cleared between hands, so the check holds whenever
		// rankScore[0] is not negative.
		case STATE_USER_SELECT:
			if(gameCanvas.getInterfaceOrder().equals("命令_1分")){
				frame01 = 0;
				if (rankScore[0] >= cent) {
					selected[0] = 1;
				} 
				gameCanvas.clearInterfaceOrder();
				changePlayState(STATE_PAINT_SELECT);
				
			}else if(gameCanvas.getInterfaceOrder().equals("命令_2分")){
				frame01 = 0;
				if (rankScore[0] >= cent) {
					selected[0] = 2;
				} 
				changePlayState(STATE_PAINT_SELECT);
				gameCanvas.clearInterfaceOrder();
		
			}
			else if(gameCanvas.getInterfaceOrder().equals("命令_3分")){
				frame01 = 0;
				if (rankScore[0] >= cent) {
					selected[0] = 3;
				} 
				gameCanvas.clearInterfaceOrder();
				changePlayState(STATE_PAINT_SELECT);
				
			}else if(gameCanvas.getInterfaceOrder().equals("命令_不叫")){
				frame01 = 0;
				if (rankScore[0] >= cent) {
					selected[0] = 0;
				} 
				gameCanvas.clearInterfaceOrder();
				changePlayState(STATE_PAINT_SELECT);
			}
			break;
		// The winning bidder's turn index is still set, so addThreeCard gives it the bottom cards
		// and it leads the first play. rankScore[0] drops by the bid whichever seat won; a user
		// landholder gets delay 200 and others 400.
		case STATE_SELECT_END:
			if (playerTurnIndex == 1) {
				addThreeCard();
				moveindex = 0;
				delay = 200;
				landholder = 0;
				cent = selected[0];
				changePlayState(STATE_USER_TURN);
				rankScore[0] -= cent;
			} else {
				addThreeCard();
				delay = 400;
				if (playerTurnIndex == 2) {
					landholder = 1;
					cent = selected[1];
				} else if (playerTurnIndex == 3) {
					landholder = 2;
					cent = selected[2];
				}
				changePlayState(STATE_COMPUTER_TURN);
				rankScore[0] -= cent;
			}
			break;
		// Runs after every play or pass. It re-sorts the user's hand, applies the doublings,
		// checks stage goals and a winner, then passes the turn on. Only the seat that just acted
		// and did not pass is tested, through its history entry and its pass flag.
		case STATE_PAINT:
			cursorIndex = 0;
			if (sortType == 1) {
				playerCards[0] = Logic.sortCardsByCount(playerCards[0]);
			} else {
				sortCards(playerCards[0]);
			}
			// rocket or bomb doubles the stake
			if ((Logic.check1819(history[0]) || Logic.check4(history[0])) && playerTurnIndex == 1 && !ispass) {
				// Each bomb or rocket doubles the stake: two in one hand raise multiple from 1 to
				// 4.
				multiple *= 2;
				isx2 = true;
				if (Logic.check1819(history[0])) {
					isHuojian = true;
				} else if (Logic.check4(history[0])) {
					isZhadan = true;
				}
				// A play that doubles is counted here and an undoubled play further down, so each
				// play is counted once.
				outputCardsTimes[0]++;
			}
			if ((Logic.check1819(history[1]) || Logic.check4(history[1])) && playerTurnIndex == 2 && !pc1pass) {
				if (Logic.check1819(history[1])) {
					isHuojian = true;
				} else if (Logic.check4(history[1])) {
					isZhadan = true;
				}
				multiple *= 2;
				isx2 = true;
				outputCardsTimes[1]++;
			}
			if ((Logic.check1819(history[2]) || Logic.check4(history[2])) && playerTurnIndex == 3 && !pc2pass) {
				if (Logic.check1819(history[2])) {
					isHuojian = true;
				} else if (Logic.check4(history[2])) {
					isZhadan = true;
				}
				multiple *= 2;
				isx2 = true;
				outputCardsTimes[2]++;
			}
			// airplane animation
			if (history[0].size() > 5 && (Logic.check31(history[0]) || Logic.check32(history[0]))
					&& playerTurnIndex == 1 && !ispass) {
				// A play of more than 5 cards with a Logic.check31 or check32 shape sets the
				// airplane flag, which STATE_PAINT_FEIJI clears after its animation.
				isFeiji = true;
			}
			if (history[1].size() > 5 && (Logic.check31(history[1]) || Logic.check32(history[1]))
					&& playerTurnIndex == 2 && !pc1pass) {
				isFeiji = true;
			}
			if (history[2].size() > 5 && (Logic.check31(history[2]) || Logic.check32(history[2]))
					&& playerTurnIndex == 3 && !pc2pass) {
				isFeiji = true;
			}
			// landholder went out while nobody else played a card
			if (landholder == 0) {
				// Both other hands still hold all 17 cards, so neither played a card this hand.
				// The play count is added only when this play did not already double and count
				// itself.
				if (playerCards[0].size() == 0 && playerCards[1].size() == 17 && playerCards[2].size() == 17) {
					multiple *= 2;
					if (!isx2) {
						outputCardsTimes[0]++;
					}
					isx2 = true;
				}
			} else if (landholder == 1) {
				if (playerCards[1].size() == 0 && playerCards[0].size() == 17 && playerCards[2].size() == 17) {
					multiple *= 2;
					if (!isx2) {
						outputCardsTimes[1]++;
					}
					isx2 = true;
				}
			} else if (landholder == 2 && playerCards[2].size() == 0 && playerCards[0].size() == 17
					&& playerCards[1].size() == 17) {
				multiple *= 2;
				if (!isx2) {
					outputCardsTimes[2]++;
				}
				isx2 = true;
			}
			// Undoubled play: counted once here for the seat that acted.
			if (!isx2) {
				if (playerTurnIndex == 1 && !ispass) {
					outputCardsTimes[0]++;
				}
				if (playerTurnIndex == 2 && !pc1pass) {
					outputCardsTimes[1]++;
				}
				if (playerTurnIndex == 3 && !pc2pass) {
					outputCardsTimes[2]++;
				}
			}
			// a farmer went out while the landholder played only once
			if (landholder == 0) {
				// Example: the user is landholder and has played once when a farmer empties its
				// hand; with outputCardsTimes[0] equal to 1, multiple doubles again, say from 2 to
				// 4.
				if (outputCardsTimes[0] == 1 && (playerCards[1].size() == 0 || playerCards[2].size() == 0)) {
					multiple *= 2;
					isx2 = true;
				}
			} else if (landholder == 1) {
				if (outputCardsTimes[1] == 1 && (playerCards[0].size() == 0 || playerCards[2].size() == 0)) {
					multiple *= 2;
					isx2 = true;
				}
			} else if (landholder == 2 && outputCardsTimes[2] == 1
					&& (playerCards[0].size() == 0 || playerCards[1].size() == 0)) {
				multiple *= 2;
				isx2 = true;
			}
			// A doubling takes precedence; STATE_PAINT_X2 then does the winner check and the turn
			// change itself.
			if (isx2) {
				changePlayState(STATE_PAINT_X2);
				frame_select = 0;
				break;
			}
			if (isFeiji) {
				changePlayState(STATE_PAINT_FEIJI);
				frame_select = 0;
				break;
			}
			// Stage goals for the user. On stage 4, holding one card whose id is 1 to 4 sets
			// special[1]. On stage 2, going out with a last play that Logic.checkStraight accepts
			// sets special[0].
			if (rankTollGateNumber == 4 && playerCards[0].size() == 1) {
				if (((Card) playerCards[0].elementAt(0)).getId() == 1
						|| ((Card) playerCards[0].elementAt(0)).getId() == 2
						|| ((Card) playerCards[0].elementAt(0)).getId() == 3
						|| ((Card) playerCards[0].elementAt(0)).getId() == 4) {
					gameCanvas.tollGate.special[1] = 1;
				}
			} else if (rankTollGateNumber == 2 && playerCards[0].size() == 0 && Logic.checkStraight(history[0])) {
				System.out.println("达成 第三关条件");
				gameCanvas.tollGate.special[0] = 1;
			}
			// The first empty hand in slot order wins; calScore then moves to STATE_FINISH.
			if (playerCards[0].size() == 0) {
				lastWin = 0;
				calScore();
				break;
			}
			if (playerCards[1].size() == 0) {
				lastWin = 1;
				calScore();
				break;
			}
			if (playerCards[2].size() == 0) {
				lastWin = 2;
				calScore();
				break;
			}
			// No winner yet: the turn moves to the next seat and the play is counted.
			setNextPlayerTurn();
			totalPlay++;
			if (playerTurnIndex == 1) {
				// remember situations for the speech bubbles shown on the user's turn
				if (!isBad) {
					// Two-step cartoon triggers. On one user turn a pass pattern arms isBad_1, _2
					// or _3; if the same pattern holds on the next user turn, the matching
					// isBadPaint flag is set, and the arming is cleared either way. Patterns: user
					// landholder with both computers passed; slot 2 landholder with slot 1 and the
					// user passed; slot 1 landholder with slot 2 and the user passed.
					if (landholder == 0) {
						if (pc1pass && pc2pass) {
							isBad = true;
							isBad_1 = true;
						} else {
							isBad = false;
						}
					} else if (landholder == 2) {
						if (pc1pass && ispass) {
							isBad = true;
							isBad_2 = true;
						} else {
							isBad = false;
						}
					} else if (landholder == 1) {
						if (pc2pass && ispass) {
							isBad = true;
							isBad_3 = true;
						} else {
							isBad = false;
						}
					}
				} else if (isBad_1) {
					if (pc1pass && pc2pass) {
						isBadPaint_1 = true;
					}
					isBad_1 = false;
					isBad = false;
				} else if (isBad_2) {
					if (pc1pass && ispass) {
						isBadPaint_2 = true;
					}
					isBad_2 = false;
					isBad = false;
				} else if (isBad_3) {
					if (pc2pass && ispass) {
						isBadPaint_3 = true;
					}
					isBad_3 = false;
					isBad = false;
				}
				// The same two-step scheme for the isGod flags, keyed on the landholder's own pass
				// flag: ispass for the user, pc1pass for slot 1 and pc2pass for slot 2.
				if (!isGod) {
					if (landholder == 0) {
						if (ispass) {
							isGod = true;
							isGod_1 = true;
						}
					} else if (landholder == 1) {
						if (pc1pass) {
							isGod = true;
							isGod_2 = true;
						}
					} else if (landholder == 2 && pc2pass) {
						isGod = true;
						isGod_3 = true;
					}
				} else if (isGod_1 && landholder == 0) {
					if (ispass) {
						isGodPaint_1 = true;
					}
					isGod = false;
					isGod_1 = false;
				} else if (isGod_2 && landholder == 1) {
					if (pc1pass) {
						isGodPaint_2 = true;
					}
					isGod = false;
					isGod_2 = false;
				} else if (isGod_3 && landholder == 2) {
					if (pc2pass) {
						isGodPaint_3 = true;
					}
					isGod = false;
					isGod_3 = false;
				}
				// changePlayState(STATE_USER_TURN) reads the paint flags just set and clears those
				// it uses.
				changePlayState(STATE_USER_TURN);
				moveindex = 0;
				break;
			}
			changePlayState(STATE_COMPUTER_TURN);
			break;
		case STATE_COMPUTER_TURN:
			
			// The acting computer's pass flag is cleared before it decides; if it then passes, the
			// flag is set again further down.
			if (playerTurnIndex == 2) {
				pc1pass = false;

			}
			if (playerTurnIndex == 3) {
				pc2pass = false;

			}
			// both others passed: this computer player leads a new round
			if (playerTurnIndex == 2 && ispass && pc2pass || playerTurnIndex == 3 && ispass && pc1pass) {
				// Leading a new round, because the other two seats passed. okState marks the lead
				// as settled. nextTurnIndex is the next seat's slot: turn 2 (slot 1) gives slot 2,
				// and turn 3 (slot 2) wraps to slot 0.
				boolean okState = false;
				int nextTurnIndex = playerTurnIndex;
				if (nextTurnIndex == 3) {
					nextTurnIndex = 0;
				}
				Vector tempVector = new Vector();
				Vector tempVector1 = new Vector();
				Vector sendCardTest = new Vector();
				if (tempVector.size() > 0) {
					tempVector.removeAllElements();
				}
				if (tempVector1.size() > 0) {
					tempVector.removeAllElements();
				}
				if (sendCardTest.size() > 0) {
					tempVector.removeAllElements();
				}
				if (sendCard.size() > 0) {
					sendCard.removeAllElements();
				}
				// Default lead from Logic.getNewVectors(hand, 0). The computer's last play and
				// lastCards are cleared because a new round starts.
				sendCard = Logic.getNewVectors(playerCards[playerTurnIndex - 1], 0);
				if (history[playerTurnIndex - 1].size() > 0) {
					history[playerTurnIndex - 1].removeAllElements();
				}
				if (lastCards.size() > 0) {
					lastCards.removeAllElements();
				}
				// A lead that uses the whole hand wins at once, so no later step replaces it.
				if (sendCard.size() == playerCards[playerTurnIndex - 1].size()) {
					okState = true;
				}
				// landholder: avoid a lead the next player can beat
				if (playerTurnIndex - 1 == landholder && Logic.checkType(playerCards[nextTurnIndex]) != 0
						&& Logic.compareVectors(sendCard, playerCards[nextTurnIndex]) && !okState) {
					// Reached when this computer is landholder and the next seat's whole hand,
					// taken as one play, beats the lead. The loop cuts each beatable lead out of a
					// working hand and asks for a new lead from the rest. It stops at a lead the
					// next seat cannot beat, or when the rest yields nothing.
					if (tempVector.size() > 0) {
						tempVector.removeAllElements();
					}
					if (sendCardTest.size() > 0) {
						sendCardTest.removeAllElements();
					}
					tempVector = playerCards[playerTurnIndex - 1];
					sendCardTest = sendCard;
					while (!okState) {
						if (sendCardTest.size() > 0 && Logic.checkType(sendCardTest) != 0
								&& Logic.compareVectors(sendCardTest, playerCards[nextTurnIndex])) {
							tempVector = Logic.cutVectors(sendCardTest, tempVector);
							sendCardTest = Logic.getNewVectors(tempVector, 0);
							continue;
						}
						okState = true;
					}
					// An empty search result keeps the default lead.
					if (sendCardTest.size() > 0) {
						sendCard = sendCardTest;
					}
					// A bomb or rocket lead is given up when the hand's power is above -1, and the
					// default lead is used instead.
					if ((Logic.checkType(sendCard) == Logic.TYPE4 || Logic.checkType(sendCard) == Logic.TYPE1819)
							&& Logic.getPower(playerCards[playerTurnIndex - 1]) > -1 && sendCard.size() > 0) {
						sendCard.removeAllElements();
					}
					if (sendCard.size() == 0) {
						sendCard = Logic.getNewVectors(playerCards[playerTurnIndex - 1], 0);
					}
				}
				// farmer: avoid a lead the landholder can beat
				if (playerTurnIndex - 1 != landholder && Logic.checkType(playerCards[landholder]) != 0
						&& Logic.compareVectors(sendCard, playerCards[landholder]) && !okState) {
					// The same search for a farmer, tested against the landholder's whole hand
					// instead of the next seat's.
					if (tempVector.size() > 0) {
						tempVector.removeAllElements();
					}
					if (sendCardTest.size() > 0) {
						sendCardTest.removeAllElements();
					}
					tempVector = playerCards[playerTurnIndex - 1];
					sendCardTest = sendCard;
					while (!okState) {
						if (sendCardTest.size() > 0 && Logic.checkType(sendCardTest) != 0
								&& Logic.compareVectors(sendCardTest, playerCards[landholder])) {
							tempVector = Logic.cutVectors(sendCardTest, tempVector);
							if (sendCardTest.size() > 0) {
								sendCardTest.removeAllElements();
							}
							sendCardTest = Logic.getNewVectors(tempVector, 0);
							continue;
						}
						okState = true;
					}
					if (sendCardTest.size() > 0) {
						sendCard = sendCardTest;
					}
					if ((Logic.checkType(sendCard) == Logic.TYPE4 || Logic.checkType(sendCard) == Logic.TYPE1819)
							&& Logic.getPower(playerCards[playerTurnIndex - 1]) > -1 && sendCard.size() > 0) {
						sendCard.removeAllElements();
					}
					if (sendCard.size() == 0) {
						sendCard = Logic.getNewVectors(playerCards[playerTurnIndex - 1], 0);
					}
				}
				// partner has a single card left: lead the smallest single if it can win
				if (playerTurnIndex - 1 != landholder && nextTurnIndex != landholder
						&& playerCards[nextTurnIndex].size() == 1 && sendCard.size() > 0) {
					// The next seat is the partner and holds one card. This computer's smallest
					// single is the last card of sortCardsByLarge. If the partner's card beats it,
					// the computer leads a Logic.TYPE32 combination from the rest when one with
					// more than one card exists, or else that single. Otherwise it keeps the
					// default lead.
					tempVector1 = Logic.sortCardsByLarge(playerCards[playerTurnIndex - 1]);
					if (tempVector.size() > 0) {
						tempVector.removeAllElements();
					}
					if (sendCardTest.size() > 0) {
						sendCardTest.removeAllElements();
					}
					tempVector.addElement(tempVector1.elementAt(tempVector1.size() - 1));
					if (Logic.compareVectors(tempVector, playerCards[nextTurnIndex])) {
						tempVector1 = Logic.cutVectors(sendCard, tempVector1);
						sendCardTest = Logic.getNewVectors(tempVector1, Logic.TYPE32);
						if (sendCardTest.size() > 1) {
							if (sendCard.size() > 0
									&& (Logic.checkType(sendCardTest) == Logic.TYPE4 || Logic.checkType(sendCardTest) == Logic.TYPE1819)) {
								sendCard.removeAllElements();
							}
							sendCard = sendCardTest;
						} else {
							if (sendCard.size() > 0) {
								sendCard.removeAllElements();
							}
							sendCard.addElement(tempVector.elementAt(0));
						}
					} else {
						if (sendCard.size() > 0) {
							sendCard.removeAllElements();
						}
						sendCard = Logic.getNewVectors(playerCards[playerTurnIndex - 1], 0);
					}
				}
				// Any path that left the lead empty falls back to the default lead.
				if (sendCard.size() == 0) {
					sendCard = Logic.getNewVectors(playerCards[playerTurnIndex - 1], 0);
				}
				// lastCards was emptied above, so lastCards.elementAt(i) is sendCard.elementAt(i),
				// and each chosen card leaves the hand.
				for (int i = 0; i < sendCard.size(); i++) {
					history[playerTurnIndex - 1].addElement(sendCard.elementAt(i));
					lastCards.addElement(sendCard.elementAt(i));
					playerCards[playerTurnIndex - 1].removeElement(lastCards.elementAt(i));
				}
				if (playerTurnIndex == 2) {
					pc1pass = false;
				} else if (playerTurnIndex == 3) {
					pc2pass = false;
				}
				changePlayState(STATE_PAINT);
			} else {
				// follow the current round: try to beat lastCards
				int nextTurnIndex = playerTurnIndex;
				// Following a play. nextTurnIndex is the next seat's slot as in the lead branch.
				// frontTurnIndex is the previous seat's slot: turn 2 gives slot 0, and turn 3
				// gives slot 1.
				if (nextTurnIndex == 3) {
					nextTurnIndex = 0;
				}
				int frontTurnIndex = playerTurnIndex - 2;
				if (frontTurnIndex == -1) {
					frontTurnIndex = 2;
				}
				Vector temp_c = new Vector();
				Vector temp_d = new Vector();
				Vector tempVector = new Vector();
				Vector sendCardTest = new Vector();
				Vector sendCardTest1 = new Vector();
				if (temp_c.size() > 0) {
					temp_c.removeAllElements();
				}
				if (temp_d.size() > 0) {
					temp_c.removeAllElements();
				}
				if (tempVector.size() > 0) {
					temp_c.removeAllElements();
				}
				if (sendCardTest.size() > 0) {
					temp_c.removeAllElements();
				}
				if (sendCardTest1.size() > 0) {
					temp_c.removeAllElements();
				}
				// The hand is stored best-sorted, and power is its strength before answering, the
				// same measure that drives bidding.
				playerCards[playerTurnIndex - 1] = Logic.sortCardsByBest(playerCards[playerTurnIndex - 1]);
				int power = Logic.getPower(playerCards[playerTurnIndex - 1]);
				if (temp_c.size() > 0) {
					temp_c.removeAllElements();
				}
				if (temp_d.size() > 0) {
					temp_c.removeAllElements();
				}
				// temp_c is the candidate answer to lastCards, and temp_d is what would remain
				// after it. Comparing tempPower with power shows whether answering weakens the
				// rest. With one card or none left over, or with no answer, the candidate is used
				// as it is.
				temp_c = Logic.getVectors(lastCards, playerCards[playerTurnIndex - 1]);
				temp_d = Logic.cutVectors(temp_c, playerCards[playerTurnIndex - 1]);
				if (temp_d.size() > 1 && temp_c.size() > 0) {
					temp_d = Logic.sortCardsByBest(temp_d);
					int tempPower = Logic.getPower(temp_d);
					boolean okState;
					// This computer is a farmer.
					if (landholder != playerTurnIndex - 1) {
						okState = false;
						// If the landholder's whole hand beats the candidate, the loop keeps
						// asking Logic.getVectors for an answer to the previous candidate. It
						// stops when the landholder cannot beat the answer or none is left.
						if (temp_c.size() > 0 && Logic.checkType(playerCards[landholder]) != 0
								&& Logic.compareVectors(temp_c, playerCards[landholder])) {
							if (tempVector.size() > 0) {
								tempVector.removeAllElements();
							}
							if (sendCardTest.size() > 0) {
								sendCardTest.removeAllElements();
							}
							if (sendCardTest1.size() > 0) {
								sendCardTest.removeAllElements();
							}
							tempVector = playerCards[playerTurnIndex - 1];
							sendCardTest = temp_c;
							while (!okState) {
								if (sendCardTest.size() > 0 && Logic.checkType(sendCardTest) != 0
										&& Logic.compareVectors(sendCardTest, playerCards[landholder])) {
									tempVector = Logic.cutVectors(sendCardTest, tempVector);
									sendCardTest1 = sendCardTest;
									sendCardTest = Logic.getVectors(sendCardTest1, playerCards[playerTurnIndex - 1]);
									if (sendCardTest1.size() > 0) {
										sendCardTest1.removeAllElements();
									}
									continue;
								}
								okState = true;
							}
							if (sendCardTest.size() > 0) {
								temp_c = sendCardTest;
							}
							// A bomb or rocket is held back when more than 4 cards would remain
							// and the rest has power above 1, and a farmer partner seat shows
							// power above -1 (next seat) or above 0 (previous seat).
							if ((Logic.checkType(temp_c) == Logic.TYPE4 || Logic.checkType(temp_c) == Logic.TYPE1819) && temp_d.size() > 4
									&& tempPower > 1) {
								if (nextTurnIndex != landholder && Logic.getPower(playerCards[nextTurnIndex]) > -1
										&& temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
								if (frontTurnIndex != landholder && Logic.getPower(playerCards[frontTurnIndex]) > 0
										&& temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							}
							// Nothing settled, so the plain answer to lastCards is taken again. An
							// ordinary answer is dropped when more than 4 cards would remain and
							// tempPower > power. A bomb or rocket is dropped under the same
							// partner tests as above.
							if (temp_c.size() == 0) {
								if (sendCardTest.size() > 0) {
									sendCardTest.removeAllElements();
								}
								sendCardTest = Logic.getVectors(lastCards, playerCards[playerTurnIndex - 1]);
								if (sendCardTest.size() > 0) {
									temp_c = sendCardTest;
								} else if (temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
								if (Logic.checkType(temp_c) != Logic.TYPE4 && Logic.checkType(temp_c) != Logic.TYPE1819) {
									if (temp_d.size() > 4 && tempPower > power && temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								} else if (temp_d.size() > 4 && tempPower > 1) {
									if (nextTurnIndex != landholder
											&& Logic.getPower(playerCards[nextTurnIndex]) > -1 && temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
									if (frontTurnIndex != landholder
											&& Logic.getPower(playerCards[frontTurnIndex]) > 0 && temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								}
							}
						}
						// The next seat is the partner and its whole hand is one play. If the
						// partner can beat lastCards, the computer passes when the partner cannot
						// beat its smallest single or the rest yields no Logic.TYPE32 combination
						// of over one card. Otherwise it plays that combination if it beats
						// lastCards, or else the candidate. If the partner cannot beat lastCards,
						// the combination replaces the candidate only when the partner beats the
						// smallest single and the combination beats lastCards.
						if (!okState && temp_c.size() > 0) {
							okState = false;
							if (nextTurnIndex != landholder && Logic.checkType(playerCards[nextTurnIndex]) != 0) {
								if (tempVector.size() > 0) {
									tempVector.removeAllElements();
								}
								if (sendCardTest.size() > 0) {
									sendCardTest.removeAllElements();
								}
								// The smallest single is the last card of sortCardsByLarge; the
								// Logic.TYPE32 search runs on the hand without it.
								tempVector = Logic.sortCardsByLarge(playerCards[playerTurnIndex - 1]);
								sendCardTest.addElement(tempVector.elementAt(tempVector.size() - 1));
								tempVector = Logic.cutVectors(sendCardTest, playerCards[playerTurnIndex - 1]);
								if (sendCardTest1.size() > 0) {
									sendCardTest1.removeAllElements();
								}
								sendCardTest1 = Logic.getNewVectors(tempVector, Logic.TYPE32);
								if (tempVector.size() > 0) {
									tempVector.removeAllElements();
								}
								if (Logic.compareVectors(lastCards, playerCards[nextTurnIndex])) {
									if (Logic.compareVectors(sendCardTest, playerCards[nextTurnIndex])) {
										if (sendCardTest1.size() <= 1) {
											if (temp_c.size() > 0) {
												temp_c.removeAllElements();
											}
										} else if (Logic.compareVectors(sendCardTest, playerCards[nextTurnIndex])) {
											if (Logic.compareVectors(lastCards, sendCardTest1)) {
												if (temp_c.size() > 0) {
													temp_c.removeAllElements();
												}
												temp_c = sendCardTest1;
											}
										}
									} else if (temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								} else if (Logic.compareVectors(sendCardTest, playerCards[nextTurnIndex])
										&& sendCardTest1.size() > 1) {
									if (Logic.compareVectors(lastCards, sendCardTest1)) {
										if (temp_c.size() > 0) {
											temp_c.removeAllElements();
										}
										temp_c = sendCardTest1;
									}
								}
								okState = true;
							}
						}
						// Still unsettled; holding back depends on who played. If the landholder
						// passed this round, drop the answer when more than 4 cards would remain
						// and lastCards' largest value exceeds 9 or tempPower > power. If the
						// previous seat is a partner that played, the same rule applies. If that
						// partner passed, ordinary answers drop only when tempPower > power + 1,
						// and bombs or rockets when the rest has power above 1. Otherwise ordinary
						// answers drop when tempPower > power.
						if (!okState && temp_c.size() > 0) {
							if (landholder == 0 && ispass || landholder == 1 && pc1pass
									|| landholder == 2 && pc2pass) {
								if (temp_d.size() > 4 && (Logic.getLargestOne(lastCards) > 9 || tempPower > power)
										&& temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							} else if (frontTurnIndex != landholder && temp_c.size() > 0) {
								if (frontTurnIndex == 0 && !ispass || frontTurnIndex == 1 && !pc1pass
										|| frontTurnIndex == 2 && !pc2pass) {
									if (temp_d.size() > 4
											&& (Logic.getLargestOne(lastCards) > 9 || tempPower > power)
											&& temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								} else if (temp_c.size() > 0) {
									if (Logic.checkType(temp_c) != Logic.TYPE4 && Logic.checkType(temp_c) != Logic.TYPE1819) {
										if (temp_d.size() > 4 && tempPower > power + 1 && temp_c.size() > 0) {
											temp_c.removeAllElements();
										}
									} else if (temp_d.size() > 4 && tempPower > 1 && temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								}
							} else if (temp_c.size() > 0) {
								if (Logic.checkType(temp_c) != Logic.TYPE4 && Logic.checkType(temp_c) != Logic.TYPE1819) {
									if (temp_d.size() > 4 && tempPower > power && temp_c.size() > 0) {
										temp_c.removeAllElements();
									}
								} else if (temp_d.size() > 4 && tempPower > 1 && temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							}
						}
					} else {
						// This computer is landholder. The same escalation runs against the next
						// seat's whole hand. A resulting bomb or rocket is held back when more
						// than 4 cards would remain and the rest has power above 1; if that
						// empties the answer, the plain answer to lastCards is taken again.
						okState = false;
						if (temp_c.size() > 0 && Logic.checkType(playerCards[nextTurnIndex]) != 0
								&& Logic.compareVectors(temp_c, playerCards[nextTurnIndex])) {
							if (tempVector.size() > 0) {
								tempVector.removeAllElements();
							}
							if (sendCardTest.size() > 0) {
								sendCardTest.removeAllElements();
							}
							if (sendCardTest1.size() > 0) {
								sendCardTest.removeAllElements();
							}
							tempVector = playerCards[playerTurnIndex - 1];
							sendCardTest = temp_c;
							while (!okState) {
								if (sendCardTest.size() > 0 && Logic.checkType(sendCardTest) != 0
										&& Logic.compareVectors(sendCardTest, playerCards[nextTurnIndex])) {
									tempVector = Logic.cutVectors(sendCardTest, tempVector);
									sendCardTest1 = sendCardTest;
									sendCardTest = Logic.getVectors(sendCardTest1, playerCards[playerTurnIndex - 1]);
									if (sendCardTest1.size() > 0) {
										sendCardTest1.removeAllElements();
									}
									continue;
								}
								okState = true;
							}
							if (sendCardTest.size() > 0) {
								temp_c = sendCardTest;
							}
							if (Logic.checkType(temp_c) == Logic.TYPE4 || Logic.checkType(temp_c) == Logic.TYPE1819) {
								temp_d = Logic.sortCardsByBest(Logic.cutVectors(temp_c,
										playerCards[playerTurnIndex - 1]));
								tempPower = Logic.getPower(temp_d);
								if (temp_d.size() > 4 && tempPower > 1 && temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							}
							if (okState && temp_c.size() == 0) {
								if (sendCardTest.size() > 0) {
									sendCardTest.removeAllElements();
								}
								sendCardTest = Logic.getVectors(lastCards, playerCards[playerTurnIndex - 1]);
								if (sendCardTest.size() > 0) {
									temp_c = sendCardTest;
								} else if (temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							}
						}
						// Without the escalation, an ordinary answer is dropped when more than 4
						// cards would remain and tempPower > power. A bomb or rocket is dropped
						// when the rest, recomputed without it, has more than 4 cards and power
						// above 1.
						if (!okState) {
							if (Logic.checkType(temp_c) != Logic.TYPE4 && Logic.checkType(temp_c) != Logic.TYPE1819) {
								if (temp_d.size() > 4 && tempPower > power && temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							} else {
								temp_d = Logic.sortCardsByBest(Logic.cutVectors(temp_c,
										playerCards[playerTurnIndex - 1]));
								tempPower = Logic.getPower(temp_d);
								if (temp_d.size() > 4 && tempPower > 1 && temp_c.size() > 0) {
									temp_c.removeAllElements();
								}
							}
						}
					}
				}
				// A non-empty temp_c is played and replaces lastCards and the computer's history
				// entry; an empty one is a pass and is counted in passNum.
				if (temp_c.size() > 0) {
					history[playerTurnIndex - 1].removeAllElements();
					lastCards.removeAllElements();
					for (int j = 0; j < temp_c.size(); j++) {
						history[playerTurnIndex - 1].addElement(temp_c.elementAt(j));
						lastCards.addElement(temp_c.elementAt(j));
						playerCards[playerTurnIndex - 1].removeElement(lastCards.elementAt(j));
					}
					if (playerTurnIndex == 2) {
						pc1pass = false;
					} else if (playerTurnIndex == 3) {
						pc2pass = false;
					}
				} else if (temp_c.size() == 0) {
					if (playerTurnIndex == 2) {
						pc1pass = true;
						passNum[1]++;
					} else if (playerTurnIndex == 3) {
						pc2pass = true;
						passNum[2]++;
					}
				}
				changePlayState(STATE_PAINT);
			}
			// A clip plays when the computer played cards rather than passed.
			if (playerTurnIndex == 2) {
				if (!pc1pass) {
					Log.v("pc1pass !=false", "pc1pass !=false");
					gameCanvas.mediaPlayerShort.play("music/qingdapai001.ogg");
				}
			} else if (playerTurnIndex == 3 && !pc2pass) {
				Log.v("pc2pass !=false", "pc2pass !=false");
				gameCanvas.mediaPlayerShort.play("music/qingdapai001.ogg");
			}
			break;
		// Interface orders from the UI are turned into key presses, so buttons and keys share the
		// handling in keyProcess.
		case STATE_USER_TURN:
			if (gameCanvas.getInterfaceOrder().equals("命令_左键")) {
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			} else if (gameCanvas.getInterfaceOrder().equals("命令_提示")) {
				gameCanvas.gameKey.keyPressed(49);
				gameCanvas.clearInterfaceOrder();
			}
			// After 5 seconds of waiting, cartoon positions 10 to 13 get getNoCartoon. After 20
			// seconds a computer seat, picked by the clock's parity, shows one of three cartoons
			// picked by the clock modulo 3. The timer then restarts, so this repeats every 20
			// seconds.
			if (System.currentTimeMillis() - timePlayerWait > 5000) {
				gameCanvas.setToCartoon(10, gameCanvas.gameInterface.getNoCartoon(), 0);
				gameCanvas.setToCartoon(12, gameCanvas.gameInterface.getNoCartoon(), 0);
				gameCanvas.setToCartoon(11, gameCanvas.gameInterface.getNoCartoon(), 0);
				gameCanvas.setToCartoon(13, gameCanvas.gameInterface.getNoCartoon(), 0);
			}
			// the user waits too long: a computer player urges with a speech bubble
			if (System.currentTimeMillis() - timePlayerWait > 20000) {
				timePlayerWait = System.currentTimeMillis();
				if (timePlayerWait % 2 == 0) {
					gameCanvas.setToCartoon(10, 15, 0);
					if (timePlayerWait % 3 == 0) {
						gameCanvas.setToCartoon(12, 20, 0);
					} else if (timePlayerWait % 3 == 1) {
						gameCanvas.setToCartoon(12, 21, 0);
					} else if (timePlayerWait % 3 == 2) {
						gameCanvas.setToCartoon(12, 22, 0);
					}
					gameCanvas.mediaPlayerShort.stop();
					gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
					gameCanvas.mediaPlayerShort.play();
				} else {
					gameCanvas.setToCartoon(11, 15, 0);
					if (timePlayerWait % 3 == 0) {
						gameCanvas.setToCartoon(13, 20, 0);
					} else if (timePlayerWait % 3 == 1) {
						gameCanvas.setToCartoon(13, 21, 0);
					} else if (timePlayerWait % 3 == 2) {
						gameCanvas.setToCartoon(13, 22, 0);
					}
					gameCanvas.mediaPlayerShort.stop();
					gameCanvas.mediaPlayerShort.setDataSource("music/paopaokuang001.ogg");
					gameCanvas.mediaPlayerShort.play();
				}
			}
			// The hand is re-sorted every tick, so a NUM0 toggle shows on the next tick.
			if (sortType == 1) {
				playerCards[0] = Logic.sortCardsByCount(playerCards[0]);
			} else {
				sortCards(playerCards[0]);
			}
			break;
			
		// Starts the rocket or bomb cartoon and its sound once, and isDonghua holds the state
		// while it plays. When gameCanvas.getTurnround() is true the cartoon stops. After 4 more
		// ticks, the winner check and turn change of STATE_PAINT run here.
		case STATE_PAINT_X2:
			if(isHuojian){
				gameCanvas.paintCartoon(2);
				
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/huojian001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isHuojian=false;
				isDonghua = true;
			}else if(isZhadan)
			{
				gameCanvas.paintCartoon(1);
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/zhadan001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isZhadan=false;
				isDonghua = true;
			}
			if(gameCanvas.getTurnround())
			{
				isDonghua=false;
				gameCanvas.paintCartoon(0);
				gameCanvas.mediaPlayerShort.stop();
			}
			if(isDonghua==false)
			{
				frame_select++;
				if (frame_select > 3) {
					isx2 = false;
					if (playerCards[0].size() == 0) {
						lastWin = 0;
						calScore();
					} else if (playerCards[1].size() == 0) {
						lastWin = 1;
						calScore();
					} else if (playerCards[2].size() == 0) {
						lastWin = 2;
						calScore();
					} else {
						setNextPlayerTurn();
						totalPlay++;
						if (playerTurnIndex == 1) {
							changePlayState(STATE_USER_TURN);
							moveindex = 0;
						} else {
							changePlayState(STATE_COMPUTER_TURN);

						}
					}
				}
			}
		
			break;
		case STATE_DISPLAY_SCORE:
			if (gameCanvas.getInterfaceOrder().equals("命令_确定")) {
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			} else if (gameCanvas.getInterfaceOrder().equals("命令_退出")) {
				gameCanvas.clearInterfaceOrder();
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
			}
			break;
		// The redeal notice shows for 6 ticks; round is reset so bidding restarts with the new
		// deal.
		case STATE_PAINT_DEALAGAIN:
			frame02++;
			if (frame02 > 5) {
				frame02 = 0;
				round = 0;
				initGame();
			}
			break;
		// The finished hand stays on screen for 12 ticks before the result screen.
		case STATE_FINISH:
			moveindex++;
			if (moveindex > 11) {
				changePlayState(STATE_DISPLAY_SCORE);
			}
			break;
		// Confirming releases the images, returns to the menu and saves the ranking; cancelling
		// returns to the saved state.
		case STATE_EXIT_ROOM:
			if (gameCanvas.getInterfaceOrder().equals("命令_返回主菜单确认")) {
				releasedImage();
				gameCanvas.gameLogic.changeGameState(GAME_MENU);
				saveRank();
				gameCanvas.clearInterfaceOrder();
			} else if (gameCanvas.getInterfaceOrder().equals("命令_返回主菜单取消")) {
				changePlayState(menuBackState);
			}
			break;
		case STATE_GAMEOVER:
			gameCanvas.gameLogic.changeGameState(GAME_BALANCE);
			
			break;
		
		// Stage bookkeeping runs first, then judge chooses between the next hand and a stage
		// result.
		case STATE_JUDGE:
			gameCanvas.tollGate.judgeTollGate();
			judge();
			break;
		
		// Works like STATE_PAINT_X2 for the airplane cartoon, but without the 4-tick wait.
		case STATE_PAINT_FEIJI:
			if(isFeiji)
			{
				gameCanvas.paintCartoon(3);
				
				gameCanvas.mediaPlayerShort.stop();
				gameCanvas.mediaPlayerShort.setDataSource("music/feiji001.ogg");
				gameCanvas.mediaPlayerShort.play();
				isFeiji=false;
				isDonghua = true;
			}
			if(gameCanvas.getTurnround())
			{
				isDonghua=false;
				gameCanvas.paintCartoon(0);
			}
			
			if(isDonghua==false)
			{
				if (playerCards[0].size() == 0) {
					lastWin = 0;
					calScore();
				} else if (playerCards[1].size() == 0) {
					lastWin = 1;
					calScore();
				} else if (playerCards[2].size() == 0) {
					lastWin = 2;
					calScore();
				} else {
					setNextPlayerTurn();
					totalPlay++;
					if (playerTurnIndex == 1) {
						changePlayState(STATE_USER_TURN);
						moveindex = 0;
					} else {
						changePlayState(STATE_COMPUTER_TURN);

					}
				}
			}
			break;
		}
	}

	/**
	 * Draws the current playState each frame. The table comes from paintWhenPlay and the user's
	 * hand from gamePaintSolnoVik. The result screen picks its image by the same win test as
	 * voiceDisplayScore.
	 */
	public void paintProcess(Graphics g) {

		if (ptYsize >= 0) {
			ptYsize += 5;
		}
		if (ptYsize == 10) {
			ptYsize = 0;
		}

		switch (playState) {
	
		case STATE_PREPARE:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			// The deal animation stops drawing once frame02 reaches 18.
			if (frame02 < 18) {
				paintPrepare(g);
			}
			break;
		case STATE_PAINT_SELECT:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			paintWhenSelect(g);
			break;
		case STATE_USER_SELECT:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			paintWhenSelect(g);
			frame_select = 0;
			break;
		case STATE_SELECT_END:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			break;
		case STATE_PAINT:
			paintWhenPlay(g);
			// While a doubling is pending the hand is not drawn here; STATE_PAINT_X2 draws it.
			if (isx2 == false)
				paintAllCard(g);
			break;
		case STATE_COMPUTER_TURN:
			paintWhenPlay(g);
			if (isx2 == false)
				paintAllCard(g);
			break;
		case STATE_USER_TURN:
			paintWhenPlay(g);
			// In the user's turn the hand is drawn with the cursor and marks instead of through
			// paintAllCard.
			gamePaintSolnoVik.drawButtonAllCard(g, playerCards[0], startX, startY, game_card1, newCardSpriteWidth, newCardSpriteHeight,CARD_WIDTH_BETWEEN,CARD_HEIGHT_BETWEEN,WIDTH,cursorIndex,game_card2,things,16,0,19,things.getHeight(),2,6,cardActivate);
			paintButton(1, g);
			if (showText == 1) {
				if (false == wrongc) {
					paintButton(5, g);
				} else {
					paintButton(3, g);

				}
			} else {
				paintButton(6, g);

			}
			break;
		case STATE_PAINT_X2:
			paintWhenPlay(g);
			if(isDonghua==false&&isZhadan==false&&isHuojian==false)
			{
				// The doubling banner shows once no bomb or rocket cartoon is pending or playing.
				g.drawImage(x2, WIDTH/2 - x2.getWidth()/2, HEIGHT/2- x2.getHeight()/2, Graphics.TOP | Graphics.LEFT);
				
			}
			paintAllCard(g);
			break;
		case STATE_DISPLAY_SCORE:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
			// Result frame 0 when the user's side won and 1 when it lost, matching the sound
			// choice in voiceDisplayScore.
			if(lastWin == landholder){
				
				if(lastWin ==0)
				{
					// WIDTH / 2 - result.getWidth() / 4 centres one half-width frame: a 400 pixel
					// image on a 480 pixel screen gives x = 140.
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				else if(lastWin !=0)
				{
					paintResult(g,1,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				if( gameCanvas.gameInterface.gameUI.indexOutMyLabel==null)
				{
					gameCanvas.gameInterface.cartoon(5);
				}
				
			}
			else
			{
				if(landholder == 0){
					paintResult(g,1,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				} else if(landholder == 1) {
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				} 
				else if(landholder == 2) {
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				if( gameCanvas.gameInterface.gameUI.indexOutMyLabel==null)
					gameCanvas.gameInterface.cartoon(6);
			}
			paintCent(g, cent, multiple);
			paintButton(1, g);
			paintButton(2, g);
			break;
		case STATE_PAINT_DEALAGAIN:
			 g.drawImage(dealagain, (WIDTH >> 1)
					- dealagain.getWidth()/2, (HEIGHT >> 1)
					- dealagain.getHeight()/2,Graphics.TOP | Graphics.LEFT);
			break;
		case STATE_FINISH:
			paintWhenPlay(g);
			sortCards(playerCards[0]);
			paintAllCard(g);
			paintButton(1, g);
			switch (lastWin) {
			case 0:
				if (moveindex % 2 == 0) {
				}
				break;
			
			
			}
			break;
		case STATE_TO_WAPGAME:
			{
				g.setColor(0xffffff);
				g.drawString("联网中，请稍候...", WIDTH >> 1,HEIGHT >> 1, 0);
			}
			break;
		case STATE_PAINT_FEIJI:
			paintWhenPlay(g);
			
			paintAllCard(g);
			break;
		}
	}

	/**
	 * Scores a hand: each single counts +1, each triple -1, and each four, or the pair of faces 18
	 * and 19, counts -2. The adjacency tests assume equal faces sit together and faces rise along
	 * v. Example, faces 3,5,5,5,9: one triple; the scan from the end counts 9 as a single and
	 * stops at the 5 pair, so the result is 1 - 1 - 0 = 0.
	 */
	public static int getPower(Vector v) {

		int vSize = v.size();
		int tempNum1 = 0;
		int tempNum3 = 0;
		int tempNum4 = 0;
		int tempNum1819 = 0;

		if (vSize > 3) {
			for (int i = 0; i < vSize - 3; i++) {
				if (((Card) v.elementAt(i)).getFace() == ((Card) v
						.elementAt(i + 1)).getFace()
						&& ((Card) v.elementAt(i)).getFace() == ((Card) v
								.elementAt(i + 2)).getFace()
						&& ((Card) v.elementAt(i)).getFace() == ((Card) v
								.elementAt(i + 3)).getFace()) {
					tempNum4 += 1;
				}
			}
		}

		if (vSize > 2) {
			for (int x = 0; x < vSize - 2; x++) {
				if (((Card) v.elementAt(x)).getFace() == ((Card) v
						.elementAt(x + 1)).getFace()
						&& ((Card) v.elementAt(x)).getFace() == ((Card) v
								.elementAt(x + 2)).getFace()) {
					// A triple counts only if its neighbours on both sides differ, so four equal
					// faces are not also counted as a triple.
					if (x == 0) {
						if (vSize > 3) {
							if (((Card) v.elementAt(x)).getFace() != ((Card) v
									.elementAt(x + 3)).getFace()) {
								tempNum3 += 1;
							}
						} else {
							tempNum3 += 1;
						}
					} else if (x == vSize - 3) {
						if (((Card) v.elementAt(x)).getFace() != ((Card) v
								.elementAt(x - 1)).getFace()) {
							tempNum3 += 1;
						}
					} else {
						if (((Card) v.elementAt(x)).getFace() != ((Card) v
								.elementAt(x - 1)).getFace()
								&& ((Card) v.elementAt(x)).getFace() != ((Card) v
										.elementAt(x + 3)).getFace()) {
							tempNum3 += 1;
						}
					}
				}
			}
		}

		if (vSize > 0) {
			if (vSize != 1) {
				boolean tempState = false;
				// Singles are counted from the highest index down; the scan stops at the first
				// card equal to its lower neighbour or at the top of a five-card run.
				for (int j = vSize - 1; j >= 0; j--)
				{
					if (tempState == true) {
						break;
					}
					if (j == 0) {
						if (((Card) v.elementAt(j)).getFace() != ((Card) v
								.elementAt(j + 1)).getFace())
						{
							tempNum1 += 1;
						}
					} else {
						if (((Card) v.elementAt(j)).getFace() == ((Card) v
								.elementAt(j - 1)).getFace()) {
							tempState = true;
						} else {
							if (j >= 4) {
								if (((Card) v.elementAt(j)).getFace() == ((Card) v
										.elementAt(j - 1)).getFace() + 1
										&& ((Card) v.elementAt(j - 1))
												.getFace() == ((Card) v
												.elementAt(j - 2)).getFace() + 1
										&& ((Card) v.elementAt(j - 2))
												.getFace() == ((Card) v
												.elementAt(j - 3)).getFace() + 1
										&& ((Card) v.elementAt(j - 3))
												.getFace() == ((Card) v
												.elementAt(j - 4)).getFace() + 1) {
									tempState = true;
								} else {
									tempNum1 += 1;
								}
							} else
								tempNum1 += 1;
						}
					}
				}
			} else {
				tempNum1 += 1;
			}
		}

		// Faces 18 and 19 both present count as one more four.
		if (vSize > 1) {
			for (int y = 0; y < vSize; y++) {
				if (tempNum1819 < 2) {
					if (((Card) v.elementAt(y)).getFace() == 18
							|| ((Card) v.elementAt(y)).getFace() == 19) {
						tempNum1819 += 1;
					}
				}
			}
			if (tempNum1819 == 2)
				tempNum4 += 1;
		}
		return tempNum1 - tempNum3 - 2 * tempNum4;
	}

	/**
	 * Deals a new hand and starts the deal animation; clearing isFinish lets paintWhenPlay count
	 * user-turn frames again.
	 */
	void initGame() {

		isFinish = false;
		start();

		changePlayState(STATE_PREPARE);

	}

	/**
	 * Draws the deal in progress: both computer counts show frame02, and frame02 is passed to the
	 * hand drawing.
	 */
	private void paintPrepare(Graphics g) {

		if (bg != null) {
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
			
			paintButton(1, g);
			if (sortType == 1) {
				playerCards[0] = Logic.sortCardsByCount(playerCards[0]);
			} else {
				sortCards(playerCards[0]);
			}
			paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY, frame02, g);
			paintXcard(cardCountLeftX, cardCountY, frame02, g);
			paintAllCard(g, frame02);
			 
		}

	}

	/**
	 * Draws the bidding table with a bubble for the current bidder's bid: frames 0 to 2 for bids 1
	 * to 3, and frame 3 for no bid. The user's bubble appears only in STATE_PAINT_SELECT, after
	 * the bid is made.
	 */
	private void paintWhenSelect(Graphics g)
	{
		if (bg != null) {
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
			paintButton(1, g);
			
			paintXcard(cardCountLeftX, cardCountY, playerCards[1].size(), g);
			paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
					playerCards[2].size(), g);

			paintThreeCardB(188, 5, new int[] { 55, 55, 55 }, g);

			if (sortType == 1)
				playerCards[0] = Logic.sortCardsByCount(playerCards[0]);
			else
				sortCards(playerCards[0]);
			paintAllCard(g);

			

			if (playerTurnIndex == 2) {
				switch (selected[1]) {
				case 0:
					paintAlertBar(g, 1, 88, 64);
					paintAlert(g, 3, 88+17, 72);
					
					break;
				case 1:
					paintAlertBar(g, 1, 88, 64);
					paintAlert(g, 0, 105, 72);
					break;
				case 2:
					paintAlertBar(g, 1, 88, 64);
					paintAlert(g, 1, 105, 72);
					break;
				case 3:
					paintAlertBar(g, 1, 88, 64);
					paintAlert(g, 2, 105, 72);
					break;
				}
			}

			if (playerTurnIndex == 3) {
				switch (selected[2]) {
				case 0:
					paintAlertBar(g, 0, 320, 64);
					paintAlert(g, 3, 337, 72);
					break;
				case 1:
					paintAlertBar(g, 0, 320, 64);
					paintAlert(g, 0, 337, 72);
					break;
				case 2:
					paintAlertBar(g, 0, 320, 64);
					paintAlert(g, 1, 337, 72);
					break;
				case 3:
					paintAlertBar(g, 0, 320, 64);
					paintAlert(g, 2, 337, 72);
					break;
				}
			}
			if (playerTurnIndex == 1 && playState == STATE_PAINT_SELECT) {
				int offx = 60;
				switch (selected[0]) {
				case 0:
					paintAlertBar(g, 1, offx, 142);
					paintAlert(g, 3, offx + 17, 148);
					break;
				case 1:
					
					paintAlertBar(g, 1, offx, 142);
					paintAlert(g, 0, offx + 7 + 10, 148);
					break;
				case 2:
					paintAlertBar(g, 1, offx, 142);
					paintAlert(g, 1, offx + 7 + 10, 148);
					break;
				case 3:
					paintAlertBar(g, 1, offx, 142);
					paintAlert(g, 2, offx + 7 + 10, 148);
					break;
				}
			}

		}
	}

	/**
	 * Moves the bid to the next seat and returns true after the third bid. From the user: turn 2,
	 * round 1, false; turn 3, round 2, false; turn 1, round 3, true.
	 */
	public boolean setNextSelectTurn() {
		playerTurnIndex += 1;
		if (playerTurnIndex > 3) {
			playerTurnIndex = 1;
		}
		round += 1;
		if (round > 2)
			return true;
		else {
			return false;
		}

	}

	/**
	 * Gives the three bottom cards at the front of deckCards to the seat in playerTurnIndex, which
	 * must still be the winning bidder. The cards also stay in deckCards for display.
	 */
	public void addThreeCard() {
		for (int i = 0; i < 3; i++) {
			playerCards[playerTurnIndex - 1].addElement(deckCards.elementAt(i));
		}
		sortCards(playerCards[playerTurnIndex - 1]);
	}

	/**
	 * Copies playerScore into rankScore and writes a fixed record layout: names to 1 to 3, scores
	 * to 4 to 6, then counters to 12 to 14 and 18 to 21. getRank reads record n back as tmpData[n
	 * - 1].
	 */
	void saveRank() {

		rankScore[0] = playerScore[0];
		rankScore[1] = playerScore[1];
		rankScore[2] = playerScore[2];
		gameCanvas.rms.open();
		for (int i = 0; i < 3; i++) {
			gameCanvas.rms.addData(rankName[i], i+1);
			gameCanvas.rms.addData(rankScore[i] + "", i+4);
		}
		gameCanvas.rms.addData(isTrialNum+"", 12);
		gameCanvas.rms.addData(goldmoney+"", 13);
		gameCanvas.rms.addData(score+"", 14);
		gameCanvas.rms.addData(rankAllTimes+"", 18);
		gameCanvas.rms.addData(rankWinTimes+"", 19);
		gameCanvas.rms.addData(rankContinueWinTimes+"", 20);
		gameCanvas.rms.addData(rankTollGateNumber+"", 21);
		gameCanvas.rms.exit();
	}

	/**
	 * Clears the computer slots' names and scores and the counters, keeps slot 0's name, resets
	 * the table and saves; saveRank then rewrites slot 0's stored score from playerScore[0].
	 */
	public void clearRemainderSaveRank() {
		for (int i = 1; i < rankScore.length; i++) {
			rankScore[i] = 0;
		}
		for (int i = 1; i < rankName.length; i++) {
			rankName[i] = "";
		}
		rankAllTimes = 0;
		rankWinTimes = 0;
		rankContinueWinTimes = 0;
		
		reset();
		saveRank();
	}

	/**
	 * Wipes the whole saved ranking, including the stage number, then resets the table and saves.
	 */
	public void clearSave() {
		// saveRank below stores playerScore as rankScore, so both are cleared.
		for (int i = 0; i < playerScore.length; i++) {
			if (i< rankScore.length) {
				rankScore[i] = 0;
			}
			playerScore[i] = 0;
		}
		for (int i = 0; i< rankName.length; i++) {
			if (i< rankName.length) {
				rankName[i] = "";
			}	
		}
		rankAllTimes = 0;
		rankWinTimes = 0;
		rankContinueWinTimes = 0;
		rankTollGateNumber=0;
		reset();
		saveRank();
	}

	/**
	 * True when score is above any of the three stored scores, so beating the lowest one is
	 * enough.
	 */
	boolean checkNewRecord() {
		for (int i = 0; i < 3; i++) {
			if (score > rankScore[i])
				return true;
		}
		return false;
	}

	/**
	 * Draws the table in the same order as paintWhenPlay, with different positions for the
	 * computers' last plays.
	 */
	void paintWaitWhenPlay(Graphics g) {
		g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
		Card[] cardThreeEnd = new Card[3];
		for (int i = 0; i < 3; i++) {
			cardThreeEnd[i] = (Card) deckCards.elementAt(i);
		}
		paintThreeCardZ(188, 5, cardThreeEnd, g);
		if (landholder == 0) {
			drawDiZhu(g, 169, 275);
		} else if (landholder == 1) {
			drawDiZhu(g, 150, 50);
		} else if (landholder == 2) {
			drawDiZhu(g, 65, 50);
		}
		
		paintCent(g, cent, multiple);

		if (pc2pass == true && passNum[2] > 0) {
			if (playerTurnIndex == 3) {
				paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);
			} else {
				paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);
				paintAlertBar(g, 1, 88, 64);
				paintAlert(g, 4, 105, 72);
			}
		} else {
			history[2] = Logic.sortCardsByCount(history[2]);
			paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);

			paintCard(68, 70, WIDTH - 136 >> 1, history[2], g);
		}
		if (pc1pass == true && passNum[1] > 0) {
			if (playerTurnIndex == 2)
			{
				paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
						playerCards[1].size(), g);
			} else {
				
				paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
						playerCards[1].size(), g);
				paintAlertBar(g, 0, 320, 64);
				paintAlert(g, 4, 337, 72);
			}
		} else {
			history[1] = Logic.sortCardsByCount(history[1]);
			paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
					playerCards[1].size(), g);

			paintRightCard(WIDTH , 68, WIDTH - 136 >> 1, history[1], g);
		}

		if (playerTurnIndex == 1 && isFinish != true) {
			if(wrongc==true){
				g.drawImage(wrongcard, (WIDTH>>1) - wrongcard.getWidth()/2,
						(HEIGHT - wrongcard.getHeight()) >> 1,Graphics.TOP | Graphics.LEFT);
			}else{
				moveindex++;
			}
		}
		if(playState!=STATE_USER_TURN)
		{
			if (ispass == true && passNum[0] > 0) {
				paintAlertBar(g, 1, 60, 142);
				paintAlert(g, 4, 77, 148);
			} else {
				history[0] = Logic.sortCardsByCount(history[0]);
				paintMyCard(80, 170, WIDTH - 80, history[0], g);
			}
		}

		showText = 0;
		for (int j = 0; j < cardActivate.length; j++) {
			if (cardActivate[j] == CARD_MOVE_ACTIVATE) {
				showText = 1;
				break;
			}
		}
	}

	/**
	 * Draws the table: background, bottom cards, bid and multiplier, and each computer's card
	 * count with its pass bubble or last play. Outside the user's turn it shows the user's last
	 * play, and after a rejected selection it shows an error image. It also recomputes showText
	 * from cardActivate.
	 */
	void paintWhenPlay(Graphics g) {
		if (bg != null) {
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
			Card[] cardThreeEnd = new Card[3];
			for (int i = 0; i < 3; i++) {
				cardThreeEnd[i] = (Card) deckCards.elementAt(i);
			}
			paintThreeCardZ(188, 5, cardThreeEnd, g);
			if (landholder == 0) {
				drawDiZhu(g, 169, 275);
			} else if (landholder == 1) {
				drawDiZhu(g, 150, 50);
			} else if (landholder == 2) {
				drawDiZhu(g, 65, 50);
			}

		
			paintCent(g, cent, multiple);

			// A pass bubble needs the pass flag and a non-zero passNum. At the start of a hand
			// every flag is set but nobody has passed, so the last-play area is drawn instead.
			if (pc2pass == true && passNum[2] > 0) {
				if (playerTurnIndex == 3) {
					paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);
				} else {
					paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);
					paintAlertBar(g, 1, 88, 64);
					paintAlert(g, 4, 105, 72);
				}
			} else {
				history[2] = Logic.sortCardsByCount(history[2]);
				paintXcard(cardCountLeftX, cardCountY, playerCards[2].size(), g);

				paintCard(68, 70, WIDTH - 132 >> 1, history[2], g);
			}
			if (pc1pass == true && passNum[1] > 0) {
				if (playerTurnIndex == 2)
				{
					paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
							playerCards[1].size(), g);
				} else {
					paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
							playerCards[1].size(), g);
					paintAlertBar(g, 0, 320, 64);
					paintAlert(g, 4, 337, 72);
				}
			} else {
				history[1] = Logic.sortCardsByCount(history[1]);
				paintXcard(WIDTH - newCardSpriteWidth - 5, cardCountY,
						playerCards[1].size(), g);

				paintRightCard(WIDTH - 68, 70, WIDTH - 132 >> 1, history[1], g);
			}
			// moveindex counts frames during the user's turn while no error image shows.
			if (playerTurnIndex == 1 && isFinish != true) {
				if(wrongc==true){
					g.drawImage(wrongcard, (WIDTH>>1) - wrongcard.getWidth()/2,
							(HEIGHT - wrongcard.getHeight()) >> 1,Graphics.TOP | Graphics.LEFT);
				}else{
					moveindex += 1;
				}
			}

			if(playState!=STATE_USER_TURN)
			{
				if (ispass == true && passNum[0] > 0) {
					paintAlertBar(g, 1, 60, 142);
					paintAlert(g, 4, 77, 148);
				} else {
					history[0] = Logic.sortCardsByCount(history[0]);
					paintMyCard(80, 170, WIDTH - 80, history[0], g);
				}
			}

			showText = 0;
			for (int j = 0; j < cardActivate.length; j++) {
				if (cardActivate[j] == CARD_MOVE_ACTIVATE) {
					showText = 1;
					break;
				}
			}
		}

	}

	/**
	 * In-place bubble sort by descending card id. Each pass sinks the smallest remaining id to the
	 * end, so n shrinks the range, and the loop stops after a pass without swaps. Example, ids 3,
	 * 7, 5: the first pass gives 7, 3, 5 and then 7, 5, 3, and the second pass makes no swap.
	 */
	public void sortCards(Vector v) {

		Card cT1, cT2;
		boolean sortdone;
		int n = 0;
		do {
			sortdone = false;
			for (int i = 0; i < (v.size() - n - 1); i++) {
				cT1 = (Card) v.elementAt(i);
				cT2 = (Card) v.elementAt(i + 1);
				if (cT2.getId() > cT1.getId()) {
					v.setElementAt(cT2, i);
					v.setElementAt(cT1, i + 1);
					sortdone = true;
				}
			}
			n = n + 1;
		} while (sortdone);
	}

	/**
	 * The landholder gains or loses 2 * cent * multiple, and each farmer the opposite of half that.
	 * Example: bid 3 with one bomb (multiple 2): a winning landholder gets +12 and each farmer -6.
	 * Scores are then floored at 0, and score follows the user's.
	 */
	private void calScore() {

		// rankWinTimes counts hands the user's side won. On stages 1 and 5, rankContinueWinTimes
		// grows with each such win and returns to 0 on a loss. goldmoney grows by cent * 10 on a
		// win, so a bid of 3 adds 30.
		if (lastWin == landholder) {
			if(lastWin ==0)
			{
				rankWinTimes++;
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes++;
				}
				playerChangeScore[0] = +2 * cent* multiple;
				playerScore[0] += +2 * cent* multiple;
				playerChangeScore[1] = -cent* multiple;
				playerScore[1] += -cent* multiple;
				playerChangeScore[2] = -cent* multiple;
				playerScore[2] += -cent * multiple;
				goldmoney+=cent*10;
			}
			else if(lastWin ==1){
				
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes=0;
				}
				playerChangeScore[0] = -cent* multiple;
				playerScore[0] += -cent* multiple;
				playerChangeScore[1] = +2 * cent* multiple;
				playerScore[1] += +2 * cent* multiple;
				playerChangeScore[2] = -cent* multiple;
				playerScore[2] += -cent* multiple;
				
			}
			else if(lastWin ==2){
				
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes=0;
				}
				playerChangeScore[0] = -cent* multiple;
				playerScore[0] += -cent* multiple;
				playerChangeScore[1] = -cent* multiple;
				playerScore[1] += -cent* multiple;
				playerChangeScore[2] = +2 * cent* multiple;
				playerScore[2] += +2 * cent* multiple;
				
			}
			
		} else {
			if(landholder == 0){
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes=0;
				}
				playerChangeScore[0] = -2 * cent* multiple;
				playerScore[0] += -2 * cent* multiple;
				playerChangeScore[1] = +cent* multiple;
				playerScore[1] += +cent* multiple;
				playerChangeScore[2] = +cent* multiple;
				playerScore[2] += +cent* multiple;
			} else if(landholder == 1) {
				rankWinTimes++;
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes++;
				}
				playerChangeScore[0] = +cent* multiple;
				playerScore[0] += +cent* multiple;
				playerChangeScore[1] = -2 * cent* multiple;
				playerScore[1] += -2 * cent* multiple;
				playerChangeScore[2] = +cent* multiple;
				playerScore[2] += +cent * multiple;
				goldmoney+=cent*10;
				
			} 
			else if(landholder == 2) {
				rankWinTimes++;
				if(rankTollGateNumber==5||rankTollGateNumber==1){
					rankContinueWinTimes++;
				}
				playerChangeScore[0] = +cent* multiple;
				playerScore[0] += +cent* multiple;
				playerChangeScore[1] = +cent* multiple;
				playerScore[1] += +cent* multiple;
				playerChangeScore[2] = -2 * cent* multiple;
				playerScore[2] += -2 * cent * multiple;
				goldmoney+=cent*10;
			}
		}
		for (int i = 0; i < 3; i++) {
			if (playerScore[i] <= 0) {
				playerScore[i] = 0;
			}
		}
		
		score=playerScore[0];
		saveRank();

		// STATE_FINISH shows the hand before the result screen; isFinish stops paintWhenPlay from
		// counting user-turn frames.
		changePlayState(STATE_FINISH);
		isFinish = true;
		moveindex = 0;
	}

	/**
	 * Cycles 1, 2, 3, 1; -1 stays -1, so nothing advances before a deal sets a turn.
	 */
	public void setNextPlayerTurn() {
		if (playerTurnIndex != -1) {
			playerTurnIndex++;
			if (playerTurnIndex > 3) {
				playerTurnIndex = 1;
			}
		}
	}

	/**
	 * Draws the user's hand at the bottom; the second form passes a frame count for the deal
	 * animation.
	 */
	void paintAllCard(Graphics g) {
		if (game_card1!=null) {
			gamePaintSolnoVik.drawAllCard(g, playerCards[0], startX, startY, game_card1, newCardSpriteWidth, newCardSpriteHeight,CARD_WIDTH_BETWEEN,CARD_HEIGHT_BETWEEN,WIDTH);
		}else{
			System.out.println("game_card1==null");
		}
		
	}
	void paintAllCard(Graphics g,int i) {
		if (game_card1!=null) {
			gamePaintSolnoVik.drawAllCard(i,g, playerCards[0], startX, startY, game_card1, newCardSpriteWidth, newCardSpriteHeight,CARD_WIDTH_BETWEEN,CARD_HEIGHT_BETWEEN,WIDTH);
		}else{
			System.out.println("game_card1==null");
		}
		
	}

	/**
	 * The result image holds two frames side by side; i selects one by shifting the image left by
	 * i frame widths under a one-frame clip.
	 */
	private void paintResult(Graphics g, int i, int x, int spacing) {
		int w = result.getWidth() >> 1;
		int h = result.getHeight();
		g.setClip(x, spacing, w, h);
		g.drawImage(result, x - w * i, spacing, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, WIDTH, HEIGHT);
	}

	/**
	 * bg04 holds three rows; i selects one by shifting the image up under a one-row clip, with one
	 * extra pixel of upward shift.
	 */
	void paintBg04(Graphics g, int i, int x, int y) {
		g.setClip(x, y, bg04.getWidth(), bg04.getHeight() / 3);
		g.drawImage(bg04, x, y - bg04.getHeight() / 3 * i - 1, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, WIDTH, HEIGHT);
	}
	
	/**
	 * Types 5 and 6 choose the user-turn button set on the canvas; other types only reset the
	 * clip.
	 */
	void paintButton(int type,Graphics g) {
		switch (type) {
		case 6:
			gameCanvas.setToCartoonButton(2, 9, 8,null);
			break;
		case 5:
			gameCanvas.setToCartoonButton(2, 7, 6,null);
			break;
		}
		g.setClip(0, 0, WIDTH, HEIGHT);
	}

	/**
	 * Draws the absolute value, capped at 99999, right-aligned from a fixed anchor. It clips one
	 * digit cell at a time and shifts the strip by digit * spriteWidth; a minus sign uses cell 11,
	 * left of the digits. dir 0 anchors at x + 5 * spriteWidth - 3, dir 1 at x + 4 * spriteWidth -
	 * 1. Example, 42 with dir 0 and 10 pixel cells: 2 lands at x + 47 and 4 at x + 37.
	 */
	private void paintNumber(int Number, int x, int y, int spriteWidth,
			int spriteHeight, Graphics g, Image img, int dir) {
		int tempNumber = Math.abs(Number);
		if (tempNumber > 99999) {
			tempNumber = 99999;
		}
		String str = "" + tempNumber;
		int width = str.length();
		int n = width - 1;
		if (dir == 0) {
			for (int i = width - 1; i >= 0; i--) {

				g.setClip(x + 5 * spriteWidth - 3 - (n - i) * spriteWidth, y,
						spriteWidth, spriteHeight);
				g.drawImage(
						img,
						x + 5 * spriteWidth - 3 - (n - i) * spriteWidth
								- Integer.parseInt(str.charAt(i) + "")
								* spriteWidth, y, Graphics.TOP | Graphics.LEFT);
			}
			if (Number < 0) {
				g.setClip(x + 5 * spriteWidth - 3 - width * spriteWidth, y,
						spriteWidth, spriteHeight);
				g.drawImage(img, x + 5 * spriteWidth - 3 - width
						* spriteWidth - spriteWidth * 11, y, Graphics.TOP | Graphics.LEFT);
			}
		} else if (dir == 1) {
			for (int i = width - 1; i >= 0; i--) {

				g.setClip(x + 4 * spriteWidth - 1 - (n - i) * spriteWidth, y,
						spriteWidth, spriteHeight);
				g.drawImage(
						img,
						x + 4 * spriteWidth - 1 - (n - i) * spriteWidth
								- Integer.parseInt(str.charAt(i) + "")
								* spriteWidth, y, Graphics.TOP | Graphics.LEFT);
			}
			if (Number < 0) {
				g.setClip(x + 4 * spriteWidth - 1 - width * spriteWidth, y,
						spriteWidth, spriteHeight);
				g.drawImage(img, x + 4 * spriteWidth - 1 - width
						* spriteWidth - spriteWidth * 11, y, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(0, 0, WIDTH, HEIGHT);
	}

	/**
	 * Same digit scheme on the number strip, anchored at x + 3 * spriteWidth - 1. Cell 10 goes
	 * before positive values and cell 11 before negative ones; 0 gets no sign.
	 */
	private void paintChangeNumber(int Number, int x, int y, int spriteWidth,
			int spriteHeight, Graphics g) {
		int tempNumber = Math.abs(Number);
		String str = "" + tempNumber;
		int width = str.length();
		int n = width - 1;

		for (int i = width - 1; i >= 0; i--) {

			g.setClip(x + 3 * spriteWidth - 1 - (n - i) * spriteWidth, y,
					spriteWidth, spriteHeight);
			g.drawImage(
					number,
					x + 3 * spriteWidth - 1 - (n - i) * spriteWidth
							- Integer.parseInt(str.charAt(i) + "")
							* spriteWidth, y, Graphics.TOP | Graphics.LEFT);
		}
		if (Number < 0) {
			g.setClip(x + 3 * spriteWidth - 1 - width * spriteWidth, y,
					spriteWidth, spriteHeight);
			g.drawImage(number,
					x + 3 * spriteWidth - 1 - width * spriteWidth
							- spriteWidth * 11, y, Graphics.TOP | Graphics.LEFT);
		} else if (Number > 0) {
			g.setClip(x + 3 * spriteWidth - 1 - width * spriteWidth, y,
					spriteWidth, spriteHeight);
			g.drawImage(number,
					x + 3 * spriteWidth - 1 - width * spriteWidth
							- spriteWidth * 10, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, WIDTH, HEIGHT);
	}

	

	/**
	 * Shows the bid at y 5 and the multiplier at y 30 with the two-digit drawer.
	 */
	private void paintCent(Graphics g, int fen, int beishu) {
		paintXcard(160, 5, fen, g);
		paintXcard(160, 30, beishu, g);
	}

	/**
	 * Deals a fresh shuffled deck: 17 cards each to slots 0, 1 and 2 from the front, each hand
	 * sorted, leaving 3 in deckCards. The turn is set to lastWin + 1 once plays have been made, or
	 * else to the seat dealt id 1; STATE_PREPARE later sets turn 1. Computer scores at or below 0
	 * restart from their start constants.
	 */
	public void start() {
		deckCards.removeAllElements();
		for (int i = 0; i < 3; i++) {
			playerCards[i].removeAllElements();

		}
		deckCards = newShuffledDeck();
		for (int i = 0; i < 3; i++) {
			
			Vector v = new Vector();
			
			if (i == 0) {
				for (int j = 0; j < 17; j++) {
					v.addElement(deckCards.elementAt(0));
					
					if (totalPlay > 0) {
						playerTurnIndex = lastWin + 1;
					} else if (((Card) deckCards.elementAt(0)).getId() == 1) {
						playerTurnIndex = i + 1;
					}
					deckCards.removeElementAt(0);
				}
				
			} else {
				for (int j = 0; j < 17; j++) {
					v.addElement(deckCards.elementAt(0));
					if (totalPlay > 0) {
						playerTurnIndex = lastWin + 1;
					} else if (((Card) deckCards.elementAt(0)).getId() == 1) {
						playerTurnIndex = i + 1;
					}
					deckCards.removeElementAt(0);
				}
			}
			sortCards(v);
			
			if (i == 0) {
				for (int j = 0; j < 17; j++) {
				
					playerCards[i].addElement(v.elementAt(j));
					
					}
			} else {
				for (int j = 0; j < 17; j++)
					playerCards[i].addElement(v.elementAt(j));
			}

			
		}
		if (playerScore[1] <= 0) {
			playerScore[1] = GAME_STARTPALY2_SCORE;
		}
		if (playerScore[2] <= 0) {
			playerScore[2] = GAME_STARTPALY3_SCORE;
		}

	}

	/**
	 * The image holds six frames side by side; i selects one.
	 */
	private void paintPeople(Graphics g, int i, int x, int spacing, Image player) {
		if(player != null){
		int w = player.getWidth() / 6;
		int h = player.getHeight();
		g.setClip(x, spacing, w, h);
		g.drawImage(player, x - w * i, spacing, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, WIDTH, HEIGHT);
		}else{
			System.out.println("player==null");
		}
	}


	/**
	 * Draws up to two digits from the number strip, whose cell width is a tenth of its width.
	 * Example: 17 draws 1 at x and 7 at x + gap, while 5 draws only 5 at x + gap, so single digits
	 * line up with the units of two-digit values. Negative values draw nothing.
	 */
	private void paintXcard(int x, int y, int card, Graphics g) {
		if(number!=null){
		int gap = number.getWidth()/10;
		if (card > 9) {
			paintNewNumber(g, number, gap, number.getHeight(), x, y + 5, card / 10);
			paintNewNumber(g, number, gap, number.getHeight(), x + gap, y + 5,
					card % 10);
		} else if (card >= 0) {
			paintNewNumber(g, number, gap, number.getHeight(), x + gap, y + 5,
					card % 10);
		}
		}
	}

	/**
	 * Copies digit cell i, starting i * gap from the left, to x, y without a transform.
	 */
	private void paintNewNumber(Graphics g, Image img, int gap, int h, int x,
			int y, int i) {
		g.drawRegion(img, i * gap, 0, gap, h, 0, x, y, 0);
	}

	private void paintThreeCardB(int x, int spacing, int[] card, Graphics g) 
	{
		gamePaintSolnoVik.drawDataCard(g,card, x, spacing, game_miniCard,miniCardSpriteWidth,miniCardSpriteHeight,miniCardSpriteWidth,18,WIDTH>>1);
	}

	/**
	 * The bubble image holds two rows; i picks one by shifting the image up i rows under a one-row
	 * clip.
	 */
	private void paintAlertBar(Graphics g, int i, int x, int spacing) {
		if(airbubbles != null){
		int w = airbubbles.getWidth();
		int h = airbubbles.getHeight() >> 1;
		g.setClip(x, spacing, w, h);
		g.drawImage(airbubbles, x, spacing - i * h, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, WIDTH, HEIGHT);
		}else{
			System.out.println("airbubbles==null");
		}
	}

	/**
	 * Word strip of 5 cells. Cell 4 uses a fifth of the image width plus 4 and a 2 pixel shift;
	 * cells 0 to 2 use a 24 pixel clip, and cell 3 a 30 pixel clip at the same 24 pixel step.
	 */
	private void paintAlert(Graphics g, int i, int x, int spacing) {
		if(word01 != null){
			int w = word01.getWidth()/5;
			int h = word01.getHeight();
			if(i==4){
			
			g.setClip(x, spacing, w+4, h);
			g.drawImage(word01, x -w*i+2, spacing, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, WIDTH, HEIGHT);
			}else if(i<3){
			
			g.setClip(x, spacing, 24, h);
			g.drawImage(word01, x -24*i, spacing, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, WIDTH, HEIGHT);
			}else{
				
			g.setClip(x, spacing, 30, h);
			g.drawImage(word01, x -24*i, spacing, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, WIDTH, HEIGHT);
			}
		}else{
			System.out.println("word01==null");
		}
	}

	private void paintThreeCardZ(int x, int spacing, Card[] cSend, Graphics g) {
		
		gamePaintSolnoVik.drawDataCard(g, cSend, x, spacing, game_miniCard,miniCardSpriteWidth,miniCardSpriteHeight,miniCardSpriteWidth,18,WIDTH >> 1);
	}

	private void drawDiZhu(Graphics g, int x, int spacing) {
	}

	private void paintName(Graphics g, int i, int x, int y) {
	}

	private void paintCard(int x, int spacing, int drawWidth, Vector v, Graphics g) {
		gamePaintSolnoVik.drawOutAllCard(g, v, x, spacing, game_card1, newCardSpriteWidth, newCardSpriteHeight, CARD_OUT_WIDTH_BETWEEN, CARD_OUT_HEIGHT_BETWEEN, drawWidth);
	}

	private void paintMyCard(int x, int spacing, int drawWidth, Vector v, Graphics g) {
		gamePaintSolnoVik.drawAllCard(g, v, x, spacing, game_card1, newCardSpriteWidth, newCardSpriteHeight, CARD_OUT_WIDTH_BETWEEN, CARD_OUT_HEIGHT_BETWEEN, drawWidth);
	}

	private void paintRightCard(int x, int spacing, int drawWidth, Vector v, Graphics g) {
		gamePaintSolnoVik.drawAllCardRight(g, v, x, spacing, game_card1, newCardSpriteWidth, newCardSpriteHeight, CARD_OUT_WIDTH_BETWEEN, CARD_OUT_HEIGHT_BETWEEN, drawWidth);
	}

	/**
	 * Builds cards with ids 1 to 54 in order, then swaps each position with a random one.
	 * rand.nextInt() % 53 lies in -52 to 52, so Math.abs(...) + 1 lies in 1 to 53, and every swap
	 * partner is at index 1 to 53.
	 */
	private Vector newShuffledDeck() {
		Random rand = new Random();
		Vector deck = new Vector();
		for (int i = 0; i < 54; i++) {
			cards[i] = new Card(i + 1);
			deck.addElement(cards[i]);
		}
		for (int i = 0; i < 54; i++) {
			int j = Math.abs(rand.nextInt() % 53) + 1;
			Card copy = (Card) deck.elementAt(i);
			deck.setElementAt(deck.elementAt(j), i);
			deck.setElementAt(copy, j);
		}
		return deck;
	}

	// true when the user has no card selected
	private boolean checkpass() {
		int count = 0;
		for (int i = 0; i < playerCards[0].size(); i++) {
			if (cardActivate[i] == CARD_MOVE_ACTIVATE) {
				count++;
			}
		}
		return count == 0;
	}

	/**
	 * New game start: reads the saved ranking, loads the images, sets coins to 1000 and score to
	 * GAME_START_SCORE, saves that, then clears the table.
	 */
	public void initSolnoVik() { 
		getRank();
		loadImage();
		goldmoney = 1000;
		score=GAME_START_SCORE;
		saveRank();
		reset();
	}

	/**
	 * Unlike initSolnoVik nothing is saved; score takes the stored user score.
	 */
	public void loadSolnoVik() {
		loadImage();
		reset();
		getRank();

		score = rankScore[0];
		
	}

	/**
	 * Clears every hand, play and per-hand flag, and sets turn -1, landholder -1 and multiple 1;
	 * scores, names and rank counters stay.
	 */
	void reset() {
		history[0].removeAllElements();
		history[1].removeAllElements();
		history[2].removeAllElements();
		lastCards.removeAllElements();
		deckCards.removeAllElements();
		playerCards[0].removeAllElements();
		playerCards[1].removeAllElements();
		playerCards[2].removeAllElements();
		for (int i = 0; i < 20; i++) {
			cardActivate[i]=0;

		}
		sortType = 0;
		isFinish = false;
		moveindex = 0;
		playerTurnIndex = -1;
		totalPlay = 0;
		lastWin = 0;
		cursorIndex = 0;
		ispass = true;
		pc1pass = true;
		pc2pass = true;
		passNum[0] = 0;
		passNum[1] = 0;
		passNum[2] = 0;
		wrongc = false;

		isFinishSelect = false;
		round = 0;

		selected[0] = 0;
		selected[1] = 0;
		selected[2] = 0;

		landholder = -1;
		cent = 0;
		multiple = 1;
		isx2 = false;
		playerChangeScore[0] = 0;
		playerChangeScore[1] = 0;
		playerChangeScore[2] = 0;
		outputCardsTimes[0] = 0;
		outputCardsTimes[1] = 0;
		outputCardsTimes[2] = 0;
		frame02 = 0;
		frame01 = 0;

	}


	/**
	 * Reads the record store into the ranking fields, using tmpData[n - 1] for record n as
	 * saveRank writes it. Any exception, such as a missing entry or a non-numeric value, closes
	 * the store and stops. The fields read so far keep their new values, and playerScore copies
	 * rankScore only when every read succeeds.
	 */
	void getRank() {
		try {
			gameCanvas.rms.open();
			String[] tmpData= gameCanvas.rms.getData();
			for (int i = 0; i < 3; i++) {
				rankName[i] = tmpData[i];
				rankScore[i] = Integer.parseInt(tmpData[i+3]+"");
				

			}
			isTrialNum=Integer.parseInt(tmpData[11]+"");
			goldmoney=Integer.parseInt(tmpData[12]+"");
			score=Integer.parseInt(tmpData[13 ]+"");
			rankAllTimes=Integer.parseInt(tmpData[17]+"");
			rankWinTimes=Integer.parseInt(tmpData[18]+"");
			rankContinueWinTimes=Integer.parseInt(tmpData[19]+"");
			rankTollGateNumber=Integer.parseInt(tmpData[20]+"");
			Integer.parseInt(tmpData[10]+"");
			gameCanvas.rms.exit();

			playerScore[0] = rankScore[0];
			playerScore[1] = rankScore[1];
			playerScore[2] = rankScore[2];
		} catch (Exception e) {
			gameCanvas.rms.exit();

		}
	}


	/**
	 * Draws the paused game state under the exit dialog, mirroring paintProcess for the states it
	 * lists. Its result screen leaves out the bid and multiplier, and the user's hand gets
	 * things.getHeight() / 2 where paintProcess passes 6.
	 */
	public void changeExit(Graphics g, byte pausedPlayState) {
		switch (pausedPlayState) {
		case STATE_PREPARE:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			if (frame02 < 18) {
				paintPrepare(g);
			}
			break;
		case STATE_PAINT_SELECT:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			paintWhenSelect(g);
			break;
		case STATE_USER_SELECT:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			paintWhenSelect(g);
			frame_select = 0;
			break;
		case STATE_SELECT_END:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			break;
		case STATE_PAINT:
			paintWhenPlay(g);
			if (isx2 == false)
				paintAllCard(g);
			break;
		case STATE_USER_TURN:
			paintWhenPlay(g);
			gamePaintSolnoVik.drawButtonAllCard(g, playerCards[0], startX, startY, game_card1, newCardSpriteWidth, newCardSpriteHeight,CARD_WIDTH_BETWEEN,CARD_HEIGHT_BETWEEN,WIDTH,cursorIndex,game_card2,things,16,0,19,things.getHeight(),2,things.getHeight()/2,cardActivate);
			paintButton(1, g);
			if (showText == 1) {
				if (false == wrongc) {
					paintButton(5, g);
				} else {
					paintButton(3, g);

				}
			} else {
				paintButton(6, g);

			}
			break;
		case STATE_PAINT_X2:
			paintWhenPlay(g);
			if(isDonghua==false&&isZhadan==false&&isHuojian==false)
			{
				g.drawImage(x2, WIDTH/2 - x2.getWidth()/2, HEIGHT/2- x2.getHeight()/2, Graphics.TOP | Graphics.LEFT);
				
			}
			paintAllCard(g);
			break;
		case STATE_DISPLAY_SCORE:
			gameCanvas.setInterfaceIndexMLabelContent(1,playerScore[0] + "");
			g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(bgk, 186, 2, Graphics.TOP | Graphics.LEFT);
			if(lastWin == landholder){
				
				if(lastWin ==0)
				{
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				else if(lastWin !=0)
				{
					paintResult(g,1,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				if( gameCanvas.gameInterface.gameUI.indexOutMyLabel==null)
				{
					gameCanvas.gameInterface.cartoon(5);
				}
				
			}
			else
			{
				if(landholder == 0){
					paintResult(g,1,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				} else if(landholder == 1) {
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				} 
				else if(landholder == 2) {
					paintResult(g,0,WIDTH / 2 - result.getWidth() / 2 / 2,0);
				}
				if( gameCanvas.gameInterface.gameUI.indexOutMyLabel==null)
					gameCanvas.gameInterface.cartoon(6);
			}
			paintButton(1, g);
			paintButton(2, g);
			break;
		case STATE_PAINT_DEALAGAIN:
			 g.drawImage(dealagain, (WIDTH >> 1)
					- dealagain.getWidth()/2, (HEIGHT >> 1)
					- dealagain.getHeight()/2,Graphics.TOP | Graphics.LEFT);
			break;
		case STATE_FINISH:
			paintWhenPlay(g);
			sortCards(playerCards[0]);
			paintAllCard(g);
			paintButton(1, g);
			switch (lastWin) {
			case 0:
				if (moveindex % 2 == 0) {
				}
				break;
			
			
			}
			break;
		case STATE_PAINT_FEIJI:
			paintWhenPlay(g);
			
			paintAllCard(g);
			break;
		}
	}

}
