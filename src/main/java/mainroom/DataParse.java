/*
 * Decodes fixed-layout byte messages from the game room server and applies them to the shared
 * state held by the GameMIDlet: the message header, the role manager roleM, the player's own role,
 * and the card and timer state in ddzc. Each p_ method first checks a minimum length and drops
 * short input without changing any state. It then copies bytes at fixed offsets into scratch
 * arrays or straight into fields, and converts multi-byte fields through Conversion. Finally it
 * looks up roles by user ID, desk or station to add or update entries. p_NetMessageHead fills
 * midlet.head, while the body methods are separate calls that never read it. A login result
 * becomes the own role through alter_UserInfoStruct.
 */
package mainroom;

import main.midlet.GameMIDlet;

public class DataParse {
	/**
	 * Shared application object that every method reads and writes through, so it must be non-null
	 * before any parse call.
	 */
	GameMIDlet midlet;

	public DataParse(GameMIDlet _midlet) {
		midlet = _midlet;
	}

	// Message header: five consecutive 4-byte integers.
	public void p_NetMessageHead(byte[] _bb) {
		// Any other length, longer as well as shorter, leaves head and ERR_ID untouched.
		if (_bb.length != 20)
			return;

		byte[] uMessageSizeBytes = new byte[4];
		byte[] bMainIDBytes = new byte[4];
		byte[] bAssistantIDBytes = new byte[4];
		byte[] bHandleCodeBytes = new byte[4];
		byte[] bReserveBytes = new byte[4];
		int i = 0;
		// Each index falls into exactly one 4-byte range and lands at its index minus the range
		// start, e.g. byte 9 goes to bAssistantIDBytes[1].
		for (i = 0; i < 20; i++) {
			if (i >= 0 && i < 4) {

				uMessageSizeBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 8) {

				bMainIDBytes[i - 4] = _bb[i];
			}
			if (i >= 8 && i < 12) {

				bAssistantIDBytes[i - 8] = _bb[i];
			}
			if (i >= 12 && i < 16) {

				bHandleCodeBytes[i - 12] = _bb[i];
			}
			if (i >= 16 && i < 20) {

				bReserveBytes[i - 16] = _bb[i];
			}
		}

		midlet.head.uMessageSize = Conversion.byteArrayToInt(uMessageSizeBytes);
		midlet.head.bMainID = Conversion.byteArrayToInt(bMainIDBytes);
		midlet.head.bAssistantID = Conversion.byteArrayToInt(bAssistantIDBytes);
		midlet.head.bHandleCode = Conversion.byteArrayToInt(bHandleCodeBytes);
		midlet.head.bReserve = Conversion.byteArrayToInt(bReserveBytes);

		// ERR_ID takes the handle code only for logon messages whose assistant ID is
		// ASS_GR_LOGON_SUCCESS or 3; for every other message it keeps its previous value.
		if (midlet.head.bMainID == GameMIDlet.MDM_GR_LOGON
				&& (midlet.head.bAssistantID == GameMIDlet.ASS_GR_LOGON_SUCCESS || midlet.head.bAssistantID == 3)) {
			midlet.ERR_ID = midlet.head.bHandleCode;
		}

		System.out.println("DataParse.java-p_NetMessageHead-midlet.head.uMessageSize=" + midlet.head.uMessageSize
				+ "\n" + "midlet.head.bMainID=" + midlet.head.bMainID + "\n" + "midlet.head.bAssistantID="
				+ midlet.head.bAssistantID + "\n" + "midlet.head.bHandleCode=" + midlet.head.bHandleCode + "\n"
				+ "midlet.head.bReserve=" + midlet.head.bReserve);
	}

