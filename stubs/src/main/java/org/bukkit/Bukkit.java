// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
    private static final CommandSender console = message -> System.out.println("[console] " + message);

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static void broadcastMessage(String message) {
        System.out.println("[broadcast] " + message);
    }
}
