/*
 * Owns every screen wrapper of the interface and tracks which screen is current. The constructor
 * only builds the fourteen wrappers; initUIControl initialises each one, gathers their screens
 * into a search list and selects the main one. Input forwarding, screen lookup and button lookup
 * all work from that list and the current screen, so initUIControl must run before them.
 */
package rb.data_control;

import java.util.LinkedList;
import java.util.List;

import rb.data_structures.screens.Credits;
import rb.data_structures.screens.FFHighScore;
import rb.data_structures.screens.FFTutorial;
import rb.data_structures.screens.GGScreenFF;
import rb.data_structures.screens.GGScreenFFHS;
import rb.data_structures.screens.GGScreenRB;
import rb.data_structures.screens.GGScreenRBHS;
import rb.data_structures.screens.GameField;
import rb.data_structures.screens.GameOptions;
import rb.data_structures.screens.LoadingScreen;
import rb.data_structures.screens.MainScreen;
import rb.data_structures.screens.OpeningOne;
import rb.data_structures.screens.RBHighScore;
import rb.data_structures.screens.RBTutorial;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.ui_structs.Button;
import rb.data_structures.ui_structs.Screen;

public class UIControl {
	
	
	private List<Screen> Screens;

	private Screen CurrentScreen;


	public Credits C;
	public GameField GF;
	public LoadingScreen LS;
	public MainScreen MS;
	public GameOptions GO;
	public GGScreenFF GGFF;
	public GGScreenRB GGRB;
	public FFHighScore FFHS;
	public RBHighScore RBHS;
	public GGScreenFFHS GGFFHS;
	public GGScreenRBHS GGRBHS;
	public OpeningOne OO;
	public RBTutorial RBT;
	public FFTutorial FFT;
	

	/**
	 * The list starts empty here; it is filled only by initUIControl.
	 */
	public UIControl(){
		this.Screens = new LinkedList();
		
		this.C = new Credits();
		this.GF = new GameField();
		this.LS = new LoadingScreen();
		this.MS = new MainScreen();
		this.GO = new GameOptions();
		this.GGFF = new GGScreenFF();
		this.GGRB = new GGScreenRB();
		this.FFHS = new FFHighScore();
		this.RBHS = new RBHighScore();
		this.GGFFHS = new GGScreenFFHS();
		this.GGRBHS = new GGScreenRBHS();
		this.OO = new OpeningOne();
		this.RBT = new RBTutorial();
		this.FFT = new FFTutorial();
	}

	/**
	 * Calling this again rebuilds the list from scratch because it is cleared first.
	 */
	public void initUIControl(){
		this.C.initScreen();
		this.GF.initScreen();
		this.LS.initScreen();
		this.MS.initScreen();
		this.GO.initScreen();
		this.RBT.initScreen();
		this.FFT.initScreen();
		this.OO.initScreen();
		this.GGFF.initScreen();
		this.GGRB.initScreen();
		this.FFHS.initScreen();
		this.RBHS.initScreen();
		this.GGFFHS.initScreen();
		this.GGRBHS.initScreen();
		
		// The loading screen is initialised above but not added here, so FindScreen and setMain
		// never return it.
		this.Screens.clear();
		this.Screens.add(C.GetScreen());
		this.Screens.add(GF.GetScreen());
		this.Screens.add(MS.GetScreen());
		this.Screens.add(GO.GetScreen());
		this.Screens.add(RBT.GetScreen());
		this.Screens.add(FFT.GetScreen());
		this.Screens.add(OO.GetScreen());
		this.Screens.add(GGFF.GetScreen());
		this.Screens.add(GGRB.GetScreen());
		this.Screens.add(FFHS.GetScreen());
		this.Screens.add(RBHS.GetScreen());
		this.Screens.add(GGFFHS.GetScreen());
		this.Screens.add(GGRBHS.GetScreen());
		
		setMain();
	}
	
	/**
	 * Only the game field screen handles actions; on any other current screen the result is null.
	 * CurrentScreen must already be set.
	 */
	public List<LogicalAction> manageUIAction(LogicalAction LA){
		List<LogicalAction> LLA_ToReturn = null;
		if(this.CurrentScreen.GetID().equals("GAME_FIELD")){
			LLA_ToReturn = this.GF.ManageUIAction(LA);
		}
		
		return LLA_ToReturn;
	}

	public Screen GetCurrentScreen(){
		return this.CurrentScreen;
	}
	
	public void setCurrentScreen(Screen S){
		this.CurrentScreen = S;
	}

	/**
	 * Picks the first screen in list order that reports itself as main; if none does, the current
	 * screen is left unchanged.
	 */
	public void setMain(){
		for(Screen SC : this.Screens){
			if(SC.IsMain()){
				this.CurrentScreen = SC;
				break;
			}
		}
	}

	/**
	 * Compares IDs exactly and returns the first match, or null when no listed screen has that ID.
	 */
	public Screen FindScreen(String ID){

		Screen Target = null;

		for(Screen SC : this.Screens){
			if(SC.GetID().equals(ID)){
				Target = SC;
				break;
			}
		}
		return Target;
	}

	/**
	 * Searches only the current screen's buttons, returning null when none has that ID.
	 */
	public Button FindButton(String NAME){
		Screen Where = this.CurrentScreen;
		Button Target = null;

		for(Button B : Where.GetButtons()){
			if(B.GetID().equals(NAME)){
				Target = B;
				break;
			}
		}
		return Target;
	}
}
