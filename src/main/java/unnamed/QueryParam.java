/*
 * An immutable pair of a parameter name and the supplier that yields its value. It only stores
 * them; the reading and appending happen in the call factory.
 */
package unnamed;

/**
 * One query parameter that {@link ClientHolder.QueryParamCallFactory} appends to every request;
 * its value is read per request, and a null value leaves the parameter out.
 */
public final class QueryParam {
    private final String name;
    private final ValueSupplier<?> valueSupplier;

    public QueryParam(String name, ValueSupplier<?> valueSupplier) {
        this.name = name;
        this.valueSupplier = valueSupplier;
    }

    public String getName() {
        return name;
    }

    public ValueSupplier<?> getValueSupplier() {
        return valueSupplier;
    }
}
