package unnamed;

/**
 * Payload type used when an auth error body is parsed; the error part is all that is read.
 */
public class AuthCallback {
}
