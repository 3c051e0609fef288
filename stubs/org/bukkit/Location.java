// Stand-in for the Bukkit server API, which no registry here serves: only what the plugin calls.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
}
