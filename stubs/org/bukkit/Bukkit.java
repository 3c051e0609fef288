// Stand-in for the Bukkit server API, which no registry here serves: only what the plugin calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
    /** The online players by name, filled by the stand-in host. */
    public static final Map<String, Player> players = new HashMap<>();
    private static final CommandSender console = message -> System.out.println("[console] " + message);

    public static CommandSender getConsoleSender() {
        return console;
    }

    /**
     * Exact match only; Bukkit also matches prefixes.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }
}
