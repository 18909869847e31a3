/*
 * Writes both figures as integers under fixed preference keys and rebuilds them into a
 * UserInputData on read, looking up each key separately.
 */
package ch.cybeno.immoapp.valuu.storage

import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.immoapp.valuu.storage.entity.UserInputData
import kotlin.math.roundToInt

class ValuuDataStorageImpl(private val preferencesHelper: PreferencesHelper) : ValuuDataStorage {

    override fun storeUserInputData(totalAssets:Int, totalIncome:Int) {
        preferencesHelper.setInt(Constants.TOTAL_ASSETS_KEY, totalAssets)
        preferencesHelper.setInt(Constants.TOTAL_INCOME_KEY, totalIncome)
    }

    // Falls back to shares of the property price when nothing has been stored yet
    override fun getLatestUserInputData(propertyPrice:Int): UserInputData {
        // For a price of 1,000,000 the defaults are 300,000 assets and 160,000 income, each Double
        // product rounded to the nearest Int.
        return UserInputData(
            totalAssets = preferencesHelper.getInt(Constants.TOTAL_ASSETS_KEY, (propertyPrice * 0.3).roundToInt()),
            totalIncome = preferencesHelper.getInt(Constants.TOTAL_INCOME_KEY, (propertyPrice * 0.16).roundToInt())
        )
    }

    private object Constants {
        const val TOTAL_ASSETS_KEY = "TOTAL_ASSETS_KEY"
        const val TOTAL_INCOME_KEY = "TOTAL_INCOME_KEY"
    }
}
