/*
 * Holds the images of the lobby screens and of the card game in static fields, so any class can
 * draw them without passing references around. Each load method decodes an image only while its
 * field is null. Calling a loader again therefore costs nothing and keeps earlier images, while a
 * clear method nulls one screen's images so that the next load decodes them anew. The images both
 * screens use (actor, arrow, number_01, number_02, mask, is_exit, button_lower, lower_bar) are
 * left loaded by both clear methods. The path field records the folder of the last loader that
 * ran.
 */
package mainroom;

import android.util.Log;

import javax.microedition.lcdui.Image;

public class Img {

	public static Image is_exit;
	public static Image mask;

	public static Image actor;
	public static Image number_01;
	public static Image number_02;		
	public static Image arrow;
	public static final String MAINROOM="/mainroom";
	public static final String SOLNOVIK="/solnovik";
	

	
	/**
	 * Set false when loadMainRoom starts and true only once all of its images have decoded. A
	 * thrown exception leaves it false. loadLang and loadDdzGame never change it.
	 */
	public static boolean load_Finished = false;
	/**
	 * Set by each loader: MAINROOM in loadMainRoom and loadLang, SOLNOVIK in loadDdzGame.
	 */
	public static String path;
	/**
	 * Decodes the lobby images from MAINROOM in the order written. The first createImage that
	 * throws jumps to the catch, so fields before it keep their images and fields after it stay
	 * null. A later call retries only the null ones.
	 */
	public static void loadMainRoom() {
		path = MAINROOM;
		try {
			load_Finished = false;
			
			if (actor == null) {
				// The whole sheet is kept here, and loadDdzGame also fills it when it is null.
				actor = Image.createImage(path + "/actor.png");
			}
			// actor_01 to actor_06 are 30x30 cells cut from actor.png at x = 0, 30, 60, 90, 120 and
			// 150. The sheet must therefore be at least 180 wide and 30 high, or createImage throws
			// and the remaining images are skipped.
			if (actor_01 == null) {
				// Each cell decodes actor.png again rather than cutting from the actor field, so
				// the sheet is read once more for every cell that is null.
				actor_01 = Image.createImage(Image
						.createImage(path + "/actor.png"), 0, 0, 30, 30, 0);
			}
			if (actor_02 == null) {
				actor_02 = Image.createImage(Image
						.createImage(path + "/actor.png"), 30, 0, 30, 30, 0);
			}
			if (actor_03 == null) {
				actor_03 = Image.createImage(Image
						.createImage(path + "/actor.png"), 60, 0, 30, 30, 0);
			}
			if (actor_04 == null) {
				actor_04 = Image.createImage(Image
						.createImage(path + "/actor.png"), 90, 0, 30, 30, 0);
			}
			if (actor_05 == null) {
				actor_05 = Image.createImage(Image
						.createImage(path + "/actor.png"), 120, 0, 30, 30, 0);
			}
			if (actor_06 == null) {
				actor_06 = Image.createImage(Image
						.createImage(path + "/actor.png"), 150, 0, 30, 30, 0);
			}
			if (arrow == null) {
				arrow = Image.createImage(path + "/arrow.png");
			}			
			if (button_lower == null) {
				button_lower = Image.createImage(path + "/button_lower.png");
			}

			if (button_main_menu_01 == null) {
				button_main_menu_01 = Image.createImage(path
						+ "/button_main_menu_01.png");
			}
			if (button_main_menu_02 == null) {
				button_main_menu_02 = Image.createImage(path
						+ "/button_main_menu_02.png");
			}
			if (button_main_menu_03 == null) {
				button_main_menu_03 = Image.createImage(path
						+ "/button_main_menu_03.png");
			}
			if (button_room_01 == null) {
				button_room_01 = Image.createImage(path + "/button_room_01.png");
			}
			if (button_room_02 == null) {
				button_room_02 = Image.createImage(path + "/button_room_02.png");
			}
			if (scroll_bar_bar == null) {
				scroll_bar_bar = Image.createImage(path + "/scroll_bar_bar.png");
			}
			if (scroll_bar_down == null) {
				scroll_bar_down = Image.createImage(path + "/scroll_bar_down.png");
			}
			if (scroll_bar_middle == null) {
				scroll_bar_middle = Image.createImage(path + "/scroll_bar_middle.png");
			}
			if (scroll_bar_up == null) {
				scroll_bar_up = Image.createImage(path + "/scroll_bar_up.png");
			}
			if (logo == null) {
				logo = Image.createImage(path + "/logo.png");
			}
			if (login == null) {
				login = Image.createImage(path + "/login.png");
			}
			if (login_box_01 == null) {
				login_box_01 = Image.createImage(path + "/login_box_01.png");
			}
			if (login_box_02 == null) {
				login_box_02 = Image.createImage(path + "/login_box_02.png");
			}
			if (lower_bar == null) {
				lower_bar = Image.createImage(path + "/lower_bar.png");
			}
			if (number_01 == null) {
				number_01 = Image.createImage(path + "/number_01.png");
			}
			if (number_02 == null) {
				number_02= Image.createImage(path + "/number_02.png");
			}
			if (rem_pass == null) {
				rem_pass = Image.createImage(path + "/rem_pass.png");
			}
			if (sound_on_off == null) {
				sound_on_off = Image.createImage(path + "/sound_on_off.png");
			}
			if (sound_setting == null) {
				sound_setting = Image.createImage(path + "/sound_setting.png");
			}
			if (title_bar == null) {
				title_bar= Image.createImage(path + "/title_bar.png");
			}
			if (title_word == null) {
				title_word= Image.createImage(path + "/title_word.png");
			}
			if (to_game_room == null) {
				to_game_room = Image.createImage(path + "/to_game_room.png");
			}
			if (mask == null) {
				mask=Image.createImage(Img.path+"/mask.png");
			}
			if (is_exit == null) {
				is_exit=Image.createImage(Img.path+"/is_exit.png");
			}
			
			// Reached only when no createImage above threw.
			load_Finished = true;
			Log.v("ImgMAINROOM", "true");

		} catch (Exception e) {
			Log.v("ImgMAINROOM", "err");
		}
	}

