/*
 * Counts frames and signals on each framesToReach-th call of tick, while changePace restarts the
 * count under a new period.
 */
package rb.data_structures.puzzle_structs;

public class Timer {

	int framesToReach;
	int frameCounter;
	
	public Timer (int FRAMES_TO_REACH) {
		this.framesToReach = FRAMES_TO_REACH;
		frameCounter = 0;
	}

	public void changePace (int newPace) {
		resetTimer ();
		this.framesToReach = newPace;
	}

	private void resetTimer () {
		frameCounter = 0;
	}
	
	// Returns true once every framesToReach calls
	public boolean tick () { 
		
		boolean tick = false;
		
		frameCounter ++;
		
		// With framesToReach at zero or below, every call returns true.
		if (frameCounter >= framesToReach) {
			frameCounter = 0;
			tick = true;
		}
		
		return tick;
	}

}
