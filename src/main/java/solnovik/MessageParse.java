/*
 * Decodes fixed-layout byte buffers for a card game into message objects, with one method per
 * message kind. Each method returns at once on a null buffer. Otherwise it walks a fixed number of
 * leading bytes. One-byte fields are copied straight across, while multi-byte and flag fields are
 * gathered into small scratch arrays that Conversion turns into int or boolean values once the
 * walk ends. Most methods fill a target object the caller passes in. The call-score and game-end
 * parsers instead write into objects held on the shared GameMIDlet, so those must exist before
 * they run. Bytes past each layout's length are ignored.
 */
package solnovik;

import main.midlet.GameMIDlet;

import mainroom.Conversion;

/**
 * Holds no parse state of its own: the only field is the midlet reference, and every scratch array
 * is a local, so one instance can decode any number of messages in turn.
 */
public class MessageParse {
	/**
	 * Shared game object whose m_css, m_css_r and m_ges members receive the results of three of
	 * the parsers below.
	 */
	GameMIDlet midlet;		
	public MessageParse(GameMIDlet _midlet){
		midlet=_midlet;
	}
	/**
	 * Reads single bytes at offsets 0 and 1. A buffer shorter than two bytes throws
	 * ArrayIndexOutOfBoundsException after any earlier field has already been written.
	 */
	public void p_UserArgeeGame(byte[] _bb, MessageClass.UserArgeeGame m_uag) {
		if (_bb == null)
			return;	
		
		// Raw bytes are stored unchanged, so a wire value above 127 arrives as a negative number;
		// 0xC8, for example, becomes -56.
		m_uag.iPlayCount=_bb[0];
		m_uag.iCardCount=_bb[1];
	}
	/**
	 * Copies three one-byte fields from offsets 0, 1 and 2 with no conversion.
	 */
	public void p_BeginUpgradeStruct(byte[] _bb, MessageClass.BeginUpgradeStruct m_bus) {
		if (_bb == null)
			return;	
		
		m_bus.iUpgradeStation=_bb[0];
		m_bus.iPlayLimit=_bb[1];
		m_bus.iBeenPlayGame=_bb[2];
	}
	/**
	 * Splits a 111-byte block. Offsets 0-2 fill the three card counts and offsets 3-110 fill the
	 * card list, so the target's count array needs at least 3 slots and its list at least 108. For
	 * example, offset 5 lands in iUserCardList[2].
	 */
	public void p_SendAllStruct(byte[] _bb, MessageClass.SendAllStruct m_sas) {
		if (_bb == null)
			return;	
		
		// A byte counter works here because the bound 111 stays below 127. Layouts longer than 127
		// bytes in this class use an int counter, since a byte counter would wrap to negative and
		// never reach the bound.
		for(byte i=0;i<111;i++){
			if(i>=0&&i<3)
				m_sas.iUserCardCount[i]=_bb[i];
			if(i>=3&&i<111)
				m_sas.iUserCardList[i-3]=_bb[i];
		}
	}
	/**
	 * Decodes a 6-byte call-score record into midlet.m_css. Byte 0 is the seat, bytes 1-4 form an
	 * int through Conversion.byteArrayToInt, and byte 5 becomes a boolean through
	 * Conversion.byteArrayToBoolean. Both conversions run after the loop because the scratch
	 * arrays must be complete first.
	 */
	public void p_CallScoreStruct(byte[] _bb) {
		if (_bb == null)
			return;	
		
		byte[] valueBytes = new byte[4];
		byte[] callScoreflagBytes = new byte[1];
		// The ranges are contiguous and do not overlap, so each index writes exactly one
		// destination; index 3, for instance, fills valueBytes[2].
		for(byte i=0;i<6;i++){
			if(i>=0&&i<1)
				midlet.m_css.bDeskStation=_bb[i];
			if(i>=1&&i<5)
				valueBytes[i-1]=_bb[i];
			if(i>=5&&i<6)
				callScoreflagBytes[i-5]=_bb[i];
		}
		midlet.m_css.iValue=Conversion.byteArrayToInt(valueBytes);
		midlet.m_css.bCallScoreflag=Conversion.byteArrayToBoolean(callScoreflagBytes);
	}
	/**
	 * Same 6-byte layout and steps as p_CallScoreStruct, but the result goes into midlet.m_css_r,
	 * a separate object from m_css, so decoding one record does not overwrite the other.
	 */
	public void p_CallScoreStruct_result(byte[] _bb) {
		if (_bb == null)
			return;	
		
		byte[] valueBytes = new byte[4];
		byte[] callScoreflagBytes = new byte[1];
		for(byte i=0;i<6;i++){
			if(i>=0&&i<1)
				midlet.m_css_r.bDeskStation=_bb[i];
			if(i>=1&&i<5)
				valueBytes[i-1]=_bb[i];
			if(i>=5&&i<6)
				callScoreflagBytes[i-5]=_bb[i];
		}
		midlet.m_css_r.iValue=Conversion.byteArrayToInt(valueBytes);
		midlet.m_css_r.bCallScoreflag=Conversion.byteArrayToBoolean(callScoreflagBytes);
	}
	/**
	 * Reads a 14-byte block. Bytes 0 and 1 are single fields, and bytes 2-13 fill
	 * iBackCard[0..11], which must have at least 12 slots. All 12 slots are written regardless of
	 * the count at offset 1.
	 */
	public void p_BackCardExStruct(byte[] _bb, MessageClass.BackCardExStruct m_bces) {
		if (_bb == null)
			return;	
		
		for(byte i=0;i<14;i++){
			if(i>=0&&i<1)
				m_bces.iGiveBackPeople=_bb[i];
			if(i>=1&&i<2)
				m_bces.iBackCardCount=_bb[i];
			if(i>=2&&i<14)
				m_bces.iBackCard[i-2]=_bb[i];
		}
	}
	/**
	 * Takes only byte 0; anything after it is ignored.
	 */
	public void p_BeginPlayStruct(byte[] _bb, MessageClass.BeginPlayStruct m_bps) {
		if (_bb == null)
			return;	
		
		m_bps.iOutDeskStation=_bb[0];
	}
	/**
	 * Decodes 60 bytes as fifteen consecutive 4-byte integers, in this order: three base points,
	 * the seat, eight money changes and three point totals. The target's iChangeMoney must have at
	 * least 8 slots and iTurePoint at least 3.
	 */
	public void p_GameCutStruct(byte[] _bb, MessageClass.GameCutStruct m_gcs) {
		if (_bb == null)
			return;	
		
		byte[] roomBasePointBytes = new byte[4];
		byte[] deskBasePointBytes = new byte[4];
		byte[] humanBasePointBytes = new byte[4];
		byte[] deskStationBytes = new byte[4];
		byte[] changeMoney0Bytes = new byte[4];byte[] changeMoney1Bytes = new byte[4];
		byte[] changeMoney2Bytes = new byte[4];byte[] changeMoney3Bytes = new byte[4];
		byte[] changeMoney4Bytes = new byte[4];byte[] changeMoney5Bytes = new byte[4];
		byte[] changeMoney6Bytes = new byte[4];byte[] changeMoney7Bytes = new byte[4];
		byte[] turePoint0Bytes = new byte[4];byte[] turePoint1Bytes = new byte[4];
		byte[] turePoint2Bytes = new byte[4];
		// Each 4-byte range maps to its own scratch array by subtracting the range start. Byte 44,
		// for example, becomes changeMoney7Bytes[0], and byte 59 becomes turePoint2Bytes[3].
		for(byte i=0;i<60;i++){
			if(i>=0&&i<4)
				roomBasePointBytes[i]=_bb[i];
			if(i>=4&&i<8)
				deskBasePointBytes[i-4]=_bb[i];
			if(i>=8&&i<12)
				humanBasePointBytes[i-8]=_bb[i];
			if(i>=12&&i<16)
				deskStationBytes[i-12]=_bb[i];
			if(i>=16&&i<20)
				changeMoney0Bytes[i-16]=_bb[i];
			if(i>=20&&i<24)
				changeMoney1Bytes[i-20]=_bb[i];
			if(i>=24&&i<28)
				changeMoney2Bytes[i-24]=_bb[i];
			if(i>=28&&i<32)
				changeMoney3Bytes[i-28]=_bb[i];
			if(i>=32&&i<36)
				changeMoney4Bytes[i-32]=_bb[i];
			if(i>=36&&i<40)
				changeMoney5Bytes[i-36]=_bb[i];
			if(i>=40&&i<44)
				changeMoney6Bytes[i-40]=_bb[i];
			if(i>=44&&i<48)
				changeMoney7Bytes[i-44]=_bb[i];
			if(i>=48&&i<52)
				turePoint0Bytes[i-48]=_bb[i];
			if(i>=52&&i<56)
				turePoint1Bytes[i-52]=_bb[i];
			if(i>=56&&i<60)
				turePoint2Bytes[i-56]=_bb[i];
		}
		// Conversion starts only after the loop has filled every scratch array, so all fifteen
		// values are decoded from complete 4-byte groups.
		m_gcs.iRoomBasePoint=Conversion.byteArrayToInt(roomBasePointBytes);
		m_gcs.iDeskBasePoint=Conversion.byteArrayToInt(deskBasePointBytes);
		m_gcs.iHumanBasePoint=Conversion.byteArrayToInt(humanBasePointBytes);
		// The seat arrives here as a full 4-byte integer, unlike the one-byte seat fields read by
		// the other parsers in this class.
		m_gcs.bDeskStation=Conversion.byteArrayToInt(deskStationBytes);
		m_gcs.iChangeMoney[0]=Conversion.byteArrayToInt(changeMoney0Bytes);
		m_gcs.iChangeMoney[1]=Conversion.byteArrayToInt(changeMoney1Bytes);
		m_gcs.iChangeMoney[2]=Conversion.byteArrayToInt(changeMoney2Bytes);
		m_gcs.iChangeMoney[3]=Conversion.byteArrayToInt(changeMoney3Bytes);
		m_gcs.iChangeMoney[4]=Conversion.byteArrayToInt(changeMoney4Bytes);
		m_gcs.iChangeMoney[5]=Conversion.byteArrayToInt(changeMoney5Bytes);
		m_gcs.iChangeMoney[6]=Conversion.byteArrayToInt(changeMoney6Bytes);
		m_gcs.iChangeMoney[7]=Conversion.byteArrayToInt(changeMoney7Bytes);
		m_gcs.iTurePoint[0]=Conversion.byteArrayToInt(turePoint0Bytes);
		m_gcs.iTurePoint[1]=Conversion.byteArrayToInt(turePoint1Bytes);
		m_gcs.iTurePoint[2]=Conversion.byteArrayToInt(turePoint2Bytes);
		roomBasePointBytes=null;deskBasePointBytes=null;humanBasePointBytes=null;
		deskStationBytes=null;changeMoney0Bytes=null;changeMoney1Bytes=null;changeMoney2Bytes=null;
		changeMoney3Bytes=null;changeMoney4Bytes=null;changeMoney5Bytes=null;
		changeMoney6Bytes=null;changeMoney7Bytes=null;turePoint0Bytes=null;turePoint1Bytes=null;
		turePoint2Bytes=null;

	}
	/**
	 * Decodes a 66-byte game-end record into midlet.m_ges. Bytes 0-59 hold fifteen 4-byte
	 * integers: the base point, three point totals, three initial scores and eight money changes.
	 * Six single-byte fields follow in bytes 60-65.
	 */
	public void p_GameEndStruct(byte[] _bb) {
		if (_bb == null)
			return;	
		
		byte[] basePointBytes = new byte[4];
		byte[] turePoint0Bytes = new byte[4];byte[] turePoint1Bytes = new byte[4];
		byte[] turePoint2Bytes = new byte[4];byte[] initScore0Bytes = new byte[4];
		byte[] initScore1Bytes = new byte[4];byte[] initScore2Bytes = new byte[4];
		byte[] changeMoney0Bytes = new byte[4];byte[] changeMoney1Bytes = new byte[4];
		byte[] changeMoney2Bytes = new byte[4];byte[] changeMoney3Bytes = new byte[4];
		byte[] changeMoney4Bytes = new byte[4];byte[] changeMoney5Bytes = new byte[4];
		byte[] changeMoney6Bytes = new byte[4];byte[] changeMoney7Bytes = new byte[4];
		// For example, byte 28 starts changeMoney0Bytes and byte 61 is copied directly into
		// iCallScore.
		for(int i=0;i<66;i++){
			if(i>=0&&i<4)
				basePointBytes[i]=_bb[i];
			if(i>=4&&i<8)
				turePoint0Bytes[i-4]=_bb[i];
			if(i>=8&&i<12)
				turePoint1Bytes[i-8]=_bb[i];
			if(i>=12&&i<16)
				turePoint2Bytes[i-12]=_bb[i];
			if(i>=16&&i<20)
				initScore0Bytes[i-16]=_bb[i];
			if(i>=20&&i<24)
				initScore1Bytes[i-20]=_bb[i];
			if(i>=24&&i<28)
				initScore2Bytes[i-24]=_bb[i];
			if(i>=28&&i<32)
				changeMoney0Bytes[i-28]=_bb[i];
			if(i>=32&&i<36)
				changeMoney1Bytes[i-32]=_bb[i];
			if(i>=36&&i<40)
				changeMoney2Bytes[i-36]=_bb[i];
			if(i>=40&&i<44)
				changeMoney3Bytes[i-40]=_bb[i];
			if(i>=44&&i<48)
				changeMoney4Bytes[i-44]=_bb[i];
			if(i>=48&&i<52)
				changeMoney5Bytes[i-48]=_bb[i];
			if(i>=52&&i<56)
				changeMoney6Bytes[i-52]=_bb[i];
			if(i>=56&&i<60)
				changeMoney7Bytes[i-56]=_bb[i];
			// The trailing one-byte fields are copied raw, so a value above 127 reads back
			// negative, as with the other direct copies.
			if(i>=60&&i<61)
				midlet.m_ges.iUpGradeStation=_bb[i];
			if(i>=61&&i<62)
				midlet.m_ges.iCallScore=_bb[i];
			if(i>=62&&i<63)
				midlet.m_ges.iRobMul=_bb[i];
			if(i>=63&&i<64)
				midlet.m_ges.iOutCardMul=_bb[i];
			if(i>=64&&i<65)
				midlet.m_ges.iBombMul=_bb[i];	
			if(i>=65&&i<66)
				midlet.m_ges.iTotalMul=_bb[i];
		}
		// m_ges must already hold arrays with room for 3 point totals, 3 initial scores and 8
		// money changes, or these stores throw.
		midlet.m_ges.iBasePoint=Conversion.byteArrayToInt(basePointBytes);
		midlet.m_ges.iTurePoint[0]=Conversion.byteArrayToInt(turePoint0Bytes);
		midlet.m_ges.iTurePoint[1]=Conversion.byteArrayToInt(turePoint1Bytes);
		midlet.m_ges.iTurePoint[2]=Conversion.byteArrayToInt(turePoint2Bytes);
		midlet.m_ges.iInitScore[0]=Conversion.byteArrayToInt(initScore0Bytes);
		midlet.m_ges.iInitScore[1]=Conversion.byteArrayToInt(initScore1Bytes);
		midlet.m_ges.iInitScore[2]=Conversion.byteArrayToInt(initScore2Bytes);
		midlet.m_ges.iChangeMoney[0]=Conversion.byteArrayToInt(changeMoney0Bytes);
		midlet.m_ges.iChangeMoney[1]=Conversion.byteArrayToInt(changeMoney1Bytes);
		midlet.m_ges.iChangeMoney[2]=Conversion.byteArrayToInt(changeMoney2Bytes);
		midlet.m_ges.iChangeMoney[3]=Conversion.byteArrayToInt(changeMoney3Bytes);
		midlet.m_ges.iChangeMoney[4]=Conversion.byteArrayToInt(changeMoney4Bytes);
		midlet.m_ges.iChangeMoney[5]=Conversion.byteArrayToInt(changeMoney5Bytes);
		midlet.m_ges.iChangeMoney[6]=Conversion.byteArrayToInt(changeMoney6Bytes);
		midlet.m_ges.iChangeMoney[7]=Conversion.byteArrayToInt(changeMoney7Bytes);
		basePointBytes=null;turePoint0Bytes=null;turePoint1Bytes=null;turePoint2Bytes=null;
		initScore0Bytes=null;initScore1Bytes=null;initScore2Bytes=null;changeMoney0Bytes=null;
		changeMoney1Bytes=null;changeMoney2Bytes=null;changeMoney3Bytes=null;changeMoney4Bytes=null;
		changeMoney5Bytes=null;changeMoney6Bytes=null;changeMoney7Bytes=null;
		
	}
	/**
	 * Byte 0 is the seat. Byte 1 is wrapped in a one-element array because
	 * Conversion.byteArrayToBoolean is called with an array, not a single byte.
	 */
	public void p_AutoStruct(byte[] _bb, MessageClass.AutoStruct m_as) {
		if (_bb == null)
			return;	
		
		byte[] autoBytes = new byte[1];
		m_as.bDeskStation=_bb[0];
		autoBytes[0]=_bb[1];
		m_as.bAuto=Conversion.byteArrayToBoolean(autoBytes);
		autoBytes=null;
	}
	/**
	 * Decodes a 44-byte settings block. One-byte fields sit at offsets 0-2, 7-9 and 26-31, and
	 * 4-byte integers at 3-6, 10-25 and 32-43. The three flags at 10-21 are decoded as integers,
	 * not booleans, unlike the one-byte flags in p_GameStation_5.
	 */
	public void p_GameStation_2(byte[] _bb, MessageClass.GameStation_2 m_gs2) {
		if (_bb == null)
			return;			
		byte[] playCountBytes = new byte[4];
		byte[] twoIsNtBytes = new byte[4];
		byte[] haveKingBytes = new byte[4];
		byte[] kingCanReplaceBytes = new byte[4];
		byte[] cardShapeBytes = new byte[4];
		byte[] deskBasePointBytes = new byte[4];
		byte[] roomBasePointBytes = new byte[4];
		byte[] runPublishBytes = new byte[4];
		// Example: byte 5 is playCountBytes[2], and byte 31 holds iPlayLimit directly. The
		// play-limit position is where the layouts of p_GameStation_2 and p_GameStation_3 part
		// ways.
		for(byte i=0;i<44;i++){
			if(i>=0&&i<1)
				m_gs2.iVersion=_bb[i];
			if(i>=1&&i<2)
				m_gs2.iVersion2=_bb[i];
			if(i>=2&&i<3)
				m_gs2.iPlayCard=_bb[i];
			if(i>=3&&i<7)
				playCountBytes[i-3]=_bb[i];
			if(i>=7&&i<8)
				m_gs2.iBackCount=_bb[i];
			if(i>=8&&i<9)
				m_gs2.iBeginNt=_bb[i];
			if(i>=9&&i<10)
				m_gs2.iEndNt=_bb[i];
			if(i>=10&&i<14)
				twoIsNtBytes[i-10]=_bb[i];
			if(i>=14&&i<18)
				haveKingBytes[i-14]=_bb[i];	
			if(i>=18&&i<22)
				kingCanReplaceBytes[i-18]=_bb[i];
			if(i>=22&&i<26)
				cardShapeBytes[i-22]=_bb[i];
			if(i>=26&&i<27)
				m_gs2.iBeginTime=_bb[i];
			if(i>=27&&i<28)
				m_gs2.iThinkTime=_bb[i];
			if(i>=28&&i<29)
				m_gs2.iGiveBackTime=_bb[i];
			if(i>=29&&i<30)
				m_gs2.iCallScoreTime=_bb[i];
			if(i>=30&&i<31)
				m_gs2.iAddDoubleTime=_bb[i];
			if(i>=31&&i<32)
				m_gs2.iPlayLimit=_bb[i];
			if(i>=32&&i<36)
				deskBasePointBytes[i-32]=_bb[i];
			if(i>=36&&i<40)
				roomBasePointBytes[i-36]=_bb[i];
			if(i>=40&&i<44)
				runPublishBytes[i-40]=_bb[i];
		}
		m_gs2.iPlayCount=Conversion.byteArrayToInt(playCountBytes);
		m_gs2.bTwoIsNt=Conversion.byteArrayToInt(twoIsNtBytes);
		m_gs2.bHaveKing=Conversion.byteArrayToInt(haveKingBytes);
		m_gs2.bKingCanReplace=Conversion.byteArrayToInt(kingCanReplaceBytes);
		m_gs2.iCardShape=Conversion.byteArrayToInt(cardShapeBytes);
		m_gs2.iDeskBasePoint=Conversion.byteArrayToInt(deskBasePointBytes);
		m_gs2.iRoomBasePoint=Conversion.byteArrayToInt(roomBasePointBytes);
		m_gs2.iRunPublish=Conversion.byteArrayToInt(runPublishBytes);
		playCountBytes=null;twoIsNtBytes=null;haveKingBytes=null;kingCanReplaceBytes=null;
		cardShapeBytes=null;deskBasePointBytes=null;roomBasePointBytes=null;runPublishBytes=null;
		}
	/**
	 * Decodes a 259-byte block whose first 31 bytes match p_GameStation_2. After that the order
	 * changes: the three 4-byte points come at 31-42 and iPlayLimit at 43. Per-seat data follows:
	 * auto flags at 49-51, call scores at 53-55, rob values at 56-58, card counts at 61-63, and
	 * 195 card bytes at 64-258, so iUserCardList needs at least 195 slots.
	 */
	public void p_GameStation_3(byte[] _bb, MessageClass.GameStation_3 m_gs3) {
		if (_bb == null)
			return;			
		byte[] playCountBytes = new byte[4];
		byte[] twoIsNtBytes = new byte[4];
		byte[] haveKingBytes = new byte[4];
		byte[] kingCanReplaceBytes = new byte[4];
		byte[] cardShapeBytes = new byte[4];
		byte[] deskBasePointBytes = new byte[4];
		byte[] roomBasePointBytes = new byte[4];
		byte[] runPublishBytes = new byte[4];
		byte[] upGradePeopleBytes = new byte[4];
		byte[] auto0Bytes = new byte[1];
		byte[] auto1Bytes = new byte[1];
		byte[] auto2Bytes = new byte[1];
		// The counter must be an int. A byte counter would wrap from 127 to -128, and the test
		// i<259 would never fail.
		for(int i=0;i<259;i++){
			if(i>=0&&i<1)
				m_gs3.iVersion=_bb[i];
			if(i>=1&&i<2)
				m_gs3.iVersion2=_bb[i];
			if(i>=2&&i<3)
				m_gs3.iPlayCard=_bb[i];
			if(i>=3&&i<7)
				playCountBytes[i-3]=_bb[i];
			if(i>=7&&i<8)
				m_gs3.iBackCount=_bb[i];
			if(i>=8&&i<9)
				m_gs3.iBeginNt=_bb[i];
			if(i>=9&&i<10)
				m_gs3.iEndNt=_bb[i];
			if(i>=10&&i<14)
				twoIsNtBytes[i-10]=_bb[i];
			if(i>=14&&i<18)
				haveKingBytes[i-14]=_bb[i];	
			if(i>=18&&i<22)
				kingCanReplaceBytes[i-18]=_bb[i];
			if(i>=22&&i<26)
				cardShapeBytes[i-22]=_bb[i];
			if(i>=26&&i<27)
				m_gs3.iBeginTime=_bb[i];
			if(i>=27&&i<28)
				m_gs3.iThinkTime=_bb[i];
			if(i>=28&&i<29)
				m_gs3.iGiveBackTime=_bb[i];
			if(i>=29&&i<30)
				m_gs3.iCallScoreTime=_bb[i];
			if(i>=30&&i<31)
				m_gs3.iAddDoubleTime=_bb[i];
			if(i>=31&&i<35)
				deskBasePointBytes[i-31]=_bb[i];
			if(i>=35&&i<39)
				roomBasePointBytes[i-35]=_bb[i];
			if(i>=39&&i<43)
				runPublishBytes[i-39]=_bb[i];
			if(i>=43&&i<44)
				m_gs3.iPlayLimit=_bb[i];
			if(i>=44&&i<48)
				upGradePeopleBytes[i-44]=_bb[i];
			if(i>=48&&i<49)
				m_gs3.iBeenPlayGame=_bb[i];
			// Each auto flag gets its own one-element array because Conversion.byteArrayToBoolean
			// is fed one array per value.
			if(i>=49&&i<50)
				auto0Bytes[i-49]=_bb[i];
			if(i>=50&&i<51)
				auto1Bytes[i-50]=_bb[i];
			if(i>=51&&i<52)
				auto2Bytes[i-51]=_bb[i];
			if(i>=52&&i<53)
				m_gs3.iCallScorePeople=_bb[i];
			if(i>=53&&i<56)
				m_gs3.iCallScore[i-53]=_bb[i];
			if(i>=56&&i<59)
				m_gs3.iRobNT[i-56]=_bb[i];
			if(i>=59&&i<60)
				m_gs3.iGameFlag=_bb[i];
			if(i>=60&&i<61)
				m_gs3.iCallScoreResult=_bb[i];
			if(i>=61&&i<64)
				m_gs3.iUserCardCount[i-61]=_bb[i];
			// Example: byte 64 is iUserCardList[0] and byte 258 is iUserCardList[194].
			if(i>=64&&i<259)
				m_gs3.iUserCardList[i-64]=_bb[i];
		}
		m_gs3.iPlayCount=Conversion.byteArrayToInt(playCountBytes);
		m_gs3.bTwoIsNt=Conversion.byteArrayToInt(twoIsNtBytes);
		m_gs3.bHaveKing=Conversion.byteArrayToInt(haveKingBytes);
		m_gs3.bKingCanReplace=Conversion.byteArrayToInt(kingCanReplaceBytes);
		m_gs3.iCardShape=Conversion.byteArrayToInt(cardShapeBytes);
		m_gs3.iDeskBasePoint=Conversion.byteArrayToInt(deskBasePointBytes);
		m_gs3.iRoomBasePoint=Conversion.byteArrayToInt(roomBasePointBytes);
		m_gs3.iRunPublish=Conversion.byteArrayToInt(runPublishBytes);
		m_gs3.iUpGradePeople=Conversion.byteArrayToInt(upGradePeopleBytes);
		m_gs3.bAuto[0]=Conversion.byteArrayToBoolean(auto0Bytes);
		m_gs3.bAuto[1]=Conversion.byteArrayToBoolean(auto1Bytes);
		m_gs3.bAuto[2]=Conversion.byteArrayToBoolean(auto2Bytes);
		playCountBytes=null;twoIsNtBytes=null;haveKingBytes=null;kingCanReplaceBytes=null;
		cardShapeBytes=null;deskBasePointBytes=null;roomBasePointBytes=null;runPublishBytes=null;
		upGradePeopleBytes=null;auto0Bytes=null;auto1Bytes=null;auto2Bytes=null;
		}
	/**
	 * Decodes a 287-byte block that shares bytes 0-43 with p_GameStation_3. Next come base,
	 * upgrade seat, played-game count, back-card count and call-score result, then auto flags at
	 * 61-63 and three-seat arrays at 64-72. Three 4-byte seat numbers follow at 73-84, and card
	 * data runs from 85 onward; iUserCardList receives bytes 92-286, 195 entries. Unlike
	 * p_GameStation_3, iCallScoreResult here is a 4-byte integer at 57-60.
	 */
	public void p_GameStation_4(byte[] _bb, MessageClass.GameStation_4 m_gs4) {
		if (_bb == null)
			return;		
		byte[] playCountBytes = new byte[4];
		byte[] twoIsNtBytes = new byte[4];
		byte[] haveKingBytes = new byte[4];
		byte[] kingCanReplaceBytes = new byte[4];
		byte[] cardShapeBytes = new byte[4];
		byte[] deskBasePointBytes = new byte[4];
		byte[] roomBasePointBytes = new byte[4];
		byte[] runPublishBytes = new byte[4];
		byte[] baseBytes = new byte[4]; 
		byte[] upGradePeopleBytes = new byte[4]; 
		byte[] backCardCountBytes = new byte[4]; 
		byte[] callScoreResultBytes = new byte[4]; 
		byte[] auto0Bytes = new byte[1]; 
		byte[] auto1Bytes = new byte[1]; 
		byte[] auto2Bytes = new byte[1]; 
		byte[] outCardPeopleBytes = new byte[4]; 
		byte[] firstOutPeopleBytes = new byte[4]; 
		byte[] bigOutPeopleBytes = new byte[4]; 
		// Example: byte 77 begins firstOutPeopleBytes, and byte 90 is iDeskCardCount[1].
		for(int i=0;i<287;i++){
			if(i>=0&&i<1)
				m_gs4.iVersion=_bb[i];
			if(i>=1&&i<2)
				m_gs4.iVersion2=_bb[i];
			if(i>=2&&i<3)
				m_gs4.iPlayCard=_bb[i];
			if(i>=3&&i<7)
				playCountBytes[i-3]=_bb[i];
			if(i>=7&&i<8)
				m_gs4.iBackCount=_bb[i];
			if(i>=8&&i<9)
				m_gs4.iBeginNt=_bb[i];
			if(i>=9&&i<10)
				m_gs4.iEndNt=_bb[i];
			if(i>=10&&i<14)
				twoIsNtBytes[i-10]=_bb[i];
			if(i>=14&&i<18)
				haveKingBytes[i-14]=_bb[i];	
			if(i>=18&&i<22)
				kingCanReplaceBytes[i-18]=_bb[i];
			if(i>=22&&i<26)
				cardShapeBytes[i-22]=_bb[i];
			if(i>=26&&i<27)
				m_gs4.iBeginTime=_bb[i];
			if(i>=27&&i<28)
				m_gs4.iThinkTime=_bb[i];
			if(i>=28&&i<29)
				m_gs4.iGiveBackTime=_bb[i];
			if(i>=29&&i<30)
				m_gs4.iCallScoreTime=_bb[i];
			if(i>=30&&i<31)
				m_gs4.iAddDoubleTime=_bb[i];
			if(i>=31&&i<35)
				deskBasePointBytes[i-31]=_bb[i];
			if(i>=35&&i<39)
				roomBasePointBytes[i-35]=_bb[i];
			if(i>=39&&i<43)
				runPublishBytes[i-39]=_bb[i];
			if(i>=43&&i<44)
				m_gs4.iPlayLimit=_bb[i];
			if(i>=44&&i<48)
				baseBytes[i-44]=_bb[i];
			if(i>=48&&i<52)
				upGradePeopleBytes[i-48]=_bb[i];
			if(i>=52&&i<53)
				m_gs4.iBeenPlayGame=_bb[i];
			// The back-card count is a 4-byte value here, whereas p_BackCardExStruct reads its
			// back-card count from a single byte.
			if(i>=53&&i<57)
				backCardCountBytes[i-53]=_bb[i];
			if(i>=57&&i<61)
				callScoreResultBytes[i-57]=_bb[i];
			if(i>=61&&i<62)
				auto0Bytes[i-61]=_bb[i];
			if(i>=62&&i<63)
				auto1Bytes[i-62]=_bb[i];
			if(i>=63&&i<64)
				auto2Bytes[i-63]=_bb[i];
			if(i>=64&&i<67)
				m_gs4.iAwardPoint[i-64]=_bb[i];
			if(i>=67&&i<70)
				m_gs4.iPeopleBase[i-67]=_bb[i];
			if(i>=70&&i<73)
				m_gs4.iRobNT[i-70]=_bb[i];
			if(i>=73&&i<77)
				outCardPeopleBytes[i-73]=_bb[i];	
			if(i>=77&&i<81)
				firstOutPeopleBytes[i-77]=_bb[i];
			if(i>=81&&i<85)
				bigOutPeopleBytes[i-81]=_bb[i];
			if(i>=85&&i<86)
				m_gs4.iBaseOutCount=_bb[i];
			if(i>=86&&i<89)
				m_gs4.iUserCardCount[i-86]=_bb[i];
			if(i>=89&&i<92)
				m_gs4.iDeskCardCount[i-89]=_bb[i];
			if(i>=92&&i<287)
				m_gs4.iUserCardList[i-92]=_bb[i];
		}
		m_gs4.iPlayCount=Conversion.byteArrayToInt(playCountBytes);
		m_gs4.bTwoIsNt=Conversion.byteArrayToInt(twoIsNtBytes);
		m_gs4.bHaveKing=Conversion.byteArrayToInt(haveKingBytes);
		m_gs4.bKingCanReplace=Conversion.byteArrayToInt(kingCanReplaceBytes);
		m_gs4.iCardShape=Conversion.byteArrayToInt(cardShapeBytes);
		m_gs4.iDeskBasePoint=Conversion.byteArrayToInt(deskBasePointBytes);
		m_gs4.iRoomBasePoint=Conversion.byteArrayToInt(roomBasePointBytes);
		m_gs4.iRunPublish=Conversion.byteArrayToInt(runPublishBytes);
		m_gs4.iBase=Conversion.byteArrayToInt(baseBytes);
		m_gs4.iUpGradePeople=Conversion.byteArrayToInt(upGradePeopleBytes);
		m_gs4.iBackCardCount=Conversion.byteArrayToInt(backCardCountBytes);
		m_gs4.iCallScoreResult=Conversion.byteArrayToInt(callScoreResultBytes);
		m_gs4.bAuto[0]=Conversion.byteArrayToBoolean(auto0Bytes);
		m_gs4.bAuto[1]=Conversion.byteArrayToBoolean(auto1Bytes);
		m_gs4.bAuto[2]=Conversion.byteArrayToBoolean(auto2Bytes);
		m_gs4.iOutCardPeople=Conversion.byteArrayToInt(outCardPeopleBytes);
		m_gs4.iFirstOutPeople=Conversion.byteArrayToInt(firstOutPeopleBytes);
		m_gs4.iBigOutPeople=Conversion.byteArrayToInt(bigOutPeopleBytes);
		playCountBytes=null;twoIsNtBytes=null;haveKingBytes=null;kingCanReplaceBytes=null;
		cardShapeBytes=null;deskBasePointBytes=null;roomBasePointBytes=null;runPublishBytes=null;
		baseBytes=null;upGradePeopleBytes=null;backCardCountBytes=null;callScoreResultBytes=null;
		auto0Bytes=null;auto1Bytes=null;auto2Bytes=null;outCardPeopleBytes=null;
		firstOutPeopleBytes=null;bigOutPeopleBytes=null;
		}
	/**
	 * Decodes a 34-byte block that matches p_GameStation_2 through byte 9. It narrows the two
	 * flags to one byte each at 10 and 11 and drops the king-replace field. That shifts every
	 * later field ten bytes earlier; the card shape, for example, moves from 22 to 12.
	 */
	public void p_GameStation_5(byte[] _bb, MessageClass.GameStation_5 m_gs5) {
		if (_bb == null)
			return;	
		
		byte[] playCountBytes = new byte[4];
		byte[] twoIsNtBytes = new byte[1];
		byte[] haveKingBytes = new byte[1];
		byte[] cardShapeBytes = new byte[4];
		byte[] deskBasePointBytes = new byte[4];
		byte[] roomBasePointBytes = new byte[4];
		byte[] runPublishBytes = new byte[4];
		for(byte i=0;i<34;i++){
			if(i>=0&&i<1)
				m_gs5.iVersion=_bb[i];
			if(i>=1&&i<2)
				m_gs5.iVersion2=_bb[i];
			if(i>=2&&i<3)
				m_gs5.iPlayCard=_bb[i];
			if(i>=3&&i<7)
				playCountBytes[i-3]=_bb[i];
			if(i>=7&&i<8)
				m_gs5.iBackCount=_bb[i];
			if(i>=8&&i<9)
				m_gs5.iBeginNt=_bb[i];
			if(i>=9&&i<10)
				m_gs5.iEndNt=_bb[i];
			if(i>=10&&i<11)
				twoIsNtBytes[i-10]=_bb[i];
			if(i>=11&&i<12)
				haveKingBytes[i-11]=_bb[i];	
			if(i>=12&&i<16)
				cardShapeBytes[i-12]=_bb[i];
			if(i>=16&&i<17)
				m_gs5.iBeginTime=_bb[i];
			if(i>=17&&i<18)
				m_gs5.iThinkTime=_bb[i];
			if(i>=18&&i<19)
				m_gs5.iGiveBackTime=_bb[i];
			if(i>=19&&i<20)
				m_gs5.iCallScoreTime=_bb[i];
			if(i>=20&&i<21)
				m_gs5.iAddDoubleTime=_bb[i];
			if(i>=21&&i<22)
				m_gs5.iPlayLimit=_bb[i];
			if(i>=22&&i<26)
				deskBasePointBytes[i-22]=_bb[i];
			if(i>=26&&i<30)
				roomBasePointBytes[i-26]=_bb[i];
			if(i>=30&&i<34)
				runPublishBytes[i-30]=_bb[i];
		}
		m_gs5.iPlayCount=Conversion.byteArrayToInt(playCountBytes);
		// These two flags go through byteArrayToBoolean on one-byte arrays, so the target receives
		// booleans rather than the integers p_GameStation_2 stores.
		m_gs5.bTwoIsNt=Conversion.byteArrayToBoolean(twoIsNtBytes);
		m_gs5.bHaveKing=Conversion.byteArrayToBoolean(haveKingBytes);
		m_gs5.iCardShape=Conversion.byteArrayToInt(cardShapeBytes);
		m_gs5.iDeskBasePoint=Conversion.byteArrayToInt(deskBasePointBytes);
		m_gs5.iRoomBasePoint=Conversion.byteArrayToInt(roomBasePointBytes);
		m_gs5.iRunPublish=Conversion.byteArrayToInt(runPublishBytes);
		playCountBytes=null;twoIsNtBytes=null;haveKingBytes=null;cardShapeBytes=null;
		deskBasePointBytes=null;roomBasePointBytes=null;runPublishBytes=null;
	}
	/**
	 * Copies the seat from byte 0 and byte 1 into bReserve, both without conversion.
	 */
	public void p_NewTurnStruct(byte[] _bb, MessageClass.NewTurnStruct m_nts) {
		if (_bb == null)
			return;	
		
		m_nts.bDeskStation=_bb[0];
		m_nts.bReserve=_bb[1];
	}
	/**
	 * Decodes a 51-byte played-cards record. It holds a 4-byte next seat at 0-3, the card count at
	 * 4, the seat that played at 5, and 45 card bytes at 6-50. All 45 list slots are overwritten
	 * whatever the count says, so entries past iCardCount hold whatever bytes the buffer carried
	 * there.
	 */
	public void p_OutCardMsg(byte[] _bb, MessageClass.OutCardMsg m_ocm) {
		if (_bb == null)
			return;	
		
		byte[] nextDeskStationBytes = new byte[4];
		for(byte i=0;i<51;i++){
			if(i>=0&&i<4)
				nextDeskStationBytes[i]=_bb[i];
			if(i>=4&&i<5)
				m_ocm.iCardCount=_bb[i];
			if(i>=5&&i<6)
				m_ocm.bDeskStation=_bb[i];
			if(i>=6&&i<51)
				m_ocm.iCardList[i-6]=_bb[i];
		}
		m_ocm.iNextDeskStation=Conversion.byteArrayToInt(nextDeskStationBytes);
		nextDeskStationBytes=null;
	}
	/**
	 * Same 51-byte layout and conversion as p_OutCardMsg, writing into an OutCardMsg_result target
	 * instead.
	 */
	public void p_OutCardMsg_result(byte[] _bb, MessageClass.OutCardMsg_result m_ocm_r) {
		if (_bb == null)
			return;		
		byte[] nextDeskStationBytes = new byte[4];
		for(byte i=0;i<51;i++){
			if(i>=0&&i<4)
				nextDeskStationBytes[i]=_bb[i];
			if(i>=4&&i<5)
				m_ocm_r.iCardCount=_bb[i];
			if(i>=5&&i<6)
				m_ocm_r.bDeskStation=_bb[i];
			if(i>=6&&i<51)
				m_ocm_r.iCardList[i-6]=_bb[i];
		}
		m_ocm_r.iNextDeskStation=Conversion.byteArrayToInt(nextDeskStationBytes);
		nextDeskStationBytes=null;	
	}
	
	/**
	 * Reads 5 bytes: the seat at byte 0 and a 4-byte state value at 1-4, which is decoded with
	 * Conversion.byteArrayToInt once the loop has filled it.
	 */
	public void p_UseAIStation(byte[] _bb, MessageClass.UseAIStation m_uais) {
		if (_bb == null)
			return;	
		
		byte[] stateBytes = new byte[4];
		for(byte i=0;i<5;i++){
			if(i>=0&&i<1)
				m_uais.bDeskStation=_bb[i];
			if(i>=1&&i<5)
				stateBytes[i-1]=_bb[i];
		}
		m_uais.bState=Conversion.byteArrayToInt(stateBytes);
		stateBytes=null;
	}

}
