package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.Composable
import ch.cybeno.shared.Res
import ch.cybeno.shared.formatter.NumberFormatter
import ch.cybeno.shared.no_max_value
import ch.cybeno.shared.no_min_value
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

val livingSpaceFilterFormatter: @Composable (Int) -> String = {
    val numberFormatter: NumberFormatter = koinInject()
    when(it) {
        // Int.MIN_VALUE and Int.MAX_VALUE mark an open lower or upper bound and show a "no
        // minimum/maximum" label instead of a number.
        Int.MIN_VALUE -> stringResource(Res.string.no_min_value)
        Int.MAX_VALUE -> stringResource(Res.string.no_max_value)
        else -> "${numberFormatter.formatNumber(it)} m²"
    }
}
