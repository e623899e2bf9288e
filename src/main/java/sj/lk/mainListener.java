/*
 * Handles join and quit for players with superjoin.use or op status, replacing the default
 * messages with configured broadcasts. On join it also adds an optional lightning effect, particle
 * burst, title and potion effect. Every setting is read afresh from the main plugin's
 * configuration at event time, so values reloaded through sreload apply to the next event without
 * a restart. Players without the permission keep the normal join and quit messages and get none of
 * these effects.
 */
package sj.lk;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class mainListener implements Listener{
    @EventHandler
    
	public void onLogin(PlayerJoinEvent e) {
       final Player p = e.getPlayer();
       
       // This permission check covers the whole handler; for any other player the event is left
       // untouched, including its default join message.
       if (p.hasPermission("superjoin.use") || p.isOp())
   	   {
          boolean lighting = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getBoolean("lighting");
        //lightning
           if (lighting) {
        	   // strikeLightningEffect shows only the bolt and its sound, so the joining player
        	   // takes no damage and nothing is set alight.
        	   p.getWorld().strikeLightningEffect(p.getLocation());
           }
           // The particle setting indexes these seven types from 1 to 7, in the order they are
           // listed here.
           Particle p1 = Particle.FIREWORKS_SPARK,p2 = Particle.TOTEM,p3 = Particle.DRAGON_BREATH,p4 = Particle.EXPLOSION_HUGE,p5 = Particle.ENCHANTMENT_TABLE,p6 = Particle.SMOKE_LARGE,p7 = Particle.WATER_WAKE;
           // Each branch spawns 200 particles of the chosen type at the player's location; 0, a
           // negative value or anything above 7 spawns none. For example, particle: 4 selects
           // EXPLOSION_HUGE.
           int particle = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("particle");
           if (particle == 1) {
         	  Particle pa = p1;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 2){
         	  Particle pa = p2;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 3){
         	  Particle pa = p3;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 4){
         	  Particle pa = p4;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 5){
         	  Particle pa = p5;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 6){
         	  Particle pa = p6;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
           if (particle == 7){
         	  Particle pa = p7;
         	  p.getWorld().spawnParticle(pa, p.getLocation(), 200);
           }
    	   // The default join message is cleared so that players see only the configured
    	   // broadcast, not the default line as well.
    	   e.setJoinMessage(null);
           // The join key must be present, because replace is called directly on the returned
           // string. Every %player% in it becomes the player's display name before the text is
           // broadcast to everyone online.
           String join = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getString("join");
           boolean title = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getBoolean("title");
           Bukkit.broadcastMessage(join.replace("%player%", e.getPlayer().getDisplayName()));
           // Both title lines get the same %player% substitution as the broadcast, but only when
           // the title flag is on.
           String title1 = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getString("title1");
           String title2 = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getString("title2");
           if (title) {
           // The configured values are in seconds and are multiplied by 20 to give the ticks that
           // sendTitle takes. For example, timein 1, stay 3 and timeout 1 give 20, 60 and 20
           // ticks.
           int fadeIn = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("timein") * 20;
           int stay = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("stay") * 20;
           int fadeOut = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("timeout") * 20;
           p.sendTitle(title1.replace("%player%", e.getPlayer().getDisplayName()), title2.replace("%player%", e.getPlayer().getDisplayName()), fadeIn, stay, fadeOut);
           }
           // effect picks one potion type. A value of 0 applies none and, when info is true, logs
           // a console note on each such join; 1 to 27 map in order to the types below; any other
           // value applies nothing.
           int c = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("effect");
           boolean info = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getBoolean("info");
           if (c == 0 && info) {
        	   Bukkit.getConsoleSender().sendMessage(ChatColor.LIGHT_PURPLE + "[SuperJoin]" + ChatColor.RESET + "You have close the JoinPotionsEffect，you can edit it in /plugins/SuperJoin/config.yml");
           }
           if (c == 1) {
    			// Every branch builds its effect the same way. The duration is time in seconds
    			// times 20 ticks, and the amplifier is level minus 1, because Bukkit amplifiers
    			// start at 0 for level I. For example, time 10 and level 2 give 200 ticks at
    			// amplifier 1, shown as Speed II.
    			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 2) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 3) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
        	   
           }
           if (c == 4) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
    	   }
           if (c == 5) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
    	   }
           if (c == 6) {
        	   // HEAL acts at once, so the duration taken from time makes no visible difference;
        	   // the level still sets how much health is restored.
        	   p.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
    	   }
           if (c == 7) {
    			// HARM is also instant: it damages the joining player once, by an amount that
    			// grows with the level.
    			p.addPotionEffect(new PotionEffect(PotionEffectType.HARM, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 8) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 9) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
    	   }
           if (c == 10) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 11) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 12) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 13) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 14) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 15) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
        	   
           }
           if (c == 16) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 17) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 18) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 19) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 20) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 21) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 22) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 23) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 24) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 25) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.UNLUCK, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 26) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
           if (c == 27) {
    			p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("time") * 20, ((main)JavaPlugin.getPlugin(main.class)).getConfig().getInt("level") - 1));
           }
       }
	}
    /**
     * Quit handling uses the same permission check. Permitted players get the configured quit text
     * broadcast with %player% replaced, and the default quit message is cleared; the quit key must
     * be present.
     */
    @EventHandler
    public void onLeave(PlayerQuitEvent q) {
       Player p = q.getPlayer();
       if (p.hasPermission("superjoin.use") || p.isOp())
   	   {
           String quit = ((main)JavaPlugin.getPlugin(main.class)).getConfig().getString("quit");
           Bukkit.broadcastMessage(quit.replace("%player%", q.getPlayer().getDisplayName()));
           // Clearing the message after the broadcast still works, since the server sends the quit
           // message only after all handlers for the event have run.
           q.setQuitMessage(null);
   	   }
	}
}
