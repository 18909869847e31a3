/*
 * Describes thirty-five localized strings, each with a German, French, Italian and default variant
 * stored in binary resource files, and exposes them three ways: a holder object that builds each
 * one lazily, an extension property per string on Res.string, and a function that copies every
 * entry into a caller's map keyed by name. Each private init function builds one StringResource
 * whose items give, per language, a file path plus the byte offset and byte size of that string's
 * entry. The file-level opt-in lets this code use the resource library's internal types, and the
 * annotated declarations pass that requirement on to their callers.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.shared

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Marking the function with InternalResourceApi means every caller must opt in too, because the
 * marker on a declaration carries the opt-in demand to each use site. The function adds to the map
 * it is given instead of returning a new one, so entries already there under other keys stay in
 * place; put replaces any existing entry with the same key, and the 35 keys written here are all
 * distinct.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each holder property runs its lazy initializer, so one call to this function builds
  // all 35 StringResource objects at once. Each map key equals the key field of the resource
  // stored under it: "alert_no" maps to a resource whose key is "alert_no" and whose id is
  // "string:alert_no".
  map.put("alert_confirm_reset_search", CommonMainString0.alert_confirm_reset_search)
  map.put("alert_no", CommonMainString0.alert_no)
  map.put("alert_reset_filter", CommonMainString0.alert_reset_filter)
  map.put("alert_yes", CommonMainString0.alert_yes)
  map.put("any", CommonMainString0.any)
  map.put("button_cancel", CommonMainString0.button_cancel)
  map.put("clear_search_history_alert", CommonMainString0.clear_search_history_alert)
  map.put("current_location", CommonMainString0.current_location)
  map.put("delete_action", CommonMainString0.delete_action)
  map.put("determining_your_location", CommonMainString0.determining_your_location)
  map.put("done", CommonMainString0.done)
  map.put("enable_location_services", CommonMainString0.enable_location_services)
  map.put("enable_location_services_instructions", CommonMainString0.enable_location_services_instructions)
  map.put("fewer_filters", CommonMainString0.fewer_filters)
  map.put("from_label", CommonMainString0.from_label)
  map.put("location_permission_denied", CommonMainString0.location_permission_denied)
  map.put("location_permission_rationale", CommonMainString0.location_permission_rationale)
  map.put("more_filters", CommonMainString0.more_filters)
  map.put("no_location_permission", CommonMainString0.no_location_permission)
  map.put("no_max_value", CommonMainString0.no_max_value)
  map.put("no_min_value", CommonMainString0.no_min_value)
  map.put("number_of_km", CommonMainString0.number_of_km)
  map.put("ok", CommonMainString0.ok)
  map.put("open_settings", CommonMainString0.open_settings)
  map.put("permission_required", CommonMainString0.permission_required)
  map.put("previous_location", CommonMainString0.previous_location)
  map.put("previous_searches", CommonMainString0.previous_searches)
  map.put("price", CommonMainString0.price)
  map.put("price_range_values", CommonMainString0.price_range_values)
  map.put("radius_hint", CommonMainString0.radius_hint)
  map.put("show_all", CommonMainString0.show_all)
  map.put("show_selected", CommonMainString0.show_selected)
  map.put("up_to_label", CommonMainString0.up_to_label)
  map.put("use_current_location", CommonMainString0.use_current_location)
  // The map holds only what is put here, so a new string needs a line in this list as well as a
  // holder property, an extension property and an init function, or a lookup by name will miss it
  // while its typed property still works.
  map.put("within_km", CommonMainString0.within_km)
}

/**
 * Holds one lazily built StringResource per string, so each is created at most once and every read
 * returns the same instance. The object is itself initialized on first use, and the init functions
 * it calls are private to this file.
 */
@InternalResourceApi
internal object CommonMainString0 {
  /**
   * lazy with no mode argument uses synchronized initialization, so several threads reading this
   * property for the first time at once still run init_alert_confirm_reset_search only once.
   */
  val alert_confirm_reset_search by
      lazy { init_alert_confirm_reset_search() }

  /**
   * The property type is inferred from the init function's return type, so every holder property
   * is a StringResource without an explicit type.
   */
  val alert_no by
      lazy { init_alert_no() }

  val alert_reset_filter by
      lazy { init_alert_reset_filter() }

  val alert_yes by
      lazy { init_alert_yes() }

  val any by
      lazy { init_any() }

