// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> plugins = new HashMap<>();
    private Server server;
    private File configFile;
    private FileConfiguration config;

    /** Called by the server before onEnable, as a real server's plugin loader does. */
    public void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        plugins.put(getClass(), this);
    }

    /**
     * Returns null for a class that was never passed to init, whereas Bukkit's getPlugin throws
     * instead.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(plugins.get(type));
    }

    public Server getServer() {
        return server;
    }

    /** plugins/NAME/config.yml, with the config.yml shipped in the plugin for missing keys. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try (InputStream file = configFile.exists() ? new FileInputStream(configFile) : null;
                InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            config = new FileConfiguration(file, defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            // With no config.yml among the plugin's resources, this copy receives null and throws
            // a NullPointerException, whereas Bukkit throws an IllegalArgumentException.
            Files.copy(defaults, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
