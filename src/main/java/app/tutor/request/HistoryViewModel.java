package app.tutor.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one LiveData shared by history results and history failures.
 */
public final class HistoryViewModel extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData();
}
