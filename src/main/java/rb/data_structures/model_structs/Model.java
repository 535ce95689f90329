/*
 * Builds a small figure from seven body parts: two eyebrows, a skull, and upper and lower jaw
 * halves. Each part has a hand-filled cell grid and a base offset, and is registered both in a map
 * keyed by its ID and in an ordered list. The constructor only loads a sleep animation cycle for
 * each part through the LogicalDataControl singleton; assemble must be called separately to build
 * the parts. Each animate call advances every part's handle by one frame. Each action in that
 * frame finds its target part in the map by ID and writes a new animated X or Y offset.
 */
package rb.data_structures.model_structs;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rb.data_control.LogicalDataControl;
import rb.data_structures.model_structs.animations.UnitAnimationAction;
import rb.data_structures.model_structs.animations.UnitAnimationFrame;
import rb.data_structures.model_structs.animations.UnitAnimationHandle;

public class Model {

    //head data
    private BodyPart BP_LeftEyebrow = new BodyPart();
    private BodyPart BP_RightEyebrow = new BodyPart();
    private BodyPart BP_Skull = new BodyPart();

    //lower jaw
    private BodyPart BP_LeftLowerJaw = new BodyPart();
    private BodyPart BP_RightLowerJaw = new BodyPart();

    //upper jaw
    private BodyPart BP_LeftUpperJaw = new BodyPart();
    private BodyPart BP_RightUpperJaw = new BodyPart();

    //holds all parts as map to allow access by ID
    private Map<String, BodyPart> MSBP_BodyPartMap = new HashMap<String, BodyPart>();
    // Holds all body parts in a list.
    private List<BodyPart> LBP_BodyParts = new LinkedList<BodyPart>();

    /**
     * Each part has a sleep handle, built once in the constructor, and a current handle that
     * animate advances; a null current handle means that part is skipped.
     */
    private UnitAnimationHandle UAH_L_EYEBROW_Sleep_Sleep;
    private UnitAnimationHandle UAH_L_EYEBROW_Current;
    private UnitAnimationHandle UAH_R_EYEBROW_Sleep_Sleep;
    private UnitAnimationHandle UAH_R_EYEBROW_Current;
    private UnitAnimationHandle UAH_L_U_JAW_Sleep_Sleep;
    private UnitAnimationHandle UAH_L_U_JAW_Current;
    private UnitAnimationHandle UAH_R_U_JAW_Sleep_Sleep;
    private UnitAnimationHandle UAH_R_U_JAW_Current;
    private UnitAnimationHandle UAH_SKULL_Sleep_Sleep;
    private UnitAnimationHandle UAH_SKULL_Current;
    private UnitAnimationHandle UAH_L_L_JAW_Sleep_Sleep;
    private UnitAnimationHandle UAH_L_L_JAW_Current;
    private UnitAnimationHandle UAH_R_L_JAW_Sleep_Sleep;
    private UnitAnimationHandle UAH_R_L_JAW_Current;

    private boolean animationSet;

    /**
     * Only the animation handles are prepared here, so the parts have no shape, ID or map entry
     * until assemble is called.
     */
    public Model() {
        this.initAnimations();
    }

    /**
     * Returns the list itself, in assemble's insertion order, and it is empty before assemble has
     * run.
     */
    public List<BodyPart> GetBodyParts() {
        return this.LBP_BodyParts;
    }

    /**
     * The call order fixes the list order; a second call appends every part to the list again,
     * while the map keeps one entry per ID.
     */
    public void assemble() {
        initLeftEyebrow();
        initRightEyebrow();
        initLeftUpperJaw();
        initRightUpperJaw();
        initSkull();
        initLeftLowerJaw();
        initRightLowerJaw();
    }

