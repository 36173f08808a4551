/*
 * Keeps a client's copy of a three-seat card game in step with the server. SetGameStation rebuilds
 * timers, room settings and seat hands from a station snapshot, picking the layout by the current
 * ddzCanvas.gameState. HandleGameMessage parses each game notification and updates game state,
 * hands, desk cards, timers and AI takeover. Both write into shared state held by the midlet
 * (ddzc, role, m_css, m_css_r and others) and into static fields of ddzCanvas. Server seat numbers
 * become screen positions through ViewStation, and card runs are sliced out of packed arrays with
 * copyByteArray.
 */
package solnovik;

import javax.microedition.io.StreamConnection;

import main.midlet.GameMIDlet;

/**
 * Holds no game state of its own; every read and write goes through the midlet passed in.
 */
public class ClientGameDlg {
	GameMIDlet midlet;
	// 构造函数	
	public ClientGameDlg(GameMIDlet _midlet){
		midlet = _midlet;		
	}
	
	// 根据当前游戏状态解析并设置场景数据
	public boolean SetGameStation(byte[] _pStationData, int _uDataSize)
	{
		// The snapshot's layout depends on ddzCanvas.gameState, so that state must be set before
		// this call. Each branch copies the same timing and room fields. States not listed fall
		// through to return false.
		switch (ddzCanvas.gameState)
		{
			// 空闲状态，等待用户加入游戏，同意开始
			case ddzCanvas.GS_WAIT_SETGAME:
			case ddzCanvas.GS_WAIT_ARGEE:  
			{
				MessageClass.GameStation_2 m_gs2 = new MessageClass.GameStation_2();
				midlet.m_parse.p_GameStation_2(_pStationData, m_gs2);
				CheckVersion(m_gs2.iVersion,m_gs2.iVersion2);
				
				midlet.ddzc.m_iBeginTime = m_gs2.iBeginTime; // 游戏开始的时间	
				midlet.ddzc.m_iThinkTime = m_gs2.iThinkTime;//思考时间
				midlet.ddzc.m_iGiveBackTime = m_gs2.iGiveBackTime;//扣底时间
				midlet.ddzc.m_iCallScoreTime = m_gs2.iCallScoreTime;//叫分时间
				midlet.ddzc.m_iAddDoubleTime = m_gs2.iAddDoubleTime;//加倍时间
				
				midlet.ddzc.m_iPalyCard = m_gs2.iPlayCard;      //该房间是否能玩牌
				midlet.ddzc.m_iPlayCount = m_gs2.iPlayCount;    //该房间几人玩牌
				midlet.ddzc.m_iBackCount = m_gs2.iBackCount;    //底牌数
				midlet.ddzc.m_iRoomBasePoint = m_gs2.iRoomBasePoint;//底分
				midlet.ddzc.m_iRunPublish = m_gs2.iRunPublish;   //逃跑扣分
				
				// The start countdown runs on the own seat, and isReady is cleared so the player
				// has to agree again.
				midlet.ddzc.SetGameTimer(midlet.role.bDeskStation,
						midlet.ddzc.m_iBeginTime,ddzCanvas.ID_BEGIN_TIME);
				midlet.ddzc.isReady = false;
				return true ;
			}			
			case ddzCanvas.GS_SEND_CARD:			
			case ddzCanvas.GS_WAIT_BACK:
			{
				MessageClass.GameStation_3 m_gs3 = new MessageClass.GameStation_3();
				midlet.m_parse.p_GameStation_3(_pStationData, m_gs3);
				// The server's game flag is stored before state-specific drawing runs, so the
				// screen can tell the deal from the bidding phase.
				ddzCanvas.gameStae_flag = m_gs3.iGameFlag;
				CheckVersion(m_gs3.iVersion,m_gs3.iVersion2);
				// 游戏对应的一些基本信息
				midlet.ddzc.m_iBeginTime = m_gs3.iBeginTime; // 游戏开始的时间	
				midlet.ddzc.m_iThinkTime = m_gs3.iThinkTime;//思考时间
				midlet.ddzc.m_iGiveBackTime = m_gs3.iGiveBackTime;//扣底时间
				midlet.ddzc.m_iCallScoreTime = m_gs3.iCallScoreTime;//叫分时间
				midlet.ddzc.m_iAddDoubleTime = m_gs3.iAddDoubleTime;//加倍时间
				midlet.ddzc.m_iPalyCard = m_gs3.iPlayCard;      //该房间是否能玩牌
				midlet.ddzc.m_iPlayCount = m_gs3.iPlayCount;    //该房间几人玩牌
				midlet.ddzc.m_iBackCount = m_gs3.iBackCount;    //底牌数
				midlet.ddzc.m_iRoomBasePoint = m_gs3.iRoomBasePoint;//底分
				midlet.ddzc.m_iRunPublish = m_gs3.iRunPublish;   //逃跑扣分
				
				// Hands are packed seat after seat in server order, and iPos marks where the next
				// seat starts. With counts 17, 17 and 20, seat 0 reads slots 0 to 16, seat 1 reads
				// 17 to 33, and seat 2 reads 34 to 53.
				int iPos = 0 ;
				for (byte i = 0; i < 3; i++)				
				{
					// The server seat is mapped to a screen slot, and the count is checked against
					// that slot's array before any copy.
					byte desk = ViewStation(i);
					midlet.ddzc.m_CardCount[desk]=m_gs3.iUserCardCount[i];
					// A negative or oversized count makes the whole snapshot fail with false, and
					// it leaves the seats already filled in this loop as they are.
					if (midlet.ddzc.m_CardCount[desk] < 0
							|| midlet.ddzc.m_CardCount[desk] > midlet.ddzc.m_Card[desk].length)
						return false;
					
					// Writes the seat's count of slots; only the first m_CardCount entries count.
					byte[] tmp = copyByteArray(m_gs3.iUserCardList, iPos,
							midlet.ddzc.m_CardCount[desk]);
					for (int k= 0; k < tmp.length; k++) {
						midlet.ddzc.m_Card[desk][k]=tmp[k];
					}
					
					iPos+=midlet.ddzc.m_CardCount[desk];
					logic.SortCard(midlet.ddzc.m_Card[desk],midlet.ddzc.m_CardCount[desk]);	
					
					// i is the server seat, so this compares it with the own server seat. The own
					// hand is also copied into m_iMeCardList.
					if(i==midlet.role.bDeskStation)
					{
						tmp = copyByteArray(midlet.ddzc.m_Card[desk], 0,
								midlet.ddzc.m_CardCount[desk]);
						for (int k = 0; k < tmp.length; k++) {
							midlet.ddzc.m_iMeCardList[k]=tmp[k];
						}
						
						midlet.ddzc.m_iMeCardCount = midlet.ddzc.m_CardCount[desk];
						logic.SortCard(midlet.ddzc.m_iMeCardList,midlet.ddzc.m_iMeCardCount);
					}										
				}
				
				return true ;
			}
			
			case ddzCanvas.GS_PLAY_GAME:  //用户出牌状态
			{
				MessageClass.GameStation_4 m_gs4 = new MessageClass.GameStation_4();
				midlet.m_parse.p_GameStation_4(_pStationData, m_gs4);
				CheckVersion(m_gs4.iVersion,m_gs4.iVersion2);
				// 游戏对应的一些基本信息
				midlet.ddzc.m_iBeginTime = m_gs4.iBeginTime; // 游戏开始的时间	
				midlet.ddzc.m_iThinkTime = m_gs4.iThinkTime;//思考时间
				midlet.ddzc.m_iGiveBackTime = m_gs4.iGiveBackTime;//扣底时间
				midlet.ddzc.m_iCallScoreTime = m_gs4.iCallScoreTime;//叫分时间
				midlet.ddzc.m_iAddDoubleTime = m_gs4.iAddDoubleTime;//加倍时间
				
				midlet.ddzc.m_iPalyCard = m_gs4.iPlayCard;      //该房间是否能玩牌
				midlet.ddzc.m_iPlayCount = m_gs4.iPlayCount;    //该房间几人玩牌
				midlet.ddzc.m_iBackCount = m_gs4.iBackCount;    //底牌数
				midlet.ddzc.m_iRoomBasePoint = m_gs4.iRoomBasePoint;//底分
				midlet.ddzc.m_iRunPublish = m_gs4.iRunPublish;   //逃跑扣分
							
				// The seat fields are cast to byte, so -1 stays as the marker for no seat, and the
				// timer below is skipped when it appears.
				midlet.ddzc.m_iNowOutPeople = (byte) m_gs4.iOutCardPeople;
				midlet.ddzc.m_iFirstOutPeople = (byte) m_gs4.iFirstOutPeople;
				midlet.ddzc.m_iBigOutPeople = (byte) m_gs4.iBigOutPeople;
				
				// Example of the packing: hands 10, 5 and 3 with desk plays 2, 0 and 1 put seat
				// 0's hand at 0 to 9 and desk at 10 to 11, seat 1's hand at 12 to 16, seat 2's
				// hand at 17 to 19 and desk at 20, so the play to beat starts at 21.
				int iPos = 0 ;
				for (byte i = 0; i < 3; i++)				
				{
					midlet.ddzc.m_CardCount[ViewStation(i)]=m_gs4.iUserCardCount[i];
					// The card list holds each seat's hand, then its cards on the desk, seat by
					// seat, and after them the play to beat.
					System.arraycopy(m_gs4.iUserCardList, iPos, midlet.ddzc.m_Card[ViewStation(i)],
							0, midlet.ddzc.m_CardCount[ViewStation(i)]);
					iPos+=midlet.ddzc.m_CardCount[ViewStation(i)];
					
					if(i==midlet.role.bDeskStation)
						midlet.ddzc.m_iMeCardCount=midlet.ddzc.m_CardCount[ViewStation(i)];
					
					midlet.ddzc.m_iDeskCardCount[ViewStation(i)]=m_gs4.iDeskCardCount[i];
					System.arraycopy(m_gs4.iUserCardList, iPos,
							midlet.ddzc.m_DeskCard[ViewStation(i)], 0,
							midlet.ddzc.m_iDeskCardCount[ViewStation(i)]);
					iPos+=midlet.ddzc.m_iDeskCardCount[ViewStation(i)];					
				}
				midlet.ddzc.m_iBaseCount = m_gs4.iBaseOutCount ;
				System.arraycopy(m_gs4.iUserCardList, iPos, midlet.ddzc.m_iBaseCard, 0,
						midlet.ddzc.m_iBaseCount);
				// Only the own seat's cards are copied to m_iMeCardList, after every seat's hand
				// has been placed.
				iPos += midlet.ddzc.m_iBaseCount ;
				// The own hand is kept apart in m_iMeCardList too, sorted as at the deal.
				System.arraycopy(midlet.ddzc.m_Card[ViewStation(midlet.role.bDeskStation)], 0,
						midlet.ddzc.m_iMeCardList, 0, midlet.ddzc.m_iMeCardCount);
				logic.SortCard(midlet.ddzc.m_iMeCardList,midlet.ddzc.m_iMeCardCount);
				// The think timer runs for whoever must play now. If no seat is set, no timer
				// starts.
				if(midlet.ddzc.m_iNowOutPeople!=-1)
					midlet.ddzc.SetGameTimer(midlet.ddzc.m_iNowOutPeople, 
							midlet.ddzc.m_iThinkTime,ddzCanvas.ID_OUT_CARD);		
				
				return true;
			}
			// This is the between-rounds state: settings are refreshed, the start countdown
			// restarts and the ready mark is cleared, the same as in the waiting branch.
			case ddzCanvas.GS_WAIT_NEXT:
				MessageClass.GameStation_5 m_gs5 = new MessageClass.GameStation_5();
				midlet.m_parse.p_GameStation_5(_pStationData, m_gs5);
				CheckVersion(m_gs5.iVersion,m_gs5.iVersion2);
				
				midlet.ddzc.m_iBeginTime = m_gs5.iBeginTime; // 游戏开始的时间	
				midlet.ddzc.m_iThinkTime = m_gs5.iThinkTime;//思考时间
				midlet.ddzc.m_iGiveBackTime = m_gs5.iGiveBackTime;//扣底时间
				midlet.ddzc.m_iCallScoreTime = m_gs5.iCallScoreTime;//叫分时间
				midlet.ddzc.m_iAddDoubleTime = m_gs5.iAddDoubleTime;//加倍时间
				
				midlet.ddzc.m_iPalyCard = m_gs5.iPlayCard;      //该房间是否能玩牌
				midlet.ddzc.m_iPlayCount = m_gs5.iPlayCount;    //该房间几人玩牌
				midlet.ddzc.m_iBackCount = m_gs5.iBackCount;    //底牌数
				midlet.ddzc.m_iRoomBasePoint = m_gs5.iRoomBasePoint;//底分
				midlet.ddzc.m_iRunPublish = m_gs5.iRunPublish;   //逃跑扣分			
				midlet.ddzc.SetGameTimer(midlet.role.bDeskStation,
						midlet.ddzc.m_iBeginTime,ddzCanvas.ID_BEGIN_TIME);
				midlet.ddzc.isReady=false;
							
				return true;
		}
		return false ;
	}
	
	
	// 游戏网络消息处理函数
	public boolean HandleGameMessage(byte[] pNetHead, byte[] pNetData, 
			int uDataSize, StreamConnection pClientSocket)
	{
		// The header is parsed into the shared midlet.head before anything else. Only game
		// notifications are handled; any other main ID gives false. Known assistant IDs return
		// true even when nothing is done, unknown IDs give false, and so does any card count that
		// fails its bounds check.
		midlet.parse.p_NetMessageHead(pNetHead);
		if(midlet.head.bMainID!=GameMIDlet.MDM_GM_GAME_NOTIFY) return false;

				
		switch(midlet.head.bAssistantID)
		{
			case ddzCanvas.ASS_UG_USER_SET://同意游戏
			{
				// The state changes before the payload is parsed.
				ddzCanvas.changeGameState(ddzCanvas.GS_WAIT_ARGEE);			
				MessageClass.UserArgeeGame m_uag = new MessageClass.UserArgeeGame();
				midlet.m_parse.p_UserArgeeGame(pNetData, m_uag);

				return true;
			}
			case ddzCanvas.ASS_GAME_BEGIN://发牌
			{
				MessageClass.BeginUpgradeStruct m_bus = new MessageClass.BeginUpgradeStruct();
				midlet.m_parse.p_BeginUpgradeStruct(pNetData, m_bus);
				
				// A new deal clears the timeout and auto counters and adds one to the count of
				// games played.
				midlet.ddzc.m_bTimeOutCount = 0;  //弃权次数
				midlet.ddzc.m_btAutoTime	= 0;
				midlet.ddzc.m_iBeenPlayGame ++;//局数
				
				ddzCanvas.changeGameState(ddzCanvas.GS_SEND_CARD);
				return true;				
			}
			case ddzCanvas.ASS_GAME_PREPARE :	//开始排班
			{
				return true ;
			}
			case ddzCanvas.ASS_SEND_CARD://轮流发牌
			{
				
				return true ;
			}
			case ddzCanvas.ASS_SEND_CARD_MSG	:		//叫牌结束
			{
				return true ;
			}
			case ddzCanvas.ASS_SEND_ALL_CARD	://全部发牌	
			{
				MessageClass.SendAllStruct m_sas = new MessageClass.SendAllStruct();
				midlet.m_parse.p_SendAllStruct(pNetData, m_sas);
				
				// Any ready marks from the last round are cleared when the cards arrive.
				midlet.ddzc.initRoleAgreen();//准备状态 被玩家取消
				
				int iPos = 0;
				for (byte i = 0; i < 3; i++) {
					int desk = ViewStation(i);
					midlet.ddzc.m_CardCount[desk] = m_sas.iUserCardCount[i];
					if (midlet.ddzc.m_CardCount[desk] < 0
							|| midlet.ddzc.m_CardCount[desk] > midlet.ddzc.m_Card[desk].length)
						return false;

					// A fixed 17 slots are copied starting at the seat's offset, while iPos moves
					// on by the seat's real count. With counts of 17 the offsets are 0, 17 and 34.
					byte[] tmp = copyByteArray(m_sas.iUserCardList, iPos, 17);
					for (int k = 0; k < tmp.length; k++) {
						midlet.ddzc.m_Card[desk][k] = tmp[k];
					}
					iPos += midlet.ddzc.m_CardCount[desk];
					logic.SortCard(midlet.ddzc.m_Card[desk],
							midlet.ddzc.m_CardCount[desk]);
					
					if (i == midlet.role.bDeskStation) {
						tmp = copyByteArray(midlet.ddzc.m_Card[desk], 0, 17);
						for (int k = 0; k < tmp.length; k++) {
							midlet.ddzc.m_iMeCardList[k] = tmp[k];
						}
						midlet.ddzc.m_iMeCardCount = midlet.ddzc.m_CardCount[desk];
						
						logic.SortCard(midlet.ddzc.m_iMeCardList,
								midlet.ddzc.m_iMeCardCount);
					}
				}
				
				return true ;
			}
			case ddzCanvas.ASS_SEND_FINISH	:
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_CALL_SCORE:		//询问叫牌//询问玩家
			{
				// A call request brings up the score buttons (changeGameState reads the flag).
				ddzCanvas.gameStae_flag = ddzCanvas.GS_FLAG_CALL_SCORE;
				// gameStae_flag is set before the state change.
				ddzCanvas.changeGameState(ddzCanvas.GS_WAIT_BACK);
				// The parsed call goes into the shared midlet.m_css, which is then read for the
				// seat that must call.
				midlet.m_parse.p_CallScoreStruct(pNetData);
				
				midlet.ddzc.m_bCurrentOperationStation = midlet.m_css.bDeskStation;
				
				// A seat value of 255 means no seat is asked, and then no call timer is set.
				if(midlet.ddzc.m_bCurrentOperationStation != 255)
				{
					midlet.ddzc.SetGameTimer(midlet.ddzc.m_bCurrentOperationStation,
							midlet.ddzc.m_iCallScoreTime,ddzCanvas.ID_CALL_SCORE_TIME);
				}
				
				// When it is the own turn and m_bAutoCard is on, the timer is set again with a
				// time of 1, so the automatic call fires almost at once.
				if(midlet.role.bDeskStation==midlet.m_css.bDeskStation&&midlet.ddzc.m_bAutoCard)
				{
					midlet.ddzc.SetGameTimer(midlet.ddzc.m_bCurrentOperationStation, 
							1,ddzCanvas.ID_CALL_SCORE_TIME);
				}
					
				// The choice index is reset and the pending own call in m_css_r is set to -1 for
				// the new request.
				ddzCanvas.index_GS_FLAG_CALL_SCORE = 3;
				midlet.m_css_r.iValue = -1;
				return true ;
			}
			
			case ddzCanvas.ASS_CALL_SCORE_RESULT://玩家叫分结果
			{
				
				midlet.m_parse.p_CallScoreStruct_result(pNetData);
				midlet.ddzc.kill_ID_CALL_SCORE_TIME();
				return true ;
			}	
			case ddzCanvas.ASS_CALL_SCORE_FINISH:	//叫牌结束
			{
				
				// Bidding is over: the call timer is stopped, the current operating seat becomes
				// -1, and the final called value from m_css is kept as the result.
				midlet.ddzc.kill_ID_CALL_SCORE_TIME();
				midlet.ddzc.m_bCurrentOperationStation=-1;
				midlet.m_parse.p_CallScoreStruct(pNetData);			
				midlet.ddzc.m_ResultCallScore = midlet.m_css.iValue;	
				midlet.m_css_r.iValue = -1;
				return true ;
			}
			case ddzCanvas.ASS_ROB_NT	:
			{
				
				return true ;
			}
			case ddzCanvas.ASS_ROB_NT_RESULT  	:
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_GAME_MULTIPLE   :
			{				
				return true ;
			}
			case ddzCanvas.ASS_ROB_NT_FINISH   :
			{				
				return true ;
			}
			case ddzCanvas.ASS_BACK_CARD_EX 	:			//暗牌结束
			{
				MessageClass.BackCardExStruct m_bces = new MessageClass.BackCardExStruct();
				midlet.m_parse.p_BackCardExStruct(pNetData, m_bces);
				// The count is checked against both the message array and the local back-card
				// array before copying.
				if (m_bces.iBackCardCount < 0
						|| m_bces.iBackCardCount > m_bces.iBackCard.length
						|| m_bces.iBackCardCount > midlet.ddzc.m_iBackCard.length)
					return false;
				
				logic.SortCard(m_bces.iBackCard,
						m_bces.iBackCardCount);
				byte[] tmp = copyByteArray(m_bces.iBackCard, 0, m_bces.iBackCardCount);
				for (int i = 0; i < tmp.length; i++) {
					midlet.ddzc.m_iBackCard[i] = tmp[i];	
				}
				midlet.ddzc.m_iBackCount = m_bces.iBackCardCount ;
				logic.SortCard(midlet.ddzc.m_iBackCard,
						midlet.ddzc.m_iBackCount);
				
				// The landlord, the seat that takes the back cards, is recorded. The back cards
				// are appended to that seat's hand.
				midlet.ddzc.isCallFinish = true ;
				
				midlet.ddzc.m_iNtPeople=m_bces.iGiveBackPeople;
				byte desk = midlet.cgd.
					ViewStation(m_bces.iGiveBackPeople);		
				
				// Another seat's back cards go onto the end of its screen-slot hand. For the own
				// seat they are appended to m_iMeCardList. In both cases the hand is sorted again
				// and its count raised.
				if(midlet.ddzc.m_iNtPeople!=midlet.role.bDeskStation){
					// The check fails when the hand plus the back cards would not fit. With 17
					// cards and 3 back cards, 20 slots are needed.
					if(midlet.ddzc.m_CardCount[desk] < 0 || midlet.ddzc.m_CardCount[desk]
							+ tmp.length > midlet.ddzc.m_Card[desk].length)
						return false;
					for (int i = 0; i < tmp.length; i++) {
						midlet.ddzc.m_Card[desk][midlet.ddzc.m_CardCount[desk]+i]
						               = tmp[i];	
					}					
					midlet.ddzc.m_CardCount[desk]+=m_bces.iBackCardCount;		
					logic.SortCard(midlet.ddzc.m_Card[desk],
							midlet.ddzc.m_CardCount[desk]);	
					
					
				}					
				if(midlet.ddzc.m_iNtPeople==midlet.role.bDeskStation){
					if(midlet.ddzc.m_iMeCardCount < 0 || midlet.ddzc.m_iMeCardCount
							+ tmp.length > midlet.ddzc.m_iMeCardList.length)
						return false;
					for (int i = 0; i < tmp.length; i++) {
						midlet.ddzc.
						m_iMeCardList[midlet.ddzc.m_iMeCardCount+i] = tmp[i];	
					}					
					midlet.ddzc.m_iMeCardCount+=m_bces.iBackCardCount;		
					logic.SortCard(midlet.ddzc.m_iMeCardList,
							midlet.ddzc.m_iMeCardCount);	
				
				}	
				
				return true ;
			}	
			
			case ddzCanvas.ASS_ADD_DOUBLE  	:		//询问加倍
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_ADD_DOUBLE_RESULT 	:			//询问炸弹
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_ADD_DOUBLE_FINISH 	:		//询问结束
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_SHOW_CARD :			//不要底分
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_SHOW_CARD_RESULT  :	//放弃
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_SHOW_CARD_FINISH	:
			{
				
				return true ;
			}
			case ddzCanvas.ASS_GAME_PLAY :			//开始出牌
			{
				
				MessageClass.BeginPlayStruct m_bps = new MessageClass.BeginPlayStruct();
				midlet.m_parse.p_BeginPlayStruct(pNetData, m_bps);
				// Play starts with the timeout count at zero. The first player, the current player
				// and the holder of the biggest play are all set to the server's starting seat.
				midlet.ddzc.m_bTimeOutCount=0;
				ddzCanvas.changeGameState(ddzCanvas.GS_PLAY_GAME);
				midlet.ddzc.m_iFirstOutPeople=midlet.ddzc.m_iNowOutPeople
				=midlet.ddzc.m_iBigOutPeople=m_bps.iOutDeskStation;
				if(midlet.ddzc.m_iNowOutPeople != -1)
				midlet.ddzc.SetGameTimer(midlet.ddzc.m_iNowOutPeople, 
						midlet.ddzc.m_iThinkTime,ddzCanvas.ID_OUT_CARD);
				midlet.ddzc.isFirstOutCard=true ;
				// The result names of the last game are blanked so they no longer show.
				for(byte i=0;i<3;i++)
				{
					midlet.ddzc.result_nickName[i] = "" ; 
				}
				return true ;
			
			}
			case ddzCanvas.ASS_OUT_CARD		:		//出牌
			{
				midlet.ddzc.isFirstOutCard=false;
				MessageClass.OutCardMsg m_ocm = new MessageClass.OutCardMsg();
				midlet.m_parse.p_OutCardMsg(pNetData, m_ocm);
				
				// The current play timer is stopped before the next player's timer starts.
				midlet.ddzc.kill_ID_OUT_CARD();
				midlet.ddzc.m_iNowOutPeople = (byte) m_ocm.iNextDeskStation ;
				// A seat outside the AI table fails the message before it can index m_iAIStation.
				// A value of -1 passes this check and the checks below skip it.
				if(midlet.ddzc.m_iNowOutPeople >= midlet.ddzc.m_iAIStation.length)
					return false;
				if(midlet.ddzc.m_iNowOutPeople!=-1)
				midlet.ddzc.SetGameTimer( midlet.ddzc.m_iNowOutPeople, 
						midlet.ddzc.m_iThinkTime,ddzCanvas.ID_OUT_CARD);
				
				// On the own turn, the own desk cards are cleared and the own pass mark is reset.
				// If the own screen slot 1 is in auto-play, a play is suggested.
				if(midlet.ddzc.m_iNowOutPeople==midlet.role.bDeskStation)
				{							
					midlet.ddzc.initM_DeskCard();
					midlet.ddzc.isPass[midlet.cgd.
						ViewStation(midlet.role.bDeskStation)]=false;
					
					if(midlet.ddzc.isTuoguan[1]&&
							midlet.ddzc.m_iNowOutPeople==midlet.role.bDeskStation)
					{
						midlet.ddzc.autoPlayCue();
					}
					
				}
				else
				{
					// For other seats that the AI has taken over, the client plays or calls on
					// their behalf. m_bCurrentOperationStation is -1 after bidding ends, so only
					// the play check acts then.
					if(midlet.ddzc.m_iNowOutPeople>=0)
					{
						if(midlet.ddzc.m_iAIStation[midlet.ddzc.m_iNowOutPeople]==1)
						{							
							midlet.ddzc.ReplaceOutCard(midlet.ddzc.m_iNowOutPeople);
						}
					}
					if(midlet.ddzc.m_bCurrentOperationStation>=0)
					{
						if(midlet.ddzc.m_iAIStation[midlet.ddzc.m_bCurrentOperationStation]==1)
						{							
							midlet.ddzc.ReplaceCallScore(midlet.ddzc.m_bCurrentOperationStation);
						}
					}					
				}				
				return true ;
			}
			case ddzCanvas.ASS_OUT_CARD_RESULT 	:	//打牌结果
			{
				MessageClass.OutCardMsg_result m_ocm_r = 
					new MessageClass.OutCardMsg_result();
				midlet.m_parse.p_OutCardMsg_result(pNetData, m_ocm_r);
				
				// The timer of the seat that just played is stopped.
				midlet.ddzc.kill_ID_OUT_CARD();
				byte desk = ViewStation( m_ocm_r.bDeskStation) ;
				// The count has to fit the message list, the seat's desk array and the base array,
				// because it is copied into all three.
				if (m_ocm_r.iCardCount < 0
						|| m_ocm_r.iCardCount > m_ocm_r.iCardList.length
						|| m_ocm_r.iCardCount > midlet.ddzc.m_DeskCard[desk].length
						|| m_ocm_r.iCardCount > midlet.ddzc.m_iBaseCard.length)
					return false;
				midlet.ddzc.m_iDeskCardCount[desk] = m_ocm_r.iCardCount;
				
				// The played cards are sorted before being shown, so the desk display and the play
				// to beat use the same order.
				byte[] tmp = copyByteArray(m_ocm_r.iCardList, 0, m_ocm_r.iCardCount);
				logic.SortCard(tmp,tmp.length);
				for (byte i = 0; i < tmp.length; i++){
					midlet.ddzc.m_DeskCard[desk][i] = tmp[i];					
				}
				
				// An empty play is a pass: the seat is marked as passed and its desk cards are
				// cleared.
				if (tmp.length == 0){
					midlet.ddzc.isPass[desk]=true;
					midlet.ddzc.m_DeskCard[desk] = midlet.ddzc.
						cleanByteArray(midlet.ddzc.m_DeskCard[desk]) ;
				}
					
				// A card shape value of 39 or more turns on the bomb display and adds one to
				// iRobMul.
				if(logic.GetCardShape(midlet.ddzc.m_DeskCard[desk], 
						midlet.ddzc.m_iDeskCardCount[desk])>=39){
					midlet.ddzc.isShowBomb = true ;
					midlet.ddzc.iRobMul++;
				}
			    
			    // Only a real play becomes the new play to beat, held in m_iBaseCard with its
			    // count and its player.
			    if (m_ocm_r.iCardCount > 0) 
			    {
			    	midlet.con.cleanByteArray(midlet.ddzc.m_iBaseCard);
			    	midlet.ddzc.m_iBigOutPeople=m_ocm_r.bDeskStation;
			    	midlet.ddzc.m_iBaseCount =m_ocm_r.iCardCount ;
			    	
			    	for (byte i = 0; i < tmp.length; i++){
			    		midlet.ddzc.m_iBaseCard[i] = tmp[i];			    		
			    	}					
			    	
			    	// Another seat's played cards are taken out of its hand and the count is
			    	// lowered by the number played. The own hand is not changed here.
			    	if(m_ocm_r.bDeskStation!=midlet.role.bDeskStation){			    		
			    		midlet.ddzc.m_Card[desk] = logic.RemoveCard(
			    				midlet.ddzc.m_DeskCard[desk],     
			    				midlet.ddzc.m_iDeskCardCount[desk],   
			    				midlet.ddzc.m_Card[desk],     
			    				midlet.ddzc.m_CardCount[desk]);
			        
			    		midlet.ddzc.m_CardCount[desk] -= midlet.ddzc.m_iDeskCardCount[desk];					
			    		logic.SortCard(midlet.ddzc.m_Card[desk], 
			    				midlet.ddzc.m_CardCount[desk]);
			    	}
			    }
				
				tmp = null ;
				return true ;
			
			}
			case ddzCanvas.ASS_ONE_TURN_OVER:	//记录各家上一手出牌张数
			{
				// The desk counts, indexed by screen slot, are saved as each slot's last play
				// size.
				for (int i = 0; i < 3; i++) {
					midlet.ddzc.m_iLastCardCount[i] = midlet.ddzc.m_iDeskCardCount[i];
				}
				return true ;
			
			}
			case ddzCanvas.ASS_NEW_TURN  :
			{	
				// A new trick clears all pass marks, the play to beat and the desk cards. The
				// winner of the last trick leads as first, current and biggest player.
				for(int i = 0 ; i < 3 ; i ++){
					midlet.ddzc.isPass[i] = false ;
				}
				
				midlet.ddzc.isFirstOutCard = true ;
				
				MessageClass.NewTurnStruct m_nts = 
					new MessageClass.NewTurnStruct();
				midlet.m_parse.p_NewTurnStruct(pNetData, m_nts);
				// The seat is checked before it sets the current player that indexes m_iAIStation
				// below.
				if(m_nts.bDeskStation >= midlet.ddzc.m_iAIStation.length)
					return false;
				
				midlet.ddzc.m_btAutoTime	= 0;
				midlet.ddzc.m_iBaseCount = 0 ;
				midlet.ddzc.m_iFirstOutPeople=midlet.ddzc.m_iNowOutPeople
				=midlet.ddzc.m_iBigOutPeople=m_nts.bDeskStation;
				
				
				for(int i = 0 ; i < 3 ; i ++){
					midlet.ddzc.m_iDeskCardCount[i] = 0 ;
					midlet.ddzc.m_DeskCard[i] = midlet.
						ddzc.cleanByteArray(midlet.ddzc.m_DeskCard[i]);
				}
				
				if(midlet.ddzc.m_iNowOutPeople != -1)
				midlet.ddzc.SetGameTimer(midlet.ddzc.m_iNowOutPeople, 
						midlet.ddzc.m_iThinkTime,ddzCanvas.ID_OUT_CARD);
				
				// The new-turn steps are the same as those after a play: auto-play for the own
				// slot, then AI replacement for other seats.
				if(midlet.ddzc.isTuoguan[1]&&
						midlet.ddzc.m_iNowOutPeople==midlet.role.bDeskStation)
				{
					midlet.ddzc.autoPlayCue();
				}
				
				if(midlet.ddzc.m_iNowOutPeople>=0)
				{
					if(midlet.ddzc.m_iAIStation[midlet.ddzc.m_iNowOutPeople]==1)
					{							
						midlet.ddzc.ReplaceOutCard(midlet.ddzc.m_iNowOutPeople);
					}
				}
				if(midlet.ddzc.m_bCurrentOperationStation>=0)
				{
					if(midlet.ddzc.m_iAIStation[midlet.ddzc.m_bCurrentOperationStation]==1)
					{							
						midlet.ddzc.ReplaceCallScore(midlet.ddzc.m_bCurrentOperationStation);
					}
				}								
												
				return true ;
			}			
			case ddzCanvas.ASS_AWARD_POINT	:
			{   
				
				return true ;
			
			}
			case ddzCanvas.ASS_CONTINUE_END :
			{
				return true ;
			}
			case ddzCanvas.ASS_NO_CONTINUE_END:
			{
				// The parsed end data goes into shared midlet state. The play timer stops and the
				// client enters the between-rounds state with the game-over mark set.
				midlet.m_parse.p_GameEndStruct(pNetData);
				midlet.ddzc.kill_ID_OUT_CARD();
					
				ddzCanvas.changeGameState(ddzCanvas.GS_WAIT_NEXT);
				midlet.ddzc.isGameOver = true ;
				
				// The result names are filled by server seat, not by screen slot. An empty seat
				// gets an empty name.
				for(byte i = 0 ; i < 3 ; i ++){
					midlet.ddzc.result_nickName[i] = midlet.draw.
						interceptNickName(midlet.roleM.isHava(i)?
								midlet.roleM.getRolesName_bDeskStation(i):"") ; 
				}
				
					
				// The start countdown for the next game runs on the own seat.
				midlet.ddzc.SetGameTimer(midlet.role.bDeskStation,
						midlet.ddzc.m_iBeginTime,ddzCanvas.ID_BEGIN_TIME);
				return true ;
			}
			
			case ddzCanvas.ASS_NO_CALL_SCORE_END    	:
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_CUT_END:
			{
				
				return true ;
			
			}
			case ddzCanvas.ASS_SAFE_END:
			{		
				return true ;
			}
			case ddzCanvas.ASS_TERMINATE_END:
			{		
				return true ;
			}
			
			
			case ddzCanvas.ASS_AUTO: //托管
			{				
				MessageClass.AutoStruct m_as = new MessageClass.AutoStruct();
				midlet.m_parse.p_AutoStruct(pNetData, m_as);
				// The auto flag is stored by screen slot, so isTuoguan[1] is always the own seat,
				// the one the play handlers check.
				byte desk = midlet.cgd.ViewStation(m_as.bDeskStation);
				midlet.ddzc.isTuoguan[desk] = m_as.bAuto ;
				return true ;

			}
			
			case ddzCanvas.ASS_HAVE_THING: //等待游戏开始
			{				
				return true ;
			}
			//有玩家自己选择退出游戏
			case ddzCanvas.ASS_LEFT_RESULT:
			{				
				return true ;
			}
			
			case ddzCanvas.ASS_MESSAGE :
			{
				return true ;
			}
			case ddzCanvas.ASS_AI_STATION :
			{
				MessageClass.UseAIStation m_uais = new MessageClass.UseAIStation();
				midlet.m_parse.p_UseAIStation(pNetData, m_uais);
				// The seat is checked before it indexes m_iAIStation, so a bad seat fails the
				// message.
				if (m_uais.bDeskStation < 0
						|| m_uais.bDeskStation >= midlet.ddzc.m_iAIStation.length)
					return false;
				midlet.ddzc.m_iAIStation[m_uais.bDeskStation] = (byte) m_uais.bState;										
			
				// When the AI takes over the seat that must act now, the replacement happens at
				// once. Playing is handled in the play state and calling in the back-card state,
				// because otherwise no timer event would reach that seat.
				if(m_uais.bState==1)
				{
					if(ddzCanvas.gameState==ddzCanvas.GS_PLAY_GAME)
					{
						if(m_uais.bDeskStation==midlet.ddzc.m_iNowOutPeople)
						{
							midlet.ddzc.ReplaceOutCard(midlet.ddzc.m_iNowOutPeople);
						}
					}else
					if(ddzCanvas.gameState==ddzCanvas.GS_WAIT_BACK)
					{
						if(m_uais.bDeskStation==midlet.ddzc.m_bCurrentOperationStation)
						{
							midlet.ddzc.ReplaceCallScore(midlet.ddzc.m_bCurrentOperationStation);
						}
					}
				}
				return true ;
			}			
		}	
			
		return false ;		
	}
	
	
	
