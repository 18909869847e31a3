/*
 * Cold flow that re-collects its source on each collect, so only strings passing
 * EmailFilterCollector arrive.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits valid emails only.
 */
internal class EmailFilterFlow(
    private val source: Flow<String>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(EmailFilterCollector(collector))
    }
}
