/*
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls; own code.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a pie with the colours of their slices. Colours are used in entry order and
 * repeat when there are fewer colours than entries.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private List<Integer> colors = new ArrayList<>();

    /**
     * @param label the legend's text for this set; the stand-in draws no legend, so it is unused.
     */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        // One default colour, so a set whose colours are never given still draws.
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of the slice at {@code index}; transparent when no colour is given. */
    public int getColor(int index) {
        // An empty list gives transparent here; the library takes the index modulo the size, which
        // throws then.
        return colors.isEmpty() ? Color.TRANSPARENT : colors.get(index % colors.size());
    }
}
