package text;

import android.text.Editable;
import android.text.TextWatcher;

import com.ai.tutor.ui.widget.AskView;
import com.ai.tutor.ui.widget.SendView;

/**
 * Watcher of an input bar's text field: after each edit the bar's send button is re-enabled or
 * dimmed. Kind 2 watches the ask panel (AskView), kind 3 the chat input bar (SendView).
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object view;
    public final int kind;

    public TextChangeWatcher(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 2:
                ((AskView) this.view).updateSendButton();
                return;
            default:
                ((SendView) this.view).updateSendButton();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
