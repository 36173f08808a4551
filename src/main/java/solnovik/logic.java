/*
 * Rules and computer play for a card game of singles, pairs, triples with kickers, runs, bombs and
 * a pair of kings. Each card is a byte: the suit is in the high nibble, the value is in the low
 * nibble, the two kings have fixed codes, and 0 marks an empty slot. GetCardBulk turns a card into
 * a rank from 3 to 17, and most checks build an 18-slot count per rank and reason on those counts.
 * GetCardShape classifies a group, and CanOutCard compares a play with the previous one by shape
 * code and rank. AutoOutCard chooses a play: when leading, it plays every card of the rank of the
 * hand's last card; when following, TackOutCardMoreThanLast tries the same shape, then a split of
 * a bigger group, then a bomb, and CanOutCard checks the result again. Search helpers fill
 * zero-padded arrays, and their int count arguments carry nothing back, so counts are recovered by
 * counting nonzero entries.
 */
package solnovik;

public class logic {	
	public static final byte cardFaceW      = 27; //牌面 宽度
	public static final byte cardFaceH      = 36; //牌面 高度
	public static final byte cardBackW      = 27; //牌背 宽度
	public static final byte cardBackH      = 36; //牌背 高度
	public static final byte cardFaceSpaceW = 10; //牌面 宽度间距
	public static final byte cardBackSpaceW = 13; //牌背 宽度间距
	public static final byte cardFaceJumpH  = 15; //牌面 跳跃高度
	public static final byte row1_row2H     = 15;
	/**
	 * The two king codes. GetCardBulk gives them ranks 16 and 17, above every suited card, and
	 * their high nibble equals UG_NT_CARD.
	 */
	public static final byte KING_MIN = 0x5e;
	public static final byte KING_MAX = 0x5f;
	public static final byte KING_COUNT = 2;
	
	/**
	 * A card keeps its face value in the low nibble and its suit in the high nibble. GetCardNum
	 * adds 1 to the nibble, so nibble 0x0C gives 13 (K) and 0x0D gives 14 (A).
	 */
	public static final byte UG_VALUE_MASK   = (byte)0x0F;
	public static final byte UG_HUA_MASK     = (byte)0xF0;
	
	/**
	 * Shape codes returned by GetCardShape, with 0 meaning no valid shape. CanOutCard compares
	 * them as numbers: a play of another shape beats the base only when its code is at least
	 * UG_BOMB. So UG_KING_BOMB (0x29) beats UG_BOMB (0x27), and nothing beats UG_KING_BOMB.
	 */
	public static final byte UG_ERROR_KIND   = 0x00;
	public static final byte UG_ONLY_ONE	 = 0x01;
	public static final byte UG_DOUBLE		 = 0x02;
	public static final byte UG_STRAIGHT	 = 0x04;
	public static final byte UG_DOUBLE_SEQUENCE = 0x0C;
	public static final byte UG_THREE		 = 0x07;
	public static final byte UG_THREE_SEQUENCE = 0x0E;
	public static final byte UG_THREE_ONE    = 0x08;
	public static final byte UG_THREE_ONE_SEQUENCE = 0x10;
	public static final byte UG_THREE_DOUBLE = 0x0A;
	public static final byte UG_THREE_DOUBLE_SEQUENCE = 0x14;
	public static final byte UG_THREE_SEQUENCE_DOUBLE_SEQUENCE = 0x16;
	public static final byte UG_BOMB         = 0x27;
	public static final byte UG_KING_BOMB    = 0x29;
	
	public static final byte UG_ERROR        = (byte)0xF0;		 //错误的牌类型
	public static final byte UG_NT_CARD      = (byte)0x50;       //主牌掩码
	public static final byte UG_FANGKUAI     = (byte)0x10;       //方块花色掩码
	public static final byte UG_MEIHUA       = (byte)0x20;       //梅花花色掩码
	public static final byte UG_HONGTAO      = (byte)0x30;       //红桃花色掩码
	public static final byte UG_HEITAO       = (byte)0x40;       //黑桃花色掩码
	byte m_bSortCardStyle;//排序方式
	public logic(){	
	}

	/**根据 牌值  获得牌名
	 * @param  iCard 牌的值
	 * @return  牌名
	 */
	public static String getCardName(byte iCard){
		// Card 0 is named "0", and the king codes are matched whole before the nibbles are split.
		// Otherwise the suit name comes from the high nibble shifted down (1 to 4, empty for any
		// other value) and the number comes from GetCardNum. Example: 0x2C gives suit 2 (梅花) and
		// 0x0C + 1 = 13, so the name is 梅花K.
		String cStrName = "A";
		String cStrHua = "";
		if(iCard == 0){
			cStrName = "0";
		}
		else if(iCard == KING_MIN){
			cStrName = "小王";
		}
		else if(iCard == KING_MAX){
			cStrName = "大王";
		}
		else{
			byte cardHua = GetCardHuaKind(iCard);
			switch(cardHua>>4){
			case 1:
				cStrHua = "方块";
				break;
			case 2:
				cStrHua = "梅花";
				break;
			case 3:
				cStrHua = "红桃";
				break;
			case 4:
				cStrHua = "黑桃";
				break;
			default:
				break;
			}
			
			byte cardNum = GetCardNum(iCard);
			String cStrNum = "A";
			switch(cardNum){
			case 11:
				cStrNum = "J";
				break;
			case 12:
				cStrNum = "Q";
				break;
			case 13:
				cStrNum = "K";
				break;
			case 14:
				cStrNum = "A";
				break;
			default:
				// Values from 2 to 10 are printed as decimal digits.
				cStrNum = cardNum+"";
				break;				
			}
			cStrName = cStrHua+cStrNum;
		}
		return cStrName;
	}
	
	/*
	 * 获得牌面花色
	 */
	public static byte GetCardHuaKind(byte iCard)
	{
		// The suit bits stay in place rather than shifted down, e.g. 0x30 for a 红桃 card, so
		// compare the result with the UG_ suit masks.
		return (byte)(iCard & UG_HUA_MASK);
	}
	/*
	 * 获得牌面（大、小）数值（2――14点）
	 */
	public static byte GetCardNum(byte iCard)
	{
		// Because of the +1, nibble 1 gives 2 and nibble 0x0D gives the ace, 14. The empty card 0
		// gives 1.
		return (byte)((iCard&UG_VALUE_MASK)+1);
	}
	/*
	 * 获得等级
	 */
	public static byte GetCardBulk(byte iCard)
	{
		// This rank drives every comparison: 3 to 14 for 3 up to A, 15 for a 2, and 16 and 17 for
		// the kings, so a 2 outranks an ace. Ranks stay below 18, which is why the count arrays
		// elsewhere have 18 slots. Example: 0x41 has value 2 and so rank 15, and card 0 has rank
		// 1, below any real card.
		byte iCardValue = iCard;
		if(iCardValue == KING_MIN)
			return 16;
		if(iCardValue == KING_MAX)
			return 17;
		iCardValue=GetCardNum(iCardValue);
		if(iCardValue==2)
			return 15;
		return iCardValue;
	}
	/*
	 *获得牌的Index图片模板中的图片Index
	 */
	public static int getImgIndexX(byte iCard){
		// The image column comes from the raw low nibble, not from GetCardNum. Nibble 14 maps to
		// 1, nibbles 13 (a suited ace) and 15 map to 0, and other nibbles stay as they are. So
		// KING_MIN lands in column 1 and KING_MAX in column 0, and card 0 gives 100.
		int i=100;
		if(iCard==0)
			return i;
		i= iCard&UG_VALUE_MASK;
		if(i==14)
			i=1;
		if(i==15)
			i=0;
		if(i==13)
			i=0;
		
		return i;
	}
	public static int getImgIndexY(byte iCard){
		// The image row is (suit bits − 1) >> 4, which turns 0x10 to 0x40 into rows 0 to 3; e.g.
		// 0x40 − 1 = 0x3F gives row 3. King codes, whose high nibble is UG_NT_CARD, go to row 4,
		// and card 0 gives 100.
		int i=100;
		if(iCard==0)
			return i;
		i= (byte)(iCard&UG_HUA_MASK);
		if(i==UG_NT_CARD)
			i=4;
		else
			i=(i-1)>>4;
		return i;
	}
	/*
	 *扑克排序，默认从大到小
	 *@param iCardList 扑克
	 *@param iCardCount 扑克张数
	 */
	public static boolean SortCard(byte[] iCardList, int iCardCount)
	{
		// In-place bubble sort from highest rank to lowest, with equal ranks ordered by suit bits
		// from high to low. Each card's rank and suit are computed once into parallel arrays,
		// which are swapped along with the cards. Those arrays have 45 slots, so iCardCount must
		// not exceed 45. A count of 0 or 1 leaves the list unchanged.
		int iLast = iCardCount - 1;
		byte[] iStationVol=new byte[45];
		int i,j;
		for (i=0;i<iCardCount;i++)
		{
			iStationVol[i]=GetCardBulk(iCardList[i]);
		}
	    byte[] isHuaKind = new byte[45];
		for (i=0;i<iCardCount;i++)
		{
			isHuaKind[i]=GetCardHuaKind(iCardList[i]);
		}
		for(j=0;j<iLast;j++){
			for(i=0;i<iLast-j;i++){
				if(iStationVol[i]<iStationVol[i+1]){
	                   byte iTemp = iCardList[i];
				       iCardList[i] = iCardList[i+1];
					   iCardList[i+1]=iTemp;
					   iTemp=iStationVol[i];
				       iStationVol[i]=iStationVol[i+1];
					   iStationVol[i+1]=iTemp;
					   iTemp=isHuaKind[i];
				       isHuaKind[i]=isHuaKind[i+1];
					   isHuaKind[i+1]=iTemp;
				}
				// The tie test runs on the same pair after the rank test; the ranks are equal
				// here, so only the cards and suits need swapping. Example: 0x31 and 0x41, both
				// 2s, end as 0x41 then 0x31.
				if((iStationVol[i]==iStationVol[i+1])&&(isHuaKind[i]<isHuaKind[i+1])){
					byte iTemp=iCardList[i];
					iCardList[i]=iCardList[i+1];
					iCardList[i+1]=iTemp;
					byte iTemp2=isHuaKind[i];
					isHuaKind[i]=isHuaKind[i+1];
					isHuaKind[i+1]=iTemp2;
				}
			}
		}
		return true;
	}
	/**扑克排序，可根据参数bSysSort进行升序降序
	 * @param iCardList 扑克数据
	 * @param iCardCount 扑克张数
	 * @param bSysSort true为升序，false为降序
	 * @return 总是true
	 */
	public static boolean SortCard_minTomax(byte[] iCardList, int iCardCount,boolean bSysSort)
	{
		// Ascending order comes from sorting descending and then reversing, so equal ranks come
		// out with the lower suit first.
		SortCard(iCardList,iCardCount);
		//逆序
		if(bSysSort)
		{
			ReverseCard(iCardList,iCardCount);
		}
		return true;
	}
	//逆序函数
	static boolean ReverseCard(byte[] iCardList,int iCardCount)    
	{
	// Swaps pairs from both ends toward the middle; with an odd count the middle card stays in
	// place.
	for (int i=0; i<iCardCount/2; i++)        
	{
		byte iTemp = iCardList[i];
		iCardList[i] = iCardList[iCardCount-1-i];
		iCardList[iCardCount-1-i] = iTemp;
	}               
	 return true;    
	} 
	//获得被选中牌的个数
	public static byte getUpCardNum(byte iCardCount,boolean isSelectCard[]){
		// Counts the true flags among the first iCardCount entries, so isSelectCard must have at
		// least that many.
		byte upCard=0;
		for(int i=0;i<iCardCount;i++)
			if(isSelectCard[i])
				upCard++;
		return upCard;
	}
	
