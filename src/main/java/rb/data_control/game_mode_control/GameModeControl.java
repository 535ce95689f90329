/*
 * Shared engine for the game modes, owning the field, the controlled shape with its placement, a
 * pacing timer, the block generator and the score keeper. Input methods move, rotate or drop the
 * shape only when the field allows it, and the state methods start, pause and resume play.
 * Subclasses drive the cycle and use the scoring toggle, so that scoring opens when a shape lands
 * and closes when the next shape is placed.
 */
package rb.data_control.game_mode_control;

import rb.core.GAME_SETTINGS;
import rb.data_structures.dimensions.Dim2f;
import rb.data_structures.puzzle_structs.Field;
import rb.data_structures.puzzle_structs.Shape;
import rb.data_structures.puzzle_structs.Timer;

public class GameModeControl {
	
        protected Shape Sh_ControledShape;
        /**
         * D1 is the column and D2 the row, growing downward: pushLeft tests D1-1 and a fall tests
         * D2+1.
         */
        protected Dim2f ShapePlacement;
        //External Interface
	protected Field Fi_GameField = new Field();
        protected Timer GT = new Timer(GAME_SETTINGS.FALL_SPEED);
        
        //GCS - BEGIN
        GameControlState GCS = GameControlState.INACTIVE;
        
        protected enum GameControlState{
                INACTIVE,
                STARTED,
                RUNNING,
                PAUSED,
                ENDED,
                GG,
        }
        //GCS - END
        
        protected BlockStatisticsControl BSC = new BlockStatisticsControl();
        protected ScoreControl SC = new ScoreControl();
        
        /**
         * True from a shape's placement until it lands. The two toggles below act only on a real
         * change, so each opener pairs with one closer.
         */
        protected boolean scoreCountTime = false;
        

        
        public ScoreControl GetSC(){
                return SC;
        }
        
        /**
         * Starts from INACTIVE or resumes from PAUSED; any other state is left as it is.
         */
        public void pickUp(){
            switch(GCS){
                case INACTIVE: {
                    setRunning();
                    break;
                }
                case PAUSED: {
                    setRunning();
                    break;
                }
            }
        }
        
        public void hangIt(){
            switch(GCS){
                case RUNNING: {
                    setPause();
                    break;
                }
            }
        }
	
	/**
	 * Places a fresh shape at column 2, row -1, and restores the normal fall pace. Returns false
	 * and keeps the old shape when the start area is filled.
	 */
	protected boolean tryToPlaceNewShape() {
            boolean success = true;
		if(!Fi_GameField.startingPositionFilled()){
			Sh_ControledShape = new Shape(BSC);
            		ShapePlacement = new Dim2f();
			ShapePlacement.D1.f = 2;
			ShapePlacement.D2.f = -1;
			Sh_ControledShape.activate();
			Sh_ControledShape.enableControl();
			GT.changePace(GAME_SETTINGS.FALL_SPEED);
                        scoreCountTimerOff();
                        
		} else {
                    success = false;
                }
            return success;
	}
	
	public Shape GetShape(){
		return Sh_ControledShape;
	}
	
	public Field GetGameField(){
            return Fi_GameField;
	}

	public void rotateShape() {
            if(Sh_ControledShape.isActive() && Sh_ControledShape.isControlable())
            {
                if(Fi_GameField.canRotate(Sh_ControledShape,ShapePlacement.D1.f,ShapePlacement.D2.f))
                        Sh_ControledShape.rotate();
            }
	}
	
	public void pushLeft() {
		if(Sh_ControledShape.isActive() && Sh_ControledShape.isControlable())
                        if(Fi_GameField.canMove(Sh_ControledShape, (ShapePlacement.D1.f - 1),ShapePlacement.D2.f))
                                ShapePlacement.D1.f--;
	}
	
	public void pushRight() {
		if(Sh_ControledShape.isActive() && Sh_ControledShape.isControlable())
                if(Fi_GameField.canMove(Sh_ControledShape,(ShapePlacement.D1.f + 1),ShapePlacement.D2.f))
                        ShapePlacement.D1.f++;
	}

	/**
	 * Dropping disables control, so left, right and rotate are refused until a new shape is
	 * placed.
	 */
	public void accellDownShape() {
		if(Sh_ControledShape.isControlable()){
			Sh_ControledShape.disableControl();
			GT.changePace(GAME_SETTINGS.SPEEDED_UP_FALL);
		}
	}
	
	/**
	 * The shape is deactivated first, so manage stops drawing it while the field settles.
	 */
	protected boolean doGravityPull(){
                Sh_ControledShape.deactivate();
                return Fi_GameField.zeroGravity();
	}

	protected boolean stuffToSinifyExists(){
		return Fi_GameField.stuffToSinifyExists();
	}

	protected boolean startSinification(){
                return Fi_GameField.sinify();
	}
	
	protected boolean startLiquification(){
		return Fi_GameField.liquify();
	}	
	
	protected boolean cleanRows(){
                    return Fi_GameField.rowCleaner(SC);
	}

	protected void cleanMains() {
		Fi_GameField.cleanMains();
	}
	
	/**
	 * Closing the score also totals it through endScore.
	 */
	protected void scoreCountTimerOff(){
		if(!scoreCountTime)
		{
			scoreCountTime = true;
			//Score end
                        SC.endScore();
		}
	}
	
	protected void scoreCountTimerSet(){
		if(scoreCountTime)
		{
			scoreCountTime = false;
			//Score begin
                        SC.beginScore();
		}
	}
	
	public void setPause(){
		GCS = GameControlState.PAUSED;
	}
        
        /**
         * Unlike setPause, this leaves a finished game in GG.
         */
        public void pauseGame(){
                if(GCS != GameControlState.GG)
                        GCS = GameControlState.PAUSED;
        }
	
	public void setRunning(){
		GCS = GameControlState.RUNNING;
	}
        
        public void resumeGame(){
            if(GCS == GameControlState.PAUSED)
                GCS = GameControlState.RUNNING;
            
        }
        
        protected void setGG(){
                GCS = GameControlState.GG;
        }
}
