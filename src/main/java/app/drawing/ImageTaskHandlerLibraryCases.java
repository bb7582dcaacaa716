/*
 * Implements several camera, image-loading and encoding interfaces in one class. Most interface
 * methods are stubs: they return an already-completed result, null, an empty value, or do nothing.
 * The methods with real work are transform, writeToFile, parseVersion and setViewFlags. In
 * transform, type 3 turns a YUV or JPEG packet into an upright Bitmap, and any other type
 * re-decodes JPEG bytes into a new packet. setViewFlags patches a hidden View field through
 * reflection, with the lookup cached in static fields shared by all instances.
 */
package app.drawing;

import app.vision2.ImageUtils;
import text.StringUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.Spannable;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.camera.core.ImageProcessingUtil;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import async.AsyncResult;
import callbacks.ControlCallback;
import concurrent.FutureUtils;
import encode.EncodeOptions;
import encode.Encoder;
import executor.ThrowableHandler;
import imageio.ImageMetadata;
import imageio.ImageReaders;
import pipeline.ImagePacket;
import pipeline.Operation;
import pipeline.ProcessingStep;
import pool.PoolFactory;
import resource.StateHolder;
import util.BufferFiles;
import version.Version;

import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.StreamLoader;
import loader.UrlModel;

import imaging.CaptureException;
import imaging.Frame;
import imaging.MeteringAction;
import imaging.MeteringResult;
import imaging.OutputFrame;
import imaging.SafeImageReader;
import imaging.SettableFrame;

import camera.CameraConfig;
import camera.CameraControl;
import camera.SessionConfigBuilder;

/**
 * The library part (CameraX's image conversion and camera-control defaults, Glide's loader, encoder
 * and executor log, a semantic-version parser, View flag reflection) of the R8-merged
 * ImageTaskHandler, moved here unchanged; out of the build (the libraries hold their own).
 * ImageTaskHandler keeps the app's two singleton getters.
 */
public class ImageTaskHandlerLibraryCases implements Operation, CameraControl, ProcessingStep, ThrowableHandler, PoolFactory, Encoder, LoaderFactory {

    // Selects the work of transform(): 3 converts a packet to a bitmap, any other value decodes JPEG bytes.
    public int type;

    /**
     * The type is fixed for the life of the object, and only transform reads it.
     */
    public ImageTaskHandlerLibraryCases(int atype) {
        type = atype;
    }

    /**
     * Shared by every instance. It stays null when the reflective lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so a missing field is looked
     * for only once per process.
     */
    public static boolean viewFlagsFetched = false;

    /**
     * Parse version in format major.minor.patch-description
     *
     *
     * @param version semantic version to parse
     *                format: major.minor.patch-description
     * @return Version object or null if version blank or not parsable
     */
    public static Version parseVersion(String version) {
        // Null and blank input return null before any regex work.
        if ((version == null) || StringUtils.isBlank(version)) {
            return null;
        }

        // Major, minor and patch are all required, and a description is optional after a hyphen.
        // For example, "2.10.3-beta" gives 2, 10, 3 and "beta", while "2.10" fails matches and
        // returns null. Digit runs beyond int range make parseInt throw NumberFormatException
        // rather than return null.
        Object inputMatches = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
        if (!((Matcher) inputMatches).matches()) {
            return null;
        }

        String majorMatchIndex = ((Matcher) inputMatches).group(1);

        Integer major = null;
        if (majorMatchIndex != null) {
            major = Integer.parseInt(majorMatchIndex);
        }

        if (major == null) {
            return null;
        }

        String minorMatchIndex = ((Matcher) inputMatches).group(2);

        Integer minor = null;
        if (minorMatchIndex != null) {
            minor = Integer.parseInt(minorMatchIndex);
        }

        if (minor == null) {
            return null;
        }

        String patchMatchIndex = ((Matcher) inputMatches).group(3);

        Integer path = null;
        if (patchMatchIndex != null) {
            path = Integer.parseInt(patchMatchIndex);
        }

        if (path == null) {
            return null;
        }

        // With no hyphen part the description is the empty string, never null.
        String description = "";
        if (((Matcher) inputMatches).group(4) != null) {
            description = ((Matcher) inputMatches).group(4);
        }

        p3_2.j(description, "description");
        return new Version(major, minor, path, description);
    }

