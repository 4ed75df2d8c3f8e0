/*
 * Defers reading a value until invoke is called, once per use.
 */
package unnamed;

/**
 * A value read each time it is needed (a host name, a query parameter). Kotlin lambdas of type
 * {@code () -> T} convert to it.
 */
public interface ValueSupplier<T> {
    T invoke();
}
