package rb.main;

import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rb.data_control.LogicalDataControl;
import rb.engine.graphic.Graphic;

/** GL Renderer class */
public class SWRenderer implements GLSurfaceView.Renderer
{
	private float screenWidth;
	private float screenHeight;
	private long runActionAt;
	private long runAutoSave;
	
	public SWRenderer(Point size)
	{
		// save screen dim
		screenWidth = size.x;
		screenHeight = size.y;
		// set time for automatic save at 10 sec
		runAutoSave = SystemClock.uptimeMillis() + 10000;
	}
	
	@Override
	public void onDrawFrame(GL10 unused)
	{
		// While not running, a frame neither runs logic nor draws.
		if(LogicalDataControl.Instance().isRunning())
		{
			// do every 20ms
			if(SystemClock.uptimeMillis() > runActionAt)
			{
				// run master loop
				MasterLoop.Instance().pool();
				// set next run time (20ms)
				runActionAt = SystemClock.uptimeMillis() + 20;
			}
			// run renderer
			Graphic.Instance().renderItOut();
		}
	}
	
	@Override
	public void onSurfaceChanged(GL10 unused, int width, int height)
	{
		// unused 
	}
	
	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config)
	{
		// init renderer
		Graphic.Instance().init((int)screenWidth, (int)screenHeight);
	}
}
