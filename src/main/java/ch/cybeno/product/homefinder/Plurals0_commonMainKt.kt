/*
 * Describes two plural strings and registers them by key. Each init_ function lists one
 * ResourceItem for each of the de, fr and it language folders, plus an unqualified fallback, and
 * all of them point at a strings.commonMain.cvr file. The Res.plurals getters forward to
 * CommonMainPlurals0. _collectCommonMainPlurals0Resources fills a map with those same values,
 * keyed by name.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The map keys match each resource's key field, not its id, which carries a plurals: prefix.
 */
@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("number_of_rooms", CommonMainPlurals0.number_of_rooms)
  map.put("number_of_search_count_result", CommonMainPlurals0.number_of_search_count_result)
}

public val Res.plurals.number_of_rooms: PluralStringResource
  get() = CommonMainPlurals0.number_of_rooms

/**
 * The two numbers are the offset and size of the entry inside its .cvr file. number_of_rooms
 * starts at 10 in every file, but its size is 67 in the localized files and 63 in the default, so
 * each item must keep its own pair.
 */
internal fun init_number_of_rooms(): PluralStringResource = PluralStringResource(
  id = "plurals:number_of_rooms",
  key = "number_of_rooms",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 10, 67),
    ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 10, 67),
    ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 10, 67),
    ResourceItem(setOf(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 10, 63),
  )
)

public val Res.plurals.number_of_search_count_result: PluralStringResource
  get() = CommonMainPlurals0.number_of_search_count_result

internal fun init_number_of_search_count_result(): PluralStringResource = PluralStringResource(
  id = "plurals:number_of_search_count_result",
  key = "number_of_search_count_result",
  items = setOf(
    ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 78, 113),
    ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 78, 121),
    ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 78, 113),
    ResourceItem(setOf(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 74, 97),
  )
)
