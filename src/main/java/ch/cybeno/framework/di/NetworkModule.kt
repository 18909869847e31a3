/*
 * Supplies an OkHttpClient and a preconfigured Retrofit.Builder for the cybeno API through Hilt's
 * singleton component. Both carry the cybeno_api name, so the builder receives exactly this client
 * and neither binding clashes with other bindings of the same types.
 */
package ch.cybeno.framework.di

import ch.cybeno.framework.helpers.JsonHelper
import ch.cybeno.framework.webservices.OkHttpClientFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    @Named("cybeno_api")
    @JvmName("provideInternalHttpClient\$CybenoLibraries_liveRelease")
    internal fun provideInternalHttpClient(clientFactory: OkHttpClientFactory): OkHttpClient {
        return clientFactory.createCybenoClient()
    }

    @Provides
    @Singleton
    @Named("cybeno_api")
    @JvmName("provideRetrofitBuilder\$CybenoLibraries_liveRelease")
    internal fun provideRetrofitBuilder(@Named("cybeno_api") okHttpClient: OkHttpClient): Retrofit.Builder {
        // Returned unbuilt, with Gson conversion and RxJava3 call adapters; a caller must still
        // set a base URL, since Retrofit's build() fails without one.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(JsonHelper.getInstance().gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .client(okHttpClient)
    }

}
