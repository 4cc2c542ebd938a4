/*
 * Builds component instances for a component container from one of two preset helpers, picked by
 * an integer tag fixed at construction. create reads the tag, name and target and forwards them,
 * with the container, to the monitor helper or the version helper. The target must already be of
 * the type that the chosen branch casts it to.
 */
package app.component.factory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {
    // 0: component monitor factory, otherwise library version factory
    public final int kind;
    public final String name;
    /**
     * Cast in create to Component when kind is 0 and to a VersionExtractor otherwise; a mismatched
     * object fails there with ClassCastException, not at construction.
     */
    public final Object target;

    public ComponentFactoryAdapter(int kind, Object target, String name) {
        this.kind = kind;
        this.name = name;
        this.target = target;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        String name = this.name;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ComponentMonitor.OooO00o(name, (Component) target, componentContainer);
            default:
                // Any kind other than 0, negative values included, lands in this branch.
                return LibraryVersionComponent.OooO00o(name, (LibraryVersionComponent.VersionExtractor) target, componentContainer);
        }
    }
}
