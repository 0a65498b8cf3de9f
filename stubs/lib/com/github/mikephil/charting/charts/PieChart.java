/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; a pie chart is a renderer, so this View keeps the data and settings it is given
 * and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

/**
 * Unlike the library's PieChart, which renders the slices, this stub is a plain View that draws
 * nothing, and its setters only keep their values.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText = "";
    private float centerTextSize;
    private int centerTextColor;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor;
    private boolean drawHoleEnabled = true;
    private float holeRadius;
    private float transparentCircleRadius;
    private int holeColor;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int animationDurationY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The library's setData also prepares the chart for the new data; this stub only keeps the
     * reference.
     */
    public void setData(PieData data) {
        this.data = data;
    }

    /** The data last given to setData, or null. */
    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Nothing is drawn, so there is nothing to animate; the duration is only kept. */
    public void animateY(int durationMillis) {
        animationDurationY = durationMillis;
    }
}
