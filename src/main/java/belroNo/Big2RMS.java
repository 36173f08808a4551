/*
 * Stores a fixed list of string settings in a MIDP record store, one UTF-encoded string per
 * record. The constructor opens or creates the store and, when it is empty, appends 21 defaults so
 * that ids 1 to 21 exist. getData reads those records back in id order, addData overwrites one by
 * id, and setData appends a new one. exit closes the store and open reopens it; most failures are
 * caught and ignored.
 */
package belroNo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class Big2RMS {
    /**
     * Store handle shared by every method; if opening fails it stays null, and each record call
     * then throws inside its own try.
     */
    private RecordStore user = null;

    public Big2RMS() {
        try {
            user = RecordStore.openRecordStore("Big2RMS2", true);
            // Seeding happens only on an empty store: addRecord hands out ids in order from 1, so
            // these 21 appends create exactly the ids 1 to 21 that getData() and addData(String,
            // int) depend on.
            if (user.getNumRecords() == 0) {
                setData("mBounce");
                setData("mBounce");
                setData("mBounce");
                setData("000");
                setData("000");
                setData("000");
                setData("100");
                setData("100");
                setData("100");
                setData("100");
                setData("0");
                setData("0");
                setData("1000");
                setData("00000");
                setData("01");
                setData("0");
                setData("1");
                setData("000");
                setData("000");
                setData("000");
                setData("000");
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Reads ids 1 to 21, the 21 seeded records. If a read fails, the entries not yet read stay "".
     */
    public String[] getData() {
        String[] tmp = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
        try {
            for (int x = 0; x < tmp.length; x++) {
                // Record ids are 1-based, so array slot x reads id x + 1.
                ByteArrayInputStream bais = new ByteArrayInputStream(user.getRecord(x + 1));
                DataInputStream inputStream = new DataInputStream(bais);
                tmp[x] = inputStream.readUTF();
            }
            return tmp;
        } catch (Exception ex) {
        }
        return tmp;
    }

    public String getData(int index) {
        String str = null;
        try {
            // index is a record id, not an array slot; on any failure the trace is printed and
            // null is returned.
            ByteArrayInputStream bais = new ByteArrayInputStream(user.getRecord(index));
            DataInputStream inputStream = new DataInputStream(bais);
            str = inputStream.readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public void addData(String data, int id) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(baos);
            outputStream.writeUTF(data);
            byte[] b = baos.toByteArray();
            // setRecord only replaces an id that already exists; an unknown id throws, the
            // exception is swallowed, and nothing is written.
            user.setRecord(id, b, 0, b.length);
            baos.close();
            outputStream.flush();
        } catch (Exception ex) {
        }
    }

    public void setData(String data) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(baos);
            outputStream.writeUTF(data);
            byte[] b = baos.toByteArray();
            // Appends under the next free id, so a call after seeding creates ids above 21, which
            // getData() never reads.
            user.addRecord(b, 0, b.length);
            baos.close();
            outputStream.flush();
        } catch (Exception ex) {
        }
    }

    public void exit() {
        try {
            user.closeRecordStore();
        } catch (Exception ex) {

        }
    }

    public void open() {
        try {
            // Reopens the store under the same name; record calls made between exit() and open()
            // fail and are ignored.
            user = RecordStore.openRecordStore("Big2RMS2", true);
        } catch (Exception ex) {
        }

    }

    public RecordStore getRecordStore() {
        return user;
    }

    public int getRecordSize() {
        int i = 0;
        try {
            // Returns 0 both for an empty store and when the count cannot be read.
            i = user.getNumRecords();
        } catch (Exception ex) {
        }
        return i;
    }
}
