/*
 * Static pass-through to Crashlytics: one overload records a non-fatal exception, the other sets a
 * keyed string that goes with later reports.
 */
package app.error;

import com.crashlytics.android.Crashlytics;

/**
 * The app's one error logger: hands exceptions and lines on to the crash reporter.
 */
public final class ErrorLogger
{
    private ErrorLogger() {}

    public static void log(Throwable t)
    {
        Crashlytics.logException(t);
    }

    public static void log(String key, String value)
    {
        Crashlytics.setString(key, value);
    }
}
