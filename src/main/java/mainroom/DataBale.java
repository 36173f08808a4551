/*
 * Turns message structures into fixed-size byte arrays: each int field becomes four bytes from
 * Conversion.intToByteArray, copied into its slot at a fixed offset. b_NetMessageHead reads the
 * header values from the head object of the midlet given to the constructor.
 */
package mainroom;

import main.midlet.GameMIDlet;

public class DataBale {
    public GameMIDlet midlet;
    public MD5 md5;
    public DataBale(GameMIDlet _midlet) {
        midlet = _midlet;
        md5 = new MD5();

    }

    /**
     * Layout: message size at bytes 0 to 3, main ID 4 to 7, assistant ID 8 to 11, handle code 12
     * to 15, reserve 16 to 19. The result is never null, since r always has 20 bytes.
     */
    public byte[] b_NetMessageHead() {
        byte[] r = new byte[20];
        byte[] uMessageSize = Conversion.intToByteArray(midlet.head.uMessageSize);
        byte[] bMainID = Conversion.intToByteArray(midlet.head.bMainID);
        byte[] bAssistantID = Conversion.intToByteArray(midlet.head.bAssistantID);
        byte[] bHandleCode = Conversion.intToByteArray(midlet.head.bHandleCode);
        byte[] bReserve = Conversion.intToByteArray(midlet.head.bReserve);
        for (int i = 0; i < r.length; i++) {
            if (i >= 0 && i < 4) {
                r[i] = uMessageSize[i];
            }
            if (i >= 4 && i < 8) {
                r[i] = bMainID[i - 4];
            }
            if (i >= 8 && i < 12) {
                r[i] = bAssistantID[i - 8];
            }
            if (i >= 12 && i < 16) {
                r[i] = bHandleCode[i - 12];
            }
            if (i >= 16 && i < 20) {
                r[i] = bReserve[i - 16];
            }
        }
        return r.length > 0 ? r : null;
    }

    /**
     * Four ints fill bytes 0 to 15, and the password string fills a zero-padded 50-byte field at
     * 16 to 65. It must convert to at most 50 bytes, or the copy into szMD5Pass throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte[] b_MSG_GR_S_CheckRoomLogon(DataClass.MSG_GR_S_CheckRoomLogon v) {
        byte[] r = new byte[66];
        byte[] uNameID = Conversion.intToByteArray(v.uNameID);
        byte[] dwUserID = Conversion.intToByteArray(v.dwUserID);
        byte[] uRoomVer = Conversion.intToByteArray(v.uRoomVer);
        byte[] uGameVer = Conversion.intToByteArray(v.uGameVer);

        byte[] szMD5Pass = new byte[50];
        byte[] temp = Conversion.stringToByteArray(v.szMD5Pass);
        for (byte i = 0; i < temp.length; i++) {
            szMD5Pass[i] = temp[i];
        }
        for (byte i = 0; i < r.length; i++) {
            if (i >= 0 && i < 4) {
                r[i] = uNameID[i];
            }
            if (i >= 4 && i < 8) {
                r[i] = dwUserID[i - 4];
            }
            if (i >= 8 && i < 12) {
                r[i] = uRoomVer[i - 8];
            }
            if (i >= 12 && i < 16) {
                r[i] = uGameVer[i - 12];
            }
            if (i >= 16 && i < 66) {
                r[i] = szMD5Pass[i - 16];
            }
        }
        return r.length > 0 ? r : null;
    }


}