  val button_cancel by
      lazy { init_button_cancel() }

  val clear_search_history_alert by
      lazy { init_clear_search_history_alert() }

  val current_location by
      lazy { init_current_location() }

  val delete_action by
      lazy { init_delete_action() }

  val determining_your_location by
      lazy { init_determining_your_location() }

  val done by
      lazy { init_done() }

  val enable_location_services by
      lazy { init_enable_location_services() }

  val enable_location_services_instructions by
      lazy { init_enable_location_services_instructions() }

  val fewer_filters by
      lazy { init_fewer_filters() }

  val from_label by
      lazy { init_from_label() }

  val location_permission_denied by
      lazy { init_location_permission_denied() }

  val location_permission_rationale by
      lazy { init_location_permission_rationale() }

  val more_filters by
      lazy { init_more_filters() }

  val no_location_permission by
      lazy { init_no_location_permission() }

  val no_max_value by
      lazy { init_no_max_value() }

  val no_min_value by
      lazy { init_no_min_value() }

  val number_of_km by
      lazy { init_number_of_km() }

  val ok by
      lazy { init_ok() }

  val open_settings by
      lazy { init_open_settings() }

  val permission_required by
      lazy { init_permission_required() }

  val previous_location by
      lazy { init_previous_location() }

  val previous_searches by
      lazy { init_previous_searches() }

  val price by
      lazy { init_price() }

  val price_range_values by
      lazy { init_price_range_values() }

  val radius_hint by
      lazy { init_radius_hint() }

  val show_all by
      lazy { init_show_all() }

  val show_selected by
      lazy { init_show_selected() }

  val up_to_label by
      lazy { init_up_to_label() }

  val use_current_location by
      lazy { init_use_current_location() }

  /**
   * Last holder property; the map collector and the within_km extension property both read it, so
   * they share the instance it creates.
   */
  val within_km by
      lazy { init_within_km() }
}

/**
 * Gives callers typed access through Res.string; the getter reads the holder each time, so the
 * StringResource is built on the first read and reused afterwards.
 */
internal val Res.string.alert_confirm_reset_search: StringResource
  get() = CommonMainString0.alert_confirm_reset_search

/**
 * Lists one item per language variant: a LanguageQualifier set for de, fr and it, and an empty
 * qualifier set marking the default file used when none of those languages matches. The two
 * numbers are the entry's byte offset and byte size inside that file; for German, offset 154 and
 * size 102 cover bytes 154 through 255.
 */
private fun init_alert_confirm_reset_search(): StringResource =
    StringResource(
  id = "string:alert_confirm_reset_search", 
  key = "alert_confirm_reset_search",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 154, 102),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 162, 106),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 162, 90),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 158, 94),
  )
)

internal val Res.string.alert_no: StringResource
  get() = CommonMainString0.alert_no

/**
 * Entries in each file are packed one after another with a single byte between them: the German
 * alert_confirm_reset_search ends at 154 + 102 − 1 = 255 and alert_no starts at 257. Offsets and
 * sizes therefore have to stay consistent with the bytes actually in the .cvr file.
 */
private fun init_alert_no(): StringResource = StringResource(
  id = "string:alert_no", 
  key = "alert_no",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 257, 24),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 269, 20),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 253, 20),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 253, 20),
  )
)

internal val Res.string.alert_reset_filter: StringResource
  get() = CommonMainString0.alert_reset_filter

/**
 * Each language file has its own offsets because entry sizes differ per language:
 * alert_reset_filter is 54 bytes at 282 in German but 46 bytes at 274 in the default file.
 */
private fun init_alert_reset_filter(): StringResource = StringResource(
  id = "string:alert_reset_filter", 
  key = "alert_reset_filter",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 282, 54),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 290, 62),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 274, 54),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 274, 46),
  )
)

internal val Res.string.alert_yes: StringResource
  get() = CommonMainString0.alert_yes

/**
 * alert_yes is 21 bytes in all four files, so only the offsets differ, because the entries stored
 * before it have different sizes in each file.
 */
private fun init_alert_yes(): StringResource = StringResource(
  id = "string:alert_yes", 
  key = "alert_yes",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 337, 21),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 353, 21),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 329, 21),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 321, 21),
  )
)

internal val Res.string.any: StringResource
  get() = CommonMainString0.any

/**
 * The Italian entry is 23 bytes while the default one is 15, so the item chosen for the current
 * language decides how many bytes are read.
 */
