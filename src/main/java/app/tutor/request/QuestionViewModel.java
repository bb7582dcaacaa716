package app.tutor.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ai.tutor.model.QuestionMode;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.List;
import java.util.Random;

import app.vision2.ImageUtils;
import d4.SynchronizedLazyImpl;

public final class QuestionViewModel extends ViewModel {

    /**
     * The Random is read through getValue; RandomProvider.instance is what supplies it.
     */
    public final SynchronizedLazyImpl random = new SynchronizedLazyImpl(RandomProvider.instance);
    public final MutableLiveData liveData = new MutableLiveData();
    public String imagePath;

    public final void showRandomHint(int subjectId, int targetId, String path, QuestionMode mode, boolean isBatch, int requestAttempts) {
        p3_2.k(path, "path");
        p3_2.k(mode, "mode");
        List<String> hints = mode.getHints();
        // nextInt(size) picks an index from 0 to size-1, so three hints give index 0, 1 or 2. An
        // empty hints list makes nextInt throw IllegalArgumentException.
        String hint = hints.get(((Random) this.random.getValue()).nextInt(hints.size()));
        p3_2.V(ImageUtils.getViewModelScope(this), null, new StartSessionTask(this, isBatch, hint, path, mode, subjectId, targetId, requestAttempts, null), 3);
    }
}
