/*
 * Checks SunCalc at 0, 0 for an equinox noon: sunrise and sunset fall either side of noon,
 * daylight lasts between 12 and 13 hours, state is 0 at noon, and state is 1 ten hours later,
 * after that day's sunset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SunCalcTest {

    @Test
    public void sunriseComesBeforeSunsetAndNoonIsDay() {
        // 2026-03-20 12:00 UTC on the equator at Greenwich: about twelve and a half hours of light
        long noon = 1774008000000L;
        SunCalc sun = new SunCalc();
        sun.calculateSunTimes(noon, 0, 0);

        assertTrue(sun.sunrise < noon && noon < sun.sunset);
        long light = sun.sunset - sun.sunrise;
        assertTrue(light > 12 * 3600_000L && light < 13 * 3600_000L);
        assertEquals(0, sun.state);

        sun.calculateSunTimes(noon + 10 * 3600_000L, 0, 0);
        assertEquals(1, sun.state);
    }
}
