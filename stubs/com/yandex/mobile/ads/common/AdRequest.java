/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.common;

public final class AdRequest
{
    public static final class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
