/*
 * Wires the contact-advertiser data layer into the application-wide Hilt graph. The repository
 * interface is bound to its default implementation. The two Retrofit service interfaces are built
 * from differently named Retrofit instances. Because the provider methods carry no scope
 * annotation, each injection creates a new service proxy.
 */
package ch.cybeno.immoapp.data.contactadvertiser.di

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository
import ch.cybeno.immoapp.data.contactadvertiser.DefaultUserContactFormRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteAdSourceClickRepository
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.retrofit.RetrofitRemoteContactAdvertiserRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ContactAdvertiserWorkManagerModule {

    @Binds
    abstract fun bindContactAdvertiserRepository(defaultUserContactFormRepository: DefaultUserContactFormRepository): ContactAdvertiserRepository

    companion object {
        /**
         * Contact and ad detail endpoints use the Retrofit instance named "cybeno_api".
         */
        @Provides
        fun provideContactAdvertiserApiClient(
            @Named("cybeno_api") retrofit: Retrofit
        ): RetrofitRemoteContactAdvertiserRepository {
            return retrofit.create(RetrofitRemoteContactAdvertiserRepository::class.java)
        }

        /**
         * Click tracking uses the Retrofit instance named "external_api", not the one used by the
         * contact and ad detail endpoints above.
         */
        @Provides
        fun provideRecordSourceRepository(
            @Named("external_api") retrofit: Retrofit
        ): RetrofitRemoteAdSourceClickRepository {
            return retrofit.create(RetrofitRemoteAdSourceClickRepository::class.java)
        }
    }
}
