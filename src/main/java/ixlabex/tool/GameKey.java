/*
 * Tracks which registered phone keys are held, from press and release events. keyPressed and
 * keyReleased each mark a key's slot in one of pressedKeys or releasedKeys and clear it in the
 * other. The slot order is up, down, left, right, fire, the two soft keys, then 0 to 9, and
 * getGameAction uses the same order. run_Key passes both arrays to moveKey, which rebuilds the
 * list of held codes in the order they were pressed. getKeyPressed hands out the latest pressed
 * code once, with 255 meaning none.
 */
package ixlabex.tool;

/**
 *      键盘的事件处理
 */
public class GameKey {
    /**
     * Copies at most 17 codes; extra entries are ignored, and missing ones leave their slots at 0.
     * All four state arrays share this length, so one slot index addresses each of them.
     */
    public GameKey(int keys[]) {
        phoneKeys = new int[17];
        mergedKeys = new byte[phoneKeys.length];
        pressedKeys = new byte[phoneKeys.length];
        releasedKeys = new byte[phoneKeys.length];
        activeKeys = new byte[phoneKeys.length];
        for (int i = 0; i < phoneKeys.length; i++) {
            if (i < keys.length) {
                phoneKeys[i] = keys[i];
            }
        }

    }

    /**
     * 用于游戏中获取键值之后 清理所取的键值
     */
    public void clearGetKeyProcessed() {
        lastKey = 255;
    }

    /**
     * Returns the constant fixed for the first slot whose registered code equals key, or 255. If
     * keys[4] was 53, getGameAction(53) gives FIRE. Unfilled slots hold 0, so with fewer than 17
     * registered codes a key of 0 matches the first unfilled slot.
     */
    public int getGameAction(int key) {
        int i = 0;
        do {
            if (i >= phoneKeys.length) { //未注册的按键
                key = 255;
                break;
            }
            if (key == phoneKeys[i]) { //如果按键在注册的组中,则取其序号
                key = i;
                break;
            }
            i++;
        } while (true);
        // A code not found in phoneKeys reaches this switch as 255, so it is not read as a slot
        // number.
        switch (key) {
            case 0:
                key = UP;
                break;

            case 1:
                key = DOWN;
                break;

            case 2:
                key = LEFT;
                break;

            case 3:
                key = RIGHT;
                break;

            case 4:
                key = FIRE;
                break;
            case 5:
                key = KEYSOFTLEFT;
                break;
            case 6:
                key = KEYSOFTRIGHT;
                break;
            case 7:
                key = NUM0;
                break;

            case 8:
                key = NUM1;
                break;

            case 9:
                key = NUM2;
                break;

            case 10:
                key = NUM3;
                break;

            case 11:
                key = NUM4;
                break;

            case 12:
                key = NUM5;
                break;

            case 13:
                key = NUM6;
                break;

            case 14:
                key = NUM7;
                break;
            case 15:
                key = NUM8;
                break;

            case 16:
                key = NUM9;
                break;

            default:
                key = 255;
                break;
        }
        return key;
    }

    /**
     * A press is returned once; later calls get 255 until the next keyPressed. Codes outside the
     * 17 constants are returned as well.
     */
    public int getKeyPressed() {
        int code = lastKey;
        lastKey = 255;
        return code;
    }

    public int getPhoneKey(int i) {
        return phoneKeys[i];
    }

    /**
     * Returns the live array, not a copy. After the first run_Key this is the mergedKeys buffer,
     * which each later run_Key rewrites in place.
     */
    public byte[] get_keyActivate() {
        return activeKeys;
    }