	/**
	 * Decodes a login result into lr and, when the user ID is new to roleM, turns it into the own
	 * role.
	 */
	public void p_MSG_GR_R_LogonResult(byte[] _bb, DataClass.MSG_GR_R_LogonResult lr) {
		// 273 is the sum of the field widths: 14 ints (56 bytes), two 61-byte names, a 4-byte
		// logo, five single bytes, a 4-byte IP, a 1-byte gender flag, a 61-byte nickname and five
		// trailing ints (20). Longer buffers are accepted and bytes past index 272 are ignored.
		if (_bb == null || _bb.length < 273)
			return;

		byte[] gamePowerBytes = new byte[4];
		byte[] masterPowerBytes = new byte[4];
		byte[] roomRuleBytes = new byte[4];
		byte[] lessPointBytes = new byte[4];
		byte[] userIDBytes = new byte[4];
		byte[] experienceBytes = new byte[4];
		byte[] accIDBytes = new byte[4];
		byte[] pointBytes = new byte[4];
		byte[] moneyBytes = new byte[4];
		byte[] bankBytes = new byte[4];
		byte[] winCountBytes = new byte[4];
		byte[] lostCountBytes = new byte[4];
		byte[] cutCountBytes = new byte[4];
		byte[] midCountBytes = new byte[4];
		byte[] nameBytes = new byte[61];
		byte[] classNameBytes = new byte[61];
		byte[] logoIDBytes = new byte[4];
		byte[] userIPBytes = new byte[4];
		byte[] boyBytes = new byte[1];
		byte[] nickNameBytes = new byte[61];
		byte[] deskBasePointBytes = new byte[4];
		byte[] fascinationBytes = new byte[4];
		byte[] vipTimeBytes = new byte[4];
		byte[] doublePointTimeBytes = new byte[4];
		byte[] protectTimeBytes = new byte[4];

		for (int i = 0; i < 273; i++) {
			if (i >= 0 && i < 4) {

				gamePowerBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 8) {

				masterPowerBytes[i - 4] = _bb[i];
			}
			if (i >= 8 && i < 12) {

				roomRuleBytes[i - 8] = _bb[i];
			}
			if (i >= 12 && i < 16) {

				lessPointBytes[i - 12] = _bb[i];
			}
			// From offset 16 on, the layout matches p_UserInfoStruct shifted by 16: user ID at 16
			// here vs 0 there, nickname at 192 vs 176, protect time at 269 vs 253, hence 257 + 16
			// = 273.
			if (i >= 16 && i < 20) {

				userIDBytes[i - 16] = _bb[i];
			}
			if (i >= 20 && i < 24) {

				experienceBytes[i - 20] = _bb[i];
			}
			if (i >= 24 && i < 28) {

				accIDBytes[i - 24] = _bb[i];
			}
			if (i >= 28 && i < 32) {

				pointBytes[i - 28] = _bb[i];
			}
			if (i >= 32 && i < 36) {

				moneyBytes[i - 32] = _bb[i];
			}
			if (i >= 36 && i < 40) {

				bankBytes[i - 36] = _bb[i];
			}
			if (i >= 40 && i < 44) {

				winCountBytes[i - 40] = _bb[i];
			}
			if (i >= 44 && i < 48) {

				lostCountBytes[i - 44] = _bb[i];
			}
			if (i >= 48 && i < 52) {

				cutCountBytes[i - 48] = _bb[i];
			}
			if (i >= 52 && i < 56) {

				midCountBytes[i - 52] = _bb[i];
			}
			if (i >= 56 && i < 117) {

				nameBytes[i - 56] = _bb[i];
			}
			if (i >= 117 && i < 178) {

				classNameBytes[i - 117] = _bb[i];
			}
			if (i >= 178 && i < 182) {

				logoIDBytes[i - 178] = _bb[i];
			}
			// The five single-byte fields go into lr as raw signed bytes, with no conversion.
			if (i >= 182 && i < 183) {

				lr.bDeskNO = _bb[i];
			}
			if (i >= 183 && i < 184) {

				lr.bDeskStation = _bb[i];
			}
			if (i >= 184 && i < 185) {

				lr.bUserState = _bb[i];
			}
			if (i >= 185 && i < 186) {

				lr.bMember = _bb[i];
			}
			if (i >= 186 && i < 187) {

				lr.bGameMaster = _bb[i];
			}
			if (i >= 187 && i < 191) {

				userIPBytes[i - 187] = _bb[i];
			}
			// A single byte, later handed to byteArrayToBoolean for bBoy.
			if (i >= 191 && i < 192) {

				boyBytes[i - 191] = _bb[i];
			}
			if (i >= 192 && i < 253) {

				nickNameBytes[i - 192] = _bb[i];
			}
			if (i >= 253 && i < 257) {

				deskBasePointBytes[i - 253] = _bb[i];
			}
			if (i >= 257 && i < 261) {

				fascinationBytes[i - 257] = _bb[i];
			}
			if (i >= 261 && i < 265) {

				vipTimeBytes[i - 261] = _bb[i];
			}
			if (i >= 265 && i < 269) {

				doublePointTimeBytes[i - 265] = _bb[i];
			}
			if (i >= 269 && i < 273) {

				protectTimeBytes[i - 269] = _bb[i];
			}
		}

		lr.dwGamePower = Conversion.byteArrayToInt(gamePowerBytes);
		lr.dwMasterPower = Conversion.byteArrayToInt(masterPowerBytes);
		lr.dwRoomRule = Conversion.byteArrayToInt(roomRuleBytes);
		lr.uLessPoint = Conversion.byteArrayToInt(lessPointBytes);
		lr.dwUserID = Conversion.byteArrayToInt(userIDBytes);
		lr.dwExperience = Conversion.byteArrayToInt(experienceBytes);
		lr.dwAccID = Conversion.byteArrayToInt(accIDBytes);
		lr.dwPoint = Conversion.byteArrayToInt(pointBytes);
		lr.dwMoney = Conversion.byteArrayToInt(moneyBytes);
		lr.dwBank = Conversion.byteArrayToInt(bankBytes);
		lr.uWinCount = Conversion.byteArrayToInt(winCountBytes);
		lr.uLostCount = Conversion.byteArrayToInt(lostCountBytes);
		lr.uCutCount = Conversion.byteArrayToInt(cutCountBytes);
		lr.uMidCount = Conversion.byteArrayToInt(midCountBytes);
		lr.szName = Conversion.byteArrayToString(nameBytes);
		lr.szClassName = Conversion.byteArrayToString(classNameBytes);
		lr.bLogoID = Conversion.byteArrayToInt(logoIDBytes);
		lr.dwUserIP = Conversion.byteArrayToInt(userIPBytes);
		lr.bBoy = Conversion.byteArrayToBoolean(boyBytes);
		lr.nickName = Conversion.byteArrayToString(nickNameBytes);
		lr.uDeskBasePoint = Conversion.byteArrayToInt(deskBasePointBytes);
		lr.dwFascination = Conversion.byteArrayToInt(fascinationBytes);
		lr.iVipTime = Conversion.byteArrayToInt(vipTimeBytes);
		lr.iDoublePointTime = Conversion.byteArrayToInt(doublePointTimeBytes);
		lr.iProtectTime = Conversion.byteArrayToInt(protectTimeBytes);

		// roleLock is set on every accepted message, whether or not a role is added.
		midlet.roleLock = true;
		// Only an unknown user ID leads to alter_UserInfoStruct; a repeated result for a known ID
		// still refills lr but leaves midlet.role and roleM as they were.
		if (midlet.roleM.getRoles_dwUserID(lr.dwUserID) == null) {
			alter_UserInfoStruct(lr);
		}

		gamePowerBytes = null;
		masterPowerBytes = null;
		roomRuleBytes = null;
		lessPointBytes = null;
		userIDBytes = null;
		experienceBytes = null;
		accIDBytes = null;
		pointBytes = null;
		moneyBytes = null;
		bankBytes = null;
		winCountBytes = null;
		lostCountBytes = null;
		cutCountBytes = null;
		midCountBytes = null;
		nameBytes = null;
		classNameBytes = null;
		logoIDBytes = null;
		userIPBytes = null;
		boyBytes = null;
		nickNameBytes = null;
		deskBasePointBytes = null;
		fascinationBytes = null;
		vipTimeBytes = null;
		doublePointTimeBytes = null;
		protectTimeBytes = null;
	}

