/*
 * Saves the player's current position as the spawn of the world they stand in, under Spawn.<world>
 * keys in the plugin config, then writes the config to disk and confirms in chat. It needs
 * join.setspawn, and the console is refused.
 */
package joinevent.join.commands;

import joinevent.join.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {
    private main plugin;

    public SetSpawn(main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
        if (!(sender instanceof Player)) {
            FileConfiguration messages = plugin.getMessages();
            String No = "Console.No-execute-console";
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(No)));
            return false;
        }

        Player jugador = (Player) sender;
        if (jugador.hasPermission("join.setspawn")) {
            FileConfiguration config = plugin.getConfig();
            FileConfiguration messages = plugin.getMessages();
            Location l = jugador.getLocation();
            // Each value is stored as a string, e.g. x 100.5 becomes "100.5", so readers must
            // parse it. There is one entry per world name, so a later call in the same world
            // overwrites the earlier one.
            config.set("Spawn." + l.getWorld().getName() + ".x", "" + l.getX());
            config.set("Spawn." + l.getWorld().getName() + ".y", "" + l.getY());
            config.set("Spawn." + l.getWorld().getName() + ".z", "" + l.getZ());
            config.set("Spawn." + l.getWorld().getName() + ".yaw", "" + l.getYaw());
            config.set("Spawn." + l.getWorld().getName() + ".pitch", "" + l.getPitch());
            plugin.saveConfig();
            String sucefully = "Spawn-messages.Sucefully-setspawn";
            // %world% is replaced after colour translation, so & codes in a world name stay
            // literal.
            jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(sucefully)).replace("%world%" , l.getWorld().getName()));
            return true;
        }
        // Without join.setspawn nothing is saved or sent.
        return true;
    }
}
