/*
 * Holds the fixed values of the Valuu mortgage feature in nested objects: product type codes, one
 * request code, result labels, lender category names, text keys, extra keys and tracking names.
 * Every member is a const val, so Kotlin inlines it at compile time, and changing a value needs
 * every caller to be recompiled.
 */
package ch.cybeno.immoapp.valuu

object ValuuConstants {
    object ProductType {
        const val FLEX = "FLEX"
        const val FIXED = "FIXED"
    }

    object RequestCodes {
        /**
         * Kept in one place so every caller that compares against this request code uses the same
         * integer.
         */
        const val CALCULATE_MORTGAGE = 420
    }

    object Result {
        const val POSITIVE = "positive"
        const val NEUTRAL = "neutral"
        const val NEGATIVE = "negative"
    }

    object Lender {
        /**
         * Lender values are CamelCase strings, so any string comparison against them must use this
         * exact spelling and case.
         */
        const val UNIVERSAL_BANK = "UniversalBank"
        const val REGIONAL_BANK = "RegionalBank"
        const val CANTONAL_BANK = "CantonalBank"
        const val PENSION_FUND = "PensionFund"
        const val INSURANCE = "Insurance"
    }

    object KeysTexts {
        /**
         * Despite the URL suffix, both values are dotted text keys rather than addresses, so they
         * must be resolved through a text lookup before they can be used as a link.
         */
        const val POSITIVE_URL = "link.generic.button.goToValuu"
        const val NEUTRAL_URL = "link.calculator.financial.mortgageMainPage"
    }

    object Extras {
        /**
         * Each key has the same EXTRA_VALUU_ prefix and a distinct suffix, so no two property or
         * realty fields share a key.
         */
        const val PROPERTY_ROOTTYPE = "EXTRA_VALUU_PROPERTY_ROOTTYPE"
        const val PROPERTY_TYPE = "EXTRA_VALUU_PROPERTY_TYPE"
        const val PROPERTY_PRICE = "EXTRA_VALUU_PROPERTY_PRICE"
        const val PROPERTY_ZIP = "EXTRA_VALUU_PROPERTY_ZIP"
        const val PROPERTY_CITY = "EXTRA_VALUU_PROPERTY_CITY"
        const val REALTY_PICTURE = "EXTRA_VALUU_REALTY_PICTURE"
        const val REALTY_TYPE = "EXTRA_VALUU_REALTY_TYPE"
    }

    object Tracking {
        // screen name and class
        const val SCREEN_NAME_CALCULATOR = "property market | calculator page"
        /**
         * A path-like string, paired with the screen name above to identify the calculator screen.
         */
        const val SCREEN_CLASS_CALCULATOR = "/immobilien/details/calculator"

        // page_names
        const val PAGE_VALUU_CALCULATOR = "calculator page"

        // element_names
        const val ELEMENT_VALUU_ANCHOR_CTA = "valuu calculator cta"
        const val ELEMENT_VALUU_FUNNEL_CTA = "valuu funnel cta"
        const val ELEMENT_VALUU_GENERIC_CTA = "valuu generic cta"
        const val ELEMENT_VALUU_PARTNER_INTEGRATION = "valuu partner integration"
        const val ELEMENT_VALUU_RESULT_LIST = "result list cta"
        const val ELEMENT_VALUU_ENLARGE_TABLE = "enlarge table"
        const val ELEMENT_VALUU_COLLAPSE_TABLE = "collapse table"
        const val ELEMENT_VALUU_TOOLTIP_INCOME = "tooltip income"
        const val ELEMENT_VALUU_TOOLTIP_ASSET = "tooltip assets"
        const val ELEMENT_VALUU_TOOLTIP_AFFORDABILITY = "tooltip affordability"
        const val ELEMENT_VALUU_TOOLTIP_LOANTOVALUE = "tooltip loan-to-value"

    }
}
