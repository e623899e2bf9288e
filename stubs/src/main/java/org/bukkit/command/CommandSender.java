// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
