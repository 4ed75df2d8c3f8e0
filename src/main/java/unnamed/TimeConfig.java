/*
 * Supplies the current time for code generation: the system clock plus a stored correction in
 * seconds.
 */
package unnamed;

/**
 * Clock of the one-time code generator: the system time shifted by a correction in seconds. The
 * token list reads the correction from the pref "time_correction" (0 when never set).
 */
public class TimeConfig {
    public static final String PREF_TIME_CORRECTION = "time_correction";

    private int correctionSeconds;

    /**
     * @param seconds added to the system time, negative when the device clock runs fast
     */
    public void setCorrection(int seconds) {
        this.correctionSeconds = seconds;
    }

    public long currentTimeMillis() {
        // With a correction of -30 the result is 30000 ms behind the system time; the long factor
        // keeps large corrections from overflowing int.
        return System.currentTimeMillis() + correctionSeconds * 1000L;
    }
}
