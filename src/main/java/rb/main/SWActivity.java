/*
 * Sets up the game screen and keeps its saved state across pauses. onCreate picks a logical
 * resolution from the display size, attaches an OpenGL ES 2 renderer and initialises the master
 * loop with the app resources and vibrator. onPause stops the game logic and writes both highscore
 * lists and the config to private files. onResume restarts the logic, reads those files back and
 * redraws the option buttons from the loaded config. Touch events go to the shared Input
 * singleton.
 */
package rb.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import rb.core.CONFIG;
import rb.data_control.LogicalDataControl;
import rb.data_control.UIControl;
import rb.engine.input.Input;

/** Game Activity */
public class SWActivity extends Activity {
	/**
	 * Created in onCreate before the ES 2 check, so onPause and onResume can always call it.
	 */
	private GLSurfaceView glSurfaceView;
		
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);

        glSurfaceView = new GLSurfaceView(this);
        
        final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion packs the major version in the upper 16 bits, so 0x20000 means ES 2.0 or
        // newer.
        final boolean supportsEs2 = configInfo.reqGlEsVersion >= 0x20000;
        Display display = getWindowManager().getDefaultDisplay(); 
        Point size = new Point();
        
        size.x = display.getWidth(); 
        size.y = display.getHeight();
        
        // Both sides must pass: a 1080x1920 display gets the 720x1200 layout, while 720x960 fails
        // the height test and falls back to 480x800.
        if (size.x>=720 && size.y>=1000)
        {
        	// change to HD Display
            CONFIG.setScreenDim(720, 1200, size.x, size.y);
            CONFIG.setResolution(720);
        }
        else
        {
        	// change to low Display
        	CONFIG.setScreenDim(480, 800, size.x, size.y);
            CONFIG.setResolution(480);
        }

        // Without ES 2 the method returns early, so no renderer or content view is set and the
        // master loop is never initialised.
        if (supportsEs2)
        {
        	glSurfaceView.setEGLContextClientVersion(2);
        	glSurfaceView.setRenderer(new SWRenderer(size));
        	
        	Vibrator vibrator = (Vibrator) getSystemService(SWActivity.VIBRATOR_SERVICE);
        	MasterLoop.Instance().init(getResources(), vibrator);
        }
        else
        	return;
        
        setContentView(glSurfaceView);
        
    }
    
    @Override
    public void onPause()
    {
    	super.onPause();
    	glSurfaceView.onPause();
    	LogicalDataControl.Instance().stopIt();
    	// All three writes share one catch, so a failure on an earlier file skips the later ones;
    	// MODE_PRIVATE replaces any previous content of each file.
    	try 
    	{
    		// Each stream is closed by its try, also when its write fails.
    		try (FileOutputStream fOut = openFileOutput("rb_sim_ff_highscore", MODE_PRIVATE))
    		{
    			fOut.write(LogicalDataControl.Instance().GetFFHSL().Serialize().getBytes());
    		}
			
    		try (FileOutputStream fOut2 = openFileOutput("rb_sim_rb_highscore", MODE_PRIVATE))
    		{
    			fOut2.write(LogicalDataControl.Instance().GetRBHSL().Serialize().getBytes());
    		}
			
    		try (FileOutputStream fOut3 = openFileOutput("rb_config", MODE_PRIVATE))
    		{
    			fOut3.write(CONFIG.Serialize().getBytes());
    		}
			        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    @Override
    public void onStop()
    {
    	super.onStop();
    }
    
    @Override
    public void onResume()
    {
    	super.onResume();
    	glSurfaceView.onResume();
    	// Logic is restarted before the files are read, so loading happens while the game is
    	// already marked as running.
    	LogicalDataControl.Instance().runIt();

    	String content = "";
    	String strLine = "";
    	BufferedReader buffreader;
    	// Each file has its own try, which closes it: on first start no file exists yet, and a
    	// missing or unreadable file skips only its own content.
        try (FileInputStream fIn = openFileInput("rb_sim_ff_highscore"))
        {
        	InputStreamReader isr = new InputStreamReader(fIn);
        	buffreader = new BufferedReader (isr);
			      
			// Lines are joined with no separator, so line breaks in the file do not reach
			// loadSerializedContent.
			strLine = buffreader.readLine();
			while (strLine != null)
			{
				content += strLine;
				strLine = buffreader.readLine();
			}		
			isr.close();
    		LogicalDataControl.Instance().GetFFHSL().loadSerializedContent(content);
        }
        catch (FileNotFoundException e) {} 
        catch (IOException ioe) { ioe.printStackTrace(); } 
    		
        try (FileInputStream fIn2 = openFileInput("rb_sim_rb_highscore"))
        {
    		// Reset so text from the first file is not prepended to the second when the earlier
    		// read succeeded.
    		content = "";
        	strLine = "";        	
        	InputStreamReader isr2 = new InputStreamReader(fIn2);
        	buffreader = new BufferedReader (isr2);
			      
			strLine = buffreader.readLine();
			while (strLine != null)
			{
				content += strLine;
				strLine = buffreader.readLine();
			}		
			isr2.close();
    		LogicalDataControl.Instance().GetRBHSL().loadSerializedContent(content);
        }
        catch (FileNotFoundException e) {} 
        catch (IOException ioe) { ioe.printStackTrace(); } 
    		
        try (FileInputStream fIn3 = openFileInput("rb_config"))
        {
    		// Cleared again for the same reason before the config is read.
    		content = "";
        	strLine = "";        	
        	InputStreamReader isr3 = new InputStreamReader(fIn3);
        	buffreader = new BufferedReader (isr3);
			      
			strLine = buffreader.readLine();
			while (strLine != null)
			{
				content += strLine;
				strLine = buffreader.readLine();
			}		
			isr3.close();
    		CONFIG.loadSerializedContent(content);
    		// The screens were built in onCreate, before this. Each switch flips its setting and
    		// shows the picture of the new value, so two flips show the loaded one.
    		UIControl UIC = LogicalDataControl.Instance().GetUIC();
    		UIC.GO.changeLayoutButton(); UIC.GO.changeLayoutButton();
    		UIC.GO.changeVibrationButton(); UIC.GO.changeVibrationButton();
    		UIC.GF.switchButtonLayout();
    		
         } 
         catch (FileNotFoundException e) {} 
         catch (IOException ioe) { ioe.printStackTrace(); } 
    }
    
    @Override
    public void onRestart()
    {
    	super.onRestart();
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {		
    	// Non-null events are queued for the logic step and reported as handled.
    	if(event != null)
    	{
    		Input.Instance().androidAddInputEvents(event);
    		return true;
    	}
    	else
    		return super.onTouchEvent(event);
    }
}
