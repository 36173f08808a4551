/*
 * Declares what a game UI offers its caller: painting, clearing, key and pointer input, and a text
 * box set up from strings, with optional rolling and a word color.
 */
package ixlabex.api;

import javax.microedition.lcdui.Graphics;

public interface InterfaceGameUI {
	//GameUI class paint()
	public void paintUI(Graphics g);

	public void clearUI();

	public boolean isMyButtonActivate();

	public boolean isUIActivate();

	public void outPrintNull();

	public void gameUIKeyProcess(int keyAction);

	public void pointerTouchProcess(int x,int y);

	public void setTextBox(String[] talk,int textW,int textH,int textX,int textY);

	/**
	 * In GameUI, rollDirection 0 to 3 rolls the text up, down, left or right.
	 */
	public void setTextBoxRoll(boolean isTextRoll,int drawW,int drawH,int rollDirection,int rollSpeed);

	public void setTextBoxWordColor(int word_Color);
}
