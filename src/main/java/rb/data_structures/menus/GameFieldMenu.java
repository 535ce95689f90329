/*
 * Builds a three-button menu in one 300-wide column at x 250 and attaches LogicalAction command
 * lists. RESUME resumes and closes, NEW_GAME makes a MENU_CALL to GF_CONFIRM, and QUIT closes and
 * goes to MAIN_SCREEN.
 */
package rb.data_structures.menus;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;

public class GameFieldMenu extends Menu {
    public GameFieldMenu() {
        init();
    }
    public void init() {

        Button B_Resume = new Button();
        B_Resume.setSizeW(300);
        B_Resume.setSizeH(80);
        B_Resume.setPlacement(250, 33, 0);
        B_Resume.setID("RESUME");
        B_Resume.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_RESUME"));
        B_Resume.markAsEnabled();
        B_Resume.markAsVisible();
        addButton(B_Resume);

        Button B_NewGame = new Button();
        B_NewGame.setSizeW(300);
        B_NewGame.setSizeH(80);
        // Rows sit at y 33, 203 and 288 with 80-pixel-high buttons. The y 118 slot that the
        // main-screen menus use stays empty here.
        B_NewGame.setPlacement(250, 203, 0);
        B_NewGame.setID("NEW_GAME");
        B_NewGame.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_NEW_GAME"));
        B_NewGame.markAsEnabled();
        B_NewGame.markAsVisible();
        addButton(B_NewGame);

        Button B_Quit = new Button();
        B_Quit.setSizeW(300);
        B_Quit.setSizeH(80);
        B_Quit.setPlacement(250, 288, 0);
        B_Quit.setID("QUIT");
        B_Quit.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_ILL_BE_BACK"));
        B_Quit.markAsEnabled();
        B_Quit.markAsVisible();
        addButton(B_Quit);

        LogicalAction LA_ResumeGame = new LogicalAction();
        LA_ResumeGame.ACTION_COMMAND = "RESUME_GAMEPLAY";
        B_Resume.addActionToList(LA_ResumeGame);

        LogicalAction LA_Close = new LogicalAction();
        LA_Close.ACTION_COMMAND = "CLOSE_MENU";
        // LA_Close is one instance shared by RESUME and QUIT. RESUME gets it after
        // RESUME_GAMEPLAY, and QUIT gets it before its GOTO.
        B_Resume.addActionToList(LA_Close);
        B_Quit.addActionToList(LA_Close);

        LogicalAction LA_ResetGameField = new LogicalAction();
        // NEW_GAME gets no other action, so pressing it only issues this MENU_CALL naming
        // GF_CONFIRM.
        LA_ResetGameField.ACTION_COMMAND = "MENU_CALL";
        LA_ResetGameField.ACTION_TARGET = "GF_CONFIRM";
        B_NewGame.addActionToList(LA_ResetGameField);

        LogicalAction LA_ToMain = new LogicalAction();
        LA_ToMain.ACTION_COMMAND = "GOTO";
        // QUIT's list ends with this GOTO to MAIN_SCREEN, added after CLOSE_MENU.
        LA_ToMain.ACTION_TARGET = "MAIN_SCREEN";
        B_Quit.addActionToList(LA_ToMain);


    }
}
