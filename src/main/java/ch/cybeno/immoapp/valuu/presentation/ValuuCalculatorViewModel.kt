package ch.cybeno.immoapp.valuu.presentation

/**
 * The accepted range is 150000..9999999 inclusive. For example, 149999 and 10000000 are out of
 * range.
 */
fun Int.isPriceNotInValuuRange() = this < 150000 || this > 9999999
