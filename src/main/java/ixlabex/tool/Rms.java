/*
 * Saves and loads records in a MIDP RecordStore named in the constructor. Each public method
 * forwards to doRecordOp with an operation code: 0 count, 1 add, 2 delete record, 3 read, 4
 * replace, 6 close, and 7 close and delete the store. The store is opened, and created if absent,
 * on first use and stays open until close or delete. Strings pass through writeUTF and readUTF, so
 * addData, setData and getData share one format.
 */
package ixlabex.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 *功能：用于把数据读到RMS里和从RMS中读取出来
 *
 */
public class Rms {

    /**
     * 在第一次创建rms存档的时候用这
     *
     * @param rmsName 存储空间的名称
     */
    public Rms(String rmsName) {
        recordName = rmsName;
        // Code 99 matches no case, so this only opens or creates the store. recordCount stays 0
        // until getRecordNums.
        doRecordOp(0, null, 0, 0, 99);
    }

    private byte[] doRecordOp(int recordIndex, byte record[], int offset, int numBytes,
            int operation) {
        try {
            // Codes 6 and 7 return before the lazy open below, so close and delete never open the
            // store first.
            if (operation == 7 || operation == 6) {
                if (recordStore != null) {
                    recordStore.closeRecordStore();
                    recordStore = null;
                }
                if (operation == 7) {
                    RecordStore.deleteRecordStore(recordName);
                }
                return null;
            }
            if (recordStore == null) {
                recordStore = RecordStore.openRecordStore(recordName, true);
            }
            switch (operation) {
            case 0:
                recordCount = recordStore.getNumRecords();
                break;

            case 1:
                recordStore.addRecord(record, offset, numBytes);
                break;

            case 2:
                recordStore.deleteRecord(recordIndex);
                break;

            case 3:
                // Only this case returns data; every other path, including any exception, ends in
                // null.
                return recordStore.getRecord(recordIndex);

            case 4:
                recordStore.setRecord(recordIndex, record, offset, numBytes);
                break;
            }
        } catch (Exception e) {
        }
        // Exceptions are swallowed, so a bad record id or a failed open leaves no trace, and
        // getRecord returns null.
        return null;
    }

    /**
     * 把数据悬加到记录里面
     *
     * @param string 保存的数据
     */
    public void addData(String string) {
        try {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            // writeUTF writes a two-byte length before the encoded text, which is the layout
            // readUTF in getData expects. The record is added under the next id the store assigns.
            dataoutputstream.writeUTF(string);
            byte bytes[] = bytearrayoutputstream.toByteArray();
            addRecord(bytes, 0, bytes.length);
            bytearrayoutputstream.close();
            dataoutputstream.flush();
        } catch (Exception exception) {
        }
    }

    /**
     * 把数据悬加到记录里面
     *
     * @param record 数据流数组
     * @param offset 偏移量
     * @param numBytes 数组的长度
     */
    public void addRecord(byte record[], int offset, int numBytes) {
        doRecordOp(0, record, offset, numBytes, 1);
    }

    /**
     * 关闭记录存储
     */
    public void close() {
        doRecordOp(0, null, 0, 0, 6);
    }

    /**
     * 删除记录存储
     */
    public void delete() {
        doRecordOp(0, null, 0, 0, 7);
    }

    /**
     * 获得指定编号记录中保存的字符串数据
     *
     * @param i 记录编号
     * @return 读出的字符串,失败时为null
     */
    public String getData(int i) {
        ByteArrayInputStream bais;
        DataInputStream dis;
        String str = null;
        try {
            // Record ids in a RecordStore start at 1. If getRecord returned null, this constructor
            // throws, the trace is printed and null is returned.
            bais = new ByteArrayInputStream(
                    getRecord(i));
            dis = new DataInputStream(bais);
            str = dis.readUTF();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 从RMS文件中得到记录
     *
     * @param recordIndex 记录编号
     * @return 返回读出的数据流
     */
    public byte[] getRecord(int recordIndex) {
        return doRecordOp(recordIndex, null, 0, 0, 3);
    }

    /**
     * 取得RMS中记录的个数,若RMS记录存储空间中没有记录时为0
     * @return 有记录时0~记录数
     */
    public int getRecordNums() {
        // Refreshes the count on every call; if the store cannot be opened, the previously cached
        // count is returned.
        doRecordOp(0, null, 0, 0, 0);
        return recordCount;
    }

    /**
     * 从RMS文件中删除指定编号的记录
     *
     * @param recordIndex 记录的编号
     */
    public void removeRecord(int recordIndex) {
        doRecordOp(recordIndex, null, 0, 0, 2);
    }

    /**
     * 设置指定记录的数据
     *
     * @param string 保存的数据
     * @param i 记录编号
     */
    public void setData(String string, int i) {
        // Writes through setRecord, which reopens the store after close().
        try {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(
                    bytearrayoutputstream);
            // Uses the same encoding as addData, so getData can read it back. setRecord only
            // replaces an existing record id, and any failure is ignored.
            dataoutputstream.writeUTF(string);
            byte bytes[] = bytearrayoutputstream.toByteArray();
            setRecord(i, bytes, 0, bytes.length);
            bytearrayoutputstream.close();
            dataoutputstream.flush();
        } catch (Exception exception) {
        }
    }

    /**
     * 设置指定记录的数据
     *
     * @param recordIndex 记录编号
     * @param record 数据流
     * @param offset 偏移量
     * @param numBytes 数组的长度
     */
    public void setRecord(int recordIndex, byte record[], int offset, int numBytes) {
        doRecordOp(recordIndex, record, offset, numBytes, 4);
    }

    private String recordName; //RMS记录存储的名称
    private RecordStore recordStore;
    private int recordCount;//RMS的记录数
}
