package app.camera;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import app.tutor.media.KeyValueResultHandler;
import top.zibin.luban.Luban;

/**
 * PictureSelector's compress engine: every picked image goes through Luban, and each result goes
 * back keyed by the path the selector gave (a failure gives no compressed path, so the original is
 * kept). Kind 20: album picks (PickImageAction); 21: camera shots (PhotoSheetAction).
 */
public final class ImageCompressEngine implements CompressFileEngine {
    public final int kind;

    public ImageCompressEngine(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.Builder builder = Luban.with(context).ignoreBy(100);
        for (Uri uri : source) {
            // The selector keys its media by path for files and by the whole uri for content.
            builder.load("content".equals(uri.getScheme()) ? uri.toString() : uri.getPath());
        }
        builder.setCompressListener(new KeyValueResultHandler(call, this.kind == 21 ? 1 : 0)).launch();
    }
}
