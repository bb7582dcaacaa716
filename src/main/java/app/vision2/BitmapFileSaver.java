package app.vision2;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps to files (PNG for a ".png" name, else JPEG at quality 100) and reads a photo's
 * EXIF orientation as degrees.
 */
public final class BitmapFileSaver {
    private BitmapFileSaver() {
    }

    /** Saves the bitmap to the file and returns the file's absolute path. */
    public static String saveBitmap(Bitmap bitmap, File file) {
        save(bitmap, file);
        return file.getAbsolutePath();
    }

    /** Saves the bitmap to the file, replacing it; the parent folder is made if missing. */
    public static void save(Bitmap bitmap, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** The clockwise rotation (0, 90, 180 or 270) the EXIF Orientation tag asks for; 0 if none. */
    public static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }
}
