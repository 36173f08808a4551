/*
 * Rule engine for a card game that works on Vectors of Card objects, each with a face, an id and a
 * suit. It sorts cards into the TYPE play codes, decides whether one play beats another, picks a
 * beating play or an opening play from a hand, and offers helpers that list singles, pairs,
 * triples, fours, straights and flushes. All methods are static and keep no state between calls.
 * Classification rests on two orderings, sortCardsByLarge and sortCardsByCount. sortCardsByBest
 * and getPower score how well the rest of a hand groups, and getVectors and getNewVectors use that
 * score to prefer plays that leave fewer loose cards. Many methods reorder the caller's Vector in
 * place, because sortCardsByLarge swaps elements of the Vector it is given.
 */
package belroNo;

import java.util.Vector;

public class Logic
{
	/**
	 * Play codes returned by checkType. A result of 0, which no constant uses, means the cards
	 * form no recognised play. The rest of the class only tests these codes for equality, so their
	 * numeric order carries no ranking.
	 */
	public static final int TYPE1=1;
	public static final int TYPE2=2;
	public static final int TYPE1819=3;
	public static final int TYPE3=4;
	public static final int TYPE31=5;
	public static final int TYPE4=6;
	public static final int TYPE32=7;
	public static final int TYPE5=8;
	public static final int TYPE2x3=9;
	public static final int TYPE33=10;

	public static final int TYPE411=11;
	public static final int TYPE6=12;
	public static final int TYPE7=13;
	public static final int TYPE2x4=14;
	public static final int TYPE3311=15;
	public static final int TYPE422=16;
	public static final int TYPE8=17;
	public static final int TYPE3x3=18;
	public static final int TYPE9=19;

	public static final int TYPE2x5=20;
	public static final int TYPE3322=21;
	public static final int TYPE10=22;
	public static final int TYPE11=24;
	public static final int TYPE2x6=25;
	public static final int TYPE3x31x3=26;
	public static final int TYPE3x4=27;
	public static final int TYPE12=28;
	public static final int TYPE2x7=29;

	public static final int TYPE3x32x3=30;
	public static final int TYPE3x5=31;
	public static final int TYPE3x41x4=32;
	public static final int TYPE2x8=33;
	public static final int TYPE2x9=34;
	public static final int TYPE3x42x4=35;
	public static final int TYPE2x10=36;
	public static final int TYPE3x6=37;

	public static final int TYPE3x51x5=39;



	public Logic()
	{}

	/**
	 * Chooses the tests to run from the card count and returns the code of the first test that
	 * passes, or 0. Counts with no case give 0: these are 0, 13, 17, 19 and anything above 20.
	 * Order matters where a set could pass two tests: 7,7,7,7 passes check4 and would also pass
	 * check31 as a triple with one extra, so check4 runs first and keeps it a TYPE4. Most tests
	 * sort v in place, so the caller's Vector may come back in descending id order.
	 */
	public static int checkType(Vector v)
	{
		int tempType=0;
		int size=v.size();
		switch(size)
		{
			case 1:
			if(check1(v))
				tempType=TYPE1;
			break;
			case 2:
			if(check2(v))
				tempType=TYPE2;
			else if(check1819(v))
				tempType=TYPE1819;
			break;
			case 3:
			if(check3(v))
				tempType=TYPE3;
			break;
			case 4:
			if(check4(v))
				tempType=TYPE4;
			else if(check31(v))
				tempType=TYPE31;
			break;
			case 5:
			if(check32(v))
				tempType=TYPE32;
			else if(checkStraight(v))
				tempType=TYPE5;
			break;
			case 6:
			if(check2(v))
				tempType=TYPE2x3;
			else if(check3(v))
				tempType=TYPE33;
			else if(check411(v))
				tempType=TYPE411;
			else if(checkStraight(v))
				tempType=TYPE6;
			break;
			case 7:
			if(checkStraight(v))
				tempType=TYPE7;
			break;
			case 8:
			if(check2(v))
				tempType=TYPE2x4;
			else if(check31(v))
				tempType=TYPE3311;
			else if(check422(v))
				tempType=TYPE422;
			else if(checkStraight(v))
				tempType=TYPE8;
			break;
			case 9:
			if(check3(v))
				tempType=TYPE3x3;
			else if(checkStraight(v))
				tempType=TYPE9;
			break;
			case 10:
			if(check2(v))
				tempType=TYPE2x5;
			else if(check32(v))
				tempType=TYPE3322;
			else if(checkStraight(v))
				tempType=TYPE10;
			break;
			case 11:
			if(checkStraight(v))
				tempType=TYPE11;
			break;
			// With twelve cards check31 runs before check3. check31 refuses any set that check3
			// accepts, so four consecutive triples still reach TYPE3x4.
			case 12:
			if(check2(v))
				tempType=TYPE2x6;
			else if(check31(v))
				tempType=TYPE3x31x3;
			else if(check3(v))
				tempType=TYPE3x4;
			else if(checkStraight(v))
				tempType=TYPE12;
			break;
			case 14:
			if(check2(v))
				tempType=TYPE2x7;
			break;
			case 15:
			if(check32(v))
				tempType=TYPE3x32x3;
			else if(check3(v))
				tempType=TYPE3x5;
			break;
			case 16:
			if(check2(v))
				tempType=TYPE2x8;
			else if(check31(v))
				tempType=TYPE3x41x4;
			break;
			case 18:
			if(check2(v))
				tempType=TYPE2x9;
			else if(check3(v))
				tempType=TYPE3x6;
			break;

			// Twenty cards can be ten consecutive pairs, five triples with five extra cards, or
			// four triples with four pairs, tried in that order.
			case 20:
			if(check2(v))
				tempType=TYPE2x10;
			else if(check31(v))
				tempType=TYPE3x51x5;
			else if(check32(v))
				tempType=TYPE3x42x4;
			break;

			default:
			break;
		}
		return tempType;
	}

	/**
	 * True for exactly one card, whatever its face.
	 */
	public static boolean check1(Vector v)
	{
		boolean tempState=false;
		if(v.size()==1)
			tempState=true;
		return tempState;
	}

	/**
	 * Accepts one pair, or three or more pairs whose faces step down by one. It sorts v in place
	 * by id first, and reads faces in that id order, so it passes only when descending ids also
	 * put equal faces side by side and faces from high to low. Faces 9,9,8,8,7,7 pass both loops.
	 * 9,9,8,8 passes them too but is refused, because exactly two pairs is excluded. Odd counts
	 * fail at once. An empty Vector passes, though checkType never sends one here.
	 */
	public static boolean check2(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByLarge(v);
		if(vector.size()%2==0)
		{
			int tempNum=vector.size()/2;
			int i=0;
			// Moves two cards at a time. The second i++ sits outside the else, so a matching pair
			// advances i by 2, and a mismatch breaks with i short of the size.
			while(i<vector.size())
			{
				if(((Card)vector.elementAt(i)).getFace()!=((Card)vector.elementAt(i+1)).getFace()){break;}
				else i++;i++;
			}
			if(i==vector.size())
			{tempState=true;}
			if(tempState&&tempNum>1)
			{
				// Each pair's first card must be exactly one face above the first card of the next
				// pair.
				for(int j=0;j<tempNum-1;j++)
				{
					if(((Card)vector.elementAt(j*2)).getFace()!=((Card)vector.elementAt(j*2+2)).getFace()+1)
					{
						tempState=false;
						break;
					}
				}
			}
			// two consecutive pairs are not a valid combination
			if(tempNum==2)
			{
				tempState=false;
			}
			return tempState;
		}
		else 
		{
			return tempState;
		}
	}

	/**
	 * True only for exactly two cards with faces 19 and 18. After the sort by id, the 19 must hold
	 * the higher id to sit at index 0.
	 */
	public static boolean check1819(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByLarge(v);
		if(vector.size()==2&&((Card)vector.elementAt(0)).getFace()==19&&((Card)vector.elementAt(1)).getFace()==18)
			tempState=true;
		return tempState;
	}

	/**
	 * Accepts one triple, or a run of triples whose faces step down by one, read in descending id
	 * order after v is sorted in place. The size must be a positive multiple of three.
	 * 10,10,10,9,9,9 passes, while 10,10,10,8,8,8 fails the step test. Here the step loop does not
	 * break early: it only clears tempState.
	 */
	public static boolean check3(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByLarge(v);
		if(vector.size()%3==0&&vector.size()>2)
		{
			int tempNum=vector.size()/3;
			int i=0;
			while(i<tempNum)
			{
				if(((Card)vector.elementAt(i*3)).getFace()!=((Card)vector.elementAt(i*3+1)).getFace()
					||((Card)vector.elementAt(i*3+1)).getFace()!=((Card)vector.elementAt(i*3+2)).getFace())
					break;
				else i++;
			}
			if(i==tempNum)
				tempState=true;
			if(tempNum>1&&tempState)
			{
				for(int j=0;j<tempNum-1;j++)
					if(((Card)vector.elementAt(j*3)).getFace()!=((Card)vector.elementAt(j*3+3)).getFace()+1)
						tempState=false;
			}
			return tempState;
		}
		else return tempState;
	}

	/**
	 * Compares the four cards in the order given, with no sort, since all four must share one
	 * face. Any other count fails.
	 */
	public static boolean check4(Vector v)
	{
		boolean tempState=false;
		if(v.size()==4&&((Card)v.elementAt(0)).getFace()==((Card)v.elementAt(1)).getFace()
			&&((Card)v.elementAt(0)).getFace()==((Card)v.elementAt(2)).getFace()
			&&((Card)v.elementAt(0)).getFace()==((Card)v.elementAt(3)).getFace())
			tempState=true;
		return tempState;
	}

	/**
	 * Needs five or more cards whose faces, in descending id order, each drop by exactly one, e.g.
	 * 9,8,7,6,5. A repeated face or a gap stops the walk before the last index, so i falls short
	 * and the result stays false. No face limit is applied here.
	 */
	public static boolean checkStraight(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByLarge(v);
		if(vector.size()>=5)
		{
			int i=0;
			while(i<vector.size()-1)
			{
				if(((Card)vector.elementAt(i)).getFace()-1==((Card)vector.elementAt(i+1)).getFace())
					i++;
				else break;
			}
			if(i==vector.size()-1)
				tempState=true;
			return tempState;
		}
		else return tempState;
	}

