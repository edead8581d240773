/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.common;

public final class AdRequestError
{
    public final int code;
    public final String description;

    public AdRequestError(int code, String description)
    {
        this.code = code;
        this.description = description;
    }
}
