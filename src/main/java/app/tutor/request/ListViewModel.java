package app.tutor.request;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Holds a list that starts empty and is filled only from outside.
 */
public final class ListViewModel extends ViewModel {

    public final ArrayList items = new ArrayList();
}
