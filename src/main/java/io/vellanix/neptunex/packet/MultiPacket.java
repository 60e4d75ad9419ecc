/*
 * Splits a packet that is too large into fragments sharing a random UUID and rebuilds it from
 * them. toMulti serializes the packet and cuts the bytes into MIDDLE fragments of maxLength minus
 * 100 bytes, followed by one END fragment. Each fragment's run appends its bytes to a static
 * buffer for its UUID. The END fragment rebuilds the packet, runs it if it is an AutoPacket, fires
 * a PacketEvent on cloudit:channel with no player and drops the buffer, so fragments must run in
 * order with END last.
 */
package io.vellanix.neptunex.packet;

import io.vellanix.neptunex.packet.evnet.PacketEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class MultiPacket extends Packet implements AutoPacket {

    /**
     * Shared by all instances and keyed by fragment UUID; it holds the bytes of sequences that
     * have not yet reached their END fragment.
     */
    private final static HashMap<UUID, List<Byte>> cache = new HashMap<>();
    private final UUID uuid;
    private final byte[] bytes;
    private final Type type;

    private MultiPacket(UUID uuid, byte[] bytes, Type type) {
        this.uuid = uuid;
        this.bytes = bytes;
        this.type = type;
    }

    @Override
    public void run() {
        List<Byte> list = cache.get(uuid);
        if (list == null) list = new ArrayList<>();
        for (byte b : bytes) list.add(b);
        cache.put(uuid, list);
        if (type == Type.END) {
            byte[] bytes = new byte[list.size()];
            for (int i = 0; i < list.size(); i++) bytes[i] = list.get(i);
            Packet packet = toPacket(bytes);
            if (packet instanceof AutoPacket)
                ((AutoPacket) packet).run();
            new PacketEvent("cloudit:channel", null, packet);
            cache.remove(uuid);
        }
    }

    public static List<Packet> toMulti(Packet packet, int maxLength) {
        byte[] bytes = packet.toBytes();
        List<Packet> list = new ArrayList<>();
        // A packet that already fits is returned unsplit as a one-element list, and so is any
        // packet when maxLength is 100 or less, which would leave no room per fragment.
        if (bytes.length <= maxLength || maxLength <= 100) {
            list.add(packet);
        } else {
            UUID uuid = UUID.randomUUID();

            int endIndex = 0;
            int dividedReadable = maxLength - 100;
            byte[] buffer = new byte[dividedReadable];
            // Example with maxLength 300 and 450 bytes: chunks hold 200, so i 199 and 399 emit
            // MIDDLE fragments, and i 449 emits END holding the remaining 50 bytes.
            for (int i = 0; i < bytes.length; i++) {
                buffer[i - endIndex] = bytes[i];
                // The last-byte check comes first, so a final chunk that exactly fills the buffer
                // becomes END rather than MIDDLE.
                if (i == bytes.length - 1) {
                    list.add(new MultiPacket(uuid, Arrays.copyOf(buffer, i - endIndex + 1), Type.END));
                    break;
                }
                if (i - endIndex == dividedReadable - 1) {
                    list.add(new MultiPacket(uuid, buffer, Type.MIDDLE));
                    endIndex += dividedReadable;
                    buffer = new byte[dividedReadable];
                }
            }
        }
        return list;
    }

    public static enum Type {
        MIDDLE, END
    }

}
