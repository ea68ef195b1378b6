// Stand-in for MidnightLib: keeps the config class's non-final static fields in config/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.*;
import java.lang.reflect.Modifier;
import java.nio.file.*;

public abstract class MidnightConfig {
    public @interface Entry {
        String category();
        boolean isSlider() default false;
        double min() default 0;
        double max() default 0;
    }

    public static void init(String modid, Class<?> config) {
        // The path is relative to the working directory, unlike MidnightLib, which uses the
        // platform config folder.
        Path path = Path.of("config", modid + ".json");
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL).create();
        try {
            if (Files.exists(path)) gson.fromJson(Files.readString(path), config);
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config.getConstructor().newInstance()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
