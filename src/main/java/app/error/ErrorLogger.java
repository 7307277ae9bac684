package app.error;

/**
 * The app's one error logger: hands exceptions and lines on to the crash reporter.
 */
public final class ErrorLogger
{
    private ErrorLogger() {}

    public static void log(Throwable t)
    {
        b.c.a.a_2.a(t);
    }

    public static void log(String key, String value)
    {
        b.c.a.a_2.a(key, value);
    }
}
