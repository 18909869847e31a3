/*
 * Persists a user's assets and income figures and reads them back, defaulting from a property
 * price.
 */
package ch.cybeno.immoapp.valuu.storage

import ch.cybeno.immoapp.valuu.storage.entity.UserInputData

interface ValuuDataStorage {
    fun storeUserInputData(totalAssets: Int, totalIncome: Int)
    fun getLatestUserInputData(propertyPrice: Int): UserInputData
}