	public static byte[] addCard(byte[] iCardList,byte iCardCount,boolean isSelectCard[]){
		byte[] card;
		// The result has the same length as iCardList. Selected cards are packed at the front in
		// hand order and zeros follow; the count is not returned, so getUpCardNum or a scan for
		// zeros supplies it.
		int len = iCardList.length;
		card = new byte[len];
		int j=0;
		
		for(int i=0;i<iCardCount;i++){
			if(isSelectCard[i]){
				card[j]=iCardList[i];
				j++;
			}
		}
		return card;
	}
	/*
	 *从扑克中删除一些扑克
	 */
	public static byte[] RemoveCard(byte[] iRemoveCard,int iRemoveCount,byte[] iCardList,int iCardCount)
	{
		// Asking to remove more cards than are present returns the list untouched. Each entry of
		// iRemoveCard zeroes the first card equal to it that is still nonzero, so a card listed
		// twice clears two copies. The work is done in place, so callers that ignore the returned
		// array still see the change.
		if (iRemoveCount > iCardCount)
			return iCardList;
		for (int k=0;k<iRemoveCount;k++)
			for (int i=0;i<iCardCount;i++)
				if (iRemoveCard[k] == iCardList[i])
				{
					iCardList[i] = 0;
					break;
				}
		iCardList=RemoveNummCard(iCardList, iCardCount);
		return iCardList;
	}
	//删除所有为零的牌
	public static byte[] RemoveNummCard(byte[] iCardList,int iCardCount)
	{
		// Moves nonzero cards left over the zeros, keeping their order. Slots between the new
		// count and iCardCount − 1 keep their old values and are not zeroed, so callers shrink
		// their own count by the number removed. Example: [a,0,b] becomes [a,b,b], with two live
		// cards.
		int iRemoveCount = 0;
		
		//把非零的牌依次前移
		for (int j=0;j<iCardCount;j++)
		{
			if (iCardList[j] != 0)
				iCardList[j-iRemoveCount] = iCardList[j];
			else 
				++iRemoveCount;
		}
		return iCardList;
	}
	/*
	 * 获取一组扑克的牌型
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	public static byte GetCardShape(byte[] iCardList,int iCardCount)
	{
		// Tests run in a fixed order and the first one that passes decides the shape. An empty
		// list, or a group that matches none of the tests, gives UG_ERROR_KIND. Example: 3,3,3,8
		// fails the single, straight, pair, pair-run, plain-triple and triple-run tests, then
		// passes IsThreeX with 1, giving UG_THREE_ONE.
		if(IsOnlyOne(iCardList,iCardCount)) 
			return UG_ONLY_ONE;
		if(IsStraight(iCardList, iCardCount)) 
			return UG_STRAIGHT;
		if(IsDouble(iCardList,iCardCount)) 
			return UG_DOUBLE;
		if(IsDoubleSequence(iCardList,iCardCount))
			return UG_DOUBLE_SEQUENCE;
		if(IsThreeX(iCardList,iCardCount,0))
			return UG_THREE;
		if(IsThreeXSequence(iCardList,iCardCount,0))
			return UG_THREE_SEQUENCE;
		if(IsThreeX(iCardList,iCardCount,1))
			return UG_THREE_ONE;
		if(IsThreeXSequence(iCardList,iCardCount,1))
			return UG_THREE_ONE_SEQUENCE;
		if(IsThreeX(iCardList,iCardCount,3))
			return UG_THREE_DOUBLE;
		if(IsThreeXSequence(iCardList,iCardCount,3))
			return UG_THREE_DOUBLE_SEQUENCE;
		if(IsThreeSequenceDoubleSequence(iCardList,iCardCount))
			return UG_THREE_SEQUENCE_DOUBLE_SEQUENCE;
		if(IsBomb(iCardList,iCardCount)) 
			return UG_BOMB;
		if(IsKingBomb(iCardList,iCardCount)) 
			return UG_KING_BOMB;
		
		
		return UG_ERROR_KIND;
	}
	public static boolean isOutCard(byte[] iCardList,int iCardCount)
	{
		// Every code GetCardShape can return other than UG_ERROR_KIND is listed, so this is true
		// exactly when the cards form a recognised shape.
		byte cardShape  =GetCardShape(iCardList, iCardCount);
		switch(cardShape)
		{
		case UG_ONLY_ONE:    		//单牌    
		case UG_DOUBLE:       		//对牌   
		case UG_STRAIGHT:     		//顺子		
		case UG_THREE:        		//三条  
		case UG_THREE_ONE:  		//三带一
		case UG_THREE_DOUBLE:       //三带一对 
		case UG_DOUBLE_SEQUENCE:    //连对
		case UG_THREE_SEQUENCE : 	//三条连
		case UG_THREE_ONE_SEQUENCE: //三带一连
		case UG_THREE_DOUBLE_SEQUENCE://三带二连
		case UG_THREE_SEQUENCE_DOUBLE_SEQUENCE://飞机
		case UG_BOMB: 				//炸弹
		case UG_KING_BOMB: 			//火箭  
			return true;
		default: //其他类型	   
		}
		return false;
	}
	
	/*
	 * 把一副牌中的指定数量牌找出来
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 * @param iDoubleBuffer 存储张数为k的牌
	 * @param k 指定的张数
	 */
	static int TackOutBySepcifyCardNumCount(byte[] iCardList,int iCardCount,byte[] iDoubleBuffer,int k)
	{
		// Counts cards per rank, then takes each rank held exactly k times, in rising rank order,
		// and copies its cards in list order into iDoubleBuffer from index 0. The result is groups
		// of k with the lowest rank first, and the return value is the number of cards, a multiple
		// of k. Example: 3,3,5,5,5,9 with k = 2 yields 3,3 and returns 2, since the 5s are three,
		// not two.
		int iCount = 0;
		int i,j;
		byte[] temp = new byte[18];
		
		for (i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		for (i=0;i<18;i++)
		{
			if (temp[i] == k)
			{
				for (j=0;j<iCardCount;j++)
				{
					if (i == GetCardBulk(iCardList[j]))
						iDoubleBuffer[iCount++] = iCardList[j];
				}
			}
		}
		
		return iCount;
	}
	/*
	 * 找到连续的几个扑克
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 * @param iCount 每个等级的张数
	 */
	static boolean IsSequence(byte[] iCardList,int iCardCount,int iCount)
	{
		// True when the cards form iCardCount/iCount consecutive ranks with iCount cards each,
		// starting from the lowest rank present below 15.
		byte[] temp = new byte[18];
		int i,j;
		for (i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		//验证是否都是iCount张
		for (i=0;i<15;i++)
			if ((temp[i] != 0)&&(temp[i] != iCount))
				return false;
		//验证是否连续
		int len = iCardCount/iCount;
		// Every rank from the lowest present up to len ranks on must hold iCount cards and lie
		// below 15. So a 2 or a king can never join a run: they are skipped by the count check
		// above but make len too long here. Example: 3,4,5,6,7 with iCount 1 gives len 5 and ranks
		// 3 to 7 all holding 1, so true; 10,J,Q,K,A,2 fails at rank 15.
		for (i=0;i<15;i++)
		{
			if (temp[i] != 0)
			{
				for (j=i;j<i+len;j++)
					if (temp[j] != iCount||j>=15)
						return false;
				
				return true;
			}
		}
		
		return false;
	}
	
	
	/*
	 * 找到成变化的连续的几个扑克
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 * @param iCount 每个等级的张数
	 */
	static boolean IsVariationSequence(byte[] iCardList,int iCardCount,int iCount)
	{
		// Works like IsSequence but lets a 2 (rank 15) take part. The count must split evenly into
		// iValue ranks, and every rank present must hold exactly iCount cards. If the top rank is
		// below 15, the ranks must be contiguous. If the top rank is a 2, the ranks under it must
		// form a run of iValue − 1; when the next rank down is an ace, the ranks under that ace
		// must form a run of iValue − 2, or A,2 may stand alone. Any king fails.
		int iValue = iCardCount/iCount;
		int iFirstMax=0,iSecondMax=0, iThirdMax=0;
		int iMin=18;
		//如果拆分后，iValue不是整数
		if(iCardCount != iCount * iValue)
			return false;
		byte[] temp = new byte[18];
		
		for (int i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		int i=0;
		//验证是否都是iCount张
		for (i=0;i<18;i++)
			if ((temp[i] != 0)&&(temp[i] != iCount))
				return false;
		for (i=0;i<18;i++)
			if (temp[i] != 0)
			{
				iMin = i;
				break;
			}
		// The scan goes down from rank 17 and stops at 1, and each nested loop starts just below
		// the rank it found. So iSecondMax and iThirdMax stay 0 when fewer ranks exist.
		for (i=17; i>0;i--)
			if(temp[i] != 0)
			{
				iFirstMax = i;
				
				for(int j=i-1; j>0; j--)
					if(temp[j] != 0)
					{
						iSecondMax = j;
						
						for (int k=j-1; k>0; k--)
							if (temp[k] != 0)
							
							{
								iThirdMax = k;
								
								break;
							}
						//找到第三张最大牌
						
						break;
					}
				//找到第二张最大牌
				
				break;
			}
		
		//找到第一张最大牌
		
		
		
		
		//连的是A,2,3
		if (iFirstMax < 15)
			return (iFirstMax - iMin + 1 == iValue);
		else if(iFirstMax == 15)
		{
		// The comparison stores 14 into iFirstMax and asks whether the second rank is the ace; the
		// first else belongs to the inner if. Example with pairs of 2,3,4: iValue 3, iMin 3, ranks
		// 15,4,3; the second rank is not 14, so 4 − 3 + 1 = 2 must equal 3 − 1, which gives true.
		if(iSecondMax == (iFirstMax=14))
			if(iThirdMax == 0)
				return true;
			else
				return (iThirdMax - iMin + 1 == iValue - 2);
			else
				return (iSecondMax - iMin + 1 == iValue - 1);
			
	
		}
		else
			return false;
		
	}
	
	/*
	 * 判断是否全是相同牌
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsSameNumCard(byte[] iCardList,int iCardCount)
	{
		// True when the lowest rank present holds all iCardCount cards, i.e. every card has one
		// rank. Suits are ignored, and the two kings have different ranks.
		byte[] temp = new byte[18];
		int i;
		for (i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		for (i=0;i<18;i++)
			if (temp[i] != 0)
				break;
	  if (temp[i] == iCardCount)
		  return true;
	  return false;
	}
	
	
	/*
	 * 判断指定张数牌有多少个 
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 * @param Num 指定的张数
	 */
	static int GetCountBySpecifyNumCount(byte[] iCardList,int iCardCount,int Num)
	{
		// Returns how many ranks hold exactly Num cards, not how many cards. Example: 3,3,5,5,5
		// gives 1 for Num 2 and also 1 for Num 3.
		byte[] temp = new byte[18];
		int i, count=0;
		for (i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		for (i=0;i<18;i++)
			if (temp[i] == Num)
				++count;
		
		return count;
	}
	
	/*
	 * 判断一个扑克的牌型是否为单牌
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsOnlyOne(byte[] iCardList,int iCardCount)
	{
		if (iCardCount == 1)
			return true;
		
		return false;
	}
	
	
	/*
	 * 判断一个扑克的牌型是否为对子
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsDouble(byte[] iCardList,int iCardCount)
	{
		// The two kings have ranks 16 and 17, so they are not a pair and fall through to
		// IsKingBomb.
		if (iCardCount != 2)
			return false;
		return IsSameNumCard(iCardList, iCardCount);
	}
	
	
	/*
	 * 判断一个扑克的牌型是否为3带X，0为三条，1为带单，3为带对，成功返回true，失败返回false
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsThreeX(byte[] iCardList,int iCardCount,int iX)
	{
		// Needs 3 to 5 cards with exactly one rank held three times. iX 0 needs exactly 3 cards.
		// iX 1 needs 4, so the extra card has another rank, because a fourth card of the same rank
		// would make four, not three. iX 3 needs exactly one rank held twice, which within five
		// cards means a triple plus a pair. Any other iX gives false.
		if (iCardCount > 5 || iCardCount < 3)
			return false;
		
		//只有1个3张牌的是3带X，否则不成立
		if (GetCountBySpecifyNumCount(iCardList, iCardCount, 3) != 1)
			return false;
		
		boolean bValue=true;
			
		switch(iX)
		{
		// X＝0:是三条，那么必须是三张
		case 0:    //3
				bValue = (iCardCount == 3);
			break;
			
		//X＝1:是三带一，那么必须是4张
		case 1:   //4
			bValue = (iCardCount == 4);
			break;
			
			//X＝3:是三带二，必须带一对
		case 3: //5		
			 if(GetCountBySpecifyNumCount(iCardList, iCardCount, 2) != 1)
				bValue =false;
			else
				bValue = true;
			break;
				
		//otherwise返回false
		default :
			bValue = false;
		
		}
		
		return bValue;
	}
	
	
	
	/*
	 * 判断一个扑克的牌型是否为火箭
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsKingBomb(byte[] iCardList,int iCardCount)
	{
		// Each of exactly two cards must equal KING_MIN or KING_MAX; whole codes are compared, not
		// ranks.
		if (iCardCount == 2)
		{
			for (int i=0;i<iCardCount;i++)
				if (iCardList[i] != KING_MIN && iCardList[i] != KING_MAX)	//王的牌值
					return false;
			
			return true;
		}
		
		return false;
	}
	
	
	/*
	 * 判断一个扑克的牌型是否为炸弹
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsBomb(byte[] iCardList,int iCardCount)
	{
		// Four or more cards of one rank; there is no upper limit, so five or more of a rank also
		// count.
		if (iCardCount < 4)
			return false;
		
		return IsSameNumCard(iCardList, iCardCount);
	}
	
	/*
	 * 判断一个扑克的牌型是否为顺子
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsStraight(byte[] iCardList,int iCardCount)
	{
		// At least five single cards on consecutive ranks below the 2; see IsSequence.
		if (iCardCount < 5)
			return false;
		
		return IsSequence(iCardList, iCardCount, 1);
	}
	
	
	/*
	 * 判断一个扑克的牌型是否为连对
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsDoubleSequence(byte[] iCardList,int iCardCount)
	{
		// An even count of at least six, so three or more consecutive pairs.
		if (iCardCount%2 != 0 ||iCardCount < 6)
			return false;
		
		return IsSequence(iCardList, iCardCount, 2);
	}
	
	/*
	 * 判断一个扑克的牌型是否为 三条X连，0：三条连，1：三带一连，3：三带二连
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsThreeXSequence(byte[] iCardList,int iCardCount,int iSeqX)
	{
		// Needs at least six cards. For the forms with kickers, the cards of ranks held exactly
		// three times are pulled out; they must form a run, and everything else must supply one
		// kicker per triple.
		if (iCardCount < 6)
			return false;
		
		byte[] iBuffer = new byte[54];
		int iNum=0;
		switch(iSeqX)
		{
		
		//三条连
		case 0:
			if (iCardCount%3 != 0)
				return false;
			
			return IsSequence(iCardList, iCardCount, 3);
			//三带一连
		case 1:
			iNum = TackOutBySepcifyCardNumCount(iCardList, iCardCount, iBuffer, 3);
			
			// The triple cards (iNum of them) must be three quarters of the group, and the number
			// of ranks held once must equal the number of triples. Example: 3,3,3,4,4,4,7,9 gives
			// iNum 6, and 6/3*4 = 8 matches the count; the triples run 3-4 and there are two
			// single ranks, so true. With 7,7 as kickers no rank is held once, so false.
			return ((iNum > 0)&& (iNum/3*4 == iCardCount) && (IsSequence(iBuffer, iNum, 3)) &&(iNum / 3 == GetCountBySpecifyNumCount(iCardList, iCardCount, 1)));
			
			//三带二连
		case 3:
			iNum = TackOutBySepcifyCardNumCount(iCardList, iCardCount, iBuffer, 3);
			// Five cards per triple, and as many ranks held twice as there are triples.
			return ((iNum > 0)&& (iNum/3*5 == iCardCount) && (GetCountBySpecifyNumCount(iCardList, iCardCount, 2) == iNum/3) && (IsSequence(iBuffer, iNum, 3)));
			
			default:   return false;
			
		}
			
	}
	/*
	 * 判断一个扑克的牌型是否为 三条连带连对
	 * @param iCardList 扑克
	 * @param iCardCount 张数
	 */
	static boolean IsThreeSequenceDoubleSequence(byte[] iCardList,int iCardCount)
	{
		// Needs ten or more cards made wholly of triples and pairs, with one pair per triple. The
		// triples must be consecutive; the pairs may be consecutive or a run that
		// IsVariationSequence accepts. Example: 5,5,5,6,6,6,2,2,3,3 has pair ranks 3 and 15, which
		// IsVariationSequence accepts, so true.
		boolean bValue=true;
		if(iCardCount<10){
			bValue= false;
		}else{
			byte[] iBuffer3 = new byte[54];
			byte[] iBuffer2 = new byte[54];
			boolean bValue3;
			boolean bValue2;
			int iNum3,iNum2;
			iNum3= TackOutBySepcifyCardNumCount(iCardList, iCardCount, iBuffer3, 3) ;
			iNum2 = TackOutBySepcifyCardNumCount(iCardList, iCardCount, iBuffer2, 2);
			if(iNum3>0&&iNum2>0&&iNum3+iNum2==iCardCount&&iNum3/3==iNum2/2){
				bValue3 = IsSequence(iBuffer3, iNum3, 3) ;
				bValue2 = (IsVariationSequence(iBuffer2, iNum2, 2)||IsSequence(iBuffer2, iNum2, 2));
				bValue = (bValue3&&bValue2);
			}else{
				bValue = false;
			}
		}
		return bValue;
	}
	
	/*
	 * function:在一个扑克中找到单牌最大或最小的牌型
	 *@param 1:GET_MIN_BULK 获得手上最小的牌
	 *        255:GET_MAX_BULK 获得手上最大的牌
	 */
	
	static int GetBulkBySepcifyMinOrMax(byte[] iCardList, int iCardCount,int MinOrMax)
	{
		// Starts from the first card's rank, so the list must not be empty. Mode 1 gives the
		// lowest rank and 255 the highest; any other mode returns the first card's rank.
		int CardNum = GetCardBulk(iCardList[0]);
		
		//获得最小值
		if (MinOrMax == 1/*GET_MIN_BULK*/)
		{
			for (int i=1;i<iCardCount;i++)
				if (GetCardBulk(iCardList[i]) < CardNum)
					CardNum = GetCardBulk(iCardList[i]);
			
			return CardNum;
		}
		if(MinOrMax == 255/*GET_MAX_BULK*/)
		{
			//获得最大值
			for (int i=1;i<iCardCount;i++)
				if (GetCardBulk(iCardList[i]) > CardNum)
					CardNum = GetCardBulk(iCardList[i]);
		}
		return CardNum;
	}
	
	/*
	 * function:返回张数为iCount的牌中等级最大的那个等级，没有则返回0
	 */
	
	static byte GetBulkBySpecifyCardCount(byte[] iCardList, int iCardCount,int iCount)
	{
		// Scans from rank 17 down to 1 and returns the highest rank held exactly iCount times, or
		// 0. Example: 5,5,5,9,9,9,J with iCount 3 gives 9.
		byte[] temp = new byte[18];
		
		for (byte i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		
		for (byte i=17; i>0; i--)
			if (temp[i] == iCount){
				return i;
			}
		
		return 0;
	}

	/*
	 * function:获取张数为iSequence的牌中等级最小的那个等级，没有则返回0
	 * **/
	static byte GetBulkBySpecifySequence(byte[] iCardList, int iCardCount,int iSequence)
	{
		// Returns the lowest rank below 15 held exactly iSequence times, or 0. CanOutCard uses it
		// with 3 to compare runs that carry kickers by their lowest triple.
		byte[] temp = new byte[18];
		
		for (byte i=0;i<iCardCount;i++)
			++temp[GetCardBulk(iCardList[i])];
		
		for (byte i=0; i<15; i++)
			if (temp[i] == iSequence)
			{
				return i;
			}
		
		return 0;
	}
	
	/*
	 * 判断两组牌的大小
	 * @param iOutCard 出出去的牌
	 * @param iOutCount 出出去的牌的张数
	 * @param iBaseCard 作为基础的牌，如果是由上家出，则是上家出的牌
	 * @param iBaseCount 作为基础的牌的张数
	 * @param bFirstOut 是否是第一个出
	 * @return 可以出出去的牌则返回true,否则返回false
	 */
	public static boolean CanOutCard(byte[] iOutCard, int iOutCount,
											byte[] iBaseCard, int iBaseCount,
											boolean bFirstOut)
	{
		// iOutCard must first be a valid shape. When following, a lower shape code than the base
		// never wins, and a higher one wins only if it is a bomb or king bomb. Equal shapes are
		// compared by rank, and every run shape also needs equal card counts. Example: base
		// 3,4,5,6,7 against 4,5,6,7,8 gives two five-card UG_STRAIGHTs, and lowest ranks 3 < 4, so
		// true.
		byte iOutCardShape = GetCardShape(iOutCard, iOutCount);
		
		if (iOutCardShape == UG_ERROR_KIND)
			return false;
		
		//自己第一个出牌，且其牌型正确
		if (bFirstOut)
			return true;
		
		byte iBaseCardShape = GetCardShape(iBaseCard, iBaseCount);
		
		if (iBaseCardShape > iOutCardShape)
			return false;
		else if (iBaseCardShape < iOutCardShape)
			return (iOutCardShape >= UG_BOMB);
		else
		{	
			//值=-1:未初始化,值=1:单牌、对子、三条，只比较最小牌
			int iIsSame = -1;
			switch(iBaseCardShape)
			{
			case UG_ONLY_ONE:
			case UG_DOUBLE:
			case UG_THREE:
				// There is no break, so singles, pairs and triples set iIsSame and fall into the
				// run case; there the lowest-rank test returns before the length check.
				iIsSame = 1;
			case UG_STRAIGHT:
			case UG_DOUBLE_SEQUENCE:
			case UG_THREE_SEQUENCE:
				

				
				if (iIsSame == 1)
					return (GetBulkBySepcifyMinOrMax(iBaseCard, iBaseCount,1/*GET_MIN_BULK*/) < GetBulkBySepcifyMinOrMax(iOutCard, iOutCount,1/*GET_MIN_BULK*/));
				
				//若顺子张数不同，不可比较
				if (iOutCount != iBaseCount)
					return false;
				
				//所有顺子的大小都由最小牌决定
				return (GetBulkBySepcifyMinOrMax(iBaseCard, iBaseCount,1/*GET_MIN_BULK*/) < GetBulkBySepcifyMinOrMax(iOutCard, iOutCount,1/*GET_MIN_BULK*/));

			case UG_THREE_ONE:
			case UG_THREE_DOUBLE:
				
				// Only the triple's rank is compared; kickers do not matter, so 9,9,9,3 beats
				// 8,8,8,A.
				return (GetBulkBySpecifyCardCount(iBaseCard, iBaseCount,3) < GetBulkBySpecifyCardCount(iOutCard, iOutCount,3));
			

			case UG_THREE_ONE_SEQUENCE:
			case UG_THREE_DOUBLE_SEQUENCE:
			case UG_THREE_SEQUENCE_DOUBLE_SEQUENCE:
				//若张数不同，不可比较
				if (iOutCount != iBaseCount)
					return false;
				
				// For runs with kickers of equal length, the lowest triple rank decides.
				return (GetBulkBySpecifySequence(iBaseCard, iBaseCount, 3) < GetBulkBySpecifySequence(iOutCard, iOutCount, 3));
			
			//炸弹	
			case UG_BOMB:
				//如果基础张数大于自己出的，则不可能出出去
				if (iBaseCount > iOutCount)
					return false;
				
			    // A longer bomb wins whatever its rank, a shorter one was already rejected above,
			    // and equal lengths are compared by rank.
			    if ((iBaseCount == iOutCount))
			    	return (GetBulkBySepcifyMinOrMax(iBaseCard, iBaseCount,1/*GET_MIN_BULK*/) < GetBulkBySepcifyMinOrMax(iOutCard, iOutCount,1/*GET_MIN_BULK*/));
			    
			    //如果基础牌张数小于自己出的，则无论其等级多大都可以出出去
			    return true;
			    
			case UG_KING_BOMB:
			
				return false;
			}
		}
		return false;
	}
	
	
	/*
	 * function:AI.首出时出手上最后一张牌的所有同点牌，跟牌时找出比基础牌大的牌。
	 * @param iHandCard 手上的牌
	 * @param iHandCardCount 手上的牌张数
	 * @param iBaseCard 基础牌
	 * @param iBaseCardCount 基础牌张数
	 * @param bFirstOut 是否首出
	 */
	public static byte[] AutoOutCard(byte[] iHandCard,int iHandCardCount,byte[] iBaseCard,int iBaseCardCount, boolean bFirstOut)
	{
		// The 54-slot result starts all zero and holds the chosen cards from index 0; an all-zero
		// array means no play. When leading, it takes every card with the rank of the hand's last
		// card, so the hand must hold at least one card. If the hand was sorted by SortCard, that
		// is the lowest rank.
		byte[] iResultCard = new byte[54];
		int iResultCardCount = 0;
		
		if (bFirstOut)
		{
			TackOutCardBySpecifyCardNum(iHandCard, iHandCardCount, iResultCard, iResultCardCount, iHandCard[iHandCardCount-1]);
			return iResultCard;
		} 
		
		//不是首出
		TackOutCardMoreThanLast(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard, iResultCardCount);
		
		// TackOutCardMoreThanLast cannot hand a count back, and zero marks an empty slot, so the
		// chosen cards are counted as nonzero entries.
		for (byte i=0; i<iResultCard.length; i++)
			if (iResultCard[i] != 0)
				++iResultCardCount;
		
		//不能出出去，重新复位
		if (!CanOutCard(iResultCard, iResultCardCount, iBaseCard, iBaseCardCount, false))
		{
			// A result that does not beat the base under CanOutCard, including an empty one, is
			// wiped to zeros, so the caller receives a pass.
			for (byte i=0; i<iResultCard.length; i++)
				iResultCard[i] = 0;	
		}
		
	return iResultCard;
	}
	
  /*
	 * function:找到指定牌相等的所有牌，并装载到iBuffer中
	 * param0 从此数组中查找
	 * param1 查找数组的元素总数
	 * param2 待存入数组
	 * param3 待存入数组的元素个数
	 * param4 指定的牌
	 */
	static int TackOutCardBySpecifyCardNum (byte[] iCardList,int iCardCount, byte[] iBuffer,int iBufferCardCount, byte iCard)
	{
		// Copies every card with the same rank as iCard into iBuffer from index 0 and returns how
		// many were copied; iBufferCardCount is not used as an offset.
		int k=0;
		byte iCardNum = GetCardBulk(iCard);
		
		for (int i=0;i<iCardCount;i++)
		{
			if (GetCardBulk(iCardList[i]) == iCardNum)
				iBuffer[k++] = iCardList[i];
		}
		
		return k;
	}
	
  /*
	 * function:找出比基础牌大的牌放入iResultCard，先找同牌型，找不到再拆牌或用炸弹
	 */
	static boolean TackOutCardMoreThanLast(byte[] iHandCard,int iHandCardCount, byte[] iBaseCard,int iBaseCardCount, byte[] iResultCard, int iResultCardCount)
	{
		// Tries, in order: the same shape; then, for singles and pairs, a split of a bigger group,
		// or for a bomb, a longer bomb; then any bomb or the king bomb. Result cards go into
		// iResultCard from index 0. Every path returns true, so AutoOutCard judges success
		// afterwards from the cards left in iResultCard.
		byte[] iTempCard = new byte[54];
	
		boolean bFind = false;
		int iBaseShape = GetCardShape(iBaseCard, iBaseCardCount);
		
		//首先找到和上一家基础牌相同的牌型
		switch (iBaseShape)
		{
		//如果很明显不可以领出，则找出时也为空
		default:
			bFind=false;
			break;
		case UG_BOMB:
		case UG_ONLY_ONE://1   
		case UG_DOUBLE://2
		case UG_THREE://3
		{
			// 把一副牌中的指定数量牌找出来
			int iCount = TackOutBySepcifyCardNumCount(iHandCard, iHandCardCount, iTempCard, iBaseCardCount);
			
			if (iCount > 0)
			{
				byte Step = GetSerialByMoreThanSpecifyCard(iTempCard, iCount, iBaseCard[0],iBaseCardCount);
				
				if (Step >= 0 && Step < 100)
				for (int j=Step,k=0; j<Step+iBaseCardCount; j++,k++)
					iResultCard[k] = iTempCard[j];//设定查找到的数据为返回值！Step为第一张出现大的位置。
				
				// If no higher group was found, nothing was copied and iResultCard[0] is 0. Its
				// rank, 1, is below any base card, so bFind stays false.
				if (CompareOnlyOne(iBaseCard[0], iResultCard[0]))
					bFind = true;
			}
			break;
		}
		case UG_STRAIGHT://顺子
			// bFind is false in every case after the first group, so each of these calls receives
			// 0 as its result count.
			if (TackOutSequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard,  bFind?iBaseCardCount:0, 1, false))
				return true;
			bFind = false;
			break;
		case UG_THREE_ONE://三条带一条
			if (TackOutThreeX(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard,  bFind?iBaseCardCount:0, 1))
				return true;
			break;	
		case UG_THREE_DOUBLE://三条带两条
			if (TackOutThreeX(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard,  bFind?iBaseCardCount:0, 3))
				return true;
			break;				
		case UG_DOUBLE_SEQUENCE://连对
			if (TackOutSequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount,  iResultCard, bFind?iBaseCardCount:0, 2,false))
				return true;
			break;			
		case UG_THREE_SEQUENCE://三条连
			if (TackOutSequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard, bFind?iBaseCardCount:0, 3,false))
				return true;
			bFind = false;
			break;							
		case UG_THREE_ONE_SEQUENCE://三带一连
			if (TrackOut3XSequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard, bFind?iBaseCardCount:0, 1))
				return true;
			bFind = false;
			break;			
		case UG_THREE_DOUBLE_SEQUENCE://三带二连
			if (TrackOut3XSequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard, bFind?iBaseCardCount:0, 3))
				return true;
			bFind = false;
			break;						
		case UG_THREE_SEQUENCE_DOUBLE_SEQUENCE://3个带2个顺子
			if (TrackOut3Sequence2Sequence(iHandCard, iHandCardCount, iBaseCard, iBaseCardCount, iResultCard, bFind?iBaseCardCount:0))
				return true;
			bFind = false;
			break;						
		}
		
		if (!bFind)
			switch (iBaseShape)
		{
		// Reached only when the same-shape search failed. Singles and pairs may be answered by
		// splitting a larger group, and a bomb by the shortest bomb with at least one card more.
		case UG_ONLY_ONE:
		case UG_DOUBLE:
			if (TackOutCardByNoSameShape(iHandCard, iHandCardCount, iResultCard, bFind?iBaseCardCount:0, iBaseCard, iBaseCardCount))
				return true;
			break;
		// TackOutBomb returns true even when it finds nothing, so a bomb base never reaches the
		// last fallback below.
		case UG_BOMB:
			if (TackOutBomb(iHandCard, iHandCardCount, iResultCard,  bFind?iBaseCardCount+1:0, iBaseCardCount+1))
				return true;
			bFind = false;
		default:
			break;							
			
		}
		
		if ((!bFind)&&TackOutMoreThanLastShape(iHandCard, iHandCardCount, iResultCard, bFind?iBaseCardCount:0, iBaseCard, iBaseCardCount))
		
			return true;
		
		return true;
		
	}
	
