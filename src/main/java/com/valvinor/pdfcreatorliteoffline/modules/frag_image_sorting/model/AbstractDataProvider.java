package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model;

/**
 * An ordered list of grid items that can be moved.
 */
public abstract class AbstractDataProvider {

    /**
     * One grid item: an image with an id that stays the same while the item moves.
     */
    public static abstract class Data {
        public abstract long getId();

        public abstract String getImagePath();
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    public abstract void moveItem(int fromPosition, int toPosition);
}
