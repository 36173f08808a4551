/*
 * Builds the screens of a card-game client (login, room list, table, and table with a score
 * choice) on one GameUI instance, and passes painting, keys, touches and label animation through
 * to it. setGameInterface is the only place layouts are built. It clears the GameUI, then installs
 * a MyButton and/or a MyLabel from literal arrays of texts, image paths, rows, frame sequences and
 * clip groups. Every other method reads or forwards to the widgets held in gameUI's public fields.
 * So the current screen is whatever the last setGameInterface call installed.
 */
package mainroom;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import belroNo.GameFinal;

import ixlabex.draw.GameUI;
import ixlabex.draw.MyButton;
import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

/**
 * Holds no screen state of its own beyond gameUI. Each layout's widgets live in gameUI's fields
 * and are replaced whenever a new layout is chosen.
 */
public class GameInterface implements GameFinal
{
    /**
     * Layout selectors for setGameInterface, numbered 0 to 4. Any other byte value only clears the
     * UI.
     */
    public static final byte UI_CLEAR = 0, UI_MAIN_MENU = 1, UI_ROOM = 2, UI_GAME_FACE = 3, UI_SELECT_SCORE = 4;

    /**
     * These fields are copied once, when the instance is created, from static fields elsewhere.
     * Later changes to those statics do not reach this object.
     */
    int FONTWIDTH = belroNo.GameInterface.FONTWIDTH;
    int FONTHEIGHT = belroNo.GameInterface.FONTHEIGHT;
    /**
     * The layouts below use WIDTH and HEIGHT for the full-screen background row and clip. Some
     * other coordinates are fixed literals and do not scale with these values.
     */
    int WIDTH = MIDlet.WIDTH;
    int HEIGHT = MIDlet.HEIGHT;

    /**
     * Field initializers run in text order, so FONTWIDTH and FONTHEIGHT already hold their copied
     * values here. Moving this line above them would pass zeros to GameUI. The width and height
     * pair is given twice from the MIDlet statics.
     */
    public GameUI gameUI = new GameUI(FONTWIDTH, FONTHEIGHT
            , MIDlet.WIDTH, MIDlet.HEIGHT, MIDlet.WIDTH, MIDlet.HEIGHT);

    /**
     * Returns the command string of the active button as reported by MyButton, or "" when gameUI
     * or its button is null. Callers can poll it on any screen without a null check. UI_GAME_FACE,
     * for example, assigns no button.
     */
    public String getInterfaceOrder()
    {
        // The null tests run left to right, so gameUI.myButton is only read once gameUI is known
        // to be non-null.
        return gameUI!=null && gameUI.myButton!=null
                ? gameUI.myButton.getButtonOrder() : "";
    }

    /**
     * Resets the button's pending command so the same order is not read twice. It does nothing
     * when there is no button.
     */
    public void clearInterfaceOrder()
    {
        if (gameUI != null && gameUI.myButton!=null)
            gameUI.myButton.clearButtonOrder();
    }

    /**
     * Unlike the button accessors, these label accessors do not check gameUI for null. They depend
     * on the field initializer having set it.
     */
    public MyLabel getMyLabel()
    {
        return gameUI.myLabel;
    }

    /**
     * The label that setGameInterface builds for every non-clear layout except UI_CLEAR. It is the
     * target of setToCartoon type 0.
     */
    public MyLabel getIndexMyLabel()
    {
        return gameUI.indexMyLabel;
    }

    /**
     * The only assignment of myLabel in this class. A label for setToCartoon type 1 has to be
     * installed through here.
     */
    public void setMyLabel(MyLabel ml)
    {
        gameUI.myLabel = ml;
    }

    /**
     * Replaces the label that setGameInterface installs. A later setGameInterface call overwrites
     * it again.
     */
    public void setIndexMyLabel(MyLabel ml)
    {
        gameUI.indexMyLabel = ml;
    }

