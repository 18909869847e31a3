/*
 * Sends the account deletion request in the app's current language and reduces the outcome to one
 * Boolean for the view model.
 */
package ch.cybeno.framework.feature.auth.delete_account.repository

import android.app.Application
import android.util.Log
import android.webkit.CookieManager
import ch.cybeno.framework.feature.auth.delete_account.network.DeleteAccountApi
import ch.cybeno.framework.helpers.LocaleHelper
import javax.inject.Inject

class DeleteAccountRepositoryImpl @Inject constructor(
    private val application: Application,
    private val deleteAccountApi: DeleteAccountApi,
    private val localeHelper: LocaleHelper,
    private val cookieManager: CookieManager,
) : DeleteAccountRepository {

    override suspend fun deleteAccount(): Boolean {
        // Any exception from the call is logged and counts as false, as does a response whose
        // isSuccess is false; only a true result clears the cookies.
        val deleted = runCatching {
            deleteAccountApi.deleteAccount(localeHelper.getLanguage(application)).isSuccess
        }.onFailure {
            Log.e("DeleteAccountRepository", "Unable to delete the account.", it)
        }.getOrDefault(false)
        // The web views' session of the deleted account goes too.
        if (deleted) cookieManager.removeAllCookies(null)
        return deleted
    }
}
