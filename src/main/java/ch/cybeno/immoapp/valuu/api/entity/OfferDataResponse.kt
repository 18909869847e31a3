/*
 * Describes the JSON body of an offer-data response as immutable Kotlin data classes for Gson,
 * with no logic of their own. The top-level class nests one class per JSON object. Gson fills each
 * property from the key named in its SerializedName annotation, so a property can be renamed while
 * its JSON key stays fixed. Nested class names repeat across scopes, and each unqualified
 * reference resolves to the class nested nearest to it.
 */
package ch.cybeno.immoapp.valuu.api.entity

import com.google.gson.annotations.SerializedName

data class OfferDataResponse(
    @SerializedName("calculationParameters")
    val calculationParameters: CalculationParameters,
    @SerializedName("valuuBestInterestRate")
    val valuuBestInterestRate: BestInterestRate,
    @SerializedName("buyingPotential")
    val buyingPotential: BuyingPotential,
    @SerializedName("offers")
    val offers: Offers,
    @SerializedName("monthlyLowestInterestsCostsFix")
    val monthlyLowestInterestsCostsFix: Int,
    @SerializedName("keysTextsexts")
    val keysTextsexts: List<KeysTextsext>
) {

    data class CalculationParameters(
            @SerializedName("purchasePrice")
            val purchasePrice: Int
    )

    data class BestInterestRate(
            @SerializedName("bestResponseOverall")
            val bestResponseOverall: BestResponseOverall,
            @SerializedName("response")
            val responses: List<Response>
    ) {
        data class BestResponseOverall(
            @SerializedName("bestInterestRateOverall")
            val bestInterestRateOverall: Double
        )

        data class Response(
                @SerializedName("productType")
                val productType: String,
                @SerializedName("term")
                val term: Int,
                @SerializedName("interestRate")
                val interestRate: Double
        )
    }

    data class BuyingPotential(
            @SerializedName("estimatedBuyingPotential")
            val estimatedBuyingPotential: Int
    )

    /**
     * Inside Offers, BestResponseOverall and Response mean the classes nested here, not the
     * same-named ones in BestInterestRate, so every term list holds entries with totalInterestRate
     * and lenderSubType. Only bestResponseOverall is nullable here, so callers must handle its
     * absence.
     */
    data class Offers(
            @SerializedName("bestResponseOverall")
            val bestResponseOverall: BestResponseOverall?,
            @SerializedName("numberOfOffers")
            val numberOfOffers: NumberOfOffers,
            @SerializedName("response3Year")
            val response3Year: List<Response>,
            @SerializedName("response5Year")
            val response5Year: List<Response>,
            @SerializedName("response10Year")
            val response10Year: List<Response>,
            @SerializedName("response15Year")
            val response15Year: List<Response>,
            @SerializedName("responseFlex")
            val responseFlex: List<Response>
    ) {
        data class BestResponseOverall(
                @SerializedName("affordability")
                val affordability: Double,
                @SerializedName("grossLoanToValueRatio")
                val grossLoanToValueRatio: Double?,
                @SerializedName("monthlyCostsTotal")
                val monthlyCostsTotal: Int,
                @SerializedName("monthlyInterestCosts")
                val monthlyInterestCosts: Int
        )

        data class NumberOfOffers(
                @SerializedName("getOffersResult")
                val getOffersResult: String,
                @SerializedName("totalOfferCount")
                val totalOfferCount: Int
        )

        data class Response(
                @SerializedName("totalInterestRate")
                val totalInterestRate: Double,
                @SerializedName("lenderSubType")
                val lenderSubType: String?
        )
    }

    /**
     * Each entry pairs a field key with a message string.
     */
    data class KeysTextsext(
            @SerializedName("field")
            val field: String,
            @SerializedName("message")
            val message: String
    )
}
