/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds
{
    public static boolean userConsent;

    public static void setUserConsent(boolean consent)
    {
        userConsent = consent;
    }

    public static void initialize(Context context, InitializationListener listener)
    {
        // Calls the listener at once on the calling thread, unlike the SDK, which initializes
        // asynchronously.
        listener.onInitializationCompleted();
    }
}
