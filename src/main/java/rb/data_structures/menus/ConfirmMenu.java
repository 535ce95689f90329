/*
 * Builds a two-button YES/NO menu whose buttons carry LogicalAction commands. Construction alone
 * fills it, since the constructor calls init.
 */
package rb.data_structures.menus;

import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Menu;

public class ConfirmMenu extends Menu {

    public ConfirmMenu() {
        init();
    }

    public void init() {
        Button B_Yes = new Button();
        B_Yes.setSizeW(300);
        B_Yes.setSizeH(80);
        // Both buttons are 300 wide on row y 200. YES spans x 98 to 398 and NO starts at 403,
        // leaving a 5-pixel gap.
        B_Yes.setPlacement(98, 200, 0);
        B_Yes.setID("YES");
        B_Yes.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_YES"));
        B_Yes.markAsEnabled();
        B_Yes.markAsVisible();
        addButton(B_Yes);

        LogicalAction LA_Confirm = new LogicalAction();
        LA_Confirm.ACTION_COMMAND = "CONFIRM_CONFIRM";
        B_Yes.addActionToList(LA_Confirm);

        Button B_No = new Button();
        B_No.setSizeW(300);
        B_No.setSizeH(80);
        B_No.setPlacement(403, 200, 0);
        B_No.setID("NO");
        B_No.setImg(LogicalDataControl.Instance().GetFDC().GetImageRef("IMG_BTN_M_NO"));
        B_No.markAsEnabled();
        B_No.markAsVisible();
        addButton(B_No);

        LogicalAction LA_Close = new LogicalAction();
        LA_Close.ACTION_COMMAND = "CLOSE_CONFIRM_MENU";
        B_No.addActionToList(LA_Close);
        // One LA_Close instance is shared by both buttons. YES gets it after CONFIRM_CONFIRM, so
        // its list holds the confirm command first.
        B_Yes.addActionToList(LA_Close);

    }
}
