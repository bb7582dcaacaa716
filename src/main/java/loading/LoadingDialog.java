package loading;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ai.tutor.R;

import dialogs.Logger2;

import fragment.BaseDialogFragment;

/**
 * The loading dialog: a spinner with the text of its LoadingDialogParams (argument
 * "loading_dialog_params"). Shown and hidden through Logger2, which tracks the one on screen.
 */
public final class LoadingDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        View root = inflater.inflate(R.layout.dialog_loading, container, false);
        LoadingDialogParams params = getArguments() == null ? null
                : getArguments().getParcelable("loading_dialog_params", LoadingDialogParams.class);
        TextView text = root.findViewById(R.id.loading_text);
        String value = params == null ? null : params.text;
        text.setText(value);
        text.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Logger2.current == this) {
            Logger2.current = null;
        }
    }
}
