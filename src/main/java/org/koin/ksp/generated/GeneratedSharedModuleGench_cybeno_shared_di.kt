/*
 * Binds three shared singletons to their interface types so Koin can inject DateFormatter,
 * PriceFormatter and CoroutineScope.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

public val ch_cybeno_shared_di_GeneratedSharedModule: Module get() = module {
    single(createdAtStart=false, qualifier=null) { ch.cybeno.shared.formatter.DateFormatterImpl() } bind(ch.cybeno.shared.formatter.DateFormatter::class)
    // NumberFormatter is not declared here, so another loaded module must provide it or this
    // lookup fails.
    single(createdAtStart=false, qualifier=null) { ch.cybeno.shared.formatter.PriceFormatterImpl(get<ch.cybeno.shared.formatter.NumberFormatter>()) } bind(ch.cybeno.shared.formatter.PriceFormatter::class)
    // Bound as CoroutineScope, so every injected scope is the same AppCoroutineScope object.
    single(createdAtStart=false, qualifier=null) { ch.cybeno.shared.coroutine.AppCoroutineScope() } bind(kotlinx.coroutines.CoroutineScope::class)
}

public val ch.cybeno.shared.di.GeneratedSharedModule.module: Module get() = ch_cybeno_shared_di_GeneratedSharedModule