    /**
     * lastKey is set before the switch, so an unknown code still reaches getKeyPressed but leaves
     * the slot arrays unchanged. Clearing the released entry makes moveKey keep the code in place,
     * instead of removing it and appending it again at the end.
     */
    public void keyPressed(int keyCode) {
        lastKey = keyCode;
        switch (keyCode) {
            case UP:
                pressedKeys[0] = UP;
                releasedKeys[0] = 0;
                return;

            case DOWN:
                pressedKeys[1] = DOWN;
                releasedKeys[1] = 0;
                return;

            case LEFT:
                pressedKeys[2] = LEFT;
                releasedKeys[2] = 0;
                return;

            case RIGHT:
                pressedKeys[3] = RIGHT;
                releasedKeys[3] = 0;
                return;

            case FIRE:
                pressedKeys[4] = FIRE;
                releasedKeys[4] = 0;
                return;
            case KEYSOFTLEFT:
                pressedKeys[5] = KEYSOFTLEFT;
                releasedKeys[5] = 0;
                return;
            case KEYSOFTRIGHT:
                pressedKeys[6] = KEYSOFTRIGHT;
                releasedKeys[6] = 0;
                return;
            case NUM0:
                pressedKeys[7] = NUM0;
                releasedKeys[7] = 0;
                return;

            case NUM1:
                pressedKeys[8] = NUM1;
                releasedKeys[8] = 0;
                return;

            case NUM2:
                pressedKeys[9] = NUM2;
                releasedKeys[9] = 0;
                return;

            case NUM3:
                pressedKeys[10] = NUM3;
                releasedKeys[10] = 0;
                return;

            case NUM4:
                pressedKeys[11] = NUM4;
                releasedKeys[11] = 0;
                return;

            case NUM5:
                pressedKeys[12] = NUM5;
                releasedKeys[12] = 0;
                return;

            case NUM6:
                pressedKeys[13] = NUM6;
                releasedKeys[13] = 0;
                return;

            case NUM7:
                pressedKeys[14] = NUM7;
                releasedKeys[14] = 0;
                return;

            case NUM8:
                pressedKeys[15] = NUM8;
                releasedKeys[15] = 0;
                return;

            case NUM9:
                pressedKeys[16] = NUM9;
                releasedKeys[16] = 0;
                return;
        }
    }

    /**
     * The code stays in releasedKeys until that key is pressed again, so every later moveKey keeps
     * removing it. lastKey is not touched, so a press not yet read through getKeyPressed is kept
     * after its release.
     */
    public void keyReleased(int keyCode) {
        switch (keyCode) {
            case UP:
                pressedKeys[0] = 0;
                releasedKeys[0] = UP;
                return;

            case DOWN:
                pressedKeys[1] = 0;
                releasedKeys[1] = DOWN;
                return;

            case LEFT:
                pressedKeys[2] = 0;
                releasedKeys[2] = LEFT;
                return;

            case RIGHT:
                pressedKeys[3] = 0;
                releasedKeys[3] = RIGHT;
                return;

            case FIRE:
                pressedKeys[4] = 0;
                releasedKeys[4] = FIRE;
                return;
            case KEYSOFTLEFT:
                pressedKeys[5] = 0;
                releasedKeys[5] = KEYSOFTLEFT;
                return;
            case KEYSOFTRIGHT:
                pressedKeys[6] = 0;
                releasedKeys[6] = KEYSOFTRIGHT;
                return;
            case NUM0:
                pressedKeys[7] = 0;
                releasedKeys[7] = NUM0;
                return;

            case NUM1:
                pressedKeys[8] = 0;
                releasedKeys[8] = NUM1;
                return;

            case NUM2:
                pressedKeys[9] = 0;
                releasedKeys[9] = NUM2;
                return;

            case NUM3:
                pressedKeys[10] = 0;
                releasedKeys[10] = NUM3;
                return;

            case NUM4:
                pressedKeys[11] = 0;
                releasedKeys[11] = NUM4;
                return;

            case NUM5:
                pressedKeys[12] = 0;
                releasedKeys[12] = NUM5;
                return;

            case NUM6:
                pressedKeys[13] = 0;
                releasedKeys[13] = NUM6;
                return;

            case NUM7:
                pressedKeys[14] = 0;
                releasedKeys[14] = NUM7;
                return;

            case NUM8:
                pressedKeys[15] = 0;
                releasedKeys[15] = NUM8;
                return;

            case NUM9:
                pressedKeys[16] = 0;
                releasedKeys[16] = NUM9;
                return;
        }
    }

