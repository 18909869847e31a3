// Stands in for the DataDome SDK (co.datadome.sdk, no registry serves it): the builder that
// DataDomeInterceptor takes; no bot protection runs.
package co.datadome.sdk;

import android.app.Application;

public final class DataDomeSDK {
    public static Builder with(Application application, String dataDomeSDKKey, String appVersion) {
        return new Builder();
    }

    public static final class Builder {
    }
}
