/*
 * Collects score events for one landing and turns them into points when the closer arrives.
 * Additions sum into a value, each row clear raises a multiplier, and the product is added to the
 * total.
 */
package rb.data_control.game_mode_control;

import java.util.LinkedList;
import java.util.List;

import rb.core.GAME_SETTINGS;
import rb.data_structures.puzzle_structs.Block;
import rb.data_structures.puzzle_structs.ScoreEvent;

public class ScoreControl {

    private int totalScore;
    private List<ScoreEvent> LSE_FullEventList;
    private List<ScoreEvent> LSE_NewEvents;

    public ScoreControl() {
        init();
    }

    private void init() {
        totalScore = 0;
        LSE_FullEventList = new LinkedList<ScoreEvent>();
        LSE_NewEvents = new LinkedList<ScoreEvent>();
    }

    public int GetScore() {
        return totalScore;
    }

    /**
     * The value is the block count times CHAIN_VALUES at that count, with the index capped at
     * CHAIN_VALUES_SIZE, so that index must exist. If CHAIN_VALUES[4] were 3, a 4-block chain
     * would score 12.
     */
    public void addChainEvent(List<Block> Chain) {
        int chainValue = 0;
        for (Block block : Chain) {
            if(block.isCrusher()){
                //Crusher blocks carry no extra penalty yet.
            }
            chainValue++;
        }
        if (chainValue < GAME_SETTINGS.CHAIN_VALUES_SIZE){
            chainValue *= GAME_SETTINGS.CHAIN_VALUES[chainValue];
        }    
        else{
            chainValue *= GAME_SETTINGS.CHAIN_VALUES[GAME_SETTINGS.CHAIN_VALUES_SIZE];
        }
        ScoreEvent SE = new ScoreEvent();
        SE.Type = ScoreEvent.EVENT_TYPE.ADD;
        SE.value = chainValue;
        LSE_NewEvents.add(SE);
    }

    /**
     * Each row clear adds one to the multiplier, so two clears triple the value.
     */
    public void addRowClear() {
        ScoreEvent SE = new ScoreEvent();
        SE.Type = ScoreEvent.EVENT_TYPE.MULT;
        SE.value = 1;
        LSE_NewEvents.add(SE);
    }

    private void reinitNewScoreList() {
        LSE_NewEvents.clear();
    }

    /**
     * Only this method empties the pending list, so each opener starts a fresh batch.
     */
    public void beginScore() {
        reinitNewScoreList();
        ScoreEvent SE = new ScoreEvent();
        SE.Type = ScoreEvent.EVENT_TYPE.OPENER;
        SE.value = 0;
        LSE_NewEvents.add(SE);
    }

    public void endScore() {
        ScoreEvent SE = new ScoreEvent();
        SE.Type = ScoreEvent.EVENT_TYPE.CLOSER;
        SE.value = 0;
        LSE_NewEvents.add(SE);
        calculateScore();
    }

    /**
     * Example: ADD 12, ADD 6, MULT, MULT, CLOSER give a value of 18 and a multiplier of 3, adding
     * 54. Without a CLOSER, nothing is added.
     */
    private void calculateScore() {
        int totalValue = 0;
        int multiplier = 1;
        int value = 0;
        for (ScoreEvent SE : LSE_NewEvents) {
            LSE_FullEventList.add(SE);
            switch (SE.Type) {
                case ADD: {
                    value += SE.value;
                    break;
                }
                case MULT: {
                    multiplier++;
                    break;
                }
                case CLOSER: {
                    totalValue = value * multiplier;
                }
            }
        }
        totalScore += totalValue;
    }
}
