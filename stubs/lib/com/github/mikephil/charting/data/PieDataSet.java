/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; the slices of a pie with their colours and how their values are shown.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize;
    private int valueTextColor;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private float sliceSpace;
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Kept exactly as given here, unlike MPAndroidChart, which limits the space to 0–20 dp and
     * converts it to pixels.
     */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
