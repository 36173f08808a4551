package ixlabex.draw;

import javax.microedition.lcdui.Graphics;

/**
 * Shows the button groups whose names are collected in selectedNames.
 */
public class MyList
{
	private MyButton [] buttons; //存放的menuButtons

	//当前活动按钮组在buttons中的下标
	private int currentIndex;

	//需要绘制的按钮组名称
	private String [] selectedNames;

	//创造一个保存名字的一维数组，初始均为空字符串
	public MyList(int length)
	{
		// Slots start as "" because equals is called on every slot.
		selectedNames = new String[length];
		for (int i = 0; i < selectedNames.length; i++)
		{
			selectedNames[i] = "";
		}
	}

	public void listProcess(int key)
	{
		buttons[currentIndex].keyProcess(key);

		//若当前的button指令不为空则将其记录
		if (!buttons[currentIndex].getButtonOrder().equals(""))
		{
			//寻找当前需要的指令所在的按钮名
			for (int i = 0; i < buttons.length; i++)
			{
				// The name goes into the first free slot unless a slot already holds it, so an
				// order that stays set is recorded once.
				if (buttons[currentIndex].getButtonOrder().equals(buttons[i].getName()))
				{
					//将此按钮名记录在已设置名字栏格中
					for (int j = 0; j < selectedNames.length; j++)
					{
						if (selectedNames[j].equals("") || selectedNames[j].equals(buttons[i].getName()))
						{
							selectedNames[j] = buttons[i].getName();
							break;
						}
					}
					break;
				}
			}
		}
	}

	//画出当前符合的button
	public void paintList(Graphics g)
	{
		//寻找当前名称字段中所有名称对应的paintButton方法进行绘制
		//首先寻找名称字段与现有list名称
		for (int i = 0; i < selectedNames.length; i++)
		{
			//若名称字段为字符串"null"，则将其转变为空字符串
			if (selectedNames[i].equals("null"))
			{
				selectedNames[i] = "";
			}

			// Drawing stops at the first empty slot. The string "null" counts as empty.
			if (selectedNames[i].equals(""))
			{
				break;
			}else{
				for (int j = 0; j < buttons.length; j++)
				{
					//若符合某一个buttonName则将其绘制并记录它的地址
					if (buttons[j].getName().equals(selectedNames[i]))
					{
						buttons[j].paintButton(g);
						// Keys go to the last group drawn.
						currentIndex = j;
					}
				}
			}
		}
	}

	public void setmButtonArray(MyButton[] buttons)
	{
		this.buttons = buttons;
	}
}
