/*
 * Converts camera frames into JPEG bytes or Bitmaps, and offers two small rotation helpers.
 * yuv420ToJpeg copies the three planes of a frame into one NV21 array. It then builds an EXIF
 * bundle from device values, the frame's own info and the requested rotation, and compresses
 * through a stream that carries that bundle into a byte array. toBitmap picks a path by frame
 * format and reuses toJpegBytes for format 256 frames. isSwappedDimension and rotateAspectRatio
 * depend only on their arguments, and no method keeps state between calls.
 */
package app.vision2;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Rational;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessingUtil;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import caching.LazyCache;
import camera.ImageFrame;
import camera.ImagePlane;
import codec.EncodeFailedException;
import common.Helpers;
import contexts.ExecutionContext;
import coroutines.DispatcherSet;
import coroutines.Scope;
import coroutines.ScopeJob;
import dispatch.MainDispatcherHolder;
import exif.ExifBundle;
import exif.ExifBundleBuilder;
import exif.ExifIfdEnumeration;
import exif.ExifJpegStream;
import exif.ExifTagInfo;
import formatting.Formats;
import grouping.WidgetCluster;
import handlers.HandlerDispatch;
import scheduling.SchedulerDispatcher;
import sqlite.Database;
import sqlite.Query;
import themes.ThemeRebaseApi29;
import themes.ThemeRebaseState;
import util.SparseArrays;
import views.ViewGroupChildren;
import widgets.Anchor;
import widgets.GuideWidget;
import widgets.HelperWidget;
import widgets.Widget;

/**
 * Camera frame helpers moved out of ImageUtils (library internals: CameraX ImageUtil); out of the build.
 */