	/**
	 * Copies the login result into midlet.role, together with the password from gs.login_pass,
	 * then passes that role to addRoles. The four room-level values at the front of the message
	 * (game power, master power, room rule, less point) stay only in lr. Its one caller here
	 * invokes it only when roleM has no entry for the ID.
	 */
	public void alter_UserInfoStruct(DataClass.MSG_GR_R_LogonResult lr) {
		midlet.role.rPass = midlet.gs.login_pass;

		midlet.role.dwUserID = lr.dwUserID;
		midlet.role.dwExperience = lr.dwExperience;
		midlet.role.dwAccID = lr.dwAccID;
		midlet.role.dwPoint = lr.dwPoint;
		midlet.role.dwMoney = lr.dwMoney;
		midlet.role.dwBank = lr.dwBank;
		midlet.role.uWinCount = lr.uWinCount;
		midlet.role.uLostCount = lr.uLostCount;
		midlet.role.uCutCount = lr.uCutCount;
		midlet.role.uMidCount = lr.uMidCount;
		midlet.role.szName = lr.szName;
		midlet.role.szClassName = lr.szClassName;
		midlet.role.bLogoID = lr.bLogoID;
		midlet.role.bDeskNO = lr.bDeskNO;
		midlet.role.bDeskStation = lr.bDeskStation;
		midlet.role.bUserState = lr.bUserState;
		midlet.role.bMember = lr.bMember;
		midlet.role.bGameMaster = lr.bGameMaster;
		midlet.role.dwUserIP = lr.dwUserIP;
		midlet.role.bBoy = lr.bBoy;
		midlet.role.nickName = lr.nickName;
		midlet.role.uDeskBasePoint = lr.uDeskBasePoint;
		midlet.role.dwFascination = lr.dwFascination;
		midlet.role.iVipTime = lr.iVipTime;
		midlet.role.iDoublePointTime = lr.iDoublePointTime;
		midlet.role.iProtectTime = lr.iProtectTime;

		midlet.roleM.addRoles(midlet.role);
	}