	////////////////////////////////////////////////////////////////////////////
	// CheckVersion: 版本检查，目前总是通过
	////////////////////////////////////////////////////////////////////////////
	public boolean	CheckVersion(byte iVersion,byte iVersion2)
	{
		return true;
	}
	// 把服务器座位号转换为本地视图位置
	public byte ViewStation(byte _bDeskStation)
	{
		// The own seat is always shown in slot 1. The next server seat in order (own + 1 mod 3)
		// goes to slot 0 and the seat before goes to slot 2. For example, with own seat 1, server
		// seat 2 goes to 0 and seat 0 goes to 2. An own seat or input outside 0 to 2 gives 0.
		byte bViewStation=0;
				 
		switch(midlet.role.bDeskStation)
		{
		case 0:
			if ( _bDeskStation == 0)
				bViewStation = 1;			
			else if ( _bDeskStation == 2)
				bViewStation = 2;			
			else if ( _bDeskStation == 1)
				bViewStation = 0;		
			break;
		case 1:
			if ( _bDeskStation == 0)
				bViewStation = 2;
			else if ( _bDeskStation == 1)
				bViewStation = 1 ;			
			else if ( _bDeskStation == 2)
				bViewStation = 0;	
			break ;
		
		case 2:
			if ( _bDeskStation == 0)
				bViewStation = 0;
			else if ( _bDeskStation == 1)
				bViewStation = 2 ;			
			else if ( _bDeskStation == 2)
				bViewStation = 1;	
			break;
		}
		
		return bViewStation;
	}
	
	//复制 byte[] 中从 beginIndex 开始的 length 个元素
	public final byte[] copyByteArray(byte[] source,int beginIndex, int length){
		// The result always has max(length, 0) slots. Slots with no source byte stay zero, because
		// the loop stops at the end of the source and starts no lower than index 0. For example, a
		// source of 20 bytes read from 17 for 5 gives source[17..19] followed by two zeros.
		byte[] copy = new byte[Math.max(length, 0)] ;
		for(int i = Math.max(beginIndex, 0) ; i < beginIndex + length && i < source.length ; i ++){
			copy[i - beginIndex] = source[i] ;
		}
		return copy ;
	}
}
