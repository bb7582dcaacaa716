import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites the classes of AARs built against the old support library onto AndroidX (Jetifier): for
 * each unpacked AAR folder given, classes.jar becomes classes-androidx.jar.
 */
public final class Jetify {
    public static void main(String[] folders) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String folder : folders) {
            File in = new File(folder, "classes.jar");
            File out = new File(folder, "classes-androidx.jar");
            processor.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
        }
    }
}
