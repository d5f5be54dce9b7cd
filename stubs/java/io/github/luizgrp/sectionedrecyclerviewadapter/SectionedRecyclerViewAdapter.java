/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served by Maven Central): only
 * the members this app calls; own code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter that lists its sections one after another, each as its header (if it has
 * one) followed by its items. Like the library, adding or removing sections does not notify the
 * RecyclerView; callers notify it or set the adapter again.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Two types per section, header and item; the library reserves six, adding footer and the
     * loading, failed and empty states.
     */
    private static final int VIEW_TYPES_PER_SECTION = 2;

    private final List<Section> sections = new ArrayList<>();
    // Each added section gets its own pair of view types. They are never reused, so a holder of a
    // removed section left in the recycled pool is never given to another section.
    private final List<Integer> viewTypeBases = new ArrayList<>();
    private final Map<Integer, Section> sectionsByViewTypeBase = new HashMap<>();
    private int nextViewTypeBase = 0;

    /**
     * Returns nothing; the library's version files the section under a random tag and returns it.
     */
    public void addSection(Section section) {
        sections.add(section);
        viewTypeBases.add(nextViewTypeBase);
        sectionsByViewTypeBase.put(nextViewTypeBase, section);
        nextViewTypeBase += VIEW_TYPES_PER_SECTION;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
        sectionsByViewTypeBase.clear();
    }

    @Override
    public int getItemCount() {
        // Counts every section; the library leaves out sections set invisible, which these
        // sections cannot be.
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = sectionIndexAt(position);
        int base = viewTypeBases.get(sectionIndex);
        return positionInSection(sectionIndex, position) < 0 ? base + VIEW_TYPE_HEADER : base + VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionsByViewTypeBase.get(viewType - viewType % VIEW_TYPES_PER_SECTION);
        boolean header = viewType % VIEW_TYPES_PER_SECTION == VIEW_TYPE_HEADER;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int sectionIndex = sectionIndexAt(position);
        Section section = sections.get(sectionIndex);
        int index = positionInSection(sectionIndex, position);
        if (index < 0) {
            section.onBindHeaderViewHolder(holder);
        } else {
            section.onBindItemViewHolder(holder, index);
        }
    }

    /** Index of the section that shows the adapter's {@code position}. */
    private int sectionIndexAt(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int end = start + sections.get(i).getSectionItemsTotal();
            if (position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position + ", item count " + start);
    }

    /** The item index within the section for the adapter's {@code position}; -1 for its header. */
    private int positionInSection(int sectionIndex, int position) {
        int start = 0;
        for (int i = 0; i < sectionIndex; i++) {
            start += sections.get(i).getSectionItemsTotal();
        }
        return position - start - (sections.get(sectionIndex).hasHeader() ? 1 : 0);
    }
}
