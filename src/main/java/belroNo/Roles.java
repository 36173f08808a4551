/*
 * Holds one player's account data: login name, nickname, numeric ID and password, coin count,
 * avatar index, and the game, room and table the player is at. The fields are package-visible and
 * also reachable through getters and setters. initRole fills every field except the nickname.
 */
package belroNo;

public class Roles {
	String rName;  //账号
	String rNicName; //昵称
	int rID;    //账号ID
	int rPass;  //密码
	int rCoin;  //积分
	int rImgIndex; //头像
	int rGameID;
	int rRoomID;
	int rTableID;
	Roles(){
	}
	Roles(String _rName){
		// Uses fixed values ID 123, password 123 and 100 coins; all other fields keep their Java
		// defaults of 0 or null.
		rName = _rName;
		rID = 123;
		rPass = 123;
		rCoin = 100;
	}
	public void initRole(int _ID,String _name,int _pass,int _coin,int _imgIndex,int _gameID,int _roomID,int _tableID){
		rID = _ID;		
		rName = _name;
		rPass = _pass;
		rCoin = _coin;
		rImgIndex = _imgIndex;
		rGameID = _gameID;
		rRoomID = _roomID;
		rTableID = _tableID;
	}
	public String getRName() {
		return rName;
	}
	public void setRName(String _rName) {
		rName = _rName;
	}
	public String getRNicName() {
		return rNicName;
	}
	public void setRNicName(String _rNicName) {
		rNicName = _rNicName;
	}
	public int getRID() {
		return rID;
	}
	public void setRID(int _rID) {
		rID = _rID;
	}
	public int getRPass() {
		return rPass;
	}
	public void setRPass(int _rPass) {
		rPass = _rPass;
	}
	public int getRCoin() {
		return rCoin;
	}
	public void setRCoin(int _rCoin) {
		rCoin = _rCoin;
	}
	public int getRImgIndex() {
		return rImgIndex;
	}
	public void setRImgIndex(int _rImgIndex) {
		rImgIndex = _rImgIndex;
	}
	public int getRGameID() {
		return rGameID;
	}
	public void setRGameID(int _rGameID) {
		rGameID = _rGameID;
	}
	public int getRRoomID() {
		return rRoomID;
	}
	public void setRRoomID(int _rRoomID) {
		rRoomID = _rRoomID;
	}
	public int getRTableID() {
		return rTableID;
	}
	public void setRTablesID(int _rTableID) {
		rTableID = _rTableID;
	}
}
