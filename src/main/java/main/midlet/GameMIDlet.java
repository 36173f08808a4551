/*
 * Activity that shows the offline GameCanvas at start and switches to an online card-room mode on
 * demand. creatGCanvas builds the lobby and table objects, each given this activity, then runs the
 * GCanvas lobby on its own thread. startDdzCanvas later hands the screen and the running flag to
 * the ddzCanvas table, and startGMIDlet starts run(), which reads packets and dispatches them by
 * the main and assistant IDs in the shared head to DataParse or ClientGameDlg. Both calls need
 * creatGCanvas first, since run() and the table use the objects it builds. destroy() stops every
 * loop, nulls the online objects and returns to the offline menu.
 */
package main.midlet;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;

import solnovik.ClientGameDlg;
import solnovik.MessageBale;
import solnovik.MessageClass;
import solnovik.MessageParse;
import solnovik.ddzCanvas;
import solnovik.draw;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletHandler;

import belroNo.GameCanvas;
import belroNo.GameFinal;

import mainroom.Connection;
import mainroom.DataBale;
import mainroom.DataClass;
import mainroom.DataParse;
import mainroom.GCanvas;
import mainroom.GDraw;
import mainroom.GScreen;
import mainroom.GameInterface;
import mainroom.Img;
import mainroom.RolesManager;
import mainroom.Rms;
import mainroom.UserInfoStruct;

