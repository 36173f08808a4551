/*
 * Holds the MIDlet given to the constructor, login and registration fields, and six fixed name
 * strings.
 */
package mainroom;

import main.midlet.GameMIDlet;

public class GScreen {

    int login_ID, register_imgIndex;
    String login_pass, register_name, register_pass,register_pass2;

    public GameMIDlet midlet;

    String[] cgRegisterStr = {"八神庵", "草稚京", "克拉克", "拉尔夫", "肯", "隆"};

    public GScreen(GameMIDlet _midlet) {
        midlet = _midlet;
    }
}
