/*
 * Holds a set of rectangular labels described by ten-column rows and draws them in layers: border,
 * inset fill, an animation frame, then a text string. The constructor loads images and normalizes
 * frame and label rows, resolving -1 sizes and passing positions through GameUI.adapt. Each
 * paintLabel call advances a shared paint counter, which useDataToCartoon turns into a frame index
 * per label, either looping or holding on the last frame. One label index can be left out of
 * drawing through setDontDraw.
 */
package ixlabex.draw;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MyLabel
{

	//为Label名称
	private String name;

	//为Label内容
	protected String []contentStrings;

	//各Label
	//int参数为 [x坐标,y坐标,宽度,高度,是否绘制边框,边框颜色,是否绘制前景,
	//          前景颜色,对应的动画数据,内容颜色]
	//对于宽度和高度参数而言，若为-1，则在构造方法中取对应动画首帧的宽度和高度
	protected int [][]labelData;

	//标识当前图片为绘制第几张
	protected int paintCount = 0;

	//动画循环的长度
	private int rollCycleLength;

	//动画循环的方式
	private boolean rollCycle = true;

	//标记是否循环至末尾
	private boolean turnround = false;

	//记录动画的二维信息,int参数为 [图片下标,源X坐标,源Y坐标,宽度,高度,翻转,
	//							    目标X坐标,目标Y坐标,锚点]
	protected int [][][]cartoonFrames;

	//记录动画数据组的信息
	//int参数为动画下标集合
	private int [][]cartoonData;

	//存放图片名称的数组
	private String [] resourceStrings;

	//图片数组
	protected Image [] resourceImages;

	//表示无动画的动画编号
	public static final int NO_CARTOON = -2;

	//记录当前不需要绘制的 button 数组下标
	private int dontDrawIndex = 255;

	/**
	 * cartoonData must hold at least one group, since the length of its first group becomes the
	 * default roll length.
	 */
	public MyLabel (String []contentStrings,String []resourceStrings,
			        int [][]labelData,int [][]cartoonData,
			        int [][][]cartoonFrames)
	{
		this.contentStrings = contentStrings;
		this.resourceStrings = resourceStrings;
		// Stored rows get ten columns, and each input row is read at all ten of them.
		this.labelData = new int [labelData.length][10];
		this.cartoonData = cartoonData;
		rollCycleLength = cartoonData[0].length;

		if (resourceStrings != null)
		{
			//根据图片名称初始化图片数组
			resourceImages = new Image[resourceStrings.length];

			// One try wraps the whole loop, so an image that fails to load leaves that entry and
			// every later one null.
			try
			{
				for (int j = 0; j < resourceImages.length; j++)
				{resourceImages[j] = Image.createImage(resourceStrings[j]);}
			}
			catch (Exception e) {}

			// Each group is copied with the frame count of group 0 and nine columns per frame.
			this.cartoonFrames = new int [cartoonFrames.length][cartoonFrames[0].length][9];

			for (int i = 0; i < this.cartoonFrames.length; i++)
			{
			    for (int j = 0; j < this.cartoonFrames[0].length; j++)
			    {
			    	for (int k = 0; k < this.cartoonFrames[0][0].length; k++)
			    	{
			    		// Destination X and Y go through GameUI.adapt with axis 0 or 1 and the
			    		// frame's raw width or height.
			    		if (k == 6)
			    		{this.cartoonFrames[i][j][k] = GameUI.adapt(0, cartoonFrames[i][j][k], cartoonFrames[i][j][3]);}
			    		else if (k == 7)
			    		{this.cartoonFrames[i][j][k] = GameUI.adapt(1, cartoonFrames[i][j][k], cartoonFrames[i][j][4]);}
			    		else if (k == 3)
			    		{
			    			// A width or height of -1 becomes the full size of the frame's image,
			    			// so that image must have loaded.
			    			if (cartoonFrames[i][j][k] == -1)
			    			{this.cartoonFrames[i][j][k] = resourceImages[cartoonFrames[i][j][0]].getWidth();}
			    			else
			    			{this.cartoonFrames[i][j][k] = cartoonFrames[i][j][k];}
			    		}
			    		else if (k == 4)
			    		{
			    			if (cartoonFrames[i][j][k] == -1)
			    			{this.cartoonFrames[i][j][k] = resourceImages[cartoonFrames[i][j][0]].getHeight();}
			    			else
			    			{this.cartoonFrames[i][j][k] = cartoonFrames[i][j][k];}
			    		}
			    		else
			    		{this.cartoonFrames[i][j][k] = cartoonFrames[i][j][k];}
			    	}
			    }
			}
		}
		for (int i = 0; i < this.labelData.length; i++)
		{
            for (int j = this.labelData[0].length-1; j >= 0; j--)
            {
            	if (j == 0)
            	{this.labelData[i][j] = GameUI.adapt(0, labelData[i][j], labelData[i][2]);}
            	else if (j == 1)
            	{this.labelData[i][j] = GameUI.adapt(1, labelData[i][j], labelData[i][3]);}
            	else if (j == 2)
            	{
            		// A -1 width or height comes from the first frame of the label's animation
            		// group, read from the raw frame input before its own -1 sizes are resolved.
            		if (labelData[i][j] == -1)
            		{this.labelData[i][j] = cartoonFrames[this.cartoonData[labelData[i][8]][0]][0][3];}
            		else
            		{this.labelData[i][j] = labelData[i][j];}
            	}
            	else if (j == 3)
            	{
            		if (labelData[i][j] == -1)
            		{this.labelData[i][j] = cartoonFrames[this.cartoonData[labelData[i][8]][0]][0][4];}
            		else
            		{this.labelData[i][j] = labelData[i][j];}
            	}
            	else
            	{
            		this.labelData[i][j] = labelData[i][j];
            	}
            }
			//labelData参数为 [横坐标,纵坐标,宽度,高度,绘制边框,边框颜色,绘制前景,前景颜色, 动画下标,内容颜色]
		}
	}

	//获取指定控件对应的动画编号
    public int getCartoonIndex(int index)
    {
    	return labelData[index][8];
    }

	//获取label对应动画集合的二维数组长度
	public int getCartoonLength()
	{return cartoonData.length;}

	//获取指定控件的内容字符串
	public String getContentString(int index)
	{
		return contentStrings[index];
	}

	//获取labelDate
	public int[] getData(int index)
	{return labelData[index];}

	//获取当前label的高度
	public int getHeight(int index)
	{return labelData[index][3];}

	//获取控件数量
	public int getLength()
	{return labelData.length;}

	//获取Label的名字
	public String getName()
	{return name;}

	//获取内部存放的resourceImages
	public Image getResourceImage(int index)
	{
		return resourceImages[index];
	}

	//获取label中的resourceStrings
	public String getResourceString(int index)
	{return resourceStrings[index];}

	//获取当前label是否已经转向
	public boolean getTurnround()
	{return turnround;}

	//获取当前label的宽度
	public int getWidth(int index)
	{return labelData[index][2];}

	//获取当前label的X坐标
	public int getX(int index)
	{return labelData[index][0];}

	//获取当前label的Y坐标
	public int getY(int index)
	{return labelData[index][1];}

	//绘制面板内数据标签
	public void paintLabel(Graphics g)
	{
		// This counter feeds useDataToCartoon for each label drawn below.
		paintCount++; //计数，判断翻转情况

		//首先绘制各个部件的边框
		for (int i = 0; i < labelData.length; i++)
		{
			// dontDrawIndex skips one label in all four passes.
			if (i != dontDrawIndex)
			{
				if (labelData[i][4] != 0)
				{
					g.setColor(labelData[i][5]);
					g.drawRect(labelData[i][0] + GameUI.UI_X,labelData[i][1] + GameUI.UI_Y,
							   labelData[i][2], labelData[i][3]);
				}
			}
		}

		//接着在边框之内绘制部件的前景色
		for (int i = 0; i < labelData.length; i++)
		{
			if (i != dontDrawIndex)
			{
				if (labelData[i][6] != 0)
				{
					// The fill is inset one pixel on each side so the border drawn before it stays
					// visible.
					g.setColor(labelData[i][7]);
					g.fillRect(labelData[i][0]+1 + GameUI.UI_X,labelData[i][1]+1 + GameUI.UI_Y,
							   labelData[i][2]-2, labelData[i][3]-2);
				}
			}
		}

		//然后在前景色之上绘制动画
		if (resourceStrings != null && cartoonData != null)
		{
			for (int i = 0; i < labelData.length; i++)
			{
				if (i != dontDrawIndex)
				{
					//将labelData中包含的cartoonIndex转化为cartoonFrames中的index
					int cartNum = useDataToCartoon(labelData[i],8);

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
					    		    // A -1 destination uses the label's own position.
					    		    if (cartoonFrames[cartNum][j][6] == -1)
					    		    {dx = labelData[i][0];}
					    		    else
					    		    {dx = cartoonFrames[cartNum][j][6];}
					    		    dx += GameUI.UI_X;
					    		    int dy;
					    		    if (cartoonFrames[cartNum][j][7] == -1)
					    		    {dy = labelData[i][1];}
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


		for (int i = 0; i < labelData.length; i++)
		{
			if (i != dontDrawIndex)
			{
				// Labels beyond the end of the content array get no text.
				if (i < contentStrings.length)
				{
					//在动画上层绘制内容字符串
					g.setColor(labelData[i][9]);
				    // Text is centered horizontally with its bottom on the label's lower edge.
				    g.drawString(contentStrings[i],labelData[i][0]+(labelData[i][2]>>1)+GameUI.UI_X,
								 labelData[i][1]+labelData[i][3]+GameUI.UI_Y,
								 Graphics.HCENTER|Graphics.BOTTOM);
				}
			}
		}
	}

	//设置指定控件的内容字符串
	public void setContentString(int index,String str)
	{
		// Indices past the end are ignored.
		if (index < contentStrings.length)
		{
			contentStrings[index] = str;
		}
	}

	//设置label的指定控件的 labelData
	public void setData(int index,int []datas)
	{
		// Copies only as many values as both rows hold, and stores them raw, without the adapt and
		// -1 handling of the constructor.
		for (int i = 0; i < labelData[index].length; i++)
		{
			if (i < datas.length)
			{labelData[index][i] = datas[i];}
		}
	}

	//设置当前不需要绘制的按钮，黑名单
	public void setDontDraw(int index)
	{
		// Only one index is held, and a new call replaces the previous one.
		this.dontDrawIndex = index;
	}

	//设置label的名称
	public void setName(String name)
	{
		this.name = name;
	}

	//设置动画的循环方式，第一个参数为是否循环，第二个参数为值，循环大于该值时则以其显示，不循环则至该值不变动画
	public void setRollCycle(boolean rollCycle,int length)
	{
		// length sets rollCycleLength: in looping mode the count at which playback restarts,
		// otherwise the count at which the last frame is held.
		this.rollCycle = rollCycle;
		rollCycleLength = length;
	}

	//转变为动画绘制框
	public void setToCartoon(int index,int cartoonDataIndex)
	{
		if (index < labelData.length)
		{
			// NO_CARTOON becomes -1, which is drawn as no animation. Indices that are
			// too high go to 0, and other negatives go to the last group.
			if (cartoonDataIndex == NO_CARTOON) //设置为无动画
			{labelData[index][8] = -1;}
			else if (cartoonDataIndex >= cartoonData.length) //若大于长度则返回首位
			{labelData[index][8] = 0;}
		    else if (cartoonDataIndex < 0)  //若为负数则返回末位
		    {labelData[index][8] = cartoonData.length - 1;}
		    else  //为正常动画编码则记录
		    {labelData[index][8] = cartoonDataIndex;}
		}
	}

	//输入当前labelData样本和需要读取的地址，返回以labelData内容为准绑定的cartoonFrames具体帧
    public int useDataToCartoon(int []labelData,int start)
    {
    	// Works on a copy of paintCount; only the restart and hold branches write back to the
    	// field.
    	int currentCount = paintCount;

		// A row with no animation (-1) gets -1 in either mode.
		if (labelData[start] < 0)
		{return -1;}

		// Looping example with a 4-frame group and rollCycleLength 4: paintCount 0 to 3 returns
		// positions 0 to 3 and sets turnround at 3, then paintCount 4 resets to 0 and returns
		// position 0. A shorter group repeats its last position until the restart.
		if (rollCycle)  //若以循环方式播放
		{
			//若当前绘制第数小于循环长度
			if (currentCount < rollCycleLength)
			{
				if (currentCount >= cartoonData[labelData[start]].length)
				{currentCount = cartoonData[labelData[start]].length - 1;} //若当前绘制第数大于动画数据组长度则进行修改

				//若当前数目为最后一个则标记转向
				if (currentCount == rollCycleLength - 1)
				{turnround = true;}
			}
			else  //若达到临界值
			{currentCount = paintCount = 0;} //清零从头开始
		}
		else  //若以不循环方式播放
		{
			//若当前绘制第数大于等于动画数据组长度
			if(currentCount >= cartoonData[labelData[start]].length -1)
			{
				// Non-looping example with a 3-frame group and rollCycleLength 3: from paintCount
				// 2 on, position 2 is returned, paintCount is pinned at 2 and turnround is set, so
				// the last frame holds.
				currentCount = cartoonData[labelData[start]].length -1;

				//若已达到循环长度最大值，此过程设置是为了保持动画不动
				if (currentCount >= rollCycleLength-1)
				{
					currentCount = paintCount = cartoonData[labelData[start]].length - 1;
					turnround = true;
				}
			}
		}

		//返回要绘制的动画具体帧的编码
		return cartoonData[labelData[start]][currentCount]; //注意，这里返回的是动画的总编码
    }
}
