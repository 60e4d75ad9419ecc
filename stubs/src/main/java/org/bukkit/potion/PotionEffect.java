// Stand-in for the Spigot 1.12.2 server API (stubs/): only the members AzureFlow calls.
package org.bukkit.potion;

import org.bukkit.Color;

public class PotionEffect {

    private final PotionEffectType type;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;
    private final Color color;

    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, Color color) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
        this.color = color;
    }

    @Override
    public String toString() {
        // Bukkit prints name:durationt-xamplifier, parenthesizing ambient; particles and rgb are
        // added here.
        return type.getName() + ":" + duration + "t-x" + amplifier + (ambient ? " ambient" : "") + (particles ? " particles" : "") + " rgb=" + color.asRGB();
    }
}
