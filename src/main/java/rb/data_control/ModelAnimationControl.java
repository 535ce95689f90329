/*
 * Holds unit animation cycles and finds them by owner and name. The LDC field calls the singleton
 * at construction, and init copies each unit animation's cycle out of the file data control, so
 * file data must be loaded first.
 */
package rb.data_control;

import java.util.LinkedList;
import java.util.List;

import rb.data_structures.model_structs.animations.UnitAnimationCycle;
import rb.data_structures.xml_structs.UnitAnimation;

public class ModelAnimationControl {
	
	
	private LogicalDataControl LDC = LogicalDataControl.Instance();

	private List<UnitAnimationCycle> UnitAnimations;

	public ModelAnimationControl(){
		this.UnitAnimations = new LinkedList<UnitAnimationCycle>();
	}

	public void init(){
		for(UnitAnimation UA : LDC.GetFDC().GetUnitAnimations()){
			this.UnitAnimations.add(UA.UAC);
		}
	}

	public void addUnitAnimationCycle(UnitAnimationCycle UAC){
		this.UnitAnimations.add(UAC);
	}

	/**
	 * Linear search returning the first cycle whose name and owner both match, or null when none
	 * does.
	 */
	public UnitAnimationCycle getAnimationCycle(String OWNER, String NAME){
		
		UnitAnimationCycle UAC = null;
		for(UnitAnimationCycle UAC2 : UnitAnimations){			
			if(UAC2.NAME.equals(NAME) && UAC2.OWNER.equals(OWNER)){
				UAC = UAC2;
				break;
			}
		}
		return UAC;
	}	
}
