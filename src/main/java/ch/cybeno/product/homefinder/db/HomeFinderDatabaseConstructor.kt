package ch.cybeno.product.homefinder.db

import androidx.room.RoomDatabaseConstructor

/**
 * Creates the Room-generated implementation of [HomeFinderDatabase].
 */
object HomeFinderDatabaseConstructor : RoomDatabaseConstructor<HomeFinderDatabase> {
    /**
     * Returns a new, unopened instance on every call.
     */
    override fun initialize(): HomeFinderDatabase = HomeFinderDatabase_Impl()
}
