// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

/**
 * translatable resolves through Language on each getString; literal returns its text.
 */
public class Component {
    private final String text;
    private final boolean translate;

    private Component(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public static Component translatable(String key) { return new Component(key, true); }

    public static Component literal(String text) { return new Component(text, false); }

    public String getString() { return translate ? Language.getInstance().getOrDefault(text) : text; }

    public String toString() { return getString(); }
}
