/*
 * Keeps records in a TreeMap keyed by id and rewrites the whole file after every change. Stores
 * are shared through OPEN by file path, so repeated opens of one name return the same object. A
 * store reads its file only when it is first opened, and every record method first checks that the
 * open count is above zero.
 */
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.microedition.midlet.MIDlet;

/**
 * A MIDP record store kept in a file of the app's storage. Ids start at 1 and are never reused;
 * opens are counted and the store closes with the last closeRecordStore.
 */
public class RecordStore {
	private static final Map<String, RecordStore> OPEN = new HashMap<String, RecordStore>();

	private final File file;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();
	private int nextId = 1;
	private int openCount;

	/**
	 * File layout, all big-endian ints: nextId, the record count, then each record's id, length
	 * and bytes; e.g. one record with id 1 and 2 bytes is 2, 1, 1, 2, followed by the bytes.
	 */
	private RecordStore(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
				nextId = in.readInt();
				for (int n = in.readInt(); n > 0; n--) {
					int id = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					records.put(id, data);
				}
			}
		}
	}

	private static File fileOf(String name) {
		return new File(MIDlet.instance.getFilesDir(), "rms_" + name);
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws IOException {
		File file = fileOf(name);
		synchronized (OPEN) {
			RecordStore store = OPEN.get(file.getPath());
			if (store == null) {
				if (!file.exists() && !createIfNecessary) {
					throw new IOException("RecordStore not found: " + name);
				}
				store = new RecordStore(file);
				// Saving right after loading creates the file for a new store, so a later open
				// without createIfNecessary finds it.
				store.save();
				OPEN.put(file.getPath(), store);
			}
			store.openCount++;
			return store;
		}
	}

	public static void deleteRecordStore(String name) throws IOException {
		File file = fileOf(name);
		synchronized (OPEN) {
			if (OPEN.containsKey(file.getPath())) {
				throw new IOException("RecordStore is open: " + name);
			}
			if (!file.delete()) {
				throw new IOException("RecordStore not found: " + name);
			}
		}
	}

	public synchronized void closeRecordStore() throws IOException {
		checkOpen();
		synchronized (OPEN) {
			// Only the last close removes the store from OPEN; after that this object reports not
			// open, and the next open reads the file again.
			if (--openCount == 0) {
				OPEN.remove(file.getPath());
			}
		}
	}

	public synchronized int getNumRecords() throws IOException {
		checkOpen();
		return records.size();
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes) throws IOException {
		checkOpen();
		// nextId only grows and is saved with the records, so a deleted id is not given out again,
		// even after a restart.
		int id = nextId++;
		records.put(id, copy(data, offset, numBytes));
		save();
		return id;
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws IOException {
		checkRecord(recordId);
		records.put(recordId, copy(newData, offset, numBytes));
		save();
	}

	public synchronized byte[] getRecord(int recordId) throws IOException {
		byte[] data = checkRecord(recordId);
		// A zero-length record reads back as null; any other record is returned as a copy, so
		// changing it leaves the stored bytes unchanged.
		return data.length == 0 ? null : data.clone();
	}

	public synchronized void deleteRecord(int recordId) throws IOException {
		checkRecord(recordId);
		records.remove(recordId);
		save();
	}

	private void checkOpen() throws IOException {
		if (openCount <= 0) {
			throw new IOException("RecordStore not open");
		}
	}

	private byte[] checkRecord(int recordId) throws IOException {
		checkOpen();
		byte[] data = records.get(recordId);
		if (data == null) {
			throw new IOException("Invalid record id: " + recordId);
		}
		return data;
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] copy = new byte[numBytes];
		// Because arraycopy is skipped for zero bytes, an empty record can be stored even when the
		// array passed in is null.
		if (numBytes > 0) {
			System.arraycopy(data, offset, copy, 0, numBytes);
		}
		return copy;
	}

	private void save() throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(nextId);
			out.writeInt(records.size());
			for (Map.Entry<Integer, byte[]> e : records.entrySet()) {
				out.writeInt(e.getKey());
				out.writeInt(e.getValue().length);
				out.write(e.getValue());
			}
		}
	}
}
