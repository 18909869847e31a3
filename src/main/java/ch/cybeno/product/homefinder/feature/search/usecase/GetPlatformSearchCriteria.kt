package ch.cybeno.product.homefinder.feature.search.usecase

import ch.cybeno.product.homefinder.feature.search.model.SearchCriteria

/**
 * UseCase to get the list of [SearchCriteria] of the platform.
 */
interface GetPlatformSearchCriteria {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): List<SearchCriteria>
}
