package app.dialog;

/** Told when the user confirms a dialog (its positive button). */
public interface DialogCallback {
   void onConfirm();
}
