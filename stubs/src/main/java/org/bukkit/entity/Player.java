// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final World world;
    private final Location location;

    public Player(String name, boolean op, Set<String> permissions, World world, Location location) {
        this.name = name;
        this.op = op;
        this.permissions = permissions;
        this.world = world;
        this.location = location;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Ignores op, whereas Bukkit grants an operator any permission that has not been registered
     * with another default.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public boolean isOp() {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        System.out.println("[title to " + name + "] " + title + " / " + subtitle
                + " (ticks in " + fadeIn + ", stay " + stay + ", out " + fadeOut + ")");
    }

    public void addPotionEffect(PotionEffect effect) {
        System.out.println("[effect to " + name + "] " + effect);
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }
}