private fun init_any(): StringResource = StringResource(
  id = "string:any", 
  key = "any",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 359, 19),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 375, 19),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 351, 23),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 343, 15),
  )
)

internal val Res.string.button_cancel: StringResource
  get() = CommonMainString0.button_cancel

/**
 * The default file starts this entry at 359, which is 343 + 15 + 1, directly after any; the German
 * file places it 20 bytes further along, at 379.
 */
private fun init_button_cancel(): StringResource = StringResource(
  id = "string:button_cancel", 
  key = "button_cancel",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 379, 33),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 395, 33),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 375, 33),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 359, 29),
  )
)

internal val Res.string.clear_search_history_alert: StringResource
  get() = CommonMainString0.clear_search_history_alert

/**
 * id is "string:" followed by key here and in every other init function, and key equals the name
 * the collector uses for this resource in the map.
 */
private fun init_clear_search_history_alert(): StringResource = StringResource(
  id = "string:clear_search_history_alert", 
  key = "clear_search_history_alert",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 413, 114),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 429, 122),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 409, 114),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 389, 110),
  )
)

internal val Res.string.current_location: StringResource
  get() = CommonMainString0.current_location

/**
 * Offsets follow the order inside each file: current_location in French starts at 552, right after
 * clear_search_history_alert's range of 429 + 122 bytes ends at 550.
 */
private fun init_current_location(): StringResource = StringResource(
  id = "string:current_location", 
  key = "current_location",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 528, 48),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 552, 52),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 524, 48),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 500, 48),
  )
)

internal val Res.string.delete_action: StringResource
  get() = CommonMainString0.delete_action

/**
 * delete_action is 33 bytes in German, French and Italian but 29 in the default file; size is
 * stored per item, so each variant is read to its own length.
 */
private fun init_delete_action(): StringResource = StringResource(
  id = "string:delete_action", 
  key = "delete_action",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 577, 33),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 605, 33),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 573, 33),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 549, 29),
  )
)

internal val Res.string.determining_your_location: StringResource
  get() = CommonMainString0.determining_your_location

/**
 * Here the default variant is the largest at 69 bytes, against 61 in German and French and 65 in
 * Italian.
 */
private fun init_determining_your_location(): StringResource = StringResource(
  id = "string:determining_your_location", 
  key = "determining_your_location",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 611, 61),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 639, 61),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 607, 65),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 579, 69),
  )
)

internal val Res.string.done: StringResource
  get() = CommonMainString0.done

/**
 * done is followed in each file by enable_location_services_instructions, not by
 * enable_location_services: German 673 + 20 + 1 = 694, where the instructions entry starts.
 */
private fun init_done(): StringResource = StringResource(
  id = "string:done", 
  key = "done",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 673, 20),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 701, 24),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 673, 20),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 649, 20),
  )
)

internal val Res.string.enable_location_services: StringResource
  get() = CommonMainString0.enable_location_services

/**
 * Its entries sit after enable_location_services_instructions in every file, for example German
 * 694 + 245 + 1 = 940, so the order of declarations here does not predict byte position.
 */
private fun init_enable_location_services(): StringResource =
    StringResource(
  id = "string:enable_location_services", 
  key = "enable_location_services",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 940, 68),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 988, 80),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 928, 80),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 876, 64),
  )
)

internal val Res.string.enable_location_services_instructions: StringResource
  get() = CommonMainString0.enable_location_services_instructions

/**
 * The largest string in this set, from 205 bytes in the default file up to 261 in French; the size
 * field gives the exact range to read for each variant.
 */
private fun init_enable_location_services_instructions(): StringResource =
    StringResource(
  id = "string:enable_location_services_instructions", 
  key = "enable_location_services_instructions",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 694, 245),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 726, 261),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 694, 233),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 670, 205),
  )
)

internal val Res.string.fewer_filters: StringResource
  get() = CommonMainString0.fewer_filters

/**
 * fewer_filters follows enable_location_services in each file, for example Italian 928 + 80 + 1 =
 * 1009.
 */
private fun init_fewer_filters(): StringResource = StringResource(
  id = "string:fewer_filters", 
  key = "fewer_filters",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1009, 41),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1069, 45),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1009, 37),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 941, 41),
  )
)

internal val Res.string.from_label: StringResource
  get() = CommonMainString0.from_label

