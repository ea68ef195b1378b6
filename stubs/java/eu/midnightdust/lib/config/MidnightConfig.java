// Stand-in for MidnightLib: keeps the @Entry fields in config/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.*;
import java.lang.annotation.*;
import java.lang.reflect.Field;
import java.nio.file.*;

public abstract class MidnightConfig {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String category();
        boolean isSlider() default false;
        double min() default 0;
        double max() default 0;
    }

    public static void init(String modid, Class<?> config) {
        Path path = Path.of("config", modid + ".json");
        Gson gson = new Gson();
        try {
            JsonObject json = Files.exists(path) ? new JsonParser().parse(Files.readString(path)).getAsJsonObject() : new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class)) continue;
                if (json.has(field.getName())) field.set(null, gson.fromJson(json.get(field.getName()), field.getType()));
                json.add(field.getName(), gson.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, json.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
