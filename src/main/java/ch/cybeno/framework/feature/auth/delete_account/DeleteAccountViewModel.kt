/*
 * Drives the delete-account screen through the states exposed on stateFlow, starting at
 * Confirmation. deleteAccount records the confirm click and switches to InProgress at once. It
 * then waits on the repository in viewModelScope, so the request is cancelled if the view model is
 * cleared.
 */
package ch.cybeno.framework.feature.auth.delete_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.cybeno.framework.feature.auth.delete_account.repository.DeleteAccountRepository
import ch.cybeno.framework.managers.CybenoUserManager
import ch.cybeno.framework.model.UiData
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.custom.FunnelActionEventModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val trackingManager: TrackingManager,
    private val deleteAccountRepository: DeleteAccountRepository,
    private val cybenoUserManager: CybenoUserManager,
) : ViewModel() {

    private val mutableStateFlow = MutableStateFlow<DeleteAccountState>(DeleteAccountState.Confirmation)
    val stateFlow: StateFlow<DeleteAccountState> = mutableStateFlow.asStateFlow()

    /**
     * Confirmation → InProgress → Success (the user is signed out) or Error.
     */
    fun deleteAccount(uiData: UiData) {
        trackingManager.sendEvent(
            FunnelActionEventModel(uiData.screenClass, uiData.screenName, uiData.pageName, "click", "delete account confirm")
        )
        // This is set before the coroutine starts, so observers see InProgress for as long as the
        // request is pending.
        mutableStateFlow.value = DeleteAccountState.InProgress
        viewModelScope.launch {
            mutableStateFlow.value = if (deleteAccountRepository.deleteAccount()) {
                // The local sign-out runs before Success is published, so the user manager already
                // reflects the logout when observers react to Success.
                cybenoUserManager.successfulLogout()
                DeleteAccountState.Success
            } else {
                DeleteAccountState.Error
            }
        }
    }
}
