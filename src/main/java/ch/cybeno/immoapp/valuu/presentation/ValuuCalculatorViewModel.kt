/*
 * Turns a property's details plus the user's income and assets into a mortgage offer result for
 * the screen, with RxJava subjects as the wiring. Input methods push values into subjects, and the
 * init block joins them with withLatestFrom, so a stream only acts once the subjects it combines
 * have a value. Starting the screen loads stored defaults, publishes them and triggers a load.
 * Calculating stores the current inputs and triggers a load. Each load first emits Loading, then
 * calls the API and maps the reply to a Positive, Negative or Neutral result, or to ApiError on
 * failure.
 */
package ch.cybeno.immoapp.valuu.presentation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.valuu.api.ValuuApiClient
import ch.cybeno.immoapp.valuu.api.entity.OfferDataResponse
import ch.cybeno.immoapp.valuu.api.entity.ValuuOfferRequest
import ch.cybeno.immoapp.valuu.presentation.adapter.ExpandableModel
import ch.cybeno.immoapp.valuu.storage.ValuuDataStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.math.roundToInt

/**
 * True when a price lies outside 150000..9999999. For example, 120000 and 10000000 are outside,
 * while 150000 and 9999999 are inside. A purchase price outside this range always gets the neutral
 * result.
 */
fun Int.isPriceNotInValuuRange() = this < 150000 || this > 9999999

