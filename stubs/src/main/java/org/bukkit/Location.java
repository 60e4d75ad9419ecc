// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit;

public class Location implements Cloneable {

    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    public double getY() { return y; }

    /**
     * No world check is made here; Bukkit throws IllegalArgumentException for locations in
     * different worlds.
     */
    public Location add(Location other) {
        x += other.x;
        y += other.y;
        z += other.z;
        return this;
    }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    @Override
    public String toString() { return world.getName() + " " + x + "," + y + "," + z; }
}