	/**
	 * Decodes a 257-byte user record: ten ints, 61-byte name and class name, logo, five single
	 * bytes, IP, gender flag, 61-byte nickname and five trailing ints, then adds userInfo to roleM
	 * for a new ID.
	 */
	public void p_UserInfoStruct(byte[] _bb, UserInfoStruct userInfo) {
		// A short buffer leaves userInfo unchanged; bytes past index 256 are ignored.
		if (_bb == null || _bb.length < 257)
			return;

		byte[] userIDBytes = new byte[4];
		byte[] experienceBytes = new byte[4];
		byte[] accIDBytes = new byte[4];
		byte[] pointBytes = new byte[4];
		byte[] moneyBytes = new byte[4];
		byte[] bankBytes = new byte[4];
		byte[] winCountBytes = new byte[4];
		byte[] lostCountBytes = new byte[4];
		byte[] cutCountBytes = new byte[4];
		byte[] midCountBytes = new byte[4];
		byte[] nameBytes = new byte[61];
		byte[] classNameBytes = new byte[61];
		byte[] logoIDBytes = new byte[4];
		byte[] userIPBytes = new byte[4];
		byte[] boyBytes = new byte[1];
		byte[] nickNameBytes = new byte[61];
		byte[] deskBasePointBytes = new byte[4];
		byte[] fascinationBytes = new byte[4];
		byte[] vipTimeBytes = new byte[4];
		byte[] doublePointTimeBytes = new byte[4];
		byte[] protectTimeBytes = new byte[4];
		for (int i = 0; i < 257; i++) {
			if (i >= 0 && i < 4) {
				userIDBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 8) {
				experienceBytes[i - 4] = _bb[i];
			}
			if (i >= 8 && i < 12) {
				accIDBytes[i - 8] = _bb[i];
			}
			if (i >= 12 && i < 16) {
				pointBytes[i - 12] = _bb[i];
			}
			if (i >= 16 && i < 20) {
				moneyBytes[i - 16] = _bb[i];
			}
			if (i >= 20 && i < 24) {
				bankBytes[i - 20] = _bb[i];
			}

			if (i >= 24 && i < 28) {
				winCountBytes[i - 24] = _bb[i];
			}
			if (i >= 28 && i < 32) {
				lostCountBytes[i - 28] = _bb[i];
			}
			if (i >= 32 && i < 36) {
				cutCountBytes[i - 32] = _bb[i];
			}
			if (i >= 36 && i < 40) {
				midCountBytes[i - 36] = _bb[i];
			}
			// Each string is 61 bytes: the name spans 40 to 100, so the class name starts at 101
			// and the logo at 101 + 61 = 162.
			if (i >= 40 && i < 101) {
				nameBytes[i - 40] = _bb[i];
			}
			if (i >= 101 && i < 162) {
				classNameBytes[i - 101] = _bb[i];
			}
			if (i >= 162 && i < 166) {
				logoIDBytes[i - 162] = _bb[i];
			}
			if (i >= 166 && i < 167) {
				userInfo.bDeskNO = _bb[i];
			}
			if (i >= 167 && i < 168) {
				userInfo.bDeskStation = _bb[i];
			}
			if (i >= 168 && i < 169) {
				userInfo.bUserState = _bb[i];
			}
			if (i >= 169 && i < 170) {
				userInfo.bMember = _bb[i];
			}
			if (i >= 170 && i < 171) {
				userInfo.bGameMaster = _bb[i];
			}
			if (i >= 171 && i < 175) {
				userIPBytes[i - 171] = _bb[i];
			}
			if (i >= 175 && i < 176) {
				boyBytes[i - 175] = _bb[i];
			}
			if (i >= 176 && i < 237) {
				nickNameBytes[i - 176] = _bb[i];
			}
			if (i >= 237 && i < 241) {
				deskBasePointBytes[i - 237] = _bb[i];
			}
		       if(i >= 241 && i < 245)
		       {
		    	   fascinationBytes[i-241] = _bb[i];
		       }
		       if(i >= 245 && i < 249)
		       {
		    	   vipTimeBytes[i-245] = _bb[i];
		       }
		       if(i >= 249 && i < 253)
		       {
		    	   doublePointTimeBytes[i-249] = _bb[i];
		       }
		       if(i >= 253 && i < 257)
		       {
		    	   protectTimeBytes[i-253] = _bb[i];
		       }
		}

		userInfo.dwUserID = Conversion.byteArrayToInt(userIDBytes);
		userInfo.dwExperience = Conversion.byteArrayToInt(experienceBytes);
		userInfo.dwAccID = Conversion.byteArrayToInt(accIDBytes);
		userInfo.dwPoint = Conversion.byteArrayToInt(pointBytes);
		userInfo.dwMoney = Conversion.byteArrayToInt(moneyBytes);
		userInfo.dwBank = Conversion.byteArrayToInt(bankBytes);
		userInfo.uWinCount = Conversion.byteArrayToInt(winCountBytes);
		userInfo.uLostCount = Conversion.byteArrayToInt(lostCountBytes);
		userInfo.uCutCount = Conversion.byteArrayToInt(cutCountBytes);
		userInfo.uMidCount = Conversion.byteArrayToInt(midCountBytes);
		userInfo.szName = Conversion.byteArrayToString(nameBytes);
		userInfo.szClassName = Conversion.byteArrayToString(classNameBytes);
		userInfo.bLogoID = Conversion.byteArrayToInt(logoIDBytes);
		userInfo.dwUserIP = Conversion.byteArrayToInt(userIPBytes);
		userInfo.bBoy = Conversion.byteArrayToBoolean(boyBytes);
		userInfo.nickName = Conversion.byteArrayToString(nickNameBytes);
		userInfo.uDeskBasePoint = Conversion.byteArrayToInt(deskBasePointBytes);
	    userInfo.dwFascination = Conversion.byteArrayToInt(fascinationBytes);
	    userInfo.iVipTime = Conversion.byteArrayToInt(vipTimeBytes);
	    userInfo.iDoublePointTime = Conversion.byteArrayToInt(doublePointTimeBytes);
	    userInfo.iProtectTime = Conversion.byteArrayToInt(protectTimeBytes);

		// userInfo is always filled but added only for a new ID. An existing entry keeps its old
		// values.
		if (midlet.roleM.getRoles_dwUserID(userInfo.dwUserID) == null) {
			midlet.roleM.addRoles(userInfo);


		}

		userIDBytes = null;
		experienceBytes = null;
		accIDBytes = null;
		pointBytes = null;
		moneyBytes = null;
		bankBytes = null;
		winCountBytes = null;
		lostCountBytes = null;
		cutCountBytes = null;
		midCountBytes = null;
		nameBytes = null;
		classNameBytes = null;
		logoIDBytes = null;
		userIPBytes = null;
		boyBytes = null;
		nickNameBytes = null;
		deskBasePointBytes = null;
		fascinationBytes = null;
		vipTimeBytes = null;
		doublePointTimeBytes = null;
		protectTimeBytes = null;
	}

