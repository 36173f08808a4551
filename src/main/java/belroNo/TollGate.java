/*
 * Keeps level-unlock progress and a best-times table, and stores both in the record store named
 * RMS_GUANKA. Records 1 to 3 hold the rankGuan, rankFiveTimes and special byte arrays, and the 27
 * note strings follow from record 4, row by row. judgeTollGate reads counters from the GameAI to
 * unlock at most one level per call. noteRun inserts a result into the sorted table and writes it
 * back. The constructor loads progress before notes, so records 1 to 3 exist before any note is
 * added.
 */
package belroNo;

import java.util.Calendar;
import java.util.TimeZone;

import ixlabex.tool.Rms;

//记录关卡页面
public class TollGate {
	//判断能否开启新关卡
	public byte[] rankGuan=new byte[7];
	//判断以得到5次奖励 
	public byte[] rankFiveTimes=new byte[5];
	public byte[] maxLimit=new byte[]{0,0,0,5,0,0,50,};
	/**
	 * Nine rows of name, time and date, kept in ascending time order by noteRun.
	 */
	public String[][] note=new String[9][3];
	public String[] strName=new String[]{"大学宅男","多情小帅哥","有位绅士","大学宅女","妩媚女郎","女","男"};
	/**
	 * Flags read by judgeTollGate for levels 2 and 4.
	 */
	public byte[] special=new byte[2];
	public Rms newRms=new Rms("RMS_GUANKA");
	GameAI gameAI; 
	/**
	 * One entry per strName; this array is not written to the store.
	 */
	public byte[] rankTaotai;

	/**
	 * Notes start as empty strings, because an empty column 1 marks a free slot in noteRun. The
	 * stored notes are then loaded, after the three progress records they follow.
	 */
	public TollGate(GameAI gameAI){
		this.gameAI=gameAI;
		rankTaotai=new byte[strName.length];
		for(int i=0;i<note.length;i++){
			for(int j=0;j<note[i].length;j++){
				note[i][j]="";
			}
		}
		loadTollGate();
		loadGameNote();
	}
	
	public void clearTollGateRms(){

		// Zeroed arrays replace the old ones only when records exist; special keeps its values
		// either way.
		if(newRms.getRecordNums()!=0){
			rankGuan=new byte[7];
			rankFiveTimes=new byte[5];
			rankTaotai=new byte[strName.length];
		}
		saveTollGate();

	}
	
	public void saveTollGate(){
		// An empty store gets the three arrays as new records; otherwise records 1, 2 and 3 are
		// overwritten in place.
		if(newRms.getRecordNums()==0){
			newRms.addRecord(rankGuan, 0, rankGuan.length);
			newRms.addRecord(rankFiveTimes, 0, rankFiveTimes.length);
			newRms.addRecord(special, 0, special.length);
		}else{
			newRms.setRecord(1, rankGuan, 0, rankGuan.length);
			newRms.setRecord(2, rankFiveTimes, 0, rankFiveTimes.length);
			newRms.setRecord(3, special, 0, special.length);
		}
		newRms.close();
	}

	public void loadTollGate(){
		// Stored arrays replace the in-memory ones and take the stored lengths. An empty store is
		// seeded with the current arrays, so later setRecord calls have records 1 to 3 to update.
		if(newRms.getRecordNums()!=0){
			rankGuan=newRms.getRecord(1);
			rankFiveTimes=newRms.getRecord(2);
			special=newRms.getRecord(3);
		}else{
			newRms.addRecord(rankGuan, 0, rankGuan.length);
			newRms.addRecord(rankFiveTimes, 0, rankFiveTimes.length);
			newRms.addRecord(special, 0, special.length);
		}
		newRms.close();
	}
	
	public void saveGameNote(){
		// Fewer than 4 records means no notes are stored yet, so all 27 strings are appended;
		// otherwise they overwrite records 4 to 30 in row order.
		if(newRms.getRecordNums()<4){
			for(int i=0;i<note.length;i++){
				for(int j=0;j<note[i].length;j++){
					newRms.addData(note[i][j]);
				}
			}
		}else{
			int index=4;
			for(int i=0;i<note.length;i++){
				for(int j=0;j<note[i].length;j++){
					newRms.setData(note[i][j], index++);
				}
			}
		}
	}
	
	public void loadGameNote(){
		// With no notes stored yet, the current strings are written out so later saves can
		// overwrite them.
		if(newRms.getRecordNums()<4){
			for(int i=0;i<note.length;i++){
				for(int j=0;j<note[i].length;j++){
					newRms.addData(note[i][j]);
				}
			}
		}else{
			int index=4;
			for(int i=0;i<note.length;i++){
				for(int j=0;j<note[i].length;j++){
					note[i][j]=newRms.getData(index++);
				}
			}
		}
	}
	
	
	
