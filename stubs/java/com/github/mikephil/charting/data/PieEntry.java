/*
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls; own code.
 */
package com.github.mikephil.charting.data;

/**
 * One slice of a pie: its value sets the slice's share of the ring.
 */
public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
