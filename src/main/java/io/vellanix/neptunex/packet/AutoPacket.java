/*
 * Packets with their own action; MultiPacket calls run on a reassembled packet that implements
 * this.
 */
package io.vellanix.neptunex.packet;

public interface AutoPacket {

    void run();

}