public class GameMIDlet 
extends MIDlet 
implements Runnable {
	public Display display;
	
	public Connection con;
	public DataParse parse;
	public DataBale bale;
	public GScreen gs;
	public GDraw gdraw;
	public DataClass.NetMessageHead head;
	
	public GameInterface gameInterface;
	public UserInfoStruct role;
	public RolesManager roleM;
	
	/**
	 * Loop condition for run(); endOnline clears it together with the two canvases' flags.
	 */
	public boolean isRunning = false;
	/**
	 * True from creatGCanvas until destroy; it blocks a second online start and tells onDestroy to
	 * take the online teardown path.
	 */
	boolean isStart = false;
	
	public boolean conLock = true;
	/**
	 * Set by the logon assistant-3 packet in run() and cleared by destroy, so a new session starts
	 * without it.
	 */
	public boolean roleLock = false;
	public boolean isLoginSuccess = false;

	public GCanvas gc;
	public ClientGameDlg cgd;
	
	public MessageBale 							m_bale;
	public MessageParse 						m_parse;
	public MessageClass.CallScoreStruct 		m_css;
	public MessageClass.CallScoreStruct_result 	m_css_r;
	public MessageClass.GameEndStruct 			m_ges;
	
	public ddzCanvas ddzc;
	
	/**
	 * Assistant IDs only have meaning under their main ID, so values repeat: ASS_GR_LOGON_SUCCESS
	 * and ASS_GM_GAME_STATION are both 2.
	 */
	public static final int ASS_GR_LOGON_SUCCESS = 2; //登陆成功

	public static final int ASS_GR_ONLINE_USER = 1; 		//在线用户
	public static final int ASS_GR_USER_AGREE = 3; 		//用户同意
	
	public static final int ASS_GM_GAME_STATION = 2; //获取游戏状态
	
	public static final int MDM_GM_MESSAGE		= 151;
	public static final int MDM_GM_GAME_NOTIFY 	= 180;

	public int exitDeskNO;
	
    public static final byte ASS_GP_LOGON_SUCCESS   =5;       //登录成功

	public static final int MDM_GR_LOGON = 100;
	
    public static final byte ASS_GR_SEND_FINISH= 4;	   //自己信息结束

    public static final byte ASS_GP_LIST_ROOM	=3;	    //获取房间数据包
	
	/**
	 * Logon error codes, turned into text by getErrowInfo.
	 */
	public static final int ERR_GR_LOGON_SUCCESS = 1;	//登录成功
	public static final int ERR_GR_USER_NO_FIND = 2;	// 没有找到用户
	public static final int ERR_GR_USER_PASS_ERROR = 3;	// 用户密码错误
	public static final int ERR_GR_USER_VALIDATA = 4;	// 用户帐号禁用
	public static final int ERR_GR_USER_IP_LIMITED = 5;	// 登录IP 禁止

	public static final int ERR_GR_IP_NO_ORDER = 6;		// 不是指定地址
	public static final int ERR_GR_ONLY_MEMBER = 7;		// 会员游戏房间
	public static final int ERR_GR_IN_OTHER_ROOM = 8;	// 已经在其他房间了
	public static final int ERR_GR_ACCOUNTS_IN_USE = 9;	// 帐号正在使用
	public static final int ERR_GR_PEOPLE_FULL = 10;		// 人数已经满
	public static final int ERR_GR_LIST_PART = 11;		// 部分用户列表
	public static final int ERR_GR_LIST_FINISH = 12;		// 全部用户列表
	public static final int ERR_GR_STOP_LOGON = 13;		//暂停登陆服务
	public static final int ERR_GR_ERROR_UNKNOW = 0;
	
	public static final int ERR_GR_MATCH_LOGON  = 160;     //  游戏房间
	public static final int ERR_GR_TIME_OVER    = 161;     //  时间到期

	public static final byte ASS_GR_USER_COME = 5;					//用户入坐

	public static final byte ASS_GR_DESK_STATION = 3;									//桌子信息
	public static final byte ASS_GR_USER_LEFT = 6;									//坐桌用户离开

	public static final int MDM_GR_ROOM = 103;									//房间
	public static final int MDM_GR_USER_ACTION = 102;									//玩家动作
	
	public static final int MDM_GR_USER_LIST = 101;									//用户列表
	
	public static final int MDM_GM_GAME_FRAME = 150;
	
	/**
	 * -1 stands for no error code; destroy sets it back to -1.
	 */
	public int ERR_ID = -1;
	
	public int primalVolume;
	public AudioManager audioManager;

	
    /**
     * The inherited handler is created before the canvas, and the offline GameCanvas is shown
     * first; online objects do not exist until creatGCanvas.
     */
    public void onCreate(Bundle savedInstanceState) {     
        super.onCreate(savedInstanceState);
        myMIDletHandler = new MIDletHandler();

        this.gameCanvas = new GameCanvas(this);   
        

        setCurrent(gameCanvas);
    }
    public void midletExit(){
		destroyApp(true);
		return ;
	}
    /**
     * The flag is ignored; onDestroy is called directly and then notifyDestroyed.
     */
    protected void destroyApp(boolean flag) {
    	onDestroy();
    	notifyDestroyed();
	}
    /**
     * This restores the ring volume from primalVolume, so audioManager and primalVolume must be
     * set before shutdown. The main player is released, and stopping the short player releases it.
     * While online, gameCanvas is null (creatGCanvas dropped it): the lobby's and the table's loops
     * and the connection end instead, as destroy() ends them.
     */
    protected void onDestroy() {

        if (gameCanvas != null) {
            gameCanvas.mediaPlayerMain .release();
            gameCanvas.mediaPlayerShort.stop();
        } else if (isStart) {
            endOnline();
        }

          
        audioManager.setStreamVolume(AudioManager.STREAM_RING, primalVolume, AudioManager.FLAG_PLAY_SOUND);	
        super.onDestroy();

    }
    /**
     * The offline canvas; it is null while online, and onDestroy uses that to pick the teardown
     * path.
     */
    public GameCanvas gameCanvas;
    
	/**
	 * Hands the URL to any app that handles ACTION_VIEW for it.
	 */
	public void jumpToWap(String url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void creatGCanvas() {
		if (!isStart) {
			isStart = true;
			// Dropping the offline canvas makes onDestroy use endOnline instead of releasing its
			// players.
			gameCanvas = null;
			startGCanvas();

		}
	}
	
	/**
	 * Every online object is built before the lobby thread starts, so nothing it runs finds them
	 * null; the table canvas is built but left with isRunning false until startDdzCanvas.
	 */
	public void startGCanvas() {
		isRunning = true;
		isLoginSuccess=false;
		gameInterface = new GameInterface();
        role=new UserInfoStruct();
        roleM=new RolesManager(this);
        con=new Connection(this);
        gs=new GScreen(this);
        gc=new GCanvas(this);
        gdraw = new GDraw(this);
        bale=new DataBale(this);
        parse=new DataParse(this);
        head=new DataClass.NetMessageHead();
        this.ddzc = new ddzCanvas(this);
        this.draw = new solnovik.draw(this);
        cgd = new ClientGameDlg(this);
        m_bale = new MessageBale(this);
        m_parse = new MessageParse(this);
        m_css = new MessageClass.CallScoreStruct();
        m_css_r = new MessageClass.CallScoreStruct_result();
        m_ges = new MessageClass.GameEndStruct();

        gc.isRunning=true;
        ddzc.isRunning=false;
        // gc.isRunning was just set to true, so this branch always runs.
        if(gc.isRunning){
			Thread t=new Thread(gc);
			// The lobby becomes the current screen before its thread starts.
			setCurrent(gc);
			t.start();			
		}
        
	}
	/**
	 * Only one of gc and ddzc keeps isRunning true after this call.
	 */
	public void startDdzCanvas(){
		this.ddzc.isRunning = true;
		this.gc.isRunning =false;
		if (this.ddzc.isRunning) {
			// Language images are loaded before the table thread starts.
			Img.loadLang();
			Thread t=new Thread(this.ddzc);
			this.setCurrent(this.ddzc);
			t.start();
		}
	}
	
	/**
	 * Runs run() on a new thread, which ends once isRunning or con.isNet turns false.
	 */
	public void startGMIDlet(){
		// Needs creatGCanvas first, because run() reads con, head, parse, cgd and roleM from it.
		isRunning=true;
		if(isRunning){
			Thread t=new Thread(this);
			t.start();			
		}
	}

	/**
	 * Ends the lobby's, the table's and run()'s loops, and the connection.
	 */
	private void endOnline() {
		isRunning=false;
		gc.isRunning=false;
		ddzc.isRunning=false;
		// destroy calls this while isStart is still true, and onDestroy only when it is true, so
		// the connection is cleared on both paths.
		if(isStart)
			con.clearNet();
	}

	/**
	 * The flags are cleared before the fields are nulled, so the run() loop sees isRunning false.
	 * It runs on a canvas thread, so the canvases are not painted meanwhile.
	 */
	public synchronized void destroy() {
		// Cached images for both the table and the lobby are released first.
		Img.clearDdzGame();
		Img.clearMainRoom();
		endOnline();
		gameInterface=null;
		isStart=false;
		isLoginSuccess=false;
		// A later online session must not see this one's login result or table state.
		roleLock=false;
		ERR_ID=-1;
		// The next table session starts from the waiting-for-game state.
		ddzCanvas.gameState=ddzCanvas.GS_WAIT_SETGAME;
    	
		display = null;
    	role=null;
    	roleM=null;
    	con=null;
    	gs=null;
    	gdraw=null;
    	bale=null;
    	parse=null;
    	head=null;
    	draw = null;
    	cgd = null;
    	m_bale = null;
    	m_parse = null;
    	m_css = null;
    	m_css_r = null;
    	m_ges = null;
    	gc=null;
    	ddzc = null;
    	conLock=true;
    	// A fresh offline canvas makes onDestroy use the offline branch again, and the menu state
    	// is set after it is shown.
    	gameCanvas = new GameCanvas(this);
        setCurrent(gameCanvas);
        gameCanvas.gameLogic.changeGameState(GameFinal.GAME_MENU); 
	}
	
	public void run()
	{
		// The server comes from the game.server system property, with a built-in default when
		// unset.
		String url = System.getProperty("game.server", "192.168.0.27");
		con.initNet(url);
		
		// Ends as soon as either the run flag or the connection's isNet flag turns false.
		while(isRunning && con.isNet)
		{
			try{
				// Each pass blocks on the next payload, then dispatches on the IDs read from head.
				byte[] _b=con.getData();
				switch(head.bMainID){
				case MDM_GR_LOGON:		//登陆				
						switch(head.bAssistantID)
						{
							case ASS_GR_LOGON_SUCCESS:		//登陆成功
							{
								DataClass.MSG_GR_R_LogonResult lr=new DataClass.MSG_GR_R_LogonResult();
								parse.p_MSG_GR_R_LogonResult(_b, lr);
								// Each handled case builds a fresh struct and passes it with the
								// payload to the matching DataParse method.
								break;
							}
							case 3:
								// Assistant 3 under logon marks the user's own information as
								// complete.
								roleLock=true;
								//个人信息完成
								break;								
						}			
					break;
					
				case MDM_GR_USER_LIST:				
					switch (head.bAssistantID) {
					case ASS_GR_DESK_STATION: // 桌子信息
					{
						DataClass.MSG_GR_DeskStation ds=new DataClass.MSG_GR_DeskStation();
						parse.p_MSG_GR_DeskStation(_b, ds);
						break;
					}
					}
					break;
					
				case MDM_GR_USER_ACTION: // 用户行为
					
					switch (head.bAssistantID) {
					case 1: // 用户离开
					{
						DataClass.MSG_GR_R_UserSit  r_us_exit = new DataClass.MSG_GR_R_UserSit ();
						parse.p_MSG_GR_R_UserSit_exit(_b, r_us_exit);
						break;
					}
					// Assistants 2 and 11 are parsed the same way, as a sit message.
					case 2: // 坐到位置上
					{
						DataClass.MSG_GR_R_UserSit  r_us = new DataClass.MSG_GR_R_UserSit ();
						parse.p_MSG_GR_R_UserSit(_b, r_us);
						break;
					}
					case 5: // 用户进入
					{
						UserInfoStruct  userInfo = new UserInfoStruct();
						parse.p_UserInfoStruct(_b, userInfo);
						break;
					}
					case 7:
					{
						DataClass.MSG_GR_R_UserCut uc = new DataClass.MSG_GR_R_UserCut();
						parse.p_MSG_GR_R_UserCut(_b, uc);
						break;
					}
					case 11:
					{
						DataClass.MSG_GR_R_UserSit  r_us = new DataClass.MSG_GR_R_UserSit ();
						parse.p_MSG_GR_R_UserSit(_b, r_us);
						break;
					}
					
					}
					
					break;

				case MDM_GR_ROOM:
					switch (head.bAssistantID) {
					case ASS_GR_USER_AGREE:
					{
						DataClass.MSG_GR_R_UserAgree ua = new DataClass.MSG_GR_R_UserAgree();
						parse.p_MSG_GR_R_UserAgree(_b, ua);
						break;
					}
					case 6:
					{
						DataClass.MSG_GR_R_UserPoint up = new DataClass.MSG_GR_R_UserPoint();
						parse.p_MSG_GR_R_UserPoint(_b, up);
						break;
					}
					}
					break;	
				case MDM_GM_GAME_FRAME:
					switch(head.bAssistantID){
						case ASS_GM_GAME_STATION:
							//初始化
							cgd.SetGameStation(con.pdata, con.pdata.length);
						break;	
					}
					break;
				case MDM_GM_GAME_NOTIFY:
					// Every game-notify packet goes to the table dialog whatever its assistant ID,
					// along with con.netMsg and con.sc.
					cgd.HandleGameMessage(con.netMsg,_b,_b.length, con.sc);
				break;
				}
				// Runs after every packet, including IDs no case matches.
				roleM.print();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * After a good logon: bzw record 2 keeps the password and 3 the account while the remember
	 * flag (record 4) is "1"; otherwise both are emptied.
	 */
	public void savePass()
	{
		Rms rms = new Rms();
		rms.openRecord("bzw");
		// Only the exact string "1" at index 3 of record 4 counts as remember; anything else, null
		// included, empties both records.
		boolean remember = "1".equals(rms.getData(4)[3]);
		rms.setData(remember ? role.rPass : "", 2);
		rms.setData(remember ? String.valueOf(role.dwUserID) : "", 3);
		rms.close();
	}

	
	
	/**
	 * Maps a logon error code to its message; for example 3 gives the wrong-password text, while
	 * any unlisted code, such as the default ERR_ID of -1, gives the empty string.
	 */
	public String getErrowInfo(int _errId){
		String _str="";
		switch(_errId){
			case ERR_GR_ERROR_UNKNOW :_str="未知错误";break;
			case ERR_GR_LOGON_SUCCESS :_str="登陆成功";break;
			case ERR_GR_USER_NO_FIND :_str="用户不存在";break;
			case ERR_GR_USER_PASS_ERROR :_str="用户密码错误";break;
			case ERR_GR_USER_VALIDATA :_str="用户帐号禁用";break;
			case ERR_GR_USER_IP_LIMITED :_str="登陆IP 禁止";break;
			case ERR_GR_IP_NO_ORDER :_str="不是指定地址";break;
			case ERR_GR_ONLY_MEMBER :_str="会员游戏房间";break;
			case ERR_GR_IN_OTHER_ROOM :_str="正在其他房间";break;
			case ERR_GR_ACCOUNTS_IN_USE :_str="帐号正在使用";break;
			case ERR_GR_PEOPLE_FULL :_str="人数已经满";break;
			case ERR_GR_LIST_PART :_str="部分用户列表";break;
			case ERR_GR_LIST_FINISH :_str="全部用户列表";break;		
			case GameMIDlet.ERR_GR_MATCH_LOGON :     _str="游戏房间"; break;
			case GameMIDlet.ERR_GR_TIME_OVER   :     _str="时间到期"; break;
			case ERR_GR_STOP_LOGON   :     		_str="暂停登陆服务"; break;			
		}
		
		return _str;
	}


	 /**
	  * Sleeps the calling thread for mm milliseconds; an interrupt is printed and swallowed, so
	  * the call may return early.
	  */
	 public void sleepTime(int mm){
	        try {
	            Thread.sleep(mm);
	        } catch (Exception e) {
	           e.printStackTrace();
	        }
	 }
	// 游戏的
    public draw draw;
}
