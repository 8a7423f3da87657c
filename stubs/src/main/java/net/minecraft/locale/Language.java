// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;

/**
 * Loads flat JSON key-value pairs; missing keys return themselves.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> map = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public void load(InputStream in) throws IOException {
        JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
    }

    public String getOrDefault(String key) { return map.getOrDefault(key, key); }
}
