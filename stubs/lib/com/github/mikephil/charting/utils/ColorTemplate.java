/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; ready-made colour sets.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** Four flat colours: green, yellow, red and blue. */
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };
}
