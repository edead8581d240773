package androidx.appcompat.widget;

import android.os.LocaleList;

import java.util.Locale;

public abstract class d0_2
{
    // The first, preferred locale of the list.
    public static Locale m(LocaleList localeList)
    {
        return localeList.get(0);
    }
}