	/**
	 * Copies a 600-byte desk table into ds: 100 station bytes, 100 lock bytes, then 400 bytes into
	 * iBasePoint one byte per slot, never combined into ints. The ds arrays must hold at least
	 * 100, 100 and 400 entries or the copy throws ArrayIndexOutOfBoundsException. Nothing in
	 * midlet is touched.
	 */
	public void p_MSG_GR_DeskStation(byte[] _bb, DataClass.MSG_GR_DeskStation ds) {
		
		if (_bb == null || _bb.length < (100 * 2) + (100 * 4)) {
			return;
		}		
		int i = 0;
		for (i = 0; i < (100 * 2) + (100 * 4); i++) {
			if (i >= 0 && i < 100) {
				ds.bDeskStation[i] = _bb[i];
			}
			if (i >= 100 && i < 200) {
				ds.bDeskLock[i - 100] = _bb[i];
			}
			// For example, byte 203 goes to iBasePoint[3].
			if (i >= 200 && i < 200 + (100 * 4)) {
				ds.iBasePoint[i - 200] = _bb[i];
			}
		}
	}

	/**
	 * Decodes a 74-byte seat message into r_us and records the seat on the matching role, creating
	 * a role when the user ID is unknown.
	 */
	public void p_MSG_GR_R_UserSit(byte[] _bb, DataClass.MSG_GR_R_UserSit r_us) {
		if (_bb == null || _bb.length < 74) {
			return;
		}
		
		byte[] userIDBytes = new byte[4];
		byte[] nicNameBytes = new byte[61];
		byte[] logoIDBytes = new byte[4];

		// The byte counter rises to at most 74, below byte's maximum of 127, so it cannot wrap.
		for (byte i = 0; i < 74; i++) {
			if (i >= 0 && i < 4) {
				userIDBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 5) {
				r_us.bLock = _bb[i];
			}
			if (i >= 5 && i < 6) {
				r_us.bDeskIndex = _bb[i];
			}
			if (i >= 6 && i < 7) {
				r_us.bDeskStation = _bb[i];
			}
			if (i >= 7 && i < 8) {
				r_us.bUserState = _bb[i];
			}
			if (i >= 8 && i < 9) {
				r_us.bIsDeskOwner = _bb[i];
			}
			// The nickname spans 61 bytes, from 9 to 69, and the logo takes 70 to 73.
			if (i >= 9 && i < 70) {
				nicNameBytes[i - 9] = _bb[i];
			}
			if (i >= 70 && i < 74) {
				logoIDBytes[i - 70] = _bb[i];
			}
		}
		r_us.dwUserID = Conversion.byteArrayToInt(userIDBytes);
		r_us.nicName = Conversion.byteArrayToString(nicNameBytes);
		r_us.LogoID = Conversion.byteArrayToInt(logoIDBytes);
		// An existing role gets station, state, desk, nickname and logo; bLock and bIsDeskOwner
		// stay only in r_us. A new role gets the user ID plus those same five values, and every
		// other field keeps its default.
		UserInfoStruct role = midlet.roleM.getRoles_dwUserID(r_us.dwUserID);
		if (role == null) {
			UserInfoStruct newRole = new UserInfoStruct();
			newRole.dwUserID = r_us.dwUserID;
			newRole.bDeskStation = r_us.bDeskStation;
			newRole.bUserState = r_us.bUserState;
			newRole.bDeskNO = r_us.bDeskIndex;
			newRole.nickName = r_us.nicName;
			newRole.bLogoID = r_us.LogoID;
			midlet.roleM.addRoles(newRole);
		} else {
			role.bDeskStation = r_us.bDeskStation;
			role.bUserState = r_us.bUserState;
			role.bDeskNO = r_us.bDeskIndex;
			role.nickName = r_us.nicName;
			role.bLogoID = r_us.LogoID;
		}
		
	}
	
	
	/**
	 * Parses the same 74-byte layout as p_MSG_GR_R_UserSit for a player leaving a seat and records
	 * the desk in midlet.exitDeskNO. When the leaver shares the player's desk, it also resets that
	 * seat's card state.
	 */
	public void p_MSG_GR_R_UserSit_exit(byte[] _bb, DataClass.MSG_GR_R_UserSit r_us_exit) {
		if (_bb == null || _bb.length < 74) {
			return;
		}

		byte[] userIDBytes = new byte[4];
		byte[] nicNameBytes = new byte[61];
		byte[] logoIDBytes = new byte[4];

		for (byte i = 0; i < 74; i++) {
			if (i >= 0 && i < 4) {
				userIDBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 5) {
				r_us_exit.bLock = _bb[i];
			}
			if (i >= 5 && i < 6) {
				r_us_exit.bDeskIndex = _bb[i];
			}
			if (i >= 6 && i < 7) {
				r_us_exit.bDeskStation = _bb[i];
			}
			if (i >= 7 && i < 8) {
				r_us_exit.bUserState = _bb[i];
			}
			if (i >= 8 && i < 9) {
				r_us_exit.bIsDeskOwner = _bb[i];
			}
			if (i >= 9 && i < 70) {
				nicNameBytes[i - 9] = _bb[i];
			}
			if (i >= 70 && i < 74) {
				logoIDBytes[i - 70] = _bb[i];
			}
		}
		r_us_exit.dwUserID = Conversion.byteArrayToInt(userIDBytes);
		r_us_exit.nicName = Conversion.byteArrayToString(nicNameBytes);
		r_us_exit.LogoID = Conversion.byteArrayToInt(logoIDBytes);
		// Written for every accepted message, even when nothing else changes, so it holds the desk
		// of the last exit parsed.
		midlet.exitDeskNO = r_us_exit.bDeskIndex;


		// The result is a byte used as the index into ddzc's per-seat arrays; it can fall outside
		// them, which the checks below guard against.
		byte desk = midlet.cgd.ViewStation(r_us_exit.bDeskStation);
		
		// Another player left our desk: clear their cards and restart the wait.
		if (r_us_exit.bDeskStation != midlet.role.bDeskStation) 
		{
			// The role is found by station alone, while the desk test compares exitDeskNO with the
			// own bDeskNO. The bound checks keep desk a valid index for all six arrays; if any
			// check fails, nothing is removed or reset.
			if( midlet.roleM.getRoles_bDeskStation(r_us_exit.bDeskStation) != null 
			        && midlet.exitDeskNO == midlet.role.bDeskNO
			        && desk >= 0
			        && desk < midlet.ddzc.m_CardCount.length
			        && desk < midlet.ddzc.m_Card.length
			        && desk < midlet.ddzc.m_iDeskCardCount.length
			        && desk < midlet.ddzc.m_DeskCard.length
			        && desk < midlet.ddzc.m_iLastCardCount.length
			        && desk < midlet.ddzc.m_iLastOutCard.length )
			{
				// The role is removed by station, then that seat's three counts are zeroed and its
				// three card arrays are replaced with the results of cleanByteArray.
				midlet.roleM.removeRole_bDeskStation(r_us_exit.bDeskStation);
			
				midlet.ddzc.m_CardCount[desk] = 0;
				midlet.ddzc.m_Card[desk] = midlet.ddzc.cleanByteArray(midlet.ddzc.m_Card[desk]);
				midlet.ddzc.m_iDeskCardCount[desk] = 0;
				midlet.ddzc.m_DeskCard[desk]  = midlet.ddzc.cleanByteArray(midlet.ddzc.m_DeskCard[desk] );
				midlet.ddzc.m_iLastCardCount[desk] = 0;
				midlet.ddzc.m_iLastOutCard[desk] = midlet.ddzc.cleanByteArray(midlet.ddzc.m_iLastOutCard[desk] );  
							
				// killAllTimer runs before the wait state and agreement flags are reset, and
				// SetGameTimer comes last, starting a timer on the player's own station with
				// m_iBeginTime.
				midlet.ddzc.killAllTimer();
				midlet.ddzc.key_GS_WAIT_NEXT_OK();
				midlet.ddzc.initRoleAgreen();
				midlet.ddzc.SetGameTimer(midlet.role.bDeskStation, midlet.ddzc.m_iBeginTime,
							100);
			
			}
		}
		
	}

