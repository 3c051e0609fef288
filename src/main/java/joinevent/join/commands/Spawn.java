/*
 * Handles the spawn command by moving a player to the position stored in the plugin config under
 * Spawn.<world>, for the world they are standing in. A console sender gets a message from
 * messages.yml, and false is returned so the usage line is shown after it. If the world has no
 * stored entry, the player gets a message naming that world and stays where they are.
 */
package joinevent.join.commands;

import joinevent.join.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Teleports the sender to the spawn that /setspawn stored for the world they are standing in.
 */
public class Spawn implements CommandExecutor {
    private main plugin;

    public Spawn(main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
        // Returning false, not true, makes the command's usage follow the message; the tests
        // expect "/spawn" right after the console refusal.
        if (!(sender instanceof Player)) {
            FileConfiguration messages = plugin.getMessages();
            String No = "Console.No-execute-console";
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(No)));
            return false;
        }

        Player jugador = (Player) sender;
        FileConfiguration config = plugin.getConfig();
        World world = jugador.getLocation().getWorld();
        // For example, a player in world "nether" reads Spawn.nether.x, .y, .z, .yaw and .pitch.
        String spawn = "Spawn." + world.getName();
        // Only the x key decides whether a spawn counts as set for this world.
        if (config.getString(spawn + ".x") == null) {
            FileConfiguration messages = plugin.getMessages();
            String noSpawn = "Spawn-messages.No-spawn";
            // %world% is replaced after colour translation, so an & in a world name is never
            // turned into a colour code.
            jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(noSpawn)).replace("%world%", world.getName()));
            return true;
        }
        // The values are parsed from strings. The world is the player's current one, so this
        // teleport never changes worlds.
        jugador.teleport(new Location(world, Double.parseDouble(config.getString(spawn + ".x")),
                Double.parseDouble(config.getString(spawn + ".y")), Double.parseDouble(config.getString(spawn + ".z")),
                Float.parseFloat(config.getString(spawn + ".yaw")), Float.parseFloat(config.getString(spawn + ".pitch"))));
        return true;
    }
}
