/*
 * Builds the default option bundle for a use case. The bundle holds a default session config and a
 * default capture config, each built from empty collections and a copied tag map, together with
 * their unpackers. Two integers passed to CaptureConfig are chosen from the use case ordinal and
 * the surface occupancy priority. Preview also gets a maximum resolution, every use case gets the
 * current display rotation, and video and stream sharing get ZSL disabled. Every call builds fresh
 * objects and reads the display again.
 */
package app.camera;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class UseCaseConfigFactory implements impl.ConfigFactory {
    public final DisplayInfo cameraInfoHolder;

    public UseCaseConfigFactory(Context context) {
        this.cameraInfoHolder = DisplayInfo.getInstance(context);
    }

    @Override
    public final impl.Config getConfig(impl.CaptureType useCase, int surfaceOccupancyPriority) {
        int aspectRatio;
        int rotation;

        // Nothing is ever added to these builders and collections, so every list copied from them
        // below is empty.
        impl.MutableOptions builder1 = impl.MutableOptions.create();
        LinkedHashSet set1 = new LinkedHashSet();
        HashSet set2 = new HashSet();
        impl.MutableOptions builder2 = impl.MutableOptions.create();
        Range range = impl.StreamSpec.UNSPECIFIED_FRAME_RATE;
        ArrayList list1 = new ArrayList();
        impl.TagBundle optionsBundle = impl.MutableTagBundle.create();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        ArrayList list4 = new ArrayList();
        ArrayList list5 = new ArrayList();

        // For the session config value: ordinal 0 gives 1, or 5 when priority is 2; ordinal 3
        // gives 3; any other ordinal gives 1.
        int n = useCase.ordinal();
        if (n != 0) {
            aspectRatio = (n != 3) ? 1 : 3;
        } else {
            aspectRatio = 1;
            if (surfaceOccupancyPriority == 2) {
                aspectRatio = 5;
            }
        }

        impl.Option singleOption = impl.UseCaseConfig.DEFAULT_SESSION_CONFIG;
        ArrayList list6 = new ArrayList(set1);
        ArrayList list7 = new ArrayList(list2);
        ArrayList list8 = new ArrayList(list3);
        ArrayList list9 = new ArrayList(list5);
        ArrayList list10 = new ArrayList(list4);
        Object baseOption = impl.CaptureConfig.BASE_OPTION;
        ArrayList surfaces = new ArrayList(set2);
        impl.OptionsBundle options = impl.OptionsBundle.from(builder2);
        ArrayList callbacks = new ArrayList(list1);
        impl.TagBundle emptyBundle = impl.TagBundle.EMPTY;
        ArrayMap map = new ArrayMap();
        Map tags = optionsBundle.tags;
        // Each tag is copied into a new ArrayMap, so the TagBundle holds its own map rather than
        // the mutable bundle's.
        for (String s : (Set<String>) tags.keySet()) {
            map.put(s, tags.get(s));
        }
        impl.TagBundle tagBundle = new impl.TagBundle(map);
        impl.CaptureConfig configuration = new impl.CaptureConfig(
                surfaces, options, aspectRatio, range, 0, 0, false, callbacks, false,
                tagBundle, null);

        builder1.insert(singleOption, new impl.SessionConfig(
                list6, list7, list8, list9, list10,
                configuration, null, 0, null));

        impl.Option captureOption = impl.UseCaseConfig.SESSION_CONFIG_UNPACKER;
        builder1.insert(captureOption, DefaultConfigProvider.INSTANCE);

        HashSet set3 = new HashSet();
        impl.MutableOptions builder3 = impl.MutableOptions.create();
        Range range2 = impl.StreamSpec.UNSPECIFIED_FRAME_RATE;
        ArrayList list11 = new ArrayList();
        impl.TagBundle optionsBundle2 = impl.MutableTagBundle.create();
        // For the capture config value: ordinal 0 gives 2, or 5 when priority is 2; ordinal 3
        // gives 3; any other ordinal gives 1. So ordinal 0 at priority 1 yields 1 for the session
        // config and 2 here.
        int n2 = useCase.ordinal();
        if (n2 != 0) {
            n2 = (n2 != 3) ? 1 : 3;
        } else {
            aspectRatio = 2;
            if (surfaceOccupancyPriority == 2) {
                aspectRatio = 5;
            }
            n2 = aspectRatio;
        }
        impl.Option captureOption2 = impl.UseCaseConfig.DEFAULT_CAPTURE_CONFIG;
        ArrayList surfaces2 = new ArrayList(set3);
        impl.OptionsBundle options2 = impl.OptionsBundle.from(builder3);
        ArrayList callbacks2 = new ArrayList(list11);
        impl.TagBundle emptyBundle2 = impl.TagBundle.EMPTY;
        ArrayMap map1 = new ArrayMap();
        Map tags2 = optionsBundle2.tags;
        for (String s : (Set<String>) tags2.keySet()) {
            map1.put(s, tags2.get(s));
        }
        impl.TagBundle tagBundle2 = new impl.TagBundle(map1);
        impl.CaptureConfig configuration2 = new impl.CaptureConfig(
                surfaces2, options2, n2, range2, 0, 0, false, callbacks2,
                false, tagBundle2, null);
        builder1.insert(captureOption2, configuration2);

        impl.Option targetOption = impl.UseCaseConfig.CAPTURE_CONFIG_UNPACKER;
        // Image capture gets its own unpacker; every other use case shares the default one.
        builder1.insert(targetOption, (useCase == impl.CaptureType.IMAGE_CAPTURE)
                ? ImageCaptureUnpacker.INSTANCE : DefaultCaptureUnpacker.INSTANCE);

        impl.CaptureType previewCase = impl.CaptureType.PREVIEW;
        DisplayInfo cameraInfo = this.cameraInfoHolder;
        // Only preview is capped, at the preview size DisplayInfo reports.
        if (useCase == previewCase) {
            Size previewSize = cameraInfo.getPreviewSize();
            builder1.insert(impl.ImageOutputConfig.MAX_RESOLUTION, previewSize);
        }

        // Rotation is read on each call, so a config built after the device turns carries the new
        // value.
        rotation = cameraInfo.getDisplay(true).getRotation();
        builder1.insert(impl.ImageOutputConfig.TARGET_ROTATION, Integer.valueOf(rotation));

        // ZSL is turned off only for video capture and stream sharing; other use cases leave the
        // option unset.
        if (useCase == impl.CaptureType.VIDEO_CAPTURE || useCase == impl.CaptureType.STREAM_SHARING) {
            builder1.insert(impl.UseCaseConfig.ZSL_DISABLED, Boolean.TRUE);
        }

        // Returns an immutable bundle built from builder1; later changes to the builder do not
        // reach callers.
        return impl.OptionsBundle.from(builder1);
    }
}
