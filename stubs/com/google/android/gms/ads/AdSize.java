// Stand-in for the ad service's banner sizes (not served here): the two sizes the app names.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * These sizes carry no dimensions, unlike the real BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
