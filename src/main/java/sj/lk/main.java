/*
 * Entry point of a Bukkit plugin. On enable and disable it logs configured console messages, and
 * on enable it registers mainListener for join and quit handling. It also answers the sreload and
 * sinfo commands for permitted players.
 */
package sj.lk;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	 public void onEnable()
	    {   

		 String load = this.getConfig().getString("load");
		 Bukkit.getConsoleSender().sendMessage(load);
		 // When info is true, three yellow console lines follow the load message; mainListener
		 // also reads this flag on joins.
		 boolean info = this.getConfig().getBoolean("info");
		 if(info) {
			 Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "┗You are using §bSuperJoin International Edition");
			 Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "┗You can find help at this websit：https://www.spigotmc.org/resources/superjoin.45010/");
			 Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "┗If you want Chinese Edition,go there：http://www.mcbbs.net/thread-645402-1-1.html");
		 }
		 getServer().getPluginManager ().registerEvents (new mainListener(), this);
		 this.saveDefaultConfig();
	    }
	    
	    public void onDisable()
	    {   
	    	String unload = this.getConfig().getString("unload");
	    	Bukkit.getConsoleSender().sendMessage(unload);
	    	this.saveDefaultConfig();
	    }
	    
	    /**
	     * Only players can run either command, and they need superjoin.admin or op status. A
	     * permitted player whose command is neither sreload nor sinfo also gets the nopermission
	     * text, and returning false makes Bukkit show the command's usage too.
	     */
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args ) 
	    {
			if (sender instanceof Player) {
	    
			Player p = (Player) sender;
			
			if (p.hasPermission("superjoin.admin") || p.isOp())
			{
				if (cmd.getName().equalsIgnoreCase("sreload"))
					{
					// The reload message comes from the configuration as it was before
					// reloadConfig rereads the file.
					String reload = this.getConfig().getString("reload");
					p.sendMessage(reload);
					this.reloadConfig();
					return true;
					}
			}
			if (p.hasPermission("superjoin.admin") || p.isOp())
			{
				if (cmd.getName().equalsIgnoreCase("sinfo"))
				{
				    p.sendMessage("§aSuperJoin: ");
					p.sendMessage("§aAuthor: ExampleDev");
					p.sendMessage("§aversion: 1.7");
					p.sendMessage("§awebsit: ");
					p.sendMessage("§a§nhttps://www.spigotmc.org/resources/superjoin.45010/");
					return true;
				}
			}
			String nopermission = this.getConfig().getString("nopermission");
			p.sendMessage(nopermission);
			return false;
		}
		else
		{
		    // Non-player senders get the onlyplayer text on the console, and true is returned so
		    // no usage line follows.
		    String onlyplayer = this.getConfig().getString("onlyplayer");
			Bukkit.getConsoleSender().sendMessage(onlyplayer);
			return true;
		}
	  }
	}
