/*
 * Event carrying a packet, its channel and the player, if any; constructing one both stores the
 * values and calls the event, and the getters only read them back.
 */
package io.vellanix.neptunex.packet.evnet;

import io.vellanix.neptunex.packet.Packet;
import io.vellanix.neptunex.platform.bukkit.event.BukkitPlatformEvent;

import org.bukkit.entity.Player;

public class PacketEvent extends BukkitPlatformEvent.Public {

    private final String channel;
    private final Player player;
    private final Packet packet;

    public PacketEvent(String channel, Player player, Packet packet) {
        this.channel = channel;
        this.player = player;
        this.packet = packet;
        // call runs last, after all three fields are assigned, so anything it reaches sees the
        // getters filled in.
        call();
    }


    public Packet getPacket() {
        return packet;
    }

    public Player getPlayer() {
        return player;
    }

    public String getChannel() {
        return channel;
    }

}
