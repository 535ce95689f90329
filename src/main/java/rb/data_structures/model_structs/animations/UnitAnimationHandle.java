/*
 * Plays a cycle's frames one at a time. A new handle is stopped, so resetAnimation must be called
 * before getNextFrame returns anything. After the last frame is handed out the handle stops again
 * and returns null until the next reset.
 */
package rb.data_structures.model_structs.animations;

public class UnitAnimationHandle
{
	private UnitAnimationCycle UAC;
	public int frameCount;
	public int currentFrame;
	private boolean animationRunning;
	
	public UnitAnimationHandle(UnitAnimationCycle UAC)
	{
		this.UAC = UAC;
		// The count is copied once here, so frames added to the cycle afterwards are never played.
		frameCount = UAC.frameCount;
		animationRunning = false;
	}
	
	/* The returned frame is null when the animation is not running. */
	public UnitAnimationFrame getNextFrame()
	{
		UnitAnimationFrame UAF_Temp = null;
		
		if (animationRunning == true)
		{		
			UAF_Temp = UAC.AnimationFrames.get(currentFrame);
			setNextFrame();
		}
		
		return UAF_Temp;
	}
	
	private void setNextFrame()
	{
		// Example: with 3 frames, returning index 2 moves currentFrame to 3, which is at least 3,
		// so running stops.
		currentFrame++;
		
		if (currentFrame >= frameCount)
		{
			animationRunning = false;
		}
	}
	
	public void resetAnimation()
	{
		currentFrame = 0;
		animationRunning = true;
	}	
}
