/*
 * Wraps a coroutine scope as a Koin singleton; by default it runs on Dispatchers.Default under a
 * SupervisorJob, so one failing child does not cancel the others.
 */
package ch.cybeno.shared.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.annotation.Singleton

@Singleton
class AppCoroutineScope(
    coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : CoroutineScope by coroutineScope
