/*
 * Reserves space below rows in getItemOffsets and paints a rectangle into that space in onDraw.
 * Both skip the adapter's last position, so the two tests must stay the same. The height is
 * converted from dp on every call, so a density change is picked up.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A light grey line of the given height (dp) under every row but the last. */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final int heightDp;
    private final Paint paint = new Paint();

    public DividerDecoration(int heightDp) {
        this.heightDp = heightDp;
        paint.setColor(0xFFEEEEEE);
    }

    private int height(View view) {
        // The dp height is converted to pixels, rounded and kept at least 1; e.g. heightDp 1 at
        // density 2.75 gives round(2.75) = 3 px, and heightDp 0 still gives 1 px.
        return Math.max(1, Math.round(heightDp * view.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // A view being removed has position NO_POSITION (-1), so it gets the full offset unless
        // the adapter is empty, where getItemCount() - 1 is also -1.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height(view));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (adapter != null && parent.getChildAdapterPosition(child) == adapter.getItemCount() - 1) continue;
            // The rectangle spans the parent's width inside its horizontal padding. It starts at
            // the child's laid-out bottom and is exactly as tall as the offset reserved for that
            // child.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + height(child), paint);
        }
    }
}
