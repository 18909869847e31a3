/*
 * Holds each string resource of the module as a lazily created property. An init function builds a
 * resource object only when the property is first read, and later reads return that same instance.
 */
package ch.cybeno.shared

import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy without an argument synchronizes the first initialization. So concurrent first
 * reads of a property still run its init function once and all see one instance.
 */
internal object CommonMainString0 {
  /**
   * Reading one property runs only its own init function. The other resources in this object are
   * not created until they are read.
   */
  public val alert_confirm_reset_search: StringResource by lazy { init_alert_confirm_reset_search() }

  public val alert_no: StringResource by lazy { init_alert_no() }

  public val alert_reset_filter: StringResource by lazy { init_alert_reset_filter() }

  public val alert_yes: StringResource by lazy { init_alert_yes() }

  public val any: StringResource by lazy { init_any() }

  public val button_cancel: StringResource by lazy { init_button_cancel() }

  public val clear_search_history_alert: StringResource by lazy { init_clear_search_history_alert() }

  public val current_location: StringResource by lazy { init_current_location() }

  public val delete_action: StringResource by lazy { init_delete_action() }

  public val determining_your_location: StringResource by lazy { init_determining_your_location() }

  public val done: StringResource by lazy { init_done() }

  public val enable_location_services: StringResource by lazy { init_enable_location_services() }

  /**
   * A StringResource only identifies the text. The library's lookup, such as stringResource or
   * getString, turns it into the string for the current locale.
   */
  public val enable_location_services_instructions: StringResource by lazy { init_enable_location_services_instructions() }

  public val fewer_filters: StringResource by lazy { init_fewer_filters() }

  public val from_label: StringResource by lazy { init_from_label() }

  public val location_permission_denied: StringResource by lazy { init_location_permission_denied() }

  public val location_permission_rationale: StringResource by lazy { init_location_permission_rationale() }

  public val more_filters: StringResource by lazy { init_more_filters() }

  public val no_location_permission: StringResource by lazy { init_no_location_permission() }

  public val no_max_value: StringResource by lazy { init_no_max_value() }

  public val no_min_value: StringResource by lazy { init_no_min_value() }

  public val number_of_km: StringResource by lazy { init_number_of_km() }

  public val ok: StringResource by lazy { init_ok() }

  public val open_settings: StringResource by lazy { init_open_settings() }

  public val permission_required: StringResource by lazy { init_permission_required() }

  public val price: StringResource by lazy { init_price() }

  public val price_range_values: StringResource by lazy { init_price_range_values() }

  public val previous_location: StringResource by lazy { init_previous_location() }

  public val previous_searches: StringResource by lazy { init_previous_searches() }

  public val radius_hint: StringResource by lazy { init_radius_hint() }

  public val show_all: StringResource by lazy { init_show_all() }

  public val show_selected: StringResource by lazy { init_show_selected() }

  public val up_to_label: StringResource by lazy { init_up_to_label() }

  public val use_current_location: StringResource by lazy { init_use_current_location() }

  /**
   * If an init function throws, lazy does not cache the failure, so the next read of that property
   * runs the initialization again.
   */
  public val within_km: StringResource by lazy { init_within_km() }
}
