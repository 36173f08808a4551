package ixlabex.draw;

/**
 * Takes color marks out of the text. Each mark is "%%" followed by 8 characters (6 hex color and 2
 * length). The mark is removed, and its start index is recorded in the cleaned text.
 */
public class GameStringGroups {
	private String[] color_ArrayString=null;
	private String[] talk_ArrayString=null;
	//length of the strings already handled
	private int cnt_ArrayCurrent=0;
	//Split the '%%' color marks out of the strings.
	public void groups_ArrayString(String[] arrStr){
		talk_ArrayString = new String[arrStr.length];
		for(int i=0;i<arrStr.length;i++){
			talk_ArrayString[i] = arrStr[i];
		}
		// The array grows by 10 whenever its last slot is filled, so unused slots stay null.
		color_ArrayString = new String [10];
		for(int strIndex=0;strIndex<talk_ArrayString.length;strIndex++){
			//set a conditional judgment for the '%%' mark
			for(int charIndex=0;charIndex<talk_ArrayString[strIndex].length();charIndex++){
				// A mark needs 8 characters after "%%". If they are missing, charAt throws.
				if(talk_ArrayString[strIndex].charAt(charIndex)=='%'&&charIndex+1<talk_ArrayString[strIndex].length()&&talk_ArrayString[strIndex].charAt(charIndex+1)=='%'){
					//Judge whether the color array is vacant.
					for(int colorIndex=0;colorIndex<color_ArrayString.length;colorIndex++){
						if( color_ArrayString[colorIndex]!=null){
							continue;
						}else{
							String resultColorStr ="";
							//the empty slot reads as "null"
							resultColorStr +=color_ArrayString[colorIndex];
							//copy the 8 characters after '%%'
							for(int pos=charIndex+2;pos<charIndex+10;pos++){
								resultColorStr +=talk_ArrayString[strIndex].charAt(pos);
							}
							//drop the leading "null"
							color_ArrayString[colorIndex] = shave_String(resultColorStr,0,4);
							//append the start position of the colored text
							color_ArrayString[colorIndex] += cnt_ArrayCurrent+charIndex;
							if(colorIndex==color_ArrayString.length-1){
								color_ArrayString = extend_ArrayString(color_ArrayString);
							}
							break;
						}
					}
					//Erase the mark from the string
					talk_ArrayString[strIndex]=shave_String(talk_ArrayString[strIndex],charIndex,charIndex+10);
					//look at the same index again, where a following mark now starts
					charIndex--;
				}
			}
			//count the characters of the strings so far
			cnt_ArrayCurrent+=talk_ArrayString[strIndex].length();
		}
	}
	public String[] get_talk_ArrayString(){
		return talk_ArrayString;
	}
	public String[] get_color_ArrayString(){
		return color_ArrayString;
	}
	//clean ArrayString
	public void clear(){
		color_ArrayString=null;
		talk_ArrayString=null;
		cnt_ArrayCurrent=0;
	}
	//Erase the characters from a_start up to a_end.
	public  String shave_String(String str,int a_start,int a_end){
		// Keeps characters before a_start and from a_end on. For example, ("abcdef", 1, 3) gives
		// "adef".
		String str_New="";
		for(int i =0;i<a_start;i++){
			str_New +=str.charAt(i);
		}
		for(int i=a_end;i<str.length();i++){
			str_New +=str.charAt(i);
		}
		return str_New;
	}
	//extend the size to set the string object later.
	public String[] extend_ArrayString(String[] _StrArray){
		String[] _StrArrayTmp =new String[_StrArray.length+10];
		for(int k=0;k<_StrArray.length;k++){
			_StrArrayTmp[k] = _StrArray[k];
		}
		return _StrArrayTmp;
	}
}
