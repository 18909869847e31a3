/*
 * Keeps one marketing push topic in step between the messaging client and two stored preferences,
 * a language string and an enabled flag. Each public method first rebuilds the topic from those
 * preferences through loadMarketingTopic, changes its language or flag, then subscribes or
 * unsubscribes its path. Callbacks go through processResult, which writes the preferences back
 * only on success, so a failed call leaves the stored state unchanged.
 */
package ch.cybeno.immoapp.managers

import ch.cybeno.common.hf.fcm.TopicMessagingClient
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.utils.GenericResult

class PushNotificationManager(
    private val messagingClient: TopicMessagingClient,
    private val preferencesHelper: PreferencesHelper
) {

    fun areMarketingNotificationsEnabled(): Boolean =
        preferencesHelper.getBoolean(PreferenceKey.ENABLED)

    fun subscribeToMarketingNotifications(language: String) {
        // With no stored language a new disabled topic is built, and its flag becomes true only
        // once the subscribe callback reports success.
        val topic = loadMarketingTopic()?.apply {
            this.language = language
        } ?: Topic("marketing", language, false)
        messagingClient.subscribeToTopic(topic.path) { result -> processResult(result, topic, true) }
    }

    fun disableMarketingNotifications(language: String) {
        // Only the preferences are written here; the messaging client is not called.
        saveTopic(loadMarketingTopic()?.apply {
            this.language = language
            isEnabled = false
        } ?: Topic("marketing", language, false))
    }

    fun toggleMarketingNotifications(enableNotifications: Boolean, result: ((GenericResult<Unit>) -> Unit)? = null) {
        with(loadMarketingTopic()) {
            if (this == null) {
                // No stored language means there is no topic, and the error is handed to the
                // callback, not thrown.
                result?.invoke(GenericResult.Failure(TopicNotFoundException()))
                return
            }

            if (enableNotifications)
                messagingClient.subscribeToTopic(path) {
                    processResult(it, this, enableNotifications, result)
                }
            else
                messagingClient.unsubscribeFromTopic(path) {
                    processResult(it, this, enableNotifications, result)
                }
        }
    }

    fun changeMarketingTopicLanguageIfNeeded(appLanguage: String) {
        with(loadMarketingTopic()) {
            // Nothing to do when no topic is stored or its language already matches.
            if (this == null || language == appLanguage) {
                return
            }

            // if it's not enabled on the user device, we can safely change the locale
            if (!isEnabled) {
                disableMarketingNotifications(appLanguage)
                return
            }

            // move the subscription to the topic of the new language
            messagingClient.unsubscribeFromTopic(path) {
                // The path getter reads language, so setting it here makes the next subscribe use
                // the new path, for example android-de-marketing becomes android-fr-marketing;
                // this runs whatever the unsubscribe result was.
                language = appLanguage
                messagingClient.subscribeToTopic(path) { result -> processResult(result, this, true) }
            }
        }
    }

    fun loadMarketingTopic(): Topic? {
        // An empty stored language is treated as no saved topic.
        val language = preferencesHelper.getString(PreferenceKey.LANGUAGE)!!
        if (language.isEmpty()) {
            return null
        }
        val isEnabled = preferencesHelper.getBoolean(PreferenceKey.ENABLED)
        return Topic("marketing", language, isEnabled)
    }

    private fun saveTopic(marketingTopic: Topic) {
        preferencesHelper.setString(PreferenceKey.LANGUAGE, marketingTopic.language)
        preferencesHelper.setBoolean(PreferenceKey.ENABLED, marketingTopic.isEnabled)
    }

    private fun processResult(taskResult: GenericResult<Unit>,
                              marketingTopic: Topic,
                              enableNotifications: Boolean,
                              result: ((GenericResult<Unit>) -> Unit)? = null) {
        // Update the current topic object value
        when (taskResult) {
            is GenericResult.Success -> with(marketingTopic) {
                isEnabled = enableNotifications
                saveTopic(this)
            }
            is GenericResult.Failure -> {}
        }
        // The caller's callback gets the raw result either way.
        result?.invoke(taskResult)
    }

    private object PreferenceKey {
        const val LANGUAGE = "marketing-topic-language"
        const val ENABLED = "marketing-topic-isEnabled"
    }

    inner class Topic(val type: String, var language: String, var isEnabled: Boolean) {
        /**
         * Language "de" gives "android-de-marketing".
         */
        val path: String
            get() = "android-$language-$type"
    }

    class TopicNotFoundException : Error()
}
