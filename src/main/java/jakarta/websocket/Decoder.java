package jakarta.websocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;

/**
 * This interface defines how to decode incoming WebSocket messages into Java objects.
 */
public interface Decoder {

    /**
     * 接口初始化
     *
     * @param endpointConfig config
     */
    void init(EndpointConfig endpointConfig);

    /**
     * 在接口执行结束时被调用
     */
    void destroy();

    /**
     * Decoders that decode text messages into Objects should implement this interface.
     *
     */
    interface Text<T> extends Decoder {

        /**
         * This may throw DecodeException when the text cannot be turned into a T.
         */
        T decode(String s) throws DecodeException;
        /**
         * This lets the caller check whether this decoder accepts the text before calling decode.
         */
        boolean willDecode(String s);

    }


    /**
     * Decoders that decode text messages with an associated Reader into Objects should implement this interface.
     *
     */
    interface TextStream<T> extends Decoder {

        /**
         * Reading from the Reader may also fail with IOException.
         */
        T decode(Reader reader) throws DecodeException, IOException;

    }


    /**
     * Decoders that decode binary messages into Objects should implement this interface.
     *
     */
    interface Binary<T> extends Decoder {

        T decode(ByteBuffer bb) throws DecodeException;
        /**
         * This is the binary counterpart of the text willDecode check.
         */
        boolean willDecode(ByteBuffer bb);

    }


    /**
     * Decoders that decode binary messages with an associated InputStream into Objects should implement this interface.
     *
     */
    interface BinaryStream<T> extends Decoder {

        /**
         * Reading from the stream may also fail with IOException.
         */
        T decode(InputStream is) throws DecodeException, IOException;

    }
}
