/*
 * Tells the base divider decoration which rows get a divider: hasDivider answers yes only for
 * positions collected through Builder.addPosition. Builder holds the height, color and position
 * set, and build passes them to the DividerItemDecoration constructor.
 */
package com.alvenia.tea42.util.itemdecoration;

import android.content.Context;

import com.alvenia.tea42.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Divider only below the items at the added positions (section breaks).
 */
public class DividerItemDecorationPosition extends DividerItemDecoration {
    /**
     * This is the builder's own Set object, not a copy, so positions added to the builder after
     * build() still take effect.
     */
    private Set<Integer> mPositions;

    public DividerItemDecorationPosition(Context context, Builder builder) {
        super(context, builder.height, builder.color, 0);
        mPositions = builder.positions;
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        // itemCount is ignored, and adding a position twice has no extra effect.
        return mPositions.contains(position);
    }

    public static class Builder {
        public int height = 1;
        /**
         * Default is a color resource id.
         */
        public int color = R.color.uu_line;
        public Set<Integer> positions = new HashSet<>();

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addPosition(int position) {
            positions.add(position);
            return this;
        }

        public DividerItemDecorationPosition build(Context context) {
            return new DividerItemDecorationPosition(context, this);
        }
    }
}
