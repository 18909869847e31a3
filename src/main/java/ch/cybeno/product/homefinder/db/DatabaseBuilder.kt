/*
 * Creates the Room builder for HomeFinderDatabase with an absolute path inside the app's database
 * directory. The generated constructor serves as the factory, and the caller adds options and
 * calls build.
 */
package ch.cybeno.product.homefinder.db

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase

fun getDatabaseBuilder(application: Application): RoomDatabase.Builder<HomeFinderDatabase> =
    Room.databaseBuilder(
        context = application,
        name = application.getDatabasePath("homefinder_search.db").absolutePath,
        factory = { HomeFinderDatabaseConstructor.initialize() },
    )
