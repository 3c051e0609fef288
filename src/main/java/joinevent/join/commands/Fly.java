/*
 * Toggles whether a player may fly, either for the sender or for one named online player, and
 * reports each change with colour-coded text from the plugin's messages configuration. The
 * constructor keeps the plugin so that each call of onCommand reads the current messages. The
 * console is refused. With no argument the sender's own flight is flipped under join.fly; with one
 * argument the named target's flight is flipped under join.fly.others, and both players are told.
 */
package joinevent.join.commands;

import java.util.ArrayList;

import joinevent.join.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
    private main plugin;

    public Fly(main plugin) {
        this.plugin = plugin;
    }

    ArrayList<Player> flyPlayer = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The console gets a translated refusal, and returning false makes Bukkit also show the
        // command's usage text.
        if (!(sender instanceof Player)) {
            FileConfiguration messages = plugin.getMessages();
            String No = "Console.No-execute-console";
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', messages.getString(No)));
            return false;
        }
        if (sender instanceof Player) {
            Player player = (Player) sender;
            FileConfiguration message = plugin.getMessages();
            if (args.length == 0) {
                if (player.hasPermission("join.fly")) {
                    // Flight is toggled from its current state: a player who cannot fly gets it
                    // enabled, otherwise it is disabled, and %player% is filled with the sender's
                    // name.
                    if (!player.getAllowFlight()) {
                        String FlyOn = "Fly.fly-enable";
                        player.setAllowFlight(true);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOn).replace("%player%", player.getName())));
                    } else {
                        String FlyOff = "Fly.fly-disable";
                        player.setAllowFlight(false);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOff).replace("%player%", player.getName())));
                    }
                } else {
                    String NoPermission = "Permissions.not-permission";
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(NoPermission)));
                }
                // True is returned whether or not the toggle happened, so Bukkit adds no usage
                // text here.
                return true;
            } else {
                if(args.length == 1){
                    if (player.hasPermission("join.fly.others")){
                        // Bukkit.getPlayer returns null when no online player matches. In that
                        // case, without join.fly.others, or with two or more arguments, control
                        // reaches the final return and no message is sent.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target != null ){
                            if (!target.getAllowFlight()){
                                if (!target.getAllowFlight()) {
                                    target.setAllowFlight(true);
                                    String FlyOnOther = "Fly.fly-enable-other";
                                    String FlyOn = "Fly.fly-enable";
                                    // The target gets the plain fly-enable text with its own name
                                    // as %player%, while the sender gets the -other variant with
                                    // %target% filled in.
                                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOn).replace("%player%", target.getName())));
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOnOther).replace("%target%", target.getName())));
                                }
                            }else {
                                target.setAllowFlight(false);
                                String FlyOffOther = "Fly.fly-disable-other";
                                String FlyOff = "Fly.fly-disable";
                                target.setAllowFlight(false);
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOff).replace("%player%", target.getName())));
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.getString(FlyOffOther).replace("%target%", target.getName())));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return true;
    }
}
