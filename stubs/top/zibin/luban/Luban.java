package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (top.zibin:Luban, not served): the builder members the app calls. It
 * compresses for real: each loaded image is decoded with a sample size that brings its long side
 * near 1280 px (Luban's rule of thumb) and re-encoded as JPEG (quality 60) into the target
 * directory. Files of at most ignoreBy KB are handed back unchanged. Work runs on a background
 * thread; the listener is called on the main thread.
 */
public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            this.targetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> sources = new ArrayList<>(paths);
            new Thread(() -> {
                for (String source : sources) {
                    main.post(() -> { if (listener != null) listener.onStart(); });
                    try {
                        File out = compress(source);
                        main.post(() -> { if (listener != null) listener.onSuccess(source, out); });
                    } catch (Throwable e) {
                        main.post(() -> { if (listener != null) listener.onError(source, e); });
                    }
                }
            }, "Luban").start();
        }

        /** Compresses one image and returns the new file (or the source when it is small enough). */
        public File compress(String source) throws Exception {
            File in = new File(source);
            if (!in.exists()) {
                throw new java.io.FileNotFoundException(source);
            }
            if (in.length() <= ignoreKb * 1024L) {
                return in;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source, bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= 1280) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source, opts);
            if (bitmap == null) {
                throw new java.io.IOException("cannot decode " + source);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
