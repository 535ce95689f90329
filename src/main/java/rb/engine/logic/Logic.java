/*
 * Runs one logic step each time thinkAboutIt is called. It drains the queued touch presses under
 * the input-list lock and hit-tests them against the current screen's buttons and icons. Hit
 * buttons queue their logical actions, which the same step then executes and clears. After that,
 * the controller for the active game mode advances. A screen change takes two steps: GOTO disables
 * input and arms the fade controller, and a later step sends TRANSACT once that controller reports
 * active and not fading. init must run before the first step.
 */
package rb.engine.logic;

import android.os.Vibrator;

import java.util.List;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_structures.stack_actions.InterfaceInputAction;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Icon;
import rb.data_structures.ui_structs.Menu;
import rb.data_structures.ui_structs.Screen;
import rb.engine.input.Input;

public class Logic
{

	private static Logic instance;
	
	private LogicalDataControl LDC;
	
	private Vibrator V;
	

	public void init(Vibrator V)
	{
		this.LDC = LogicalDataControl.Instance();
		this.V = V;
	}
	public void thinkAboutIt()
	{		
		// When the lock is busy, queued presses stay in the list for the next step.
		if(LDC.lockIIAL())
		{
			// With input disabled, presses are still cleared, so taps made during a transition are
			// discarded.
			if(Input.Instance().isEnabled())
			{
				for(InterfaceInputAction IIA: LDC.GetIIAL())
				{
					this.manageInterfaceAction(IIA);
				}
			}
			LDC.GetIIAL().clear();
			
			LDC.unlockIIAL();
		}
		
		// Actions queued by button presses above are run here in the same step.
		List<LogicalAction> LA_List = LDC.GetLAL();
		
		for(LogicalAction LA: LA_List)
		{
			this.manageLogicalAction(LA);
		}
				
		LA_List.clear();
		
		// Mode 1 drives the FF controller and mode 2 the RB controller; mode 0 advances neither.
		if(LDC.getCurrentGameMode() == 1)LDC.GetFFMC().manage();
		else if(LDC.getCurrentGameMode() == 2)LDC.GetRBMC().manage();
		
		
		if(LDC.GetFC().isActive() && !LDC.GetFC().shouldFade())
		{
			// TRANSACT is handled directly here rather than queued, so the screen swaps within
			// this step.
			if(LDC.GetFC().isTransaction())
			{					
				LogicalAction LA = new LogicalAction();
				
				LA.ACTION_COMMAND = "TRANSACT";
				LA.ACTION_TARGET = LDC.GetFC().GetActionTarget();
				LA.INT_VALUE_1 = LDC.GetFC().getIntValue();
				
				this.manageLogicalAction(LA);
				
				LDC.GetFC().activate(true);
			}
			// Input is re-enabled whenever the fade controller is active and not fading, whether
			// or not a transaction ran.
			Input.Instance().enable();			
		}
		
		// The opening screen advances on its own; the GOTO is only queued, so it runs in the next
		// step's action loop.
		if(LDC.GetUIC().GetCurrentScreen().GetID().equals("OPENING_ONE") && LDC.GetUIC().OO.timeToChange())
		{
			LogicalAction LA = new LogicalAction();
			LA.ACTION_COMMAND = "GOTO";
			LA.ACTION_TARGET = "MAIN_SCREEN";
			
			LDC.GetLAL().add(LA);
		}
	}
	
