/*
 * Groups two string constants under a nested Tracking object, each naming an element label.
 */
package ch.cybeno.immoapp.postfinance

object PostfinanceConstants {
    object Tracking {
        const val ELEMENT_POSTFINANCE_CTA = "PostFinance cta redirect"
        const val ELEMENT_POSTFINANCE_PARTNER_INTEGRATION = "Postfinance banner"
    }
}
