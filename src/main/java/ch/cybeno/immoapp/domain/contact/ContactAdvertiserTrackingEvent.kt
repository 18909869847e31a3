/*
 * A closed set of tracking events, each tied to the ad it concerns through the shared ad property.
 * Most subclasses carry only the ad and mark where contact began. PhoneCall adds which number was
 * called and whose it was, and the three ContactSent variants add the transaction id. Because the
 * class is sealed, a when over it can be exhaustive.
 */
package ch.cybeno.immoapp.domain.contact

import ch.cybeno.common.hf.webservices.responseobjects.AdBase

/**
 * Contact-advertiser steps that SendContactAdvertiserTrackingEvent reports, each for its ad.
 */
sealed class ContactAdvertiserTrackingEvent(val ad: AdBase) {
    class ResultList(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class ResultMap(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class Favorites(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class Details(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class Location(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class ContactForm(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class DirectContactForm(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    class AdvertisedLink(ad: AdBase) : ContactAdvertiserTrackingEvent(ad)
    /**
     * This is the only event with two enum properties. Together they tell apart the four
     * combinations of number kind and call kind.
     */
    class PhoneCall(ad: AdBase, val phoneType: ContactPhoneType, val callType: ContactCallType) :
        ContactAdvertiserTrackingEvent(ad)
    /**
     * transactionId ties the event to one sent request, and only the three sent variants carry it.
     */
    class ContactSentResultList(ad: AdBase, val transactionId: String) : ContactAdvertiserTrackingEvent(ad)
    class ContactSentFavorites(ad: AdBase, val transactionId: String) : ContactAdvertiserTrackingEvent(ad)
    class ContactSentContactForm(ad: AdBase, val transactionId: String) : ContactAdvertiserTrackingEvent(ad)
}
