/*
 * Shared constants for the card game: hand layout, the raised-card offset, tournament screens,
 * starting scores, game states and AI timing. Classes that implement this interface, such as
 * GameCanvas, use these names unqualified.
 */
package belroNo;

public interface GameFinal {
	/**
	 * Interface fields are implicitly static final. The hand's upper row starts at y 245, and each
	 * touch band is CARD_HEIGHT_BETWEEN (70) tall, so the second row starts at 315.
	 */
	int PLAYER_CARD_STARTX=10, PLAYER_CARD_STARTY=245;
	int CARD_HEIGHT_BETWEEN=70;// 牌高
	static final int CARD_WIDTH_BETWEEN=21;// 每张牌之间的间距
	static final int PAINTINT= 15;

	/**
	 * Added to a card's y in the hit tests, so a raised card's band moves up 10, from 245 to 235.
	 */
	static final int CARD_MOVE_ACTIVATE=-10;//选择后出牌
	/***赛制屏幕****/
    byte DARENDOUDIZHU_XUANBASAI =0,
    DARENDOUDIZHU_ZHONGJUESAI=1;
	// 货币相关
	int GAME_STARTPALY2_SCORE=100,GAME_STARTPALY3_SCORE=100;
	int GAME_START_SCORE=200;
	// 游戏系统状态-------------------
	public static final byte GAME_START = -1, // 游戏刚创建，
						GAME_MENU = 0, GAME_NOWAPSTART=1,GAME_WAPSTART=2, GAME_LOAD = 3, 
	             GAME_CHANGEPLAYER = 4, GAME_CHANGEGUAN = 5, 
				GAME_SOLNOVIK = 6,
				GAME_BALANCE=7, GAME_XUANBASAI=8,GAME_ZONGJUESAI=9, 
				GAME_XUANBASAI_NUM1=10,GAME_XUANBASAI_NUM2=11,GAME_XUANBASAI_NUM3=12,GAME_XUANBASAI_NUM4=13,GAME_XUANBASAI_NUM5=15,GAME_XUANBASAI_NUM6=16,
				GAME_IMGAE_PLAYER=17,GAME_ASK_NEW=18,GAME_WIN=19,GAME_ASK_EXIT=20,
				GAME_ZONGJUESAI_NUM1=21,				GAME_PASS_TOLLGATE_NOTE=22,
				GAME_HANDLE_EXPLAIN=23,GAME_RULE_EXPLAIN=24,GAME_LOAD_TRUE=25,
				GAME_WIN_ZONGJUESAI=26;
	public static final int AI_TALKWAIT=20000;
	public static final int AI_TALK_BETWEEN=5000;
	public static final int CARD_OUT_HEIGHT_BETWEEN=18;
	public static final int CARD_OUT_WIDTH_BETWEEN=16;
}
