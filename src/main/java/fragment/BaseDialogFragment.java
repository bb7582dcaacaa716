package fragment;

import androidx.appcompat.app.AppCompatDialogFragment;

/** The app's base of its dialog fragments: AppCompat's dialog fragment, named for the app. */
public class BaseDialogFragment extends AppCompatDialogFragment {
}
