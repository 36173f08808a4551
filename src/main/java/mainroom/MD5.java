package mainroom;

import java.security.MessageDigest;

/**
 * 房间登录用的密码摘要: the password's UTF-8 bytes hashed by the JDK's MessageDigest, written as
 * 32 lower-case hex digits, which fit the 50-byte szMD5Pass field.
 */
class MD5 {
	public String toMD5(String str) {
		StringBuffer sb = new StringBuffer();
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			for (int i = 0; i < b.length; i++) {
				sb.append(Integer.toHexString((b[i] & 0xff) | 0x100).substring(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
