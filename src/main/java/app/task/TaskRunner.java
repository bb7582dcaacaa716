/*
 * Runs one of two UI jobs, chosen by the integer kind fixed at construction, with the job's inputs
 * in payload and target whose types depend on that kind. Kind 25 shows a loading dialog through a
 * fragment manager, tracking the single current instance in the static Logger2.current, which it
 * reads, dismisses and replaces. Kind 26 fills a QuoteView's bar and text view from a list of
 * quote items and posts follow-up work to both views. Any other kind throws.
 */
package app.task;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.math.QuoteView;
import dialogs.Logger2;
import loading.LoadingDialog;
import loading.LoadingDialogParams;
import quote.QuoteItem;
import quote.QuoteRunnable;
import java.lang.reflect.Field;
import java.util.List;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; only 25 and 26 are handled here.
     */
    public final int kind;
    /**
     * Unlike the other fields this is not final; for kind 25 it must be a FragmentManager, for
     * kind 26 a list of QuoteItem.
     */
    public Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 25: {
                LoadingDialog previous = Logger2.current;
                androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) this.payload;
                LoadingDialogParams params = (LoadingDialogParams) this.target;
                p3_2.k(manager, "manager");
                p3_2.k(params, "params");
                LoadingDialog current = Logger2.current;
                // If the tracked dialog is attached and its Dialog is showing, nothing new is
                // created, so repeated calls while the loader is visible do nothing.
                if (current != null && current.isAdded()) {
                    Dialog dialog = current.getDialog();
                    if (dialog != null && dialog.isShowing()) {
                        return;
                    }
                }
                // Reached when no dialog is visible; an existing instance that is hidden or
                // detached is dismissed, allowing state loss, so it does not linger beside its
                // replacement.
                LoadingDialog stale = Logger2.current;
                if (stale != null) {
                    stale.dismissAllowingStateLoss();
                }
                LoadingDialog loadingDialog = new LoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("loading_dialog_params", params);
                loadingDialog.setArguments(bundle);
                // Stored before the transaction commits; a call arriving before this fragment is
                // added finds it not added, dismisses it and builds another.
                Logger2.current = loadingDialog;
                try {
                    // Sets DialogFragment's private flags by reflection to the values
                    // DialogFragment.show would set, since the fragment is added with a plain
                    // transaction instead; if a field is missing or inaccessible the stack trace
                    // is printed and the dialog is still added.
                    Field declaredFieldF = androidx.fragment.app.DialogFragment.class.getDeclaredField("mDismissed");
                    declaredFieldF.setAccessible(true);
                    declaredFieldF.set(loadingDialog, Boolean.FALSE);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                try {
                    Field declaredFieldF2 = androidx.fragment.app.DialogFragment.class.getDeclaredField("mShownByMe");
                    declaredFieldF2.setAccessible(true);
                    declaredFieldF2.set(loadingDialog, Boolean.TRUE);
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(loadingDialog, "LoadingDialog");
                // commitAllowingStateLoss lets the commit proceed even after the host has saved
                // its state, where commit would throw.
                transaction.commitAllowingStateLoss();
                return;
            }
            case 26: {
                QuoteView quoteView = (QuoteView) this.target;
                // The same list feeds both the bar and the text view, with the view's own style
                // passed to the bar.
                quoteView.quoteBar.setItems((List) this.payload, quoteView.style);
                quoteView.quoteBar.post(new QuoteRunnable(this, 0));
                TextView textView = quoteView.textView;
                List list2 = (List) this.payload;
                StringBuilder stringBuilder = new StringBuilder();
                // Item texts are joined with no separator; an empty list leaves the text view
                // empty.
                for (QuoteItem quoteItem : (List<QuoteItem>) list2) {
                    stringBuilder.append(quoteItem.text);
                }
                textView.setText(stringBuilder.toString());
                // The joined text is capped at three lines and cut with an ellipsis at the end.
                quoteView.textView.setMaxLines(3);
                quoteView.textView.setEllipsize(TextUtils.TruncateAt.END);
                // Posting queues the runnable on the view's message queue, so it runs after this
                // call returns rather than inside it.
                quoteView.textView.post(new QuoteRunnable(this, 1));
                return;
            }
            default:
                throw new IllegalStateException("TaskRunner kind " + this.kind + " lives in LibraryTaskRunner");
        }
    }

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
