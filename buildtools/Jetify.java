import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Build-only (run by the pom's antrun step): rewrites the given support-library AARs to AndroidX in place with the
 * jetifier processor; each original is kept beside it as NAME.aar.support (and used again on later runs).
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String path : args) {
            File aar = new File(path), support = new File(path + ".support");
            if (!support.exists() && !aar.renameTo(support)) {
                throw new IllegalStateException("cannot move " + aar);
            }
            files.add(new FileMapping(support, aar));
        }
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null)
                .transform2(files, true, false);
    }
}
