/*
 * Builds a Koin module exposing one shared preferences DataStore, stored in a file located by
 * producePath.
 */
package ch.cybeno.shared.storage.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path.Companion.toPath
import org.koin.dsl.bind
import org.koin.dsl.module

fun getStorageModule() =
    module {
        // Registered as a singleton and also bound to plain DataStore lookups.
        single<DataStore<Preferences>> {
            PreferenceDataStoreFactory.createWithPath(
                produceFile = { producePath("cybeno.preferences_pb").toPath() },
            )
        } bind DataStore::class
    }
