/*
 * Hilt module, installed in the ViewModel component, that wires the newsletter chain: the
 * repository interface resolves to DefaultNewsletterRepository, which gets
 * RemoteNewsletterRepository by constructor injection, which in turn gets the Retrofit service
 * provided here.
 */
package ch.cybeno.immoapp.data.newsletter.di

import ch.cybeno.immoapp.data.newsletter.DefaultNewsletterRepository
import ch.cybeno.immoapp.data.newsletter.NewsletterRepository
import ch.cybeno.immoapp.data.newsletter.source.remote.RetrofitRemoteNewsletterRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
abstract class NewsletterModule {

    @Binds
    abstract fun bindNewsletterRepository(newsletterManager: DefaultNewsletterRepository): NewsletterRepository

    companion object {
        @Provides
        fun provideNewsletterApiClient(@Named("cybeno_api") retrofit: Retrofit): RetrofitRemoteNewsletterRepository {
            // Retrofit generates the implementation from the annotated interface, using the client
            // qualified as cybeno_api.
            return retrofit.create(RetrofitRemoteNewsletterRepository::class.java)
        }
    }
}
