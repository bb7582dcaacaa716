/*
 * Takes a photo's width, height and path as a Function3 and starts a Luban compression of that
 * file into a luban folder under the app's files directory. LubanCompressListener receives the
 * outcome and submits the question. This call returns as soon as the job is launched; the result
 * arrives later through the listener.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.PhotoSearchActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.RuntimeHelpers;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import top.zibin.luban.Luban;

public final class PhotoCompressAction extends Lambda implements Function3 {
    public final PhotoSearchActivity activity;

    public PhotoCompressAction(PhotoSearchActivity photoSearchActivity) {
        super(3);
        this.activity = photoSearchActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Number number = (Number) obj;
        int upperBound = number.intValue();
        int intValue = ((Number) obj2).intValue();
        String absolutePath = (String) obj3;
        RuntimeHelpers.checkParameterNotNull(absolutePath, "path");
        PhotoSearchActivity photoSearchActivity = this.activity;
        File file = new File(photoSearchActivity.getFilesDir(), "luban");
        // Created on first use; mkdirs also creates any missing parent directories.
        if (!file.exists()) {
            file.mkdirs();
        }
        Luban.Builder task = Luban.with(photoSearchActivity);
        task.load(absolutePath);
        task.setTargetDir(file.getAbsolutePath());
        // With a threshold of 0, no file is small enough to be skipped, so every photo goes
        // through compression.
        task.ignoreBy(0);
        task.setCompressListener(new LubanCompressListener(photoSearchActivity, upperBound, intValue, absolutePath));
        task.launch();
        return Unit.INSTANCE;
    }
}
