// Stand-in for the Bukkit API, written for this project (see README.md).
package org.bukkit;

public class World {
    public void strikeLightningEffect(Location location) {
        System.out.println("[world] lightning effect at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println("[world] " + count + " " + particle + " particles at " + location);
    }
}
