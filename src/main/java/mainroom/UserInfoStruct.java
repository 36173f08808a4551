/*
 * Plain mutable record of one player's fields, filled and read by other classes; RolesManager
 * finds players by dwUserID, bDeskNO and bDeskStation.
 */
package mainroom;

public class UserInfoStruct {

	public int dwUserID = 0;

	public int dwExperience = 0;

	public int dwAccID = 0;

	public int dwPoint = 0;

	public int dwMoney = 0;

	public int dwBank = 0;

	public int uWinCount = 0;

	public int uLostCount = 0;

	public int uCutCount = 0;

	public int uMidCount = 0;

	public String szName = "";

	public String szClassName = "";

	public int bLogoID = 0;

	/**
	 * Desk and seat default to 1, not 0, so a fresh instance matches desk 1, seat 1 in
	 * RolesManager lookups.
	 */
	public byte bDeskNO = 1;

	public byte bDeskStation = 1;

	public byte bUserState = 0;

	public byte bMember = 0;

	public byte bGameMaster = 0;

	public int dwUserIP = 0;

	public boolean bBoy = false;

	public String nickName = "";

	public int uDeskBasePoint = 0;

	public int dwFascination = 0;

	public int iVipTime = 0;

	public int iDoublePointTime = 0;

	public int iProtectTime = 0;

	public byte bAgreeGame;
	
	public String rPass="";

}
