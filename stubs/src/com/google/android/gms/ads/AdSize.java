// Stands in for Google Mobile Ads (play-services-ads, no registry serves it): a banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }
}
