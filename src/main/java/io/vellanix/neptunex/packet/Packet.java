/*
 * Converts a packet to bytes with Java serialization and back. toPacket reads only classes its
 * resolveClass filter allows and casts the result to Packet; checked exceptions from either stream
 * are rethrown unchecked by SneakyThrows.
 */
package io.vellanix.neptunex.packet;

import lombok.SneakyThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * 数据包, 以 Java 序列化转为字节并还原
 */
public abstract class Packet implements Serializable {

    @SneakyThrows
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Closing the stream flushes it before the bytes are taken.
            out.writeObject(this);
        }
        return bytes.toByteArray();
    }

    @SneakyThrows
    public static Packet toPacket(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
            // 只还原数据包及其枚举、数组与 java.lang / java.util 的类型
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                Class<?> type = super.resolveClass(desc);
                // Only direct members of java.lang and java.util pass the name check, so a class
                // in java.util.concurrent, for example, is refused.
                if (Packet.class.isAssignableFrom(type) || type.isEnum() || type.isArray() || type.getName().matches("java\\.(lang|util)\\.[^.]+")) {
                    return type;
                }
                throw new InvalidClassException(desc.getName(), "not a packet type");
            }
        }) {
            return (Packet) in.readObject();
        }
    }

}
