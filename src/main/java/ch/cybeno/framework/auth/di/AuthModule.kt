/*
 * Hilt module for the auth layer, installed in the singleton component: it supplies a private
 * preferences store, a connection builder that routes AppAuth requests through the named OkHttp
 * client, a shared auth coroutine scope, and a Retrofit user-info service.
 */
package ch.cybeno.framework.auth.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import ch.cybeno.framework.auth.network.OkHttpURLConnection
import ch.cybeno.framework.auth.network.UserInfoService
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.openid.appauth.connectivity.ConnectionBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthStore(application: Application): SharedPreferences {
        return application.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideConnectionBuilder(@Named("cybeno_api") okHttpClient: OkHttpClient): ConnectionBuilder
            = ConnectionBuilder { url -> OkHttpURLConnection(url, okHttpClient) }

    @Provides
    @Singleton
    fun provideAuthScope(): CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    @Provides
    fun provideUserInfoService(@Named("cybeno_api") retrofit: Retrofit): UserInfoService {
        return retrofit.create(UserInfoService::class.java)
    }
}
