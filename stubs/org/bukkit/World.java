// Stand-in for the Bukkit server API, which no registry here serves: only what the plugin calls.
package org.bukkit;

public record World(String getName) {
}
