/*
 * Hilt module in the singleton component that provides the OAuth configuration. The issuer is the
 * identity path under the current web service origin. Redirect and logout use custom-scheme URIs,
 * and the scopes are openid, email, profile and offline_access.
 */
package ch.cybeno.immoapp.di

import android.net.Uri
import ch.cybeno.framework.auth.model.AuthConfig
import ch.cybeno.framework.helpers.EnvironmentHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class HFAuthModule {

    /**
     * The identity server sits under the web service origin of the current environment.
     */
    @Provides
    @JvmName("provideAuthConfig\$app_liveRelease")
    internal fun provideAuthConfig(): AuthConfig {
        // The resolved issuer is turned back into a string and parsed as an Android Uri, because
        // AuthConfig takes Uri values.
        return AuthConfig(
            issuer = Uri.parse(EnvironmentHelper.getWebserviceOrigin().resolve("identity").toString()),
            clientId = "cybeno-android",
            clientSecret = "stub-secret",
            redirectUri = Uri.parse("ch.cybeno.immoapp:/oauth2redirect"),
            scopes = listOf("openid", "email", "profile", "offline_access"),
            postLogoutUri = Uri.parse("ch.cybeno.immoapp:/logout"),
        )
    }
}
