/*
 * Handles the HTTP response of a speech request by streaming the response body into the given
 * audio file. On success it stores the file's absolute path on the paragraph result, sets the
 * status to SUCCESS and then runs the completion function. A failed call, an unsuccessful status
 * code, a missing body or an IOException while writing set the status to ERROR instead, and the
 * completion function still runs, so the caller is told in every handled case.
 */
package app.tutor.media;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.IOException;

public final class TextToSpeechCallback implements Callback {

    public final ParagraphResult result;
    public final Function0 onDone;
    public final File audioFile;

    public TextToSpeechCallback(ParagraphResult paragraphResult, Function0 onDone, File file) {
        this.result = paragraphResult;
        this.onDone = onDone;
        this.audioFile = file;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        p3_2.k(call, "call");
        // A network failure never reaches onResponse, so it is marked ERROR here and the
        // completion function runs the same way as on the other outcomes.
        this.result.setStatus(ParagraphStatus.ERROR);
        this.onDone.invoke();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // This stays null only when the body is missing, and the check after the if/else uses that
        // to send the missing-body case down the error path.
        Unit unit;
        BufferedSink sink = null;
        ParagraphResult paragraphResult = this.result;
        Function0 callback = this.onDone;
        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body == null) {
                    unit = null;
                } else {
                    okio.Sink fileSink = Okio.sink(this.audioFile);
                    sink = Okio.buffer(fileSink);
                    // The whole stream is written and flushed before the path and SUCCESS are set,
                    // so anything reading the path after the completion function finds the
                    // finished audio.
                    sink.writeAll(body.source());
                    sink.flush();
                    String absolutePath = this.audioFile.getAbsolutePath();
                    p3_2.j(absolutePath, "getAbsolutePath(...)");
                    paragraphResult.setAudio(absolutePath);
                    paragraphResult.setStatus(ParagraphStatus.SUCCESS);
                    callback.invoke();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    paragraphResult.setStatus(ParagraphStatus.ERROR);
                    callback.invoke();
                }
            } else {
                paragraphResult.setStatus(ParagraphStatus.ERROR);
                callback.invoke();
            }
        } catch (IOException e) {
            paragraphResult.setStatus(ParagraphStatus.ERROR);
            this.onDone.invoke();
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (Throwable closeError) {
                    p3_2.s(closeError);
                }
            }
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }
}
