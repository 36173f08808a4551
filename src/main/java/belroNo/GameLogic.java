/*
 * Runs the game's screen flow as a byte-valued state machine over one shared GameCanvas, which
 * supplies the interface panel, key state, media players, GameAI and tollGate objects.
 * changeGameState does the setup for the target state, such as choosing the panel, music and frame
 * speed, or loading and saving rank and stage data, and only then records the new state.
 * keyProcess acts on the pressed key code and runProcess acts on the current interface command
 * string; many runProcess branches inject a soft key press so that touch commands and keys share
 * the keyProcess handling. graphicsProcess counts frames and paints state content under the
 * interface panel, and that counter also gates the start of play. loadGuan fills opponent name
 * slots 1 and 2 of the rank data.
 */
package belroNo;

import android.util.Log;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

/**
 * 游戏逻辑
 * */
public class GameLogic implements GameFinal{
	/** 画像帧计数器 */
	private int indexPaintInt;
	/** 等待画像帧计数器 */
	private int indexWaitPaint=0;
	/** 进入退出界面前的游戏状态　*/
	private byte indexState;
	/** 游戏状态 */
	private byte gameState;
	/**游戏windos宽*/
	int WIDTH;
	/**游戏windos高*/
	int HEIGHT;
	/** 画面更换标记 */
	public boolean indexChange;
	/** 游戏画板　*/
	private GameCanvas gameCanvas;
	
	/**
	 * 游戏逻辑
	 * @param gameCanvas 游戏画板
	 * */
	public GameLogic(GameCanvas gameCanvas){
		// The window size is read from the static MIDlet fields once, here, and the int values are
		// kept; later changes to those fields do not reach WIDTH or HEIGHT.
		this.gameCanvas=gameCanvas;
		//游戏windos宽高赋值
		WIDTH=MIDlet.WIDTH;
		HEIGHT=MIDlet.HEIGHT;
	}
	