	//找出比指定牌大的最小牌的位置，找不到返回100
	static byte GetSerialByMoreThanSpecifyCard(byte[] iCardList, int iCardCount, byte iCard,int iBaseCardCount)
	{
		// iCardList holds groups of iBaseCardCount same-rank cards, lowest rank first, as
		// TackOutBySepcifyCardNumCount lays them out, and only each group's first card is read.
		// The method keeps the group with the smallest rank above iCard's rank and returns its
		// start index, or 100 when there is none. MaxCardNum starts at 127, above every rank.
		byte Serial = 100;
		byte MaxCardNum = 127;
			int BaseCardNum = GetCardBulk(iCard);
			//找出比指定牌大的最小一对，即面值一定是比该牌大，但是面值却是最小的
			for (byte i=0; i<iCardCount; i+=iBaseCardCount)
			{
				byte temp;
				if ((temp = GetCardBulk(iCardList[i]))< MaxCardNum && temp > BaseCardNum)
				{
					MaxCardNum = temp;
					Serial = i;
				}
			}
		return Serial;
	}
	
	//判断两张牌的大小
	static boolean CompareOnlyOne(byte iFirstCard, byte iNextCard)
	{
		// True only when the second card's rank is strictly higher; an equal rank does not beat.
		return (GetCardBulk(iFirstCard) < GetCardBulk(iNextCard));
	}
	
	
	/* return true:如果找到3带一或3带二牌，false:不成立或错误
	*/
	static boolean TackOutThreeX(byte[] iCardList,int iCardCount, byte[] iBaseCard,int iBaseCount, byte[] iResultCard, int iResultCount, int xValue)
	{

		// Finds the lowest triple in the hand that ranks above the base's triple, then adds the
		// iBaseCount − 3 kickers from what remains. Candidates are only ranks held exactly one,
		// two or three times, so a bomb is never split here.
		boolean bRet = false;
		//长度不够，直接返回空
		if (iCardCount < iBaseCount)
			return false;
		
		byte[] iTempCard = new byte[54];
		int iResCount=0;
		byte threecard = GetBulkBySpecifyCardCount(iBaseCard, iBaseCount,3);//基础牌中三张相同牌的等级
		byte iCount = (byte)TackOutBySepcifyCardNumCount(iCardList, iCardCount, iTempCard, 3);//找出手上恰好3张的牌
		if (iCount > 0)
		{
			// threecard is a rank, but the callee wants a card, and subtracting 1 gives a low
			// nibble whose GetCardNum is that same rank. Example: rank 9 − 1 = card 8, and 8 + 1 =
			// 9.
			byte Step = GetSerialByMoreThanSpecifyCard(iTempCard, iCount, (byte)(threecard - 1), 3);//找出比基础牌三条大的最小三条的位置
			
			if (Step >= 0 && Step < 100) 
				for (byte i=Step; i<Step+3; i++)
					iResultCard[i-Step] = iTempCard[i];
			// When no higher triple was copied, the first three result slots are 0, whose rank 1
			// is held three times. The check below then sees 1, clears the result and gives up.
			int iNum=3;
			
			//如果本身不能打出指定牌，则不走了
			if (threecard >= GetBulkBySpecifyCardCount(iResultCard, iNum,3))
			{
				int iLen = iResultCard.length;
				for (int i=0; i<iLen; i++)
					iResultCard[i] = 0;
				return false;
			}
			
			// Kickers are looked for in a copy, so the hand itself is untouched; the copy's count
			// drops by the three cards removed.
			byte[] Tmp = new byte[54];
			int iTempCount = iCardCount;
			for (byte i=0; i<iCardCount; i++)
				Tmp[i] = iCardList[i];
			
			Tmp = RemoveCard(iResultCard, iNum, Tmp, iTempCount);
			
			iTempCount = iTempCount-iNum;
			
			byte iOrgNum = (byte)(iBaseCount-iNum);//还需要带的牌的张数
			int iCount2 = 0;//找到的可带牌的张数
			
			switch (xValue)
			{
			case 1:
			case 2:
				//先找单张
				iCount2 = TackOutBySepcifyCardNumCount(Tmp, iTempCount, iTempCard, 1);
				// Singles come first; for a base of triple plus one, iOrgNum is 1 and the lowest
				// single is taken.
				if (iCount2 >= iOrgNum)
				{
					for (byte i=0; i<iOrgNum; i++)
						iResultCard[i+3] = iTempCard[i];
					iResCount = iBaseCount;
					break;
				}
				//再找对子
				iCount2 = TackOutBySepcifyCardNumCount(Tmp, iTempCount, iTempCard, 2);
				// Next come pairs, then triples, each time taking the first iOrgNum cards of the
				// lowest such group; a single kicker therefore splits one card off.
				if (iCount2 >= iOrgNum)
				{
					for (byte i=0; i<iOrgNum; i++)
						iResultCard[i+3] = iTempCard[i];
					iResCount = iBaseCount;
					break;
				}
				//最后拆三条
				iCount2 = TackOutBySepcifyCardNumCount(Tmp, iTempCount, iTempCard, 3);
				if (iCount2 >= 3)
				{
					for (byte i=0; i<iOrgNum; i++)
						iResultCard[i+3] = iTempCard[i];
					iResCount = iBaseCount;
				}
				break;
			case 3:
				//先找对子
				iCount2 = TackOutBySepcifyCardNumCount(Tmp, iTempCount, iTempCard, 2);
				if (iCount2 > 0)
				{
					// Triple plus pair: any pair gives the lowest pair's two cards; otherwise the
					// first two cards of the lowest remaining triple are used.
					for (byte i=0; i<iOrgNum; i++)
						iResultCard[i+3] = iTempCard[i];
					iResCount = iBaseCount;
					break;
				}
				//再拆三条
				iCount2 = TackOutBySepcifyCardNumCount(Tmp, iTempCount, iTempCard, 3);
				if (iCount2 >= 3)
				{
					for (byte i=0; i<iOrgNum; i++)
						iResultCard[i+3] = iTempCard[i];
					iResCount = iBaseCount;
				}
				break;
			default:
				iResCount = 0;
				break;
			}
			
			// iResCount is set to iBaseCount only on a branch that filled every kicker and stays 0
			// otherwise, in which case the triple is left in iResultCard.
			return (iResCount == iBaseCount);
		}
		return bRet;
		
	}
	
	
	/*Function: 找出比基础牌大的同长度顺子
	Input: xSequence:1为单顺,2为连对,3为三顺; bNoComp:为true时不与基础牌比较
		Output:找到返回true,结果放入iResultCard*/
	static boolean TackOutSequence(byte[] iCardList,int iCardCount,byte[] iBaseCard, int iBaseCount,byte[] iResultCard, int iResultCount, int xSequence, boolean bNoComp)
	{
		// Works on a copy of the hand with the bomb cards chosen by TackOutAllBomb removed, so a
		// run never breaks those bombs. The copy is sorted ascending and counted per rank. The
		// search looks for iBaseCount/xSequence consecutive ranks with at least xSequence cards
		// each, starting one rank above the base's lowest, and the chosen cards go into
		// iResultCard from index 0.
		int iResultCount1 = 0;
		//临时存储
		byte[] iTack = new byte[54];
		int i = 0;
		int iTackCount = iCardCount;
		for (i=0;i<iCardCount;i++)
			iTack[i] = iCardList[i];
		//临时:存放炸弹牌
		byte[] iBuffer = new byte[54];
		int iBufferCount = 0;
		//顺子开始和结束的位置
		int iDestStart=0;
		int iDestEnd=0;
		//各等级牌的张数
		int[] temp=new int[18];
		
		//去掉获得炸弹的牌
		TackOutAllBomb(iTack, iTackCount, iBuffer, iBufferCount, 4);
		// TackOutAllBomb cannot return its count, so the bomb cards are counted as the nonzero
		// entries of the fresh buffer.
		for (i=0;i<iBuffer.length;i++)
			if (iBuffer[i] != 0)
				iBufferCount++;
		RemoveCard(iBuffer, iBufferCount, iTack, iTackCount);
		iTackCount -= iBufferCount;
		
		//逻辑值升序排序
		SortCard_minTomax(iTack,iTackCount,true);
		
		byte j=0;
		int num=0;
		for (i=0;i<iTackCount;i++)
			temp[GetCardBulk(iTack[i])]++;
		switch (xSequence)
			
		{
		//单顺
		case 1:
		{
			int iSequenceLen = iBaseCount;
			//从基础牌起始等级的下一级开始找
			if (!bNoComp)
				i = GetSequenceStartPostion(iBaseCard, iBaseCount, 1);
			else
				i = 3;
			// A run is tracked by its start rank and length. A rank with too few cards resets
			// both, reaching the wanted length stops the scan, and ranks 15 and up are never
			// reached. Example: base 5,6,7,8,9 gives start 5, so the scan begins at 6; with 6 to
			// 10 in hand it settles on start 6, length 5.
			for (i++; i<15; i++)
			{
				if (temp[i] >= 1)
				{
					if (iDestStart == 0)
						iDestStart = i;
					if (++iDestEnd == iSequenceLen)
						break;
				}
				else
				{
					iDestStart = 0;
					iDestEnd = 0;
				}
			}
			if (iDestEnd != iSequenceLen)
				return false;
			// The copy is ascending, so the wanted ranks are met in order; one card per rank is
			// taken until the run is used up.
			for (j=0; j<iTackCount; j++)
			{
				if (GetCardBulk(iTack[j]) == iDestStart)
				{
					iResultCard[iResultCount1++] = iTack[j];
					iDestStart++;
					iDestEnd--;
				}
				if (iDestEnd == 0)
					return true;
			}
			break;
		}
		//连对
		case 2:
		{
			int iSequenceLen = iBaseCount/2;
			if (!bNoComp)
				i = GetSequenceStartPostion(iBaseCard, iBaseCount, 2);
			else
				i = 3;
			for (i++; i<15; i++)
			{
				if (temp[i] >= 2)
				{
					if (iDestStart == 0)
						iDestStart = i;
					if (++iDestEnd == iSequenceLen)
						break;
				}
				else
				{
					iDestStart = 0;
					iDestEnd = 0;
				}
			}
			if (iDestEnd != iSequenceLen)
				return false;
			num = 0;
			// Two cards per rank are taken, moving to the next rank after each pair.
			for (j=0; j<iTackCount; j++)
			{
				if (GetCardBulk(iTack[j]) == iDestStart)
				{
					iResultCard[iResultCount1++] = iTack[j];
					num++;
				}
				if (num == 2)
				{
					num = 0;
					iDestStart++;
					if (--iDestEnd == 0)
						return true;
				}
			}
			break;
		}
		//三顺
		case 3:
		{
			int iSequenceLen = iBaseCount/3;
			if (!bNoComp)
				i = GetSequenceStartPostion(iBaseCard, iBaseCount, 3);
			else
				i = 3;
			for (i++; i<15; i++)
			{
				if (temp[i] >= 3)
				{
					if (iDestStart == 0)
						iDestStart = i;
					if (++iDestEnd == iSequenceLen)
						break;
				}
				else
				{
					iDestStart = 0;
					iDestEnd = 0;
				}
			}
			if (iDestEnd != iSequenceLen)
				return false;
			num = 0;
			// Three cards per rank are taken, in the same pattern as the pair case.
			for (j=0; j<iTackCount; j++)
			{
				if (GetCardBulk(iTack[j]) == iDestStart)
				{
					iResultCard[iResultCount1++] = iTack[j];
					num++;
					if (num == 3)
					{
						num = 0;
						iDestStart++;
						if (--iDestEnd == 0)
							return true;
					}
				}
			}
			break;
		}
		default:
			break;
		}
		return false;
	}
	
	
	//把炸弹找出来，取出第一组张数不少于iNumCount的牌
	
