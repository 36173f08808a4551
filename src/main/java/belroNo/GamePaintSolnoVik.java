/*
 * Draws hands of cards from one sprite sheet onto an MIDP Graphics. Each card is drawn the same
 * way: a card-sized clip is set at the target spot, the whole sheet is drawn shifted so the wanted
 * cell falls inside the clip, and the clip is reset to WIDTH by HEIGHT. The cell column comes from
 * getDrawCardWidthNumber(face) and the row from getDrawCardHeightNumber(suit). Cards sit in rows
 * of (drawWidth - cardSpriteWidth)/dx + 1 cards, dx apart, with rows dy apart. drawButtonAllCard
 * keeps a bouncing pointer offset in handMoveY and ishandMax, so each of its calls moves that
 * pointer one step.
 */
package belroNo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GamePaintSolnoVik implements GameFinal {
	/**
	 * Screen size, used to restore a full-screen clip after each card so later drawing is not cut
	 * to the last card.
	 */
	int WIDTH = MIDlet.WIDTH;
	int HEIGHT = MIDlet.HEIGHT;  //定义宽高
	/*点动效果*/
	public int[] cartoonCard(Graphics g,int x,int y,int desX,int desY){
		// Moves the position 5 px toward the target on each axis that is below it, then clamps any
		// overshoot: x=8 and desX=10 give 13, clamped to 10. A coordinate that starts past its
		// target snaps straight to it; the result is a new array.
		int []index = {x,y};
		if(index[0] < desX){
			index[0] += 5;
		}
		if(index[1] < desY){
			index[1] += 5;
		}
		if(index[0] > desX){
			index[0] = desX;
		}
		if(index[1] > desY){
			index[1] = desY;
		}
		return index;
	}
	public void drawOutAllCard(Graphics g,Vector v,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		// Any exception, such as a ClassCastException from a non-Card element, ends drawing at
		// that card with no error.
		try {
			if(v != null){
				// With drawWidth 200, cardSpriteWidth 40 and dx 16 this gives 160/16+1 = 11 cards
				// per row; a dx of 0 throws here and nothing is drawn.
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				int index = 0,indexHeight = 0;
				while(index < v.size()){
					for(int col = 0;col < maxPai && index < v.size();index++,col++){
						g.setClip(dx*col+x, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
						// Shifting the sheet left by column times width and up by row times height
						// puts the card's cell exactly under the clip.
						g.drawImage(imgCard, 
								dx*col+x-getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
								y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
						g.setClip(0, 0, WIDTH, HEIGHT);
					}
					indexHeight+=dy;
				}
			}
		} catch (Exception e) {
		}
	}
	/*得到所有牌*/
	public void drawAllCard(Graphics g,Vector v,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		try {
			if(v != null){
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				int index = 0,indexHeight = 0;
				int primalX = x;
				if(v.size() > maxPai){
					// Centres the first row by moving it half a step right for each card the row
					// is short of 20: 17 cards with dx 16 move it (20-17)*8 = 24 px. Rows after
					// the first start back at primalX.
					x += (20-maxPai) * (dx >> 1);
				}else{
					x += (20-v.size()) * (dx >> 1);
				}
				while(index < v.size()){
					for(int col = 0;col < maxPai && index < v.size();index++,col++){
						g.setClip(dx*col+x, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
						g.drawImage(imgCard, 
								dx*col+x-getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
								y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
						g.setClip(0, 0, WIDTH, HEIGHT);
					}
					x = primalX;
					indexHeight+=dy;
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Same layout as drawOutAllCard, but each int is turned into a Card twice per card, once for
	 * the face and once for the suit.
	 */
	public void drawDataCard(Graphics g,int[] data,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		try {
			if(data != null){
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				int index = 0,indexHeight = 0;
				while(index < data.length){
					for(int col = 0;col < maxPai && index < data.length;index++,col++){
						g.setClip(dx*col+x, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
						g.drawImage(imgCard, 
								dx*col+x-getDrawCardWidthNumber(new Card(data[index]).getFace())*cardSpriteWidth, 
								y - getDrawCardHeightNumber(new Card(data[index]).getSuit())*cardSpriteHeight+indexHeight, 0);
						g.setClip(0, 0, WIDTH, HEIGHT);
					}
					indexHeight+=dy;
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Same layout again over a Card array; a null element throws and stops drawing at that card.
	 */
	public void drawDataCard(Graphics g,Card[] data,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		try {
			if(data != null){
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				int index = 0,indexHeight = 0;
				while(index < data.length){
					for(int col = 0;col < maxPai && index < data.length;index++,col++){
						g.setClip(dx*col+x, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
						g.drawImage(imgCard, 
								dx*col+x-getDrawCardWidthNumber(data[index].getFace())*cardSpriteWidth, 
								y - getDrawCardHeightNumber(data[index].getSuit())*cardSpriteHeight+indexHeight, 0);
						g.setClip(0, 0, WIDTH, HEIGHT);
					}
					indexHeight+=dy;
				}
			}
		} catch (Exception e) {
		}
	}	
	public void drawAllCard(int max,Graphics g,Vector v,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		try {
			if(v != null){
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				int index = 0,indexHeight = 0;
				int primalX = x;
				// Centring uses max rather than v.size(), so the first row's x depends only on
				// max, not on how many cards v holds yet.
				if(max > maxPai){
					x += (20-maxPai) * (dx >> 1);
				}else{
					x += (20-max) * (dx >> 1);
				}
				while(index < v.size()){
					for(int col = 0;col < maxPai;){
						if(index < v.size() && index < max){
							g.setClip(dx*col+x, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
							g.drawImage(imgCard, 
									dx*col+x-getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
									y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
							g.setClip(0, 0, WIDTH, HEIGHT);
							index++;
							col++;
						}else{
							if(index >= max){
								// Without this jump the while would repeat forever, because index
								// stops advancing once it reaches max.
								index = v.size();
							}
							break;
						}
					}
					x = primalX;
					indexHeight+=dy;
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * x is the right edge: the first card's left edge is x - (n-1)*dx - cardSpriteWidth, with n
	 * the cards per row when the hand overflows, else v.size(). For example, x 240, 5 cards, dx 16
	 * and width 40 put the first card at 240-64-40 = 136, so the last one ends at 240. A null v
	 * throws inside the try and nothing is drawn.
	 */
	public void drawAllCardRight(Graphics g,Vector v,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,int drawWidth){
		try {
			int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
			int index = 0,indexHeight = 0;
			if(maxPai < v.size()){
				while(index < v.size()){
					for(int col = 0;col < maxPai && index < v.size();index++,col++){
						g.setClip(x - (maxPai-1)*dx-cardSpriteWidth + dx*col, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
						g.drawImage(imgCard, 
								x - (maxPai-1)*dx-cardSpriteWidth + dx*col - getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
								y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
						g.setClip(0, 0, WIDTH, HEIGHT);
					}
					indexHeight+=dy;
				}
			}else{
				// A hand that fits in one row is drawn as that single row.
				for(int col = 0;col < maxPai && index < v.size();index++,col++){
					g.setClip(x - (v.size()-1)*dx-cardSpriteWidth + dx*col, y+indexHeight, cardSpriteWidth, cardSpriteHeight);
					g.drawImage(imgCard, 
							x - (v.size()-1)*dx-cardSpriteWidth + dx*col - getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
							y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
					g.setClip(0, 0, WIDTH, HEIGHT);
				}
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Cards per row from the latest drawButtonAllCard call.
	 */
	public int maxPai;
	/**
	 * Direction of the pointer bob: true while handMoveY is falling.
	 */
	private boolean ishandMax;
	/**
	 * Pointer's current vertical offset, kept between calls.
	 */
	private int handMoveY;
	
	/**
	 * Faces 3 to 13 map to column face-1, 14 and 19 to column 0, 16 and 18 to column 1, and 20 to
	 * column 2. Any other face gives 255, which shifts the sheet 255 cells left.
	 */
	public int getDrawCardWidthNumber(int face){
		int column=0;
		switch (face) {
		case 3:
			column=2;
		break;
		case 4:
			column=3;
		break;
		case 5:
			column=4;
		break;
		case 6:
			column=5;
		break;
		case 7:
			column=6;
		break;
		case 8:
			column=7;
		break;
		case 9:
			column=8;
		break;
		case 10:
			column=9;
		break;
		case 11:
			column=10;
		break;
		case 12:
			column=11;
		break;
		case 13:
			column=12;
		break;
		case 14:

		break;
		case 16:
			column=1;
		break;
		case 18:
			column=1;
		break;
		case 19:
			
		break;
		case 20:
			column=2;
		break;
		default:
			column=255;
			break;
		}
		return column;
	}
	public int getDrawCardHeightNumber(int suit){
		// Suits 1 to 5 give rows 0 to 4, any suit above 5 also gives row 4, and a suit of 0 or
		// below gives a negative row.
		return (suit > 5)?4:suit-1;
	}
	public void drawButtonAllCard(Graphics g,Vector v,int x,int y,Image imgCard,int cardSpriteWidth,int cardSpriteHeight, int dx,int dy,
			int drawWidth,int buttonNumber,Image buttonImage,Image imgHand,int spriteX,int spriteY,int spriteHandWidth,int spriteHandHeight,
			int speedMoveY,int maxMoveY,int []cardActivate){
		if(v != null && imgCard != null && cardActivate != null){
			try {
				int maxPai = (drawWidth - cardSpriteWidth)/dx+1;
				this.maxPai = maxPai;
				int index = 0,indexHeight = 0;
				// The offset moves by speedMoveY each call and turns back only after passing a
				// bound, so it can overshoot by up to one step. With speed 3 and max 10 it runs 0,
				// 3, 6, 9, 12, then 9 down to -3, then up again.
				if(ishandMax){
					handMoveY-=speedMoveY;
				}else{
					handMoveY+=speedMoveY;
				}

				if(handMoveY > maxMoveY){
					ishandMax = true;
				}else if(handMoveY < 0){
					ishandMax = false;
				}
				int primalX = x;
				if(v.size() > maxPai){
					x += (20-maxPai) * (dx >> 1);
				}else{
					x += (20-v.size()) * (dx >> 1);
				}
				while(index < v.size()){
					for(int col = 0;col < maxPai && index < v.size();index++,col++){
						if(index != buttonNumber){
							// cardActivate[index] shifts each card vertically by its own amount;
							// an array shorter than the hand throws and stops drawing.
							g.setClip(dx*col+x, y+indexHeight+cardActivate[index], cardSpriteWidth, cardSpriteHeight);
							g.drawImage(imgCard, 
									dx*col+x-getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth, 
									cardActivate[index]+y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
							g.setClip(0, 0, WIDTH, HEIGHT);
						}else{
							g.setClip(dx*col+x, y+indexHeight+cardActivate[index], cardSpriteWidth, cardSpriteHeight);
							// The card at buttonNumber is cut from buttonImage with the card
							// sheet's cell offsets, so buttonImage needs the same cell layout.
							g.drawImage(buttonImage, 
									dx*col+x-getDrawCardWidthNumber(((Card)v.elementAt(index)).getFace())*cardSpriteWidth,
									cardActivate[index]+y - getDrawCardHeightNumber(((Card)v.elementAt(index)).getSuit())*cardSpriteHeight+indexHeight, 0);
							// The pointer sits 1.5 hand heights above the card top, less 8 px,
							// plus the bob: a 20 px hand with handMoveY 0 starts 22 px above the
							// card.
							g.setClip(dx*col+x, y+indexHeight+cardActivate[index] - spriteHandHeight -(spriteHandHeight >> 1) + handMoveY+8 , spriteHandWidth, spriteHandHeight);
							// The pointer is the part of imgHand from pixel spriteX, spriteY.
							g.drawImage(imgHand, dx*col+x-spriteX,
									y+indexHeight+cardActivate[index] - spriteHandHeight -(spriteHandHeight >> 1) + handMoveY+8-spriteY, 0);
							g.setClip(0, 0, WIDTH, HEIGHT);
						}
					}
					x = primalX;
					indexHeight+=dy;
				}
				
			} catch (Exception e) {
			}
		}
	}
}