	/**改变游戏状态*/
	public void changeGameState(byte ToState){
		//等待画像帧清零
		indexWaitPaint=0;
		//状态转换前的特效或数据初始化动作
		switch(ToState){
		// Each case runs while gameState still holds the old state, because the assignment comes
		// after the switch; GAME_ASK_EXIT relies on this to remember where it came from.
		case GAME_START:
			gameCanvas.setGameInterface(GameInterface.UI_GAME_START);//设置显示面板
			break;
		case GAME_MENU:
			// The main track is set and started only when it is not already looping, so coming
			// back to the menu from another menu screen does not restart it.
			if(!gameCanvas.mediaPlayerMain.isLooping()){
				gameCanvas.mediaPlayerMain.setDataSource("music/bj001.ogg");//音乐数据源
				gameCanvas.mediaPlayerMain.loop();//音乐循环播放
			}
			// Menu-type screens use 15 here, and actual play (GAME_SOLNOVIK) uses 6.
			GameCanvas.framePaintInt=15;//游戏速度
			gameCanvas.setGameInterface(GameInterface.UI_MENU_MAIN);//设置显示面板
			break;
		case GAME_LOAD:
			// Images held by gameAI are released whenever the load-or-new screen is entered,
			// including on the way back from a finished round.
			gameCanvas.gameAI.releasedImage();
			gameCanvas.setGameInterface(GameInterface.UI_LOADORNEW_PLAY);//游戏模式选择
			break;
		case GAME_CHANGEPLAYER:
			gameCanvas.setGameInterface(GameInterface.UI_CHANGE_PLAYER);//设置显示面板
			gameCanvas.gameAI.initSolnoVik();//读取默认幺鸡形象
			break;
		case GAME_CHANGEGUAN:
			gameCanvas.gameAI.getRank();//排行榜数据获取
			gameCanvas.tollGate.loadTollGate();//关卡读取
			// Slot 0 holds the player, who starts with 200 points.
			gameCanvas.gameAI.playerScore[0]=GAME_START_SCORE;//创建玩家存档
			// The name comes from strName at the static playerSelection index, which the confirm
			// command in GAME_CHANGEPLAYER sets from the character carousel just before entering
			// this state.
			gameCanvas.gameAI.rankName[0]=gameCanvas.tollGate.strName[GameAI.playerSelection];//玩家存档数据
			break;
		case GAME_SOLNOVIK:
			gameCanvas.mediaPlayerMain.stop();
			GameCanvas.framePaintInt=6;//游戏速度
			gameCanvas.gameAI.initGame();//游戏初始化
			break;
		case GAME_BALANCE:
			GameCanvas.framePaintInt=15;//游戏速度
			// rankTollGateNumber 0 to 5 are the six qualifying rounds set by GAME_XUANBASAI_NUM1
			// to NUM6; 6 is the final, set for GAME_ZONGJUESAI and GAME_ZONGJUESAI_NUM1.
			if(gameCanvas.gameAI.rankTollGateNumber<6){//是否全通关
				gameCanvas.setGameInterface(GameInterface.UI_NEWDARE);//设置显示面板
				gameCanvas.gameAI.clearRemainderSaveRank();//删除多余的排行榜记录
			}else{
				gameCanvas.setGameInterface(GameInterface.UI_GAMEOVER);//设置显示面板
				gameCanvas.gameAI.clearSave();//初始化排行榜记录
				gameCanvas.tollGate.clearTollGateRms();//堂主
			}
			break;
		case GAME_XUANBASAI:
			// Two opponents are chosen before saving, so the saved rank already holds all three
			// names.
			loadGuan((byte)0);
			gameCanvas.gameAI.saveRank();//保存排行榜记录
			break; 
		case GAME_ZONGJUESAI:
			gameCanvas.gameAI.getRank();//排行榜数据获取
			loadGuan((byte)0);
			// Entering the final resets the round to 6 and all three rank and player scores to 100
			// each before saving.
			gameCanvas.gameAI.rankTollGateNumber=6;
			gameCanvas.gameAI.rankScore[0]=100;
			gameCanvas.gameAI.rankScore[1]=100;
			gameCanvas.gameAI.rankScore[2]=100;
			gameCanvas.gameAI.playerScore[0]=100;
			gameCanvas.gameAI.playerScore[1]=100;
			gameCanvas.gameAI.playerScore[2]=100;
			gameCanvas.gameAI.saveRank();//保存排行榜记录
			break;
		case GAME_XUANBASAI_NUM1:
			// NUM1 to NUM6 map to round indices 0 to 5 and all show the same panel; only the
			// stored round number differs.
			gameCanvas.gameAI.rankTollGateNumber=0;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;
		case GAME_XUANBASAI_NUM2:
			gameCanvas.gameAI.rankTollGateNumber=1;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;
		case GAME_XUANBASAI_NUM3:
			gameCanvas.gameAI.rankTollGateNumber=2;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;
		case GAME_XUANBASAI_NUM4:
			gameCanvas.gameAI.rankTollGateNumber=3;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;
		case GAME_XUANBASAI_NUM5:	
			gameCanvas.gameAI.rankTollGateNumber=4;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;	
		case GAME_XUANBASAI_NUM6:	
			gameCanvas.gameAI.rankTollGateNumber=5;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;	
		case GAME_IMGAE_PLAYER:
			// Resetting the frame counter makes runProcess wait for play: graphicsProcess
			// increments it before any check, so after two paints it is 2, which passes the
			// greater-than-1 test.
			indexPaintInt=0;
			// Maps each rank name to its index in strName; because of the else-if chain an index
			// that matches slot 0 is not tested against slots 1 and 2, and a name with no match
			// leaves its player field unchanged.
			for(int i=0;i<gameCanvas.tollGate.strName.length;i++){
				if(gameCanvas.gameAI.rankName[0].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player1=i;
				}else if(gameCanvas.gameAI.rankName[1].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player2=i;
				}else if(gameCanvas.gameAI.rankName[2].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player3=i;				
				}
			}
			break;
		case GAME_ASK_NEW:
			gameCanvas.setGameInterface(GameInterface.UI_ASK_NEW);//设置显示面板
			break;
		case GAME_WIN:
			GameCanvas.framePaintInt=15;//游戏速度
			// Values 0 to 6 choose the win panel for that round; any other value, such as -1,
			// leaves the current panel in place.
			switch(gameCanvas.tollGate.getRankGuanActivate()){//跳转到相应的接关
			case 0:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM1);//设置显示面板
				break;
			case 1:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM2);//设置显示面板
				break;
			case 2:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM3);//设置显示面板
				break;
			case 3:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM4);//设置显示面板
				break;
			case 4:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM5);//设置显示面板
				break;
			case 5:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_NUM6);//设置显示面板
				break;
			case 6:
				gameCanvas.setGameInterface(GameInterface.UI_WIN_ZONGJUESAI);//设置显示面板
				break;
			}
			break;	
		case GAME_ASK_EXIT:
			// The previous state is saved so the return-to-game command can restore it, and the
			// two labels are read before and written back after the panel change so the exit
			// dialog keeps the label objects of the screen beneath it.
			indexState=gameState;//保存当前状态
			MyLabel tempLabel=gameCanvas.getMyLabel();
			MyLabel tempIndexLabel=gameCanvas.getIndexMyLabel();
			gameCanvas.setGameInterface(GameInterface.UI_ASK_EXIT);//设置显示面板
			gameCanvas.setMyLabel(tempLabel);
			gameCanvas.setIndexMyLabel(tempIndexLabel);
			break;
		case GAME_ZONGJUESAI_NUM1:
			gameCanvas.gameAI.rankTollGateNumber=6;
			gameCanvas.setGameInterface(GameInterface.UI_XUNBASAI);//设置显示面板
			break;
		case GAME_PASS_TOLLGATE_NOTE:
			gameCanvas.setGameInterface(GameInterface.UI_PASS_TOLLGATE_NOTE);//设置显示面板
			break;
		case GAME_HANDLE_EXPLAIN:
			gameCanvas.setGameInterface(GameInterface.UI_HANDLE_EXPLAIN);//设置显示面板
			break;
		case GAME_RULE_EXPLAIN:
			gameCanvas.setGameInterface(GameInterface.UI_RULE_EXPLAIN);//设置显示面板
			break;
		case GAME_LOAD_TRUE:
			// Rank and stage data are loaded first so that the name lookup below compares against
			// the saved names, not the ones left in memory.
			gameCanvas.gameAI.getRank();//排行榜数据获取
			gameCanvas.tollGate.loadTollGate();//关卡读取
			for(int i=0;i<gameCanvas.tollGate.strName.length;i++){
				if(gameCanvas.gameAI.rankName[0].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player1=i;
				}else if(gameCanvas.gameAI.rankName[1].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player2=i;
				}else if(gameCanvas.gameAI.rankName[2].equals(gameCanvas.tollGate.strName[i])){
					gameCanvas.gameAI.player3=i;				
				}
			}
			break;
		case GAME_WIN_ZONGJUESAI:
			int indexAllGate=gameCanvas.gameAI.rankAllTimes;
			GameCanvas.framePaintInt=15;//游戏速度
			// The rankAllTimes value is passed as a decimal string together with the player's name
			// from slot 0 and the stage data string.
			gameCanvas.tollGate.noteRun(gameCanvas.gameAI.rankName[0], indexAllGate+"",gameCanvas.tollGate.toStringData());
			gameCanvas.setGameInterface(GameInterface.UI_WIN_ZONGJUESAI);//设置显示面板
			break;
		}
		// Set last so every setup step above sees the previous state.
		gameState=ToState;//设置游戏状态
	}
	
	/**按键处理*/
	public void keyProcess(){
		//获取键盘值
		int keyCode=gameCanvas.gameKey.getKeyPressed();
		// When the canvas reports its button as active, the panel gets the key first; the same key
		// code then still goes through the state switch below.
		if(gameCanvas.isMuButtonActivate()){
			gameCanvas.interfaceKeyProcess(keyCode);
		}
		switch(gameState){
		case GAME_MENU:
			if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_ASK_EXIT);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_NOWAPSTART:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_CHANGEPLAYER);
			}
			break;
		case GAME_LOAD:
			if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_CHANGEPLAYER:
			if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_CHANGEGUAN:
			// This state moves on at the first keyProcess call whatever the key; a 1 in
			// rankGuan[5] means the sixth stage is passed, so the final follows instead of a
			// qualifying round.
			if(gameCanvas.tollGate.rankGuan[5]==1){
				changeGameState(GAME_ZONGJUESAI);
			}else{
				changeGameState(GAME_XUANBASAI);
			}
			break;
		case GAME_SOLNOVIK:
			// During play every key is handed to gameAI unchanged.
			gameCanvas.gameAI.keyProcess(keyCode);
			break;
		case GAME_BALANCE:
			if(keyCode==GameKey.KEYSOFTLEFT){
				// Below 6 another qualifying round follows, reloading rank data first; after the
				// final the player goes back to the load screen.
				if(gameCanvas.gameAI.rankTollGateNumber<6){//通关
					gameCanvas.gameAI.getRank();//排行榜数据获取
					changeGameState(GAME_XUANBASAI); 	
				}else{
					changeGameState(GAME_LOAD);
				}
			}
			break;
		case GAME_XUANBASAI: 
			// indexGuan ends as one past the highest index holding 1, or 0 if none does; for
			// example rankGuan {1,1,0,0,0,0} gives 2, which selects GAME_XUANBASAI_NUM3.
			int indexGuan=0;
			//找到最后一个已通过的关卡
			for(int i=0;i<gameCanvas.tollGate.rankGuan.length;i++){
				if(gameCanvas.tollGate.rankGuan[i]==1)
						indexGuan=i+1;
			}
			// Values 0 to 5 open the matching qualifying round and 6 goes to the final; any other
			// value leaves the state unchanged.
			switch(indexGuan){
			case 0:changeGameState(GAME_XUANBASAI_NUM1);break;
			case 1:changeGameState(GAME_XUANBASAI_NUM2);break;
			case 2:changeGameState(GAME_XUANBASAI_NUM3);break;
			case 3:changeGameState(GAME_XUANBASAI_NUM4);break;
			case 4:changeGameState(GAME_XUANBASAI_NUM5);break;
			case 5:changeGameState(GAME_XUANBASAI_NUM6);break;
			case 6:changeGameState(GAME_ZONGJUESAI);break;
			}
			break;
		case GAME_XUANBASAI_NUM1:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_XUANBASAI_NUM2:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_XUANBASAI_NUM3:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_XUANBASAI_NUM4:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_XUANBASAI_NUM5:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_XUANBASAI_NUM6:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_ASK_NEW:
			if(keyCode==GameKey.KEYSOFTLEFT){
				// Both the stage record and the rank save are cleared before the player picks a
				// character, so the new game starts from empty data.
				gameCanvas.tollGate.clearTollGateRms();//堂主
				gameCanvas.gameAI.clearSave();
				changeGameState(GAME_CHANGEPLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_WIN:
			if(keyCode==GameKey.KEYSOFTLEFT){
				// Both choices trim the extra rank records first; leaving also releases gameAI
				// images.
				gameCanvas.gameAI.clearRemainderSaveRank();
				changeGameState(GAME_XUANBASAI);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				gameCanvas.gameAI.clearRemainderSaveRank();
				gameCanvas.gameAI.releasedImage();
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_ASK_EXIT:
			if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_ZONGJUESAI_NUM1:
			if(keyCode==GameKey.KEYSOFTLEFT){
				changeGameState(GAME_IMGAE_PLAYER);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_LOAD);
			}
			break;
		case GAME_PASS_TOLLGATE_NOTE:
			if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_HANDLE_EXPLAIN:
			if(keyCode==GameKey.RIGHT){
				// Pages wrap: with a maximum page of 3, RIGHT on page 3 gives 0 and LEFT on page 0
				// gives 3.
				int index = gameCanvas.getGPSPage()>=gameCanvas.getGPSMaxPage()?0:gameCanvas.getGPSPage()+1;
				gameCanvas.setGPSPage(index);
			}else if(keyCode==GameKey.LEFT){
				int index = gameCanvas.getGPSPage()<=0?gameCanvas.getGPSMaxPage():gameCanvas.getGPSPage()-1;
				gameCanvas.setGPSPage(index);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_RULE_EXPLAIN:
			if(keyCode==GameKey.RIGHT){
				int index = gameCanvas.getGPSPage()>=gameCanvas.getGPSMaxPage()?0:gameCanvas.getGPSPage()+1;
				gameCanvas.setGPSPage(index);
			}else if(keyCode==GameKey.LEFT){
				int index = gameCanvas.getGPSPage()<=0?gameCanvas.getGPSMaxPage():gameCanvas.getGPSPage()-1;
				gameCanvas.setGPSPage(index);
			}else if(keyCode==GameKey.KEYSOFTRIGHT){
				changeGameState(GAME_MENU);
			}
			break;
		case GAME_WIN_ZONGJUESAI:
			if(keyCode==GameKey.KEYSOFTLEFT){
				gameCanvas.gameAI.clearSave();
				gameCanvas.tollGate.clearTollGateRms();//堂主
				gameCanvas.gameAI.releasedImage();
				changeGameState(GAME_PASS_TOLLGATE_NOTE);
			}
			break;
		}
	}
	
	/**数值过程处理程序*/
	public void runProcess(){
		//按钮指令的音效
		if(gameCanvas.gameInterface.gameUI.myButton!=null&&gameCanvas.gameInterface.gameUI.myButton.getIsUseOrder()){
			Log.v("!!!button", "!!!button");
			// The short player is stopped before a new source is set, so a new click sound
			// replaces one still playing; one command plays one clip, a second plays another, four
			// commands share a third, and every other command plays the fourth.
			gameCanvas.mediaPlayerShort.stop();
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){
				Log.v("!!!button", "!!!button  quedinganniu001.ogg");
				gameCanvas.mediaPlayerShort.setDataSource("music/quedinganniu001.ogg");
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u63d0\u793a")){
				Log.v("!!!button", "!!!button  tishi001.ogg");
				gameCanvas.mediaPlayerShort.setDataSource("music/tishi001.ogg");
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")||
					gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u6e38\u620f\u72b6\u6001\u9000\u51fa")||
					gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de\u6e38\u620f")||
					gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53d6\u6d88")){
				Log.v("!!!button", "!!!button  tuichuanniu001.ogg");
				gameCanvas.mediaPlayerShort.setDataSource("music/tuichuanniu001.ogg");
			}else{
				Log.v("!!!button", "!!!button  xuanze001.ogg");
				gameCanvas.mediaPlayerShort.setDataSource("music/xuanze001.ogg");
			}
			gameCanvas.mediaPlayerShort.play();
		}
		// The sound toggle is checked in every state before the state switch, and the command is
		// cleared here, so it toggles once.
		if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u58f0\u97f3")){
			gameCanvas.changeVoice();
			gameCanvas.clearInterfaceOrder();
		}
		switch(gameState){
		// The start screen lasts one run pass; graphicsProcess fills it with a solid color
		// meanwhile.
		case GAME_START:
			changeGameState(GAME_MENU);
			break;
		case GAME_MENU:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u5355\u673a\u6e38\u620f")){
				gameCanvas.gameAI.getRank();//排行榜数据获取
				gameCanvas.tollGate.loadTollGate();//关卡读取
				// No total rounds and no active stage (-1) count as no save, which goes straight
				// to character choice; otherwise the load-or-new screen is shown.
				if(gameCanvas.gameAI.rankAllTimes==0&&gameCanvas.tollGate.getRankGuanActivate()==-1){//未保存
					changeGameState(GAME_CHANGEPLAYER);
				}else{
					changeGameState(GAME_LOAD);
				}
				// The command is cleared after the state change so the new state does not act on
				// it in the next pass.
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8054\u7f51\u6e38\u620f")){
				gameCanvas.clearInterfaceOrder();
				// The command is cleared before switching canvases, so it is not pending if this
				// canvas runs again.
				gameCanvas.changeCanvas();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u901a\u5173\u8bb0\u5f55")){
				changeGameState(GAME_PASS_TOLLGATE_NOTE);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u5173\u4e8e\u6e38\u620f")){
				changeGameState(GAME_HANDLE_EXPLAIN);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u6e38\u620f\u4ecb\u7ecd")){
				changeGameState(GAME_RULE_EXPLAIN);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u9000\u51fa\u6e38\u620f")){
				changeGameState(GAME_ASK_EXIT);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_LOAD:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u91cd\u65b0\u5f00\u59cb")){
				gameCanvas.gameAI.getRank();//排行榜数据获取
				gameCanvas.tollGate.loadTollGate();//关卡读取
				// With no save there is nothing to overwrite, so the new-game confirmation is
				// skipped.
				if(gameCanvas.gameAI.rankAllTimes==0&&gameCanvas.tollGate.getRankGuanActivate()==-1){//未保存
					changeGameState(GAME_CHANGEPLAYER);
				}else{
					changeGameState(GAME_ASK_NEW);
				}
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u7ee7\u7eed\u6e38\u620f")){
				gameCanvas.gameAI.getRank();//排行榜数据获取
				gameCanvas.tollGate.loadTollGate();//关卡读取
				if(gameCanvas.gameAI.rankAllTimes==0&&gameCanvas.tollGate.getRankGuanActivate()==-1){//未保存
					changeGameState(GAME_CHANGEPLAYER);
				}else{
					// The saved character image is loaded before GAME_LOAD_TRUE resolves names and
					// picks the round.
					gameCanvas.gameAI.loadSolnoVik();//读取默认幺鸡形象
					changeGameState(GAME_LOAD_TRUE);
				}
				gameCanvas.clearInterfaceOrder();

			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){
				changeGameState(GAME_MENU);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_CHANGEPLAYER:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				// The carousel index 1 value of entry 0 becomes the chosen character and is read
				// by GAME_CHANGEGUAN setup as the strName index for slot 0.
				GameAI.playerSelection=gameCanvas.getToCartoon(0, 1);
				changeGameState(GAME_CHANGEGUAN);
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u5de6\u79fb\u52a8")){
				// Left and right move the carousel by one from its current value; the command is
				// cleared so each press moves one step.
				gameCanvas.setToCartoon(0, gameCanvas.getToCartoon(0, 1)-1, 1);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53f3\u79fb\u52a8")){
				gameCanvas.setToCartoon(0, gameCanvas.getToCartoon(0, 1)+1, 1);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){
				changeGameState(GAME_LOAD);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_SOLNOVIK:
			gameCanvas.gameAI.runProcess();
			break;
		case GAME_BALANCE:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				// Confirm is turned into a soft-left key press so the GAME_BALANCE branch of
				// keyProcess decides between the next round and the load screen.
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53d6\u6d88")){
				changeGameState(GAME_LOAD);
				gameCanvas.clearInterfaceOrder();
			}	
			break;
		case GAME_ZONGJUESAI:
			// Passes through to GAME_ZONGJUESAI_NUM1 on the next run pass, after the score reset
			// has been done in setup.
			changeGameState(GAME_ZONGJUESAI_NUM1);
			break;
		case GAME_XUANBASAI_NUM1:
		case GAME_XUANBASAI_NUM2:
		case GAME_XUANBASAI_NUM3:
		case GAME_XUANBASAI_NUM4:
		case GAME_XUANBASAI_NUM5:	
		case GAME_XUANBASAI_NUM6:
		case GAME_ZONGJUESAI_NUM1:
			// Confirm and back become soft-left and soft-right presses, which keyProcess turns
			// into starting the match or returning to the load screen.
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_IMGAE_PLAYER:
			// Waits for two painted frames after the counter reset before play starts.
			if(indexPaintInt>1){
				changeGameState(GAME_SOLNOVIK);
			}
			break;
		case GAME_ASK_NEW:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				gameCanvas.tollGate.clearTollGateRms();//堂主
				gameCanvas.gameAI.clearSave();
				changeGameState(GAME_CHANGEPLAYER);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53d6\u6d88")){
				changeGameState(GAME_LOAD);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_WIN:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53d6\u6d88")){
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_ASK_EXIT:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u9000\u51fa\u6e38\u620f")){	
				// The clear below runs for every command seen in this state, including ones that
				// match neither branch.
				gameCanvas.gameExit();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de\u6e38\u620f")){
				// Restores the state saved on entry to the dialog, which runs that state's setup
				// again.
				changeGameState(indexState);
			}
			gameCanvas.clearInterfaceOrder();
			break;
		case GAME_PASS_TOLLGATE_NOTE:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){	
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTRIGHT);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		case GAME_HANDLE_EXPLAIN:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u5de6\u79fb\u52a8")){	
				gameCanvas.gameKey.keyPressed(GameKey.LEFT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53f3\u79fb\u52a8")){
				gameCanvas.gameKey.keyPressed(GameKey.RIGHT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){
				changeGameState(GAME_MENU);
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8bbf\u95ee\u7f51\u5740")){
				gameCanvas.clearInterfaceOrder();
				gameCanvas.jumpToWap("http://www.game-studio.example/");
			}
			break;
		case GAME_RULE_EXPLAIN:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u5de6\u79fb\u52a8")){	
				gameCanvas.gameKey.keyPressed(GameKey.LEFT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u53f3\u79fb\u52a8")){
				gameCanvas.gameKey.keyPressed(GameKey.RIGHT);
				gameCanvas.clearInterfaceOrder();
			}else if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u8fd4\u56de")){
				changeGameState(GAME_MENU);
			}
			// Labels 1 and 3 show 1-based page numbers: page 0 of maximum page 4 shows 1 and 5.
			gameCanvas.setInterfaceLabelContent(1, (gameCanvas.getGPSPage()+1)+"");
			gameCanvas.setInterfaceLabelContent(3, (gameCanvas.getGPSMaxPage()+1)+"");
			break;
		case GAME_LOAD_TRUE: 
			// Zero total rounds means no opponents were picked yet, so two are chosen now.
			if(gameCanvas.gameAI.rankAllTimes==0){//重读取
				loadGuan((byte)0);
			}
			int indexGuan=0;
			//找到最后一个已通过的关卡
			for(int i=0;i<gameCanvas.tollGate.rankGuan.length;i++){
				if(gameCanvas.tollGate.rankGuan[i]==1)
						indexGuan=i+1;
			}
			switch(indexGuan){
			case 0:changeGameState(GAME_XUANBASAI_NUM1);break;
			case 1:changeGameState(GAME_XUANBASAI_NUM2);break;
			case 2:changeGameState(GAME_XUANBASAI_NUM3);break;
			case 3:changeGameState(GAME_XUANBASAI_NUM4);break;
			case 4:changeGameState(GAME_XUANBASAI_NUM5);break;
			case 5:changeGameState(GAME_XUANBASAI_NUM6);break;
			// Unlike GAME_XUANBASAI in keyProcess, a passed sixth stage goes straight to
			// GAME_ZONGJUESAI_NUM1 here, without the GAME_ZONGJUESAI score reset.
			case 6:changeGameState(GAME_ZONGJUESAI_NUM1);break;
			}
			break;
		case GAME_WIN_ZONGJUESAI:
			if(gameCanvas.getInterfaceOrder().equals("\u547d\u4ee4_\u786e\u5b9a")){	
				// Confirm becomes a soft-left press, which keyProcess turns into clearing the
				// saves and showing the stage record.
				gameCanvas.gameKey.keyPressed(GameKey.KEYSOFTLEFT);
				gameCanvas.clearInterfaceOrder();
			}
			break;
		}
	}
	
	/**画图过程处理程序*/
	public void graphicsProcess(Graphics g){
		// The counter is incremented before painting and wraps from 1000 back to 0.
		indexPaintInt++;
		if(indexPaintInt>=1000)indexPaintInt=0;
		switch(gameState){
		case GAME_START:
			g.setColor(0x3F6485);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			break;
		case GAME_SOLNOVIK:
			gameCanvas.gameAI.paintProcess(g);
			break;
		}
		// The interface panel is painted after the state content, so it draws over it.
		gameCanvas.paintGameInerface(g);//游戏界面画面动作
	}
	
	/**清屏*/
	public void clearScreen(Graphics g){
		// Fills the whole captured window with black.
		g.setColor(0x000000);
		g.fillRect(0,0,WIDTH,HEIGHT);
	}
	
	/**载入对战的玩家*/
	public void loadGuan(byte guan){
		int indexAi=0;//添加玩家时的指数值
		int indexAiFailureNumber=0;//添加玩家失败次数
		switch(guan){
		case 0:
			//（自动添加两个排名）
			Random random=new Random();
			// nextInt() % (length - 2) lies between -(length - 3) and length - 3, and the sign is
			// dropped next; for 10 names the start index falls in 0 to 7.
			indexAi=random.nextInt()%(gameCanvas.tollGate.strName.length-2);
			if(indexAi<0){
				indexAi=-indexAi;
			}
			while(true){
				indexAiFailureNumber++;
				//判断玩家是否已存在
				if(indexAi!=gameCanvas.gameAI.player1
						&&gameCanvas.tollGate.rankTaotai[indexAi]!=1){//是否淘汰
					break;
				}
				//是否超过临界值
				if(indexAi==gameCanvas.tollGate.strName.length-3){
					indexAi=0;
				}else{
					indexAi++;
				}
				//超过最大的预计值，将返回添加失败
				if(indexAiFailureNumber>20){//大于最大预计值
					break;//返回添加失败
				}
			}
			// The try count is reset so the second opponent gets its own 21 tries.
			indexAiFailureNumber=0;
			gameCanvas.gameAI.rankName[1]=gameCanvas.tollGate.strName[indexAi];
			Random random1=new Random();
			int indexAi1=random1.nextInt()%(gameCanvas.tollGate.strName.length-2);
			if(indexAi1<0){
				indexAi1=-indexAi1;
			}
			while(true){
				indexAiFailureNumber++;
				//判断玩家是否已存在
				if(indexAi1!=gameCanvas.gameAI.player1
						&&gameCanvas.tollGate.rankTaotai[indexAi1]!=1
						&&indexAi1!=indexAi){//是否淘汰
					break;
				}
				//是否超过临界值
				if(indexAi1==gameCanvas.tollGate.strName.length-3){
					indexAi1=0;
				}else{
					indexAi1++;
				}
				//超过最大的预计值，将返回添加失败
				if(indexAiFailureNumber>20){//大于最大预计值
					break;//返回添加失败
				}
			}
			gameCanvas.gameAI.rankName[2]=gameCanvas.tollGate.strName[indexAi1];
			break;
		case 1:
			//（自动添加两个排名）
			Random random2=new Random();
			// In this case both opponents come from strName entries 5 and 6; the remainder is -1,
			// 0 or 1 and its sign is dropped.
			indexAi=random2.nextInt()%2;
			if(indexAi<0){
				indexAi=-indexAi;
			}
			gameCanvas.gameAI.rankName[1]=gameCanvas.tollGate.strName[indexAi+5];
			Random random4=new Random();
			int indexAi2=random4.nextInt()%2;
			if(indexAi2<0){
				indexAi2=-indexAi2;
			}
			// Equal picks are split so the two differ: if both are 1, the second becomes 0, giving
			// entries 6 and 5.
			if(indexAi2==indexAi){//两个同为一个角色时换值
				if(indexAi<1){
					indexAi2++;
				}else{
					indexAi2--;
				}
			}
			gameCanvas.gameAI.rankName[2]=gameCanvas.tollGate.strName[indexAi2+5];
			break;
		}
	}
}
