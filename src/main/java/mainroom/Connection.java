/*
 * Holds one stream connection to a server and moves framed messages over it. initNet opens the
 * connection and both data streams, which SendOneData and getData then share, and clearNet closes
 * them. An outgoing message is a 20-byte header followed by the payload; the header is built from
 * fields SendOneData writes into the midlet's shared head object. An incoming message is read into
 * a fixed buffer until a carriage return and line feed. It is then split into a 20-byte header for
 * the midlet's parser and a payload returned to the caller.
 */
package mainroom;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.midlet.GameMIDlet;

/**
 * 建立连接的公用类。
 * 包含了读写操作。
 *
 */
public class Connection {

	/**
	 * Size of both the send buffer and the receive buffer; the payload part is this minus the 20
	 * header bytes, so at most 2024 bytes.
	 */
	public static int MAX_SEND_SIZE = 2044;
	/**
	 * Set only after initNet has opened the connection and both streams; cleared by clearNet when
	 * every close succeeds.
	 */
	public boolean isNet=false;
	public StreamConnection sc;
	public DataInputStream dis;
	public DataOutputStream dos;
	
	public GameMIDlet midlet;	

	public Connection(GameMIDlet _midlet){
		midlet = _midlet;
	}
	/**
	 * 初始化socket连接
	 * @param url
	 * @return
	 */
	public boolean initNet(String url)
	{
		boolean res = false;
		try
		{
			res = true;
			// A failure while opening returns false and leaves isNet unchanged; any stream opened
			// before the failure stays in its field.
			sc = (StreamConnection) Connector.open(url);
			dos = sc.openDataOutputStream();
			dis = sc.openDataInputStream();
			isNet = true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			res = false;
		}
		return res;
	}
	/**
	 * 关闭socket连接
	 * @return
	 */
	public boolean clearNet()
	{
		boolean res = false;
		try
		{
			res = true;
			// Closes the connection first, then the streams. An exception stops the remaining
			// closes and returns false, with isNet left as it was.
			if (sc!=null){
				sc.close();
			}
			if (dis!=null){
				dis.close();
			}
			if (dos!=null){
				dos.close();
			}
			isNet = false;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			res = false;
		}
		return res;
	}	

	/**
	 * 向服务器发送消息
	 * @param data
	 *             消息数据
	 * @param uSize
	 *            上述消息的长度
	 * @param bMainID
	 *            主ID
	 * @param bAssistantID
	 *            辅助ID
	 * @param bHandleCode
	 *            处理代码
	 * @return
	 */
	public boolean SendOneData(byte[] data, int uSize,
			int bMainID, int bAssistantID, int bHandleCode) {
		boolean c;
		try {
			byte[] bSendBuffer = new byte[MAX_SEND_SIZE];
			// The size includes the header. A 10-byte payload gives 30 bytes, with the header in
			// positions 0 to 19 and the payload in 20 to 29. A payload above 2024 bytes runs past
			// the buffer, and the caught exception makes the method return false.
			int uSendSize = uSize + 20;
			midlet.head.uMessageSize = uSendSize;
			// 设置数据包的主ID
			midlet.head.bMainID = bMainID;
			// 设置数据包的辅助ID
			midlet.head.bAssistantID = bAssistantID;
			// 设置数据包的处理代码
			midlet.head.bHandleCode = bHandleCode;
			midlet.head.bReserve = 2;
			// 生成的消息头
			byte[] head = midlet.bale.b_NetMessageHead();

			// 把头信息和数据区赋给缓冲区
			for (int i = 0; i < uSendSize; i++) {
				if (i < 20)
					bSendBuffer[i] = head[i];
				else
				{
					bSendBuffer[i] = data[i - 20];
				}
			}
			for (int i = 0; i < uSendSize; i++) {
				System.out.println("发送的byte数组[" + i + "]="
						+ bSendBuffer[i]);
			}
			// Only uSendSize bytes are written, not the whole buffer.
			dos.write(bSendBuffer, 0, uSendSize);
			dos.flush();
			c = true;

		} catch (Exception e) {
			e.printStackTrace();
			c= false;
		}
		return c;
	}
	
	
	
	byte[] cbuf = new byte[Connection.MAX_SEND_SIZE];
	
	public byte[] netMsg = new byte[ 20 ];
	
	/**
	 * getData returns this same array each time, so a caller that keeps it sees it cleared and
	 * refilled on the next call.
	 */
	public byte[] pdata = new byte[ cbuf.length - 20 ];
	
	// 是否读标头
	boolean headReceived = false;

	// 是否读主体
	boolean bodyReceived = false;

	// 接收到的一个数据位的字节
	byte receive_b = 0;

	// 接受到的字节数
	int writeIndex = 0;
	
	
			
		/**
		 * 从服务器读取消息协议
		 * @return
		 *             形式参数表
		 */
		public byte[] getData() {
			byte[] c = null;
			try{
			// Each pass starts from cleared buffers and flags, because readMessage appends at
			// writeIndex and marks a complete message only through the two flags.
			do {				
				//清理空间
				cleanByteArray(cbuf);
				cleanByteArray(netMsg);
				cleanByteArray(pdata);
				headReceived = false;
				bodyReceived = false;
				receive_b = 0;
				writeIndex = 0;						
				readMessage();
				// If nothing was read, such as an empty line or a read error before any byte, the
				// call ends with null.
				if (isAllZero(cbuf)){
					return null;
				}else{					
					for( int i=0;i<cbuf.length;i++){						
						if (i<20){
							netMsg[i]=cbuf[i];	
						}else{
							pdata[i-20]=cbuf[i];							
						}						
					}
					// Every pass parses its header, even one cut short by a full buffer. The loop
					// then reads again until a message ends with a carriage return and line feed.
					midlet.parse.p_NetMessageHead( netMsg );
					cleanByteArray(cbuf);//清理空间
				}
				
			} while (!(headReceived && bodyReceived));
			c = pdata;
			}catch(Exception e){
				e.printStackTrace();			
				c = null;
			}
			return c;
		}

		/**
		 * 读单个的消息
		 */
		public void readMessage() {
			try {
				while (true) {
					// Stores bytes up to a line feed; a full buffer ends the read with both flags
					// still false.
					while ((receive_b = dis.readByte()) != '\n') {	
						if (writeIndex >= cbuf.length) {
							return;
						}
						cbuf[writeIndex] = receive_b;
						writeIndex++;
					} 
					if (writeIndex == 0) {
						return;
					}
					// A line feed after a carriage return ends the message: the carriage return
					// becomes zero and both flags are set. A bare line feed is kept as data and
					// reading continues.
					if(cbuf[writeIndex-1]=='\r'){
						cbuf[writeIndex-1]='\0';
						writeIndex--;
						bodyReceived = true;
						headReceived = true;
						return ;
					}else{
						if (writeIndex >= cbuf.length) {
							return;
						}
						cbuf[writeIndex] = receive_b;
						writeIndex++;
					}
				}
			} catch (Exception e) {
				// A read error, such as end of stream, leaves the flags false and keeps whatever
				// was already stored in cbuf.
				e.printStackTrace();
			}
		}
		
		
		public void cleanByteArray(byte[] _bb) {
			for (int i = 0; i < _bb.length; i++) {
				_bb[i] = '\0';
			}
			return;
		}
		
		/**
		 * getData uses this to treat an untouched buffer as no message, so a message whose bytes
		 * are all zero also counts as none.
		 */
		public boolean isAllZero(byte[] data) {
			for (int i = 0; i < data.length; i++) {
				if (data[i] != 0) {
					return false;
				}
			}
			return true;
		}
}