/**
 * from_label is 26 bytes in French and in the default file but 22 in German and Italian.
 */
private fun init_from_label(): StringResource = StringResource(
  id = "string:from_label", 
  key = "from_label",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1051, 22),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1115, 26),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1047, 22),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 983, 26),
  )
)

internal val Res.string.location_permission_denied: StringResource
  get() = CommonMainString0.location_permission_denied

/**
 * German offset 1074 is 1051 + 22 + 1, directly after from_label; the default variant, at 134
 * bytes, is the smallest of the four.
 */
private fun init_location_permission_denied(): StringResource =
    StringResource(
  id = "string:location_permission_denied", 
  key = "location_permission_denied",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1074, 166),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1142, 178),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1070, 166),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1010, 134),
  )
)

internal val Res.string.location_permission_rationale: StringResource
  get() = CommonMainString0.location_permission_rationale

/**
 * Here French, at 109 bytes, is shorter than German at 113, so no single language has the largest
 * entry for every string.
 */
private fun init_location_permission_rationale(): StringResource =
    StringResource(
  id = "string:location_permission_rationale", 
  key = "location_permission_rationale",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1241, 113),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1321, 109),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1237, 93),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1145, 85),
  )
)

internal val Res.string.more_filters: StringResource
  get() = CommonMainString0.more_filters

/**
 * more_filters is 44 bytes in each translated file and 36 in the default one.
 */
private fun init_more_filters(): StringResource = StringResource(
  id = "string:more_filters", 
  key = "more_filters",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1355, 44),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1431, 44),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1331, 44),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1231, 36),
  )
)

internal val Res.string.no_location_permission: StringResource
  get() = CommonMainString0.no_location_permission

/**
 * French offset 1476 equals 1431 + 44 + 1, immediately after more_filters; sizes run from 118
 * bytes in the default file to 154 in French.
 */
private fun init_no_location_permission(): StringResource =
    StringResource(
  id = "string:no_location_permission", 
  key = "no_location_permission",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1400, 142),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1476, 154),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1376, 138),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1268, 118),
  )
)

internal val Res.string.no_max_value: StringResource
  get() = CommonMainString0.no_max_value

/**
 * no_max_value and no_min_value are neighbours in every file as well as here: German 1543 + 32 + 1
 * = 1576, where no_min_value begins.
 */
private fun init_no_max_value(): StringResource = StringResource(
  id = "string:no_max_value", 
  key = "no_max_value",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1543, 32),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1631, 36),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1515, 32),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1387, 28),
  )
)

internal val Res.string.no_min_value: StringResource
  get() = CommonMainString0.no_min_value

/**
 * It has the same sizes as no_max_value in every language, 32, 36, 32 and 28 bytes, so in each
 * file its offset is exactly that size plus one past no_max_value's.
 */
private fun init_no_min_value(): StringResource = StringResource(
  id = "string:no_min_value", 
  key = "no_min_value",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1576, 32),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1668, 36),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1548, 32),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1416, 28),
  )
)

internal val Res.string.number_of_km: StringResource
  get() = CommonMainString0.number_of_km

/**
 * number_of_km is 32 bytes in all four files, so the selected language changes only where reading
 * starts.
 */
private fun init_number_of_km(): StringResource = StringResource(
  id = "string:number_of_km", 
  key = "number_of_km",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1609, 32),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1705, 32),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1581, 32),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1445, 32),
  )
)

internal val Res.string.ok: StringResource
  get() = CommonMainString0.ok

/**
 * ok has the smallest entries in this set, 14 bytes in every file.
 */
private fun init_ok(): StringResource = StringResource(
  id = "string:ok", 
  key = "ok",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1642, 14),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1738, 14),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1614, 14),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1478, 14),
  )
)

internal val Res.string.open_settings: StringResource
  get() = CommonMainString0.open_settings

/**
 * Default offset 1493 equals 1478 + 14 + 1, right after ok.
 */
private fun init_open_settings(): StringResource = StringResource(
  id = "string:open_settings", 
  key = "open_settings",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1657, 49),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1753, 49),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1629, 45),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1493, 41),
  )
)

internal val Res.string.permission_required: StringResource
  get() = CommonMainString0.permission_required

/**
 * German is the largest variant here at 63 bytes; French and the default file both use 55.
 */
private fun init_permission_required(): StringResource = StringResource(
  id = "string:permission_required", 
  key = "permission_required",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1707, 63),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1803, 55),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1675, 59),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1535, 55),
  )
)

