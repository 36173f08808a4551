/*
 * Packs game message structs into fixed-length byte arrays, with one method per struct, each
 * writing fields at fixed offsets in a set order. Each int goes through Conversion.intToByteArray
 * and four bytes of its result are copied. Each boolean goes through Conversion.booleanToByteArray
 * and one byte of its result is copied. The call-score packer reads its struct from the GameMIDlet
 * given to the constructor, while the other packers take their struct as an argument. Every call
 * builds a new array.
 */
package solnovik;

import main.midlet.GameMIDlet;

import mainroom.Conversion;

public class MessageBale {

    /**
     * Source of m_css for b_CallScoreStruct; it must be non-null by the time that method runs, or
     * the method throws NullPointerException.
     */
    GameMIDlet midlet;

    public MessageBale(GameMIDlet _midlet) {
        this.midlet = _midlet;
    }

    /**
     * Lays out 6 bytes: offset 0 is m_css.bDeskStation, offsets 1 to 4 are the four bytes of
     * iValue, and offset 5 is the first byte of bCallScoreflag. For example, index 3 takes
     * data_iValue[2].
     */
    public byte[] b_CallScoreStruct() {

        byte[] data_result = null;
        byte[] data = new byte[6];
        byte[] data_iValue = Conversion.intToByteArray(midlet.m_css.iValue);
        byte[] data_bCallScoreflag = Conversion.booleanToByteArray(midlet.m_css.bCallScoreflag);
        // Each index falls into exactly one of the ranges below, so every byte is written once. A
        // byte counter is enough because every array built here is shorter than 128.
        for (byte i = 0; i < 6; i++) {
            if (i >= 0 && i < 1) {
                data[i] = midlet.m_css.bDeskStation;
            }
            if (i >= 1 && i < 5) {
                data[i] = data_iValue[i - 1];
            }
            if (i >= 5 && i < 6) {
                data[i] = data_bCallScoreflag[i - 5];
            }
        }
        // The array always has length 6, so this test passes and the filled array is returned,
        // never null.
        if (data.length > 0) {
            data_result = data;
        }
        return data_result;
    }

    /**
     * Two bytes: the desk station at 0 and the first byte of the converted bAuto at 1. A null m_as
     * throws NullPointerException.
     */
    public byte[] b_AutoStruct(MessageClass.AutoStruct m_as) {

        byte[] data = null;
        data = new byte[2];
        byte[] data_bAuto = Conversion.booleanToByteArray(m_as.bAuto);
        {
            data[0] = m_as.bDeskStation;
            data[1] = data_bAuto[0];
        }
        if (data.length > 0) {
            return data;
        }
        return null;
    }

    /**
     * Builds 49 bytes: iCardCount in bytes 0 to 3, then all 45 entries of iCardList in 4 to 48
     * whatever the count says, so index 10 takes iCardList[6]. iCardList must hold at least 45
     * entries or the copy throws ArrayIndexOutOfBoundsException.
     */
    public byte[] b_OutCardStruct(MessageClass.OutCardStruct m_ocs) {

        byte[] data_result = null;
        byte[] data = new byte[49];
        byte[] data_iCardCount = Conversion.intToByteArray(m_ocs.iCardCount);
        for (byte i = 0; i < 49; i++) {
            if (i >= 0 && i < 4) {
                data[i] = data_iCardCount[i];
            }
            if (i >= 4 && i < 49) {
                data[i] = m_ocs.iCardList[i - 4];
            }
        }
        if (data.length > 0) {
            data_result = data;
        }
        return data_result;
    }

    /**
     * A single byte holding the desk station; a null m_ras throws NullPointerException.
     */
    public byte[] b_ReplaceAgreeStruct(MessageClass.ReplaceAgreeStruct m_ras) {

        byte[] data = null;
        data = new byte[1];
        {
            data[0] = m_ras.bDeskStation;
        }
        if (data.length > 0) {
            return data;
        }
        return null;
    }

    /**
     * Builds 10 bytes in an order that differs from the field declarations: desk station at 0,
     * NowCallScorePeople at 1 to 4, CallScore at 5 to 8, and CallScoreFlag at 9.
     */
    public byte[] b_ReplaceCallScoreStruct(MessageClass.ReplaceCallScoreStruct m_rcss) {

        byte[] data_result = null;
        byte[] data = new byte[10];
        byte[] data_NowCallScorePeople = Conversion.intToByteArray(m_rcss.NowCallScorePeople);
        byte[] data_CallScore = Conversion.intToByteArray(m_rcss.CallScore);
        byte[] data_CallScoreFlag = Conversion.booleanToByteArray(m_rcss.CallScoreFlag);
        for (byte i = 0; i < 10; i++) {
            if (i >= 0 && i < 1) {
                data[i] = m_rcss.bDeskStation;
            }
            if (i >= 1 && i < 5) {
                data[i] = data_NowCallScorePeople[i - 1];
            }
            if (i >= 5 && i < 9) {
                data[i] = data_CallScore[i - 5];
            }
            if (i >= 9 && i < 10) {
                data[i] = data_CallScoreFlag[i - 9];
            }
        }
        if (data.length > 0) {
            data_result = data;
        }
        return data_result;
    }

    /**
     * Same as b_OutCardStruct but shifted by one byte: desk station at 0, iCardCount at 1 to 4,
     * and the 45 card bytes at 5 to 49, so index 5 takes iCardList[0]. The total of 50 is 1 + 4 +
     * 45.
     */
    public byte[] b_ReplaceOutCardStruct(MessageClass.ReplaceOutCardStruct m_rocs) {

        byte[] data_result = null;
        byte[] data = new byte[50];
        byte[] data_iCardCount = Conversion.intToByteArray(m_rocs.iCardCount);
        for (byte i = 0; i < 50; i++) {
            if (i >= 0 && i < 1) {
                data[i] = m_rocs.bDeskStation;
            }
            if (i >= 1 && i < 5) {
                data[i] = data_iCardCount[i - 1];
            }
            if (i >= 5 && i < 50) {
                data[i] = m_rocs.iCardList[i - 5];
            }
        }
        if (data.length > 0) {
            data_result = data;
        }
        return data_result;
    }
}