    /**
     * Reads the current page from gameUI.gamePS. No null check is made, so gamePS must exist
     * before any of the three page methods is called.
     */
    public int getGPSPage()
    {
        return gameUI.gamePS.get_facePage();
    }

    /**
     * Highest page value, as reported by gamePS. Pair it with getGPSPage for paging bounds.
     */
    public int getGPSMaxPage()
    {
        return gameUI.gamePS.get_facePageMax();
    }

    /**
     * Passes n straight to gamePS. Any range check is left to change_facePage.
     */
    public void setGPSPage(int n)
    {
        gameUI.gamePS.change_facePage(n);
    }

    /**
     * Starts animation from begin to end on one of three labels, chosen by type. Type 0 is
     * indexMyLabel, 1 is myLabel and 2 is indexOutMyLabel. Any other type does nothing. A null
     * target prints a message instead of throwing, so a call made before the label exists is
     * silently lost apart from that console line.
     */
    public void setToCartoon(int begin, int end, int type)
    {
        switch (type)
        {
            // indexMyLabel is the label set by every layout except UI_CLEAR, so type 0 is the one
            // that works right after setGameInterface.
            case 0:
                if (gameUI.indexMyLabel != null)
                    gameUI.indexMyLabel.setToCartoon(begin, end);
                else
                    System.out.println("Exception ::: gameUI.indexMyLabel==null");
                break;
            // myLabel is null unless setMyLabel has supplied one.
            case 1:
                if (gameUI.myLabel != null)
                    gameUI.myLabel.setToCartoon(begin, end);
                else
                    System.out.println("Exception ::: gameUI.myLabel==null");
                break;
            // indexOutMyLabel is never assigned in this class, so type 2 relies on it being set on
            // gameUI directly.
            case 2:
                if (gameUI.indexOutMyLabel != null)
                    gameUI.indexOutMyLabel.setToCartoon(begin, end);
                else
                    System.out.println("Exception ::: gameUI.indexOutMyLabel==null");
                break;
        }
    }

    /**
     * Draws whatever widgets the last setGameInterface call installed. Call it after a layout is
     * set, or only an empty UI is painted.
     */
    public void paintGameInerface(Graphics g)
    {
        gameUI.paintUI(g);
    }

    /**
     * Key codes go to gameUI unchanged. Button navigation and firing use the key arrays given to
     * each MyButton below.
     */
    public void interfaceKeyProcess(int keyCode)
    {
        gameUI.gameUIKeyProcess(keyCode);
    }

