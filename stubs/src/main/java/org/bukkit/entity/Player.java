// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public interface Player extends HumanEntity {

    boolean performCommand(String command);

    void chat(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void setVelocity(Vector velocity);

    double getHealth();

    void setHealth(double health);

    AttributeInstance getAttribute(Attribute attribute);

    int getFoodLevel();

    void setFoodLevel(int value);

    boolean isGlowing();

    void setGlowing(boolean flag);

    boolean addPotionEffect(PotionEffect effect);
}
