/*
 * Holds the assets and income figures read back from storage.
 */
package ch.cybeno.immoapp.valuu.storage.entity

data class UserInputData (
    val totalAssets: Int, val totalIncome: Int,
)
