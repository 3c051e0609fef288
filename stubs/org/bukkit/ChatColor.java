// Stand-in for the Bukkit server API, which no registry here serves: only what the plugin calls.
package org.bukkit;

public final class ChatColor {
    /** Turns altColorChar followed by a colour or format code into '§' and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(code) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
