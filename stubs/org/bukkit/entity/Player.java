// Stand-in for the Bukkit server API, which no registry here serves: only what the plugin calls.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> permissions;
    private Location location;
    private boolean allowFlight;

    public Player(String name, Location location, List<String> permissions) {
        this.name = name;
        this.location = location;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Unlike Bukkit, where teleport sends no chat message, this stub also prints the new place to
     * the player.
     */
    public void teleport(Location location) {
        this.location = location;
        sendMessage("teleported to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " "
                + location.getZ() + " " + location.getYaw() + " " + location.getPitch());
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
