/*
 * The success or failure of one request, with an optional message; the no-argument constructor
 * always marks success with a null message. toString shows "Result(success)" or, for example,
 * "Result(failure: timeout)".
 */
package unnamed;

/**
 * Outcome of one of the app's own requests: {@code new Result()} is a success,
 * {@code new Result(message)} a failure carrying the message to show.
 */
public class Result {
    private final boolean success;
    private final String message;

    public Result() {
        this.success = true;
        this.message = null;
    }

    public Result(String message) {
        this.success = false;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return success ? "Result(success)" : "Result(failure: " + message + ")";
    }
}
