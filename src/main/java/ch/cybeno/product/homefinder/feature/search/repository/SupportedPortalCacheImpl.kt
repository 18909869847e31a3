/*
 * Keeps the list of supported listing portals in memory, backed by one JSON string in a
 * preferences DataStore and seeded from a bundled JSON resource. Reads try memory, then the
 * DataStore, then the bundled file, and writes update memory and persist. Both public methods hold
 * the same mutex. Because Koin's Factory builds a new instance per request, the mutex and
 * in-memory list are per instance, not shared.
 */
@file:OptIn(ExperimentalResourceApi::class)

package ch.cybeno.product.homefinder.feature.search.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import ch.cybeno.product.homefinder.Res
import ch.cybeno.product.homefinder.feature.search.model.ListingPortal
import ch.cybeno.product.homefinder.feature.search.network.model.SupportedPortalsResponse
import ch.cybeno.shared.util.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.koin.core.annotation.Factory

@Factory
class SupportedPortalCacheImpl(
    private val dataStore: DataStore<Preferences>,
    private val byteReader: suspend (String) -> ByteArray = Res::readBytes,
) : SupportedPortalCache {

    private val mutex = Mutex()

    /**
     * Null until a value is loaded or set.
     */
    private var cachedPortals: List<ListingPortal>? = null

    private val cacheKey: Preferences.Key<String> = stringPreferencesKey("supported_portal_cache_key")

    // Falls back to the persisted value, then to the bundled default list.
    override suspend fun getCachedValue(): List<ListingPortal> = mutex.withLock {
        val value = cachedPortals
            ?: getValueFromDataStore()
            ?: getDefaultValue()
            ?: emptyList()

        // The value is kept in memory and persisted once; an empty list is not persisted.
        if (value != cachedPortals && value.isNotEmpty()) {
            // If only the DataStore or the default supplied the value, it is remembered and
            // written back; later calls find it equal here and skip the write.
            cachedPortals = value
            writeToDataStore(value)
        }

        value
    }

    private suspend fun getValueFromDataStore(): List<ListingPortal>? = runCatching {
        // A missing key returns null, and a decode failure also becomes null through getOrNull, so
        // a corrupt stored entry falls through to the default.
        val jsonString = dataStore.data.first()[cacheKey] ?: return null

        JsonParser.default.decodeFromString<SupportedPortalsResponse>(jsonString)
            .supportedPortals.map { portal ->
                ListingPortal(
                    id = portal.id,
                    name = portal.name
                )
            }
    }.getOrNull()

    private suspend fun getDefaultValue(): List<ListingPortal>? = runCatching {
        // A missing resource or bad JSON yields null, leaving the caller with an empty list.
        byteReader("files/default_supported_portals_response.json")
            .decodeToString().let { jsonString ->
                JsonParser.default.decodeFromString<SupportedPortalsResponse>(jsonString)
                    .supportedPortals.map { portal ->
                        ListingPortal(
                            id = portal.id,
                            name = portal.name
                        )
                    }
            }
    }.getOrNull()

    /**
     * An empty list is persisted here too, and a later instance then reads it back as empty
     * without falling back to the default.
     */
    override suspend fun setCachedValue(portals: List<ListingPortal>) = mutex.withLock {
        cachedPortals = portals
        writeToDataStore(portals)
    }

    private suspend fun writeToDataStore(portals: List<ListingPortal>) {
        // Encoding or write failures are swallowed, so the in-memory list may differ from what is
        // stored.
        runCatching {
            val json = JsonParser.default.encodeToString(
                SupportedPortalsResponse(
                    supportedPortals = portals.map {
                        SupportedPortalsResponse.Portal(
                            id = it.id,
                            name = it.name
                        )
                    }
                )
            )

            dataStore.edit { preferences ->
                preferences[cacheKey] = json
            }
        }
    }
}
