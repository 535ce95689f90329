package rb.main;

import android.content.res.Resources;
import android.os.Vibrator;

import rb.data_control.LogicalDataControl;
import rb.engine.input.Input;
import rb.engine.logic.Logic;

/** Master Loop Interface */
public class MasterLoop
{
	private static MasterLoop instance = null;

	/** Called once on intialization 
	 * 1. 	Resources to load data
	 * 2.	Vibratior Object to vibrate*/
	public void init(Resources resources, Vibrator vibrator)
	{
		// Called only from SWActivity.onCreate when OpenGL ES 2.0 is available. Data control gets
		// the resources first, then input and logic are set up.
		LogicalDataControl.Instance().init(resources);
		Input.Instance().init();
		Logic.Instance().init(vibrator);
	}
	
	/** Requested every 20ms */
	public void pool()
	{
		// Called from SWRenderer.onDrawFrame on the GL thread, at most once per frame and no
		// sooner than 20 ms after the previous call.
		Logic.Instance().thinkAboutIt();
	}
	
	/** Singleton Access */
	public static MasterLoop Instance()
	{
		if (instance == null)
			instance = new MasterLoop();
		return instance;
	}

	private MasterLoop()
	{
	}
}