internal class ValuuCalculatorViewModel(
    private val valuuApiClient: ValuuApiClient,
    private val valuuDataStorage: ValuuDataStorage
) : ViewModel(), ValuuCalculatorViewModelInputs, ValuuCalculatorViewModelOutputs {
    /**
     * The first three subjects only carry signals, and the rest hold the latest property, income
     * and assets that the signals combine with.
     */
    private val onCreate = PublishSubject.create<Unit>()
    private val loadOffers = PublishSubject.create<Unit>()
    private val storeAndLoadOffers = PublishSubject.create<Unit>()
    private val propertyInformation = PublishSubject.create<PropertyInformation>()
    private val totalIncome = PublishSubject.create<Int>()
    private val totalAssets = PublishSubject.create<Int>()

    /**
     * These are PublishSubjects, so they replay nothing: a subscriber to result() or
     * defaultInputs() only sees emissions made after it subscribed.
     */
    private val defaultInputs = PublishSubject.create<DefaultInputs>()
    private val result = PublishSubject.create<Result>()

    init {
        // Reads the stored inputs for this price. onCreate() emits the property before this
        // signal, so a value is there to combine.
        onCreate.withLatestFrom(propertyInformation) { _, propertyInformation ->
            valuuDataStorage.getLatestUserInputData(propertyInformation.price)
        }.map { DefaultInputs(it.totalIncome, it.totalAssets) }
            .subscribe { data ->
                defaultInputs.onNext(data)
                // Assets and income are pushed before the load signal so that the load stream's
                // withLatestFrom has values to combine.
                totalAssets.onNext(data.assets)
                totalIncome.onNext(data.income)
                loadOffers.onNext(Unit)
            }

        // If assets or income has never been emitted, the calculate signal is dropped, and nothing
        // is stored or loaded.
        storeAndLoadOffers.withLatestFrom(totalAssets, totalIncome) { _, assets, income ->
            valuuDataStorage.storeUserInputData(assets, income)
        }
            .subscribe {
                loadOffers.onNext(Unit)
            }

        // switchMapSingle drops the reply of a request still running when a new load signal
        // arrives, so only the newest inputs produce a result.
        loadOffers
            .doOnNext {
                // Emitted for each load signal, before the request is built from the latest
                // values.
                result.onNext(Result.Loading)
            }
            .withLatestFrom(totalAssets, totalIncome, propertyInformation) { _, totalAssets, totalIncome, propertyInformation ->
                OfferRequestData(totalAssets, totalIncome, propertyInformation.price, propertyInformation.zip, propertyInformation.city, propertyInformation.realtyType, propertyInformation.pictureUrl)
            }.switchMapSingle { request ->
                valuuApiClient.getOfferData(
                    ValuuOfferRequest(
                        request.zip,
                        request.city,
                        request.price,
                        request.realtyType,
                        request.pictureUrl,
                        request.assets,
                        request.income,
                        true
                    )
                ).onErrorResumeWith {
                    // Report the failure and keep the stream alive without emitting a response
                    result.onNext(Result.ApiError)
                }
            }
            .map { response ->
                val state = if (response.calculationParameters.purchasePrice.isPriceNotInValuuRange()) {
                    "neutral"
                } else {
                    // Otherwise the server's offer verdict string decides the state.
                    response.offers.numberOfOffers.getOffersResult
                }

                // Any verdict other than positive, negative or neutral maps to Loading.
                when (state) {
                    "positive" -> mapPositiveResponse(response)
                    "negative" -> mapNegativeResponse(response)
                    "neutral" -> mapNeutralResponse(response)
                    else -> Result.Loading
                }
            }
            .subscribe {
                result.onNext(it)
            }
    }

    /**
     * Builds five accordion headers in a fixed order (3, 5, 10 and 15 year fixed, then flex) and
     * the summary from the best overall offer. Missing best-offer figures become 0, except the
     * loan-to-value ratio, which stays null. The call-to-action link is the message of the first
     * text entry with this key, or null if there is none.
     */
    fun mapPositiveResponse(response: OfferDataResponse): Result.Positive {
        val ctaUrl = response.keysTextsexts.firstOrNull { it.field == "link.generic.button.goToValuu" }?.message
        return Result.Positive(
            accordion = listOf(
                toExpandableModel(response.offers.response3Year, R.string.valuu_offers3YearFixed),
                toExpandableModel(response.offers.response5Year, R.string.valuu_offers5YearFixed),
                toExpandableModel(response.offers.response10Year, R.string.valuu_offers10YearFixed),
                toExpandableModel(response.offers.response15Year, R.string.valuu_offers15YearFixed),
                toExpandableModel(response.offers.responseFlex, R.string.valuu_offers3YearFlex)
            ),
            sectionData = PositiveSectionData(
                response.offers.bestResponseOverall?.affordability?.roundToInt() ?: 0,
                response.offers.bestResponseOverall?.grossLoanToValueRatio?.roundToInt(),
                response.offers.bestResponseOverall?.monthlyCostsTotal ?: 0,
                response.offers.bestResponseOverall?.monthlyInterestCosts ?: 0,
                response.offers.numberOfOffers.totalOfferCount
            ),
            ctaUrl = ctaUrl
        )
    }

    fun mapNegativeResponse(response: OfferDataResponse): Result.Negative {
        // Only the estimated buying potential is passed on to the screen.
        return Result.Negative(response.buyingPotential.estimatedBuyingPotential)
    }

    fun mapNeutralResponse(response: OfferDataResponse): Result.Neutral {
        val responses = response.valuuBestInterestRate.responses
        val models: MutableList<ExpandableModel> = mutableListOf()
        for (r in responses) {
            // Only five term and product combinations have a title, and any other response is
            // skipped. For example, term 3 with FIXED gets the 3-year title, while term 7 with
            // FIXED is dropped.
            val titleId = when {
                r.term == 3 && r.productType == "FIXED" -> R.string.valuu_offers3YearFixed
                r.term == 3 && r.productType == "FLEX" -> R.string.valuu_offers3YearFlex
                r.term == 5 && r.productType == "FIXED" -> R.string.valuu_offers5YearFixed
                r.term == 10 && r.productType == "FIXED" -> R.string.valuu_offers10YearFixed
                r.term == 15 && r.productType == "FIXED" -> R.string.valuu_offers15YearFixed
                else -> null
            } ?: continue

            // These headers have no children, so the adapter shows them without an expand icon or
            // tap action.
            models.add(ExpandableModel(1, titleId, null, r.interestRate))
        }
        val ctaUrl = response.keysTextsexts.firstOrNull { it.field == "link.calculator.financial.mortgageMainPage" }?.message

        return Result.Neutral(
            accordion = models,
            ctaUrl = ctaUrl
        )
    }

    /**
     * Turns responses whose lender type is one of the five known keys into child rows. Because the
     * string lookup decides which rows are kept, every kept child also gets an icon.
     */
    private fun toExpandableModel(responses: List<OfferDataResponse.Offers.Response>, @StringRes title: Int): ExpandableModel {
        val models = responses.filter { it.lenderSubType != null }
            .mapNotNull { lenderToStringKey(it.lenderSubType)?.let { type ->
                ExpandableModel(
                    type = 2,
                    title = type,
                    icon = lenderToIconKey(it.lenderSubType),
                    value = it.totalInterestRate
                )
            } }

        // The header shows the lowest child rate, for example 1.2 and 1.05 give 1.05. It shows 0.0
        // when no child is left.
        return ExpandableModel(1, title, null, models.map { it.value }.minOrNull() ?: 0.0, models)
    }

    @StringRes
    private fun lenderToStringKey(key: String?): Int? {
        // Unknown or null lender types give null, which removes that row in toExpandableModel.
        return when (key) {
            "RegionalBank" -> R.string.valuu_lenderTypeRegionalBank
            "CantonalBank" -> R.string.valuu_lenderTypeCantonalBank
            "UniversalBank" -> R.string.valuu_lenderTypeUniversalBank
            "PensionFund" -> R.string.valuu_lenderTypePension
            "Insurance" -> R.string.valuu_lenderTypeInsurance
            else -> null
        }
    }

    @DrawableRes
    private fun lenderToIconKey(key: String?): Int? {
        // Uses the same five keys as lenderToStringKey.
        return when (key) {
            "RegionalBank" -> R.drawable.ic_valuu_regionalbank
            "CantonalBank" -> R.drawable.ic_valuu_kantonalbank
            "UniversalBank" -> R.drawable.ic_valuu_universalbank
            "PensionFund" -> R.drawable.ic_valuu_pension
            "Insurance" -> R.drawable.ic_valuu_insurance
            else -> null
        }
    }

    override fun onCreate(zip: String, city: String, price: Int, realtyType: String, pictureUrl: String?) {
        // The property must be emitted before the onCreate signal, because the signal only
        // combines with a property that is already there.
        propertyInformation.onNext(PropertyInformation(zip, city, price, realtyType, pictureUrl))
        onCreate.onNext(Unit)
    }

    override fun onNewAssets(assets: Int) {
        // Only updates the latest value. No request is sent until onCalculate.
        totalAssets.onNext(assets)
    }

    override fun onNewIncome(income: Int) {
        totalIncome.onNext(income)
    }

    override fun onCalculate() {
        // Stores the latest assets and income, then reloads offers.
        storeAndLoadOffers.onNext(Unit)
    }

    override fun defaultInputs(): Observable<DefaultInputs> {
        return defaultInputs
    }

    override fun result(): Observable<Result> {
        return result
    }

    /**
     * Summary figures for the positive case. A null loan-to-value ratio means the best offer had
     * none.
     */
    internal class PositiveSectionData(
        val affordability: Int,
        val loanToValueRatio: Int?,
        val monthlyCosts: Int,
        val monthlyInterests: Int,
        val offerCount: Int
    )

    internal class DefaultInputs(val income: Int, val assets: Int)
    internal class PropertyInformation(val zip: String, val city: String, val price: Int, val realtyType: String, val pictureUrl: String?)
    /**
     * Screen states emitted by result(). Loading is also used for an unrecognised offer verdict.
     */
    internal sealed class Result {
        data class Positive(val accordion: List<ExpandableModel>, val sectionData: PositiveSectionData, val ctaUrl: String?) : Result()
        data class Neutral(val accordion: List<ExpandableModel>, val ctaUrl: String?) : Result()
        data class Negative(val buyingPotential: Int) : Result()
        object Loading : Result()
        object ApiError : Result()
    }

    /**
     * Both properties are this same instance, exposed as separate input and output views.
     */
    val inputs: ValuuCalculatorViewModelInputs = this
    val outputs: ValuuCalculatorViewModelOutputs = this
}
