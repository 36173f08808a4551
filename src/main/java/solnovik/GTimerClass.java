/*
 * Holds a bDeskStation byte and an iCount int as a mutable pair, reached only through plain
 * getters and setters.
 */
package solnovik;

public class GTimerClass {

    private byte bDeskStation;
    private int iCount;

    public int getICount() {
        return iCount;
    }

    public void setICount(int _iCount) {
        this.iCount = _iCount;
    }

    public byte getBDeskStation() {
        return bDeskStation;
    }

    public void setBDeskStation(byte _bDeskStation) {
        this.bDeskStation = _bDeskStation;
    }
}
