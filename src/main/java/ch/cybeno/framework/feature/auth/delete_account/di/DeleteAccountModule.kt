/*
 * Supplies the delete-account repository and API for view model injection; being installed in
 * ViewModelComponent, these bindings are not offered to singleton-level consumers.
 */
package ch.cybeno.framework.feature.auth.delete_account.di

import ch.cybeno.framework.feature.auth.delete_account.network.DeleteAccountApi
import ch.cybeno.framework.feature.auth.delete_account.repository.DeleteAccountRepository
import ch.cybeno.framework.feature.auth.delete_account.repository.DeleteAccountRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Named
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
abstract class DeleteAccountModule {

    /**
     * Whenever DeleteAccountRepository is requested, Hilt builds a DeleteAccountRepositoryImpl
     * through its injected constructor.
     */
    @Binds
    abstract fun bindDeleteAccountRepository(repository: DeleteAccountRepositoryImpl): DeleteAccountRepository

    companion object {
        @Provides
        @JvmName("provideDeleteAccountApi\$CybenoLibraries_liveRelease")
        internal fun provideDeleteAccountApi(@Named("cybeno_api") retrofit: Retrofit): DeleteAccountApi {
            return retrofit.create(DeleteAccountApi::class.java)
        }
    }
}
