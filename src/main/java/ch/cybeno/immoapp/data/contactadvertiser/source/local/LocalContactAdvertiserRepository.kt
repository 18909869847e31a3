/*
 * Reads and writes the user's contact form through a Room DAO, converting between Room models and
 * UI entities with mapper functions.
 */
package ch.cybeno.immoapp.data.contactadvertiser.source.local

import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToUserContactFormData
import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToUserContactFormRoomModel
import ch.cybeno.immoapp.data.contactadvertiser.source.local.room.UserContactFormDao
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class LocalContactAdvertiserRepository @Inject constructor(
    private val userContactFormDao: UserContactFormDao,
) {
    /**
     * Emits a new form on every DAO emission; when no row is stored (null model), an empty
     * UserContactFormData() is emitted instead of null.
     */
    fun getUserContact(): Flow<UserContactFormData> {
        return userContactFormDao.getUserContactForm().map { model ->
            model?.mapToUserContactFormData() ?: UserContactFormData()
        }
    }

    /**
     * Only a validated form can be persisted, and it is mapped to the Room model before the DAO
     * write.
     */
    suspend fun saveUserContactForm(validatedUserContactForm: ValidatedUserContactForm) {
        val model = validatedUserContactForm.mapToUserContactFormRoomModel()
        userContactFormDao.saveUserContactForm(model)
    }
}
