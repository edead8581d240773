package androidx.appcompat.widget;

/**
 * String building helpers.
 */
public abstract class f2_2
{
    public static StringBuilder m(String prefix, int value, String suffix)
    {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static String l(StringBuilder builder, String first, String second)
    {
        return builder.append(first).append(second).toString();
    }
}