internal val Res.string.previous_location: StringResource
  get() = CommonMainString0.previous_location

/**
 * French previous_location starts at 1859, which is 1803 + 55 + 1, after permission_required.
 */
private fun init_previous_location(): StringResource = StringResource(
  id = "string:previous_location", 
  key = "previous_location",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1771, 49),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1859, 61),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1735, 53),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1591, 49),
  )
)

internal val Res.string.previous_searches: StringResource
  get() = CommonMainString0.previous_searches

/**
 * In each file previous_searches comes before price_range_values, which comes before price: German
 * 1821 + 53 + 1 = 1875, where price_range_values starts.
 */
private fun init_previous_searches(): StringResource = StringResource(
  id = "string:previous_searches", 
  key = "previous_searches",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1821, 53),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1921, 57),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1789, 53),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1641, 49),
  )
)

internal val Res.string.price: StringResource
  get() = CommonMainString0.price

/**
 * Declared before price_range_values but stored after it: German price starts at 1875 + 46 + 1 =
 * 1922.
 */
private fun init_price(): StringResource = StringResource(
  id = "string:price", 
  key = "price",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1922, 21),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2026, 21),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1890, 21),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1738, 21),
  )
)

internal val Res.string.price_range_values: StringResource
  get() = CommonMainString0.price_range_values

/**
 * price_range_values is 46 bytes in every file.
 */
private fun init_price_range_values(): StringResource = StringResource(
  id = "string:price_range_values", 
  key = "price_range_values",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1875, 46),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 1979, 46),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1843, 46),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1691, 46),
  )
)

internal val Res.string.radius_hint: StringResource
  get() = CommonMainString0.radius_hint

/**
 * radius_hint follows price: in the default file 1738 + 21 + 1 = 1760. Italian is the largest
 * variant at 39 bytes.
 */
private fun init_radius_hint(): StringResource = StringResource(
  id = "string:radius_hint", 
  key = "radius_hint",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1944, 31),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2048, 27),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1912, 39),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1760, 27),
  )
)

internal val Res.string.show_all: StringResource
  get() = CommonMainString0.show_all

/**
 * Italian show_all starts at 1912 + 39 + 1 = 1952, so a larger radius_hint in one language moves
 * every later offset in that file and none in the others.
 */
private fun init_show_all(): StringResource = StringResource(
  id = "string:show_all", 
  key = "show_all",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 1976, 36),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2076, 36),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1952, 32),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1788, 28),
  )
)

internal val Res.string.show_selected: StringResource
  get() = CommonMainString0.show_selected

/**
 * show_selected directly follows show_all: in the default file 1788 + 28 + 1 = 1817.
 */
private fun init_show_selected(): StringResource = StringResource(
  id = "string:show_selected", 
  key = "show_selected",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 2013, 45),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2113, 53),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 1985, 45),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1817, 41),
  )
)

internal val Res.string.up_to_label: StringResource
  get() = CommonMainString0.up_to_label

/**
 * up_to_label is 23 bytes in German and 27 in the other three files.
 */
private fun init_up_to_label(): StringResource = StringResource(
  id = "string:up_to_label", 
  key = "up_to_label",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 2059, 23),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2167, 27),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 2031, 27),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1859, 27),
  )
)

internal val Res.string.use_current_location: StringResource
  get() = CommonMainString0.use_current_location

/**
 * Sizes range from 56 bytes in the default file to 72 in French; French offset 2195 equals 2167 +
 * 27 + 1, right after up_to_label.
 */
private fun init_use_current_location(): StringResource =
    StringResource(
  id = "string:use_current_location", 
  key = "use_current_location",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 2083, 68),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2195, 72),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 2059, 68),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1887, 56),
  )
)

/**
 * Last extension property; its getter and the collector's within_km entry read the same holder
 * property, so both return one instance.
 */
internal val Res.string.within_km: StringResource
  get() = CommonMainString0.within_km

/**
 * The German variant covers bytes 2152 through 2192, since 2152 + 41 − 1 = 2192; the four sizes,
 * 41, 33, 29 and 37 bytes, all differ.
 */
private fun init_within_km(): StringResource = StringResource(
  id = "string:within_km", 
  key = "within_km",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 2152, 41),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 2268, 33),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 2128, 29),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 1944, 37),
  )
)
