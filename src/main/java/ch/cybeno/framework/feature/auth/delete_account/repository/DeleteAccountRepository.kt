package ch.cybeno.framework.feature.auth.delete_account.repository

interface DeleteAccountRepository {
    /**
     * True when the account has been deleted.
     */
    suspend fun deleteAccount(): Boolean
}
