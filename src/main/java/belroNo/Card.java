/*
 * Maps a card id to suit and face. Ids 1 to 52 take suits 1 to 4 in turn and rise one face every
 * four ids from 3, with 15 reported as 16. Ids 53 to 55 get suits 5 to 7 and faces 18 to 20.
 */
package belroNo;

public class Card {
	int id;

	public Card(int aid) {
		this.id = aid;
	}

	public int getId() {
		return id;
	}

	public int getSuit() {
		return (id == 53) ? 5 : (id == 54) ? 6 : (id == 55) ? 7 : ((id - 1) % 4) + 1;
	}

	public int getFace() {
		return ((id%4) == 0) ? (id/4 + 2) == 15 ? 16 : (id/4 + 2) ==14 ? 14 : id/4 + 2
				: (id - (id % 4)) / 4 + 3 == 14 ? 14 :
				(id - (id % 4)) / 4 + 3 == 15 ? 16 : ((id == 53) ? 18 : (id== 54) ? 19 : ((id == 55) ? 20 : (id - (id % 4)) / 4 + 3));
		
	}
}
