// Stand-in for the Bukkit API: an item; the plugin only passes null.
package org.bukkit.inventory;

public class ItemStack {
}
