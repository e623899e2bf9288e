// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit.event;

public interface Listener {
}
