package app.tutor.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one LiveData that receives both list results and failures wrapped in Result.
 */
public final class ResultViewModel extends ViewModel {

    public final MutableLiveData liveData = new MutableLiveData();
}
