/*
 * Defines the months string-array resource. A collector registers it under its name, the
 * Res.array.months accessor returns the cached instance, and init_months builds it from one entry
 * per language.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.shared

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringArrayResource

@InternalResourceApi
internal fun _collectCommonMainArray0Resources(map: MutableMap<String, StringArrayResource>) {
  // The key is the same as the name "months" given to StringArrayResource in init_months.
  map.put("months", CommonMainArray0.months)
}

public val Res.array.months: StringArrayResource
  get() = CommonMainArray0.months

/**
 * Each ResourceItem pairs a qualifier set with a file path and two numbers. The entry with the
 * empty qualifier set serves as the fallback for languages other than de, fr and it.
 */
internal fun init_months(): StringArrayResource =
    StringArrayResource(
  "string-array:months", "months", setOf(
    ResourceItem(setOf(LanguageQualifier("de")), "composeResources/ch.cybeno.shared/values-de/strings.commonMain.cvr", 10L, 143L),
    ResourceItem(setOf(LanguageQualifier("fr")), "composeResources/ch.cybeno.shared/values-fr/strings.commonMain.cvr", 10L, 151L),
    ResourceItem(setOf(LanguageQualifier("it")), "composeResources/ch.cybeno.shared/values-it/strings.commonMain.cvr", 10L, 151L),
    ResourceItem(setOf(), "composeResources/ch.cybeno.shared/values/strings.commonMain.cvr", 10L, 147L),
  )
)
