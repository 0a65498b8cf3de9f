/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; turns a slice value into the text shown for it; apps override getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
