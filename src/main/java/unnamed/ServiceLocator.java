package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Replacement services by interface. provide() returns the registered one, else builds with the
 * factory. Callers use it only while FeatureFlags.allowServiceOverride is on.
 */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public synchronized void unregister(Class<?> type) {
        services.remove(type);
    }

    public synchronized Object provide(Class<?> type, Function0<?> factory) {
        Object service = services.get(type);
        return service != null ? service : factory.invoke();
    }
}
