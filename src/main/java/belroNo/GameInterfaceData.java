/*
 * Builds each screen layout and overlay animation of a Dou Dizhu card game by filling shared
 * GameUI fields with MyLabel and MyButton objects made from literal tables. The constructor reads
 * font and screen sizes once. The screen setters (loading, main menu, rules, level passed) each
 * overwrite indexMyLabel and myButton, and some also set myLabel and the text box, so the last
 * setter called decides what GameUI holds. cartoon works only on indexOutMyLabel, building or
 * clearing one animation that sits over whichever screen is set. In every table, the frame-list
 * values stay within the rows of the clip table, and each clip row starts with an index within the
 * image path array.
 */
package belroNo;

import javax.microedition.midlet.MIDlet;

import ixlabex.draw.GameUI;
import ixlabex.draw.MyButton;
import ixlabex.draw.MyLabel;
import ixlabex.tool.GameKey;

//场景数据类
public class GameInterfaceData implements GameFinal{
  /**
   * Character height, read once from GameInterface.FONTHEIGHT; the rules screen sizes its text box
   * and label cells from it.
   */
  int FONTHEIGHT;	//字符高度
  /**
   * Character width from GameInterface.FONTWIDTH; it spaces the text cells of the rules-screen
   * label FONTWIDTH apart.
   */
  int FONTWIDTH;	//字符宽度
  /**
   * Screen height from MIDlet.HEIGHT; cartoon uses HEIGHT >> 1 to centre frames or to set their
   * row.
   */
  int HEIGHT;	//画面高度
  /**
   * Screen width from MIDlet.WIDTH; cartoon halves it with WIDTH >> 1 to centre frames
   * horizontally.
   */
  int WIDTH;	//画面宽度
  /**
   * The shared UI state that every method here writes into; this class keeps no layout of its own.
   */
  private GameUI gameUI;
  /**
   * Read only by setWin, which splices rankName[0] into the congratulation text.
   */
  private GameAI gameAI;
  //构造函数
  public GameInterfaceData(GameUI gameUI,GameAI gameAI){
    // Both references must be non-null before any setter runs, because every setter dereferences
    // gameUI and setWin also dereferences gameAI.
    this.gameAI=gameAI;
    this.gameUI=gameUI;
    // The four sizes are copied here as plain ints, so later changes to GameInterface or MIDlet
    // values never reach this object; build it after those values are set.
    FONTHEIGHT=GameInterface.FONTHEIGHT;
    FONTWIDTH=GameInterface.FONTWIDTH;
    WIDTH=MIDlet.WIDTH;
    HEIGHT=MIDlet.HEIGHT;
  }
  ////设置游戏载入界面
  public void setGameLoad(){
    //logo_dai
    gameUI.indexMyLabel=new MyLabel(new String[]{"","",},new String[]{"/new480/bg.png","/new480/logo_dai.png"},
      new int[][]{
        {0,0,-1,-1,0,0,0,0,0,0},
        {62,100,-1,-1,0,0,0,0,1,0},
      },
      new int[][]{new int[1],{1}},
      new int[][][]{
        {{0,0,0,-1,-1,0,0,0,0}},
        {{1,0,0,-1,-1,0,-1,-1,0}},
      });

    //输出按钮
    //自己绘制
    gameUI.myButton=new MyButton(new String[]{"","",""},
      new String[]{"命令_重新开始","命令_继续游戏","命令_返回"},
      new String[]{"/new480/btn_restart.png","/new480/btn_continue.png","/new480/esc.png"},
      new int[][]{
        {320,111,-1,-1,0,0,0,0,0,0,1,0,0,0},
        {320,166,-1,-1,0,0,0,0,2,0,3,0,0,0},
        {420,269,-1,-1,0,0,0,0,4,0,5,0,0,0}
      },
      new int[][]{
        new int[1],
        {1},
        {2},
        {3},
        {4},
        {5}
      },
      new int[][][]{
        {{0,0,0,151,53,0,-1,-1,0}},
        {{0,0,53,151,53,0,-1,-1,0}},
        {{1,0,0,151,53,0,-1,-1,0}},
        {{1,0,53,151,53,0,-1,-1,0}},
        {{2,0,0,42,50,0,-1,-1,0}},
        {{2,0,50,42,50,0,-1,-1,0}},
      },
      new int[]{GameKey.FIRE,GameKey.KEYSOFTLEFT},
      new int[]{GameKey.DOWN,GameKey.NUM8},
      new int[]{GameKey.UP,GameKey.NUM2},
      true,true
    );
    // The clip table cuts each 151x53 button image at y 0 and y 53, and the 42x50 exit image at y
    // 0 and y 50, giving two stacked cuts per button; the position rows point at them through the
    // pairs 0/1, 2/3 and 4/5. setIsMoveAndActivate acts on the object just assigned, so it has to
    // come after the assignment; called earlier, it would set the MyButton that is being replaced.
    gameUI.myButton.setIsMoveAndActivate(true);
  }
  ////设置游戏主菜单界面
  public void setGameMenu(){
    //logo_dai
    gameUI.indexMyLabel=new MyLabel(new String[]{"","",},new String[]{"/new480/bg.png","/new480/logo_dai.png"},
      new int[][]{
        {0,0,-1,-1,0,0,0,0,0,0},
        {62,100,-1,-1,0,0,0,0,1,0},
      },
      new int[][]{new int[1],{1}},
      new int[][][]{
        {{0,0,0,-1,-1,0,0,0,0}},
        {{1,0,0,-1,-1,0,-1,-1,0}},
      });

    //输出按钮
    //自己绘制
    gameUI.myButton=new MyButton(new String[]{"","","","","",""},
      new String[]{"命令_单机游戏","命令_游戏介绍","命令_通关记录","命令_关于游戏","命令_退出游戏","命令_联网游戏"},
      new String[]{"/new480/btn_start.png","/new480/btn_Intr.png","/new480/btn_info.png","/new480/btn_record.png","/new480/esc.png","/new480/btn_online.png"},
      new int[][]{
        {320,53,-1,-1,0,0,0,0,0,0,1,0,0,0},
        {320,111,-1,-1,0,0,0,0,2,0,3,0,0,0},
        {320,166,-1,-1,0,0,0,0,4,0,5,0,0,0},
        {320,221,-1,-1,0,0,0,0,6,0,7,0,0,0},
        {420,269,-1,-1,0,0,0,0,8,0,9,0,0,0},
        {62,221,-1,-1,0,0,0,0,10,0,11,0,0,0}
      },
      new int[][]{
        new int[1],
        {1},
        {2},
        {3},
        {4},
        {5},
        {6},
        {7},
        {8},
        {9},
        {10},
        {11}
      },
      new int[][][]{
        {{0,0,0,151,53,0,-1,-1,0}},
        {{0,0,53,151,53,0,-1,-1,0}},
        {{1,0,0,151,53,0,-1,-1,0}},
        {{1,0,53,151,53,0,-1,-1,0}},
        {{2,0,0,151,53,0,-1,-1,0}},
        {{2,0,53,151,53,0,-1,-1,0}},
        {{3,0,0,151,53,0,-1,-1,0}},
        {{3,0,53,151,53,0,-1,-1,0}},
        {{4,0,0,42,50,0,-1,-1,0}},
        {{4,0,50,42,50,0,-1,-1,0}},
        {{5,0,0,151,53,0,-1,-1,0}},
        {{5,0,53,151,53,0,-1,-1,0}},
      },
      new int[]{GameKey.FIRE,GameKey.KEYSOFTLEFT},
      new int[]{GameKey.DOWN,GameKey.NUM8},
      new int[]{GameKey.UP,GameKey.NUM2},
      true,true
    );
    // Same background as the loading screen. The six buttons use frame pairs 0/1 up to 10/11, so
    // the frame list needs twelve entries and the clip list twelve rows.
    gameUI.myButton.setIsMoveAndActivate(true);
  }
  ////游戏介绍界面
  public void setRuleExplain(){
    // Rule text for the text box. Headings are separate short entries and paragraphs are single
    // entries. The empty entry sits between the controls part and the game introduction.
    String[] myTextRuler=new String[]{//游戏规则
        "操作说明","1、玩家可以点击扑克牌进行选择、再次点击取消选择。",
        "2、玩家可点击选牌右上方的按钮进行相应的出牌操作。",
        "3、玩家可选中一张牌后左右拖动会选出其他滑过的牌，再次拖动会收回选出的牌",
        "","游戏介绍","1、发牌","一副牌54张，一人17张，留3张做底牌，在确定地主之前玩家不能看底牌。",
        "2、叫牌 ","叫牌按出牌的顺序轮流进行，每人只能叫一次。叫牌时可以叫“1分 ”,“2分 ”,“3分 ”，“ 不叫 ” 。后叫牌者只能叫比前面玩家高的分或者不叫。叫牌结束后所叫分值最大的玩家为地主；如果有玩家叫“3 分 ”则立即结束叫牌，该玩家为地主；如果都不叫，则重新发牌，重新叫牌。",
        "3、第一个叫牌的玩家","第一轮叫牌的玩家由系统选定，以后每一轮首先叫牌的玩家按出牌顺序轮流担任。",
        "4、出牌","将三张底牌交给地主，并亮出底牌让所有人都能看到。地主首先出牌，然后按逆时针顺序依次出牌，轮到用户跟牌时，用户可以选择“ 不出 ”或出比上一个玩家大的牌。某一玩家出完牌时结束本局。 ",
        "5、牌型 ","火箭：即双王（大王和小王），最大的牌。","炸弹：四张同数值牌（如四个7）。","对牌：数值相同的两张牌（如梅花4+方块4）。",
        "三张牌：数值相同的三张牌（如三个J）。","三带一：数值相同的三张牌 + 一张单牌或一对牌。例如：333+6或444+99。",
        "单顺：五张或更多的连续单牌（如：45678 或 78910JQK）。不包括2点和双王。",
        "双顺：三对或更多的连续对牌（如：334455、7788991010JJ）。不包括2点和双王。",
        "三顺：二个或更多的连续三张牌（如：333444、555666777888）。不包括2点和双王。",
        "飞机带翅膀：三顺＋同数量的单牌（或同数量的对牌）。如：444555+79或333444555+7799JJ。",
        "四带二：四张牌＋两手牌。（注意：四带二不是炸弹）。如：5555＋3＋8或4444＋55＋77。",
        "6、牌型的大小","火箭最大，可以打任意其他的牌。","炸弹比火箭小，比其他牌大。都是炸弹时按牌的分值比大小。",
        "除火箭和炸弹外，其他牌必须要牌型相同且总张数相同才能比大小。","单牌按分值比大小，依次是大王>小王>2>A>K>Q>J>10>9>8>7>6>5>4>3，不分花色。",
        "对牌、三张牌都按分值比大小。","顺牌按最大的一张牌的分值来比大小。","飞机带翅膀和四带二按其中的三顺和四张部分来比，带的牌不影响大小。",
        "7、胜负判定","任意一家出完牌后结束游戏，若是地主先出完牌则地主胜，否则另外两家胜。"
    };
    // The second size argument is FONTHEIGHT*12, so the box grows with the font: a 16-pixel font
    // gives 192. setWin passes fixed numbers instead.
    gameUI.setTextBox(myTextRuler,
                      220,FONTHEIGHT*12,
                      130,95
                      );
    // The colour is set after setTextBox, the same order setWin uses.
    gameUI.setTextBoxWordColor(0x00C2E6FF);

    //背景
    gameUI.indexMyLabel=new MyLabel(new String[]{"","","",""},
      new String[]{"/new480/bg01.png","/new480/bg_midd.png","/new480/title_text.png","/new480/top_ren_bg.png"},
      new int[][]{
        {0,0,-1,-1,0,0,0,0,0,0},
        {98,88,-1,-1,0,0,0,0,1,0},
        {108,22,-1,-1,0,0,0,0,2,0},
        {222,2,-1,-1,0,0,0,0,3,0},
      },
      new int[][]{new int[1],{1},{2},{3}},
      new int[][][]{
        {{0,0,0,-1,-1,0,-1,-1,0}},
        {{1,0,0,-1,-1,0,-1,-1,0}},
        {{2,0,0,80,23,0,-1,-1,0}},
        {{3,0,0,-1,-1,0,-1,-1,0}},
      });

  	// Text overlay for the rules screen, with four text slots; the third is a fixed "/". Slots two
  	// to four share y 300 and step FONTWIDTH apart, so with FONTWIDTH 12 they sit at x 200, 212
  	// and 224. There is one empty image path, one frame and one all-zero clip row, and the first
  	// row has zero position and size.
  	gameUI.myLabel=new MyLabel(new String[]{"","","/","",},new String[]{""},
        new int[][]{
          {0,0,0,0,0,0,0,0,-1,0x00EFEFDF},
          {200,300,FONTWIDTH,FONTHEIGHT,0,0,0,0,-1,0x00EFEFDF},
          {FONTWIDTH+200,300,FONTWIDTH,FONTHEIGHT,0,0,0,0,-1,0x00EFEFDF},
          {FONTWIDTH+200+FONTWIDTH,300,FONTWIDTH,FONTHEIGHT,0,0,0,0,-1,0x00EFEFDF},
        },
        new int[][]{new int[1]},
        new int[][][]{
      		{new int[9]},
      	});

    //输出按钮
    //自己绘制
    gameUI.myButton=new MyButton(new String[]{"","",""},
      new String[]{"命令_左移动","命令_右移动","命令_返回"},
      new String[]{"/new480/top_btn_left.png","/new480/top_btn_right.png","/new480/esc.png"},
      new int[][]{
        {82,155,-1,-1,0,0,0,0,1,0x00ffffff,0,0,0,0},
        {366,155,-1,-1,0,0,0,0,3,0x00ffffff,2,0,0,0},
        {335,4,-1,-1,0,0,0,0,4,0x00ffffff,5,0,0,0}
      },
      new int[][]{
        new int[1],
        {1},
        {2},
        {3},
        {4},
        {5}
      },
      new int[][][]{
        {{0,0,0,40,66,0,-1,-1,0}},
        {{0,0,66,40,66,0,-1,-1,0}},
        {{1,0,0,40,66,0,-1,-1,0}},
        {{1,0,66,40,66,0,-1,-1,0}},
        {{2,0,0,42,50,0,-1,-1,0}},
        {{2,0,50,42,50,0,-1,-1,0}},
      },
      new int[]{GameKey.FIRE,GameKey.KEYSOFTLEFT},
      new int[]{},
      new int[]{},
      true,true
    );
    // The left and right buttons sit at x 82 and 366, y 155. Their rows list frames 1/0 and 3/2,
    // the reverse of the exit button's 4/5. Empty arrays stand where other screens pass DOWN/NUM8
    // and UP/NUM2, so FIRE and KEYSOFTLEFT are the only keys given to this set.
    gameUI.myButton.setIsMoveAndActivate(true);
  }
  ////设置通关界面
  public void setWin( int win){
    //logo_dai
    gameUI.indexMyLabel=new MyLabel(new String[]{"","","",},new String[]{"/new480/bg01.png","/new480/bg_midd.png","/new480/logo.png"},
      new int[][]{
        {0,0,-1,-1,0,0,0,0,0,0},
        {98,88,-1,-1,0,0,0,0,1,0},
        {170,4,-1,-1,0,0,0,0,2,0},
      },
      new int[][]{new int[1],{1},{2}},
      new int[][][]{
        {{0,0,0,-1,-1,0,-1,-1,0}},
        {{1,0,0,-1,-1,0,-1,-1,0}},
        {{2,0,0,-1,-1,0,-1,-1,0}},
      });

    // Stays null for any win outside 0 to 6, and the check below relies on that.
    String[] textBox=null;
    // The name is embedded as "%%00ff000" + length + name. In the fixed titles, two digits follow
    // the six hex digits: 07 before the seven-character 初级斗地主达人 and 03 before 总决赛. The appended
    // "0" plus the length makes such a two-digit pair only for names of one to nine characters.
    switch (win){
    	// Level one: two wins, with no limit on games.
    	case 0://第一关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在游戏中胜利两局，不限局数”的条件，通过第一关。",
            "　　赶快进入下一关挑战吧！"
        };
        break;
      // Level two requires two wins in a row and adds the junior title line.
      case 1://第二关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在游戏中连续胜利两局，不限局数”的条件，通过第二关。",
            "　　您晋级为“%%0000ff07初级斗地主达人”，继续努力向下一关发起冲击吧！"
        };
        break;
      // Level three requires a win whose last play is a straight of five or more.
      case 2://第三关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在游戏最后以出单顺5连以上胜利，不限局数”的条件，通过第三关。",
            "　　下一关将会更精彩，继续挑战吧！"
        };
        break;
      // Level four requires three wins within five games and gives the intermediate title.
      case 3://第四关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在5局游戏中胜利3局，5局以内”的条件，通过第四关。",
            "　您晋级为“%%0000ff07中级斗地主达人”，继续努力向下一关发起冲击吧！"
        };
        break;
      // Level five requires a win whose last play is a single 3.
      case 4://第五关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在游戏最后以出单牌3胜利，不限局数”的条件，通过第五关。",
            "　　真厉害！继续下一关挑战吗？"
        };
        break;
      // Level six requires six wins in a row, and the text also announces entry to the final.
      case 5://第六关
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“在游戏中连续胜利6局，不限局数”的条件，通过第六关。",
            "　您将晋级为“%%0000ff07高级斗地主达人”,并且获得了%%fa680603总决赛资格，快进入总决赛展示你超凡的实力吧！"
        };
        break;
      // Final passed; the text says a 50-game limit applies and that play then restarts from level
      // one.
      case 6://达人
        textBox=new String[]{//文本
            "　恭喜%%00ff000"+gameAI.rankName[0].length()+gameAI.rankName[0]+"达成“总决赛过关条件，对手的积分被你赢完了。",
            "　您将进入积分榜界面，达人闯关游戏部分结束。50局内未能将对手击败将会结束游戏，继续游戏将从第一关开始。"
        };
        break;
      default:
    }
    // setTextBox is called only when a case matched. For other values, the text box gameUI already
    // holds is left as it was, while the labels and buttons are still replaced.
    if(textBox!=null){
    	// Fixed box sizes, unlike the rules screen, whose height follows FONTHEIGHT.
    	gameUI.setTextBox(textBox, 200,150, 125,104);
        gameUI.setTextBoxWordColor(0x00ffffff);
    }

    //输出按钮
    //自己绘制
    gameUI.myButton=new MyButton(new String[]{"",""},//文字
        new String[]{"命令_确定","命令_取消"},
        new String[]{"/new480/btn_ok.png","/new480/btn_back.png"},
        new int[][]{
          {155,240,-1,-1,0,0,0,0,1,0,0,0,0,0x00ff00ff},
          {285,240,-1,-1,0,0,0,0,3,0,2,0,0,0x00ff00ff},
        },
        new int[][]{new int[1],{1},{2},{3}},
        new int[][][]{
      		{{0,0,0,70,44,0,-1,-1,0}},
      		{{0,0,44,70,44,0,-1,-1,0}},
          {{1,0,0,70,44,0,-1,-1,0}},
          {{1,0,44,70,44,0,-1,-1,0}}
      	},
      	new int[]{GameKey.FIRE,GameKey.KEYSOFTLEFT},
        new int[]{GameKey.RIGHT},
        new int[]{GameKey.LEFT},
        true,true
    );
    // The two buttons sit side by side at x 155 and 285 on y 240. That is why RIGHT and LEFT are
    // passed where the other screens pass DOWN and UP. Each 70x44 image is cut at y 0 and y 44.
    gameUI.myButton.setIsMoveAndActivate(true);

  }

  ////播放动画
  public void cartoon(int numCartoon){
  	// Frame size shared by cases 2 and 3; the other cases write their sizes as literals.
  	int width=0, height=0;

    // Reset for every value, including 0 and values with no case.
    gameUI.isFirstButton=false;
    // Each case replaces gameUI.indexOutMyLabel with one animation or clears it. Values without a
    // case leave the current animation in place.
    switch(numCartoon){
      // Null removes the overlay animation entirely.
      case 0:gameUI.indexOutMyLabel=null;break;	//关闭动画
      case 1 : {
        // Six 60x60 cells taken left to right from one strip (x 0 to 300), all drawn centred: with
        // WIDTH 480, x is 240 - 30 = 210. Unlike the screen layouts, the position row is all
        // zeros, and the screen point sits in each clip row's seventh and eighth values.
        gameUI.indexOutMyLabel=new MyLabel(new String[]{""},
                new String[] { "/new/zddh.png" },
                new int[][] { new int[10] },
                new int[][] { { 0, 1, 2, 3, 4, 5 } },
                new int[][][] {
                        {{ 0, 0, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                        {{ 0, 60, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                        {{ 0, 120, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                        {{ 0, 180, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                        {{ 0, 240, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                        {{ 0, 300, 0, 60, 60, 0, (WIDTH >> 1) - 30, (HEIGHT >> 1) - 30, 0 }},
                });
      }
        break;
      case 2 : {
                // All eleven frames use this one size, so (WIDTH >> 1) - (width >> 1) gives 190 on
                // a 480-wide screen.
                height = width = 100; // 宽高
        // Frame 0 takes cell x 0 at y 0. Frames 1 to 6 reuse cell 100 while y drops from 70 to 170
        // in steps of 20. Frames 7 to 10 step through cells 200 to 500 in place at y 170.
        gameUI.indexOutMyLabel = new MyLabel(new String[] { "" },
                new String[] { "/new/hjdh.png" },
                new int[][] { new int[10] },
                new int[][] { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 } },
                new int[][][] {
                {{ 0, 0, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 0, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 70, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 90, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 110, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 130, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 150, 0 }},
                {{ 0, 100, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 170, 0 }},
                {{ 0, 200, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 170, 0 }},
                {{ 0, 300, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 170, 0 }},
                {{ 0, 400, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 170, 0 }},
                {{ 0, 500, 0, width, height, 0, (WIDTH >> 1) - (width >> 1), 170, 0 }},
                });
      }
        break;
      case 3 : {
          // 飞机
          width = 110; // 宽高
          // 110x70 cells, six across the strip at x 0 to 550.
          height = 70; // 宽高
        // Sixteen frames cycle the six cells as 0-5, 0-5, 0-3 while x moves from 240 to -60 in
        // steps of 20 at y HEIGHT >> 1. The last frames therefore start left of the screen edge.
        gameUI.indexOutMyLabel=new MyLabel(new String[]{""},
            new String[]{"/new/fjdh.png"},
            new int[][]{ new int[10] },
            new int[][]{
            new int[]{
            0 , 1, 2,
            3 ,4 , 5,
              6, 7, 8,
              9,10,11,
              12,13,14,
              15,
            }},
            new int[][][]{
                {{ 0, 0, 0, width, height, 0, 240, HEIGHT >> 1, 0 }},
                {{ 0, 110, 0, width, height, 0, 220, HEIGHT >> 1, 0 }},
                {{ 0, 220, 0, width, height, 0, 200, HEIGHT >> 1, 0 }},
                {{ 0, 330, 0, width, height, 0, 180, HEIGHT >> 1, 0 }},
                {{ 0, 440, 0, width, height, 0, 160, HEIGHT >> 1, 0 }},
                {{ 0, 550, 0, width, height, 0, 140, HEIGHT >> 1, 0 }},
                {{ 0, 0, 0, width, height, 0, 120, HEIGHT >> 1, 0 }},
                {{ 0, 110, 0, width, height, 0, 100, HEIGHT >> 1, 0 }},
                {{ 0, 220, 0, width, height, 0, 80, HEIGHT >> 1, 0 }},
                {{ 0, 330, 0, width, height, 0, 60, HEIGHT >> 1, 0 }},
                {{ 0, 440, 0, width, height, 0, 40, HEIGHT >> 1, 0 }},
                {{ 0, 550, 0, width, height, 0, 20, HEIGHT >> 1, 0 }},
                {{ 0, 0, 0, width, height, 0, 0, HEIGHT >> 1, 0 }},
                {{ 0, 110, 0, width, height, 0, -20, HEIGHT >> 1, 0 }},
                {{ 0, 220, 0, width, height, 0, -40, HEIGHT >> 1, 0 }},
                {{ 0, 330, 0, width, height, 0, -60, HEIGHT >> 1, 0 }},
              });
      }
        break;
      case 4 : {
        // Two elements drawn from one image. The first lists frame 0 for 27 entries, at y -52,
        // which puts a 52-high cell fully above the top. It then runs frames 1 to 25, dropping to
        // y 152 with small bounces between 150 and 152 on cells 290 and 408. Next it repeats 22 to
        // 25 twice and holds frame 21 for eight entries, 68 in all. The second element slides a
        // 171-wide cell from x -85 to 35 at y 120 over 24 frames.
        gameUI.indexOutMyLabel=new MyLabel(new String[]{"",""},
                                           new String[]{"/interface/kcdh.png"},
                                           new int[][]{
                                             new int[10],
                                             {0,0,0,0,0,0,0,0,1,0}
                                           },
                                           new int[][]{
                                             new int[]{
                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                               0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                               0, 0, 0, 0, 0, 0, 0,
                                               1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12,
                                               13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
                                               25,
                                               22, 23, 24, 25,
                                               22, 23, 24, 25,
                                               21, 21, 21, 21, 21, 21, 21, 21
                                             },
                                             new int[]{
                                               26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
                                               38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49
                                             }
                                           },
                                           new int[][][]{
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -52, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -50, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -40, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -30, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -20, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, -10, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 0, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 10, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 20, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 30, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 40, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 60, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 70, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 80, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 90, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 100, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 110, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 120, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 130, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 140, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 150, 0 }},
                                             {{ 0, 172, 0, 118, 52, 0, (WIDTH >> 1) - 59, 152, 0 }},
                                             {{ 0, 290, 0, 118, 52, 0, (WIDTH >> 1) - 59, 150, 0 }},
                                             {{ 0, 290, 0, 118, 52, 0, (WIDTH >> 1) - 59, 152, 0 }},
                                             {{ 0, 408, 0, 118, 52, 0, (WIDTH >> 1) - 59, 150, 0 }},
                                             {{ 0, 408, 0, 118, 52, 0, (WIDTH >> 1) - 59, 152, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -85, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -80, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -75, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -70, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -65, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -60, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -55, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -50, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -45, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -40, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -35, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -30, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -25, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -20, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -15, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -10, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, -5, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 0, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 5, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 10, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 15, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 20, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 25, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 30, 120, 0 }},
                                             {{ 0, 0, 0, 171, 52, 0, 35, 120, 0 }},
                                           });
        // The 68 equals the length of the first element's frame list. false is passed in every
        // case except case 7.
        gameUI.indexOutMyLabel.setRollCycle(false, 68);
        }
        break;
      // Win badge: a 124x108 cell placed at half the screen minus 62 and 54, so it is centred,
      // e.g. x 178 on a 480-wide screen. The frame list alternates cells 0 and 1 seven times and
      // ends on clip row 2, whose size is 0x0.
      case 5 : {
        //胜利
        gameUI.indexOutMyLabel=new MyLabel(new String[]{""},
            new String[]{"/new480/win.png"},
            new int[][]{
              {(WIDTH >> 1)-62,(HEIGHT >> 1)-54,0,0,0,0,0,0,0,0}
            },
            new int[][]{new int[]{0,1,0,1,0,1,0,1,0,1,0,1,0,1,2}},
            new int[][][]{
              { new int[] { 0, 0, 0, 124, 108, 0, -1, -1, 0 } },
              { new int[] { 0, 124, 0, 124, 108, 0, -1, -1, 0 } },
              { new int[] { 0, 0, 0, 0, 0, 0, -1, -1, 0 } }
            });
        // Passes 20 against a 15-entry frame list, so this value does not match the frame count
        // the way case 4's 68 does.
        gameUI.indexOutMyLabel.setRollCycle(false, 20);
    }
        break;
      // Same tables and call as case 5; only the image path differs.
      case 6 : {
        //失败
        gameUI.indexOutMyLabel=new MyLabel(new String[]{""},
            new String[]{"/new480/lost.png"},
            new int[][]{
              {(WIDTH >> 1)-62,(HEIGHT >> 1)-54,0,0,0,0,0,0,0,0}
            },
            new int[][]{new int[]{0,1,0,1,0,1,0,1,0,1,0,1,0,1,2}},
            new int[][][]{
              { new int[] { 0, 0, 0, 124, 108, 0, -1, -1, 0 } },
              { new int[] { 0, 124, 0, 124, 108, 0, -1, -1, 0 } },
              { new int[] { 0, 0, 0, 0, 0, 0, -1, -1, 0 } }
            });
        gameUI.indexOutMyLabel.setRollCycle(false, 20);
        }
        break;
      case 7 : {
        // Twenty-one separate images, one per frame: frame n uses clip row n, which starts with
        // image n. Each row passes -1 for the cut size, as the screen layouts do for whole images,
        // and all frames are drawn at x 40, y 220.
        gameUI.indexOutMyLabel=new MyLabel(new String[]{""},
            new String[]{"/new480/wzdh/0001.png","/new480/wzdh/0002.png","/new480/wzdh/0003.png","/new480/wzdh/0004.png","/new480/wzdh/0005.png","/new480/wzdh/0006.png","/new480/wzdh/0007.png","/new480/wzdh/0008.png","/new480/wzdh/0009.png","/new480/wzdh/0010.png","/new480/wzdh/0011.png","/new480/wzdh/0012.png","/new480/wzdh/0013.png","/new480/wzdh/0014.png","/new480/wzdh/0015.png","/new480/wzdh/0016.png","/new480/wzdh/0017.png","/new480/wzdh/0018.png","/new480/wzdh/0019.png","/new480/wzdh/0020.png","/new480/wzdh/0021.png",},
            new int[][]{
              new int[]{40, 220, -1, -1, 0, 0, 0, 0, 0, 0}
            },
            new int[][]{new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20}},
            new int[][][]{
              { new int[] { 0, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 1, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 2, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 3, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 4, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 5, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 6, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 7, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 8, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 9, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 10, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 11, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 12, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 13, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 14, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 15, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 16, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 17, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 18, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 19, 0, 0, -1, -1, 0, -1, -1, 0 } },
              { new int[] { 20, 0, 0, -1, -1, 0, -1, -1, 0 } }
            });
        // The only animation in this method built with true.
        gameUI.indexOutMyLabel.setRollCycle(true, 100);
      }
        break;
      default:
    }
  }
}
