/*
 * Keeps one marketing push topic in step with a topic messaging client and mirrors its language
 * and enabled state in two preference keys. Client calls finish in processResult, which writes the
 * topic back only on success. A topic exists only once a language is saved, and toggling before
 * that fails with TopicNotFoundException. Topic objects are mutable and are changed by the
 * completion callbacks that capture them.
 */
package ch.cybeno.common.hf.managers

import ch.cybeno.common.hf.fcm.TopicMessagingClient
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.utils.GenericResult

class PushNotificationManager(
    internal val messagingClient: TopicMessagingClient,
    private val preferencesHelper: PreferencesHelper
) {

    class TopicNotFoundException : Error()

    class Topic(
            val type: String,
            var language: String,
            var isEnabled: Boolean
    ) {
        /**
         * For example, language de gives android-de-marketing, so changing language changes the
         * path.
         */
        val path: String
            get() = "android-$language-$type"
    }

    fun areMarketingNotificationsEnabled(): Boolean =
        preferencesHelper.getBoolean("marketing-topic-isEnabled")

    fun subscribeToMarketingNotifications(language: String) {
        // A new topic starts disabled and is saved only if subscribing succeeds, so a failed first
        // subscribe stores nothing.
        val topic = loadMarketingTopic()?.apply {
            this.language = language
        } ?: Topic("marketing", language, false)

        val onCompletion: (GenericResult<Unit>) -> Unit = { result ->
            processResult(result, topic, true)
        }
        messagingClient.subscribeToTopic(topic.path, onCompletion)
    }

    fun disableMarketingNotifications(language: String) {
        val topic = loadMarketingTopic()
                ?.apply {
                    this.language = language
                    this.isEnabled = false
                }
                ?: Topic("marketing", language, false)

        // Only local state is written here, and the messaging client is not called.
        saveTopic(topic)
    }

    fun toggleMarketingNotifications(
        enableNotifications: Boolean,
        result: ((GenericResult<Unit>) -> Unit)? = null
    ) {
        val topic = loadMarketingTopic()
        if (topic == null) {
            // With no saved language the caller gets a failure and the client is not called.
            result?.invoke(GenericResult.Failure(TopicNotFoundException()))
            return
        }

        val onCompletion: (GenericResult<Unit>) -> Unit = { taskResult ->
            processResult(taskResult, topic, enableNotifications, result)
        }
        if (enableNotifications) {
            messagingClient.subscribeToTopic(topic.path, onCompletion)
        } else {
            messagingClient.unsubscribeFromTopic(topic.path, onCompletion)
        }
    }

    fun changeMarketingTopicLanguageIfNeeded(appLanguage: String) {
        val topic = loadMarketingTopic() ?: return
        if (topic.language == appLanguage) {
            return
        }
        // A disabled topic has no live subscription, so only the stored language changes.
        if (!topic.isEnabled) {
            disableMarketingNotifications(appLanguage)
            return
        }
        // The subscribe to the new path starts after the unsubscribe completes, whatever its
        // result, and the topic is saved only if that subscribe succeeds.
        val onUnSubCompletion: (GenericResult<Unit>) -> Unit = {
            topic.language = appLanguage
            val onSubCompletion: (GenericResult<Unit>) -> Unit = { result ->
                processResult(result, topic, true)
            }
            messagingClient.subscribeToTopic(topic.path, onSubCompletion)
        }
        messagingClient.unsubscribeFromTopic(topic.path, onUnSubCompletion)
    }

    fun loadMarketingTopic(): Topic? {
        val language = preferencesHelper.getString("marketing-topic-language")
        if (language.isEmpty()) {
            return null
        }
        val isEnabled = preferencesHelper.getBoolean("marketing-topic-isEnabled")
        return Topic("marketing", language, isEnabled)
    }

    private fun saveTopic(topic: Topic) {
        preferencesHelper.setString("marketing-topic-language", topic.language)
        preferencesHelper.setBoolean("marketing-topic-isEnabled", topic.isEnabled)
    }

    private fun processResult(
        taskResult: GenericResult<Unit>,
        marketingTopic: Topic,
        enableNotifications: Boolean,
        result: ((GenericResult<Unit>) -> Unit)? = null
    ) {
        // On success the topic takes the requested state and is saved. On failure nothing is
        // stored, and the caller's callback gets the raw result either way.
        if (taskResult is GenericResult.Success) {
            marketingTopic.isEnabled = enableNotifications
            saveTopic(marketingTopic)
        } else if (taskResult is GenericResult.Failure) {
            // nothing is stored on failure
        }
        result?.invoke(taskResult)
    }
}
