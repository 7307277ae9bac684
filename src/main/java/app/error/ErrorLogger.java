package app.error;

/**
 * The app's one error logger: hands exceptions and lines on to the crash reporter.
 */
public final class ErrorLogger
{
    private ErrorLogger() {}

    public static void log(Throwable t)
    {
        com.crashlytics.android.Crashlytics.logException(t);
    }

    public static void log(String key, String value)
    {
        com.crashlytics.android.Crashlytics.setString(key, value);
    }
}
