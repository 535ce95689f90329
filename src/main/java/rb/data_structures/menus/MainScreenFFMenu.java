/*
 * Builds a four-button menu in a single column at x 250 and wires each button to LogicalAction
 * commands that close the menu or GOTO a named screen. It matches MainScreenRBMenu except for the
 * tutorial and highscore targets and the INT_VALUE_1 sent with GAME_FIELD, so a layout change made
 * in one does not reach the other.
 */
package rb.data_structures.menus;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;

public class MainScreenFFMenu extends Menu {
    public MainScreenFFMenu() {
        init();
    }
    public void init() {

        Button B_Resume = new Button();
        B_Resume.setSizeW(300);
        B_Resume.setSizeH(80);
        // Rows step by 85 pixels (y 33, 118, 203, 288), which is 80 pixels of button height plus a
        // 5-pixel gap.
        B_Resume.setPlacement(250, 33, 0);
        B_Resume.setID("RESUME");
        B_Resume.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_RESUME"));
        B_Resume.markAsEnabled();
        B_Resume.markAsVisible();
        addButton(B_Resume);

        Button B_Highscore = new Button();
        B_Highscore.setSizeW(300);
        B_Highscore.setSizeH(80);
        B_Highscore.setPlacement(250, 118, 0);
        B_Highscore.setID("HIGHSCORE");
        // The HIGHSCORE button shows IMG_RECYCLE_HISTORY rather than an IMG_BTN_M_ image.
        B_Highscore.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_RECYCLE_HISTORY"));
        B_Highscore.markAsEnabled();
        B_Highscore.markAsVisible();
        addButton(B_Highscore);

        Button B_Tutorial = new Button();
        B_Tutorial.setSizeW(300);
        B_Tutorial.setSizeH(80);
        B_Tutorial.setPlacement(250, 203, 0);
        B_Tutorial.setID("TUTORIAL");
        B_Tutorial.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_TUTORIAL"));
        B_Tutorial.markAsEnabled();
        B_Tutorial.markAsVisible();
        addButton(B_Tutorial);

        Button B_Close = new Button();
        B_Close.setSizeW(300);
        B_Close.setSizeH(80);
        B_Close.setPlacement(250, 288, 0);
        B_Close.setID("CLOSE");
        B_Close.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_CLOSE"));
        B_Close.markAsEnabled();
        B_Close.markAsVisible();
        addButton(B_Close);

        LogicalAction LA_Close = new LogicalAction();
        LA_Close.ACTION_COMMAND = "CLOSE_MENU";
        B_Close.addActionToList(LA_Close);
        // One LA_Close instance is shared by CLOSE and RESUME. RESUME gets it before the GOTO,
        // while CLOSE carries nothing else.
        B_Resume.addActionToList(LA_Close);

        LogicalAction LA_ToGameField = new LogicalAction();
        LA_ToGameField.ACTION_COMMAND = "GOTO";
        LA_ToGameField.ACTION_TARGET = "GAME_FIELD";
        // INT_VALUE_1 is 1 here, where MainScreenRBMenu sends 2. It is the only field that tells
        // the two GAME_FIELD requests apart.
        LA_ToGameField.INT_VALUE_1 = 1;
        B_Resume.addActionToList(LA_ToGameField);

        LogicalAction LA_ToFFT = new LogicalAction();
        LA_ToFFT.ACTION_COMMAND = "GOTO";
        LA_ToFFT.ACTION_TARGET = "FF_TUTORIAL";
        B_Tutorial.addActionToList(LA_ToFFT);

        LogicalAction LA_HighScore = new LogicalAction();
        LA_HighScore.ACTION_COMMAND = "GOTO";
        LA_HighScore.ACTION_TARGET = "FF_HIGHSCORE";
        B_Highscore.addActionToList(LA_HighScore);

    }
}
