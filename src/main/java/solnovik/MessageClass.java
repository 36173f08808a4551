/*
 * Declares plain data holders, one nested static class per game message or state snapshot, with no
 * methods of their own. MessageBale packs five of them into bytes: AutoStruct, OutCardStruct,
 * ReplaceAgreeStruct, ReplaceCallScoreStruct and ReplaceOutCardStruct. Array fields are allocated
 * at fixed sizes when an object is built, and the packers copy by those sizes rather than by any
 * count field.
 */
package solnovik;

/**
 * Fields are package-private, so only code in package solnovik, such as MessageBale, reads or
 * fills them. Unset fields stay zero, false or null.
 */
public class MessageClass {

    /**
     * Packed by MessageBale.b_AutoStruct into two bytes, bDeskStation first and then bAuto.
     */
    public static class AutoStruct {

        byte bDeskStation;
        boolean bAuto;
    }

    /**
     * iBackCard is allocated with 12 slots, and nothing here ties iBackCardCount to that size.
     */
    public static class BackCardExStruct {

        byte iGiveBackPeople;
        byte iBackCardCount;
        byte[] iBackCard = new byte[12];
    }

    public static class BeginPlayStruct {

        byte iOutDeskStation;
    }

    /**
     * The explicit zero initializers give the same values as the Java default for byte fields.
     */
    public static class BeginUpgradeStruct {

        byte iUpgradeStation = 0;
        byte iPlayLimit = 0;
        byte iBeenPlayGame = 0;
    }

    /**
     * Has the same three fields as CallScoreStruct_result, and matches the layout
     * b_CallScoreStruct writes from midlet.m_css: the desk byte, four bytes of iValue, then the
     * flag.
     */
    public static class CallScoreStruct {

        byte bDeskStation;
        int iValue;
        boolean bCallScoreflag;
    }

    public static class CallScoreStruct_result {

        byte bDeskStation;
        int iValue;
        boolean bCallScoreflag;
    }

    /**
     * bDeskStation is an int here, while every other holder with that field declares it as a byte.
     * iTurePoint has 3 slots and iChangeMoney has 8.
     */
    public static class GameCutStruct {

        int bDeskStation;
        int iTurePoint[] = new int[3];
        int iDeskBasePoint;
        int iHumanBasePoint;
        int iRoomBasePoint;
        int[] iChangeMoney = new int[8];
    }

    /**
     * iChangeMoney has 8 slots while iInitScore and iTurePoint have 3, the same sizes
     * GameCutStruct uses.
     */
    public static class GameEndStruct {

        byte iTotalMul;
        byte iCallScore;
        byte iOutCardMul;
        byte iBombMul;
        byte iRobMul;
        byte iUpGradeStation;
        int iBasePoint;
        int[] iChangeMoney = new int[8];
        int[] iInitScore = new int[3];
        int[] iTurePoint = new int[3];
    }

    /**
     * GameStation_2 through GameStation_5 begin with the same twelve byte fields in the same
     * order, except that GameStation_4 inserts iBeenPlayGame after iVersion2. Here bHaveKing,
     * bTwoIsNt and bKingCanReplace are ints.
     */
    public static class GameStation_2 {

        byte iVersion;
        byte iVersion2;
        byte iBeginTime;
        byte iThinkTime;
        byte iCallScoreTime;
        byte iBackCount;
        byte iGiveBackTime;
        byte iAddDoubleTime;
        byte iPlayCard;
        byte iPlayLimit;
        byte iBeginNt;
        byte iEndNt;
        int iCardShape;
        int iRunPublish;
        int bHaveKing;
        int iDeskBasePoint;
        int iRoomBasePoint;
        int iPlayCount;
        int bTwoIsNt;
        int bKingCanReplace;
    }

    /**
     * Extends the GameStation_2 fields with arrays: iCallScore, iUserCardCount, iRobNT and bAuto
     * each have 3 entries, while iUserCardList is allocated at 195.
     */
    public static class GameStation_3 {

        byte iVersion;
        byte iVersion2;
        byte iBeginTime;
        byte iThinkTime;
        byte iCallScoreTime;
        byte iBackCount;
        byte iGiveBackTime;
        byte iAddDoubleTime;
        byte iPlayCard;
        byte iPlayLimit;
        byte iBeginNt;
        byte iEndNt;
        byte iCallScoreResult;
        byte iGameFlag;
        byte iCallScorePeople;
        byte iBeenPlayGame;
        byte[] iCallScore=new byte[3];
        int iCardShape;
        int iRunPublish;
        int bHaveKing;
        int iDeskBasePoint;
        int iRoomBasePoint;
        int iPlayCount;
        int bTwoIsNt;
        int bKingCanReplace;
        int iUpGradePeople;
        byte[] iUserCardCount = new byte[3];
        byte[] iUserCardList = new byte[195];
        byte[] iRobNT = new byte[3];
        boolean bAuto[] = new boolean[3];
    }

