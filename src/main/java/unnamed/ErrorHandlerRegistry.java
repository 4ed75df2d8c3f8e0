/*
 * Keeps the application's auth-error handler in one shared instance and forwards errors to it. It
 * also gives access to the region portal hosts and to the test-server preference.
 */
package unnamed;

import com.quaroza.security.data.RegionUri;

/**
 * One registry (reach it as {@link #instance}) for the auth-error handler and the test-server
 * switch (preference {@value #KEY_TEST_SERVER}). Code that meets an auth error calls
 * {@link #onAuthError}, which hands it to the handler the application set.
 */
public final class ErrorHandlerRegistry {
    public static final String KEY_TEST_SERVER = "test_server_enabled";

    public static final ErrorHandlerRegistry instance = new ErrorHandlerRegistry();

    /** Called with the failed result (for example an AuthResponse) and the error, either may be null. */
    public interface AuthErrorHandler {
        void onAuthError(Object result, Throwable error);
    }

    /**
     * volatile so that a handler set on one thread is seen by the threads that report errors.
     */
    private volatile AuthErrorHandler authErrorHandler;

    private ErrorHandlerRegistry() {
    }

    public void setAuthErrorHandler(AuthErrorHandler handler) {
        authErrorHandler = handler;
    }

    /** Hands an auth error to the handler; does nothing when none is set. */
    public void onAuthError(Object result, Throwable error) {
        // Read once into a local so that a concurrent setAuthErrorHandler(null) cannot clear it
        // between the check and the call.
        AuthErrorHandler handler = authErrorHandler;
        if (handler != null) {
            handler.onAuthError(result, error);
        }
    }

    /** Portal hosts by region, from Apis.getHosts(). */
    public RegionUri getPortal() {
        return Apis.getHosts().getPortal();
    }

    public boolean isTestServerEnabled() {
        // Defaults to false when the preference was never written.
        return PrefsHelper.getBoolean(KEY_TEST_SERVER, false);
    }

    public void setTestServerEnabled(boolean enabled) {
        PrefsHelper.putBoolean(KEY_TEST_SERVER, enabled);
    }
}