    private void initLeftEyebrow() {

        // Height and width must be set before initShapeMatrix sizes the grid from them; this gives
        // a 2 by 2 grid at offset (1, 0).
        this.BP_LeftEyebrow.setH(2);
        this.BP_LeftEyebrow.setW(2);
        this.BP_LeftEyebrow.setXT(1.0f);
        this.BP_LeftEyebrow.setYT(0.0f);

        //init shapeMatrix
        this.BP_LeftEyebrow.initShapeMatrix();

        //Set Model ID
        this.BP_LeftEyebrow.setID("L_EYEBROW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_LeftEyebrow.GetID(), this.BP_LeftEyebrow);
        this.LBP_BodyParts.add(this.BP_LeftEyebrow);

        // All four cells are set, so the eyebrow is a solid 2 by 2 square; the arguments are
        // (column, row).
        this.BP_LeftEyebrow.setShapeSlot(0, 0);
        this.BP_LeftEyebrow.setShapeSlot(1, 0);
        this.BP_LeftEyebrow.setShapeSlot(0, 1);
        this.BP_LeftEyebrow.setShapeSlot(1, 1);

    }

    private void initRightEyebrow() {

        this.BP_RightEyebrow.setH(2);
        this.BP_RightEyebrow.setW(2);
        // Same shape as the left eyebrow, placed at XT 5, four units to the right of the left
        // eyebrow's XT 1.
        this.BP_RightEyebrow.setXT(5.0f);
        this.BP_RightEyebrow.setYT(0.0f);

        //init shapeMatrix
        this.BP_RightEyebrow.initShapeMatrix();

        //Set Model ID
        this.BP_RightEyebrow.setID("R_EYEBROW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_RightEyebrow.GetID(), this.BP_RightEyebrow);
        this.LBP_BodyParts.add(this.BP_RightEyebrow);

        this.BP_RightEyebrow.setShapeSlot(0, 0);
        this.BP_RightEyebrow.setShapeSlot(1, 0);
        this.BP_RightEyebrow.setShapeSlot(0, 1);
        this.BP_RightEyebrow.setShapeSlot(1, 1);

    }

    private void initLeftUpperJaw() {

        // One column wide and five rows tall, so the slots below fill column 0 at rows 0 to 4,
        // forming a vertical bar whose base offset is YT 2.
        this.BP_LeftUpperJaw.setH(5);
        this.BP_LeftUpperJaw.setW(1);
        this.BP_LeftUpperJaw.setXT(-1.0f);
        this.BP_LeftUpperJaw.setYT(2.0f);

        //init shapeMatrix
        this.BP_LeftUpperJaw.initShapeMatrix();

        //Set Model ID
        this.BP_LeftUpperJaw.setID("L_U_JAW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_LeftUpperJaw.GetID(), this.BP_LeftUpperJaw);
        this.LBP_BodyParts.add(this.BP_LeftUpperJaw);

        this.BP_LeftUpperJaw.setShapeSlot(0, 0);
        this.BP_LeftUpperJaw.setShapeSlot(0, 1);
        this.BP_LeftUpperJaw.setShapeSlot(0,2);
        this.BP_LeftUpperJaw.setShapeSlot(0,3);
        this.BP_LeftUpperJaw.setShapeSlot(0,4);

    }

    private void initRightUpperJaw() {

        this.BP_RightUpperJaw.setH(5);
        this.BP_RightUpperJaw.setW(1);
        // XT 8 is one past index 7, the last column of the 8-wide skull at XT 0; this mirrors the
        // left upper jaw, whose XT -1 is one before column 0.
        this.BP_RightUpperJaw.setXT(8.0f);
        this.BP_RightUpperJaw.setYT(2.0f);

        //init shapeMatrix
        this.BP_RightUpperJaw.initShapeMatrix();

        //Set Model ID
        this.BP_RightUpperJaw.setID("R_U_JAW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_RightUpperJaw.GetID(), this.BP_RightUpperJaw);
        this.LBP_BodyParts.add(this.BP_RightUpperJaw);

        this.BP_RightUpperJaw.setShapeSlot(0, 0);
        this.BP_RightUpperJaw.setShapeSlot(0, 1);
        this.BP_RightUpperJaw.setShapeSlot(0,2);
        this.BP_RightUpperJaw.setShapeSlot(0,3);
        this.BP_RightUpperJaw.setShapeSlot(0,4);

    }

    private void initSkull() {

        // An 8 by 4 grid at offset (0, 1), one row below the eyebrows' YT 0.
        this.BP_Skull.setH(4);
        this.BP_Skull.setW(8);
        this.BP_Skull.setXT(0.0f);
        this.BP_Skull.setYT(1.0f);

        //init shapeMatrix
        this.BP_Skull.initShapeMatrix();

        //Set Model ID
        this.BP_Skull.setID("SKULL");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_Skull.GetID(), this.BP_Skull);
        this.LBP_BodyParts.add(this.BP_Skull);

        // Row 0 sets columns 0, 3, 4 and 7, and row 1 repeats that pattern. Row 2 fills all eight
        // columns, and row 3 sets columns 1, 3, 4 and 6. Every slot not listed stays false from
        // initShapeMatrix.
        this.BP_Skull.setShapeSlot(0,0);
        this.BP_Skull.setShapeSlot(3,0);
        this.BP_Skull.setShapeSlot(4,0);
        this.BP_Skull.setShapeSlot(7,0);

        this.BP_Skull.setShapeSlot(0,1);
        this.BP_Skull.setShapeSlot(3,1);
        this.BP_Skull.setShapeSlot(4,1);
        this.BP_Skull.setShapeSlot(7,1);

        this.BP_Skull.setShapeSlot(0,2);
        this.BP_Skull.setShapeSlot(1,2);
        this.BP_Skull.setShapeSlot(2,2);
        this.BP_Skull.setShapeSlot(3,2);
        this.BP_Skull.setShapeSlot(4,2);
        this.BP_Skull.setShapeSlot(5,2);
        this.BP_Skull.setShapeSlot(6,2);
        this.BP_Skull.setShapeSlot(7,2);

        this.BP_Skull.setShapeSlot(1,3);
        this.BP_Skull.setShapeSlot(3,3);
        this.BP_Skull.setShapeSlot(4,3);
        this.BP_Skull.setShapeSlot(6,3);

    }

    private void initLeftLowerJaw() {

        // A 4 by 4 grid at YT 6; the right lower jaw's XT 4 equals this part's XT 0 plus its width
        // 4.
        this.BP_LeftLowerJaw.setH(4);
        this.BP_LeftLowerJaw.setW(4);
        this.BP_LeftLowerJaw.setXT(0.0f);
        this.BP_LeftLowerJaw.setYT(6.0f);

        //init shapeMatrix
        this.BP_LeftLowerJaw.initShapeMatrix();

        //Set Model ID
        this.BP_LeftLowerJaw.setID("L_L_JAW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_LeftLowerJaw.GetID(), this.BP_LeftLowerJaw);
        this.LBP_BodyParts.add(this.BP_LeftLowerJaw);

        // Rows 1 and 2 are full, while rows 0 and 3 are partial; the right lower jaw uses the same
        // rows except that its row 0 sets columns 1 and 3 where this one sets 0 and 2.
        this.BP_LeftLowerJaw.setShapeSlot(0, 0);
        this.BP_LeftLowerJaw.setShapeSlot(2, 0);

        this.BP_LeftLowerJaw.setShapeSlot(0,1);
        this.BP_LeftLowerJaw.setShapeSlot(1,1);
        this.BP_LeftLowerJaw.setShapeSlot(2,1);
        this.BP_LeftLowerJaw.setShapeSlot(3,1);

        this.BP_LeftLowerJaw.setShapeSlot(0,2);
        this.BP_LeftLowerJaw.setShapeSlot(1,2);
        this.BP_LeftLowerJaw.setShapeSlot(2,2);
        this.BP_LeftLowerJaw.setShapeSlot(3,2);

        this.BP_LeftLowerJaw.setShapeSlot(1,3);
        this.BP_LeftLowerJaw.setShapeSlot(2,3);

    }

    private void initRightLowerJaw() {

        this.BP_RightLowerJaw.setH(4);
        this.BP_RightLowerJaw.setW(4);
        this.BP_RightLowerJaw.setXT(4.0f);
        this.BP_RightLowerJaw.setYT(6.0f);

        //init shapeMatrix
        this.BP_RightLowerJaw.initShapeMatrix();

        //Set Model ID
        this.BP_RightLowerJaw.setID("R_L_JAW");

        //Add to map and list
        this.MSBP_BodyPartMap.put(this.BP_RightLowerJaw.GetID(), this.BP_RightLowerJaw);
        this.LBP_BodyParts.add(this.BP_RightLowerJaw);

        this.BP_RightLowerJaw.setShapeSlot(1, 0);
        this.BP_RightLowerJaw.setShapeSlot(3, 0);

        this.BP_RightLowerJaw.setShapeSlot(0,1);
        this.BP_RightLowerJaw.setShapeSlot(1,1);
        this.BP_RightLowerJaw.setShapeSlot(2,1);
        this.BP_RightLowerJaw.setShapeSlot(3,1);

        this.BP_RightLowerJaw.setShapeSlot(0,2);
        this.BP_RightLowerJaw.setShapeSlot(1,2);
        this.BP_RightLowerJaw.setShapeSlot(2,2);
        this.BP_RightLowerJaw.setShapeSlot(3,2);

        this.BP_RightLowerJaw.setShapeSlot(1,3);
        this.BP_RightLowerJaw.setShapeSlot(2,3);

    }

    /**
     * Fetches one cycle per part ID under the key SLEEP_SLEEP and wraps each in a separate handle,
     * so each part keeps its own frame position. These IDs must match the ones given in the init
     * methods.
     */
    private void initAnimations() {

        this.animationSet = false;

        //Set all current animations to null
        this.UAH_L_EYEBROW_Current = null;
        this.UAH_R_EYEBROW_Current = null;
        this.UAH_L_U_JAW_Current = null;
        this.UAH_R_U_JAW_Current = null;
        this.UAH_SKULL_Current = null;
        this.UAH_L_L_JAW_Current = null;
        this.UAH_R_L_JAW_Current = null;

        this.UAH_L_EYEBROW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("L_EYEBROW", "SLEEP_SLEEP"));
        this.UAH_R_EYEBROW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("R_EYEBROW", "SLEEP_SLEEP"));
        this.UAH_L_U_JAW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("L_U_JAW", "SLEEP_SLEEP"));
        this.UAH_R_U_JAW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("R_U_JAW", "SLEEP_SLEEP"));
        // The skull gets no sleep handle, so after setAnimation its current handle is null and
        // animateBodyPart leaves the skull unmoved.
        this.UAH_SKULL_Sleep_Sleep = null;
        this.UAH_L_L_JAW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("L_L_JAW", "SLEEP_SLEEP"));
        this.UAH_R_L_JAW_Sleep_Sleep = new UnitAnimationHandle(LogicalDataControl.Instance().GetMAC().getAnimationCycle("R_L_JAW", "SLEEP_SLEEP"));


    }

    /**
     * The current handles become the same objects as the sleep handles rather than new ones, so
     * frame position carries over from call to call.
     */
    public void setAnimation() {
        this.UAH_L_EYEBROW_Current = this.UAH_L_EYEBROW_Sleep_Sleep;
        this.UAH_R_EYEBROW_Current = this.UAH_R_EYEBROW_Sleep_Sleep;
        this.UAH_L_U_JAW_Current = this.UAH_L_U_JAW_Sleep_Sleep;
        this.UAH_R_U_JAW_Current = this.UAH_R_U_JAW_Sleep_Sleep;
        this.UAH_SKULL_Current = this.UAH_SKULL_Sleep_Sleep;
        this.UAH_L_L_JAW_Current = this.UAH_L_L_JAW_Sleep_Sleep;
        this.UAH_R_L_JAW_Current = this.UAH_R_L_JAW_Sleep_Sleep;
    }

    /**
     * Advances every part by one frame per call, in the same order as assemble. While animationSet
     * is false, the current handles are first pointed at the sleep handles. Actions find their
     * parts in the map, so assemble must have run before any frame with actions is applied.
     */
    public void animate() {

        //Check if animation was set.
        if(!this.animationSet)
            this.setAnimation();

        // Animates all animatable body parts.
        this.animateBodyPart(this.UAH_L_EYEBROW_Current);
        this.animateBodyPart(this.UAH_R_EYEBROW_Current);
        this.animateBodyPart(this.UAH_L_U_JAW_Current);
        this.animateBodyPart(this.UAH_R_U_JAW_Current);
        this.animateBodyPart(this.UAH_SKULL_Current);
        this.animateBodyPart(this.UAH_L_L_JAW_Current);
        this.animateBodyPart(this.UAH_R_L_JAW_Current);


    }

    private void resetAnimation(UnitAnimationHandle UAH) {
        if(UAH != null)
            UAH.resetAnimation();
    }

    /**
     * A null frame from getNextFrame marks the end of the cycle: that call applies no action and
     * resets the handle instead.
     */
    private void animateBodyPart(UnitAnimationHandle UAH) {

        if(UAH != null) {

            //Get next frame of animation.
            UnitAnimationFrame UAF_ToApply = UAH.getNextFrame();

            if (UAF_ToApply != null)
                //If the animation frame is unequal to null, than the execute animation of the frame.
                animateFrame(UAF_ToApply);

            else
                //If frame is equal null than the animation has finished and started from the beginning.
                resetAnimation(UAH);

        }

    }

    /**
     * Actions run in list order, so if two actions set the same axis of one part, the later value
     * remains.
     */
    private void animateFrame(UnitAnimationFrame UAF) {

        //Get animation actions.
        List<UnitAnimationAction> AnimationActions = UAF.getAnimationActions();

        //Apply every animation action.
        for(UnitAnimationAction UAA : AnimationActions) {

            this.animateAction(UAA);

        }

    }

    private void animateAction(UnitAnimationAction UAA) {

        // Starts as a detached part, so a TARGET matched by no case falls to default and the value
        // is written to that throwaway part, leaving the model unchanged.
        BodyPart BP_Target = new BodyPart();

        //Choose body part
        switch(UAA.TARGET) {

            case L_EYEBROW:
                // The keys must match the IDs set in the init methods; before assemble the map is
                // empty.
                BP_Target = this.MSBP_BodyPartMap.get("L_EYEBROW");
                break;

            case R_EYEBROW:
                BP_Target = this.MSBP_BodyPartMap.get("R_EYEBROW");
                break;

            case L_U_JAW:
                BP_Target = this.MSBP_BodyPartMap.get("L_U_JAW");
                break;

            case R_U_JAW:
                BP_Target = this.MSBP_BodyPartMap.get("R_U_JAW");
                break;

            case SKULL:
                BP_Target = this.MSBP_BodyPartMap.get("SKULL");
                break;

            case L_L_JAW:
                BP_Target = this.MSBP_BodyPartMap.get("L_L_JAW");
                break;

            case R_L_JAW:
                BP_Target = this.MSBP_BodyPartMap.get("R_L_JAW");
                break;

            default:
                break;

        }

        //Dimension to animate and its value.
        switch(UAA.SOURCE) {

            // Only the first component of VALUE is used. X writes the animated X offset and Y the
            // animated Y offset, leaving the base offsets from assemble as they were; any other
            // SOURCE changes nothing.
            case X:
                BP_Target.setMXT(UAA.VALUE.D1.f);
                break;

            case Y:
                BP_Target.setMYT(UAA.VALUE.D1.f);
                break;

            default:
                break;

        }

    }

}
