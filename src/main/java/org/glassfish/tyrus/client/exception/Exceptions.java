package org.glassfish.tyrus.client.exception;

import jakarta.websocket.DeploymentException;

import org.glassfish.tyrus.core.HandshakeException;

/**
 * Helper class for conversions between throwable types.
 */
public class Exceptions {

    /**
     * Converts any {@link Throwable} into appropriate {@link DeploymentException}.
     *
     * @param message default exception message.
     * @param cause   original throwable cause.
     * @return appropriate {@link DeploymentException} instance ready to be thrown.
     */
    public static DeploymentException OooO00o(String message, Throwable cause) {
        // An existing DeploymentException is returned as is and the message is ignored; a
        // HandshakeException gets the handshake subtype.
        if (DeploymentException.class.isInstance(cause)) {
            return (DeploymentException) cause;
        } else if (HandshakeException.class.isInstance(cause)) {
            return new DeploymentHandshakeException(message, (HandshakeException) cause);
        }
        // Any other throwable, including null, is wrapped in a plain DeploymentException.
        return new DeploymentException(message, cause);
    }
}
