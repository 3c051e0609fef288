/*
 * Handles the /join command: with no argument it prints a four-line help list, and with reload it
 * reloads the plugin's config and messages files. The console and players take separate branches.
 * The console needs no permission, while a player needs join for the help list and join.reload to
 * reload. Each text sent is read from the plugin's messages configuration and passed through
 * ChatColor's & colour-code translation.
 */
package joinevent.join.commands;

import joinevent.join.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PrincipalCommand implements CommandExecutor {
    private main plugin;

    public PrincipalCommand(main plugin) {
        this.plugin = plugin;
    }

    //join command
    public boolean onCommand(CommandSender sender, Command comando, String label, String[] args) {
        // In the console branch only reload or no argument produce output; any other first
        // argument ends at return true with nothing sent.
        if (!(sender instanceof Player)) {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("reload")) {
                    FileConfiguration messages = plugin.getMessages();
                    // The success text is read and sent before reloadConfig and reloadMessages
                    // run, so it comes from the messages as they were loaded before this reload.
                    String reload = "Messages-Commands.reload-sucefully";
                    Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(reload)));
                    //Reload
                    plugin.reloadConfig();
                    plugin.reloadMessages();
                    return true;
                }
            }else{
                FileConfiguration messages = plugin.getMessages();
                String reloadHelp = "Help.reload";
                String spawnHelp = "Help.spawn";
                String setSpawnHelp = "Help.set-spawn";
                String fly = "Help.fly";
                // Each help line joins a fixed, colour-coded command name to a description read
                // from the Help section. A missing key shows the word null after the dash, because
                // Java string concatenation turns a null String into null.
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/join reload &3&l- " + messages.getString(reloadHelp)));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/spawn &3&l- " + messages.getString(spawnHelp)));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/setspawn &3&l- " +  messages.getString(setSpawnHelp)));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/fly &3&l- " + messages.getString(fly)));
            }
            return true;
        }

        // For a player, any argument is handled here before the help list, so join reload is
        // checked only against join.reload and not against join.
        if (args.length > 0) {
            if (args[0].equalsIgnoreCase("reload")) {
                FileConfiguration messages = plugin.getMessages();
                Player player = (Player) sender;
                if (!player.hasPermission("join.reload")) {
                    String NotPermission = "Permissions.not-permission";
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(NotPermission)));
                    return true;
                } else {
                    String reload = "Messages-Commands.reload-sucefully";
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(reload)));
                    //Reload
                    plugin.reloadConfig();
                    plugin.reloadMessages();
                    return true;
                }
            }else{
                // Any first argument other than reload, such as /join foo, gets the
                // command-not-exist message, with no permission check.
                Player player = (Player) sender;
                FileConfiguration messages = plugin.getMessages();
                String NotExist = "Messages-Commands.command-not-exist";
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(NotExist)));                return true;
            }
        }
        // With no arguments the help list needs the join permission; it is the same list the
        // console gets, sent to the player.
        Player player = (Player) sender;
        if (!player.hasPermission("join")) {
            FileConfiguration messages = plugin.getMessages();
            String NotPermission = "Permissions.not-permission";
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(NotPermission)));
            return true;
        } else {
            FileConfiguration messages = plugin.getMessages();
            String reloadHelp = "Help.reload";
            String spawnHelp = "Help.spawn";
            String setSpawnHelp = "Help.set-spawn";
            String fly = "Help.fly";
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/join reload &3&l- " + messages.getString(reloadHelp)));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/spawn &3&l- " + messages.getString(spawnHelp)));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/setspawn &3&l- " +  messages.getString(setSpawnHelp)));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/fly &3&l- " + messages.getString(fly)));
            return true;
        }
    }
}
