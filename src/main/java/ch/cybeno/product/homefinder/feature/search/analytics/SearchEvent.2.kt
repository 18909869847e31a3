package ch.cybeno.product.homefinder.feature.search.analytics

import ch.cybeno.product.homefinder.feature.search.model.filter.DealType
import ch.cybeno.product.homefinder.feature.search.model.filter.DealTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertySubtypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.PropertyTypeFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.SearchFilter
import ch.cybeno.product.homefinder.feature.search.model.filter.getFilter

/**
 * Both keys are always put; a missing filter gives a null value, not an absent key.
 */
private fun List<SearchFilter>.toExtras(): Map<String, String?> = buildMap {
	val dealTypeFilter = getFilter(DealTypeFilter::class)
	val dealType = when (dealTypeFilter?.value) {
		DealType.Rent -> "rent"

		DealType.Buy -> "buy"

		null -> null
	}

	put("deal_type", dealType)

	val propertyTypeFilter = getFilter(PropertyTypeFilter::class)
	val propertySubtypeFilter = getFilter(PropertySubtypeFilter::class)

	// Property type id first, followed by all selected subtype ids
	val propertyTypeIds = buildList {
		propertyTypeFilter?.value?.let {
			add(it.id)
		}

		propertySubtypeFilter?.values?.let {
			addAll(it.map { subtype -> subtype.id })
		}
	}

	// The type id leads, then the subtype ids: type 1 with subtypes 5 and 7 gives "1;5;7". Without
	// a type, the string starts with a subtype id.
	if (propertyTypeIds.isNotEmpty()) {
		put("property_type_id", propertyTypeIds.joinToString(";"))
	} else {
		put("property_type_id", null)
	}
}
