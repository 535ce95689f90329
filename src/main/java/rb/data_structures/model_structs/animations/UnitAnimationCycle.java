/*
 * Keeps an ordered list of animation frames together with a name, an owner and a frame count.
 * addFrame raises frameCount together with the list, so the two stay equal only while frames are
 * added through it.
 */
package rb.data_structures.model_structs.animations;

import java.util.LinkedList;
import java.util.List;

public class UnitAnimationCycle 
{
	public int frameCount;
	public String NAME;
	public String OWNER;
	public List<UnitAnimationFrame> AnimationFrames;
	
	public UnitAnimationCycle()
	{
		AnimationFrames = new LinkedList<UnitAnimationFrame>();
	}
	
	/* Must be added in order. Order matters. */
	public void addFrame(UnitAnimationFrame UAF)	
	{
		AnimationFrames.add(UAF);
		frameCount++;
	}
}
