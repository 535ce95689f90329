/*
 * Lazily created singleton that ties the app's controllers together: file data, UI screens, model
 * animations, a fade controller, both game-mode controllers and two high-score lists. It also owns
 * the logical-action list and the input-action list, with an atomic flag guarding the input list
 * between threads. init must run before any getter is used, since every field is null until then.
 */
package rb.data_control;

import android.content.res.Resources;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rb.data_control.file_data_central.FileDataControl;
import rb.data_control.game_mode_control.FFModeControl;
import rb.data_control.game_mode_control.RBModeControl;
import rb.data_structures.stack_actions.InterfaceInputAction;
import rb.data_structures.stack_actions.LogicalAction;
import rb.data_structures.statistics_structs.HighScoreList;

public class LogicalDataControl {


	private Resources Res;

	private static LogicalDataControl instance = null;
	private boolean initialized;
	private boolean running;

	private FileDataControl FDC;

	private UIControl UIC;
	private ModelAnimationControl MAC;

	private List<LogicalAction> LA_List;
	private List<InterfaceInputAction> IIA_List;
	private final AtomicBoolean bIIA_ListLocked = new AtomicBoolean();


	private int currentGameMode;
	private RBModeControl RBMC;
	private FFModeControl FFMC;
	
	private FadeControl FC;
	
	protected HighScoreList FFHSL;
	protected HighScoreList RBHSL;
	
	/**
	 * Order matters: FDC is created before loadUpStructures, because MAC.init reads unit
	 * animations through this singleton's GetFDC. The action lists and mode controllers are
	 * created only after that call.
	 */
	public void init(Resources Res){
		this.UIC = new UIControl();
		this.FDC = new FileDataControl(Res);
		this.MAC = new ModelAnimationControl();
		this.FC = new FadeControl();

		this.Res = Res;
		this.running = true;
		this.initialized = true;
		loadUpStructures();
		this.bIIA_ListLocked.set(false); 


		this.LA_List = new LinkedList();
		this.IIA_List = new LinkedList();


		this.currentGameMode = 0;

		this.FFMC = new FFModeControl();
		this.RBMC = new RBModeControl();
		
		this.FFHSL = new HighScoreList();
		this.RBHSL = new HighScoreList();

	}
	
	public HighScoreList GetFFHSL(){
		return FFHSL;
	}
	
	public HighScoreList GetRBHSL(){
		return RBHSL;
	}
	
	/**
	 * Returns the UI to the main screen and replaces both mode controllers with new paused ones.
	 */
	private void reinit(){
		
		this.UIC.setMain();
		resetFFMC();
		resetRBMC();
		
	}
	
	public void setCurrentGameMode(int i){
		this.currentGameMode = i;
	}
	
	public int getCurrentGameMode(){
		return this.currentGameMode;
	}
	
	public FadeControl GetFC(){
		return FC;
	}

	public FFModeControl GetFFMC(){
		return FFMC;
	}

	/**
	 * A new object replaces the old one, so references taken earlier from GetFFMC still point at
	 * the previous controller.
	 */
	public void resetFFMC(){
		FFMC = new FFModeControl();
		FFMC.setPause();
	}

	public RBModeControl GetRBMC(){
		return RBMC;
	}

	public void resetRBMC(){
		RBMC = new RBModeControl();
		RBMC.setPause();
	}

	public void loadUpStructures(){
		FDC.loadUpLists();
		MAC.init();
		UIC.initUIControl();
	}

	public boolean isInitialized(){
		return initialized;
	}

	public boolean isIIALLocked(){
		return bIIA_ListLocked.get();
	}

	/**
	 * Takes the lock in one atomic step, so the touch and logic threads cannot both take it.
	 * Returns false, and takes nothing, while the other side holds it.
	 */
	public boolean lockIIAL(){
		return bIIA_ListLocked.compareAndSet(false, true);
	}

	/**
	 * Clears the flag unconditionally, so only the side that won lockIIAL should call it.
	 */
	public void unlockIIAL(){
		bIIA_ListLocked.set(false);
	}

	/**
	 * The list itself is returned; the lock flag is advisory and callers must take it before
	 * touching the list.
	 */
	public List<InterfaceInputAction> GetIIAL(){
		return IIA_List;
	}

	public FileDataControl GetFDC(){
		return FDC;
	}

	public UIControl GetUIC(){
		return UIC;
	}

	public List<LogicalAction> GetLAL(){
		return LA_List;
	}
	
	public ModelAnimationControl GetMAC(){
		return MAC;
	}

	public boolean isRunning(){
		return running;
	}

	public void runIt(){
		running = true;
	}

	public void stopIt(){
		running = false;
	}

	public static LogicalDataControl Instance(){
		if(instance == null){ 
			instance = new LogicalDataControl();
		}
		return instance;
	}

	private LogicalDataControl(){

	}
}
