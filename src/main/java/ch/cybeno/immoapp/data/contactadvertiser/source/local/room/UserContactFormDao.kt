/*
 * Room data-access interface that stores the user's contact form and returns it as a Flow. A save
 * replaces any row that conflicts with it.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ch.cybeno.immoapp.data.contactadvertiser.source.local.model.UserContactFormRoomModel
import kotlinx.coroutines.flow.Flow

@Dao
interface UserContactFormDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserContactForm(userFormDataModel: UserContactFormRoomModel)

    /**
     * The Flow emits one model taken from the query result and emits again whenever the table
     * changes.
     */
    @Query("SELECT * FROM UserContactForm")
    fun getUserContactForm(): Flow<UserContactFormRoomModel>
}
