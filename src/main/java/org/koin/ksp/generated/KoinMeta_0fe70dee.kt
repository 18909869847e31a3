package org.koin.ksp.generated

/**
 * Link to ch.cybeno.shared.formatter.DateFormatter
 */
public fun _KSP_ChCybenoSharedFormatterDateFormatter(): Unit { return }

/**
 * Link to ch.cybeno.shared.formatter.PriceFormatter
 */
public fun _KSP_ChCybenoSharedFormatterPriceFormatter(): Unit { return }

/**
 * Link to kotlinx.coroutines.CoroutineScope
 */
public fun _KSP_KotlinxCoroutinesCoroutineScope(): Unit { return }
