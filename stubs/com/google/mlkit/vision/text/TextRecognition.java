package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit text recognition (com.google.mlkit, not served; the real one is native code).
 * It works in a plain way: it finds where the text is, not what it says. The image is read
 * upright (by its rotation), dark pixels (well below the mean brightness) count as ink, rows holding ink are joined
 * into lines, and lines close to each other into blocks. Each block carries its box in the
 * upright image; its text is empty, since no glyphs are read. Work runs on a background thread.
 */
public final class TextRecognition {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TextRecognition");
        t.setDaemon(true);
        return t;
    });

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            private volatile boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                Task<Text> task = new Task<>();
                if (closed) {
                    task.setException(new IllegalStateException("This detector is already closed!"));
                    return task;
                }
                WORKER.execute(() -> {
                    try {
                        task.setResult(findText(image));
                    } catch (Exception e) {
                        task.setException(e);
                    }
                });
                return task;
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    static Text findText(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int deg = image.getRotationDegrees();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(1, Math.max(w, h) / 400);
        int ocols = (w + step - 1) / step;
        int orows = (h + step - 1) / step;
        int[] olum = new int[ocols * orows];
        long sum = 0;
        int[] line = new int[w];
        for (int r = 0; r < orows; r++) {
            bitmap.getPixels(line, 0, w, 0, r * step, w, 1);
            for (int c = 0; c < ocols; c++) {
                int p = line[c * step];
                int l = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                olum[r * ocols + c] = l;
                sum += l;
            }
        }
        // The scan runs over the upright image: each upright sample is read from where it lies in
        // the stored bitmap.
        boolean turned = deg == 90 || deg == 270;
        int cols = turned ? orows : ocols;
        int rows = turned ? ocols : orows;
        int uw = turned ? h : w;
        int uh = turned ? w : h;
        int[] lum = new int[cols * rows];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int oc;
                int or;
                if (deg == 90) {
                    oc = r;
                    or = orows - 1 - c;
                } else if (deg == 180) {
                    oc = ocols - 1 - c;
                    or = orows - 1 - r;
                } else if (deg == 270) {
                    oc = ocols - 1 - r;
                    or = c;
                } else {
                    oc = c;
                    or = r;
                }
                lum[r * cols + c] = olum[or * ocols + oc];
            }
        }
        w = uw;
        h = uh;
        int threshold = (int) (sum / lum.length) * 6 / 10;
        // Lines: runs of rows that hold ink, with the ink's left and right ends.
        List<Rect> lines = new ArrayList<>();
        Rect current = null;
        for (int r = 0; r < rows; r++) {
            int left = -1;
            int right = -1;
            for (int c = 0; c < cols; c++) {
                if (lum[r * cols + c] < threshold) {
                    if (left < 0) {
                        left = c;
                    }
                    right = c;
                }
            }
            if (left >= 0) {
                if (current == null) {
                    current = new Rect(left, r, right + 1, r + 1);
                    lines.add(current);
                } else {
                    current.union(left, r, right + 1, r + 1);
                }
            } else {
                current = null;
            }
        }
        // Blocks: lines whose vertical gap is at most the taller line's height.
        List<Rect> blocks = new ArrayList<>();
        for (Rect l : lines) {
            Rect last = blocks.isEmpty() ? null : blocks.get(blocks.size() - 1);
            if (last != null && l.top - last.bottom <= Math.max(l.height(), 1)) {
                last.union(l);
            } else {
                blocks.add(new Rect(l));
            }
        }
        List<Text.TextBlock> result = new ArrayList<>();
        for (Rect b : blocks) {
            Rect box = new Rect(b.left * step, b.top * step, Math.min(w, b.right * step), Math.min(h, b.bottom * step));
            result.add(new Text.TextBlock("", box));
        }
        return new Text("", result);
    }
}