	static boolean TackOutAllBomb(byte[] iCardList,int iCardCount, byte[] iResultCard,int iResultCardCount,int iNumCount)
	{
		//临时变量
		int iTempCount;
		// Tries group sizes from iNumCount up to 8. For the first size some rank holds exactly, it
		// copies every card of all ranks of that size into iResultCard from index 0. Only that one
		// size is taken: with a four-card group and a five-card group, only the four is copied. It
		// returns true whether or not anything was found.
		byte[] bCardBuffer = new byte[54];
		byte bombcount = GetBombCount(iCardList, iCardCount, iNumCount);
		
		if (bombcount < 0)
			return false;
		
		for (int i=iNumCount; i<9; i++)
		{
			iTempCount = TackOutBySepcifyCardNumCount(iCardList, iCardCount, bCardBuffer, i);
			if (iTempCount > 0)
			{
				for (byte j=0; j<iTempCount; j++)
					iResultCard[j] = bCardBuffer[j];
				
				return true;
			}
		}
		return true;
	}
	
	
	//获得炸弹个数

	
	static byte GetBombCount(byte[] iCardList,int iCardCount,int iNumCount)
	{
		// Counts ranks below 16 that hold at least iNumCount cards, so the king ranks 16 and 17
		// are not counted.
		byte iCount = 0;
		int[] temp=new int[18];
		
		for (int i=0;i<iCardCount;i++)
			temp[GetCardBulk(iCardList[i])]++;
		//判断有几个炸弹
		for (int j=0;j<16;j++)
			if (temp[j] >= iNumCount)
				++iCount;
		
		return iCount;
	}
	
