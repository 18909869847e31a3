package ch.cybeno.product.homefinder.feature.search.ui.filter

import androidx.compose.runtime.State

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/**
 * Supplies the current Koin injection parameters, or an empty holder when none are set.
 */
internal class ListingSourceKoinParamsProvider(
    private val currentParameters: State<(() -> ParametersHolder)?>
) : () -> ParametersHolder {
    /**
     * Reads the State on every call, so the latest parameter lambda is used. A null value yields
     * an empty holder.
     */
    override fun invoke(): ParametersHolder = currentParameters.value?.invoke() ?: emptyParametersHolder()
}
