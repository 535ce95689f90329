/*
 * Runs the falling-shape mode with rising rows. A timer paces cycles in which the controlled shape
 * drops one row at a time. Once it lands, the field resolves in steps (sky fall, gravity, row
 * clears, chain crushes, then one row pushed up) before a new shape is placed. Each step that
 * reports work ends the cycle, so the next tick starts again from the top, and failing to place a
 * shape ends the game and queues a screen change.
 */
package rb.data_control.game_mode_control;

import rb.core.GAME_SETTINGS;
import rb.data_control.LogicalDataControl;
import rb.data_structures.animations.AnimationHandle;
import rb.data_structures.dimensions.Dim1f;
import rb.data_structures.dimensions.Dim2f;
import rb.data_structures.puzzle_structs.Shape;
import rb.data_structures.stack_actions.LogicalAction;

public class FFModeControl extends GameModeControl {

    /**
     * Set after one row shift, so only one shift happens per placed shape; tryToPlaceNewShape
     * clears it.
     */
    private boolean _rowShiftUpLocked;

    /**
     * The block generator is configured and initialised before the first shape is built from it.
     */
    public FFModeControl() {
        BSC.MAX_PERCENT = GAME_SETTINGS.FULL_FORMAT_MAX_PERCENT;
        BSC.BASE_PERCENT_CRUSHER_SPAWN = GAME_SETTINGS.FULL_FORMAT_BASE_PERCENT_CRUSHER_SPAWN;
        BSC.CRUSHER_PERCENT_PER_COUNTER = GAME_SETTINGS.FULL_FORMAT_CRUSHER_PERCENT_PER_COUNTER;
        BSC.CRUSHER_STACK_CAP = GAME_SETTINGS.FULL_FORMAT_CRUSHER_STACK_CAP;
        BSC.COLOR_COUNT = GAME_SETTINGS.FF_COLOR_COUNT;
        BSC.init();
        tryToPlaceNewShape();
        rowShiftUpUnlock();
    }

    public void rowShiftUpLock() {
        _rowShiftUpLocked = true;
    }

    public void rowShiftUpUnlock() {
        _rowShiftUpLocked = false;
    }

    /**
     * Draws the active shape at its placement on every call but advances the logic only on timer
     * ticks.
     */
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
        // scoreCountTime is true while a shape falls. The landing check above clears it and opens
        // scoring, which moves the mode into field resolution.
        if (scoreCountTime) {
            ShapePlacement.D2.f += 1;
        } else {
            cleanMains();
            GT.changePace(9);
            if (!skyFall(BSC)) {
                GT.changePace(GAME_SETTINGS.GRAVITY_PULL_SPEED);
                if (!doGravityPull()) {
                    //Regular execution.
                    if (!cleanRows() && !crushChains()) {
                        // The crushChains call above runs only when no row was cleared, since &&
                        // stops early. While locked, shiftDatRow returns true without shifting. If
                        // an unlocked shift returns false, the cycle ends and the next cycle
                        // passes through the lock.
                        if (shiftDatRow(BSC)) {
                            if (!crushChains()) {
                                if (!tryToPlaceNewShape()) {
                                    //No room for a new shape: game over.
                                    setGG();
                                    LogicalAction LA_CallFFMenu = new LogicalAction();
                                    LA_CallFFMenu.ACTION_COMMAND = "GOTO";
                                    LA_CallFFMenu.ACTION_TARGET = "GG_SCREEN_FF";
                                    // The action is queued before its target may be switched to
                                    // the high score screen, so the change reaches the same queued
                                    // object.
                                    LogicalDataControl.Instance().GetLAL().add(LA_CallFFMenu);
                                    if (SC.GetScore() > 0 && LogicalDataControl.Instance().GetFFHSL().addScore(SC.GetScore())) {
                                        LA_CallFFMenu.ACTION_TARGET = "GG_SCREEN_FF_HS";
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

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

    @Override
    protected boolean tryToPlaceNewShape() {
        boolean success = true;
        if (!Fi_GameField.startingPositionFilled()) {
            Sh_ControledShape = new Shape(BSC);
            ShapePlacement = new Dim2f();
            ShapePlacement.D1.f = 2;
            ShapePlacement.D2.f = -1;
            Sh_ControledShape.activate();
            Sh_ControledShape.enableControl();
            GT.changePace(GAME_SETTINGS.FALL_SPEED);
            scoreCountTimerOff();
            rowShiftUpUnlock();
        } else {
            success = false;
        }
        return success;
    }

    protected boolean skyFall(BlockStatisticsControl BSC) {
        return Fi_GameField.skyControl(BSC);
    }

    protected boolean shiftDatRow(BlockStatisticsControl BSC) {
        boolean toReturn = true;
        if (!_rowShiftUpLocked) {
            toReturn = Fi_GameField.shiftRowUp(BSC);
            rowShiftUpLock();
        }
        return toReturn;
    }

    protected boolean crushChains() {
        return Fi_GameField.crushChains(SC);
    }
}