	//找到张数为xSequence的最小等级
	
	static int GetSequenceStartPostion(byte[] iCardList, int iCardCount,int xSequence)
	{
		// Returns the lowest rank held exactly xSequence times, or 0 when there is none;
		// TackOutSequence starts its scan one rank above it.
		byte[] temp = new byte[18];
		int Postion=0;
		
		for (int i=0;i<iCardCount;i++)
			temp[GetCardBulk(iCardList[i])]++;
		for (int j=0;j<18;j++)
			if (temp[j] == xSequence)
			{
				Postion = j;
				break;
			}
		
		return Postion;
	}
	
	/***********************************************************************************
	* 功能 3带X(1/2)连
	* @param iCardList 扑克列表
	* @param iCardCount 扑克列表个数
	* @param iBaseCard 基础牌
	* @param iBaseCount 基础牌张数
	* @param iResultCard 取到的牌
	* @param iResultCount 取到的牌个数
	* @param xValue 携带的类型，1代表3带1，3代表3带2
	* @return true代表能取到符合条件的连，false代表不能
	
	************************************************************************************/
	static boolean TrackOut3XSequence(byte[] iCardList, int iCardCount, byte[] iBaseCard, int iBaseCount,byte[] iResultCard, int iResultCount, int xValue)
	{
			
		// The base's triple cards, which must number at least six, set the length of the three-run
		// to beat. TackOutSequence writes a higher three-run into iResultCard, and kickers are
		// then appended from a copy of the hand without those cards.
		if (iCardCount < iBaseCount)
			return false;
		
		//首先找三条连
		byte[] tmpBaseCard = new byte[54];
		byte tmpbaseCardCount = (byte)TackOutBySepcifyCardNumCount(iBaseCard, iBaseCount, tmpBaseCard, 3);
		
		if (tmpbaseCardCount < 6)
			return false;
		
		int iSequenceLen = 3;//三条连
		int iResultCardCount1 = 0;
		
		if (TackOutSequence(iCardList, iCardCount, tmpBaseCard, tmpbaseCardCount, iResultCard, iResultCardCount1, iSequenceLen, false))
		{
			//三条连的张数
			iResultCardCount1 = tmpbaseCardCount;
			
			//剩下的牌
			byte[] TMP = new byte[54];
			int TmpCount = iCardCount;
			for (byte  i=0; i<iCardCount; i++)
				TMP[i] = iCardList[i];
			
			RemoveCard(iResultCard, iResultCardCount1, TMP, TmpCount);
			TmpCount -= iResultCardCount1;
			
			//根据XValue携带
			int iCount;
			// Kickers still needed: the base size minus its triple cards, e.g. 8 − 6 = 2 for two
			// triples with singles. tmpBaseCard is reused below as scratch space for kicker
			// candidates.
			int iLen = iBaseCount - iResultCardCount1; 
			byte i;
			switch (xValue)
			{
			case 1:
			case 2:
			byte iCardCount1 = 1;
				// Singles are used first, all of them if there are too few; the rest comes from
				// pair cards, then from triples, always taking the lowest-rank candidates.
				iCount = TackOutBySepcifyCardNumCount(TMP, TmpCount, tmpBaseCard, iCardCount1);
				if (iCount >= iLen)
				{
					for (i=0; i<iLen; i++)
						iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
					iResultCardCount1 += iLen;
					break;
				}
				else 
				{
					for (i=0; i<iCount; i++)
						iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
					iResultCardCount1 += iCount;
					iLen -= iCount;
					byte iCard2=2;
					iCount = TackOutBySepcifyCardNumCount(TMP, TmpCount, tmpBaseCard, iCard2);
					if (iCount >= iLen)
					{
						for (i=0; i<iLen; i++)
							iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
					iResultCardCount1 += iLen;
					
					break;
					}
					else 
					{
						for (i=0; i<iCount; i++)
							iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
						iResultCardCount1 += iCount;
						iLen -= iCount;
						if (TackOutBySepcifyCardNumCount(TMP, TmpCount, tmpBaseCard, 3) >= iLen)
						{
							for (i=0; i<iLen; i++)
								iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
							
							iResultCardCount1 += iLen;
							break;
						}

					}
						
				}
				break;
			case 3:
				iCount = TackOutBySepcifyCardNumCount(TMP, TmpCount, tmpBaseCard, 2);
				
				if (iCount >= iLen)
				{
					for (i=0; i<iLen; i++)
						iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
					
					iResultCardCount1 += iLen;
					break;
				}
				else
				{
					for (i=0; i<iCount; i++)
						iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
					
					iResultCardCount1 += iCount;
					
					iLen -= iCount;
					
					// With too few pairs, the remaining triples are cut down to their first two
					// cards. TackOutMuchToFew returns the number of triples, so doubling it gives
					// the card count. These cards overwrite tmpBaseCard from index 0.
					iCount = 2 * TackOutMuchToFew(TMP, TmpCount, tmpBaseCard, iCount, (byte)3, (byte)2);//把三条拆成对子
					if (iCount >= iLen)
					{
						for (i=0; i<iLen; i++)
							iResultCard[iResultCardCount1+i]=tmpBaseCard[i];
						iResultCardCount1 += iLen;
						
						break;
					}
				}
			default:
				break;
			}
			
			//如果能携带成功
			return (iResultCardCount1 == iBaseCount);
		}

		
		return false;
	}
	
