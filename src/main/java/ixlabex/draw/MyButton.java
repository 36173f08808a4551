/*
 * Extends the label panel with a movable selection: a cursor index steps through the button rows
 * on key codes, wrapping inside a bounded range, and a confirm key copies the selected row's order
 * string into a pending order. Each button keeps a four-column highlight record taken from the
 * last four label columns. Painting draws the label layer first, then overdraws the selected
 * button with its highlight border, animation and text. Callers poll the state: the move flag
 * clears when read, while the order stays until clearButtonOrder.
 */
package ixlabex.draw;

import javax.microedition.lcdui.Graphics;

import ixlabex.tool.Tool;

public class MyButton extends MyLabel
{
	private String [] buttonOrderStrings;

	//存储对应的指令内容
	private String buttonOrder = ""; //指令内容

	private int [] nextKeys;
	private int [] prevKeys;
    /**
     * Per-button highlight record: column 0 is the animation group used when selected, 1 the text
     * color, 2 a nonzero flag for the border, 3 the border color.
     */
    private int [][]buttonData;

	/**
	 * -1 means no button is selected, and paintButton then draws no highlight.
	 */
	private int buttonCount = -1;   //Button的指针
	private int countMin = 0;       //在连续Button中最小的指针
	private int countMax = 128;     //最大的指针
	private int []useOrderKeys;

	private boolean drawLabel = true;  //是否绘制Label的内容
	private boolean resetDontDraw = true;  //为false时，绘制时不以Label方式绘制当前Button
	private boolean moveAndActivate = false;  //是否在移动的同时激活
	private boolean useOrder = false;  //是否使用指令
	private boolean moved = false;  //是否移动过

	public MyButton(String [] contentStrings, String [] buttonOrderStrings,
			        String [] resourceStrings, int [][]labelData,
					int [][]cartoonData, int [][][]cartoonFrames,
					int [] useOrderKeys,
					int [] nextKeys, int [] prevKeys, boolean drawLabel,
					boolean resetDontDraw)
	{
		super(contentStrings,resourceStrings,labelData,cartoonData,cartoonFrames);
		this.buttonOrderStrings =buttonOrderStrings;
		buttonData = new int [labelData.length][4];
		for (int i = 0; i < labelData.length; i++)
		{
			for (int j = buttonData[0].length; j > 0; j--)
			{
				// Copies the last four columns of each raw row, so with ten-column rows
				// buttonData[i][0..3] takes labelData[i][6..9].
				buttonData[i][buttonData[0].length-j] = labelData[i][labelData[0].length-j];
			}
		}
		this.nextKeys = nextKeys;
		this.prevKeys = prevKeys;
		this.useOrderKeys = useOrderKeys;
		this.drawLabel = drawLabel;
		this.resetDontDraw = resetDontDraw;
		// Opens the whole range, so with 5 buttons the cursor moves over 0 to 4.
		this.countMax = this.buttonData.length-1;
	}

	//给当前的Button中添加button按钮，已有的需要开发者保证无重复
	public void addButton(String [] text,String [] order, int [][]position)
	{
		// All three arrays must have the same length; otherwise nothing changes and a message is
		// printed.
		if (text.length == order.length && text.length == position.length)
		{
			contentStrings = Tool.uniteStringArray(contentStrings,text);
			buttonOrderStrings = Tool.uniteStringArray(buttonOrderStrings,order);
			labelData = Tool.uniteIntArrayTwo(labelData,position);
			// Existing buttons keep their rows, with any setToCartoonButton change; new rows come
			// from the added labelData.
			int [][] oldButtonData = buttonData;
			buttonData = new int [this.labelData.length][4];
			for (int i = 0; i < this.labelData.length; i++)
			{
				for (int j = buttonData[0].length; j > 0; j--)
				{
					buttonData[i][buttonData[0].length-j] = i < oldButtonData.length ? oldButtonData[i][buttonData[0].length-j]
							: this.labelData[i][this.labelData[0].length-j];
				}
			}
			this.countMax = this.buttonData.length-1;
		}
		else
		{System.out.println("添加button失败，原因为添加参数的长度不一致");}
	}

