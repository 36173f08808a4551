/*
 * Keeps the players known to the client in a Vector of UserInfoStruct, in insertion order. Lookups
 * and removals scan from the front and act only on the first match, by user ID, by seat, or by
 * seat and desk together. isHava is the only method that reads the midlet, comparing against the
 * desk of its role.
 */
package mainroom;

import java.util.Vector;

import main.midlet.GameMIDlet;

public class RolesManager {
	private Vector Vrole;
	GameMIDlet midlet;

	public RolesManager(GameMIDlet _midlet) {
		this.Vrole = new Vector();
		this.midlet = _midlet;
	}

	public int getVroleSize() {
		return this.Vrole.size();
	}

	/**
	 * No check for an entry with the same ID, so duplicates can exist and removals then take only
	 * the first.
	 */
	public boolean addRoles(UserInfoStruct role) {
		this.Vrole.addElement(role);
		return true;
	}

	public boolean removeRoles_dwUserID(int _dwUserID) {
		for (int i = 0; i < Vrole.size(); i++) {
			if (((UserInfoStruct) Vrole.elementAt(i)).dwUserID == _dwUserID) {
				Vrole.removeElementAt(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches the seat on any desk, so with players at several desks it removes whichever comes
	 * first.
	 */
	public boolean removeRole_bDeskStation(byte _bDeskStation) {
		for (int i = 0; i < Vrole.size(); i++) {
			if (((UserInfoStruct) Vrole.elementAt(i)).bDeskStation == _bDeskStation) {
				Vrole.removeElementAt(i);
				return true;
			}
		}
		return false;
	}

	public boolean removeAllRoles() {

		if (!Vrole.isEmpty())
			Vrole.removeAllElements();
		return true;
	}

	public UserInfoStruct getRoles_dwUserID(int _dwUserID) {
		for (int i = 0; i < Vrole.size(); i++) {
			if (((UserInfoStruct) Vrole.elementAt(i)).dwUserID == _dwUserID) {
				return (UserInfoStruct) Vrole.elementAt(i);
			}
		}
		return null;
	}

	public UserInfoStruct getRoles_bDeskNO_bDeskStation(byte _bDeskNO, byte _bDeskStation) {
		for (int i = 0; i < Vrole.size(); i++) {
			if ((((UserInfoStruct) Vrole.elementAt(i)).bDeskNO == _bDeskNO)
					&& (((UserInfoStruct) Vrole.elementAt(i)).bDeskStation == _bDeskStation)) {
				return (UserInfoStruct) Vrole.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * Matches the seat on any desk; use getRoles_bDeskNO_bDeskStation to restrict the desk.
	 */
	public UserInfoStruct getRoles_bDeskStation(byte _bDeskStation) {
		for (int i = 0; i < Vrole.size(); i++) {
			if (((UserInfoStruct) Vrole.elementAt(i)).bDeskStation == _bDeskStation) {
				return (UserInfoStruct) Vrole.elementAt(i);
			}
		}
		return null;
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
	 */
	public UserInfoStruct getRolesI(int i) {
		return (UserInfoStruct) Vrole.elementAt(i);
	}

	public void print() {
	}

	/**
	 * Throws NullPointerException when no player has that seat.
	 */
	public String getRolesName_bDeskStation(byte _bDeskStation) {
		return getRoles_bDeskStation(_bDeskStation).nickName;
	}

	/**
	 * True only if a player sits at that seat on the same desk as midlet.role.
	 */
	public boolean isHava(byte _bDeskStation) {
		for (int i = 0; i < this.getVroleSize(); i++) {
			if ((getRolesI(i).bDeskStation == _bDeskStation)
					&& (getRolesI(i).bDeskNO == this.midlet.role.bDeskNO)) {
				return true;
			}
		}
		return false;
	}
}
