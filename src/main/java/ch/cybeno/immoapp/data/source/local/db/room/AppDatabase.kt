package ch.cybeno.immoapp.data.source.local.db.room

import androidx.room.RoomDatabase

import ch.cybeno.immoapp.data.contactadvertiser.source.local.room.UserContactFormDao

/**
 * Abstract so that Room can generate the concrete database and DAO accessor.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userContactFormDao(): UserContactFormDao
}
