package ca.da.ca.identity;

/**
 * The AppLog instances running in this process, named in a report when packing events runs out of
 * memory.
 */
public final class ModuleRegistry {
    public static volatile Module[] modules = new Module[0];

    private ModuleRegistry() {
    }

    public static synchronized void register(Module module) {
        Module[] grown = new Module[modules.length + 1];
        System.arraycopy(modules, 0, grown, 0, modules.length);
        grown[modules.length] = module;
        modules = grown;
    }

    public static final class Module {
        public final String name;

        public Module(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
