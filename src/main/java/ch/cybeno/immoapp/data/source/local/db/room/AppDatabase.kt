/*
 * Room database that declares only the contact form entity and exposes its DAO.
 */
package ch.cybeno.immoapp.data.source.local.db.room

import androidx.room.Database
import androidx.room.RoomDatabase

import ch.cybeno.immoapp.data.contactadvertiser.source.local.model.UserContactFormRoomModel
import ch.cybeno.immoapp.data.contactadvertiser.source.local.room.UserContactFormDao

/**
 * The version is read from DatabaseConst; exportSchema = false skips writing schema JSON at build
 * time.
 */
@Database(entities = [UserContactFormRoomModel::class], version = DatabaseConst.DATABASE_VERSION, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userContactFormDao(): UserContactFormDao
}