    /**
     * Switches the whole screen. Widgets from the previous layout are dropped, and the new ones
     * are built from literals each time. So frequent switching allocates fresh MyButton and
     * MyLabel objects and reloads their image paths.
     */
    public void setGameInterface(byte byteUI)
    {
        // Runs before the switch for every byteUI, unknown values included. UI_CLEAR and unmatched
        // values therefore end with just the cleared UI.
        gameUI.clearUI();
        // Within each array set, the first value of a clip group picks an entry in that widget's
        // image list. Each sequence lists clip-group indices as frames. For example, a sequence of
        // {3} shows clip group 3 alone.
        switch (byteUI)
        {
            // Nothing is built, which leaves getButtonCount at 0 and getInterfaceOrder at "" if
            // clearUI drops the button.
            case UI_CLEAR:
                break;
            // Login screen with four buttons, listed top to bottom and moved through with DOWN and
            // UP. FIRE or the left soft key triggers the focused button.
            case UI_MAIN_MENU:
                // The first two rows are 123x21 fields at y 149 and 175, with no sequence (-1).
                // Row 3, a 56x16 button at (90,205), uses sequences 1 and 2, which show the 56x16
                // cells at (24,132) and (81,132) of the single image. Row 4, 28x15 at (170,205),
                // uses sequences 3 and 4, which show 28x15 cells at (0,149) and (28,149). Each
                // cell's size matches its button.
                gameUI.myButton = new MyButton(new String[]
                                {"", "", "", ""}
                                , new String[]
                                {"命令_用户名", "命令_密码", "命令_记住密码", "命令_注册"}
                                , new String[]{"/interface/denglu.png"}
                                , new int[][]
                                {
                                    {75, 149, 123, 21, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0},
                                    {75, 175, 123, 21, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0},
                                    {90, 205, 56, 16, 0, 0, 0, 0, 1, 0, 2, 0, 0, 0},
                                    {170, 205, 28, 15, 0, 0, 0, 0, 3, 0, 4, 0, 0, 0}
                                }
                                , new int[][]{
                                    new int[1], {1}, {2}, {3}, {4}
                                },
                                new int[][][]
                                {
                                    {
                                        {0, 0, 107, 125, 23, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 24, 132, 56, 16, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 81, 132, 56, 16, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 0, 149, 28, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 28, 149, 28, 15, 0, -1, -1, 0}
                                    },
                                },
                                new int[]
                                {GameKey.FIRE, GameKey.KEYSOFTLEFT},
                                new int[]
                                {GameKey.DOWN},
                                new int[]
                                {GameKey.UP}
                                , true, true);
                // Background label for the login screen, with five rows. Row 0 fills the screen
                // from sequence 0, a full-screen clip of the first image. Rows 1 and 2 sit at y
                // 301, at x 8 and x 201, each two font characters wide, and use sequences 1 and 3
                // from the second image. Row 3 is a 195x104 panel at (24,125) using sequence 4.
                // Row 4 is an 11x11 mark at (75,208) using sequence 5. Sequence 6 holds a second
                // 11x11 cell beside it.
                gameUI.indexMyLabel = new MyLabel(new String[]
                                {"", "", "", "", ""}
                                , new String[]
                                {"/interface/bj2.png", "/interface/tswz.png", "/interface/denglu.png"}
                                , new int[][]{
                                    {0, 0, WIDTH, HEIGHT, 0, 0, 0, 0, 0, 0},
                                    {8, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, 1, 0},
                                    {201, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, 3, 0},
                                    {24, 125, 195, 104, 0, 0, 0, 0, 4, 0},
                                    {75, 208, 11, 11, 0, 0, 0, 0, 5, 0}
                                },
                                new int[][]
                                {
                                    new int[1], {1}, {2}, {3}, {4}
                                    , {5}, {6}
                                },
                                new int[][][]{
                                    {//全屏背景
                                        {0, 0, 0, WIDTH, HEIGHT, 0, 0, 0, 0}
                                    },
                                    {
                                        {1, 0, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 32, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 63, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 0, 0, 195, 104, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 0, 132, 11, 11, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 11, 132, 11, 11, 0, -1, -1, 0}
                                    }
                                });
                break;
            // Room list: the same background and lower-left corner label as the login screen, plus
            // one button per room.
            case UI_ROOM:
                // Only two rows are used here, the full-screen background (sequence 0) and the
                // corner text at (8,301) (sequence 1). The seven sequences reuse the login
                // screen's list, but only clip groups 0 to 3 are defined.
                gameUI.indexMyLabel = new MyLabel(new String[]
                                {"", ""}
                                , new String[]{"/interface/bj2.png", "/interface/tswz.png"}, new int[][]{
                                    {0, 0, WIDTH, HEIGHT, 0, 0, 0, 0, 0, 0},
                                    {8, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, 1, 0}
                                }
                                , new int[][]{
                                    new int[1], {1}, {2}, {3}, {4}, {5}, {6}
                                }
                                , new int[][][]
                                {
                                    {//全屏背景
                                        {0, 0, 0, WIDTH, HEIGHT, 0, 0, 0, 0}
                                    },
                                    {
                                        {1, 0, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 32, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 63, 0, 31, 15, 0, -1, -1, 0}
                                    }});

                // The first two rows carry empty texts and commands. Row 0 is a 240x26 strip
                // across the top, and row 1 is a 4x46 bar at x 236. The four room rows start at y
                // 33 and step by 33 (33, 66, 99, 132). Each is 230x25 and uses sequences 2 and 3,
                // the 230-wide cells at y 28 and y 56 of the room image. All four rooms send the
                // same command string.
                gameUI.myButton = new MyButton(new String[]
                                {"", "", "一号房间", "二号房间", "三号房间", "四号房间"}
                                , new String[]
                                {"", "", "命令_进入房间", "命令_进入房间", "命令_进入房间", "命令_进入房间"}
                                , new String[]{"/interface/fangjian.png"}, new int[][]
                                {
                                    {0, 0, 240, 26, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                                    {236, 27, 4, 46, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0},
                                    {3, 33, 230, 25, 0, 0, 0, 0, 2, 0, 3, 0, 0, 0},
                                    {3, 66, 230, 25, 0, 0, 0, 0, 2, 0, 3, 0, 0, 0},
                                    {3, 99, 230, 25, 0, 0, 0, 0, 2, 0, 3, 0, 0, 0},
                                    {3, 132, 230, 25, 0, 0, 0, 0, 2, 0, 3, 0, 0, 0}
                                }
                                , new int[][]{
                                    new int[1], {1}, {2}, {3}
                                }
                                , new int[][][]
                                {
                                    {
                                        {0, 0, 0, 240, 26, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 232, 28, 4, 46, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 0, 28, 230, 27, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 0, 56, 230, 26, 0, -1, -1, 0}
                                    }}
                                , new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT}
                                , new int[]{GameKey.DOWN}
                                , new int[]{GameKey.UP}
                                , true, true);
                // Runs after the button exists. It targets index 2, which is the first room row,
                // since rows 0 and 1 are the header strip and the bar.
                gameUI.myButton.setButtonActivate(2, 128);

                break;
            // Table screen: one label with nine rows and no button, so getButtonCount returns 0
            // here unless a button is set elsewhere.
            case UI_GAME_FACE:
                // Image 0 gives the five 24- or 30-wide by 18 cells (clip groups 26 to 30), and
                // image 1 gives the 15-high strips (31 to 36). Images 2 to 6 give rows of 40x40
                // cells stepping by 40 in x: groups 0 to 5, 6 to 10, 11 to 13, 14 to 19 and 20 to
                // 25. Sequences 0 to 4 are multi-frame runs over these cells, for example sequence
                // 3 stepping 14, 14, 15, 15 through 19, 19 and back to 14. Sequences 5 to 15 each
                // hold a single group, 26 to 36. Every row starts with sequence -1.
                gameUI.indexMyLabel = new MyLabel(new String[]
                                {"", "", "", "", "", "", "", "", ""}
                                , new String[]
                                {"/new/buchu123.png", "/interface/tswz.png"
                                ,"/new/player_001.png","/new/player_002.png"
                                ,"/new/player_003.png"
                                ,"/new/player_004.png","/new/player_005.png"
                                }, new int[][]{
                                    {0, 58, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {196, 58, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {0, 253, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {110, 275, 50, FONTHEIGHT, 0, 0, 0, 0, -1, 16777215},
                                    {8, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0},
                                    {201, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0},
                                    {96, 189, 24, 18, 0, 0, 0, 0, -1, 0},
                                    {196, 97, 24, 18, 0, 0, 0, 0, -1, 0},
                                    {16, 97, 24, 18, 0, 0, 0, 0, -1, 0},
                                }
                                , new int[][]
                                {
                                    {5, 5, 5, 5, 5, 5, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4,
                                        5, 5, 5, 5, 5, 5, 5, 5, 5, 1, 1, 1, 2, 2, 2, 3, 3, 3,
                                        4, 4, 4, 5, 5, 5},
                                    {6, 6, 6, 6, 6, 7, 7, 7, 7, 7,
                                        8, 8, 8, 8, 8, 9, 9, 9, 9, 9, 10},
                                    {13, 13, 13, 13, 11, 11, 11, 12, 12, 12, 13, 13, 13},
                                    {14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 14},
                                    {20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
                                        20, 21, 22, 23, 24, 25, 20, 20, 20, 20, 20, 21, 22, 23, 24, 25},


                                    {26}, {27}, {28}, {29},
                                    {30}, {31}, {32}, {33},
                                    {34}, {35}, {36}
                                }
                                , new int[][][]
                                {
                                    {
                                        {2, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 0, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 24, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 48, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 72, 0, 30, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 102, 0, 30, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 0, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 32, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 63, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 94, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 126, 0, 32, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 158, 0, 31, 15, 0, -1, -1, 0}
                                    }});
                // Must follow the constructor, because it calls into the label just assigned. The
                // same call is repeated for the score screen.
                gameUI.indexMyLabel.setRollCycle(true, 180);
                break;
            // Score choice: the same table label as UI_GAME_FACE, plus four score buttons laid out
            // in a single row.
            case UI_SELECT_SCORE:
                // The arrays are identical to the UI_GAME_FACE label, so a change to one of the
                // two screens must be copied to the other or they will drift apart.
                gameUI.indexMyLabel = new MyLabel(new String[]
                                {"", "", "", "", "", "", "", "", ""}
                                , new String[]
                                {"/new/buchu123.png", "/interface/tswz.png"
                                ,"/new/player_001.png","/new/player_002.png"
                                ,"/new/player_003.png"
                                ,"/new/player_004.png","/new/player_005.png"
                                }, new int[][]{
                                    {0, 58, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {196, 58, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {0, 253, 30, 30, 0, 0, 0, 0, -1, 0},
                                    {110, 275, 50, FONTHEIGHT, 0, 0, 0, 0, -1, 16777215},
                                    {8, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0},
                                    {201, 301, FONTWIDTH * 2, FONTHEIGHT, 0, 0, 0, 0, -1, 0},
                                    {96, 189, 24, 18, 0, 0, 0, 0, -1, 0},
                                    {196, 97, 24, 18, 0, 0, 0, 0, -1, 0},
                                    {16, 97, 24, 18, 0, 0, 0, 0, -1, 0},
                                }
                                , new int[][]
                                {
                                    {5, 5, 5, 5, 5, 5, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4,
                                        5, 5, 5, 5, 5, 5, 5, 5, 5, 1, 1, 1, 2, 2, 2, 3, 3, 3,
                                        4, 4, 4, 5, 5, 5},
                                    {6, 6, 6, 6, 6, 7, 7, 7, 7, 7,
                                        8, 8, 8, 8, 8, 9, 9, 9, 9, 9, 10},
                                    {13, 13, 13, 13, 11, 11, 11, 12, 12, 12, 13, 13, 13},
                                    {14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19, 14},
                                    {20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
                                        20, 21, 22, 23, 24, 25, 20, 20, 20, 20, 20, 21, 22, 23, 24, 25},


                                    {26}, {27}, {28}, {29},
                                    {30}, {31}, {32}, {33},
                                    {34}, {35}, {36}
                                }
                                , new int[][][]
                                {
                                    {
                                        {2, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {2, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {3, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {4, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {5, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 0, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 40, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 80, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 120, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 160, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {6, 200, 0, 40, 40, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 0, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 24, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 48, 0, 24, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 72, 0, 30, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {0, 102, 0, 30, 18, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 0, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 32, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 63, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 94, 0, 31, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 126, 0, 32, 15, 0, -1, -1, 0}
                                    },
                                    {
                                        {1, 158, 0, 31, 15, 0, -1, -1, 0}
                                    }});
                // The label is finished and its roll cycle set before the buttons are created. The
                // buttons are then drawn over the label's rows. At y 205, they lie within the
                // 40x40 cells and below the 24x18 row at (96,189).
                gameUI.indexMyLabel.setRollCycle(true, 180);

                // Button i uses sequences 2i and 2i+1, which show the same 35x17 cell from
                // jiaofen1 and from jiaofen2. The cells are at x 0, 35, 70 and 105. The buttons
                // sit at x 45, 84, 123 and 162, 39 apart (35 wide plus a 4-pixel gap). The 7th and
                // 8th clip values repeat each button's screen position. The key arrays add NUM6
                // and NUM4, so this screen also accepts those number keys, where the other screens
                // list only DOWN and UP.
                gameUI.myButton = new MyButton(new String[]
                                {"", "", "", ""}
                                , new String[]
                                {"命令_1分", "命令_2分", "命令_3分", "命令_不叫"}
                                , new String[]{"/new/jiaofen1.png", "/new/jiaofen2.png"}
                                , new int[][]{
                                    {45, 205, 35, 17, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0},
                                    {84, 205, 35, 17, 0, 0, 0, 0, 2, 0, 3, 0, 0, 0},
                                    {123, 205, 35, 17, 0, 0, 0, 0, 4, 0, 5, 0, 0, 0},
                                    {162, 205, 35, 17, 0, 0, 0, 0, 6, 0, 7, 0, 0, 0},
                                }
                                , new int[][]
                                {
                                    new int[1], {1}, {2}, {3}, {4}
                                    , {5}, {6}, {7}
                                }
                                , new int[][][]
                                {
                                    {//1
                                        {0, 0, 0, 35, 17, 0, 45, 205, 0}
                                    },
                                    {//1
                                        {1, 0, 0, 35, 17, 0, 45, 205, 0}
                                    },
                                    {//2
                                        {0, 35, 0, 35, 17, 0, 84, 205, 0}
                                    },
                                    {//2
                                        {1, 35, 0, 35, 17, 0, 84, 205, 0}
                                    },
                                    {//3
                                        {0, 70, 0, 35, 17, 0, 123, 205, 0}
                                    },
                                    {//3
                                        {1, 70, 0, 35, 17, 0, 123, 205, 0}
                                    },
                                    {//不叫
                                        {0, 105, 0, 35, 17, 0, 162, 205, 0}
                                    },
                                    {//不叫
                                        {1, 105, 0, 35, 17, 0, 162, 205, 0}
                                    }
                                }
                                , new int[]{GameKey.FIRE, GameKey.KEYSOFTLEFT}
                                , new int[]{GameKey.RIGHT, GameKey.NUM6}
                                , new int[]{GameKey.LEFT, GameKey.NUM4}
                                , true, true);
                break;
        }
    }
    /**
     * Touch coordinates are screen-based, but gameUI expects them relative to its own origin. For
     * example, a touch at (GameUI.UI_X + 45, GameUI.UI_Y + 205) arrives as (45,205), the top-left
     * corner of the first score button.
     */
    public void pointerTouchProcess(int x, int y)
    {
        // Only the offset is removed. No range check is made here, so a touch outside the UI area
        // is passed on as a negative or oversized coordinate.
        gameUI.pointerTouchProcess(x - GameUI.UI_X, y - GameUI.UI_Y);
    }
    
    /**
     * Returns 0 when no button is installed, as on UI_CLEAR or UI_GAME_FACE, so callers can use
     * the result as a safe upper bound.
     */
    public int getButtonCount()
    {
        return  gameUI.myButton!=null?gameUI.myButton.getButtonCount():0;
    }
    
    /**
     * The key code is passed to setButtonCount unchanged, and any mapping from key to count
     * happens inside MyButton.
     */
    public void changeButtonCount(int keyCode)
    {
        // Checks only myButton, not gameUI, unlike getInterfaceOrder. It relies on gameUI still
        // being set from its initializer.
        if(gameUI.myButton!=null)gameUI.myButton.setButtonCount(keyCode);
    }
}
