// Stand-in for the Spigot 1.12.2 server (stubs/): CraftBukkit's side, plain, with no world or game logic.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

import java.util.ArrayList;
import java.util.List;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final CraftInventoryPlayer inventory = new CraftInventoryPlayer(this);
    private final List<String> received = new ArrayList<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private double health = 20;
    private int foodLevel = 20;
    private boolean glowing;
    private Inventory openInventory;

    public CraftPlayer(CraftServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    // What the player was told and heard, each line as the console prints it after "[name] ".
    public List<String> getReceived() { return received; }

    public Inventory getOpenInventory() { return openInventory; }

    private void receive(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }

    @Override
    public String getName() { return name; }

    /**
     * Every player is an operator here; on a server this depends on the ops list.
     */
    @Override
    public boolean isOp() { return true; }

    @Override
    public void sendMessage(String message) { receive(message); }

    @Override
    public boolean performCommand(String command) {
        if (server.getCommandMap().dispatch(this, command)) return true;
        sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public void chat(String message) {
        if (message.startsWith("/")) performCommand(message.substring(1));
        else System.out.println("<" + name + "> " + message);
    }

    /**
     * Only the sound's name is recorded; location, volume and pitch are ignored, and nothing is
     * played.
     */
    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) { receive("sound " + sound.name()); }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    /**
     * The inventory is opened first and InventoryOpenEvent is fired afterwards, with its outcome
     * ignored; the server fires the event first, and a listener can stop the opening.
     */
    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        openInventory = inventory;
        server.getPluginManager().callEvent(new InventoryOpenEvent(this, inventory));
    }

    @Override
    public void closeInventory() {
        Inventory closed = openInventory;
        if (closed == null) return;
        openInventory = null;
        server.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
    }

    @Override
    public Location getLocation() { return location.clone(); }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    @Override
    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    @Override
    public double getHealth() { return health; }

    /**
     * Any value is accepted here; the server throws IllegalArgumentException outside 0 to the
     * maximum health.
     */
    @Override
    public void setHealth(double health) { this.health = health; }

    @Override
    public AttributeInstance getAttribute(Attribute attribute) { return () -> 20; }

    @Override
    public int getFoodLevel() { return foodLevel; }

    @Override
    public void setFoodLevel(int value) { this.foodLevel = value; }

    @Override
    public boolean isGlowing() { return glowing; }

    @Override
    public void setGlowing(boolean flag) { this.glowing = flag; }

    /**
     * Every added effect is kept, even several of one type, while the server holds one effect per
     * type.
     */
    @Override
    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }

    @Override
    public String toString() {
        return name + ": health=" + health + " food=" + foodLevel + " glowing=" + glowing + " effects=" + effects
                + " location=" + location + " velocity=" + velocity + "\n" + inventory + (openInventory == null ? "" : "\nopen: " + openInventory);
    }
}
