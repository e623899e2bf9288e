// Stand-in for a Bukkit server, not a server itself (see README.md): it hosts one plugin and takes
// console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final Location spawn = new Location(0, 64, 0);
    private final Map<String, Player> players = new HashMap<>();
    private final JavaPlugin plugin;
    private final Map<String, Map<String, String>> commands;

    private Server(JavaPlugin plugin, Map<String, Map<String, String>> commands) {
        this.plugin = plugin;
        this.commands = commands;
    }

    /** Arguments: the plugin's jar or classes folder, then optionally the plugins folder. */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        Server server = new Server(plugin, (Map<String, Map<String, String>>) description.get("commands"));
        plugin.init(server, new File(args.length > 1 ? args[1] : "plugins", (String) description.get("name")));
        plugin.onEnable();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
            server.handle(line.trim().split(" +"));
        }
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The console lines that README.md lists. */
    private void handle(String[] words) throws ReflectiveOperationException {
        if (words[0].isEmpty()) {
            return;
        }
        if (words[0].equals("join") && words.length > 1) {
            Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
            Player player = new Player(words[1], permissions.remove("op"), permissions, world, spawn);
            players.put(words[1], player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + words[1] + " joined the game");
            pluginManager.callEvent(event);
            if (event.getJoinMessage() != null) {
                Bukkit.broadcastMessage(event.getJoinMessage());
            }
        } else if (words[0].equals("quit") && words.length > 1 && players.containsKey(words[1])) {
            PlayerQuitEvent event = new PlayerQuitEvent(players.remove(words[1]), ChatColor.YELLOW + words[1] + " left the game");
            pluginManager.callEvent(event);
            if (event.getQuitMessage() != null) {
                Bukkit.broadcastMessage(event.getQuitMessage());
            }
        } else if (words[0].startsWith("/")) {
            command(Bukkit.getConsoleSender(), words, 0);
        } else if (words.length > 1 && words[1].startsWith("/") && players.containsKey(words[0])) {
            command(players.get(words[0]), words, 1);
        } else {
            System.out.println("[server] unknown line: " + String.join(" ", words));
        }
    }

    /** Runs the command as Bukkit does, sending its plugin.yml usage when onCommand returns false. */
    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1).toLowerCase();
        // Labels are looked up only among the command names in plugin.yml, whereas Bukkit also
        // resolves their aliases.
        Map<String, String> command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, at + 1, words.length))) {
            // A plugin.yml command entry with no usage key throws a NullPointerException here,
            // whereas Bukkit falls back to sending a slash followed by the command's name.
            sender.sendMessage(command.get("usage").replace("<command>", label));
        }
    }
}