	/**
	 * Loads only the two lower-bar images from MAINROOM, without touching load_Finished. Unlike
	 * the other loaders, it prints the stack trace on failure.
	 */
	public static void loadLang() {
		path = MAINROOM;
		try {
			if (button_lower == null) {
				button_lower = Image.createImage(path + "/button_lower.png");
			}
			if (lower_bar == null) {
				lower_bar = Image.createImage(path + "/lower_bar.png");
			}

			Log.v("loadLangMAINROOM", "true");
		} catch (Exception e) {
			e.printStackTrace();
			Log.v("loadLangMAINROOM", "err");
		}
	}

	/**
	 * Cells of the actor sheet, filled by loadMainRoom and reset by clearMainRoom.
	 */
	static Image actor_01;
	static Image actor_02;
	static Image actor_03;
	static Image actor_04;
	static Image actor_05;
	static Image actor_06;
	/**
	 * Public and loaded by both loadMainRoom and loadLang; clearMainRoom does not reset it.
	 */
	public static Image button_lower;
	static Image button_main_menu_01;
	static Image button_main_menu_02;
	static Image button_main_menu_03;
	static Image button_room_01;
	static Image button_room_02;
	static Image scroll_bar_bar;
	static Image scroll_bar_down;
	static Image scroll_bar_middle;
	static Image scroll_bar_up;
	static Image logo;
	static Image login;
	static Image login_box_01;
	static Image login_box_02;
	/**
	 * Public and loaded by both loadMainRoom and loadLang; clearMainRoom does not reset it.
	 */
	public static Image lower_bar;
	
