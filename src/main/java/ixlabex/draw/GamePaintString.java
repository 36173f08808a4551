package ixlabex.draw;

import javax.microedition.lcdui.Graphics;

/**
 * Lays text out in a grid of fixed-width cells and draws one page of rows at a time. Color ranges
 * are indexes into the text, stored as {start, end exclusive, color} triples.
 */
public class GamePaintString {
	//Text_MasterTape
	private char [][] ndata =null;
	//current page
	private int cnt_page=0;
	//countingPagesMax
	private int page_max_cnt=0;
	//whether the text data is ready to draw
	boolean isDataReady =false;
	//String tape content
	private String[] tmpStr =null;
	//font width
	private int fontWidth=0;
	//rows per page
	private int strRowsCnt=0;
	//characters per row
	private int strColsCnt=0;
	//index of the character being drawn
	private int drawIndex=0;
	//ColorParameters
	private int[] color_Arrayint =null;
	//first row of the current string
	private int cnt_line=0;
	//font height
	private int fontHeight = 0;
	//rows filled so far
	private int str_RowsFilled = 0;
	//total rows of the text
	private int str_RowsTotal = 0;
	//first character index of each page
	private int[] page_Arrayint=null;
	//start_X
	private int start_x=0;
	//start_y
	private int start_y=0;
	//start of the current color range
	private int colorStart = 0;
	//whether the last character was drawn in a special color
	private boolean isColorSetSignl = true;
	//width of the text area
	private int str_Len_x;
	//whether the roll offset still has to be set
	private boolean isRollFirst=true;

