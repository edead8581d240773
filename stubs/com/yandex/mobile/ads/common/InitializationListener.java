/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.common;

public interface InitializationListener
{
    void onInitializationCompleted();
}
