// Stands in for the DataDome SDK (co.datadome.sdk, no registry serves it): an OkHttp interceptor
// that passes every request on unchanged.
package co.datadome.sdk;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {
    public DataDomeInterceptor(Application application, DataDomeSDK.Builder dataDomeSDK) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