	/**
	 * Dispatches on the command string, and unknown commands are ignored. Gameplay commands go to
	 * the FF controller in mode 1 or the RB controller in mode 2, and do nothing in mode 0.
	 */
	private void manageLogicalAction(LogicalAction LA)
	{
		if(LA.ACTION_COMMAND.equals("UI_CMD"))
		{
			// Actions returned by the UI controller are handled recursively at once instead of
			// being queued.
			List<LogicalAction> LLA_ToManage = LDC.GetUIC().manageUIAction(LA);
			if(LLA_ToManage !=  null)
			{
				for(LogicalAction LA2 : LLA_ToManage)
				{
					this.manageLogicalAction(LA2);
				}
			}
		}
		
		else if(LA.ACTION_COMMAND.equals("LEFT_SHAPE"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().pushLeft();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().pushLeft();
			}
		}
		
		else if(LA.ACTION_COMMAND.equals("RIGHT_SHAPE"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().pushRight();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().pushRight();
			}
		}
		
		else if(LA.ACTION_COMMAND.equals("ROTATE_SHAPE"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().rotateShape();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().rotateShape();
			}
		}
		else if(LA.ACTION_COMMAND.equals("DOWN_SHAPE"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().accellDownShape();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().accellDownShape();
			}
		}
		else if(LA.ACTION_COMMAND.equals("MENU_CALL"))
		{
			if(LA.ACTION_TARGET.equals("RB_MODE"))
			{
				LDC.GetUIC().MS.setActiveMenu("RB");
			}
			else if(LA.ACTION_TARGET.equals("FF_MODE"))
			{
				LDC.GetUIC().MS.setActiveMenu("FF");
			}
			else if(LA.ACTION_TARGET.equals("GAME_MODE"))
			{
				LDC.GetUIC().GF.setActiveMenu("GFM");
			}
			else if(LA.ACTION_TARGET.equals("MS_CONFIRM"))
			{
				LDC.GetUIC().MS.setActiveMenu("CF");
				// MS_CONFIRM takes its value from the action, while GF_CONFIRM below copies the
				// game-field menu's value, which TRANSACT sets to the game mode.
				LDC.GetUIC().MS.GetActiveConfirmMenu().setValue(LA.INT_VALUE_1);
			}
			else if(LA.ACTION_TARGET.equals("GF_CONFIRM"))
			{
				LDC.GetUIC().GF.setActiveMenu("CF");
				LDC.GetUIC().GF.GetConfirmMenu().setValue(LDC.GetUIC().GF.GetMenu().getValue());
			}			
					
		}
		else if(LA.ACTION_COMMAND.equals("PAUSE_GAMEPLAY"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().pauseGame();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().pauseGame();
			}			
		}
		else if(LA.ACTION_COMMAND.equals("RESUME_GAMEPLAY"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().resumeGame();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().resumeGame();
			}			
		}
		else if(LA.ACTION_COMMAND.equals("CONFIRM_CONFIRM"))
		{			
			Screen SC = LDC.GetUIC().GetCurrentScreen();
			Menu M_ConfirmMenu =  SC.GetActiveConfirmMenu();
			
			// A value of 1 resets FF and 2 resets RB; any other value does nothing.
			switch(M_ConfirmMenu.getValue())
			{
				case 1:/*FF*/
					LogicalDataControl.Instance().resetFFMC();
					break;
				case 2:/*RB*/
					LogicalDataControl.Instance().resetRBMC();
					break;
			}	
				
		}
		else if(LA.ACTION_COMMAND.equals("VIBRATION_SWITCH"))
		{
			LDC.GetUIC().GO.changeVibrationButton();
		}
		else if(LA.ACTION_COMMAND.equals("LAYOUT_SWITCH"))
		{
			LDC.GetUIC().GO.changeLayoutButton();
			LDC.GetUIC().GF.switchButtonLayout();
		}
		else if(LA.ACTION_COMMAND.equals("CLOSE_MENU"))
		{
			Screen SC = LDC.GetUIC().GetCurrentScreen();
			Menu M_ActiveMenu = SC.GetActiveMenu();
			if(M_ActiveMenu != null)
			{
				M_ActiveMenu.deactivate();
			}
		}
		else if(LA.ACTION_COMMAND.equals("CLOSE_CONFIRM_MENU"))
		{
			Screen SC = LDC.GetUIC().GetCurrentScreen();
			Menu M_ActiveConfirmMenu = SC.GetActiveConfirmMenu();
			if(M_ActiveConfirmMenu != null)
			{
				M_ActiveConfirmMenu.deactivate();
			}
		}
		else if(LA.ACTION_COMMAND.equals("RESET_GAMEFIELD"))
		{
			if(LA.ACTION_TARGET.equals("RB"))
			{
				LDC.resetRBMC();
			}
			if(LA.ACTION_TARGET.equals("FF"))
			{
				LDC.resetFFMC();
			}
		}
		else if(LA.ACTION_COMMAND.equals("NEXT_TUT"))
		{
			if(LA.ACTION_TARGET.equals("RB"))
			{
				LDC.GetUIC().RBT.setNextTut();
			}
			else if(LA.ACTION_TARGET.equals("FF"))
			{
				LDC.GetUIC().FFT.setNextTut();
			}
		}
		else if(LA.ACTION_COMMAND.equals("BACK_TUT"))
		{
			if(LA.ACTION_TARGET.equals("RB"))
			{
				LDC.GetUIC().RBT.setBackTut();
			}
			else if(LA.ACTION_TARGET.equals("FF"))
			{
				LDC.GetUIC().FFT.setBackTut();
			}
		}
		else if(LA.ACTION_COMMAND.equals("GOTO"))
		{
			// Input stays off until the fade controller reports active and not fading, at which
			// point thinkAboutIt re-enables it.
			Input.Instance().disable();
			LDC.GetFC().activate();
			LDC.GetFC().action(LA.ACTION_TARGET);
			LDC.GetFC().intValue(LA.INT_VALUE_1);
			LDC.GetFC().makeTransactable();
		}
		else if(LA.ACTION_COMMAND.equals("TRANSACT"))
		{
			// The old screen's ID and the old mode are used first, so the field being left is
			// suspended before the switch.
			hangIt(LDC.GetUIC().GetCurrentScreen().GetID());
			
			LDC.GetUIC().setCurrentScreen(LDC.GetUIC().FindScreen(LA.ACTION_TARGET));
			
			// INT_VALUE_1 = 2 gives mode 2 and menu value 2; any value other than 1 or 2 gives
			// mode 0.
			if(LA.INT_VALUE_1 == 1)
			{
				LDC.setCurrentGameMode(1);		
				LDC.GetUIC().GF.GetMenu().setValue(1);
			}
			else if(LA.INT_VALUE_1 == 2)
			{
				LDC.setCurrentGameMode(2);	
				LDC.GetUIC().GF.GetMenu().setValue(2);
			}
			else
			{
				LDC.setCurrentGameMode(0);	
				LDC.GetUIC().GF.GetMenu().setValue(0);
			}
			// pickUp runs after the mode is set, so going to GAME_FIELD with INT_VALUE_1 = 2
			// resumes the RB controller.
			pickUp(LA.ACTION_TARGET);
		}
	}
	
