/*
 * FlexboxLayoutManager whose generateLayoutParams converts any incoming ViewGroup params into
 * flexbox item params with fixed defaults. This lets a child that arrives with plain params still
 * be laid out as a flex item.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;


public final class SafeFlexboxLayoutManager extends FlexboxLayoutManager {
    public SafeFlexboxLayoutManager(Context context, int i10, int i11) {
        super(context, i10, i11);
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        h3_2.j(layoutParams, "lp");
        // Wrap foreign params in flex item params with default flex values
        FlexboxLayoutManager.LayoutParams flexItemParams = new FlexboxLayoutManager.LayoutParams(layoutParams);
        // Grow 0 and shrink 1 let items keep their natural size but shrink when a line is too
        // short. The -1 values leave align-self and basis percent unset, and the two max sizes are
        // left at a very large limit.
        flexItemParams.setFlexGrow(0.0f);
        flexItemParams.setFlexShrink(1.0f);
        flexItemParams.setAlignSelf(-1);
        flexItemParams.setFlexBasisPercent(-1.0f);
        flexItemParams.setMaxWidth(16777215);
        flexItemParams.setMaxHeight(16777215);
        return flexItemParams;
    }
}
