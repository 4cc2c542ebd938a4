package jakarta.websocket;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.ByteBuffer;

/**
 * This interface provides a mechanism to encode an Object into a String, byte Buffer or Writer.
 */
public interface Encoder {

    /**
     * This is called with the endpoint configuration before any encode call.
     */
    void init(EndpointConfig endpointConfig);
    /**
     * This is called when the encoder is no longer used, after its last encode.
     */
    void destroy();

    /**
     * text 类型的 Encoder 接口
     */
    public interface Text<T> extends Encoder {
        /**
         * 将指定的 Java 对象编码为字符串
         */
        String encode(T object) throws EncodeException;

    }


    /**
     * text 流形式的 Encoder 接口
     */
    public interface TextStream<T> extends Encoder {
        /**
         * 将指定的 Java 对象编码后写入 Writer
         */
        void encode(T object, Writer writer) throws EncodeException, IOException;

    }


    /**
     * Encoder that encodes Java objects as a binary ByteBuffer
     *
     */
    public interface Binary<T> extends Encoder {

        /**
         * This may throw EncodeException when the object cannot be turned into bytes.
         */
        ByteBuffer encode(T object) throws EncodeException;

    }


    /**
     * Encoder that encodes Java Objects to a binary OutputStream
     *
     */
    public interface BinaryStream<T> extends Encoder {

        /**
         * Writing to the stream may also fail with IOException.
         */
        void encode(T object, OutputStream os) throws EncodeException, IOException;

    }
}
