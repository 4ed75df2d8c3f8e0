/*
 * Lets a deserialized body complete its own set-up after parsing.
 */
package unnamed;

/**
 * A parsed response body that finishes its own set-up once Gson has filled it;
 * {@link GsonResponseBodyConverter} calls {@link #onUpdate()} before handing it out.
 */
public interface Updatable {
    void onUpdate();
}