	//把张数多的折成少的牌
	
	static int TackOutMuchToFew(byte[] iCardList,int iCardCount, byte[] iDoubleBuffer, int iBufferCardCount,byte iCardMuch, byte iCardFew)
	{
		// For each rank held exactly iCardMuch times, lowest first, copies its first iCardFew
		// cards into iDoubleBuffer from index 0. It returns the number of such ranks, not the
		// number of cards. Example: 5,5,5,8,8,8 with 3 and 2 gives 5,5,8,8 and returns 2.
		int i=0;
		int count= 0;
		
		byte[] iBuffer = new byte[54];
		int iCount = TackOutBySepcifyCardNumCount(iCardList, iCardCount, iBuffer, iCardMuch);
		if (iCount > 0)
		{
			for (int k=0; k<iCount; k+=iCardMuch)
			{
				for (int j=0; j<iCardFew; j++)
					iDoubleBuffer[i+j] = iBuffer[k+j];
				i += iCardFew;
				
				++count;
			}
		}
		
		return count;
		
	}
	
	
	//找出比基础牌大的三顺带连对
	static boolean TrackOut3Sequence2Sequence(byte[] iCardList, int iCardCount, byte[] iBaseCard,int iBaseCount,byte[] iResultCard, int iResultCount)
	{
		// Finds a higher three-run as TrackOut3XSequence does, then a run of pairs, of the length
		// of the base's pairs, from the remaining cards, placed right after the triples. The pair
		// run is searched with bNoComp true, so it need not outrank the base's pairs.
		if (iCardCount < iBaseCount)
			return false;
		
		//首先找三条连
		byte[] tmpBaseCard = new byte[54];
		byte tmpbaseCardCount = (byte)TackOutBySepcifyCardNumCount(iBaseCard, iBaseCount, tmpBaseCard, 3);
		
		if (tmpbaseCardCount < 6)
			return false;
		
		int iSequenceLen = 3;//三条连
		
		if (TackOutSequence(iCardList, iCardCount, tmpBaseCard, tmpbaseCardCount, iResultCard, 0, iSequenceLen,false))
		{
			//剩下的牌
			byte[] TMP = new byte[54];
			int TmpCount = iCardCount;
			// All 54 entries are copied, so iCardList must have at least 54 slots.
			for (int  i=0; i<54; i++)
				TMP[i] = iCardList[i];
			
			RemoveCard(iResultCard, tmpbaseCardCount, TMP, TmpCount);
			TmpCount -= tmpbaseCardCount;
			
			byte[] twoList = new byte[54];
			int twoCount = 0;
			
			// The pair length comes from the base's ranks held exactly twice; tmpBaseCard is
			// overwritten with those cards.
			byte tmpbaseCardCount1 = (byte)TackOutBySepcifyCardNumCount(iBaseCard, iBaseCount, tmpBaseCard, 2);
			
			iSequenceLen = 2;
			if (TackOutSequence(TMP, TmpCount, tmpBaseCard, tmpbaseCardCount1, twoList, twoCount, iSequenceLen, true))
			{
				for (byte i=0; i<tmpbaseCardCount1; i++)
					iResultCard[tmpbaseCardCount+i] = twoList[i];
				
				return true;
			}
			else
				return false;
			
			}
		
		return false;
		
	}
	
	
	//拆张数比基础牌多的同点牌来跟牌
	
