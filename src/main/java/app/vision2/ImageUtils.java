package app.vision2;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers the app calls: a view model's scope, a Room query, a view group's children, the
 * permission to read an image the app was handed.
 */
public abstract class ImageUtils {
    public ImageUtils() {
    }

    /**
     * The view model's scope, cancelled when the view model is cleared (lifecycle-viewmodel-ktx).
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static final Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return db.query(query, null);
    }

    public static final Sequence<View> wrapViewGroup(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }

    /**
     * Before a handed-in image file is read: callback gets (granted, reason) once the image-read
     * permission is held or refused (see ImagePicker.requestImageRead).
     */
    public static final void handleImage(FragmentActivity activity, Function2 callback) {
        ImagePicker.requestImageRead(activity, callback);
    }
}
