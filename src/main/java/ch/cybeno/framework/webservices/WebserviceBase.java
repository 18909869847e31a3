package ch.cybeno.framework.webservices;

import ch.cybeno.framework.helpers.ContextHelper;
import ch.cybeno.framework.helpers.EnvironmentHelper;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Named;

import retrofit2.Retrofit;

/**
 * Base of the mobile API web services: each subclass gets a Retrofit on the current web service
 * origin plus its application area path.
 */
public class WebserviceBase {

    public String getApplicationAreaPath() {
        return "";
    }

    public Retrofit getRetrofitInstance() {
        WebserviceBaseEntryPoint entryPoint = EntryPoints.get(ContextHelper.getAppContext(), WebserviceBaseEntryPoint.class);
        return entryPoint.provideRetrofitBuilder()
                .baseUrl(EnvironmentHelper.getWebserviceOrigin().toString() + getApplicationAreaPath())
                .build();
    }

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface WebserviceBaseEntryPoint {
        @Named("cybeno_api")
        Retrofit.Builder provideRetrofitBuilder();
    }
}