	public  GamePaintString(int fontW,int fontH){
		fontHeight=fontH;
		fontWidth=fontW;
	}
	//Get page number
	public int get_facePage(){
		return cnt_page;
	}
	//Get max page_num.
	public int get_facePageMax(){
		return page_max_cnt;
	}
	//Set the page number.
	public void change_facePage(int cnt){
		cnt_page=cnt;
	}
	//Set the max page number.
	public void change_facePageMax(int cnt){
		page_max_cnt=cnt;
	}
	//Draw the font content.
	public void draw(Graphics g,int pageNum,int wordColor){
		try{
			if(tmpStr!=null){
				g.setColor(wordColor);
				if(page_Arrayint==null){
					System.out.println("page_Arrayint==null");
				}
				if(color_Arrayint==null){
					System.out.println("color_Aarryint==null");
				}
				if(ndata==null){
					System.out.println("ndata==null");
				}
				// Each page starts at the character index recorded for it. The next page's start
				// is written while this page is drawn, so a page's start is only known after the
				// page before it has been drawn.
				drawIndex=page_Arrayint[pageNum];
				for(int row_y=strRowsCnt*pageNum;row_y<strRowsCnt*(pageNum+1);row_y++){
					for(int row_x=0;row_x<strColsCnt;row_x++){
						run_color(g,color_Arrayint,drawIndex,wordColor);
						g.drawChar(ndata[row_y][row_x], GameUI.UI_X+start_x+(fontWidth)*row_x, fontHeight*(row_y-strRowsCnt*pageNum)+start_y+GameUI.UI_Y, 0);
						// Padding spaces do not advance the color index, except in the first
						// column.
						if(ndata[row_y][row_x]!=' '||row_x==0){
							drawIndex++;
							page_Arrayint[pageNum+1]=drawIndex;
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("e.println(txtBox.err)");
		}
	}
	//Roll-out text
	private int offset = 0;
	public void drawRoll(Graphics g,int pageNum,int drawW,int drawH,int direction,int rollSpeed,int wordColor){
		/*drawDirection
				 * 0 Bottom-->Top
				 * 1 Top-->Bottom
				 * 2 Right-->left
				 * 3 left-->Right
				*/
		g.setColor(wordColor);
		// The offset is kept between calls. The first call places the text just outside the area
		// on the side it enters from.
		if(isRollFirst){
			//Drawing start position
			switch(direction){
			case 0:offset=drawH;break;
			case 1:offset=-drawH;break;
			case 2:offset=drawW;break;
			case 3:offset=-drawW;break;
			}
			isRollFirst=false;
		}
		drawIndex=page_Arrayint[pageNum];
		//move the text and restart it once it has left the area
		switch(direction){
		// Example with drawH 80 and speed 2: the offsets drawn are 78, 76, and so on. Once the
		// text has fully left through the top, the offset restarts at 80.
		case 0:offset=offset-rollSpeed;
		if(offset<-(str_RowsFilled*fontHeight)){
			//Restart vertical drawing
			offset = drawH;
		}
		break;
		case 1:offset=offset+rollSpeed;
		if(offset>(str_RowsFilled*fontHeight)){
			offset = -(drawH);
		}
		break;
		case 2:offset=offset-rollSpeed;
		if(offset<-str_Len_x){
			offset = drawW;
		}
		break;
		case 3:offset= offset+(rollSpeed);
		if(offset>str_Len_x){
			offset = -(drawW);
		}
		break;
		}
		//Set the text display range.
		g.setClip(start_x+GameUI.UI_X,start_y+GameUI.UI_Y, drawW,drawH);
		for(int row_y=strRowsCnt*pageNum;row_y<strRowsCnt*(pageNum+1);row_y++){
			for(int row_x=0;row_x<strColsCnt;row_x++){
				run_color(g,color_Arrayint,drawIndex,wordColor);
				g.drawChar(ndata[row_y][row_x], GameUI.UI_X+start_x+(fontWidth)*row_x+((direction>1)?offset:0),
						GameUI.UI_Y+fontHeight*(row_y-strRowsCnt*pageNum)+start_y+((direction<2)?offset:0), 0);
				if(ndata[row_y][row_x]!=' '||row_x==0){
					drawIndex++;
					page_Arrayint[pageNum+1]=drawIndex;
				}
			}
		}
		//Restore pruning settings
		g.setClip(0,0,GameUI.SCREEN_WIDTH,GameUI.SCREEN_HEIGHT);
	}
	//cleanArrayString
	public void clear(){
		ndata=null;
		str_RowsTotal=0;
		cnt_line=0;
		str_RowsFilled=0;
		isDataReady=false;
		page_max_cnt=0;
		cnt_page=0;
		drawIndex=0;
		// Starts with room for three color triples. setColor and set_colorAarry need this array,
		// so clear must run before them.
		color_Arrayint=new int[9];
		page_Arrayint=null;
		isColorSetSignl=true;
		offset=0;
		isRollFirst=true;
		colorStart=0;
		start_x=0;
		start_y=0;
		str_Len_x=0;
		tmpStr=null;
	}
	//Use this function to add colored objects: {start, end, color} in the first free slot.
	public void setColor(int start_cnt,int end_cnt,int wordColor){
		// A slot counts as free when its end value is 0. When the last slot is taken, the array
		// grows by three more triples.
		for(int i=0;i<color_Arrayint.length;i++){
			if(color_Arrayint[i+1]!=0){
				i+=3-1;
				continue;
			}else{
				color_Arrayint[i]=start_cnt;
				color_Arrayint[i+1]=end_cnt;
				color_Arrayint[i+2]=wordColor;
				i+=3;
				if(i>=color_Arrayint.length){
					color_Arrayint=extend_Arrayint(color_Arrayint);
				}
				break;
			}
		}
	}
	//Set the user content of the font string.
	public void setString(String[] talk,int w,int h,int x,int y){
		// Column and row counts round up. For example, w 100 with font width 12 gives 9 columns.
		this.start_x =GameUI.adapt(0,x, w);
		this.start_y =GameUI.adapt(1,y, h);
		this.str_Len_x=w;
		//Set the rendering text range.
		strColsCnt=(w%fontWidth==0)?w/fontWidth:w/fontWidth+1;
		strRowsCnt=(h%fontHeight==0)?h/fontHeight:h/fontHeight+1;
		tmpStr=new String[talk.length];
		for(int i=0;i<talk.length;i++){
			tmpStr[i]=talk[i];
		}
		str_RowsFilled=0;
		cnt_line=0;
	}
	//Read the color marks: 6 hex digits of color, 2 digits of length, then the start index.
	public void set_colorAarry(String[] colorAarry){
		// Each mark is laid out as 6 hex characters of color, 2 decimal characters of length, then
		// the decimal start index. For example, length "05" with start "12" colors indexes 12 up
		// to 17. Null entries are skipped.
		String colorHex="";
		String lengthStr="";
		String startStr="";
		for(int i=0;i<colorAarry.length;i++){
			if(colorAarry[i]!=null){
				colorHex="";
				lengthStr="";
				startStr="";
				for(int j=0;j<colorAarry[i].length();j++){
					if(j<6){
						colorHex+=colorAarry[i].charAt(j);
					}else if(j<8){
						lengthStr+=colorAarry[i].charAt(j);
					}else{
						startStr+=colorAarry[i].charAt(j);
					}
				}
				if(color_Arrayint.length>0){
					colorStart = parseDecimal(startStr);
					setColor(colorStart, colorStart+parseDecimal(lengthStr), GamePaintString.parseHex(colorHex));
				}
			}
		}
	}
	/**
	 * The first matching range wins. Slots that are empty never match, because their end is 0.
	 * After a colored character, only the first plain character resets to wordColor; later plain
	 * characters leave the color as it is.
	 */
	public void run_color(Graphics g,int[] color_Arrayint,int cnt,int wordColor){
		/*
		 * Set the text to the following.
		 * ColorArray
		 * arr[i] arr[i+1] arr[i+2];
		 */
		for(int i=0;i<color_Arrayint.length;i+=3){
			if(cnt>=color_Arrayint[i]&&cnt<color_Arrayint[i+1]){
				i=i+2;
				g.setColor(color_Arrayint[i]);
				isColorSetSignl=true;
				return;
			}else{
				continue;
			}
		}
		if(!isColorSetSignl){
			return;
		}else{
			isColorSetSignl=false;
			g.setColor(wordColor);
		}
	}
	/**
	 * Returns a copy that is 9 ints longer. The old values are kept and the new slots are zero.
	 */
	public int[] extend_Arrayint(int[] color_Arrayint){
		//extend the array to store different colors later.
		int[] color_Arrayint_tmp= new int[color_Arrayint.length+9];
		for(int i=0;i<color_Arrayint.length;i++){
			//copy the original array elements to a new array.
			color_Arrayint_tmp[i]=color_Arrayint[i];
		}
		return color_Arrayint_tmp;
	}
	//Fill the rows with the strings.
	public void indata(){
		// judgeStr must have run first so that ndata exists. A string takes ceil(length / columns)
		// rows. For example, 20 characters in 9 columns take 3 rows, and the last row is 2
		// characters followed by 7 spaces. An empty string takes no row.
		for(int i=0;i<tmpStr.length;i++){
			//Add the rows the string needs.
			str_RowsFilled +=tmpStr[i].length()/strColsCnt+1-((tmpStr[i].length()%strColsCnt==0)?1:0);
			// A string that would pass the last row is left out entirely.
			if(str_RowsFilled>str_RowsTotal)str_RowsFilled -=tmpStr[i].length()/strColsCnt+1-((tmpStr[i].length()%strColsCnt==0)?1:0);
			for(int j= cnt_line;j<str_RowsFilled;j++){
				//the last, shorter row is padded with spaces
				if(tmpStr[i].length()%strColsCnt!=0&&j==str_RowsFilled-1){
					tmpStr[i].getChars((j-cnt_line)*strColsCnt, ((j-cnt_line)*strColsCnt)+(tmpStr[i].length()%strColsCnt),ndata[j], 0);
					for(int k=(tmpStr[i].length()%strColsCnt);k<ndata[j].length;k++){
						ndata[j][k]=' ';
					}
				}else{
					tmpStr[i].getChars((j-cnt_line)*strColsCnt, (1+j-cnt_line)*strColsCnt,ndata[j],0);
				}
			}
			cnt_line = str_RowsFilled;
		}
		//Fill the remaining rows with spaces.
		for(int i=str_RowsFilled;i<ndata.length;i++){
			for(int j=0;j<ndata[i].length;j++){
				ndata[i][j]=' ';
			}
		}
	}

	//Count the rows and pages of the text and build the character array.
	public void judgeStr(){
		// This runs only once between clears.
		if(!isDataReady){
			for(int i=0;i<tmpStr.length;i++){
				//Get the total rows.
				str_RowsTotal +=tmpStr[i].length()/strColsCnt+1-((tmpStr[i].length()%strColsCnt==0)?1:0);
			}
			//Set the maximum page flip.
			page_max_cnt=str_RowsTotal/strRowsCnt-((str_RowsTotal%strRowsCnt>0)?0:1);
			//first character index of each page
			page_Arrayint=new int[page_max_cnt+2];
			//round the rows up to whole pages
			str_RowsTotal=(page_max_cnt+1)*strRowsCnt;
			//BuildCharArrayNumber
			ndata=new char[str_RowsTotal][strColsCnt];
			//updateData
			isDataReady=true;
		}
	}
	//Parse a hex color string.
	private static int parseHex(String hex){
		// Case-insensitive.
		int result =0;
		hex=hex.toLowerCase();
		int digit=0;
		//traverse string
		for(int i = 0;i<hex.length();i++){
			String tmp="";
			if(i==hex.length()-1){
				tmp = hex.substring(i);
			}else{
				tmp = hex.substring(i, i+1);
			}
			char ch=tmp.charAt(0);
			if(ch>='0'&&ch<='9'){
				digit=ch-'0';
			}else if(ch>='a'&&ch<='f'){
				digit=ch-'a'+10;
			}
			result +=(digit<<((hex.length()-1)<<2)-i*4);
		}
		return result;
	}
	//Parse a decimal number string.
	private int parseDecimal(String decimal){
		// Only the digits 0 to 9 are read. An empty string gives 0.
		int result = 0;
		int digit=0;
		decimal=decimal.toLowerCase();
		//traverse string
		for(int i = 0;i<decimal.length();i++){
			String tmp="";
			if(i==decimal.length()-1){
				tmp = decimal.substring(i);
			}else{
				tmp = decimal.substring(i, i+1);
			}
			char ch=tmp.charAt(0);
			if(ch>='0'&&ch<='9'){
				digit=ch-'0';
			}
			int placeValue=1;
			if(decimal.length()-i-1>=0){
				for(int j=decimal.length()-i-1;j>0;j--){
					placeValue = placeValue*10;
				}
			}
			result +=placeValue*digit;
		}
		return result;
	}
}