	/**
	 * Reads three bytes (desk, station, agree flag) and stores the flag on the role at that desk
	 * and station; if no role matches, the flag stays only in ua.
	 */
	public void p_MSG_GR_R_UserAgree(byte[] _bb, DataClass.MSG_GR_R_UserAgree ua) {
		if (_bb == null || _bb.length < 3) {
			return;
		}
		
		boolean isSameDesk = false;
		boolean isHavaDeskStation = false;
		ua.bDeskNO = _bb[0];
		ua.bDeskStation = _bb[1];
		ua.bAgreeGame = _bb[2];

		// Any role matching both desk and station also sets isSameDesk, so the combined test below
		// depends on the second loop.
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			if (ua.bDeskNO == midlet.roleM.getRolesI(i).bDeskNO) {
				isSameDesk = true;
				break;
			}
		}

		// The station counts only on a role at that same desk, so both flags mean one role.
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			if (ua.bDeskNO == midlet.roleM.getRolesI(i).bDeskNO
					&& ua.bDeskStation == midlet.roleM.getRolesI(i).bDeskStation) {
				isHavaDeskStation = true;
			}
		}

		if (isSameDesk && isHavaDeskStation) {
			midlet.roleM.getRoles_bDeskNO_bDeskStation(ua.bDeskNO, ua.bDeskStation).bAgreeGame = ua.bAgreeGame;
		}

	}

	/**
	 * Reads a 16-byte score update: user ID, point and money as ints, then single-byte win, lost,
	 * mid and cut counts.
	 */
	public void p_MSG_GR_R_UserPoint(byte[] _bb, DataClass.MSG_GR_R_UserPoint up) {
		if (_bb == null || _bb.length < 16) {
			return;
		}

		byte[] userIDBytes = new byte[4];
		byte[] pointBytes = new byte[4];
		byte[] moneyBytes = new byte[4];

		for (byte i = 0; i < 16; i++) {
			if (i >= 0 && i < 4) {
				userIDBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 8) {
				pointBytes[i - 4] = _bb[i];
			}
			if (i >= 8 && i < 12) {
				moneyBytes[i - 8] = _bb[i];
			}
			if (i >= 12 && i < 13) {
				up.bWinCount = _bb[i];
			}
			if (i >= 13 && i < 14) {
				up.bLostCount = _bb[i];
			}
			if (i >= 14 && i < 15) {
				up.bMidCount = _bb[i];
			}
			if (i >= 15 && i < 16) {
				up.bCutCount = _bb[i];
			}
		}
		up.dwUserID = Conversion.byteArrayToInt(userIDBytes);
		up.dwPoint = Conversion.byteArrayToInt(pointBytes);
		up.dwMoney = Conversion.byteArrayToInt(moneyBytes);
		
		
		// Only the own role changes, and point and money are added rather than replaced: with
		// dwPoint at 100 and an update of -20, the role ends at 80. Updates for other users, and
		// all four counts, stay only in up.
		if( midlet.role.dwUserID == up.dwUserID )
		{
			midlet.role.dwPoint += up.dwPoint;
			midlet.role.dwMoney += up.dwMoney;
		}
		}

	/**
	 * Reads 6 bytes (user ID, desk, station) describing a dropped player and marks that seat for
	 * auto-play.
	 */
	public void p_MSG_GR_R_UserCut(byte[] _bb, DataClass.MSG_GR_R_UserCut uc) {
		if (_bb == null || _bb.length < 6) {
			return;
		}

		byte[] userIDBytes = new byte[4];

		for (int i = 0; i < 6; i++) {
			if (i >= 0 && i < 4) {
				userIDBytes[i] = _bb[i];
			}
			if (i >= 4 && i < 5) {
				uc.bDeskNO = _bb[i];
			}
			if (i >= 5 && i < 6) {
				uc.bDeskStation = _bb[i];
			}
		}
		uc.dwUserID = Conversion.byteArrayToInt(userIDBytes);

		boolean isSameDesk = false;
		boolean isHavaDeskStation = false;
		boolean isHaveUserID = false;

		// The three scans run independently, so the desk, station and user ID may each match a
		// different role; each only has to appear somewhere in roleM.
		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			if (uc.bDeskNO == midlet.roleM.getRolesI(i).bDeskNO) {
				isSameDesk = true;
				break;
			}
		}

		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			if (uc.bDeskStation == midlet.roleM.getRolesI(i).bDeskStation) {
				isHavaDeskStation = true;
			}
		}

		for (int i = 0; i < midlet.roleM.getVroleSize(); i++) {
			if (uc.dwUserID == midlet.roleM.getRolesI(i).dwUserID) {
				isHaveUserID = true;
			}
		}

		// A player who dropped is switched to auto-play.
		if (isSameDesk && isHavaDeskStation && isHaveUserID) {
			// The index is bounds-checked against isTuoguan, so an out-of-range seat leaves every
			// flag unchanged; nothing here ever sets a flag back to false.
			int desk = midlet.cgd.ViewStation(uc.bDeskStation);
			if (desk >= 0 && desk < midlet.ddzc.isTuoguan.length) {
				midlet.ddzc.isTuoguan[desk] = true;
			}


		}
		
		userIDBytes = null;
	}
}
