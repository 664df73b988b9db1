/*
 * Runs Jetifier on each file named on the command line, reaching its classes only by reflection so
 * this program compiles without them on the class path. It loads the default configuration from
 * the parser singleton and builds one processor through the companion's default-arguments bridge.
 * It then writes a rewritten copy next to each input and moves that copy over the original. The
 * same processor and configuration serve every file.
 */
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Rewrites android.support.* references to androidx.* in the given AAR/JAR files, in place,
 * with Google's Jetifier (what Gradle's android.enableJetifier=true does).
 * Run as a single-file source program: java -cp <jetifier-processor and deps> Jetify.java file...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Class<?> parserClass = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        // Kotlin object declarations expose their single instance as the static INSTANCE field, so
        // get(null) reads it without an instance.
        Object parser = parserClass.getField("INSTANCE").get(null);
        Object config = parserClass.getMethod("loadDefaultConfig").invoke(parser);

        Class<?> processorClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        Object companion = processorClass.getField("Companion").get(null);
        Method create = null;
        // Only the name is matched; if no method has it, create stays null and the
        // getParameterTypes call below throws a NullPointerException.
        for (Method m : companion.getClass().getMethods()) {
            if (m.getName().equals("createProcessor4$default")) create = m;
        }
        // Kotlin default-arguments bridge: (companion, config, 7 optional args, mask, marker); mask 0xFE = all optional defaults
        Class<?>[] types = create.getParameterTypes();
        Object[] callArgs = new Object[types.length];
        callArgs[0] = companion;
        callArgs[1] = config;
        for (int i = 2; i < types.length - 2; i++) {
            // The bridge ignores masked slots, but reflection cannot unbox null into a primitive
            // boolean, so boolean slots get false and reference slots get null.
            callArgs[i] = types[i] == boolean.class ? Boolean.FALSE : null;
        }
        // In binary 0xFE is 1111_1110: bit 0 is clear so config is taken as given, and bits 1 to 7
        // are set.
        callArgs[types.length - 2] = 0xFE;
        callArgs[types.length - 1] = null;
        // The bridge is static, so the receiver is null and the companion travels as its first
        // argument.
        Object processor = create.invoke(null, callArgs);

        Class<?> mappingClass = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Method transform = processorClass.getMethod("transform2", java.util.Set.class, boolean.class, boolean.class);
        for (String path : args) {
            File in = new File(path);
            // When the path has no directory part, getParentFile is null and the copy is resolved
            // against the current directory, which is where the input is.
            File out = new File(in.getParentFile(), "jetified-" + in.getName());
            Object mapping = mappingClass.getConstructor(File.class, File.class).newInstance(in, out);
            transform.invoke(processor, Collections.singleton(mapping), true, false);
            // The input is replaced only after transform returns, so an exception from transform
            // leaves the original file as it was.
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + in.getName());
        }
    }
}
