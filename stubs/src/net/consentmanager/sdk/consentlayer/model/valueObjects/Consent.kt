// Stands in for the consentmanager SDK v2 (net.consentmanager.sdk, no registry serves it): the
// Google consent purposes and their states that the SDK reports.
package net.consentmanager.sdk.consentlayer.model.valueObjects

enum class ConsentType { ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentStatus { GRANTED, DENIED }
