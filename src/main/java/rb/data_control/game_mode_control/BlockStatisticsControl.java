/*
 * Generates blocks for a game mode, giving each block a uniformly chosen color and, depending on a
 * flag, a chance to become a crusher. The mode sets the public tuning fields first and then calls
 * init, which registers one ColorInfo per color. Crusher odds grow separately for each color
 * through the counter kept in that color's ColorInfoContainer, and they reset when a crusher
 * appears.
 */
package rb.data_control.game_mode_control;

import java.util.LinkedList;
import java.util.List;

import rb.core.THE_RNG_MACHINE;
import rb.data_structures.puzzle_structs.Block;
import rb.data_structures.statistics_structs.ColorInfo;
import rb.data_structures.statistics_structs.ColorInfoContainer;

public class BlockStatisticsControl {
        
        /**
         * Tuning for the crusher roll: a value is drawn against MAX_PERCENT and wins when it is at
         * or below base plus per-counter times the color's counter, and that counter stops rising
         * at the cap.
         */
        public int MAX_PERCENT;
        public int BASE_PERCENT_CRUSHER_SPAWN;
        public int CRUSHER_PERCENT_PER_COUNTER;
        public int CRUSHER_STACK_CAP;
        
        public int COLOR_COUNT; // max 6, min 1.
        
        //Regular Generator
        private List<ColorInfo> LCI_Colors = new LinkedList<ColorInfo>();
        
        /**
         * Must run after COLOR_COUNT is set, and only once, since each call appends more colors. A
         * count outside 1 to 6 leaves the list empty, so the get in chooseColor throws.
         */
        public void init(){
                addColorMachine();
        }
        
        /**
         * The crusher roll happens only when noCrusher is true. Example: base 5, 2 per counter and
         * a counter of 3 give a threshold of 11. A roll of 11 makes a crusher and zeroes the
         * counter, while a roll of 12 raises the counter to 4 unless it has reached the cap.
         */
        public Block GetBlock(boolean isMain, boolean noCrusher){
                Block B_ToReturn = new Block();
                ColorInfo CI = chooseColor();
                ColorInfoContainer CIC = CI.CIC;
                B_ToReturn.makeSolid();
                if(isMain){
                        B_ToReturn.becomeMain();
                }
                if(noCrusher){
                        int crusherRoll = THE_RNG_MACHINE.getAnInt(MAX_PERCENT);
                        if(crusherRoll <= (BASE_PERCENT_CRUSHER_SPAWN + CRUSHER_PERCENT_PER_COUNTER * CIC.crusherCounter))
                        {
                                B_ToReturn.becomeCrusher();
                                CIC.crusherCounter = 0;
                        }
                        else {
                                if(CIC.crusherCounter < CRUSHER_STACK_CAP)
                                        CIC.crusherCounter++;
                        }
                }
                B_ToReturn.assignColor(CI.Color);
                CIC.totalBlockCounter++;
                return B_ToReturn;
        }
        
        /**
         * get(color-1) is in range only when the drawn value lies between 1 and COLOR_COUNT and
         * init has registered COLOR_COUNT colors.
         */
        private ColorInfo chooseColor(){
                int color = THE_RNG_MACHINE.getAnInt(COLOR_COUNT);
                //Simple uniform choice among the registered colors.
                return(LCI_Colors.get(color-1));
        }
        
        /**
         * Registers the first COLOR_COUNT colors in order, so list index i holds C(i+1).
         */
        private void addColorMachine(){
                switch(COLOR_COUNT){
                case 1:{
                        addC(Block.BLOCK_COLOR.C1);
                        break;
                }
                case 2:{
                        addC(Block.BLOCK_COLOR.C1);
                        addC(Block.BLOCK_COLOR.C2);
                        break;
                }
                case 3:{
                        addC(Block.BLOCK_COLOR.C1);
                        addC(Block.BLOCK_COLOR.C2);
                        addC(Block.BLOCK_COLOR.C3);
                        break;
                }
                case 4:{
                        addC(Block.BLOCK_COLOR.C1);
                        addC(Block.BLOCK_COLOR.C2);
                        addC(Block.BLOCK_COLOR.C3);
                        addC(Block.BLOCK_COLOR.C4);
                        break;
                }
                case 5:{
                        addC(Block.BLOCK_COLOR.C1);
                        addC(Block.BLOCK_COLOR.C2);
                        addC(Block.BLOCK_COLOR.C3);
                        addC(Block.BLOCK_COLOR.C4);
                        addC(Block.BLOCK_COLOR.C5);
                        break;
                }
                case 6:{
                        addC(Block.BLOCK_COLOR.C1);
                        addC(Block.BLOCK_COLOR.C2);
                        addC(Block.BLOCK_COLOR.C3);
                        addC(Block.BLOCK_COLOR.C4);
                        addC(Block.BLOCK_COLOR.C5);
                        addC(Block.BLOCK_COLOR.C6);
                        break;
                }
                }
        }
        
        private void addC(Block.BLOCK_COLOR Color){
                ColorInfo CI = new ColorInfo();
                CI.Color = Color;
                LCI_Colors.add(CI);
        }
}
