package dev.sytanex.localnet.utils;

import com.brileno.royalpossquare.localnetwork.MyMessage;

import dev.sytanex.localnet.discovery.models.DiscoveryReply;
import dev.sytanex.localnet.models.Payload;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Java serialization of discovery replies and payloads. On a TCP stream a payload is written as
 * its length (int) followed by its serialized bytes. Only the classes peers send are read back:
 * discovery replies, payloads and the messages they carry; any other class is refused.
 */
public class SerializationUtil {

    private static final Set<String> ALLOWED_CLASSES = new HashSet<>(Arrays.asList(
            DiscoveryReply.class.getName(), Payload.class.getName(), MyMessage.class.getName(), String.class.getName()));

    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return bytes.toByteArray();
    }

    public static Object deserialize(byte[] data, int offset, int length)
            throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data, offset, length)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                if (!ALLOWED_CLASSES.contains(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "not allowed");
                }
                return super.resolveClass(desc);
            }
        };
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    public static void writePayload(DataOutputStream out, Payload<?> payload) throws IOException {
        byte[] data = serialize(payload);
        out.writeInt(data.length);
        out.write(data);
    }

    public static Payload<?> readPayload(DataInputStream in) throws IOException, ClassNotFoundException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("bad payload length " + length);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return (Payload<?>) deserialize(data, 0, length);
    }
}
