package b1;

import androidx.fragment.app.E_2;

import pager.FragmentPageAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListAdapter extends FragmentPageAdapter {
    public final List items;

    /**
     * The list is kept, not copied, so later changes to it change getItemCount.
     */
    public FragmentListAdapter(E_2 fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity);
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
