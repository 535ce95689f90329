/*
 * Holds one body part as a grid of set and unset cells together with its offsets. The grid is
 * indexed [row][column] while the slot methods take (column, row), and it exists only after
 * initShapeMatrix, which must come after setH and setW because it sizes the grid from them.
 */
package rb.data_structures.model_structs;

import rb.data_structures.dimensions.Dim2f;

public class BodyPart {
    private String ID;
    private int h;  //height
    private int w;  //width
    //shape matrix, specifies the pixels, that are set
    private boolean partMatrix[][];
    /**
     * Each offset keeps two values: the first component is the base offset written by setXT/setYT,
     * the second the animated offset written by setMXT/setMYT.
     */
    private Dim2f XT = new Dim2f();
    private Dim2f YT = new Dim2f();

    public String GetID() {
        return this.ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean isSet(int x, int y) {
        return partMatrix[y][x];
    }

    public void setShapeSlot(int x, int y) {
        partMatrix[y][x] = true;
    }

    public void unsetShapeSlot(int x, int y) {
        partMatrix[y][x] = false;
    }

    /**
     * Allocates a new all-false grid, dropping any slots set earlier.
     */
    public void initShapeMatrix() {
        partMatrix = new boolean[h][w];
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getW() {
        return w;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getH() {
        return h;
    }

    public void setXT(float xT) {
        this.XT.D1.f = xT;
    }

    public float getXT() {
        return XT.D1.f;
    }


    public void setYT(float yT) {
        this.YT.D1.f = yT;
    }

    public float getYT() {
        return YT.D1.f;
    }

    public void setMXT(float xT) {
        this.XT.D2.f = xT;
    }

    public float getMXT() {
        return XT.D2.f;
    }


    public void setMYT(float yT) {
        this.YT.D2.f = yT;
    }

    public float getMYT() {
        return YT.D2.f;
    }

}
