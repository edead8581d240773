/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration
{
    public final String adUnitId;

    private AdRequestConfiguration(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public static final class Builder
    {
        private final String adUnitId;

        public Builder(String adUnitId)
        {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build()
        {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
