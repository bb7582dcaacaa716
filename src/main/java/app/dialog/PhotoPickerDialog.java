/*
 * Bottom sheet offering three choices: take a photo, pick from the album, or cancel. onCreateView
 * inflates the layout and keeps its views in binding. onStart sets the sheet's peek height.
 * onViewCreated attaches a PhotoSheetAction to each choice with modes 0, 1 and 2. The actions
 * launch the camera or album through host, which is assigned from outside. While host is null,
 * every choice only dismisses the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.coroutine.AccountInfoHolder;

import com.ai.tutor.R;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import data.MessageController;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.viewbinding.ViewBindings;

public final class PhotoPickerDialog extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView. It holds album in secondary, cancel in tertiary and take_photo in
     * quaternary, following the constructor's argument order.
     */
    public MessageController binding;
    /**
     * Supplies the AccountInfoActivity used to start the camera and the album picker.
     */
    public AccountInfoHolder host;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        p3_2.k(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_photo_picker, container, false);
        // i tracks the ID being looked up, so the exception names the first view missing from the
        // layout. For example, if cancel is absent, the message names R.id.cancel.
        int i = R.id.album;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.album);
        if (textView != null) {
            i = R.id.cancel;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
            if (textView2 != null) {
                i = R.id.take_photo;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.take_photo);
                if (textView3 != null) {
                    this.binding = new MessageController((LinearLayout) inflate, textView, textView2, textView3, 12);
                    p3_2.j(inflate, "getRoot(...)");
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Runs on every start, so the behavior setting is re-applied each time. Does nothing when the
     * dialog is not a BottomSheetDialog.
     */
    @Override
    public final void onStart() {
        BottomSheetDialog sheetDialog;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            sheetDialog = (BottomSheetDialog) dialog;
        } else {
            sheetDialog = null;
        }
        if (sheetDialog != null) {
            BottomSheetBehavior bottomSheetBehavior = sheetDialog.getBehavior();
            if (bottomSheetBehavior != null) {
                // The peek height is taken from p3_2.G(300). The sheet's behavior is set again on
                // each start.
                bottomSheetBehavior.setPeekHeight((int) p3_2.G(300));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        p3_2.k(view, "view");
        MessageController messageController = this.binding;
        if (messageController != null) {
            // The mode numbers must match PhotoSheetAction's switch: 0 opens the camera, 1 opens
            // the album, and 2 falls to its default branch, which only dismisses.
            TextView takePhoto = (TextView) messageController.quaternary;
            p3_2.j(takePhoto, "takePhoto");
            I3_2.a0(takePhoto, new PhotoSheetAction(this, 0));
            MessageController messageController2 = this.binding;
            if (messageController2 != null) {
                TextView album = (TextView) messageController2.secondary;
                p3_2.j(album, "album");
                I3_2.a0(album, new PhotoSheetAction(this, 1));
                MessageController messageController3 = this.binding;
                if (messageController3 != null) {
                    TextView cancel = (TextView) messageController3.tertiary;
                    p3_2.j(cancel, "cancel");
                    I3_2.a0(cancel, new PhotoSheetAction(this, 2));
                    return;
                } else {
                    p3_2.v0("mBinding");
                    throw null;
                }
            } else {
                p3_2.v0("mBinding");
                throw null;
            }
        } else {
            p3_2.v0("mBinding");
            throw null;
        }
    }
}
