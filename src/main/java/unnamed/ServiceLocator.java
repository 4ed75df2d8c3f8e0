/*
 * Hands out model services through one shared instance, building each service with the factory the
 * caller passes in.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Where a model's service comes from when FeatureFlags.allowServiceOverride is on. Nothing in the
 * app registers a replacement, so provide() builds the service with the caller's factory.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /**
     * The type argument is not consulted, and every call invokes factory, so two calls get two
     * objects unless the factory reuses one.
     */
    public Object provide(Class<?> type, Function0<?> factory) {
        return factory.invoke();
    }
}
