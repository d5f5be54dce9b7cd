/*
 * Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp, not served by Maven Central): only
 * the members this app calls; own code.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/**
 * The layouts a Section's views are inflated from: one for its items and, optionally, one for its
 * header. Built with {@code SectionParameters.builder().itemResourceId(..).headerResourceId(..).build()}.
 */
public final class SectionParameters {
    // 0 is never a resource id, so it stands for "no layout".
    @LayoutRes
    final int itemResourceId;
    @LayoutRes
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the layout ids of a Section. */
    public static final class Builder {
        private int itemResourceId;
        private int headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /**
         * Builds without checks; the library refuses parameters that name no item layout unless
         * told the item view will be provided.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
