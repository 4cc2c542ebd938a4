/*
 * A single Firebase ComponentFactory whose create passes the container to one of eight static
 * registrar methods, chosen by type. This lets many component registrations share one class.
 */
package app.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/** Одна фабрика компонентов Firebase, выбирающая создаваемый компонент по номеру. */
public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Fixed at construction; it alone decides which component create builds.
     */
    public final int type;

    public RegistrarComponentFactory(int type) { this.type = type; }

    @Override
    public Object create(ComponentContainer container) {
        // Cases 1 to 4 call four different ExecutorsRegistrar methods. Case 7 and any unlisted
        // value, including negatives, fall through to DefaultUserAgentPublisher.
        switch (type) {
            case 0: return TransportRegistrar.OooO00o(container);
            case 1: return ExecutorsRegistrar.OooO0oO(container);
            case 2: return ExecutorsRegistrar.OooO0o0(container);
            case 3: return ExecutorsRegistrar.OooO00o(container);
            case 4: return ExecutorsRegistrar.OooO0Oo(container);
            case 5: return FirebaseInstallationsRegistrar.OooO00o(container);
            case 6: return FirebaseMessagingRegistrar.OooO00o(container);
            case 7:
            default:
                return DefaultUserAgentPublisher.OooO00o(container);
        }
    }
}
