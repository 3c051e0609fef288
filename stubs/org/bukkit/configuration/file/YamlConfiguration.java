// Stand-in for the Bukkit server API, which no registry here serves: reads a YAML file through
// snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            // Malformed YAML throws here; Bukkit logs it and returns empty.
            Map<String, Object> values = new Yaml().load(reader);
            if (values != null) {
                config.root = values;
            }
        } catch (IOException e) {
            // the configuration stays empty, as the comment above says
        }
        return config;
    }
}
