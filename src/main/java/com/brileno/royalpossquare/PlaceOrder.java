package com.brileno.royalpossquare;

import android.app.Activity;

/**
 * Static state shared by the order screens: the request codes under which they start the Square
 * checkout and the TSYS transaction screen and match the answer in onActivityResult, the activity
 * the dish list adapters keep a reference to, and the helper that trims the quick-amount chips.
 */
public class PlaceOrder {

    /**
     * Request code of the Square checkout. It must differ from TSYS_INTENT and from the screens'
     * own codes (201 to 203), and stay below 0x10000 because fragments start it too.
     */
    public static final int SQUARE_INTENT = 301;

    /**
     * Request code of the TSYS card transaction screen.
     */
    public static final int TSYS_INTENT = 302;

    /**
     * The order-taking activity on screen, when one has registered itself; null otherwise. The
     * dish list adapters copy it when they are created.
     */
    public static Activity activity;

    /**
     * Returns the values of the array without repeats, in the order of their first occurrence.
     * The callers pass a sorted array, so the result is sorted and strictly ascending. The given
     * array is left unchanged.
     */
    public static double[] removeDuplicates(double[] values) {
        double[] unique = new double[values.length];
        int count = 0;
        for (double v : values) {
            boolean seen = false;
            for (int i = 0; i < count; i++) {
                if (Double.compare(unique[i], v) == 0) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                unique[count++] = v;
            }
        }
        double[] result = new double[count];
        System.arraycopy(unique, 0, result, 0, count);
        return result;
    }
}