	static boolean TackOutCardByNoSameShape(byte[] iCardList,int iCardCount, byte[] iResultCard,int iResultCardCount,byte[] iBaseCard,int iBaseCardCount)
	{
			
		// Answers a single or a pair by splitting a group. Scanning ranks upward, it takes the
		// first rank above the base's that holds more cards than the base but fewer than four, so
		// bombs stay whole, and copies iBaseCardCount of its cards. Example: base single 9 with
		// J,J in hand gives rank 11 holding 2, more than 1 and fewer than 4, so one J is returned.
		byte[] temp = new byte[18];
		int t = GetCardBulk(iBaseCard[0]);
		
		for (int i=0;i<iCardCount;i++)
			temp[GetCardBulk(iCardList[i])]++;
		for (int i=0;i<18;i++)
			if (temp[i] < 4 && temp[i] > iBaseCardCount && i > t)
			{
				for (int j=0;j<iCardCount;j++)
				{
					
					if (GetCardBulk(iCardList[j]) == i)
					{
						iResultCard[iResultCardCount++] = iCardList[j];
						
							if (iResultCardCount == iBaseCardCount)
								return true;
					}
				}
			}
		return false;
	}
	
	
	//拆炸弹
	
	static boolean TackOutBomb(byte[] iCardList, int iCardCount,byte[] iResultCard, int iResultCardCount, int iNumCount)
	{
	//临时变量

	int iTempCount,i;
	// Takes the lowest-rank group among the smallest group size, from iNumCount up to 8, that the
	// hand holds exactly; if there is none, it tries the king bomb. It returns true whether or not
	// either was found.
	int iBombNum = 0;
	byte[] bCardBuffer = new byte[54];
	byte bombcount = GetBombCount(iCardList, iCardCount, iNumCount);
	
	if (bombcount < 0)
		return false;
	
	//找到第一个炸弹
	for (i=iNumCount; i<9; i++)
	{
		iTempCount = TackOutBySepcifyCardNumCount(iCardList, iCardCount, bCardBuffer, i);
		
		if (iTempCount > 0)
		{
			// Only i cards are copied, which is the lowest-rank group, because
			// TackOutBySepcifyCardNumCount lists groups from low rank up.
			for (int j=0; j<i; j++)
				iResultCard[j] = bCardBuffer[j];
			iBombNum = i;
			
			break;//找到一个炸弹直接出出去
		}
	}
	//没有炸弹则找火箭
	if(iBombNum==0)
		
	TackOutKingBomb(iCardList, iCardCount, iResultCard, iBombNum);
	
	return true;
	
	}
	