	/**
	 * Accepts n triples whose faces step down by one plus n extra cards of any kind, 4n cards in
	 * all. It works on the count-sorted order, where fours and triples come first. For example,
	 * 7,7,7,3 count-sorts to 7,7,7,3 and passes with n = 1. A four also passes, read as a triple
	 * with one extra, which is why checkType tries check4 first at four cards.
	 */
	public static boolean check31(Vector v)
	{
		boolean tempState=false; 
		if(v.size()%4==0&&v.size()>3)
		{
			int tempNum=v.size()/4;
			Vector vector=sortCardsByCount(v);
			int i=0;
			while(i<tempNum)
			{
				// The triples are read at indices 0, 3, 6 of the count-sorted Vector, and each
				// one's first card is compared with its second and third.
				if(((Card)vector.elementAt(i*3)).getFace()!=((Card)vector.elementAt(i*3+1)).getFace()
					||((Card)vector.elementAt(i*3)).getFace()!=((Card)vector.elementAt(i*3+2)).getFace())
					break;
				else i++;
			}
			if(i==tempNum)
				tempState=true;
			if(tempNum>1&&tempState)
			{
				for(int j=0;j<tempNum-1;j++)
					if(((Card)vector.elementAt(j*3)).getFace()!=((Card)vector.elementAt(j*3+3)).getFace()+1)
						tempState=false;
			}
			// With 12 or more cards, a four or an unrelated triple can lead the count sort. That
			// group (tempXNum cards) is skipped and the run is looked for right after it, when
			// tempNum triples still fit there. Example: 12,12,12 carried by 9,9,9,8,8,8,7,7,7
			// fails at index 0 and is checked again from index 3.
			if(!tempState&&tempNum>2)
			{
				int tempXNum=0;
				if(((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(1)).getFace()
					&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(2)).getFace()
					&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(3)).getFace())
					tempXNum=4;
				else if(((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(1)).getFace()
					&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(2)).getFace())
					tempXNum=3;
				if(tempXNum!=0&&tempXNum+tempNum*3<=vector.size())
				{
					int x=0;
					while(x<tempNum)
					{
						if(((Card)vector.elementAt(x*3+tempXNum)).getFace()!=((Card)vector.elementAt(x*3+1+tempXNum)).getFace()
							||((Card)vector.elementAt(x*3+tempXNum)).getFace()!=((Card)vector.elementAt(x*3+2+tempXNum)).getFace())
							break;
						else x++;
					}
					if(x==tempNum)
						tempState=true;
					if(tempNum>1&&tempState)
						for(int y=0;y<tempNum-1;y++)
							if(((Card)vector.elementAt(y*3+tempXNum)).getFace()!=((Card)vector.elementAt(y*3+3+tempXNum)).getFace()+1)
								tempState=false;
				}
			}
			// A set that is itself a chain of triples is refused here, so four consecutive triples
			// in twelve cards are left for check3. This call reorders only the count-sorted copy,
			// not v.
			if(check3(vector))
				tempState=false;

			return tempState;
		}
		else return tempState;
	}

	/**
	 * Accepts n triples whose faces step down by one plus n pairs, 5n cards in all. In the
	 * count-sorted order the triples sit at indices 0, 3, ... and the pairs start at index 3n. For
	 * example, 9,9,9,4,4 passes with n = 1. 9,9,9,9,4 puts the four first and fails the pair test
	 * at 9 against 4.
	 */
	public static boolean check32(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByCount(v);
		if(vector.size()%5==0&&vector.size()>4)
		{
			int tempNum=vector.size()/5;
			int i=0;
			while(i<tempNum)
			{
				if(((Card)vector.elementAt(i*3)).getFace()!=((Card)vector.elementAt(i*3+1)).getFace()
					||((Card)vector.elementAt(i*3)).getFace()!=((Card)vector.elementAt(i*3+2)).getFace())
					break;
				else i++;
			}
			if(i==tempNum)
				tempState=true;
			if(tempState&&tempNum>1)
			{
				int j=0;
				while(j<tempNum-1)
				{
					if(((Card)vector.elementAt(j*3)).getFace()!=((Card)vector.elementAt((j+1)*3)).getFace()+1)
						tempState=false;
					j++;
				}
			}
			if(tempState)
				for(int z=0;z<tempNum;z++)
					if(((Card)vector.elementAt(tempNum*3+z*2)).getFace()!=((Card)vector.elementAt(tempNum*3+z*2+1)).getFace())
						tempState=false;
			// When a four leads the count sort, its four cards stand in for two pairs. The triples
			// are then read from index 4, and only n - 2 pairs are checked after them. Example:
			// 8,8,8,8,6,6,6,5,5,5 is ten cards with n = 2. The first pass fails at 8 against 6,
			// this branch finds 6,6,6 and 5,5,5, and no pair check is needed.
			if(!tempState&&tempNum>1)
			{
				if(((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(1)).getFace()
					&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(2)).getFace()
					&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(3)).getFace())
				{
					int tempXNum=4;
					int x=0;
					while(x<tempNum)
					{
						if(((Card)vector.elementAt(x*3+tempXNum)).getFace()!=((Card)vector.elementAt(x*3+1+tempXNum)).getFace()
							||((Card)vector.elementAt(x*3+tempXNum)).getFace()!=((Card)vector.elementAt(x*3+2+tempXNum)).getFace())
							break;
						else x++;
					}
					if(x==tempNum)
						tempState=true;
					if(tempState&&tempNum>1)
					{
						int m=0;
						while(m<tempNum-1)
						{
							if(((Card)vector.elementAt(m*3+tempXNum)).getFace()!=((Card)vector.elementAt((m+1)*3+tempXNum)).getFace()+1)
								tempState=false;
							m++;
						}
					}
					if(tempState)
						for(int z=0;z<tempNum-2;z++)
							if(((Card)vector.elementAt(tempNum*3+z*2+tempXNum)).getFace()!=((Card)vector.elementAt(tempNum*3+z*2+1+tempXNum)).getFace())
								tempState=false;
				}
			}
			return tempState;
		}
		else return tempState;
	}

	/**
	 * Six cards whose count-sorted order starts with four equal faces: a four plus any two cards.
	 * Which two is not checked.
	 */
	public static boolean check411(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByCount(v);
		if(vector.size()==6&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(1)).getFace()
			&&((Card)vector.elementAt(1)).getFace()==((Card)vector.elementAt(2)).getFace()
			&&((Card)vector.elementAt(2)).getFace()==((Card)vector.elementAt(3)).getFace())
			tempState=true;
		return tempState;
	}

	/**
	 * Eight cards whose count-sorted order is a four followed by two pairs. Two fours also pass,
	 * because the count sort lists the second four right after the first and its cards read as two
	 * pairs.
	 */
	public static boolean check422(Vector v)
	{
		boolean tempState=false;
		Vector vector=sortCardsByCount(v);
		if(vector.size()==8&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(1)).getFace()
			&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(2)).getFace()
			&&((Card)vector.elementAt(0)).getFace()==((Card)vector.elementAt(3)).getFace()
			&&((Card)vector.elementAt(4)).getFace()==((Card)vector.elementAt(5)).getFace()
			&&((Card)vector.elementAt(6)).getFace()==((Card)vector.elementAt(7)).getFace())
			tempState=true;
		return tempState;
	}

	// Bubble sort in place, highest id first.
	public static Vector sortCardsByLarge(Vector v)
	{
		boolean sortdone;
		int n=0;
		do
		{
  			sortdone=false;
			// Each pass settles the lowest remaining id at the end, so n trims the range. The do
			// loop stops after a pass with no swap, which also ends an empty or one-card Vector
			// after a single pass.
			for(int i=0;i<v.size()-n-1;i++)
			{
				  Card c1=(Card)v.elementAt(i);
				  Card c2=(Card)v.elementAt(i+1);
				  if(c1.getId()<c2.getId())
				  {
				   v.setElementAt(c2,i);
				   v.setElementAt(c1,i+1);
				   sortdone=true;
				  }
			}
			n++;
		}while(sortdone);
		// Returns the same Vector it was given, so callers that keep the result still share it
		// with whoever passed it in.
		return v;
	}

	// Orders the cards as fours, then threes, then pairs, then singles.
	public static Vector sortCardsByCount(Vector v)
	{
		// Builds a new Vector in four passes over v, after sorting v in place by id. The passes
		// collect fours, then triples that are not part of a four, then pairs outside larger
		// groups, then lone cards, and each pass skips past any larger group it meets. Faces
		// 9,9,9,7,5,5 become 9,9,9,5,5,7. Within each group the cards keep descending id order.
		// The same Card references are added, so both Vectors hold the same objects.
		Vector tempV=new Vector(),tempV2=new Vector();
		tempV2=sortCardsByLarge(v);
		int tempNum=tempV2.size();
		int fuor=0,three=0,two=0,one=0;
		fuor=0;
		// On a match the index moves 3 here and 1 at the end of the loop, landing on the card
		// after the four. The break skips that jump when the four ends the Vector.
		while(fuor<tempNum-3)
		{
			if(fuor<tempNum-3&&((Card)tempV2.elementAt(fuor)).getFace()==((Card)tempV2.elementAt(fuor+1)).getFace()
				&&((Card)tempV2.elementAt(fuor)).getFace()==((Card)tempV2.elementAt(fuor+2)).getFace()
				&&((Card)tempV2.elementAt(fuor)).getFace()==((Card)tempV2.elementAt(fuor+3)).getFace())
			{
				tempV.addElement(tempV2.elementAt(fuor));
				tempV.addElement(tempV2.elementAt(fuor+1));
				tempV.addElement(tempV2.elementAt(fuor+2));
				tempV.addElement(tempV2.elementAt(fuor+3));
				if(fuor+4==tempNum)
					break;
				else
					fuor+=3;
			}
			fuor=fuor+1;
		}
		three=0;
		while(three<tempNum-2)
		{
			// A four is skipped whole so its cards are not listed again as a triple. The
			// three<tempNum-3 guard keeps the four test in range, and the loop bound keeps the
			// triple test in range.
			if(three<tempNum-3&&((Card)tempV2.elementAt(three)).getFace()==((Card)tempV2.elementAt(three+1)).getFace()
				&&((Card)tempV2.elementAt(three)).getFace()==((Card)tempV2.elementAt(three+2)).getFace()
				&&((Card)tempV2.elementAt(three)).getFace()==((Card)tempV2.elementAt(three+3)).getFace())
			{
				if(three+4==tempNum)break;else three=three+3;
			}
			else if(((Card)tempV2.elementAt(three)).getFace()==((Card)tempV2.elementAt(three+1)).getFace()
				&&((Card)tempV2.elementAt(three)).getFace()==((Card)tempV2.elementAt(three+2)).getFace())
			{
				tempV.addElement(tempV2.elementAt(three));
				tempV.addElement(tempV2.elementAt(three+1));
				tempV.addElement(tempV2.elementAt(three+2));
				if(three+3==tempNum)break;else three=three+2;
			}
			three=three+1;
		}
		two=0;
		while(two<tempNum-1)
		{
			if(two<tempNum-3&&((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+1)).getFace()
				&&((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+2)).getFace()
				&&((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+3)).getFace())
			{
				if(two+4==tempNum)break;else two=two+3;
			}
			else if(two<tempNum-2&&((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+1)).getFace()
				&&((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+2)).getFace())
			{
				if(two+3==tempNum)break;else two=two+2;
			}
			else if(((Card)tempV2.elementAt(two)).getFace()==((Card)tempV2.elementAt(two+1)).getFace())
			{
				tempV.addElement(tempV2.elementAt(two));
				tempV.addElement(tempV2.elementAt(two+1));
				if(two+2==tempNum)break;else two=two+1;
			}
			two=two+1;
		}
		one=0;
		while(one<tempNum)
		{
			// A card reaches the final else only when it starts no group of two or more. The
			// guarded tests for the larger groups make each skip land past that group's last card.
			if(one<tempNum-3&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+1)).getFace()
				&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+2)).getFace()
				&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+3)).getFace())
			{
				if(one+4==tempNum)break;else one=one+3;
			}
			else if(one<tempNum-2&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+1)).getFace()
				&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+2)).getFace())
			{
				if(one+3==tempNum)break;else one=one+2;
			}
			else if(one<tempNum-1&&((Card)tempV2.elementAt(one)).getFace()==((Card)tempV2.elementAt(one+1)).getFace())
			{
				if(one+2==tempNum)break;else one=one+1;
			}
			else tempV.addElement(tempV2.elementAt(one));
			one=one+1;
		}
		return tempV;
	}

	public static Vector sortCardsByBest(Vector v)
	{
		// Starts from the count-sorted hand. For each start face from 3 to 10, it grows a run of
		// one card per face upward while each face is present, up to face 14. Each run of five or
		// more cards is scored by getPower on the rest of the hand. The run scoring lowest, and
		// below the whole hand, is kept as the run in ascending face order followed by the
		// count-sorted rest. For example, 9,9,7,6,5,4,3 scores 5. The run 3..7 leaves 9,9, which
		// scores 0, so the result is 3,4,5,6,7,9,9.
		Vector tempV=new Vector(),tempV1=new Vector(),tempV2=new Vector();
		Vector keeponV=new Vector();
		tempV=sortCardsByCount(v);
		int power=getPower(tempV);
		for(int i=3;i<11;i++)
		{
			int j=0;
			boolean tempState=false;
			boolean _tempState=false;
			if(tempV1!=null&&tempV1.size()>0)tempV1.removeAllElements();
			if(tempV2!=null&&tempV2.size()>0)tempV2.removeAllElements();
			// i+j stays at most 14, and the walk stops at the first missing face. The inner loop
			// leaves tempState true only when no card of face i+j was found.
			while(j<15-i&&!tempState)
			{
				_tempState=false;
				for(int x=0;x<tempV.size()&&!_tempState;x++)
				{
					if(((Card)tempV.elementAt(x)).getFace()==i+j)
					{
						tempV1.addElement(tempV.elementAt(x));
						_tempState=true;
						tempState=false;
					}
					else tempState=true;
				}
				// j>3 means the run already holds the five faces i through i+j; shorter runs are
				// not scored.
				if(j>3&&_tempState)
				{
					tempV2=sortCardsByCount(cutVectors(tempV1,tempV));
					int tempPower=getPower(tempV2);
					if(tempPower<power)
					{
						if(keeponV!=null&&keeponV.size()>0)keeponV.removeAllElements();
						for(int k=0;k<tempV1.size();k++)
							keeponV.addElement(tempV1.elementAt(k));
						for(int k=0;k<tempV2.size();k++)
							keeponV.addElement(tempV2.elementAt(k));
						power=tempPower;
					}
				}
				j=j+1;
			}
		}
		// keeponV stays empty unless some run scored lower. Its size then differs from the hand's,
		// so the plain count-sorted hand is returned instead.
		if(keeponV!=null&&

			keeponV.size()!=tempV.size())
		{
			keeponV=tempV;
		}
		return keeponV;	
	}

	/**
	 * Returns true when v2 beats v1. A v1 of faces 19 and 18 is beaten by nothing, a v2 of 19 and
	 * 18 beats everything else, and a four beats any non-four. Otherwise both must share one
	 * nonzero type and one size, and the key faces decide. The key is index 0 of the count-sorted
	 * order, or for triples with extras the top of the triple chain, past a leading four or
	 * unrelated triple. 8,8,8,3 against 10,10,10,4 compares 8 with 10 and returns true. Both
	 * Vectors are reordered in place.
	 */
	public static boolean compareVectors(Vector v1,Vector v2)
	{
		boolean state=false;
		int v1Type=checkType(v1);
		if(v1Type==TYPE1819)
		{state=false;}
		else
		{
			int v2Type=checkType(v2);
			if(v2Type==TYPE1819)
				state=true;
			else if(v1Type!=TYPE4&&v2Type==TYPE4)
				state=true;
			else
			{
				v1=sortCardsByCount(v1);
				v2=sortCardsByCount(v2);
				if(v1Type==v2Type&&v1Type!=0&&v2Type!=0)
				{
					if(v1.size()!=v2.size())
					{
						state=false;
					}
					else
					{
						if(check31(v1)||check32(v1))
						{
							v1=sortCardsByCount(v1);
							int tempNum1=0,tempNum2=0;
							// Above seven cards, a first card that is not one face above index 3
							// means the chain does not start at index 0. The size of the leading
							// group, 3 or 4, then becomes the index of the chain's top card. The
							// four test runs second, so it overrides the triple result.
							if(v1.size()>7)
							if(((Card)v1.elementAt(0)).getFace()!=((Card)v1.elementAt(3)).getFace()+1)
							{
								if(((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(1)).getFace()
									&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(2)).getFace())
									tempNum1=3;
								if(((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(1)).getFace()
									&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(2)).getFace()
									&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(3)).getFace())
									tempNum1=4;
							}
							if(v2.size()>7)
							if(((Card)v2.elementAt(0)).getFace()!=((Card)v2.elementAt(3)).getFace()+1)
							{
								if(((Card)v2.elementAt(0)).getFace()==((Card)v2.elementAt(1)).getFace()
									&&((Card)v2.elementAt(0)).getFace()==((Card)v2.elementAt(2)).getFace())
									tempNum2=3;
								if(((Card)v2.elementAt(0)).getFace()==((Card)v2.elementAt(1)).getFace()
									&&((Card)v2.elementAt(0)).getFace()==((Card)v2.elementAt(2)).getFace()
									&&((Card)v2.elementAt(0)).getFace()==((Card)v2.elementAt(3)).getFace())
									tempNum2=4;
							}
							state=((Card)v1.elementAt(tempNum1)).getFace()<((Card)v2.elementAt(tempNum2)).getFace();
						}
						else state=((Card)v1.elementAt(0)).getFace()<((Card)v2.elementAt(0)).getFace();
					}
				}
				else return false;
			}
		}
		return state;	
	}

	/**
	 * Returns the key face that compareVectors ranks by. This is the top card of the count-sorted
	 * order, or for triples with extras the top of the triple chain. For example, 12,12,12 with
	 * 9,9,9,8,8,8,7,7,7 count-sorts with the 12s first. 12 is not 9 + 1, so the key index is 3 and
	 * the result is 9. An empty Vector gives 0.
	 */
	public static int getLargestOne(Vector v1)
	{
		int num1=0;
		if(v1.size()>0)
		{
			if(check31(v1)||check32(v1))
			{
				v1=sortCardsByCount(v1);
				if(v1.size()>7)
				if(((Card)v1.elementAt(0)).getFace()!=((Card)v1.elementAt(3)).getFace()+1)
				{
					if(((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(1)).getFace()
						&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(2)).getFace())
						num1=3;
					if(((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(1)).getFace()
						&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(2)).getFace()
						&&((Card)v1.elementAt(0)).getFace()==((Card)v1.elementAt(3)).getFace())
						num1=4;
				}
			}
			v1=sortCardsByCount(v1);
			return ((Card)v1.elementAt(num1)).getFace();	
		}
		else return 0;
		
	}

	/**
	 * Chooses cards from v2 that beat the play v1, or returns an empty Vector. A v2 that is
	 * exactly the 19 and 18 pair is returned as it is. Otherwise, when v2 holds at least as many
	 * cards as v1, the case for v1's type looks for a matching play whose key face is above
	 * getLargestOne(v1). Most cases scan from the end of the sorted hand toward the front and keep
	 * the first match. If that fails, a four or the 19 and 18 pair is tried as a fallback. v2 is
	 * reordered in place by the sorts.
	 */
	public static Vector getVectors(Vector v1,Vector v2)
	{
		Vector c_Vector=new Vector();
		if(c_Vector.size()>0)
			c_Vector.removeAllElements();

		int v1Size=v1.size();
		int v2Size=v2.size();
		int v1Type=checkType(v1);
		int v1LargestOne=getLargestOne(v1);
		int tempOne=0;
		boolean okState=false;	

		// Two cards of faces 19 and 18 are returned here without regard to v1's type or size.
		if(v2.size()==2)
		{
			v2=sortCardsByLarge(v2);
			if(((Card)v2.elementAt(0)).getFace()==19&&((Card)v2.elementAt(1)).getFace()==18)
			{
				if(c_Vector.size()>0)
					c_Vector.removeAllElements();
				c_Vector.addElement(v2.elementAt(0));
				c_Vector.addElement(v2.elementAt(1));
				okState=true;
			}
		}
		if(v2Size>=v1Size&&!okState)
		{
			int i;
			switch(v1Type)
			{
				case Logic.TYPE1:
				v2=sortCardsByBest(v2);
				okState=false;
				// Walks from the last card toward the first and takes the first card above v1's
				// key face. An 18 directly preceded by a 19 is not taken, and the scan moves on to
				// the card before it.
				for(i=v2Size;i>0&&!okState;i--)
				{
					if(((Card)v2.elementAt(i-1)).getFace()>v1LargestOne)
					{
						if(c_Vector.size()>0)
							c_Vector.removeAllElements();
						c_Vector.addElement(v2.elementAt(i-1));
						if(((Card)v2.elementAt(i-1)).getFace()==18&&i>1)
						{
							if(((Card)v2.elementAt(i-2)).getFace()==19)
							{
								okState=false;
							}
							else 
								okState=true;
						}
						else 
							okState=true;
					}
				}
				break;

				case Logic.TYPE2:
				v2=sortCardsByBest(v2);
				okState=false;
				// A pair with key 16 or above gets no search here. Like a failed search, it falls
				// through to the four and 19/18 fallback.
				if(v1LargestOne<16)
				{
					// Any two adjacent equal faces count as a pair, so the pair may come out of a
					// larger group in the best-sorted order.
					for(i=v2Size-1;i>0&&!okState;i--)
					{
						if(((Card)v2.elementAt(i)).getFace()>v1LargestOne)
						{
							if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace())
							{
								c_Vector.addElement(v2.elementAt(i));
								c_Vector.addElement(v2.elementAt(i-1));
								okState=true;
							}
						}
					}
				}
				else
					okState=false;
				break;

				case Logic.TYPE3:
				v2=sortCardsByLarge(v2);
				okState=false;
				if(v1LargestOne<16)
				{
					// Uses id order, so the three cards must sit together there. The loop stops at
					// index 2 so that i-2 stays in range.
					for(i=v2Size-1;i>1&&!okState;i--)
					{
						if(((Card)v2.elementAt(i)).getFace()>v1LargestOne)
						{
							if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace()
								&&((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-2)).getFace())
							{
								c_Vector.addElement(v2.elementAt(i));
								c_Vector.addElement(v2.elementAt(i-1));
								c_Vector.addElement(v2.elementAt(i-2));
								okState=true;
							}
						}
					}
				}
				else
					okState=false;
				break;

				case Logic.TYPE31:
				v2=sortCardsByBest(v2);
				okState=false;
				if(v1LargestOne<16)
				{
					for(i=v2Size-1;i>1&&!okState;i--)
					{
						if(((Card)v2.elementAt(i)).getFace()>v1LargestOne)
						{
							if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace())
							{
								if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-2)).getFace())
								{
									c_Vector.addElement(v2.elementAt(i));
									c_Vector.addElement(v2.elementAt(i-1));
									c_Vector.addElement(v2.elementAt(i-2));
									okState=true;
								}
							}
						}
					}
				}
				else
					okState=false;
				// The extra card is the last card left once the triple is removed. An empty
				// remainder cancels the find.
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					if(tempV.size()>0)
					{
						c_Vector.addElement(tempV.elementAt(tempV.size()-1));
						okState=true;
					}
					else okState=false;
				}
				break;

				case Logic.TYPE4:
				v2=sortCardsByLarge(v2);
				okState=false;

				// Needs a four above the key. When v1 is a four, its key is its own face.
				for(i=v2Size-1;i>2&&!okState;i--)
				{
					if(((Card)v2.elementAt(i)).getFace()>v1LargestOne)
						if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace())
							if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-2)).getFace())
								if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-3)).getFace())
								{
									c_Vector.addElement(v2.elementAt(i));
									c_Vector.addElement(v2.elementAt(i-1));
									c_Vector.addElement(v2.elementAt(i-2));
									c_Vector.addElement(v2.elementAt(i-3));
									okState=true;
								}
				}
				break;
				case Logic.TYPE32:
				v2=sortCardsByBest(v2);
				okState=false;
				tempOne=v1LargestOne+1;
				if(v1LargestOne<16)
				{
					for(i=v2Size-1;i>1&&!okState;i--)
					{
						if(((Card)v2.elementAt(i)).getFace()>v1LargestOne
							&&((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace()
							&&((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-2)).getFace())
						{
							c_Vector.addElement(v2.elementAt(i));
							c_Vector.addElement(v2.elementAt(i-1));
							c_Vector.addElement(v2.elementAt(i-2));
							okState=true;
						}
					}
				}
				else okState=false;
				// The pair is the first adjacent equal pair found walking back from the end of
				// what remains after the triple.
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					if(tempV.size()>1)
					{
						i=tempV.size()-1;
						boolean tempState=false;
						while(i>0&&!tempState)
						{
							if(((Card)tempV.elementAt(i)).getFace()==((Card)tempV.elementAt(i-1)).getFace())
							{
								c_Vector.addElement(tempV.elementAt(i));
								c_Vector.addElement(tempV.elementAt(i-1));
								tempState=true;
							}
							i=i-1;
						}
						if(tempState){okState=true;}
						else {c_Vector.removeAllElements();}
					}
					else okState=false;
				}
				break;
				case Logic.TYPE411:
				v2=sortCardsByBest(v2);
				okState=false;
				// Looks for a four above the key, then adds the last two remaining cards, whatever
				// they are. Fewer than two leftover cards cancels the find.
				for(int j=v2Size-1;j>2&&!okState;j--)
				{
					if(((Card)v2.elementAt(j)).getFace()>v1LargestOne
						&&((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-1)).getFace()
						&&((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-2)).getFace())
					{
						if(((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-3)).getFace())
						{
							c_Vector.addElement(v2.elementAt(j));
							c_Vector.addElement(v2.elementAt(j-1));
							c_Vector.addElement(v2.elementAt(j-2));
							c_Vector.addElement(v2.elementAt(j-3));
							okState=true;
						}
					}	
				}
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					if(tempV.size()>1)
					{
						c_Vector.addElement(tempV.elementAt(tempV.size()-1));
						c_Vector.addElement(tempV.elementAt(tempV.size()-2));
					}
					else okState=false;
				}
				break;

				case Logic.TYPE422:
				v2=sortCardsByBest(v2);
				okState=false;
				int m=0;
				for(int j=v2Size-1;j>2&&!okState;j--)
				{
					if(((Card)v2.elementAt(j)).getFace()>v1LargestOne
						&&((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-1)).getFace()
						&&((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-2)).getFace()
						&&((Card)v2.elementAt(j)).getFace()==((Card)v2.elementAt(j-3)).getFace())
					{
						c_Vector.addElement(v2.elementAt(j));
						c_Vector.addElement(v2.elementAt(j-1));
						c_Vector.addElement(v2.elementAt(j-2));
						c_Vector.addElement(v2.elementAt(j-3));
						okState=true;
					}
				}
				// After a matching pair the index steps back two, so no card is used in two pairs.
				// m counts the pairs, and the find holds only when two are collected.
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					if(tempV.size()>3)
					{
						m=0;
						i=tempV.size()-1;
						while(i>0&&m<2)
						{
							if(((Card)tempV.elementAt(i)).getFace()==((Card)tempV.elementAt(i-1)).getFace())
							{
								c_Vector.addElement(tempV.elementAt(i));
								c_Vector.addElement(tempV.elementAt(i-1));
								m=m+1;
								i=i-1;
							}
							i=i-1;
						}
						if(m==2)
							okState=true;
						else 
						{
							okState=false;
							c_Vector.removeAllElements();
						}
					}
					else okState=false;
				}
				break;
				case Logic.TYPE5:
				case Logic.TYPE6:
				case Logic.TYPE7:
				case Logic.TYPE8:
				case Logic.TYPE9:
				case Logic.TYPE10:
				case Logic.TYPE11:
				{
					// For each top face from one above v1's key up to 14, gathers one card of each
					// face from the top down, v1Size cards in all. A full set is scored by
					// getPower on the best-sorted rest. The first full set is accepted if it
					// scores at most the hand's score plus 2, and later sets only if they score
					// lower than the best so far. Against 7,6,5,4,3 the key is 7, so tops 8
					// through 14 are tried, starting with 8,7,6,5,4.
					v2=sortCardsByBest(v2);
					int power=getPower(v2);
					tempOne=v1LargestOne+1;
					Vector _c_Vector=new Vector();

					if(_c_Vector.size()>0)_c_Vector.removeAllElements();
					okState=false;
					int n4=1;
					boolean faceMissing=false;
					for(int compTempOne=tempOne;compTempOne<15;compTempOne++)
					{
						m=0;
						faceMissing=false;
						while(m<v1Size&&!faceMissing)
						{
							boolean faceFound=false;
							// A face counts as found when any card of v2 matches it. The inner
							// loop leaves faceMissing true only when none does, which ends this
							// top face's walk early.
							for(int x=0;x<v2Size&&!faceFound;x++)
							{
								if(((Card)v2.elementAt(x)).getFace()==compTempOne-m)
								{
									_c_Vector.addElement(v2.elementAt(x));
									faceFound=true;
									faceMissing=false;
								}
								else faceMissing=true;
							}
							m=m+1;
						}
						m=_c_Vector.size();
						if(m==v1Size){
							System.out.println("get long1         "+v2.size());
							Vector tempVector1=cutVectors(_c_Vector,v2);
							tempVector1=sortCardsByBest(tempVector1);
							int tempPower=getPower(tempVector1);

							// the first candidate may cost a little more than the current hand
							if(n4==1)
							{
								if(tempPower<=power+2)
								{
									okState=true;
									power=tempPower;
									if(c_Vector.size()>0)c_Vector.removeAllElements();
									for(int k=0;k<_c_Vector.size();k++)
										c_Vector.addElement(_c_Vector.elementAt(k));
									n4=n4+1;
								}
								else _c_Vector.removeAllElements();
							}
							else
							if(tempPower<power)
							{
								okState=true;
								power=tempPower;
								if(c_Vector.size()>0)c_Vector.removeAllElements();
								for(int k=0;k<_c_Vector.size();k++)
									c_Vector.addElement(_c_Vector.elementAt(k));
							}
							else _c_Vector.removeAllElements();									
						}
						else _c_Vector.removeAllElements();
					}
					// A result that is not exactly v1Size cards is dropped.
					if(c_Vector.size()!=v1Size)
						c_Vector.removeAllElements();
				}
				break;



				case Logic.TYPE2x3:
				case Logic.TYPE2x4:
				case Logic.TYPE2x5:
				case Logic.TYPE2x6:
				case Logic.TYPE2x7:
				case Logic.TYPE2x8:
				case Logic.TYPE2x9:
				case Logic.TYPE2x10:
				v2=sortCardsByLarge(v2);
				okState=false;
				// Tries each top face from one above v1's key up to 14. It needs v1Size/2 pairs
				// with faces stepping down from that top, each pair being two cards of that face
				// adjacent in id order. Against 6,6,5,5,4,4 the first top tried is 7, which needs
				// 7,7,6,6,5,5. The first top that works is kept.
				for(int topFace=v1LargestOne+1;topFace<15&&!okState;topFace++)
				{
					int i2=0;
					boolean faceMissing=false;
					while(i2<v1Size/2&&!faceMissing)
					{
						boolean faceFound=false;
						for(int x=0;x<v2Size-1&&!faceFound;x++)
						{
							if(((Card)v2.elementAt(x)).getFace()==topFace-i2
								&&((Card)v2.elementAt(x+1)).getFace()==topFace-i2)
							{
								c_Vector.addElement(v2.elementAt(x));
								c_Vector.addElement(v2.elementAt(x+1));
								faceFound=true;
								faceMissing=false;
							}
							else faceMissing=true;
						}
						i2=i2+1;
					}
					// A partial set is cleared before the next top face is tried.
					i2=c_Vector.size();
					if(i2==v1Size){
						okState=true;
					}
					else c_Vector.removeAllElements();
				}
				break;

				case Logic.TYPE33:
				case Logic.TYPE3x3:
				case Logic.TYPE3x4:
				case Logic.TYPE3x5:
				case Logic.TYPE3x6:
				v2=sortCardsByLarge(v2);
				okState=false;
				// The same search as for pair chains, but with v1Size/3 triples of three
				// id-adjacent cards.
				for(int topFace=v1LargestOne+1;topFace<15&&!okState;topFace++)
				{
					int i2=0;
					boolean faceMissing=false;
					while(i2<v1Size/3&&!faceMissing)
					{
						boolean faceFound=false;
						for(int x=0;x<v2Size-2&&!faceFound;x++)
						{
							if(((Card)v2.elementAt(x)).getFace()==topFace-i2&&((Card)v2.elementAt(x+1)).getFace()==topFace-i2
								&&((Card)v2.elementAt(x+2)).getFace()==topFace-i2)
							{
								c_Vector.addElement(v2.elementAt(x));
								c_Vector.addElement(v2.elementAt(x+1));
								c_Vector.addElement(v2.elementAt(x+2));
								faceFound=true;
								faceMissing=false;
							}
							else faceMissing=true;
						}
						i2=i2+1;
					}
					i2=c_Vector.size();
					if(i2==v1Size)
					{
						okState=true;
					}
					else c_Vector.removeAllElements();
				}
				break;

				case Logic.TYPE3311:
				case Logic.TYPE3x31x3:
				case Logic.TYPE3x41x4:
				case Logic.TYPE3x51x5:
				v2=sortCardsByBest(v2);
				okState=false;
				// The chain needs v1Size/4 triples, matched in the best-sorted order. Once it is
				// found, v1Size/4 extra cards are taken from the end of the remaining cards. A
				// 12-card play needs three triples and three extras.
				for(int topFace=v1LargestOne+1;topFace<15&&!okState;topFace++)
				{
					int i2=0;
					boolean faceMissing=false;
					while(i2<v1Size/4&&!faceMissing)
					{
						boolean faceFound=false;
						for(int x=0;x<v2Size-2&&!faceFound;x++)
						{
							if(((Card)v2.elementAt(x)).getFace()==topFace-i2
								&&((Card)v2.elementAt(x+1)).getFace()==topFace-i2
								&&((Card)v2.elementAt(x+2)).getFace()==topFace-i2)
							{
								c_Vector.addElement(v2.elementAt(x));
								c_Vector.addElement(v2.elementAt(x+1));
								c_Vector.addElement(v2.elementAt(x+2));
								faceFound=true;
								faceMissing=false;
							}
							else faceMissing=true;
						}
						i2=i2+1;
					}
					// v1Size/4*3 is the card count of the chain alone, e.g. 9 for a 12-card play.
					if(c_Vector.size()==v1Size/4*3)
					{
						okState=true;
					}
					else c_Vector.removeAllElements();
				}
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					// At least v1Size/4 cards must remain. The extras are the last ones, taken
					// from the end backward.
					if(tempV.size()>v1Size/4-1)
					{
						i=0;
						while(i<v1Size/4)
						{
							okState=true;
							c_Vector.addElement(tempV.elementAt(tempV.size()-1-i));
							i=i+1;
						}
					}
					else okState=false;
				}
				break;

				case Logic.TYPE3322:
				case Logic.TYPE3x32x3:
				case Logic.TYPE3x42x4:
				v2=sortCardsByBest(v2);
				okState=false;
				// Finds v1Size/5 triples in the same way, then as many pairs walking back from the
				// end of the remainder, with the same step back by two as in the TYPE422 case.
				for(int topFace=v1LargestOne+1;topFace<15&&!okState;topFace++)
				{
					int i2=0;
					boolean faceMissing=false;
					while(i2<v1Size/5&&!faceMissing)
					{
						boolean faceFound=false;
						for(int x=0;x<v2Size-2&&!faceFound;x++)
						{
							if(((Card)v2.elementAt(x)).getFace()==topFace-i2&&((Card)v2.elementAt(x+1)).getFace()==topFace-i2
								&&((Card)v2.elementAt(x+2)).getFace()==topFace-i2)
							{
								c_Vector.addElement(v2.elementAt(x));
								c_Vector.addElement(v2.elementAt(x+1));
								c_Vector.addElement(v2.elementAt(x+2));
								faceFound=true;
								faceMissing=false;
							}
							else faceMissing=true;
						}
						i2=i2+1;
					}
					// v1Size/5*3 cards make the chain, e.g. 6 for a 10-card play.
					if(c_Vector.size()==v1Size/5*3)
					{
						okState=true;
					}
					else {okState=false;c_Vector.removeAllElements();}
				}
				if(okState)
				{
					Vector tempV=cutVectors(c_Vector,v2);
					if(tempV.size()>v1Size/5-1)
					{
						int pairs=0;
						i=tempV.size()-1;
						while(i>0&&pairs<v1Size/5)
						{
							if(((Card)tempV.elementAt(i)).getFace()==((Card)tempV.elementAt(i-1)).getFace())
							{
								c_Vector.addElement(tempV.elementAt(i));
								c_Vector.addElement(tempV.elementAt(i-1));
								pairs=pairs+1;
								i=i-1;
							}
							i=i-1;
						}
						if(pairs==v1Size/5){okState=true;}
						else
						{okState=false;c_Vector.removeAllElements();}
					}
					else okState=false;
				}
				break;

				default:
				okState=false;
				break;
			}
		}
		// Runs once the typed search fails. A v1 of 19 and 18 is never answered, and a four is
		// answered only by the 19 and 18 pair. Any other play is answered by the four found
		// nearest the end in id order, or failing that by the 19 and 18 pair at the front.
		if(!okState)
		{
			c_Vector.removeAllElements();
			switch(v1Type)
			{
				case Logic.TYPE1819:
				break;
				case Logic.TYPE4:
				if(v2Size>1)
				{
					v2=sortCardsByLarge(v2);
					if(((Card)v2.elementAt(0)).getFace()==19&&((Card)v2.elementAt(1)).getFace()==18)
					{
						c_Vector.addElement(v2.elementAt(0));
						c_Vector.addElement(v2.elementAt(1));
						okState=true;
					}
				}
				break;
				default:
				if(v2Size>3)
				{
					v2=sortCardsByLarge(v2);
					int i=v2Size-1;
					while(i>2)
					{
						if(okState)break;
						if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-1)).getFace())
							if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-2)).getFace())
								if(((Card)v2.elementAt(i)).getFace()==((Card)v2.elementAt(i-3)).getFace())
								{
									c_Vector.addElement(v2.elementAt(i));
									c_Vector.addElement(v2.elementAt(i-1));
									c_Vector.addElement(v2.elementAt(i-2));
									c_Vector.addElement(v2.elementAt(i-3));
              							okState=true;
								}
						i=i-1;
					}
				}
				if(v2Size>1&&!okState)
				{
					v2=sortCardsByLarge(v2);
					if(((Card)v2.elementAt(0)).getFace()==19&&((Card)v2.elementAt(1)).getFace()==18)
					{
						c_Vector.addElement(v2.elementAt(0));
						c_Vector.addElement(v2.elementAt(1));
						okState=true;
					}
				}
				break;
			}
		}

		// okState alone decides whether the collected cards are returned.
		if(!okState)
			c_Vector.removeAllElements();
		return c_Vector;	
	}

	/**
	 * Chooses cards to lead from the hand desp. It tries in order: a run at the front of the
	 * best-sorted hand, a chain of pairs, a chain of triples with extras, a single triple with a
	 * possible extra, a lone pair, and the last single card. Each candidate must form a known
	 * type, and several are accepted only when getPower on the cards left over stays within a
	 * margin of the whole hand's score. With typeNum TYPE32 the choice is replaced by a four when
	 * the hand has one. The last resorts are a four, the 19 and 18 pair, and the last card.
	 */
	public static Vector getNewVectors(Vector desp,int typeNum)
	{
		Vector goneC=new Vector();
		Vector _desp=new Vector();
		Vector tempV2=new Vector();
		Vector tempV3=new Vector();
		Vector keeponV3=new Vector();
		Vector keeponV4=new Vector();
		_desp=sortCardsByBest(desp);

		// Baseline score of the whole hand; lower is better, and the margins below are measured
		// from it.
		int power=getPower(_desp);
	


		int size=_desp.size();
		boolean state=false;
		if(size>1&&!state)
		{
			state=false;
			int cardOne=((Card)_desp.elementAt(0)).getFace();
			int cardTwo=((Card)_desp.elementAt(1)).getFace();
			// sortCardsByBest puts a chosen run first, in ascending face order, so two ascending
			// first cards mark a run. The walk takes cards while each face is one above the last
			// and the card is not followed by the same face, stopping where the count-sorted
			// groups begin.
			if(cardOne==cardTwo-1&&size>4)
			{
				if(goneC.size()>0)goneC.removeAllElements();
				boolean tempState=false;
				goneC.addElement(_desp.elementAt(0));
				int i=1;
				while(i<size&&!tempState)
				{
					if(i==size-1)
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()+1)
							goneC.addElement(_desp.elementAt(i));
						else tempState=true;
					else if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()+1
						&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i+1)).getFace())
						goneC.addElement(_desp.elementAt(i));
					else tempState=true;
					i=i+1;
				}
				if(checkType(goneC)!=0&&goneC.size()>4)state=true;
				else state=false;
			}
			// A hand that starts with two equal faces is count-sorted with its groups first, so
			// pair chains and triple chains are tried here.
			if(cardOne==cardTwo&&!state)
			{
				state=false;
				int i=3;
				if(size>5&&!state)
				{
					if(goneC.size()>0)goneC.removeAllElements();
					int doubleNum=0;
					// For each start face from 3 to 10, collects pairs of faces start, start+1,
					// and so on, and scores each chain of three or more pairs by getPower on the
					// rest. A chain is kept if it is longer than the best so far and scores below
					// power + 2 + its card count / 10, using integer division. With six cards 6/10
					// is 0, so the rest must score under power + 2.
					while(i<11&&!state)
					{
						if(tempV2!=null&&tempV2.size()>0)tempV2.removeAllElements();
						if(tempV3!=null&&tempV3.size()>0)tempV3.removeAllElements();
						boolean _state=false;
						boolean tempState=false;
						int j=0;
						while(j<15-i&&!tempState)
						{
							_state=false;
							int k=0;
							while(k<size-1&&!_state)
							{
								// A face needs two id-adjacent cards. tempState ends the walk up
								// the faces when none are found.
								if(((Card)_desp.elementAt(k)).getFace()==j+i&&((Card)_desp.elementAt(k+1)).getFace()==j+i)
								{
									tempV2.addElement(_desp.elementAt(k));
									tempV2.addElement(_desp.elementAt(k+1));
									_state=true;
									tempState=false;
								}
								else tempState=true;
								k=k+1;
							}
							if(j>1&&_state)
							{
								tempV3=cutVectors(tempV2,_desp);
								Vector tempVi=new Vector();
								tempVi=sortCardsByBest(tempV3);
								int tempPower=getPower(tempVi);
								if(tempPower<power+2+tempV2.size()/10&&tempV2.size()>doubleNum)
								{
									if(goneC.size()>0)goneC.removeAllElements();
									for(int m=0;m<tempV2.size();m=m+1)
										goneC.addElement(tempV2.elementAt(m));
									doubleNum=tempV2.size();
								}
							}

							j=j+1;
						}
						i=i+1;
					}
					if(checkType(goneC)!=0)
					{
						if(goneC.size()>5)
							state=true;
						else state=false;
					}
					else state=false;
				}
				// Triple chains from start faces 3 to 13. Each chain of two or more triples is
				// kept if it is longer than the best so far and the rest scores under the number
				// of triples + power + 1.
				if(!state&&size>5)
				{
					i=3;
					boolean chainFound=false;
					int tripleNum=0;
					if(goneC.size()>0)goneC.removeAllElements();
					while(i<14)
					{
						if(tempV2!=null&&tempV2.size()>0)tempV2.removeAllElements();
						if(tempV3!=null&&tempV3.size()>0)tempV3.removeAllElements();
						boolean tempState=false;
						boolean _state=false;
						int j=0;
						while(j<15-i&&!tempState)
						{
							_state=false;
							int k=0;
							while(k<size-2&&!_state)
							{
								if(((Card)_desp.elementAt(k)).getFace()==j+i&&((Card)_desp.elementAt(k+1)).getFace()==j+i&&((Card)_desp.elementAt(k+2)).getFace()==j+i)
								{
									tempV2.addElement(_desp.elementAt(k));
									tempV2.addElement(_desp.elementAt(k+1));
									tempV2.addElement(_desp.elementAt(k+2));
									_state=true;
									tempState=false;
								}
								else tempState=true;
								k=k+1;
							}
							if(j>0&&_state)
							{
								Vector tempVi=new Vector();
								tempV3=cutVectors(tempV2,_desp);
								tempVi=sortCardsByBest(tempV3);
								int tempPower=getPower(tempVi);
								if(tripleNum<tempV2.size()&&tempPower<tempV2.size()/3+power+1)
								{
									if(goneC.size()>0)goneC.removeAllElements();
									for(int m=0;m<tempV2.size();m=m+1)
									{
										goneC.addElement(tempV2.elementAt(m));
									}
									tripleNum=tempV2.size();
									chainFound=true;
								}
							}
							j=j+1;
						}
						i=i+1;
					}
					// For a chain of n triples, first tries the last n cards of the rest as
					// extras. They are refused if any face is above 15 or if taking them raises
					// the rest's score. They are always taken when they are all that is left. If
					// refused and at least 2n cards remain, n pairs from the end are tried
					// instead, and they are attached only if the rest then scores under n + power
					// + 1.
					if(chainFound&&check3(goneC))
					{	
						int repeat=goneC.size()/3;
						tempV3=cutVectors(goneC,_desp);
						tempV3=sortCardsByBest(tempV3);
						power=getPower(tempV3);
						boolean okType=false;
						if(tempV3.size()>repeat-1)
						{
							if(keeponV3!=null&&keeponV3.size()>0)keeponV3.removeAllElements();
							if(keeponV4!=null&&keeponV4.size()>0)keeponV4.removeAllElements();
							int j=0;
							while(j<repeat)
							{
								keeponV3.addElement(tempV3.elementAt(tempV3.size()-1-j));
								if(((Card)keeponV3.elementAt(j)).getFace()>15)
									okType=true;
								j=j+1;
							}
							if(!okType)
							{
								keeponV4=cutVectors(keeponV3,tempV3);
								keeponV4=sortCardsByBest(keeponV4);
								int tempPower=getPower(keeponV4);
								if(tempPower>power)
									okType=true;
							}
							if(tempV3.size()==repeat)
								okType=false;
							if(!okType)
							{
								int k=0;
								while(k<keeponV3.size())
								{
									goneC.addElement(keeponV3.elementAt(k));
									k=k+1;
								}
							}
							if(okType&&tempV3.size()>repeat*2-1)
							{
								if(keeponV3!=null&&keeponV3.size()>0)keeponV3.removeAllElements();
								if(keeponV4!=null&&keeponV4.size()>0)keeponV4.removeAllElements();
								int pairsNeeded=repeat;
								int k=tempV3.size()-1;
								while(k>0&&pairsNeeded>0)
								{
									if(((Card)tempV3.elementAt(k)).getFace()==((Card)tempV3.elementAt(k-1)).getFace())
									{
										keeponV4.addElement(tempV3.elementAt(k));
										keeponV4.addElement(tempV3.elementAt(k-1));
										pairsNeeded=pairsNeeded-1;
										k=k-1;
									}
									k=k-1;
								}
								if(pairsNeeded==0)
								{
									Vector lastV=cutVectors(keeponV4,tempV3);
									lastV=sortCardsByBest(lastV);
									int lastPower=getPower(lastV);
									// From here repeat holds the limit n + power + 1, not the
									// triple count.
									repeat=repeat+power+1;
									if(lastPower<repeat)
									{
										int m=0;
										while(m<keeponV4.size())
										{
											goneC.addElement(keeponV4.elementAt(m));
											m=m+1;
										}
									}
								}
							}
						}
					}
					// A chain left with no extras is still a valid triple chain, so it is accepted
					// too.
					if(checkType(goneC)!=0)
						state=true;
					else state=false;
				}
			}
			// Looks from the end for a triple that is not part of a four. It takes the triple when
			// its face is below 15, or, in a hand under ten cards, when power is at most 0. &&
			// binds tighter than ||, so the face test alone is enough.
			if(!state&&size>2)
			{
				if(goneC.size()>0)goneC.removeAllElements();
				if(tempV2!=null&&tempV2.size()>0)tempV2.removeAllElements();
				boolean _state=false;
				int i=size-1;

		 		while(i>1&&!_state)
				{
					// At i == 2 there is no card at i-3. With exactly three cards there is no card
					// at i+1 either.
					if(i==2)
					{
						if(size==3)
						{
							if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
								&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-2)).getFace())
								if(size<10&&power<=0||((Card)_desp.elementAt(i)).getFace()<15)
								{
									goneC.addElement(_desp.elementAt(i));
									goneC.addElement(_desp.elementAt(i-1));
									goneC.addElement(_desp.elementAt(i-2));
									_state=true;
								}
						}
						else
						{
							if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
								&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-2)).getFace()
								&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i+1)).getFace())
								if(size<10&&power<=0||((Card)_desp.elementAt(i)).getFace()<15)
								{
									goneC.addElement(_desp.elementAt(i));
									goneC.addElement(_desp.elementAt(i-1));
									goneC.addElement(_desp.elementAt(i-2));
									_state=true;
								}
						}
					}
					else if(i==size-1)
					{
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-2)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i-3)).getFace())
							if(size<10&&power<=0||((Card)_desp.elementAt(i)).getFace()<15)
							{
								goneC.addElement(_desp.elementAt(i));
								goneC.addElement(_desp.elementAt(i-1));
								goneC.addElement(_desp.elementAt(i-2));
								_state=true;
							}
					}
					else
					{
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-2)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i-3)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i+1)).getFace())
							if(size<10&&power<=0||((Card)_desp.elementAt(i)).getFace()<15)
							{
								goneC.addElement(_desp.elementAt(i));
								goneC.addElement(_desp.elementAt(i-1));
								goneC.addElement(_desp.elementAt(i-2));
								_state=true;
							}
					}
					i=i-1;
				}
				// Picks extras for the triple from the best-sorted rest. A single remaining card
				// is taken. Two remaining cards are taken as a pair, or otherwise the second is
				// taken unless the two are 19 then 18. With more cards, an unpaired last card is
				// taken if its face is below 15. If its face is 15 or more, the search looks back
				// for an exact pair under 15. A paired last card is taken with its match if the
				// pair is exact and under 15.
				if(_state)
				{
					Vector tempV31=cutVectors(goneC,_desp);
					Vector tempV32=sortCardsByBest(tempV31);
					power=getPower(tempV32);
					if(tempV3!=null&&tempV3.size()>0)tempV3.removeAllElements();
					boolean tempState=false;
					if(tempV32.size()>0)
					{
						if(tempV32.size()==1)
						{
							int x=0;while(x<tempV32.size())
							{goneC.addElement(tempV32.elementAt(x));x=x+1;}
							tempState=false;
						}
						if(tempV32.size()==2)
						{
							if(((Card)tempV32.elementAt(0)).getFace()==((Card)tempV32.elementAt(1)).getFace())
							{
								goneC.addElement(tempV32.elementAt(0));
								goneC.addElement(tempV32.elementAt(1));
								tempState=false;
							}
							else
							{
								if(((Card)tempV32.elementAt(0)).getFace()!=19||((Card)tempV32.elementAt(1)).getFace()!=18)
								{
									goneC.addElement(tempV32.elementAt(1));
									tempState=false;
								}
							}
						}
						if(tempV32.size()>2)
						{
							if(((Card)tempV32.elementAt(tempV32.size()-1)).getFace()!=((Card)tempV32.elementAt(tempV32.size()-2)).getFace())
							{
								if(((Card)tempV32.elementAt(tempV32.size()-1)).getFace()>=15)
								{
									int j=tempV32.size()-1;
									while(j>0)
									{
										if(tempState)break;
										if(j==tempV32.size()-1)
										{
											if(((Card)tempV32.elementAt(j)).getFace()==((Card)tempV32.elementAt(j-1)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()!=((Card)tempV32.elementAt(j-2)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()<15)
											{
												goneC.addElement(tempV32.elementAt(j));
												goneC.addElement(tempV32.elementAt(j-1));
												tempState=true;
											}
										}
										else if(j==1)
										{
											if(((Card)tempV32.elementAt(j)).getFace()==((Card)tempV32.elementAt(j-1)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()!=((Card)tempV32.elementAt(j+1)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()<15)
											{
												goneC.addElement(tempV32.elementAt(j));
												goneC.addElement(tempV32.elementAt(j-1));
												tempState=true;
											}
										}
										else 
										{
											if(((Card)tempV32.elementAt(j)).getFace()==((Card)tempV32.elementAt(j-1)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()!=((Card)tempV32.elementAt(j+1)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()!=((Card)tempV32.elementAt(j-2)).getFace()
												&&((Card)tempV32.elementAt(j)).getFace()<15)
											{
												goneC.addElement(tempV32.elementAt(j));
												goneC.addElement(tempV32.elementAt(j-1));
												tempState=true;
											}
										}
										j=j-1;
									}
								}
								else
								{
		
									goneC.addElement(tempV32.elementAt(tempV32.size()-1));
								}
							}
							else
							{
		
								if(((Card)tempV32.elementAt(tempV32.size()-1)).getFace()==((Card)tempV32.elementAt(tempV32.size()-2)).getFace()
									&&((Card)tempV32.elementAt(tempV32.size()-1)).getFace()!=((Card)tempV32.elementAt(tempV32.size()-3)).getFace()
									&&((Card)tempV32.elementAt(tempV32.size()-1)).getFace()<15)
								{
									goneC.addElement(tempV32.elementAt(tempV32.size()-1));
									goneC.addElement(tempV32.elementAt(tempV32.size()-2));
								}
							}
						}
					}
				}
				if(checkType(goneC)!=0&&goneC.size()>2)
					state=true;
				else state=false;
			}
		}
		// With two cards, a pair of equal faces is led. Otherwise the last exact pair from the end
		// is taken, under the same face-or-power rule as the triple, and it is also allowed in
		// hands under four cards.
		if(size>1&&!state)
		{
			boolean _state=false;
			if(size==2)
			{
				if(((Card)_desp.elementAt(0)).getFace()==((Card)_desp.elementAt(1)).getFace())
				{
					goneC.addElement(_desp.elementAt(0));
					goneC.addElement(_desp.elementAt(1));
				}
			}
			else
			{
				int i=size-1;
				while(i>0&&!_state)
				{
					if(i==size-1)
					{
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i-2)).getFace())
							if(power<=0||size<4||((Card)_desp.elementAt(i)).getFace()<15)
							{
								goneC.addElement(_desp.elementAt(i));
								goneC.addElement(_desp.elementAt(i-1));
								_state=true;
							}
					}
					else if(i==1)
					{
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i+1)).getFace())
							if(power<=0||size<4||((Card)_desp.elementAt(i)).getFace()<15)
							{
								goneC.addElement(_desp.elementAt(i));
								goneC.addElement(_desp.elementAt(i-1));
								_state=true;
							}
					}
					else
					{
						if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i+1)).getFace()
							&&((Card)_desp.elementAt(i)).getFace()!=((Card)_desp.elementAt(i-2)).getFace())
							if(power<=0||size<4||((Card)_desp.elementAt(i)).getFace()<15)
							{
								goneC.addElement(_desp.elementAt(i));
								goneC.addElement(_desp.elementAt(i-1));
								_state=true;
							}
					}
					i=i-1;
				}
			}
			if(checkType(goneC)!=0&&goneC.size()>1)
				state=true;
			else state=false;
		}
		// Leads the last card alone when it is unpaired and is not the 18 of a 19 and 18 ending. A
		// one-card hand always leads its card.
		if(size>0&&!state)
		{
			if(goneC.size()>0)goneC.removeAllElements();
			state=false;
			if(size==1)
			{
				goneC.addElement(_desp.elementAt(size-1));
				state=true;
			}
			else if(!(((Card)_desp.elementAt(size-1)).getFace()==18&&((Card)_desp.elementAt(size-2)).getFace()==19)
				&&((Card)_desp.elementAt(size-1)).getFace()!=((Card)_desp.elementAt(size-2)).getFace())
			{
				goneC.addElement(_desp.elementAt(size-1));
				state=true;
			}
		}
		// With typeNum TYPE32 this step runs even after a choice was made, and replaces it with
		// the four found nearest the end. When there is no four, state drops to false and the
		// later fallbacks decide.
		if((!state||typeNum==Logic.TYPE32)&&size>3)
		{
			if(goneC.size()>0)goneC.removeAllElements();
			state=false;
			for(int i=size-1;i>2&&!state;i--)
			{
				if(((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-1)).getFace()
					&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-2)).getFace()
					&&((Card)_desp.elementAt(i)).getFace()==((Card)_desp.elementAt(i-3)).getFace())
				{
					goneC.addElement(_desp.elementAt(i));
					goneC.addElement(_desp.elementAt(i-1));
					goneC.addElement(_desp.elementAt(i-2));
					goneC.addElement(_desp.elementAt(i-3));
					state=true;
				}
			}
		}
		// An 18 directly after a 19, anywhere in the order, is led as a pair.
		if(!state&&size>1)
		{
			if(goneC.size()>0)goneC.removeAllElements();
			state=false;
			for(int i=size-1;i>0&&!state;i--)
			{
				if(((Card)_desp.elementAt(i)).getFace()==18&&((Card)_desp.elementAt(i-1)).getFace()==19)
				{
					goneC.addElement(_desp.elementAt(i));
					goneC.addElement(_desp.elementAt(i-1));
					state=true;
				}
			}
		}
		// Last resort is the final card alone. An empty hand returns an empty Vector.
		if(!state&&size>0)
		{
			if(goneC.size()>0)goneC.removeAllElements();
			goneC.addElement(_desp.elementAt(size-1));
		}
	return goneC;


	}
	/**
	 * Returns the cards of v2 whose id matches no card of v1, in v2's order, without changing
	 * either argument. If v1 holds ids 5 and 7 and v2 holds ids 9, 7, 5, 2, the result holds the
	 * cards with ids 9 and 2.
	 */
	public static Vector cutVectors(Vector v1,Vector v2)
	{
		Vector tempV=new Vector();
		for(int i=0;i<v2.size();i++)
		{
			boolean _flag=false;
			for(int j=0;j<v1.size()&&!_flag;j++)
			{
				if(((Card)v2.elementAt(i)).getId()==((Card)v1.elementAt(j)).getId())
					_flag=true;
			}
			if(!_flag)
				tempV.addElement(v2.elementAt(i));
		}
		return tempV;
	}

	// Lower is better: loose singles minus separate triples minus twice the bombs (the joker pair counts as a bomb).
	public static int getPower(Vector v)
	{
		// Expects groups of equal faces to sit together, as in count-sorted or best-sorted order.
		// For example, 9,9,9,5,5,7 has one exact triple and one trailing single, so the score is 1
		// - 1 - 0 = 0.
		int bombs=0,triples=0;
		int singles=0;
		int size=v.size();
		// Each window of four equal faces adds one bomb.
		for(int i=0;i<size-3;i++)
			if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace()
				&&((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+2)).getFace()
				&&((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+3)).getFace())
				bombs=bombs+1;	
		// A triple counts only when the cards on both sides have other faces, so the three-card
		// windows inside a four are not counted.
		for(int i=0;i<size-2;i++)
		{
			if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace()
				&&((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+2)).getFace())
			{
				if(i==0)
				{
					if(size>3)
					{
						if(((Card)v.elementAt(i)).getFace()!=((Card)v.elementAt(i+3)).getFace())
							triples=triples+1;
					}
					else triples=triples+1;
				}
				else if(i==size-3)
				{
					if(((Card)v.elementAt(i)).getFace()!=((Card)v.elementAt(i-1)).getFace())
						triples=triples+1;
				}
				else
				{
					if(((Card)v.elementAt(i)).getFace()!=((Card)v.elementAt(i-1)).getFace()
						&&((Card)v.elementAt(i)).getFace()!=((Card)v.elementAt(i+3)).getFace())
						triples=triples+1;
				}
			}
		}
		// Counts singles from the end backward. It stops at the first card equal to the one before
		// it, or at a card ending a five-face run that ascends toward it. For 3,4,5,6,7 the first
		// step already sees the run, and the count is 0.
		if(size>0)
			if(size==1)
			{singles=singles+1;}
			else 
			{
				boolean tempState=false;
				int i=size-1;
				while(i>=0)
				{
					if(tempState)break;
					if(i==0)
					{
						// The empty statement leaves a first card that matches the second
						// uncounted.
						if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace());
						else singles=singles+1;
					}
					else
					{
						if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i-1)).getFace())
							tempState=true;
						else
						{
							if(i>=4)
							{
								if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i-1)).getFace()+1
									&&((Card)v.elementAt(i-1)).getFace()==((Card)v.elementAt(i-2)).getFace()+1
									&&((Card)v.elementAt(i-2)).getFace()==((Card)v.elementAt(i-3)).getFace()+1
									&&((Card)v.elementAt(i-3)).getFace()==((Card)v.elementAt(i-4)).getFace()+1)
									tempState=true;
								else singles=singles+1;
							}
							else singles=singles+1;
						}
					}
					i=i-1;
				}
			}

		// Any two cards with face 18 or 19 add one bomb.
		if(size>1)
		{
			int jokers=0;
			int i=0;
			while(i<size&&jokers<2)
			{
				if(((Card)v.elementAt(i)).getFace()==18||((Card)v.elementAt(i)).getFace()==19)
					jokers=jokers+1;
				i=i+1;
			}
			if(jokers==2)
				bombs=bombs+1;
		}
		int power=(singles-triples)-bombs*2;
		return power;
	}

	/**
	 * Returns the cards whose face differs from both neighbours in the given order, so it finds
	 * loose cards only when equal faces sit together. Two cards of different faces both count, and
	 * two equal ones give nothing.
	 */
	public static Vector getOne(Vector v)
	{
		Vector c_one=new Vector();
		if(v.size()==1)
			c_one.addElement(v.elementAt(0));
		else if(v.size()==2)
		{
			if(((Card)v.elementAt(0)).getFace()!=((Card)v.elementAt(1)).getFace())
			{
				c_one.addElement(v.elementAt(0));
				c_one.addElement(v.elementAt(1));
			}
		}
		else if(v.size()>=3)
		{
			if(((Card)v.elementAt(0)).getFace()!=((Card)v.elementAt(1)).getFace())
				c_one.addElement(v.elementAt(0));
			for(int i=1;i<v.size()-1;i=i+1)
				if(((Card)v.elementAt(i-1)).getFace()!=((Card)v.elementAt(i)).getFace()
					&&((Card)v.elementAt(i)).getFace()!=((Card)v.elementAt(i+1)).getFace())
						c_one.addElement(v.elementAt(i));
			if(((Card)v.elementAt(v.size()-2)).getFace()!=((Card)v.elementAt(v.size()-1)).getFace())
				c_one.addElement(v.elementAt(v.size()-1));
		}
		return c_one;
	}

	/**
	 * Lists every adjacent equal pair, with windows overlapping. Faces 5,5,5 give the pairs at
	 * positions 0-1 and 1-2, so the middle card appears twice in the result.
	 */
	public static Vector getTwo(Vector v)
	{
		Vector c_two=new Vector();
		if(v.size()>=2)
		{
			for(int i=0;i<v.size()-1;i=i+1)
			{
				if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace())
				{
					c_two.addElement(v.elementAt(i));
					c_two.addElement(v.elementAt(i+1));
				}
			}
		}
		return c_two;
	}

	/**
	 * Windows of three equal adjacent faces, overlapping, so a four yields two triples that share
	 * two cards.
	 */
	public static Vector getThree(Vector v)
	{
		Vector c_three=new Vector();
		if(v.size()>=3)
		{
			for(int i=0;i<v.size()-2;i=i+1)
			{
				if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace()
					&&((Card)v.elementAt(i+1)).getFace()==((Card)v.elementAt(i+2)).getFace())
				{
					c_three.addElement(v.elementAt(i));
					c_three.addElement(v.elementAt(i+1));
					c_three.addElement(v.elementAt(i+2));
				}
			}
		}
		return c_three;
	}

	/**
	 * Appends four cards for each window of four equal adjacent faces.
	 */
	public static Vector getFour(Vector v)
	{
		Vector c_four=new Vector();
		if(v.size()>=4)
		{
			for(int i=0;i<v.size()-3;i=i+1)
			{
				if(((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+1)).getFace()
					&&((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+2)).getFace()
					&&((Card)v.elementAt(i)).getFace()==((Card)v.elementAt(i+3)).getFace())
				{
					c_four.addElement(v.elementAt(i));
					c_four.addElement(v.elementAt(i+1));
					c_four.addElement(v.elementAt(i+2));
					c_four.addElement(v.elementAt(i+3));
				}
			}
		}
		return c_four;
	}


	/**
	 * Combines each four from getFour with each loose card from getOne, five cards per
	 * combination, with the lower-face part first. Combinations with equal faces are skipped. The
	 * result is a flat list read in steps of five.
	 */
	public static Vector getFour_One(Vector v)
	{
		Vector four_one=new Vector();
		Vector four=new Vector();
		Vector one=new Vector();
		four=getFour(v);
		one=getOne(v);
		if(four.size()>0&&one.size()>0)
		{
			for(int i=0;i<four.size();i=i+4)
			{
				for(int j=0;j<one.size();j=j+1)
				{
					if(((Card)four.elementAt(i)).getFace()<((Card)one.elementAt(j)).getFace())
					{
						four_one.addElement(four.elementAt(i));
						four_one.addElement(four.elementAt(i+1));
						four_one.addElement(four.elementAt(i+2));
						four_one.addElement(four.elementAt(i+3));
						four_one.addElement(one.elementAt(j));
					}
					else if(((Card)four.elementAt(i)).getFace()>((Card)one.elementAt(j)).getFace())
					{
						four_one.addElement(one.elementAt(j));
						four_one.addElement(four.elementAt(i));
						four_one.addElement(four.elementAt(i+1));
						four_one.addElement(four.elementAt(i+2));
						four_one.addElement(four.elementAt(i+3));
					}
				}
			}
		}
		return four_one;
	}

	/**
	 * Combines each triple from getThree with each pair from getTwo, five cards per combination,
	 * with the lower-face part first. getTwo also lists pairs drawn from the triple itself; those
	 * share its face and are skipped by the equality tests.
	 */
	public static Vector getThree_Two(Vector v)
	{
		Vector three_two=new Vector();
		Vector three=new Vector();
		Vector two=new Vector();
		three=getThree(v);
		two=getTwo(v);
		if(three.size()>0&&two.size()>0)
		{
			for(int i=0;i<three.size();i=i+3)
			{
				for(int j=0;j<two.size();j=j+2)
				{
					if(((Card)three.elementAt(i)).getFace()<((Card)two.elementAt(j)).getFace())
					{
						three_two.addElement(three.elementAt(i));
						three_two.addElement(three.elementAt(i+1));
						three_two.addElement(three.elementAt(i+2));
						three_two.addElement(two.elementAt(j));
						three_two.addElement(two.elementAt(j+1));
					}
					else if(((Card)three.elementAt(i)).getFace()>((Card)two.elementAt(j)).getFace())
					{
						three_two.addElement(two.elementAt(j));
						three_two.addElement(two.elementAt(j+1));
						three_two.addElement(three.elementAt(i));
						three_two.addElement(three.elementAt(i+1));
						three_two.addElement(three.elementAt(i+2));
					}
				}
			}
		}
		return three_two;
	}
	/**
	 * For each start card at indices up to size - 5, scans every later card and records one card
	 * for each of the faces +1 to +4 above the start. Later matches replace earlier ones until all
	 * four are found, and then the five cards are added in face order. From 5,9,6,7,8 the start 5
	 * finds 9, 6, 7 and 8, so 5,6,7,8,9 is added.
	 */
	public static Vector getStraight(Vector v)
	{
		Vector straight=new Vector();
		boolean ok1,ok2,ok3,ok4;
		if(v.size()>=5)
		{
			Card[] _5cards=new Card[5];
			for(int i=0;i<v.size()-4;i=i+1)
			{
				ok1=false;
				ok2=false;
				ok3=false;
				ok4=false;
				_5cards[0]=(Card)v.elementAt(i);
				for(int j=i;j<v.size()-1;j=j+1)
				{
					if(ok1&&ok2&&ok3&&ok4)break;
					if(_5cards[0].getFace()+1==((Card)v.elementAt(j+1)).getFace())
					{
						_5cards[1]=(Card)v.elementAt(j+1);
						ok1=true;
					}
					else if(_5cards[0].getFace()+2==((Card)v.elementAt(j+1)).getFace())
					{
						_5cards[2]=(Card)v.elementAt(j+1);
						ok2=true;
					}
					else if(_5cards[0].getFace()+3==((Card)v.elementAt(j+1)).getFace())
					{
						_5cards[3]=(Card)v.elementAt(j+1);
						ok3=true;
					}
					else if(_5cards[0].getFace()+4==((Card)v.elementAt(j+1)).getFace())
					{
						_5cards[4]=(Card)v.elementAt(j+1);
						ok4=true;
					}
				}
				if(ok1&&ok2&&ok3&&ok4)
				{
					for(int k=0;k<5;k=k+1)
						straight.addElement(_5cards[k]);
				}
			}
		}
		return straight;
	}

	/**
	 * For each start card, takes the first four later cards that share its suit and adds the five.
	 * A suit with more cards yields one group per start card, so the groups overlap.
	 */
	public static Vector getFlush(Vector v)
	{
		Vector flush=new Vector();
		boolean ok1,ok2,ok3,ok4;
		if(v.size()>=5)
		{
			Card[] _5cards=new Card[5];
			for(int i=0;i<v.size()-4;i=i+1)
			{
				ok1=false;ok2=false;ok3=false;ok4=false;
				_5cards[0]=(Card)v.elementAt(i);
				for(int j=i;j<v.size()-1;j=j+1)
				{
					if(_5cards[0].getSuit()==((Card)v.elementAt(j+1)).getSuit())
					{
						if(!ok1)
						{
							_5cards[1]=(Card)v.elementAt(j+1);
							ok1=true;
						}
						else if(!ok2)
						{
							_5cards[2]=(Card)v.elementAt(j+1);
							ok2=true;
						}
						else if(!ok3)
						{
							_5cards[3]=(Card)v.elementAt(j+1);
							ok3=true;
						}
						else if(!ok4)
						{
							_5cards[4]=(Card)v.elementAt(j+1);
							ok4=true;
						}
					}
				}
				if(ok1&&ok2&&ok3&&ok4)
				{
					for(int k=0;k<5;k=k+1)flush.addElement(_5cards[k]);
				}
			}
		}
		return flush;
	}
	/**
	 * Keeps the five-card groups that appear in both lists with the same ids at the same
	 * positions.
	 */
	public static Vector getFlushStraight(Vector v)
	{
		Vector flush_straight=new Vector();
		Vector flush=new Vector();
		Vector straight=new Vector();
		flush=getFlush(v);
		straight=getStraight(v);
		if(flush.size()>0&&straight.size()>0)
		{
			for(int i=0;i<straight.size();i=i+5)
			{
				for(int j=0;j<flush.size();j=j+5)
				{
					if(((Card)straight.elementAt(i)).getId()==((Card)flush.elementAt(j)).getId()
						&&((Card)straight.elementAt(i+1)).getId()==((Card)flush.elementAt(j+1)).getId()
						&&((Card)straight.elementAt(i+2)).getId()==((Card)flush.elementAt(j+2)).getId()
						&&((Card)straight.elementAt(i+3)).getId()==((Card)flush.elementAt(j+3)).getId()
						&&((Card)straight.elementAt(i+4)).getId()==((Card)flush.elementAt(j+4)).getId())
					{
						flush_straight.addElement(flush.elementAt(j));
						flush_straight.addElement(flush.elementAt(j+1));
						flush_straight.addElement(flush.elementAt(j+2));
						flush_straight.addElement(flush.elementAt(j+3));
						flush_straight.addElement(flush.elementAt(j+4));
					}
				}
			}
		}
		return flush_straight;
	}
}
