/* Stand-in for the ads service (README: stubs/): no network, every load succeeds at once. */
package com.yandex.mobile.ads.rewarded;

public final class Reward
{
    public final int amount;
    public final String type;

    public Reward(int amount, String type)
    {
        this.amount = amount;
        this.type = type;
    }
}
