/*
 * Reacts to the collect list's load result and to retry taps on the collect screen, with kind
 * choosing the role. Kind 0 receives a Result. For a successful list it passes the multi-state
 * layout and a resource id to I3_2.c0: one id with an empty-state message for an empty list,
 * another id with the items appended for a non-empty list. A failure changes the layout only while
 * no items are listed, and it wires the error view to a kind 1 instance. Kind 1 switches the
 * layout with yet another id and starts a LaunchPairTask in the result view model's scope.
 */
package app.coroutine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.ui.activity.CollectActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.vision2.ImageUtils;
import app.tutor.request.LaunchPairTask;
import app.tutor.request.ResultViewModel;
import binding.ActivityCollectBinding;
import com.ai.tutor.databinding.EmptyStateBinding;
import com.ai.tutor.databinding.ErrorStateBinding;
import d4.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectStateLambda extends Lambda implements Function1 {
    /**
     * 0 handles a load result, and any other value handles a retry tap. The argument's type
     * follows the same split: a Result for kind 0, a View for the others.
     */
    public final int kind;
    public final CollectActivity activity;

    public CollectStateLambda(CollectActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        CollectActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Result event = (Result) o;
                // A null event is ignored. The method returns Unit without touching the layout.
                if (event != null) {
                    Object content = event.value;
                    // exceptionOf returns null for a success, so this branch handles a loaded list
                    // and the else branch handles a failure.
                    if (Result.exceptionOf(content) == null) {
                        List list = (List) content;
                        if (list.isEmpty()) {
                            ActivityCollectBinding binding = activity.mBinding;
                            if (binding == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            FrameLayout multipleStateLayout = (FrameLayout) binding.multipleStateLayout;
                            p3_2.j(multipleStateLayout, "multipleStateLayout");
                            I3_2.c0(multipleStateLayout, 2131231210);
                            ((EmptyStateBinding) activity.headerAdapter.getValue()).messageText.setText("\u6682\u65e0\u6536\u85cf\u5185\u5bb9\uff5e");
                        } else {
                            ActivityCollectBinding binding = activity.mBinding;
                            if (binding == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            FrameLayout multipleStateLayout = (FrameLayout) binding.multipleStateLayout;
                            p3_2.j(multipleStateLayout, "multipleStateLayout");
                            I3_2.c0(multipleStateLayout, 2131231319);
                            ArrayList items = activity.items;
                            // Items are appended, not replaced, so each successful result adds to
                            // what is already listed. The adapter then receives the whole
                            // accumulated list, not just the new page.
                            items.addAll((Collection) list);
                            activity.adapter.setData(items);
                        }
                    } else if (activity.items.isEmpty()) {
                        ActivityCollectBinding binding = activity.mBinding;
                        if (binding == null) {
                            p3_2.v0("mBinding");
                            throw null;
                        }
                        FrameLayout multipleStateLayout = (FrameLayout) binding.multipleStateLayout;
                        p3_2.j(multipleStateLayout, "multipleStateLayout");
                        I3_2.c0(multipleStateLayout, 2131231211);
                        ConstraintLayout root = ((ErrorStateBinding) activity.footerAdapter.getValue()).root;
                        p3_2.j(root, "getRoot(...)");
                        // The retry handler is a new kind 1 instance for the same activity. It is
                        // passed to I3_2.a0 together with the error view's root, and a new one is
                        // made on every failure with an empty list.
                        I3_2.a0(root, new CollectStateLambda(activity, 1));
                    }
                }
                return unit;
            }
            default: {
                View view = (View) o;
                ActivityCollectBinding binding = activity.mBinding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                FrameLayout multipleStateLayout = (FrameLayout) binding.multipleStateLayout;
                p3_2.j(multipleStateLayout, "multipleStateLayout");
                I3_2.c0(multipleStateLayout, 2131231214);
                // The request runs in the view model's scope, so it is tied to the view model
                // rather than to the tapped view. A fresh LaunchPairTask is built on every tap.
                ResultViewModel value = (ResultViewModel) activity.viewModel.getValue();
                p3_2.V(ImageUtils.getViewModelScope(value), null, new LaunchPairTask(value, null), 3);
                return unit;
            }
        }
    }
}
