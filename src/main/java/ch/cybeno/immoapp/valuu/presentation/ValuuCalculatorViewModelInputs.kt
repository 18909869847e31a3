/*
 * Events the calculator screen sends in: property at start, edited income and assets, calculate
 * requests.
 */
package ch.cybeno.immoapp.valuu.presentation

interface ValuuCalculatorViewModelInputs {

    fun onCreate(
        zip: String,
        city: String,
        price: Int,
        realtyType: String,
        pictureUrl: String?
    )

    fun onNewIncome(income: Int)

    fun onNewAssets(assets: Int)

    fun onCalculate()
}