	//将使用order的参数设置为false
	public void clearButtonOrder()
	{
		buttonOrder = "";
		useOrder = false;
	}

	//获取当前的Button数组下标
	public int getButtonCount()
	{
		return buttonCount;
	}

	public String getButtonOrder()
	{
		return buttonOrder;
	}

	//获取按钮移动的上限
	public int getCountMax()
	{
		return countMax;
	}

	//获取按钮移动的下限
	public int getCountMin()
	{
		return countMin;
	}

	//判断按钮是否移动过
	public boolean getIsMove()
	{
		// Read-and-clear, so a second call returns false unless a key moved the cursor in between.
		boolean temp = moved;
		moved = false;
		return temp;
	}

	//判断按钮是否移动同时激活
	public boolean getIsMoveAndActivate()
	{
		return moveAndActivate;
	}

	//判断按钮是否使用指令
	public boolean getIsUseOrder()
	{
		return useOrder;
	}

	//判断中是否使用了next和prev键，从而改变了Button的组index;判断是否使用了useOrder键，从而获取指令
	public void keyProcess(int key)
	{
		// Next is checked before prev and order, so a key listed in more than one set acts only as
		// next.
		if (keyUse(key,nextKeys))
		{
			// Steps forward and wraps to countMin past the end; with 5 buttons and range 0..4, 4
			// goes to 0 and the initial -1 goes to 0.
			if (buttonCount < buttonData.length - 1 && buttonCount < countMax)
			{buttonCount++;}
			else
			{buttonCount = countMin;}
			moved = true;
		}
		else if (keyUse(key,prevKeys))
		{
			// Steps back and wraps to the smaller of countMax and the last row; from -1 this also
			// lands on the upper bound.
			if (buttonCount > 0 && buttonCount > countMin)
			{buttonCount--;}
			else
			{
				if (countMax > buttonData.length - 1)
				{buttonCount = buttonData.length - 1;}
				else
				{buttonCount = countMax;}
			}
			moved = true;
		}
		else if (keyUse(key,useOrderKeys))
		{setUseOrderString(buttonCount);}
	}

	public boolean keyUse(int key,int []keys)
	{
		boolean use = false;
		for (int j = 0; j < keys.length; j++)
		{if (key == keys[j]) {use = true;break;}}

		return use;
	}

