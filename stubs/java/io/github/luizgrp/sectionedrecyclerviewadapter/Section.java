/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served by Maven Central): only
 * the members this app calls; own code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a SectionedRecyclerViewAdapter: a header (when SectionParameters names a header
 * layout) followed by getContentItemsTotal() items. Subclasses make and bind the view holders of
 * the views inflated from the layouts in SectionParameters.
 */
public abstract class Section {
    final int itemResourceId;
    final int headerResourceId;

    public Section(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
    }

    final boolean hasHeader() {
        return headerResourceId != 0;
    }

    /** Rows this section takes in the list: its items plus its header, if any. */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    /** Number of items (not counting the header). */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the item at {@code position}, counted from 0 within this section's items. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Without an override this gives a plain holder; the library's default throws
     * UnsupportedOperationException, asking subclasses with a header layout to override it.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