	//拆火箭
	
	static boolean TackOutKingBomb(byte[] iCardList,int iCardCount,byte[] iResultCard,int iResultCardCount)
	
	{
		//临时变量;
		int kingcount=0;
		// Succeeds only with exactly one KING_MIN and exactly one KING_MAX in the hand, writing
		// them into result slots 0 and 1. With one small king but no single big king, the whole
		// result array is zeroed. With no small king, or more than one, the result is left
		// untouched.
		byte bCard = KING_MIN;
		int SingKing=1;
		byte[] bCardBuf = new byte[8];
		
		int count = TackOutBySpecifyCard(iCardList, iCardCount, bCardBuf, kingcount, bCard);
		
		//如果只有一张小王;
		if (count == SingKing)
		{
			for (byte i=0; i<count; i++)
				iResultCard[i] = bCardBuf[i];
			bCard = KING_MAX;
			count = TackOutBySpecifyCard(iCardList, iCardCount, bCardBuf, kingcount, bCard);
			
			if (count != SingKing)
			{
				int iLen = iResultCard.length;
				for (byte i=0; i<iLen; i++)
					iResultCard[i] = 0;

				return false;
			}
			//大小王都有
			for (byte i=0; i<count;i++)
				iResultCard[SingKing+i] = bCardBuf[i];
			
			return (SingKing + count == 2);
		}
		
		return false;
	}
	
	//拆一张指定的牌---协助拆火箭
	
	static int TackOutBySpecifyCard(byte[] iCardList,int iCardCount, byte[] bCardBuffer,int iResultCardCount,byte bCard)
	{
		// Matches whole card codes, suit included, not ranks; matches are copied into bCardBuffer
		// from index 0 and counted.
		int iResultCardCount1 = 0;
		
		for (int i=0;i<iCardCount;i++)
		{
			if (iCardList[i] == bCard)
				bCardBuffer[iResultCardCount1++] = iCardList[i];
		}
		
		return iResultCardCount1;
	}
	
	//找不到同牌型时用炸弹压
	static boolean TackOutMoreThanLastShape(byte[] iCardList, int iCardCount, byte[] iResultCard,int iResultCardCount,byte[] iBaseCard,int iBaseCardCount)
	{
	
		GetCardShape(iBaseCard, iBaseCardCount);
		
		// Whatever the base is, this answers with the lowest bomb of four or more cards, or else
		// the king bomb. A failed same-shape search may have left cards in the result: cleared.
		for (int i=0; i<iResultCard.length; i++)
			iResultCard[i] = 0;
		TackOutBomb(iCardList, iCardCount, iResultCard, iResultCardCount, 4);
		// TackOutBomb returns true even when it finds nothing, so an all-zero result is what tells
		// AutoOutCard there is no answer, and its CanOutCard check keeps it empty.
		return true;
		}

	
}
