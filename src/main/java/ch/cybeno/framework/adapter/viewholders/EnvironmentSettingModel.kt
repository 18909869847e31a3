package ch.cybeno.framework.adapter.viewholders

import ch.cybeno.framework.helpers.EnvironmentHelper

/**
 * Row model of the developer screen's environment entry.
 */
data class EnvironmentSettingModel(val currentEnvironment: EnvironmentHelper.Environment)
