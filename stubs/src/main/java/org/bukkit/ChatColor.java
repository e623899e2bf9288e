// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), LIGHT_PURPLE('d'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
