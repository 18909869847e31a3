/*
 * The four stages of account deletion; each is a singleton object, so states compare by identity
 * and carry no data.
 */
package ch.cybeno.framework.feature.auth.delete_account

sealed interface DeleteAccountState {
    data object Confirmation : DeleteAccountState
    data object InProgress : DeleteAccountState
    data object Success : DeleteAccountState
    data object Error : DeleteAccountState
}