	/**
	 * Handles presses from the first or second finger. Buttons come from the active confirm menu
	 * if one exists, else from the active menu, else from the screen itself.
	 */
	private void manageInterfaceAction(InterfaceInputAction IIA)
	{
			if(IIA.getSource() == InterfaceInputAction.SOURCE.FIRST_FINGER_TOUCH || IIA.getSource() == InterfaceInputAction.SOURCE.SECOND_FINGER_TOUCH)
			{
				if(IIA.getAction() == InterfaceInputAction.ACTION.PRESS)
				{
					Screen SC = LDC.GetUIC().GetCurrentScreen();
					Menu M_ActiveMenu = SC.GetActiveMenu();
					Menu M_ActiveConfirmMenu = SC.GetActiveConfirmMenu();
					
					List<Button> LB_Buttons = null;
					
					if(M_ActiveConfirmMenu != null)
					{
						LB_Buttons =  M_ActiveConfirmMenu.GetButtons();
					}
					else if(M_ActiveMenu != null)
					{
						LB_Buttons = M_ActiveMenu.GetButtons();
					}
					else
					{
						LB_Buttons = SC.GetButtons();
					}
					if(LB_Buttons != null)
					{
						for(Button B: LB_Buttons)
						{
							if(B.isEnabled() && B.isVisible())
							{
								float D2f = B.GetPlacement().D2.f;
								float D2fs = B.GetPlacement().D2.f + B.GetSizeH();
								
								float D1f = B.GetPlacement().D1.f;
								float D1fs = B.GetPlacement().D1.f + B.GetSizeW();
								
								// Bounds are inclusive, with D1 as x and D2 as y. A button at
								// (100,200) sized 50x40 is hit for x from 100 to 150 and y from
								// 200 to 240.
								if(D2f <= IIA.getY() && D2fs >= IIA.getY())
								{
									if(D1f <= IIA.getX() && D1fs >= IIA.getX())
									{	
										this.vibrate(20);
										
										// Every enabled, visible button under the press reacts,
										// not only the first one, and each toggles its clicked
										// flag.
										if(B.isClicked())B.markAsNotClicked();
										else B.markAsClicked();
										
										// The actions are only queued; thinkAboutIt runs them
										// later in the same step.
										for(LogicalAction LA: B.GetActionList())
										{
											LDC.GetLAL().add(LA);
										}										
										
									}
								}
								
							}
						}
					}
					
					// Icons are always tested against the screen, even while a menu is open.
					for(Icon I :LDC.GetUIC().GetCurrentScreen().GetIcons())
					{
						if(I.isEnabled() && I.isVisible())
						{
							if(I.GetPlacement().D2.f <= IIA.getY())
							{
								if(I.GetPlacement().D2.f + I.GetSizeH() >= IIA.getY())
								{
									if(I.GetPlacement().D1.f <= IIA.getX())
									{
										if(I.GetPlacement().D1.f + I.GetSizeW() >= IIA.getX())
										{
											// A press on a selected icon, or on one that cannot be
											// selected, clears its selection.
											if(!I.isSelected() && I.canSelect())
											{
												I.markAsSelected();
											}
											else
											{
												I.markAsNotSelected();
											}
										}
									}
								}
							}	
						}
					}
				}
			}
		}
	
	private void vibrate(int time)
	{
		// Vibration needs both a Vibrator from init and the vibration setting switched on.
		if(V != null && CONFIG.vibrationON)
		{
			V.vibrate(time);
		}
	}
	
	/**
	 * Only the GAME_FIELD screen is suspended, using the mode that is current before the switch.
	 */
	private void hangIt(String TARGET)
	{
		if(TARGET.equals("GAME_FIELD"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().hangIt();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().hangIt();
			}
		}
	}
	
	private void pickUp(String TARGET)
	{
		if(TARGET.equals("GAME_FIELD"))
		{
			if(LDC.getCurrentGameMode() == 1)
			{
				LDC.GetFFMC().pickUp();
			}
			else if(LDC.getCurrentGameMode() == 2)
			{
				LDC.GetRBMC().pickUp();
			}
		}
	}
	
	public static Logic Instance()
	{
		if(instance == null)
			instance = new Logic();
		
		return instance;
	}
	
	private Logic(){}
	
}