	static Image rem_pass;
	static Image sound_on_off;
	static Image sound_setting;
	static Image title_bar;
	static Image title_word;
	static Image to_game_room;
	/**
	 * Drops only the lobby-only images. The shared ones stay loaded, and load_Finished is not
	 * reset, so it can still read true after this call.
	 */
	public static void clearMainRoom() {
		actor_01 =null;
		actor_02 = null;
		actor_03 = null;
		actor_04 = null;
		actor_05 = null;
		actor_06 = null;
		button_main_menu_01 = null;
		button_main_menu_02 = null;
		button_main_menu_03 = null;
		button_room_01 = null;
		button_room_02 = null;
		scroll_bar_bar = null;
		scroll_bar_down = null;
		scroll_bar_middle = null;
		scroll_bar_up = null;
		logo =null;
		login = null;
		login_box_01 = null;
		login_box_02 = null;
		rem_pass = null;
		sound_on_off = null;
		sound_setting = null;
		title_bar = null;
		title_word = null;
		to_game_room = null;
	}
	public static Image card;
	public static Image zdd_bg;
	public static Image bg01;
	public static Image select;
	public static Image bar01;
	public static Image pt;
	public static Image word_01;
	public static Image clock;
	public static Image nos;
	public static Image game_result;
	public static Image bomb;
	public static Image tuoguan;
	public static Image lower_bar_cue;
	/**
	 * Points path at SOLNOVIK and decodes the game images, then the shared ones if they are still
	 * null. As in loadMainRoom, the first failing image stops the rest, but there is no finished
	 * flag for this set, only the log entry.
	 */
	public static void loadDdzGame() {
		path=SOLNOVIK;
		try {
			
			if (card==null) {
				// The card sheet comes from a fixed folder that path does not affect.
				card = Image.createImage("/new/game_card1.png");
			}
			
			if (zdd_bg == null) {
				zdd_bg = Image.createImage(path + "/zdd_bg.png");
			}
			if (bg01 == null) {
				bg01 = Image.createImage(path	+ "/bg01.png");
			}
			if (select == null) {
				select = Image.createImage(path + "/select.png");
			}
			if (bar01 == null) {
				bar01 = Image.createImage(path + "/bar01.png");
			}
			if (pt == null) {
				pt = Image.createImage(path + "/pt.png");
			}
			if (word_01 == null) {
				word_01 = Image.createImage(path + "/word_01.png");
			}
			if (clock == null) {
				clock = Image.createImage(path + "/clock.png");
			}
			if (nos == null) {
				nos = Image.createImage(path + "/nos.png");
			}
			if (game_result == null) {
				game_result = Image.createImage(path + "/game_result.png");
			}
			if (bomb == null) {
				bomb = Image.createImage(path + "/bomb.png");
			}
			if (tuoguan == null) {
				tuoguan = Image.createImage(path + "/tuoguan.png");
			}
			if (lower_bar_cue == null) {
				lower_bar_cue = Image.createImage(path + "/lower_bar_cue.png");
			}
			
			// These shared images are built from MAINROOM explicitly, because path now points at
			// SOLNOVIK.
			if (actor == null) {
				actor = Image.createImage(MAINROOM+"/actor.png");
			}
			if (number_01 == null) {
				number_01 = Image.createImage(MAINROOM+"/number_01.png");
			}
			if (number_02 == null) {
				number_02= Image.createImage(MAINROOM+"/number_02.png");
			}
			if (arrow== null) {
				arrow= Image.createImage(MAINROOM+"/arrow.png");
			}
			
			if (mask == null) {
				mask=Image.createImage(MAINROOM+"/mask.png");
			}
			if (is_exit == null) {
				is_exit=Image.createImage(MAINROOM+"/is_exit.png");
			}
			Log.v("ImgSOLNOVIK", "true");

		} catch (Exception e) {
			Log.v("ImgSOLNOVIK", "err");
		}
	}
	/**
	 * Nulls the thirteen game-only images; the shared images and path stay as they are.
	 */
	public static void clearDdzGame() {
		card = null;
		zdd_bg = null;
		bg01 = null;
		select = null;
		bar01 = null;
		pt = null;
		word_01 = null;
		clock = null;
		nos = null;
		game_result = null;
		bomb = null;
		tuoguan = null;
		lower_bar_cue=null;
	}
}
