/*
 * Turns each contact-advertiser tracking event into a tracking model and hands it to
 * trackingManager.sendEvent. invoke picks a branch by event subtype, and each branch calls one
 * private builder. The builder fixes the screen class, screen name and page name for that screen,
 * and trackingHelper supplies the ad-specific data. Taps from the list and favourites become
 * product-click models, and clicks on the detail and contact pages become funnel actions. A sent
 * contact becomes a transaction. Apart from the two injected collaborators, the class holds no
 * state.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.AdvertisedLink
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ContactForm
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ContactSentContactForm
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ContactSentFavorites
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ContactSentResultList
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.Details
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.DirectContactForm
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.Favorites
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.Location
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.PhoneCall
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ResultList
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent.ResultMap
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.ProductClickEventModel
import ch.cybeno.tracking.models.ScreenViewEventModel
import ch.cybeno.tracking.models.TransactionEventModel
import ch.cybeno.tracking.models.custom.ElementViewEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel
import javax.inject.Inject

/**
 * Every event goes out through trackingManager. trackingHelper builds the per-ad property maps,
 * the transaction item and the screen-view properties.
 */
class SendContactAdvertiserTrackingEvent @Inject constructor(
    private val trackingManager: TrackingManager,
    private val trackingHelper: TrackingHelper
) {

    /**
     * Sends one event per call, except for a ContactForm whose ad has a contact form, which sends
     * two. The when is used as an expression and has no else branch, so it must cover every
     * subtype. A new subtype will not compile until a branch is added here.
     */
    operator fun invoke(
        contactAdvertiserTrackingEvent: ContactAdvertiserTrackingEvent
    ) {
        trackingManager.sendEvent(
            when (contactAdvertiserTrackingEvent) {
                is ResultList -> {
                    getResultListEvent(contactAdvertiserTrackingEvent.ad)
                }
                is ResultMap -> {
                    getResultMapEvent(contactAdvertiserTrackingEvent.ad)
                }
                is Favorites -> {
                    getFavoritesEvent(contactAdvertiserTrackingEvent.ad)
                }
                is Details -> {
                    getDetailsEvent(contactAdvertiserTrackingEvent.ad)
                }
                is Location -> {
                    getLocationEvent(contactAdvertiserTrackingEvent.ad)
                }
                is ContactForm -> {
                    // The screen-view model is built before the recursive call but sent after it.
                    // For an ad with a contact form, trackingManager therefore gets the
                    // direct-contact-form element view first and the contact-form screen view
                    // second.
                    val eventModel = getContactFormEvent()
                    // Ads with a contact form also report the direct contact form view
                    if (contactAdvertiserTrackingEvent.ad.hasContactForm) {
                        // Re-enters invoke, which sends the DirectContactForm event at once
                        // through its own sendEvent call. The branch's value is still eventModel,
                        // which is returned below.
                        this(DirectContactForm(contactAdvertiserTrackingEvent.ad))
                    }
                    eventModel
                }
                is DirectContactForm -> {
                    getDirectContactFormEvent()
                }
                is PhoneCall -> {
                    getPhoneCallEvent(
                        contactAdvertiserTrackingEvent.ad,
                        contactAdvertiserTrackingEvent.phoneType,
                        contactAdvertiserTrackingEvent.callType
                    )
                }
                is AdvertisedLink -> {
                    getAdvertisedLinkEvent(contactAdvertiserTrackingEvent.ad)
                }
                is ContactSentResultList -> {
                    getContactSentResultListEvent(
                        contactAdvertiserTrackingEvent.ad,
                        contactAdvertiserTrackingEvent.transactionId
                    )
                }
                is ContactSentFavorites -> {
                    getContactSentFavoritesEvent(
                        contactAdvertiserTrackingEvent.ad,
                        contactAdvertiserTrackingEvent.transactionId
                    )
                }
                is ContactSentContactForm -> {
                    getContactSentContactFormEvent(
                        contactAdvertiserTrackingEvent.ad,
                        contactAdvertiserTrackingEvent.transactionId
                    )
                }
            }
        )
    }

    /**
     * Product-click model for an ad tapped in the search result list. itemData may be null,
     * because getProductClickItem returns a nullable map.
     */
    private fun getResultListEvent(ad: AdBase) = ProductClickEventModel(
        screenClass = "/immobilien/resultpage/list",
        screenName = "property market | result page",
        pageName = "result page",
        listName = "property market - search results",
        itemData = getProductClickItem(ad)
    )

    /**
     * Uses the same screen class, screen and list names as the result list. On the tracking side,
     * a map tap therefore reports the same screen and list as a list tap.
     */
    private fun getResultMapEvent(ad: AdBase) = ProductClickEventModel(
        screenClass = "/immobilien/resultpage/list",
        screenName = "property market | result page",
        pageName = "result page",
        listName = "property market - search results",
        itemData = getProductClickItem(ad)
    )

    /**
     * Same product-click shape as the list, but with the favourites screen and list names.
     */
    private fun getFavoritesEvent(ad: AdBase) = ProductClickEventModel(
        screenClass = "/immobilien/favourites",
        screenName = "property market | favourites page",
        pageName = "favourites page",
        listName = "property market - favorites",
        itemData = getProductClickItem(ad)
    )

    /**
     * Funnel action for opening the contact view from the detail page. Its extras carry the
     * detailed ad properties.
     */
    private fun getDetailsEvent(ad: AdBase) = FunnelActionEventModel(
        screenClass = "/immobilien/detailpage",
        screenName = "property market | detail page",
        pageName = "detail page",
        action = "click",
        element = "open contact",
        extras = getExtras(ad)
    )

    /**
     * Same as the details click, but with the map-view element label.
     */
    private fun getLocationEvent(ad: AdBase) = FunnelActionEventModel(
        screenClass = "/immobilien/detailpage",
        screenName = "property market | detail page",
        pageName = "detail page",
        action = "click",
        element = "open contact map view",
        extras = getExtras(ad)
    )

    /**
     * Screen view of the contact page. Unlike most builders it takes no ad, and its extras come
     * only from trackingHelper.getScreenViewProperties.
     */
    private fun getContactFormEvent() = ScreenViewEventModel(
        screenClass = "/immobilien/details/contact",
        screenName = "property market | contact form page",
        pageName = "contact form page",
        extras = trackingHelper.getScreenViewProperties()
    )

    /**
     * Carries no extras, so the ad held by a DirectContactForm event is never read.
     */
    private fun getDirectContactFormEvent() = ElementViewEventModel(
        screenClass = "/immobilien/details/contact",
        screenName = "property market | contact form page",
        pageName = "contact form page",
        action = "view",
        element = "direct contact form"
    )

    /**
     * The element label joins both enum values as "<phoneType.value> call - <callType.value>".
     * Changing either value string changes the reported label.
     */
    private fun getPhoneCallEvent(ad: AdBase, phoneType: ContactPhoneType, callType: ContactCallType) =
        FunnelActionEventModel(
            screenClass = "/immobilien/details/contact",
            screenName = "property market | contact form page",
            pageName = "contact form page",
            action = "click",
            element = "${phoneType.value} call - ${callType.value}",
            extras = getExtras(ad)
        )

    /**
     * Click on the advertiser's link on the contact page. It carries the same detailed ad extras
     * as the other funnel actions.
     */
    private fun getAdvertisedLinkEvent(ad: AdBase) = FunnelActionEventModel(
        screenClass = "/immobilien/details/contact",
        screenName = "property market | contact form page",
        pageName = "contact form page",
        action = "click",
        element = "advertised link",
        extras = getExtras(ad)
    )

    /**
     * The three contact-sent builders differ only in the screen they report, and all of them
     * delegate to getContactSentEvent.
     */
    private fun getContactSentResultListEvent(ad: AdBase, transactionId: String) = getContactSentEvent(
        screenClass = "/immobilien/resultpage/list",
        screenName = "property market | result page",
        pageName = "result page",
        transactionId = transactionId,
        ad = ad
    )

    private fun getContactSentFavoritesEvent(ad: AdBase, transactionId: String) = getContactSentEvent(
        screenClass = "/immobilien/favourites",
        screenName = "property market | favourites page",
        pageName = "favourites page",
        transactionId = transactionId,
        ad = ad
    )

    private fun getContactSentContactFormEvent(ad: AdBase, transactionId: String) =
        getContactSentEvent(
            screenClass = "/immobilien/details/contact",
            screenName = "property market | contact form page",
            pageName = "contact form page",
            transactionId = transactionId,
            ad = ad
        )

    /**
     * The transactionId is passed through unchanged. The item comes from
     * trackingHelper.getTransactionItem for the ad.
     */
    private fun getContactSentEvent(
        screenClass: String,
        screenName: String,
        pageName: String,
        transactionId: String,
        ad: AdBase
    ) = TransactionEventModel(
        screenClass = screenClass,
        screenName = screenName,
        pageName = pageName,
        transactionId = transactionId,
        item = trackingHelper.getTransactionItem(ad)
    )

    /**
     * Returns a non-null map, though its values may be null.
     */
    private fun getExtras(ad: AdBase): Map<String, String?> = trackingHelper.getExtraDetailedProperties(ad)

    /**
     * Unlike getExtras, this may return null, and the result is passed on as itemData unchanged.
     */
    private fun getProductClickItem(ad: AdBase): Map<String, String?>? = trackingHelper.getProductClickItem(ad)
}
