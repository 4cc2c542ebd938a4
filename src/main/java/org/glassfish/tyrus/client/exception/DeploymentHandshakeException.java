package org.glassfish.tyrus.client.exception;

import jakarta.websocket.DeploymentException;

import org.glassfish.tyrus.core.HandshakeException;

/**
 * Deployment exception thrown during handshake.
 */
public class DeploymentHandshakeException extends DeploymentException {
    /**
     * Constructor.
     *
     * @param message detailed message for the exception.
     * @param he      HandshakeException exception which caused the throwing of this DeploymentHandshakeException.
     */
    public DeploymentHandshakeException(String message, HandshakeException he) {
        // The handshake exception becomes the cause, so callers can reach it through getCause().
        super(message, he);
    }
}
