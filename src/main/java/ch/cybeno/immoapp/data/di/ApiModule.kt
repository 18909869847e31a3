package ch.cybeno.immoapp.data.di

import ch.cybeno.framework.global.FlipperHelper
import ch.cybeno.framework.helpers.EnvironmentHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
// Contains the module for api calls.
object ApiModule {
    /**
     * Unscoped, so each injection builds a new Moshi; the reflective factory handles Kotlin
     * nullability and default parameter values.
     */
    @Provides
    fun providesMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * Builder and base URL come from the same "cybeno_api" name; the built client is kept as a
     * singleton.
     */
    @Provides
    @Named("cybeno_api")
    @Singleton
    fun provideRetrofitClient(
        @Named("cybeno_api") retrofitBuilder: Retrofit.Builder,
        @Named("cybeno_api") baseUrl: String
    ): Retrofit {
        return retrofitBuilder
            .baseUrl(baseUrl)
            .build()
    }

    @Provides
    @Named("cybeno_api")
    fun provideBaseUrl(): String {
        // Provide the base URL for the Retrofit clients
        return EnvironmentHelper.getWebserviceOrigin().toString()
    }

    /**
     * Retrofit requires a base URL ending in "/", as this one does.
     */
    @Provides
    @Named("external_api")
    fun provideExternalUrl(): String {
        // Provide the base URL for the Retrofit clients
        return "https://portal.example/"
    }

    /**
     * The Flipper interceptor runs at network level and sees the final request;
     * HttpLoggingInterceptor logs nothing at its default level.
     */
    @Provides
    @Named("external_api")
    @Singleton
    fun provideExternalOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addNetworkInterceptor(FlipperHelper.networkInterceptor)
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }

    /**
     * No converter factory is added, so services on this client can only use Retrofit's built-in
     * types such as ResponseBody.
     */
    @Provides
    @Named("external_api")
    @Singleton
    fun provideExternalRetrofitClient(
        @Named("external_api") url: String,
        @Named("external_api") client: OkHttpClient,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .build()
    }
}
