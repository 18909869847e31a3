// Stands in for Google Mobile Ads (play-services-ads, no registry serves it): an Ad Manager request;
// nothing is sent, so its targeting is not kept.
package com.google.android.gms.ads.admanager;

import java.util.List;

public final class AdManagerAdRequest {
    public static final class Builder {
        public Builder addCustomTargeting(String key, List<String> values) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
