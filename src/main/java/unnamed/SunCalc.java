package unnamed;

public class SunCalc {

    public static SunCalc instance;

    public long sunrise;
    public long sunset;
    public int state;

    public static SunCalc getInstance() {
        if (instance == null) {
            instance = new SunCalc();
        }
        return instance;
    }

    /**
     * calculate sunrise & sunset
     * @param timeMillis Unix time since UTC 1970, in millisecond
     * @param lat latitude in degrees
     * @param lng longitude in degrees
     */
    public void calculateSunTimes(long timeMillis, double lat, double lng) {

        // Days since Jan 1, 2000 12:00 UTC
        long step1 = timeMillis - 946728000000L;
        // Float keeps about 24 bits. Near 9000 days the step between values is 2^-10 day, roughly
        // 84 s, which bounds the accuracy of the results.
        float step2 = step1 / 86400000.0f;

        /*
         * Solar Mean Anomaly
         */
        float M = 0.01720197f * step2 + 6.24006f;

        /*
         * Equation of Center, first term
         */
        double C = Math.sin(M) * 0.03341960161924362;

        /*
         * Ecliptic Longitude (1.796593063 is the perihelion, 102.9372 degrees in radians)
         */
        double lambda = C + M + Math.sin(2.0f * M) * 0.00034906598739326 + Math.sin(M * 3.0f) * 5.236000106378924e-06
                + 1.796593063 + Math.PI;
        /*
         * Solar Transit
         * Note: the longitude is negated.
         */
        double lngHour = -lng / 360.0;
        // Rounding picks the whole-day cycle nearest the given time, so results belong to that
        // day's transit.
        double transit = Math.round((step2 - 0.0009f) - lngHour) + 0.0009f + lngHour + Math.sin(M) * 0.0053 + Math.sin(2.0 * lambda) * -0.0069;

        /*
         * Declination of the Sun (obliquity of 23.45 degrees in radians)
         */
        double sinLambda = Math.sin(lambda);
        double declination = Math.asin(sinLambda * Math.sin(0.4092797040939331));

        /*
         * Hour Angle
         */
        double h0 = -0.10471975803375244; // -6 degree in radian
        // Degrees to radians.
        double latR = 0.01745329238474369 * lat;
        double cosH = (Math.sin(h0) - Math.sin(latR) * Math.sin(declination)) / (Math.cos(latR) * Math.cos(declination));

        // The sun never rises to h0 on this day. Both times are set to -1 and state is 1, meaning
        // dark.
        if (cosH >= 1.0) {
            state = 1;
            sunrise = -1;
            sunset = -1;
            return;
        }else if (cosH <= -1.0) {
            state = 0;
            sunrise = -1;
            sunset = -1;
            return;
        }

        // H is half the time above h0, as a fraction of a day. For example, 0.25 means 6 h either
        // side of transit.
        double H = (float) (Math.acos(cosH) / (2 * Math.PI));

        long sunriseStep2 = Math.round((transit - H) * 86400000.0);
        // Adds back the 2000-01-01 12:00 UTC offset to give Unix milliseconds.
        sunrise = sunriseStep2 + 946728000000L;
        long sunsetStep2 = Math.round((transit + H) * 86400000.0);
        sunset = sunsetStep2 + 946728000000L;

        // Between transit - H and transit + H the sun is above h0, so state is 0, consistent with
        // the all-day-light branch.
        if (sunrise < timeMillis && sunset > timeMillis) {
            state = 0;
        }else {
            state = 1;
        }

    }
}
