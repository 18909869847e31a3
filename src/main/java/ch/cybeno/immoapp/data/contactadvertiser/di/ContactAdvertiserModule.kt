/*
 * Binds AdContactStateHolder as the AdContactStateManager implementation inside the ViewModel
 * component, so injections of the manager there receive a holder.
 */
package ch.cybeno.immoapp.data.contactadvertiser.di

import ch.cybeno.immoapp.domain.contact.AdContactStateHolder
import ch.cybeno.immoapp.domain.contact.AdContactStateManager

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class ContactAdvertiserModule {

    @Binds
    abstract fun bindAdContactStateManager(adContactStateHolder: AdContactStateHolder): AdContactStateManager
}
