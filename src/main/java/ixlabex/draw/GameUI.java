package ixlabex.draw;

import javax.microedition.lcdui.Graphics;

import ixlabex.api.InterfaceGameUI;

public class GameUI implements InterfaceGameUI{
	
	//screen size in use
	protected static int SCREEN_WIDTH=0;
	/**
	 * These sizes are static and shared by every instance, and each constructor overwrites them.
	 */
	protected static int SCREEN_HEIGHT=0;
	//base size the UI was designed for
	private static int BASE_SCREEN_WIDTH = 0;
	private static int BASE_SCREEN_HEIGHT= 0;
	//size the pointer coordinates are zoomed to
	private static int zoomWidth = 0;
	private static int zoomHeight= 0;
	//UI Offset.
	public static int UI_X =0;
	public static int UI_Y =0;
	//whether a button was hit.
	private boolean buttonHit = false;
	public static boolean isFirstButton = true;
	//text portal
	public  GamePaintString gamePS;
	//text chapter
	public  GameStringGroups gameSG;
	//whether the text rolls.
	private boolean isTextRoll=false;
	//set the text drawing area.
	private int draw_Width;
	private int draw_Height;
	//set the text drawing direction.
	private int draw_Direction;
	//set text drawing speed.
	private int draw_RollSpeed;
	private int WordColor=0xffffff;

