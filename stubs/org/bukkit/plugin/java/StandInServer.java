// Stand-in for the Bukkit server's host part, which is not rebuilt here: loads the plugin that
// plugin.yml names, with its data folder plugins/<name>/, then plays lines from standard input:
//   join NAME WORLD X Y Z [PERM,PERM,...]   a player comes online there with those permissions
//   NAME /command args...                   that player, or "console", types a command
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> plugin.commands.put(name, new Command(command.get("usage"))));
        plugin.onEnable();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("join") && words.length >= 6) {
                Location location = new Location(new World(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Double.parseDouble(words[5]), 0, 0);
                Bukkit.players.put(words[1], new Player(words[1], location, List.of(words.length > 6 ? words[6].split(",") : new String[0])));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(words[0]);
                // Aliases in plugin.yml aren't registered here, unlike on a Bukkit server.
                Command command = plugin.commands.get(words[1].substring(1));
                // Unknown senders and commands are dropped; Bukkit answers an unknown command.
                if (sender != null && command != null) {
                    command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                }
            }
        }
    }
}
