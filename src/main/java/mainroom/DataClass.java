/*
 * Plain field holders for network messages, with no logic of their own; most fields are
 * package-private, so only code in mainroom can set them directly.
 */
package mainroom;

public class DataClass {//数据中心

    public static class MSG_GR_R_UserCut {//用户断线
        int dwUserID;
        byte bDeskNO;
        byte bDeskStation;
    }

    public static class MSG_GR_R_UserAgree { //同意开始
        // 用户座位信息
        byte bDeskNO;
        byte bDeskStation;
        byte bAgreeGame;
    }

    //桌子坐下状态
    public static class MSG_GR_R_UserSit {
        int dwUserID;
        int LogoID;
        String nicName;
        byte bLock;
        byte bUserState;
        byte bDeskIndex;
        byte bIsDeskOwner;
        byte bDeskStation;
    }

    /**
     * DataBale.b_MSG_GR_S_CheckRoomLogon writes these fields in this order, with szMD5Pass in a
     * 50-byte slot.
     */
    public static class MSG_GR_S_CheckRoomLogon {
        int uNameID = 0;
        int dwUserID = 0;
        int uRoomVer = 1; //大厅版本号
        int uGameVer = 0;
        String szMD5Pass = "";
    }

    /**
     * Fixed 100-entry tables; iBasePoint holds four bytes for each of the 100 entries.
     */
    public static class MSG_GR_DeskStation {
        byte[] bDeskStation = new byte[100];
        byte[] bDeskLock = new byte[100];
        byte[] iBasePoint = new byte[100 * 4];
    }

    //用户得分
    public static class MSG_GR_R_UserPoint {
        int dwUserID;

        int dwPoint;
        int dwMoney;
        byte bWinCount;
        byte bLostCount;
        byte bMidCount;
        byte bCutCount;
    }

    //登陆成功
    public static class MSG_GR_R_LogonResult {
        int dwGamePower = 0;  //权限
        int dwMasterPower = 0;
        int dwUserID = 0;
        int dwExperience = 0; //经验
        int dwAccID = 0;
        int dwPoint = 0;  //金币
        int dwMoney = 0;  //元宝
        int dwBank = 0;   //银行
        int uWinCount = 0;
        int uLostCount = 0;
        int uCutCount = 0;
        int uMidCount = 0;
        String szName = "";
        String szClassName = "";
        int bLogoID = 0;
        byte bDeskNO = 0;
        /**
         * The only public field of this class, so code outside the package can read it; it starts
         * at 1, while bDeskNO starts at 0.
         */
        public byte bDeskStation = 1;
        byte bUserState = 0;
        byte bMember = 0;
        byte bGameMaster = 0;
        int dwUserIP = 0;
        boolean bBoy = false;
        String nickName = "";  //昵称
        /**
         * dwRoomRule and uLessPoint have no initializer, so they start at Java's default of 0.
         */
        int dwRoomRule;       //房间规则
        int uDeskBasePoint = 0;    //桌子积分

        int dwFascination = 0; // 魅力值
        int iVipTime = 0; // Vip时间
        int iDoublePointTime = 0; // 双倍时间
        int iProtectTime = 0; // 免扣保护时间
        int uLessPoint; //为金币初始化最小值
    }

    //网络信息头
    public static class NetMessageHead {
        public int uMessageSize = 0; /// 消息大小
        public int bMainID = 0; /// 处理主类型
        public int bAssistantID = 0; ///辅助处理类型 ID
        public int bHandleCode = 0; /// 数据包处理代码
        public int bReserve = 0; /// 保留字段

    }
}