    /**
     * Allocates iUserCardCount, iRobNT, bAuto and iUserCardList at the same sizes as
     * GameStation_3, and adds iAwardPoint, iPeopleBase and iDeskCardCount at 3 entries each.
     * iCallScoreResult is an int here but a byte in GameStation_3.
     */
    public static class GameStation_4 {

        byte iVersion;
        byte iVersion2;
        byte iBeenPlayGame;
        byte iBeginTime;
        byte iThinkTime;
        byte iCallScoreTime;
        byte iBackCount;
        byte iGiveBackTime;
        byte iAddDoubleTime;
        byte iPlayCard;
        byte iPlayLimit;
        byte iBeginNt;
        byte iEndNt;
        int iBackCardCount;
        int iFirstOutPeople;
        int iBigOutPeople;
        int iOutCardPeople;
        int iCallScoreResult;
        int iUpGradePeople;
        int iBase;
        byte iBaseOutCount;
        byte[] iAwardPoint = new byte[3];
        byte[] iPeopleBase = new byte[3];
        int iCardShape;
        int iRunPublish;
        int bHaveKing;
        int iDeskBasePoint;
        int iRoomBasePoint;
        int iPlayCount;
        int bTwoIsNt;
        int bKingCanReplace;
        byte[] iUserCardCount = new byte[3];
        byte[] iDeskCardCount = new byte[3];
        byte[] iRobNT = new byte[3];
        byte[] iUserCardList = new byte[195];
        boolean bAuto[] = new boolean[3];
    }

    /**
     * Has no bKingCanReplace, and declares bHaveKing and bTwoIsNt as boolean where GameStation_2
     * uses int for both.
     */
    public static class GameStation_5 {

        byte iVersion;
        byte iVersion2;
        byte iBeginTime;
        byte iThinkTime;
        byte iCallScoreTime;
        byte iBackCount;
        byte iGiveBackTime;
        byte iAddDoubleTime;
        byte iPlayCard;
        byte iPlayLimit;
        byte iBeginNt;
        byte iEndNt;
        int iCardShape;
        int iRunPublish;
        boolean bHaveKing;
        int iDeskBasePoint;
        int iRoomBasePoint;
        int iPlayCount;
        boolean bTwoIsNt;
    }

    public static class NewTurnStruct {

        byte bDeskStation;
        byte bReserve;
    }

    /**
     * Has the same fields as OutCardMsg_result. iCardList has the same 45 slots as the other
     * card-list holders, but iCardCount is a byte here and an int in OutCardStruct.
     */
    public static class OutCardMsg {

        byte bDeskStation;
        byte iCardCount;
        byte[] iCardList = new byte[45];
        int iNextDeskStation;
    }

    public static class OutCardMsg_result {

        byte bDeskStation;
        byte iCardCount;
        byte[] iCardList = new byte[45];
        int iNextDeskStation;
    }

    /**
     * Packed by MessageBale.b_OutCardStruct as four bytes of iCardCount followed by all 45
     * iCardList bytes.
     */
    public static class OutCardStruct {

        int iCardCount;
        byte[] iCardList = new byte[45];
    }

    public static class ReplaceAgreeStruct {

        byte bDeskStation;
    }

    /**
     * Packed by b_ReplaceCallScoreStruct in the order bDeskStation, NowCallScorePeople, CallScore,
     * CallScoreFlag, which is not the declared order.
     */
    public static class ReplaceCallScoreStruct {

        byte bDeskStation;
        int CallScore;
        boolean CallScoreFlag;
        int NowCallScorePeople;
    }

    /**
     * Packed by b_ReplaceOutCardStruct as one desk byte, four count bytes and 45 card bytes, 50
     * bytes in all.
     */
    public static class ReplaceOutCardStruct {

        byte bDeskStation;
        int iCardCount;
        byte[] iCardList = new byte[45];
    }

    /**
     * iUserCardList is allocated at 108, smaller than the 195 used in GameStation_3 and
     * GameStation_4.
     */
    public static class SendAllStruct {

        byte[] iUserCardCount = new byte[3];
        byte[] iUserCardList = new byte[108];
    }

    /**
     * bState is an int, unlike the byte bDeskStation next to it.
     */
    public static class UseAIStation {

        byte bDeskStation;
        int bState;
    }

    public static class UserArgeeGame {

        byte iPlayCount = 0;
        byte iCardCount = 0;
    }
}