	//USER Interface object element
	public String nameUI;
	public MyButton myButton;
	public MyLabel myLabel;
	public MyList myList;
	public MyLabel indexMyLabel;
	public MyLabel indexOutMyLabel;
	/**
	 * The zoom size starts equal to the use size, so pointer scaling has no effect until
	 * setZoomPointerTouch is called.
	 */
	public GameUI(int gp_w,int gp_h,int ui_base_w,int ui_base_h,int use_w,int use_h){
		gamePS = new GamePaintString(gp_w,gp_h);
		gameSG = new GameStringGroups();
		//using base size
		BASE_SCREEN_WIDTH = ui_base_w;
		BASE_SCREEN_HEIGHT = ui_base_h;
		//in-use size.
		SCREEN_WIDTH = use_w;
		SCREEN_HEIGHT = use_h;
		zoomWidth = use_w;
		zoomHeight = use_h;
	}
	//zoom_coordinate
	public static int adapt(int wh_flag,int xy,int base_w){
		// Scales around the element's center using an 8-bit fixed-point ratio. For example, with
		// base 240, screen 480, w 100 and x 20: the ratio is 512, (50+20)*512>>8 gives 140, and
		// subtracting 50 gives 90. If either dimension already matches, x is negative, or a base
		// is zero, the input is returned. A wh_flag other than 0 or 1 gives 0.
		int adapt_result =0;
		if(BASE_SCREEN_WIDTH==SCREEN_WIDTH||BASE_SCREEN_HEIGHT==SCREEN_HEIGHT){
			return xy;
		}else{
			if(xy<0||BASE_SCREEN_WIDTH==0||BASE_SCREEN_HEIGHT==0) {
				return xy;
			}else{
				if(wh_flag==0){
					adapt_result= (((base_w>>1)+xy)*((SCREEN_WIDTH<<8)/BASE_SCREEN_WIDTH)>>8)-(base_w>>1);
				}else if(wh_flag==1){
					adapt_result= (((base_w>>1)+xy)*((SCREEN_HEIGHT<<8)/BASE_SCREEN_HEIGHT)>>8)-(base_w>>1);
				}
				return adapt_result;
			}
		}
	}
	//reduce_coordinate.
	public static int reduceAdpat(int wh_flag,int xy){
		int reduce_result =0;
		if(zoomWidth==BASE_SCREEN_WIDTH||zoomHeight==BASE_SCREEN_HEIGHT){
			return xy;
		}else{
			if(xy<0||zoomWidth==0||zoomHeight==0) {
				return xy;
			}
			else{
				if(wh_flag==0){
					reduce_result=
							(((BASE_SCREEN_WIDTH<<8)*xy)/zoomWidth)>>8;
				}else if(wh_flag==1){
					reduce_result=
							(((BASE_SCREEN_HEIGHT<<8)*xy)/zoomHeight)>>8;
				}else{
					reduce_result=xy;
				}
			}
		}
		return reduce_result;
	}
	//reduce_coordinate.
	public static int reduceZoomAdpat(int wh_flag,int xy){
		// Maps pointer coordinates from the zoom size to the screen size. The ratio is truncated
		// to 1/256 before multiplying. For example, zoom 480 and screen 240 give a ratio of 128,
		// so x 300 becomes 150.
		int reduce_result =0;
		if(zoomWidth==SCREEN_WIDTH||zoomHeight==SCREEN_HEIGHT){
			return xy;
		}else{
			if(xy<0||zoomWidth==0||zoomHeight==0) {
				return xy;
			}
			else{
				if(wh_flag==0){
					reduce_result=
							(((SCREEN_WIDTH<<8)/zoomWidth)*xy)>>8;
				}else if(wh_flag==1){
					reduce_result=
							(((SCREEN_HEIGHT<<8)/zoomHeight)*xy)>>8;
				}else{
					reduce_result=xy;
				}
			}
		}
		return reduce_result;
	}
	//zoom_coordinate
	public static int zoomAdapt(int wh_flag,int xy){
		int zoom_result =0;
		if(zoomWidth==SCREEN_WIDTH||zoomHeight==SCREEN_HEIGHT){
			return xy;
		}else{
			if(xy<0||SCREEN_WIDTH==0||SCREEN_HEIGHT==0)
				return xy;
			else{
				if(wh_flag==0){
					zoom_result=
							(((zoomWidth<<8)/SCREEN_WIDTH)*xy)>>8;
				}else if(wh_flag==1){
					zoom_result=
							(((zoomHeight<<8)/SCREEN_HEIGHT)*xy)>>8;
				}else{
					zoom_result=xy;
				}
			}
		}
		return zoom_result;
	}
	//clean the text box.
	public void clearTextBox(){
		if(gamePS!=null){
			gamePS.clear();
		}
		if(gameSG!=null){
			gameSG.clear();
		}
	}
	//clean UserInterfaceElement.
	@Override
	public void clearUI(){
		//do not allow text scrolling.
		isTextRoll=false;
		// Unlike clearTextBox, this also drops the UI elements and resets the color and roll
		// settings.
		WordColor=0xffffff;
		myButton=null;myLabel=null;myList=null;
		indexMyLabel=null;indexOutMyLabel=null;
		if(gamePS!=null){
			gamePS.clear();
		}
		if(gameSG!=null){
			gameSG.clear();
		}
	}
	//handed key.
	@Override
	public void gameUIKeyProcess(int action){
		if(myButton!=null){
			myButton.keyProcess(action);
		}
	}
	//Check if the button is active.
	@Override
	public boolean isMyButtonActivate(){
		return (myButton!=null)?true:false;
	}
	//Determine if the user interface is active.
	@Override
	public boolean isUIActivate(){
		return (
				indexMyLabel!=null
				||myLabel!=null
				||myList!=null
				||myButton!=null
				||gamePS.isDataReady
				||indexOutMyLabel!=null)
				?true:false;
	}
	//Print which UI objects are missing.
	@Override
	public void outPrintNull(){
		if((gamePS)==null)
			System.out.println(" GamePaintString gamePS==null");
		if(gameSG==null)System.out.println(" GamePaintString gamePS==null");
		if(myList==null&&myButton==null)System.out.println(" Button or List ==null");
		if(myLabel==null)System.out.println(" MyLabel mLabel==null");
	}
	//drawGame Interface.
	@Override
	public void paintUI(Graphics g){
		if(indexMyLabel!=null){
			indexMyLabel.paintLabel(g);
		}
		if(myLabel!=null){
			myLabel.paintLabel(g);
		}
		// isFirstButton decides whether indexOutMyLabel goes under or over the list or button. A
		// list takes precedence over a button. Text is drawn last, on top.
		if(isFirstButton){
			if(indexOutMyLabel!=null){
				indexOutMyLabel.paintLabel(g);
			}
			if(myList!=null){
				myList.paintList(g);
			}else if(myButton!=null){
				myButton.paintButton(g);
			}
		}else{
			if(myList!=null){
				myList.paintList(g);
			}else if(myButton!=null){
				myButton.paintButton(g);
			}
			if(indexOutMyLabel!=null){
				indexOutMyLabel.paintLabel(g);
			}
		}
		//Does the text instance actually have data?
		if(gamePS!=null){
			if(gamePS.isDataReady){
				if(g==null){
					System.out.println("g==null");
				}
				if(!isTextRoll){
					gamePS.draw(g, gamePS.get_facePage(),WordColor);
				}else{
					gamePS.drawRoll(g, gamePS.get_facePage(),draw_Width,draw_Height, draw_Direction, draw_RollSpeed,WordColor);
				}
			}
		}
	}
	//handed pointerDragged.
	public void pointerMoveProcess(int x,int y){
		// Hovering only selects buttons inside countMin to countMax. The last button hit wins, and
		// no hit clears the selection.
		x=reduceZoomAdpat(0,x);
		y=reduceZoomAdpat(1,y);
		if(myButton!=null){
			buttonHit = false;
			//circulation Button Array elements
			for(int i=0;i<myButton.getLength();i++){
				// Edges are strict, so a point exactly on a border misses.
				if(x>myButton.getX(i)
						&&x<myButton.getWidth(i)+
						myButton.getX(i)
						&&y>myButton.getY(i)
						&&y<myButton.getY(i)+myButton.getHeight(i)){
					if(i>=myButton.getCountMin()
							&&i<=myButton.getCountMax()){
						myButton.setButtonCount(i);
						buttonHit=true;
					}
				}
			}
			//no button hit
			if(!buttonHit){
				myButton.setButtonCount(-1);
			}
		}
	}
	//handed pointerPressed.
	@Override
	public void pointerTouchProcess(int x,int y){
		x=reduceZoomAdpat(0,x);
		y=reduceZoomAdpat(1,y);
		/*如果选择项地count所表示的元素不再范围内,则任可以点击.
		 * 反之如果选择项count所表示的元素在范围内.
		 * 则只可以点于范围内的count点击按钮*/
		if(myButton!=null){
			buttonHit = false;
			//if the selected button was not touched.
			if(myButton.getButtonCount()==-1
					||!(x>myButton.getX(myButton.getButtonCount())
							&&x<myButton.getWidth(myButton.getButtonCount())+
							myButton.getX(myButton.getButtonCount())
							&&y>myButton.getY(myButton.getButtonCount())&&y<myButton.getY(myButton.getButtonCount())+myButton.getHeight(myButton.getButtonCount()))){
				for(int i=0;i<myButton.getLength();i++){
					if(x>myButton.getX(i)
							&&x<myButton.getWidth(i)+
							myButton.getX(i)
							&&y>myButton.getY(i)
							&&y<myButton.getY(i)+myButton.getHeight(i)){
						// Move-and-activate buttons are selected and activated by one touch.
						if(myButton.getIsMoveAndActivate()){
							myButton.setButtonCount(i);
							myButton.setUseOrderString(i);
							buttonHit=true;
							continue;
						}
						// In range, the first touch only selects, and a second touch activates.
						// Out of range, the button activates without changing the selection.
						if(i>=myButton.getCountMin()
								&&i<=myButton.getCountMax()){
							myButton.setButtonCount(i);
							buttonHit=true;
						}else{
							myButton.setUseOrderString(i);
							buttonHit=true;
						}
					}
				}
			}else{
				myButton.setUseOrderString(myButton.getButtonCount());
				buttonHit=true;
			}
			//no button hit
			if(!buttonHit){
				myButton.setButtonCount(-1);
			}
		}
	}
	//setsize.
	public void setBase_Use(int base_w,int base_h,int use_w,int use_h){
		// Leaves the zoom size unchanged.
		BASE_SCREEN_WIDTH = base_w;
		BASE_SCREEN_HEIGHT = base_h;
		SCREEN_WIDTH = use_w;
		SCREEN_HEIGHT = use_h;
	}
	//Corresponding string array is set, draw at the appropriate coordinate position
	@Override
	public void setTextBox(String[] str,int w,int h,int x,int y){
		//Game Nodes Repeatedly Using Data
		this.gameSG.clear();
		// The order is required. Clearing allocates the color array. Grouping yields both the
		// marks and the cleaned text. judgeStr allocates the rows that indata fills. The roll
		// settings are kept.
		this.gamePS.clear();
		//Set string Data into First Class
		this.gameSG.groups_ArrayString(str);
		//set color Arrayint Data into Second Class
		this.gamePS.set_colorAarry(this.gameSG.get_color_ArrayString());
		//set String Data Into Second Class
		this.gamePS.setString(this.gameSG.get_talk_ArrayString(), w, h, x, y);
		//count the rows and pages
		this.gamePS.judgeStr();
		//Ready Data To Paint;
		this.gamePS.indata();
	}
	@Override
	public void setTextBoxRoll(boolean isTextRoll,int drawW,int drawH,int rollDirection,int rollSpeed){
		//Do you want text scrolling?
		this.isTextRoll=isTextRoll;
		//set text area.
		this.draw_Width=drawW;	this.draw_Height=drawH;
		this.draw_Direction=rollDirection;
		this.draw_RollSpeed=rollSpeed;
	}
	@Override
	public void setTextBoxWordColor(int Word_Color){
		this.WordColor=Word_Color;
	}
	public void setZoomPointerTouch(int zoomW,int zoomH){
		// These are static, so this changes every instance.
		this.zoomWidth=zoomW;
		this.zoomHeight=zoomH;
	}
}
