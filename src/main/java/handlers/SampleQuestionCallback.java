package handlers;

import android.graphics.BitmapFactory;

import com.ai.tutor.model.ImageInfo;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.model.SendQuestionEvent;
import com.ai.tutor.model.TextExtraction;
import com.ai.tutor.ui.widget.SampleQuestionView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer of a sample question's upload: the text found in the sample image is asked as a question
 * of the sample's mode, with the local sample image (path and size) attached, as a photographed
 * question is (SendQuestionEvent, taken by the main screen).
 */
public final class SampleQuestionCallback extends Lambda implements Function1 {
    public final SampleQuestionView view;
    public final String samplePath;
    public final QuestionMode mode;

    public SampleQuestionCallback(SampleQuestionView view, String samplePath, QuestionMode mode) {
        super(1);
        this.view = view;
        this.samplePath = samplePath;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextExtraction extraction = (TextExtraction) obj;
        // Only the bounds are decoded, to read the image size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.samplePath, options);
        extraction.setImageInfo(new ImageInfo(this.samplePath, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)));
        EventBus.getDefault().post(new SendQuestionEvent(this.mode, extraction));
        return Unit.INSTANCE;
    }
}
