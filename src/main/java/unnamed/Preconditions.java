/*
 * Static argument checks that throw IllegalArgumentException or NullPointerException on failure
 * and return the checked value, so calls can sit inline in assignments.
 */
package unnamed;

public final class Preconditions {

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    public static int checkNonNegative(int value) {
        // Zero passes; only negatives throw, and they throw without a message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static <T> T checkNotNullRef(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

}