	public void paintButton(Graphics g)
	{
		// Hides the selected button from the label pass so it appears only in its highlighted form
		// drawn below.
		if (resetDontDraw == false && buttonCount != -1){setDontDraw(buttonCount);}

		// Without the label pass, paintCount is still advanced so the highlight animation keeps
		// stepping.
		if (drawLabel){paintLabel(g);}
		else {paintCount++;} //计数，判断翻转情况

		// The border uses the highlight record, not the label's own border columns.
		if (buttonCount != -1 && buttonData[buttonCount][2] != 0)
		{
			g.setColor(buttonData[buttonCount][3]);
            g.drawRect(getX(buttonCount)+GameUI.UI_X,getY(buttonCount)+GameUI.UI_Y,getWidth(buttonCount),getHeight(buttonCount));
		}

		if (resourceImages != null)
		{
			for (int i = 0; i < buttonData.length; i++)
		    {
		    	if (i == buttonCount)
		    	{
		    		//将labelData中包含的cartoonIndex转化为cartoonFrames中的index
		    		int cartNum = useDataToCartoon(buttonData[i],0);

		    		//获取动画中首图片的宽度判定其是否为无图片
		    		if (cartNum >= 0 && cartNum < cartoonFrames.length)
		    		{
		    			if (cartoonFrames[cartNum][0][3] > 0)
		    			{
		    				//若动画中图片的宽度为0则停止绘制
		    				// 剩余图片不再绘制
		    				for (int j = 0; j < cartoonFrames[cartNum].length && cartoonFrames[cartNum][j][3] > 0; j++)
			    		    {
				    		    int imgID = cartoonFrames[cartNum][j][0];

				    		    int sx = cartoonFrames[cartNum][j][1];
				    		    int sy = cartoonFrames[cartNum][j][2];
				    		    int wid = cartoonFrames[cartNum][j][3];
				    		    int hei = cartoonFrames[cartNum][j][4];
				    		    int trans = cartoonFrames[cartNum][j][5];
				    		    int dx;
				    		    // A -1 in frame column 6 or 7 places the frame at the button's own
				    		    // position; both coordinates are then shifted by the UI offset.
				    		    if (cartoonFrames[cartNum][j][6] == -1)
				    		    {dx = getX(buttonCount);}
				    		    else
				    		    {dx = cartoonFrames[cartNum][j][6];}
				    		    dx += GameUI.UI_X;
				    		    int dy;
				    		    if (cartoonFrames[cartNum][j][7] == -1)
				    		    {dy = getY(buttonCount);}
				    		    else
				    		    {dy = cartoonFrames[cartNum][j][7];}
				    		    dy += GameUI.UI_Y;
				    		    int angle = cartoonFrames[cartNum][j][8];

				    		    g.drawRegion(resourceImages[imgID],sx,sy,wid,hei,trans,dx,dy,angle);
			    		    }
		    			}
		    		}
		    	}
		    }
		}

		if (buttonCount != -1)
		{
			// Text is redrawn in the highlight color, centered horizontally with its bottom on the
			// button's lower edge.
			g.setColor(buttonData[buttonCount][1]);
		    g.drawString(contentStrings[buttonCount],getX(buttonCount)+(getWidth(buttonCount)>>1)+GameUI.UI_X,
				         getY(buttonCount)+getHeight(buttonCount)+GameUI.UI_Y, Graphics.HCENTER|Graphics.BOTTOM);
		}
	}

	//设置按钮可移动的范围
	public void setButtonActivate(int countMin,int countMax)
	{
		this.countMin = countMin;
		this.countMax = countMax;

		// Clamps the cursor into the new range; a cursor of -1 becomes countMin when countMin is 0
		// or more.
		if (buttonCount < countMin){buttonCount = countMin;}
		if (buttonCount > countMax) {buttonCount = countMax;}
	}

	public void setButtonCount(int buttonCount)
	{
		// Out-of-range values wrap to the opposite end: with range 0..3, 4 becomes 0 and any
		// negative other than -1 becomes 3.
		if (buttonCount == -1)
		{this.buttonCount = -1;}
		else if (buttonCount < countMin)
		{this.buttonCount = countMax;}
		else if (buttonCount > countMax)
		{this.buttonCount = countMin;}
		else {this.buttonCount = buttonCount;}
	}

	//设置指定Button所对应的指令
	public void setButtonOrderString(int index,String order)
	{
		buttonOrderStrings[index] = order;
	}

	//设置按钮移动的时候是否同时被激活
	public void setIsMoveAndActivate(boolean moveAndActivate)
	{this.moveAndActivate = moveAndActivate;}

	//设置按钮转变为的图片
	public void setToCartoonButton(int index,int cartoonIndex,int drawInfoIndex,String order)
	{
		if (index < buttonData.length)
		{
			// Column 0 takes drawInfoIndex as given, while the label's own group goes through
			// setToCartoon's range rules; an index past the end changes nothing.
			buttonData[index][0] = drawInfoIndex;
			setToCartoon(index,cartoonIndex);
			if (order != null){setButtonOrderString(index,order);}
		}
	}

	//设置当前所拥有的指令
	public void setUseOrderString(int index)
	{
		if (index >= 0 && index < buttonOrderStrings.length)
		{
			// The order and flag stay set until clearButtonOrder; an out-of-range index leaves the
			// previous order in place.
			buttonOrder = buttonOrderStrings[index];
			useOrder = true;
		}
		else
		{System.out.println("设置Button的useOrderString时数组越界,设置不成功");}
	}
}
