package org.glassfish.tyrus.spi;

import jakarta.websocket.ClientEndpointConfig;

/**
 * Client endpoint configurator with a hook on the {@link UpgradeRequest} that does nothing by default.
 */
public class TyrusClientEndpointConfigurator extends ClientEndpointConfig.Configurator {

    /**
     * Subclasses override this to inspect or alter the UpgradeRequest.
     */
    public void OooO0OO(UpgradeRequest request) {
        // Intentionally empty.
    }
}
