/*
 * Converts between primitive values, strings and byte arrays for building and parsing messages.
 * Multi-byte numbers are stored little-endian, with the least significant byte at index 0, and
 * each array-to-number method reverses its matching number-to-array method. String and char
 * conversions use the platform default character encoding.
 */
package mainroom;

//数据类型转换
public class Conversion {
    public static String byteHEX(byte ib) {
        char[] DigitNormal = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
        // Produces two characters, high nibble first, each picked from the 16-entry table. The
        // mask after the unsigned shift drops the sign-extended bits of a negative byte.
        char[] ob = new char[] {
            DigitNormal[ib >>> 4 & 15], DigitNormal[ib & 15]
        };
        return new String(ob);
    }

    public static String byteHEX(byte[] _b) {
        // Concatenates two characters per byte; an empty array gives an empty string.
        String result = "";
        for (int i = 0; i < _b.length; i++) {
            result += byteHEX(_b[i]);
        }
        return result;
    }

    public static byte[] intToByteArray(int _number) {
        byte[] result = new byte[4];
        int tmp = _number;
        for (int i = 0; i < result.length; i++) {
            // Takes the low byte, then shifts right, so 258 becomes {2, 1, 0, 0}.
            result[i] = new Integer(tmp & 255).byteValue();
            tmp >>= 8;
        }
        return result;
    }


    public static int byteArrayToInt(byte[] _b) {
        int result = 0;
        // Walks from the last index down so that index 0 ends up least significant. Adding 256 to
        // a negative byte undoes Java's signed byte: {2, 1, 0, 0} gives 258 and {-1, 0, 0, 0}
        // gives 255. With more than four bytes the highest ones shift out, and an empty array
        // gives 0.
        for (int i = _b.length - 1; i >= 0; i--) {
            int tmp = _b[i];
            result <<= 8;
            if (_b[i] >= 0) {
                result += tmp;
            } else {
                result += tmp + 256;
            }
        }
        return result;
    }

    public static byte[] shortToByteArray(short _number) {
        byte[] result = new byte[2];
        short tmp = _number;
        for (int i = 0; i < result.length; i++) {
            result[i] = new Integer(tmp & 255).byteValue();
            tmp >>= 8;
        }
        return result;
    }

    public static short byteArrayToShort(byte[] _b) {
        short result = 0;
        for (int i = _b.length - 1; i >= 0; i--) {
            short tmp = _b[i];
            result <<= 8;
            if (_b[i] >= 0) {
                result += tmp;
            } else {
                // Works like byteArrayToInt over two bytes: {-1, 0} gives 255.
                result = (short) (tmp + 256 + result);
            }
        }
        return result;
    }

    public static byte[] longToByteArray(long _number) {
        byte[] result = new byte[8];
        long tmp = _number;
        // Writes eight bytes, least significant first, the same way intToByteArray does.
        for (int i = 0; i < result.length; i++) {
            result[i] = new Integer((int) (255 & tmp))
                    .byteValue();
            tmp >>= 8;
        }
        return result;
    }

    public static long byteArrayToLong(byte[] _b) {
        long result = 0;
        for (int i = _b.length - 1; i >= 0; i--) {
            long tmp = _b[i];
            result <<= 8;
            if (_b[i] >= 0) {
                result += tmp;
            } else {
                result += tmp + 256;
            }
        }
        return result;
    }

    public static char[] stringToCharArray(String _str) {
        return _str.toCharArray();
    }

    public static String charArrayToString(char[] _c) {
        String result = "";
        for (int i = 0; i < _c.length; i++) {
            result += _c[i];
        }
        return result;
    }

    public static byte[] stringToByteArray(String _str) {
        return _str.getBytes();
    }

    public static String byteArrayToString(byte[] _b) {
    	char[] tmp = (new String(_b)).toCharArray();
        // trim removes leading and trailing characters up to space, so the zero padding of a
        // fixed-size received buffer is dropped.
        return charArrayToString(tmp).trim();
    }

    public static byte[] charToByteArray(char _ch) {
        char[] tmp = new char[1];
        tmp[0] = _ch;
        return (new String(tmp)).getBytes();
    }


    public static char byteArrayToChar(byte[] _b) {
        // An empty array throws, because the decoded string has no first character.
        return (new String(_b)).toCharArray()[0];
    }

    public static char[] byatArrayToCharArray(byte[] _b) {
        return (new String(_b)).toCharArray();
    }

    public static byte[] booleanToByteArray(boolean _bool) {
        byte[] result = new byte[1];
        if (_bool) {
            result[0] = 1;
        } else {
            result[0] = 0;
        }
        return result;
    }


    public static boolean byteArrayToBoolean(byte[] _b) {
        boolean result = false;
        // Only a first byte of 1 gives true and any other value gives false; an empty array
        // throws.
        if (_b[0] == 1) {
            result = true;
        } else if (_b[0] == 0) {
            result = false;
        }
        return result;
    }
}
