/*
 * Forwards a string only when isEmailValid accepts it; rejected strings are dropped without an
 * error.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.domain.contact.isEmailValid
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see EmailFilterFlow
 */
internal class EmailFilterCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {

    /**
     * Accepted values keep their original order.
     */
    override suspend fun emit(value: String) {
        if (value.isEmailValid()) {
            collector.emit(value)
        }
    }
}
