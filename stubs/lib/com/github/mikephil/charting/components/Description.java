/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; the chart's description label; it only keeps whether it is enabled.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
