package ch.cybeno.immoapp.kmp

// Shared (KMP) search criteria model, aliased to tell it apart from the platform one
typealias SearchCriteriaKmp = ch.cybeno.product.homefinder.feature.search.model.SearchCriteria