    @Override
    public Loader createDecoder(LoaderRegistry args) {
        // Wraps the registry's UrlModel-to-InputStream loader in a StreamLoader.
        return new StreamLoader(args.build(UrlModel.class, InputStream.class));
    }

    @Override
    public Object transform(Object obj) throws Exception {

        // Type 3 produces a Bitmap. Every other type produces a new ImagePacket.
        switch (type) {
            case 3:
                ImagePacket imageProxy = (ImagePacket) obj;
                Bitmap result;
                SafeImageReader planes = null;
                try {
                    int format = imageProxy.format;
                    Object packetData = imageProxy.data;
                    int imageProxyRotation = imageProxy.rotation;

                    switch (format) {
                        // 35 is Android's YUV_420_888 format and 256 is JPEG. Any other format
                        // reaches the IllegalArgumentException below.
                        case 35:  {
                            Frame image = (Frame) packetData;
                            // For rotations of 90 or 270 the output dimensions are swapped, so a
                            // 640×480 frame rotated 90 degrees gets a 480×640 reader.
                            int width = imageProxyRotation % 180 != 0 ? image.getHeight() : image.getWidth();
                            int height = imageProxyRotation % 180 != 0 ? image.getWidth() : image.getHeight();
                            planes = new SafeImageReader(ImageReaders.createReader(width, height, 1, 2));
                            // The direct buffer holds four bytes per source pixel, so 640×480
                            // gives 1,228,800 bytes. The input frame is closed right after this
                            // call, and a null result becomes a CaptureException.
                            OutputFrame boyImagePlane = ImageProcessingUtil.c(image, planes, ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4), imageProxyRotation);
                            image.close();
                            if (boyImagePlane != null) {
                                result = ImageUtils.toBitmap(boyImagePlane);
                                boyImagePlane.close();
                                break;
                            } else {
                                throw new CaptureException(0, "Can't covert YUV to RGB", null);
                            }
                        }

                        case 256:

                            Frame jpegImage = (Frame) packetData;
                            Bitmap imageBitmap = ImageUtils.toBitmap(jpegImage);
                            jpegImage.close();
                            // The JPEG bitmap is decoded unrotated and then redrawn through a
                            // matrix rotated by the packet's rotation, with filtering on.
                            Matrix matrix = new Matrix();
                            matrix.postRotate(imageProxyRotation);
                            result = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
                            break;

                        default:
                            throw new IllegalArgumentException("Invalid postview image format : " + imageProxy.format);
                    }
                }
                catch (UnsupportedOperationException e) {
                    // Only UnsupportedOperationException is rewrapped, with the source format in
                    // the message. The IllegalArgumentException for an unknown format passes
                    // through unchanged.
                    throw new CaptureException(0, "Can't convert " + (imageProxy.format == 35 ? "YUV" : "JPEG") + " to bitmap", e);
                }
                finally {
                    // Closes the reader on every path, including throws. planes is still null if
                    // the failure came before it was created.
                    if (planes != null) {
                        planes.close();
                    }
                }
                return result;

            default:

                ImagePacket mediaProxyImage = (ImagePacket) obj;
                // The reader is sized from the packet's recorded size, in JPEG format 256.
                SafeImageReader image = new SafeImageReader(ImageReaders.createReader(mediaProxyImage.size.getWidth(), mediaProxyImage.size.getHeight(), 256, 2));
                Frame jpegImageProxy = ImageProcessingUtil.a(image, (byte[]) mediaProxyImage.data);
                image.safeClose();

                // Throws NullPointerException when no frame was produced or the packet has no
                // metadata.
                Objects.requireNonNull(jpegImageProxy);
                ImageMetadata imageInfo = mediaProxyImage.info;
                Objects.requireNonNull(imageInfo);
                SettableFrame jpegImageProxyImageMateData = (SettableFrame) jpegImageProxy;
                // The size comes from the decoded frame, not from the input packet. The crop,
                // rotation, matrix and capture stage are copied from the input.
                Size size = new Size(jpegImageProxyImageMateData.getWidth(), jpegImageProxyImageMateData.getHeight());
                SettableFrame imageMateData = jpegImageProxyImageMateData;
                imageMateData.getFormat();

                return new ImagePacket(jpegImageProxy, imageInfo, imageMateData.getFormat(), size, mediaProxyImage.cropRect, mediaProxyImage.rotation, mediaProxyImage.transformMatrix, mediaProxyImage.captureStage);
        }

    }

    @Override
    public CameraConfig getConfig() {
        return null;
    }

    /**
     * Completes at once with a MeteringResult built from false, whatever action is passed.
     */
    @Override
    public AsyncResult encodeAsync(MeteringAction image) {
        return FutureUtils.immediate(new MeteringResult(false));
    }


    @Override
    public void setCallback(ControlCallback callback) {

    }

    @Override
    public AsyncResult scaleAsync(float value) {
        return FutureUtils.immediate(null);
    }


    /**
     * data must be a ByteBuffer, otherwise a ClassCastException is thrown. An IOException yields
     * false, with a log entry only when debug logging is enabled. Other exceptions propagate.
     */
    @Override
    public boolean writeToFile(Object data, File file, EncodeOptions options) {
        ByteBuffer buffer = (ByteBuffer) data;
        boolean success = true;
        try {
            BufferFiles.writeToFile(buffer, file);
        } catch (IOException e) {
            success = false;
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    @Override
    public void setResource(SessionConfigBuilder materializationResult) {

    }

    @Override
    public AsyncResult loadAsync() {
        return FutureUtils.immediate(null);
    }

    /**
     * Each call returns a new StateHolder, so callers never share state.
     */
    @Override
    public Object createState() {
        return new StateHolder();
    }

    /**
     * Logs a throwable that a request threw and did not catch.
     */
    @Override
    public void logUncaught(Throwable throwable) {
        // Logs only when the error level is loggable for the tag, and never rethrows.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", throwable);
        }
    }

    @Override
    public void onConfigChanged(CameraConfig config) {

    }


    @Override
    public void onRecycle() {

    }

    @Override
    public AsyncResult resizeAsync(float value) {
        return FutureUtils.immediate(null);
    }

    @Override
    public Rect getEmptyBounds() {
        // Returns a fresh all-zero Rect on each call, so callers may mutate it.
        return new Rect();
    }

    @Override
    public void setLogLevel(int level) {

    }

    @Override
    public AsyncResult fetchAllAsync(int first, int second, List list) {
        // Always an empty list, whatever bounds or list are passed.
        return FutureUtils.immediate(Collections.emptyList());
    }

    @Override
    public AsyncResult setEnabledAsync(boolean enabled) {
        return FutureUtils.immediate(null);
    }

    public boolean hasSpans(Spannable spannable) {

        return false;
    }

    public void setViewFlags(View view, int viewFlags) {
        // The lookup happens on the first call only. Later calls reuse the cached field or skip
        // the work.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // On failure the field stays null, and every later call does nothing.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                int oldFlags = viewFlagsField.getInt(view);
                // Clears bits 0xC of the old flags, then ORs in viewFlags. For old 0x1D and
                // viewFlags 0x4, 0x1D & ~0xC is 0x11, which ORed with 0x4 gives 0x15. Bits of
                // viewFlags outside 0xC are ORed in as well.
                int newFlags = viewFlags | (oldFlags & ~0xC);
                viewFlagsField.setInt(view, newFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
