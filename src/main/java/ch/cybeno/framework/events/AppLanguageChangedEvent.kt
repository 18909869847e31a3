package ch.cybeno.framework.events

/**
 * EventBus event: the app language changed.
 */
class AppLanguageChangedEvent
