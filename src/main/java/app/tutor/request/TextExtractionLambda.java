package app.tutor.request;

import com.ai.tutor.model.ImageInfo;
import com.ai.tutor.model.TextExtraction;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import d4.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dialogs.Logger2;
import q4.Function2;

public final class TextExtractionLambda extends SuspendLambda implements Function2 {

    public Object value;
    /**
     * The image name and size are fixed when the lambda is built, so every result it handles gets
     * the same ImageInfo values.
     */
    public final int $imageHeight;
    public final String $imageName;
    public final int $imageWidth;
    public final QuestionViewModel viewModel;

    public TextExtractionLambda(QuestionViewModel viewModel, String imageName, int imageWidth, int imageHeight, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$imageName = imageName;
        this.$imageWidth = imageWidth;
        this.$imageHeight = imageHeight;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TextExtractionLambda textExtractionLambda = new TextExtractionLambda(this.viewModel, this.$imageName, this.$imageWidth, this.$imageHeight, continuation);
        textExtractionLambda.value = obj;
        return textExtractionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextExtractionLambda) create((TextExtraction) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        TextExtraction item = (TextExtraction) this.value;
        // The loading dialog (its key is in imagePath) is hidden only when one was shown. A null key
        // skips that but still publishes.
        String path = this.viewModel.imagePath;
        if (path != null) {
            Logger2.hide(path);
        }
        // ImageInfo is attached before posting, so observers never receive an item without it. For
        // example, a name of "a.jpg" with width 640 and height 480 gives ImageInfo("a.jpg", 640,
        // 480), in that argument order.
        item.setImageInfo(new ImageInfo(this.$imageName, this.$imageWidth, this.$imageHeight));
        this.viewModel.liveData.postValue(new Result(item));
        return Unit.INSTANCE;
    }
}