	public void judgeTollGate(){
		// index becomes one past the highest unlocked level, or 0 when none is unlocked. Only that
		// next level is tested, and nothing is saved here.
		byte index=0;
		for(byte i=0;i<rankGuan.length;i++){
			if(rankGuan[i]==1)index=(byte)(i+1);
		}
		switch(index){
		case 0:
			if(gameAI.rankWinTimes>1){
				rankGuan[0]=1;
			}
			break;
		case 1:
			if(gameAI.rankContinueWinTimes>1){
				rankGuan[1]=1;
			}
			break;
		case 2:
			if(special[0]==1){
				rankGuan[2]=1;
			}
			break;
		case 3:
			if(gameAI.rankWinTimes>2){
				rankGuan[3]=1;
			}
			break;
		case 4:
			if(special[1]==1){
				rankGuan[4]=1;
			}
			break;			
		case 5:
			if(gameAI.rankContinueWinTimes>4){
				rankGuan[5]=1;
			}
			break;
		case 6:
			// With all seven levels unlocked, index is 7 and no case matches.
			if(gameAI.rankScore[1]<=95&&gameAI.rankScore[2]<=95){
				rankGuan[6]=1;
			}
			break;
		}
	}
	
	/**
	 * True when at least 3 of the 5 flags are set.
	 */
	public boolean five(){
		int count=0;
		for(int i=0;i<rankFiveTimes.length;i++){
			if(rankFiveTimes[i]==1) count++;
		}
		return count>2;
	}
	
	/**
	 * Index of the highest unlocked level, or -1 when none is unlocked.
	 */
	public int getRankGuanActivate(){
		for(int i=rankGuan.length-1;i>=0;i--){
			if(rankGuan[i]==1) return i;
		}
		return -1;
	}
	
	/**
	 * Returns the index of the first strName that str ends with, so order matters: a name ending
	 * in strName[3] matches 3 before the shorter strName[5] is tried. Returns -1 when none match;
	 * a null str throws.
	 */
	public int getStringPhote(String str){
		for(int i=0;i<strName.length;i++){
			if(str.endsWith(strName[i])){
				return i;
			}
		}
		return -1;
	}
	
	public String toStringData(){
		TimeZone tz = TimeZone.getDefault();
		Calendar ca = Calendar.getInstance(tz);
		// Calendar months start at 0, hence the +1. The day is padded to two digits but the month
		// is not, so month index 2 and day 5 give "3/05".
		String strMonth = String.valueOf(ca.get(Calendar.MONTH) + 1);
		String strDate0 = String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
		if(strDate0.length() < 2)
			strDate0 = "0" + strDate0;
		return strMonth + "/" + strDate0;
	}
	
	public void noteRun(String name,String allTimes,String data){
		// Reloads first so the insert works on the stored table.
		loadGameNote();
		for(int i=0;i<note.length;i++){
			// The new entry takes the first row whose time is strictly larger, so on equal times
			// the older entry stays first; otherwise it takes the first empty row. A full table
			// with no larger time leaves it out.
			if(!note[i][1].equals("")&&StringDecimaltoInt(note[i][1])>StringDecimaltoInt(allTimes)){
				// The old values are copied before row i is overwritten in place. The shift below
				// leaves note[i+1] pointing at the same array as note[i], so it is replaced with
				// this copy. Times 10, 20, 30 plus 15 give 10, 15, 20, 30, and the last row drops
				// off when all nine are full.
				String[] displaced={note[i][0],note[i][1],note[i][2]};
				note[i][0]=name;
				note[i][1]=allTimes;
				note[i][2]=data;
				for(int j=note.length-1;j>i;j--){
					note[j]=note[j-1];
				}
				if(i+1<note.length)note[i+1]=displaced;
				break;
			}else if(note[i][1].equals("")){
				note[i][0]=name;
				note[i][1]=allTimes;
				note[i][2]=data;
				break;
			}
		}
		saveGameNote();
	}
	
    /**
     * Weights each digit by 10 to the power of its distance from the end: "305" gives 3*100 + 0*10
     * + 5 = 305. There is no sign handling, and long strings overflow int.
     */
    private int StringDecimaltoInt(String str){   
    	int result=0;
    	int y=0;
        str=str.toLowerCase();
        for(int i=0;i<str.length();i++){                                                          
            String ch;
        	if(i==str.length()-1){
            	ch=str.substring(i);
            }else{
            	ch=str.substring(i,i+1);
            }
        	char c=ch.charAt(0);
            if(c>='0'&&c<='9') y=(c-48);
         result+=power(str.length()-i-1,10)*y;       
       }
       return result;             
    } 
    
    /**
     * Returns y raised to x, with the exponent first; x of 0 or below gives 1, and power(2,10) is
     * 100.
     */
    private int power(int x,int y){
    	int s=1;
    	if(x<0){
    		return s;
    	}
		for(;x>0;x--){
			s*=y;
		}
    	return s;
    }

}
