package widgetbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lx.math.CyleNiaView;

/**
 * View binding of item_ops (one blackboard step, OpsItemView): the long-clickable content row, the
 * step marker (indicator over indicatorBg) and the step's rich text. The caller looks the views up.
 */
public final class OpsItemBinding implements ViewBinding {
    public final View root;
    public final View content;
    public final View indicator;
    public final View indicatorBg;
    public final CyleNiaView cyleNia;

    public OpsItemBinding(View root, View content, View indicator, View indicatorBg, CyleNiaView cyleNia) {
        this.root = root;
        this.content = content;
        this.indicator = indicator;
        this.indicatorBg = indicatorBg;
        this.cyleNia = cyleNia;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
