/*
 * Runs the mode in which landed blocks go through sinification and liquification before rows,
 * gravity and chains are resolved. A timer paces each cycle, and the shape drops while it is
 * falling. After it lands, the first field step that reports work ends the cycle, often after
 * setting the pace for its animation. When no step has work and no shape fits, the game ends and a
 * screen change is queued.
 */
package rb.data_control.game_mode_control;

import rb.core.GAME_SETTINGS;
import rb.data_control.LogicalDataControl;
import rb.data_structures.animations.AnimationHandle;
import rb.data_structures.dimensions.Dim1f;
import rb.data_structures.stack_actions.LogicalAction;

public class RBModeControl extends GameModeControl {

    /**
     * Same generator setup as the other mode, but with no row-shift lock.
     */
    public RBModeControl() {
        BSC.MAX_PERCENT = GAME_SETTINGS.RECYCLE_BIN_MAX_PERCENT;
        BSC.BASE_PERCENT_CRUSHER_SPAWN = GAME_SETTINGS.RECYCLE_BIN_BASE_PERCENT_CRUSHER_SPAWN;
        BSC.CRUSHER_PERCENT_PER_COUNTER = GAME_SETTINGS.RECYCLE_BIN_CRUSHER_PERCENT_PER_COUNTER;
        BSC.CRUSHER_STACK_CAP = GAME_SETTINGS.RECYCLE_BIN_CRUSHER_STACK_CAP;
        BSC.COLOR_COUNT = GAME_SETTINGS.RB_COLOR_COUNT;
        BSC.init();
        tryToPlaceNewShape();
    }

    public void manage() {
        if (GCS == GameControlState.RUNNING) {
            if (Sh_ControledShape.isActive()) {
                Fi_GameField.placeShape(Sh_ControledShape, ShapePlacement.D1.f, ShapePlacement.D2.f);
            }
            if (GT.tick()) {
                cycle();
            }
        }
    }

    protected void cycle() {
        //Check if ControledShape has stopped controllable
        if (!Fi_GameField.canMove(Sh_ControledShape, ShapePlacement.D1.f, ShapePlacement.D2.f + 1)) {
            scoreCountTimerSet();
        }
        if (scoreCountTime) {
            ShapePlacement.D2.f += 1;
        } else {
            cleanMains();
            GT.changePace(9);
            // Sinification runs first, then liquification, then row clears, gravity and chain
            // hunting. A new shape is placed only when every step reports no work.
            if (!startSinification()) {
                GT.changePace(GAME_SETTINGS.GRAVITY_PULL_SPEED);
                if (!startLiquification()) {
                    //Regular execution.
                    cleanAnimationHandles();
                    GT.changePace(GAME_SETTINGS.GRAVITY_PULL_SPEED);
                    // A row clear, like a found chain below, sets the animation pace so the next
                    // tick waits for the effect.
                    if (!cleanRows()) {
                        GT.changePace(GAME_SETTINGS.GRAVITY_PULL_SPEED);
                        if (!doGravityPull()) {
                            if (!findChains()) {
                                if (!tryToPlaceNewShape()) {
                                    //No room for a new shape: game over.
                                    setGG();
                                    LogicalAction LA_CallRBMenu = new LogicalAction();
                                    LA_CallRBMenu.ACTION_COMMAND = "GOTO";
                                    LA_CallRBMenu.ACTION_TARGET = "GG_SCREEN_RB";
                                    LogicalDataControl.Instance().GetLAL().add(LA_CallRBMenu);
                                    // The high score target replaces the queued action's target
                                    // only when the score is positive and the list accepts it.
                                    if(SC.GetScore() > 0 && LogicalDataControl.Instance().GetRBHSL().addScore(SC.GetScore())){
                                            LA_CallRBMenu.ACTION_TARGET = "GG_SCREEN_RB_HS";
                                    }
                                }
                            } else {
                                GT.changePace(GAME_SETTINGS.SINIFICATION_ANIM);
                            }
                        }
                    } else {
                        GT.changePace(GAME_SETTINGS.SINIFICATION_ANIM);
                    }
                }
            } else {
                // After a sinification step, all animation handles are reset as well.
                cleanAnimationHandles();
            }
        }
    }

    /**
     * Visits every cell; the handle array is indexed [x][y], while the loop runs over rows in the
     * outer loop.
     */
    private void cleanAnimationHandles() {
        AnimationHandle[][] AHandles = GetGameField().GetAnimationHandles();
        Dim1f SX = GetGameField().GetX();
        Dim1f SY = GetGameField().GetY();
        for (int i = 0; i < SY.f; i++) {
            for (int g = 0; g < SX.f; g++) {
                AnimationHandle AH = AHandles[g][i];
                AH.resetAnimation();
            }
        }
    }

    protected boolean findChains() {
        return Fi_GameField.huntDownChains(SC);
    }
}
