/*
 * Sets up the plugin: on enable it copies the bundled messages.yml into the data folder unless one
 * is already there, then gives each of the four commands an executor that holds this instance for
 * config and message access. messages.yml is read lazily on the first getMessages call and read
 * again on each reloadMessages.
 */
package joinevent.join;

import java.io.File;

import joinevent.join.commands.Fly;
import joinevent.join.commands.PrincipalCommand;
import joinevent.join.commands.SetSpawn;
import joinevent.join.commands.Spawn;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: writes the default messages.yml and registers the commands.
 */
public class main extends JavaPlugin {
    private FileConfiguration messages;

    @Override
    public void onEnable() {
        if (!new File(getDataFolder(), "messages.yml").exists()) {
            saveResource("messages.yml", false);
        }
        getCommand("join").setExecutor(new PrincipalCommand(this));
        getCommand("fly").setExecutor(new Fly(this));
        getCommand("setspawn").setExecutor(new SetSpawn(this));
        getCommand("spawn").setExecutor(new Spawn(this));
    }

    public FileConfiguration getMessages() {
        // After reloadMessages, this returns a new object, so a caller holding an earlier one
        // keeps the old values.
        if (messages == null) {
            reloadMessages();
        }
        return messages;
    }

    public void reloadMessages() {
        messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
    }
}