    /**
     * Example with activeNow [-1,-3,0...], released holding -1 and pressed holding -3 and 49.
     * Copying gives [-1,-3], removing -1 gives [0,-3], and compacting gives [-3,0]. Then -3 is
     * found already listed and 49 fills the first free slot, giving [-3,49]. The returned array is
     * mergedKeys itself.
     */
    public byte[] moveKey(byte activeNow[], byte pressed[], byte released[]) {
        int i;
        for (i = 0; i < mergedKeys.length; i++) {
            if (i < activeNow.length) {
                mergedKeys[i] = activeNow[i];
            }
        }

        // Zero entries are skipped, so 0 never clears a slot, and a released code is cleared from
        // every slot that holds it.
        for (i = 0; i < released.length; i++) {
            for (int j = 0; j < mergedKeys.length; j++) {
                if (released[i] != 0 && released[i] == mergedKeys[j]) {
                    mergedKeys[j] = 0;
                }
            }

        }

        // Moves each nonzero code into the first empty slot before it, keeping their order. For
        // [0,-1,0,-3] this gives [-1,0,0,-3] and then [-1,-3,0,0].
        for (i = 0; i < mergedKeys.length; i++) {
            if (mergedKeys[i] != 0) {
                continue;
            }
            for (int d = i; d < mergedKeys.length; d++) {
                if (mergedKeys[d] != 0) {
                    mergedKeys[i] = mergedKeys[d];
                    mergedKeys[d] = 0;
                    break;
                }
            }

        }

        // Set to 1 when pressed[i] is already listed, and reset after that code, so a key held
        // across several runs is not added twice. A zero entry never matches, and writing it into
        // an empty slot leaves that slot empty.
        int haveThisKey = 0;
        for (i = 0; i < pressed.length; i++) {
            int j;
            for (j = 0; j < mergedKeys.length; j++) {
                if (pressed[i] == 0 || pressed[i] != mergedKeys[j]) {
                    continue;
                }
                haveThisKey = 1;
                break;
            }

            if (haveThisKey != 1) {
                // After compaction the first free slot directly follows the held codes, so new
                // codes are appended in press order.
                for (j = 0; j < mergedKeys.length; j++) {
                    if (mergedKeys[j] == 0) {
                        mergedKeys[j] = pressed[i];
                        break;
                    }
                }

                continue;
            }
            haveThisKey = 0;
        }

        return mergedKeys;
    }

    /**
     * lastKey is left as it is, so a value waiting for getKeyPressed is kept.
     */
    public void releasedKey() {
        for (int i = 0; i < pressedKeys.length; i++) {
            pressedKeys[i] = 0;
            releasedKeys[i] = 0;
            activeKeys[i] = 0;
        }
    }

    /**
     * activeKeys takes the returned mergedKeys, so from the first call on both fields refer to one
     * array.
     */
    public void run_Key() {
        activeKeys = moveKey(activeKeys, pressedKeys, releasedKeys);
    }

    /**
     * Starts at 0 rather than 255, so before any press or clear, getKeyPressed returns 0.
     */
    private int lastKey;
    private int phoneKeys[];
    private byte mergedKeys[];
    /**
     * Each slot holds either that slot's key constant or 0.
     */
    private byte pressedKeys[];
    private byte releasedKeys[];
    private byte activeKeys[];
    /**
     * All key constants lie between -7 and 57, so they fit unchanged in the byte arrays.
     */
    public static final int KEYSOFTLEFT = -6;
    public static final int FIRE = -5;
    public static final int RIGHT = -4;
    public static final int LEFT = -3;
    public static final int DOWN = -2;
    public static final int UP = -1;
    public static final int KEYSOFTRIGHT = -7;
    public static final int NUM1 = 49;
    public static final int NUM2 = 50;
    public static final int NUM3 = 51;
    public static final int NUM4 = 52;
    public static final int NUM5 = 53;
    public static final int NUM6 = 54;
    public static final int NUM7 = 55;
    public static final int NUM8 = 56;
    public static final int NUM9 = 57;
    public static final int NUM0 = 48;
}
