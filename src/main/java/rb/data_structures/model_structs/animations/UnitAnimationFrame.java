/*
 * Groups the actions that make up one animation frame, in the order they were added.
 * getAnimationActions hands back the live list, so any changes a caller makes affect the frame.
 */
package rb.data_structures.model_structs.animations;

import java.util.LinkedList;
import java.util.List;

public class UnitAnimationFrame 
{
	private List<UnitAnimationAction> AnimationActions;
	
	public UnitAnimationFrame()
	{
		AnimationActions = new LinkedList<UnitAnimationAction>();
	}
	
	public void addAction(UnitAnimationAction UAA)
	{
		AnimationActions.add(UAA);
	}
	
	public List<UnitAnimationAction> getAnimationActions()
	{
		return AnimationActions;
	}
	
}