public abstract class CameraImageUtil {
    /**
     * Accepts only format 35 frames and throws IllegalArgumentException for any other. A null rect
     * means the whole frame. The rotation is recorded as EXIF orientation, not applied to the
     * pixels. EncodeFailedException is thrown when YuvImage reports that compression failed.
     */
    public static byte[] yuv420ToJpeg(ImageFrame image, Rect rect, int quality, int rotation) throws EncodeFailedException {
        if (image.getFormat() != 35) {
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat());
        }
        ImagePlane yPlane = image.getPlanes()[0];
        ImagePlane uPlane = image.getPlanes()[1];
        ImagePlane vPlane = image.getPlanes()[2];
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();
        // Rewinding makes each copy start at the plane's first byte, even if an earlier reader
        // left the position advanced.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        int ySize = yBuffer.remaining();
        // Sized for the Y bytes plus width*height/2 interleaved chroma bytes; for a 640x480 frame
        // with an unpadded Y plane that is 307200 + 153600 = 460800.
        byte[] nv21 = new byte[ySize + (image.getWidth() * image.getHeight()) / 2];
        int j = 0;
        for (int row = 0; row < image.getHeight(); ++row) {
            // Only width bytes are copied per row, so any row padding is dropped. The position
            // then jumps to the next row's start by the row stride, capped at ySize because the
            // last row may lack padding. Example: width 640 and stride 768 give a copy of bytes
            // 0..639, then a move to 768.
            yBuffer.get(nv21, j, image.getWidth());
            j += image.getWidth();
            int previousRowStart = yBuffer.position() - image.getWidth();
            yBuffer.position(Math.min(ySize, previousRowStart + yPlane.getRowStride()));
        }
        // Chroma is subsampled by two in each direction, so it has height/2 rows of width/2
        // samples.
        int chromaHeight = image.getHeight() / 2;
        int chromaRowOffset = image.getWidth() / 2;
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();
        // Each row buffer holds a full stride, but each read is limited to what remains, since the
        // plane's last row may be shorter than its stride.
        byte[] vRow = new byte[vRowStride];
        byte[] uRow = new byte[uRowStride];
        for (int row = 0; row < chromaHeight; ++row) {
            vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
            int v = 0;
            int u = 0;
            // NV21 puts V before U for each sample. The pixel stride skips bytes between samples,
            // so a stride of 2 reads row indices 0, 2, 4 and so on.
            for (int col = 0; col < chromaRowOffset; ++col) {
                nv21[j++] = vRow[v];
                nv21[j++] = uRow[u];
                v += vPixelStride;
                u += uPixelStride;
            }
        }
        // Null strides let YuvImage derive them from the width, which fits the packed layout
        // written above, with luma at index 0 and chroma starting at width*height.
        YuvImage yuvImage =
                new YuvImage(
                        nv21, ImageFormat.NV21, image.getWidth(), image.getHeight(), /* strides= */ null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Static reads that make sure the EXIF classes are initialised before use.
        Object streamState = ExifJpegStream.STATE;
        ExifTagInfo[] tagTable = ExifBundle.TAG_TABLE;
        Object builderState = ExifBundleBuilder.STATE;
        // The bundle is big-endian. Its byte order is passed on to the ExifBundle built below.
        ExifBundleBuilder exifData = new ExifBundleBuilder(ByteOrder.BIG_ENDIAN);
        exifData.setAttribute("Orientation", String.valueOf(1), exifData.attributes);
        exifData.setAttribute("XResolution", "72/1", exifData.attributes);
        exifData.setAttribute("YResolution", "72/1", exifData.attributes);
        exifData.setAttribute("ResolutionUnit", String.valueOf(2), exifData.attributes);
        exifData.setAttribute("YCbCrPositioning", String.valueOf(1), exifData.attributes);
        exifData.setAttribute("Make", Build.MANUFACTURER, exifData.attributes);
        exifData.setAttribute("Model", Build.MODEL, exifData.attributes);
        if (image.getImageInfo() != null) {
            image.getImageInfo().populateExif(exifData);
        }
        // The rotation and the frame size are set after populateExif, which can also write into
        // the builder.
        exifData.setOrientationDegrees(rotation);
        exifData.setAttribute("ImageWidth", String.valueOf(image.getWidth()), exifData.attributes);
        exifData.setAttribute("ImageLength", String.valueOf(image.getHeight()), exifData.attributes);
        // The IFD maps are collected into a list so they can be addressed by index. Index 1 gets
        // Exif defaults and index 2 GPS defaults, and only when that map already holds a tag, so
        // an empty section stays empty.
        ArrayList imageExif = Collections.list(new ExifIfdEnumeration(exifData));
        if (!((Map) imageExif.get(1)).isEmpty()) {
            // setAttributeIfMissing keeps any value already present, so these entries only fill
            // gaps left by the frame info.
            exifData.setAttributeIfMissing("ExposureProgram", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("ExifVersion", "0230", imageExif);
            exifData.setAttributeIfMissing("ComponentsConfiguration", "1,2,3,0", imageExif);
            exifData.setAttributeIfMissing("MeteringMode", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("LightSource", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("FlashpixVersion", "0100", imageExif);
            exifData.setAttributeIfMissing("FocalPlaneResolutionUnit", String.valueOf(2), imageExif);
            exifData.setAttributeIfMissing("FileSource", String.valueOf(3), imageExif);
            exifData.setAttributeIfMissing("SceneType", String.valueOf(1), imageExif);
            exifData.setAttributeIfMissing("CustomRendered", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("SceneCaptureType", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Contrast", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Saturation", String.valueOf(0), imageExif);
            exifData.setAttributeIfMissing("Sharpness", String.valueOf(0), imageExif);
        }
        if (!((Map) imageExif.get(2)).isEmpty()) {
            exifData.setAttributeIfMissing("GPSVersionID", "2300", imageExif);
            exifData.setAttributeIfMissing("GPSSpeedRef", "K", imageExif);
            exifData.setAttributeIfMissing("GPSTrackRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSImgDirectionRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSDestBearingRef", "T", imageExif);
            exifData.setAttributeIfMissing("GPSDestDistanceRef", "K", imageExif);
        }
        ExifBundle exif = new ExifBundle(exifData.byteOrder, imageExif);
        // The compressor writes through this stream, which also receives the EXIF bundle; the
        // encoded bytes land in baos.
        ExifJpegStream jpegOutputStream = new ExifJpegStream(baos, exif);
        Rect compressionRect;
        if (rect == null) {
            compressionRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        } else {
            compressionRect = rect;
        }
        // The crop is taken from the rect the caller passed, or from the full-frame rect built
        // above.
        if (!yuvImage.compressToJpeg(compressionRect, quality, jpegOutputStream)) {
            throw new EncodeFailedException("YuvImage failed to encode jpeg.");
        }
        return baos.toByteArray();
    }

    /**
     * Accepts only format 256 frames. It copies capacity() bytes of plane 0, reading from position
     * 0 after a rewind.
     */
    public static byte[] toJpegBytes(ImageFrame image) {
        if (image.getFormat() != 256) {
            throw new IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.getFormat());
        }

        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = new byte[buffer.capacity()];
        buffer.rewind();
        buffer.get(data);
        return data;
    }

    /**
     * Handles formats 256, 35 and 1, and throws IllegalArgumentException for any other.
     */
    public static Bitmap toBitmap(ImageFrame image) {
        switch (image.getFormat()) {
            case 256:
                byte[] jpegBytes = toJpegBytes(image);
                Bitmap decodedBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

                // BitmapFactory returns null for bytes it cannot decode, and that null becomes an
                // UnsupportedOperationException.
                if (decodedBitmap == null) {
                    throw new UnsupportedOperationException("Decode jpeg byte array failed");
                }
                return decodedBitmap;

            case 35:
                return ImageProcessingUtil.b(image);

            case 1:
                // The bitmap is ARGB_8888 at the frame's size. The plane buffer is rewound so the
                // pixel copy reads it from the start.
                Bitmap bmp = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                image.getPlanes()[0].getBuffer().rewind();
                ImageProcessingUtil.e(bmp, image.getPlanes()[0].getBuffer(), image.getPlanes()[0].getRowStride());
                return bmp;

            default:
                throw new IllegalArgumentException(
                        "Incorrect image format of the input image proxy: "
                                + image.getFormat()
                                + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
        }
    }

    /**
     * Returns true when either rotation code is 1 or 2, or is 4 while its paired surface value is
     * not 2. currentRotation pairs with surfaceRotationDegrees, and previousRotation pairs with
     * prevRotation. Example: current 4, surface 0 and previous 3 give true; current 4, surface 2
     * and previous 3 give false.
     */
    public static boolean isSwappedDimension(int surfaceRotationDegrees, int prevRotation, int currentRotation, int previousRotation) {
        boolean currentIsUnknownOrLandscape = (currentRotation == 1) || (currentRotation == 2) || ((currentRotation == 4) && (surfaceRotationDegrees != 2));
        boolean previousIsUnknownOrLandscape = (previousRotation == 1) || (previousRotation == 2) || ((previousRotation == 4) && (prevRotation != 2));

        return currentIsUnknownOrLandscape || previousIsUnknownOrLandscape;
    }

    /**
     * For 90 or 270 the numerator and denominator are swapped, so 4/3 becomes 3/4, and a null
     * ratio is returned unchanged. Any other rotation returns a new Rational with the same values.
     */
    public static Rational rotateAspectRatio(int rotation, Rational aspectRatio) {
        if (rotation == 90 || rotation == 270) {
            if (aspectRatio != null) {
                aspectRatio =
                        new Rational(aspectRatio.getDenominator(), aspectRatio.getNumerator());
            }
        } else {
            aspectRatio =
                    new Rational(aspectRatio.getNumerator(), aspectRatio.getDenominator());
        }
        return aspectRatio;
    }
}
