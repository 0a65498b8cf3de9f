/*
 * Stand-in for MPAndroidChart (not served by any registry reachable here): only the members this
 * app calls; the data of one pie chart: its data set.
 */
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
