/*
 * Singleton ValuuApiClient that builds one Retrofit-backed ValuuApi when the object is first
 * initialised and reuses it for every call. Each call expands the caller's ValuuOfferRequest into
 * the full OfferDataRequest body. Language, current time and fixed device fields are added here,
 * while property and finance values are copied from the request. The returned Single comes
 * straight from Retrofit's RxJava3 adapter, so the HTTP request runs only when it is subscribed.
 */
package ch.cybeno.immoapp.valuu.api

import ch.cybeno.framework.helpers.ContextHelper
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.immoapp.valuu.api.entity.OfferDataRequest
import ch.cybeno.immoapp.valuu.api.entity.OfferDataResponse
import ch.cybeno.immoapp.valuu.api.entity.ValuuOfferRequest

import com.google.gson.GsonBuilder

import io.reactivex.rxjava3.core.Single

import java.util.Date

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ValuuApiClientImpl: ValuuApiClient   {
    /**
     * Built once, at object initialisation, so the converter, base URL and HTTP client cannot
     * change afterwards without restarting the process.
     */
    private val api: ValuuApi =

        with(Retrofit.Builder()) {
            // Dates, including the request timestamp, are written as year-month-day, a T, then
            // hour:minute:second, with no zone or milliseconds.
            addConverterFactory(GsonConverterFactory.create(GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create()))
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            // A system property can override the base URL. Retrofit requires the URL to end with a
            // slash, and the relative path in ValuuApi is appended to it.
            baseUrl(System.getProperty("cybeno.valuu.base", "https://valuu.ch/"))
            // At BODY level the interceptor logs the full headers and bodies of every request and
            // response, including the income and asset figures.
            client(OkHttpClient.Builder()
                   .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                   .build())

            build().create(ValuuApi::class.java)
        }

    override fun getOfferData(request: ValuuOfferRequest) : Single<OfferDataResponse> {

        // The !! on the next line throws NullPointerException if no language is returned, before
        // any request is built.
        val language = LocaleHelper.getInstance().getLanguage(ContextHelper.getAppContext());
        // Arguments are positional and must follow OfferDataRequest's constructor order. Price
        // fills purchasePrice, city fills City, and isDetailed fills both withDetails and
        // withLabels.
        val body = OfferDataRequest(language!!,
                                       Date(),
                                       "BROKER_CODE_PLACEHOLDER",
                                       "mobile",
                                       "Android",
                                       "1920x1080",
                                       request.realtyType,
                                       request.price,
                                       request.zipCode,
                                       request.city,
                                       request.realtyPicture,
                                       request.totalAssets,
                                       request.totalIncome,
                                       request.isDetailed,
                                       request.isDetailed)

        return api.getOfferData(body)
    }

}
