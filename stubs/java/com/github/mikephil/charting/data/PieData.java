/*
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls; own code.
 */
package com.github.mikephil.charting.data;

/**
 * The data a PieChart draws: one data set, and whether each slice's value is written on it.
 */
public class PieData {
    private final PieDataSet dataSet;
    private boolean drawValues = true;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
