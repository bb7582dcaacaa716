/*
 * Builds the discover page with three subject entries and turns a tap on each into a question-mode
 * switch on MainActivity. onCreateView inflates the layout, checks that four required child views
 * exist and keeps them in mBinding. Fragment calls onViewCreated after onCreateView returns a
 * view, and it gives each entry the same white rounded background and a ModeClickListener. The
 * listener ids 0, 1 and 2 select MATH, NORMAL and COMPOSITION in ModeClickListener.
 */
package app.camera.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import binding.ModifyAccountInfoBinding;

import com.ai.tutor.ui.widget.DiscoverItemView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import androidx.viewbinding.ViewBindings;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

public final class DiscoverFragment extends Fragment {
    public ModifyAccountInfoBinding mBinding;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        p3_2.k(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131427395, viewGroup, false);
        // missingId is advanced before each lookup, so the exception below names the first
        // required view that was not found.
        int missingId = 2131230957;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131230957);
        if (textView != null) {
            missingId = 2131231085;
            DiscoverItemView discoverItemView = (DiscoverItemView) ViewBindings.findChildViewById(inflate, 2131231085);
            if (discoverItemView != null) {
                missingId = 2131231086;
                DiscoverItemView discoverItemView2 = (DiscoverItemView) ViewBindings.findChildViewById(inflate, 2131231086);
                if (discoverItemView2 != null) {
                    missingId = 2131231087;
                    DiscoverItemView discoverItemView3 = (DiscoverItemView) ViewBindings.findChildViewById(inflate, 2131231087);
                    if (discoverItemView3 != null) {
                        // The binding keeps the root, the text view and the three DiscoverItemView
                        // entries; the final 4 is passed as given.
                        ModifyAccountInfoBinding binding = new ModifyAccountInfoBinding((ConstraintLayout) inflate, textView, discoverItemView, discoverItemView2, discoverItemView3, 4);
                        this.mBinding = binding;
                        ConstraintLayout root = binding.getRoot();
                        p3_2.j(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message includes the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        p3_2.k(view, "view");
        // One spec, a #FFFFFF solid fill wrapping the corner spec from p3_2.r, is built once, and
        // the same instance is given to all three entries.
        CornerSpec cornerSize = p3_2.r((int) p3_2.G(16));
        DrawableSpec builder = new SolidColorSpec("#FFFFFF");
        builder.wrapped = cornerSize;
        ModifyAccountInfoBinding binding = this.mBinding;
        // mBinding is null only if onCreateView did not complete, in which case this throws
        // instead of styling the entries.
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView = (DiscoverItemView) binding.itemMathematics;
        p3_2.j(discoverItemView, "itemMathematics");
        // p3_2.h0 is called with each entry and the shared spec, so the three entries receive the
        // same background spec.
        p3_2.h0(discoverItemView, builder);
        ModifyAccountInfoBinding binding2 = this.mBinding;
        if (binding2 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView2 = (DiscoverItemView) binding2.itemGeneral;
        p3_2.j(discoverItemView2, "itemGeneral");
        p3_2.h0(discoverItemView2, builder);
        ModifyAccountInfoBinding binding3 = this.mBinding;
        if (binding3 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView3 = (DiscoverItemView) binding3.itemComposition;
        p3_2.j(discoverItemView3, "itemComposition");
        p3_2.h0(discoverItemView3, builder);
        ModifyAccountInfoBinding binding4 = this.mBinding;
        if (binding4 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView4 = (DiscoverItemView) binding4.itemMathematics;
        p3_2.j(discoverItemView4, "itemMathematics");
        // Each entry gets its own ModeClickListener through I3_2.a0. Click handling is attached
        // after all three entries are styled.
        I3_2.a0(discoverItemView4, new ModeClickListener(this, 0));
        ModifyAccountInfoBinding binding5 = this.mBinding;
        if (binding5 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView5 = (DiscoverItemView) binding5.itemGeneral;
        p3_2.j(discoverItemView5, "itemGeneral");
        I3_2.a0(discoverItemView5, new ModeClickListener(this, 1));
        ModifyAccountInfoBinding binding6 = this.mBinding;
        if (binding6 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        DiscoverItemView discoverItemView6 = (DiscoverItemView) binding6.itemComposition;
        p3_2.j(discoverItemView6, "itemComposition");
        I3_2.a0(discoverItemView6, new ModeClickListener(this, 2));
    }
}
