/*
 * Turns any existing coroutine scope into an AppCoroutineScope that delegates everything to it.
 */
@file:JvmName("AppCoroutineScopeKt")

package ch.cybeno.shared.coroutine

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.toAppCoroutineScope(): AppCoroutineScope = AppCoroutineScope(this)
