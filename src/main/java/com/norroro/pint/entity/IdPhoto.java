/*
 * A fixed pair of print width and height, set once in the constructor with no checks on the
 * values.
 */
package com.norroro.pint.entity;

/** An ID photo's printed size, in the units of TypesettingPhotoConfig's 152 x 102 sheet. */
public class IdPhoto {
    private final int printingWidth;
    private final int printingHeight;

    public IdPhoto(int printingWidth, int printingHeight) {
        this.printingWidth = printingWidth;
        this.printingHeight = printingHeight;
    }

    public int getPrintingWidth() {
        return printingWidth;
    }

    public int getPrintingHeight() {
        return printingHeight;
    }
}
