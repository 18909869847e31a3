/*
 * Maps 67 keys to their places in German, French, Italian and fallback resource files, so the
 * Compose resource runtime can load the value for the current language. A private holder builds
 * one StringResource per key on first read; the Res.string properties return that shared instance,
 * and _collectCommonMainString0Resources puts every instance into a map under its key. Each init_
 * function gives the id "string:<key>", the key and four items, the last with no qualifier so it
 * serves any other language. Values in one language file lie back to back, one byte apart, so a
 * length change moves every later offset in that file.
 */
@file:OptIn(InternalResourceApi::class)

package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each string resource is created on first access; its items give the offset and length
// of the value inside the per-language .cvr file.
private object CommonMainString0 {
  /**
   * The delegate runs init_accessible_housing only on the first read and keeps the result; the
   * default lazy mode is synchronized, so threads racing on that first read still end up sharing
   * one instance.
   */
  public val accessible_housing by lazy { init_accessible_housing() }

  public val age_of_ad_hint by lazy { init_age_of_ad_hint() }

  /**
   * age_value_1 through age_value_5 are five unrelated lazy properties, not a list; adding a sixth
   * needs a new property, init function, map entry and Res.string getter, like every other key
   * here.
   */
  public val age_value_1 by lazy { init_age_value_1() }

  public val age_value_2 by lazy { init_age_value_2() }

  public val age_value_3 by lazy { init_age_value_3() }

  public val age_value_4 by lazy { init_age_value_4() }

  public val age_value_5 by lazy { init_age_value_5() }

  public val amenities by lazy { init_amenities() }

  /**
   * In all four files apartment_with_terrace's bytes come before apartment's (German 488 against
   * 543), and the same inversion holds for living_space_range_values before living_space,
   * parking_space_garage before parking_space and rooms_range_values before rooms; elsewhere
   * offsets rise in the order of these members.
   */
  public val apartment by lazy { init_apartment() }

  public val apartment_with_terrace by lazy { init_apartment_with_terrace() }

  public val apply by lazy { init_apply() }

  public val attic by lazy { init_attic() }

  public val availability_hint by lazy { init_availability_hint() }

  public val balcony_terrace by lazy { init_balcony_terrace() }

  public val building_land by lazy { init_building_land() }

  public val business_land by lazy { init_business_land() }

  public val commerical_property by lazy { init_commerical_property() }

  public val elevator by lazy { init_elevator() }

  public val enter_location_message by lazy { init_enter_location_message() }

  public val error_general by lazy { init_error_general() }

  public val farm by lazy { init_farm() }

  public val find_your_home by lazy { init_find_your_home() }

  public val fireplace by lazy { init_fireplace() }

  public val first_floor_or_above_or_unknown by lazy {
      init_first_floor_or_above_or_unknown()
  }

  public val floor by lazy { init_floor() }

  public val for_rent by lazy { init_for_rent() }

  public val for_sale by lazy { init_for_sale() }

  public val furnished_apartment by lazy { init_furnished_apartment() }

  public val ground_floor_or_below by lazy { init_ground_floor_or_below() }

  public val hobby_room by lazy { init_hobby_room() }

  public val holiday_apartment by lazy { init_holiday_apartment() }

  public val holiday_home by lazy { init_holiday_home() }

  public val holiday_house by lazy { init_holiday_house() }

  public val land by lazy { init_land() }

  public val living_space by lazy { init_living_space() }

  public val living_space_range_values by lazy { init_living_space_range_values() }

  public val loft by lazy { init_loft() }

  public val maisonette by lazy { init_maisonette() }

  public val minergie_certified by lazy { init_minergie_certified() }

  public val multi_family_house by lazy { init_multi_family_house() }

  public val no_result_found by lazy { init_no_result_found() }

  public val one_family_row_house by lazy { init_one_family_row_house() }

  public val one_family_town_house by lazy { init_one_family_town_house() }

  public val other by lazy { init_other() }

  public val parking_lot by lazy { init_parking_lot() }

  public val parking_space by lazy { init_parking_space() }

  public val parking_space_garage by lazy { init_parking_space_garage() }

  public val penthouse by lazy { init_penthouse() }

  public val pet_friendly by lazy { init_pet_friendly() }

  public val property_type_hint by lazy { init_property_type_hint() }

  public val rent by lazy { init_rent() }

  public val retry by lazy { init_retry() }

  public val rooms by lazy { init_rooms() }

  public val rooms_range_values by lazy { init_rooms_range_values() }

  public val search_hint by lazy { init_search_hint() }

  public val semi_detached_house by lazy { init_semi_detached_house() }

  public val service_apartment by lazy { init_service_apartment() }

  public val shared_apartment by lazy { init_shared_apartment() }

  public val single_family_house by lazy { init_single_family_house() }

  public val single_garage by lazy { init_single_garage() }

  public val source_of_ad_hint by lazy { init_source_of_ad_hint() }

  public val split_level_house by lazy { init_split_level_house() }

  public val studio by lazy { init_studio() }

  public val subproperty_type_hint by lazy { init_subproperty_type_hint() }

  public val underground_garage by lazy { init_underground_garage() }

  public val villa by lazy { init_villa() }

  /**
   * Members here, and the map entries below, follow alphabetical key order, so a new key can be
   * slotted in by name while its offsets must still come from its real place in each language
   * file.
   */
  public val washing_machine by lazy { init_washing_machine() }
}

/**
 * Reading each holder property in turn creates all 67 StringResource objects at once, so the
 * laziness no longer saves any work; later Res.string reads return these same instances. Each map
 * key equals the key given to its resource, and MutableMap.put replaces an entry already stored
 * under that key, so a second call leaves the same 67 pairs. The annotation makes callers outside
 * this file opt in to InternalResourceApi, which this file already does with its file-level OptIn.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>)
    {
  // Map keys are the bare key names without the "string:" prefix that each resource id carries,
  // e.g. "accessible_housing" rather than "string:accessible_housing".
  map.put("accessible_housing", CommonMainString0.accessible_housing)
  map.put("age_of_ad_hint", CommonMainString0.age_of_ad_hint)
  map.put("age_value_1", CommonMainString0.age_value_1)
  map.put("age_value_2", CommonMainString0.age_value_2)
  map.put("age_value_3", CommonMainString0.age_value_3)
  map.put("age_value_4", CommonMainString0.age_value_4)
  map.put("age_value_5", CommonMainString0.age_value_5)
  map.put("amenities", CommonMainString0.amenities)
  map.put("apartment", CommonMainString0.apartment)
  map.put("apartment_with_terrace", CommonMainString0.apartment_with_terrace)
  // Written without a lambda, CommonMainString0.apply reads the holder's property, not the
  // standard-library scope function of the same name.
  map.put("apply", CommonMainString0.apply)
  map.put("attic", CommonMainString0.attic)
  map.put("availability_hint", CommonMainString0.availability_hint)
  map.put("balcony_terrace", CommonMainString0.balcony_terrace)
  map.put("building_land", CommonMainString0.building_land)
  map.put("business_land", CommonMainString0.business_land)
  map.put("commerical_property", CommonMainString0.commerical_property)
  map.put("elevator", CommonMainString0.elevator)
  map.put("enter_location_message", CommonMainString0.enter_location_message)
  map.put("error_general", CommonMainString0.error_general)
  map.put("farm", CommonMainString0.farm)
  map.put("find_your_home", CommonMainString0.find_your_home)
  map.put("fireplace", CommonMainString0.fireplace)
  // The longest key in this file; the string here has to stay identical to the key passed in
  // init_first_floor_or_above_or_unknown, or the map would file the resource under a different
  // name from its own key.
  map.put("first_floor_or_above_or_unknown", CommonMainString0.first_floor_or_above_or_unknown)
  map.put("floor", CommonMainString0.floor)
  map.put("for_rent", CommonMainString0.for_rent)
  map.put("for_sale", CommonMainString0.for_sale)
  map.put("furnished_apartment", CommonMainString0.furnished_apartment)
  map.put("ground_floor_or_below", CommonMainString0.ground_floor_or_below)
  map.put("hobby_room", CommonMainString0.hobby_room)
  map.put("holiday_apartment", CommonMainString0.holiday_apartment)
  map.put("holiday_home", CommonMainString0.holiday_home)
  map.put("holiday_house", CommonMainString0.holiday_house)
  map.put("land", CommonMainString0.land)
  map.put("living_space", CommonMainString0.living_space)
  map.put("living_space_range_values", CommonMainString0.living_space_range_values)
  map.put("loft", CommonMainString0.loft)
  map.put("maisonette", CommonMainString0.maisonette)
  map.put("minergie_certified", CommonMainString0.minergie_certified)
  map.put("multi_family_house", CommonMainString0.multi_family_house)
  map.put("no_result_found", CommonMainString0.no_result_found)
  map.put("one_family_row_house", CommonMainString0.one_family_row_house)
  map.put("one_family_town_house", CommonMainString0.one_family_town_house)
  map.put("other", CommonMainString0.other)
  map.put("parking_lot", CommonMainString0.parking_lot)
  map.put("parking_space", CommonMainString0.parking_space)
  map.put("parking_space_garage", CommonMainString0.parking_space_garage)
  map.put("penthouse", CommonMainString0.penthouse)
  map.put("pet_friendly", CommonMainString0.pet_friendly)
  map.put("property_type_hint", CommonMainString0.property_type_hint)
  map.put("rent", CommonMainString0.rent)
  map.put("retry", CommonMainString0.retry)
  map.put("rooms", CommonMainString0.rooms)
  map.put("rooms_range_values", CommonMainString0.rooms_range_values)
  map.put("search_hint", CommonMainString0.search_hint)
  map.put("semi_detached_house", CommonMainString0.semi_detached_house)
  map.put("service_apartment", CommonMainString0.service_apartment)
  map.put("shared_apartment", CommonMainString0.shared_apartment)
  map.put("single_family_house", CommonMainString0.single_family_house)
  map.put("single_garage", CommonMainString0.single_garage)
  map.put("source_of_ad_hint", CommonMainString0.source_of_ad_hint)
  map.put("split_level_house", CommonMainString0.split_level_house)
  map.put("studio", CommonMainString0.studio)
  map.put("subproperty_type_hint", CommonMainString0.subproperty_type_hint)
  map.put("underground_garage", CommonMainString0.underground_garage)
  map.put("villa", CommonMainString0.villa)
  // Last of the 67 puts; a key added to the holder but left out here would still work through its
  // Res.string getter yet be absent from the map this function fills.
  map.put("washing_machine", CommonMainString0.washing_machine)
}

/**
 * The holder is private to this file, so these getters and the collect function are the only
 * routes to its instances; the first read here, or a collect call, triggers
 * init_accessible_housing.
 */
public val Res.string.accessible_housing: StringResource
  get() = CommonMainString0.accessible_housing

/**
 * French holds 70 at offset 200 while German and Italian share offset 192 and length 50, so a
 * French device reads bytes 200 to 269 of the French file, and a language such as es falls to the
 * unqualified item at 172.
 */
private fun init_accessible_housing(): StringResource = StringResource(
  "string:accessible_housing", "accessible_housing",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 192, 50),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 200, 70),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 192, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 172, 54),
    )
)

public val Res.string.age_of_ad_hint: StringResource
  get() = CommonMainString0.age_of_ad_hint

/**
 * Offsets run on from accessible_housing with one byte between values: German 192 + 50 = 242, and
 * this German value starts at 243. French is already 28 ahead of German, its 8-byte head start
 * plus 20 from the longer previous French value.
 */
private fun init_age_of_ad_hint(): StringResource = StringResource(
  "string:age_of_ad_hint", "age_of_ad_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 243, 54),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 271, 66),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 243, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 227, 50),
    )
)

public val Res.string.age_value_1: StringResource
  get() = CommonMainString0.age_value_1

/**
 * Italian is the longer variant here, 31 against 27 in the other three, which is why Italian and
 * German offsets meet again at 326 for age_value_2 (294 + 31 + 1 and 298 + 27 + 1).
 */
private fun init_age_value_1(): StringResource = StringResource(
  "string:age_value_1", "age_value_1",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 298, 27),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 338, 27),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 294, 31),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 278, 27),
    )
)

public val Res.string.age_value_2: StringResource
  get() = CommonMainString0.age_value_2

/**
 * German, French and Italian all hold 31 while the fallback holds 27, so the fallback falls 4
 * further behind German on each such key, from 20 here (326 − 306) to 24 at age_value_3.
 */
private fun init_age_value_2(): StringResource = StringResource(
  "string:age_value_2", "age_value_2",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 326, 31),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 366, 31),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 326, 31),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 306, 27),
    )
)

public val Res.string.age_value_3: StringResource
  get() = CommonMainString0.age_value_3

/**
 * German and Italian coincide at offset 358 with length 31, so a German or an Italian device reads
 * the same span, bytes 358 to 388, each in its own file.
 */
private fun init_age_value_3(): StringResource = StringResource(
  "string:age_value_3", "age_value_3",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 358, 31),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 398, 31),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 358, 31),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 334, 27),
    )
)

public val Res.string.age_value_4: StringResource
  get() = CommonMainString0.age_value_4

/**
 * The Italian length of 35 breaks the German–Italian match: German ends at 420 and Italian at 424,
 * so age_value_5 starts at 422 in German and 426 in Italian.
 */
private fun init_age_value_4(): StringResource = StringResource(
  "string:age_value_4", "age_value_4",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 390, 31),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 430, 31),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 390, 35),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 362, 27),
    )
)

public val Res.string.age_value_5: StringResource
  get() = CommonMainString0.age_value_5

/**
 * French and Italian shrink to 27 while German stays at 31, so German and Italian realign at 454
 * for amenities (422 + 31 + 1 and 426 + 27 + 1).
 */
private fun init_age_value_5(): StringResource = StringResource(
  "string:age_value_5", "age_value_5",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 422, 31),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 462, 27),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 426, 27),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 390, 31),
    )
)

public val Res.string.amenities: StringResource
  get() = CommonMainString0.amenities

/**
 * The Italian value, 49 long, is the longest of the four; it ends at 502 and pushes Italian 16
 * past German (504 against 488) for the next value in those files.
 */
private fun init_amenities(): StringResource = StringResource(
  "string:amenities", "amenities",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 454, 33),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 490, 33),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 454, 49),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 422, 29),
    )
)

public val Res.string.apartment: StringResource
  get() = CommonMainString0.apartment

/**
 * These offsets follow apartment_with_terrace rather than precede it: German 488 + 54 + 1 = 543
 * and fallback 452 + 62 + 1 = 515.
 */
private fun init_apartment(): StringResource = StringResource(
  "string:apartment", "apartment",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 543, 29),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 591, 33),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 567, 33),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 515, 29),
    )
)

public val Res.string.apartment_with_terrace: StringResource
  get() = CommonMainString0.apartment_with_terrace

/**
 * In file order this value sits between amenities and apartment; the fallback amenities value ends
 * at 450 (422 + 29 − 1) and this one starts at 452.
 */
private fun init_apartment_with_terrace(): StringResource = StringResource(
  "string:apartment_with_terrace", "apartment_with_terrace",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 488, 54),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 524, 66),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 504, 62),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 452, 62),
    )
)

public val Res.string.apply: StringResource
  get() = CommonMainString0.apply

/**
 * The fallback value, 21 long, is four shorter than the 25 used by de, fr and it; it begins at
 * 545, right after apartment's fallback value ends at 543 (515 + 29 − 1).
 */
private fun init_apply(): StringResource = StringResource(
  "string:apply", "apply",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 573, 25),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 625, 25),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 601, 25),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 545, 21),
    )
)

public val Res.string.attic: StringResource
  get() = CommonMainString0.attic

/**
 * Only the fallback is longer here, 33 against 21 or 25, so the fallback closes in on German: 32
 * behind at attic (567 against 599) but 20 behind at availability_hint (601 against 621).
 */
private fun init_attic(): StringResource = StringResource(
  "string:attic", "attic",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 599, 21),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 651, 25),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 627, 21),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 567, 33),
    )
)

public val Res.string.availability_hint: StringResource
  get() = CommonMainString0.availability_hint

/**
 * de, fr and it share the length 45 and the fallback holds 41; the German value runs from 621 to
 * 665, and balcony_terrace starts at 667.
 */
private fun init_availability_hint(): StringResource = StringResource(
  "string:availability_hint", "availability_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 621, 45),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 677, 45),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 649, 45),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 601, 41),
    )
)

public val Res.string.balcony_terrace: StringResource
  get() = CommonMainString0.balcony_terrace

/**
 * French is the odd one, 43 against 47 elsewhere, so the French lead over Italian shrinks from 28
 * here (723 against 695) to 24 at building_land (767 against 743).
 */
private fun init_balcony_terrace(): StringResource = StringResource(
  "string:balcony_terrace", "balcony_terrace",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 667, 47),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 723, 43),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 695, 47),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 643, 47),
    )
)

public val Res.string.building_land: StringResource
  get() = CommonMainString0.building_land

/**
 * Lengths spread from 33 in German to 49 in Italian, which makes Italian start business_land 44
 * ahead of German (793 against 749).
 */
private fun init_building_land(): StringResource = StringResource(
  "string:building_land", "building_land",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 715, 33),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 767, 45),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 743, 49),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 691, 41),
    )
)

public val Res.string.business_land: StringResource
  get() = CommonMainString0.business_land

/**
 * German at 749 with length 45 has its last byte at 793, and commerical_property starts at 795;
 * the same one-byte step appears in the three other files.
 */
private fun init_business_land(): StringResource = StringResource(
  "string:business_land", "business_land",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 749, 45),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 813, 41),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 793, 49),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 733, 41),
    )
)

public val Res.string.commerical_property: StringResource
  get() = CommonMainString0.commerical_property

/**
 * Key, id and map name all share this spelling, so a lookup has to use commerical_property exactly
 * as written; the fallback value spans 775 to 829.
 */
private fun init_commerical_property(): StringResource = StringResource(
  "string:commerical_property", "commerical_property",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 795, 47),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 855, 51),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 843, 55),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 775, 55),
    )
)

public val Res.string.elevator: StringResource
  get() = CommonMainString0.elevator

/**
 * German and the fallback both hold 24 and French and Italian both 28, yet all four offsets differ
 * (843, 831, 907, 899) because each file's earlier values differ in length.
 */
private fun init_elevator(): StringResource = StringResource(
  "string:elevator", "elevator",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 843, 24),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 907, 28),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 899, 28),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 831, 24),
    )
)

public val Res.string.enter_location_message: StringResource
  get() = CommonMainString0.enter_location_message

/**
 * French at 82 is the longest variant; starting at 936 it runs to 1017, so error_general begins at
 * 1019 in the French file.
 */
private fun init_enter_location_message(): StringResource = StringResource(
  "string:enter_location_message", "enter_location_message",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 868, 70),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 936, 82),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 928, 74),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 856, 70),
    )
)

public val Res.string.error_general: StringResource
  get() = CommonMainString0.error_general

/**
 * German length 105 is the largest of any item in this file; from 939 it reaches 1043, and farm
 * starts at 1045.
 */
private fun init_error_general(): StringResource = StringResource(
  "string:error_general", "error_general",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 939, 105),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1019, 101),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1003, 101),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 927, 81),
    )
)

public val Res.string.farm: StringResource
  get() = CommonMainString0.farm

/**
 * French is only 20 long (1121 to 1140) while German takes 28, so the French lead over German
 * narrows from 76 here to 68 at find_your_home (1142 − 1074).
 */
private fun init_farm(): StringResource = StringResource(
  "string:farm", "farm",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1045, 28),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1121, 20),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1105, 24),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1009, 24),
    )
)

public val Res.string.find_your_home: StringResource
  get() = CommonMainString0.find_your_home

/**
 * The fallback, at 42, is the shortest of the four; it covers 1034 to 1075, and fireplace opens at
 * 1077 in that file.
 */
private fun init_find_your_home(): StringResource = StringResource(
  "string:find_your_home", "find_your_home",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1074, 54),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1142, 54),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1130, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1034, 42),
    )
)

public val Res.string.fireplace: StringResource
  get() = CommonMainString0.fireplace

/**
 * German alone is 25 while the others are 29; German therefore ends at 1153 and
 * first_floor_or_above_or_unknown starts at 1155 there.
 */
private fun init_fireplace(): StringResource = StringResource(
  "string:fireplace", "fireplace",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1129, 25),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1197, 29),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1181, 29),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1077, 29),
    )
)

/**
 * Each getter is named after its key; renaming a getter alone would leave the resource key and the
 * map name unchanged.
 */
public val Res.string.first_floor_or_above_or_unknown: StringResource
  get() = CommonMainString0.first_floor_or_above_or_unknown

/**
 * Italian needs 67 against 51 in German, so the Italian file runs 16 further: the German–Italian
 * gap grows from 56 here (1211 − 1155) to 72 at floor (1279 − 1207).
 */
private fun init_first_floor_or_above_or_unknown(): StringResource = StringResource(
  "string:first_floor_or_above_or_unknown", "first_floor_or_above_or_unknown",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1155, 51),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1227, 55),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1211, 67),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1107, 59),
    )
)

public val Res.string.floor: StringResource
  get() = CommonMainString0.floor

/**
 * Offsets in different files can coincide without conflict, since each item pairs its offset with
 * its own path: French floor starts at 1283, as does German furnished_apartment.
 */
private fun init_floor(): StringResource = StringResource(
  "string:floor", "floor",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1207, 25),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1283, 21),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1279, 21),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1167, 21),
    )
)

public val Res.string.for_rent: StringResource
  get() = CommonMainString0.for_rent

/**
 * French 1305 + 24 and Italian 1301 + 28 both end at 1328, so for_sale begins at 1330 in both
 * files.
 */
private fun init_for_rent(): StringResource = StringResource(
  "string:for_rent", "for_rent",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1233, 24),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1305, 24),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1301, 28),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1189, 24),
    )
)

public val Res.string.for_sale: StringResource
  get() = CommonMainString0.for_sale

/**
 * After the French and Italian files meet at 1330, Italian's 32 against French's 28 separates them
 * again, to 1363 against 1359 for furnished_apartment.
 */
private fun init_for_sale(): StringResource = StringResource(
  "string:for_sale", "for_sale",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1258, 24),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1330, 28),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1330, 32),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1214, 20),
    )
)

public val Res.string.furnished_apartment: StringResource
  get() = CommonMainString0.furnished_apartment

/**
 * Lengths grow from 51 in German to 59 in Italian; Italian covers 1363 to 1421 and
 * ground_floor_or_below opens at 1423.
 */
private fun init_furnished_apartment(): StringResource = StringResource(
  "string:furnished_apartment", "furnished_apartment",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1283, 51),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1359, 55),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1363, 59),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1235, 55),
    )
)

public val Res.string.ground_floor_or_below: StringResource
  get() = CommonMainString0.ground_floor_or_below

/**
 * German is 37 while the other three are 49 to 53; German stops at 1371, so hobby_room sits at
 * 1373, whereas Italian reaches 1475 and continues at 1477.
 */
private fun init_ground_floor_or_below(): StringResource = StringResource(
  "string:ground_floor_or_below", "ground_floor_or_below",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1335, 37),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1415, 49),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1423, 53),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1291, 53),
    )
)

public val Res.string.hobby_room: StringResource
  get() = CommonMainString0.hobby_room

/**
 * French holds 42 and the rest 34; the French value spans 1465 to 1506 and holiday_apartment
 * starts at 1508.
 */
private fun init_hobby_room(): StringResource = StringResource(
  "string:hobby_room", "hobby_room",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1373, 34),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1465, 42),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1477, 34),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1345, 34),
    )
)

public val Res.string.holiday_apartment: StringResource
  get() = CommonMainString0.holiday_apartment

/**
 * French and Italian match in length, 57, so their four-byte offset difference (1508 against 1512)
 * carries over unchanged to holiday_home (1566 against 1570).
 */
private fun init_holiday_apartment(): StringResource = StringResource(
  "string:holiday_apartment", "holiday_apartment",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1408, 45),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1508, 57),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1512, 57),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1380, 49),
    )
)

public val Res.string.holiday_home: StringResource
  get() = CommonMainString0.holiday_home

/**
 * French 52 against Italian 48 cancels the four-byte gap: both files end this value at 1617 and
 * start holiday_house at 1619.
 */
private fun init_holiday_home(): StringResource = StringResource(
  "string:holiday_home", "holiday_home",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1454, 40),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1566, 52),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1570, 48),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1430, 36),
    )
)

public val Res.string.holiday_house: StringResource
  get() = CommonMainString0.holiday_house

/**
 * French and Italian both start at 1619, but French holds 45 and Italian 41, so land begins at
 * 1665 and 1661 respectively.
 */
private fun init_holiday_house(): StringResource = StringResource(
  "string:holiday_house", "holiday_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1495, 37),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1619, 45),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1619, 41),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1467, 41),
    )
)

public val Res.string.land: StringResource
  get() = CommonMainString0.land

/**
 * The fallback, 20 long from 1509, ends at 1528, and the next value in that file is
 * living_space_range_values at 1530, not living_space.
 */
private fun init_land(): StringResource = StringResource(
  "string:land", "land",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1533, 28),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1665, 24),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1661, 24),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1509, 20),
    )
)

public val Res.string.living_space: StringResource
  get() = CommonMainString0.living_space

/**
 * These offsets follow living_space_range_values in every file, e.g. German 1562 + 53 + 1 = 1616
 * and fallback 1530 + 53 + 1 = 1584.
 */
private fun init_living_space(): StringResource = StringResource(
  "string:living_space", "living_space",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1616, 36),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1744, 44),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1740, 48),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1584, 36),
    )
)

public val Res.string.living_space_range_values: StringResource
  get() = CommonMainString0.living_space_range_values

/**
 * All four lengths are 53, so this value moves each file's next offset on by the same 54, e.g.
 * fallback 1530 to 1584.
 */
private fun init_living_space_range_values(): StringResource = StringResource(
  "string:living_space_range_values", "living_space_range_values",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1562, 53),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1690, 53),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1686, 53),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1530, 53),
    )
)

public val Res.string.loft: StringResource
  get() = CommonMainString0.loft

/**
 * Every variant is 20 long, and French and Italian both start at 1789, so a French or Italian
 * device reads the span 1789 to 1808 in its own file.
 */
private fun init_loft(): StringResource = StringResource(
  "string:loft", "loft",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1653, 20),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1789, 20),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1789, 20),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1621, 20),
    )
)

public val Res.string.maisonette: StringResource
  get() = CommonMainString0.maisonette

/**
 * French is 26 and Italian 46, both from 1810, so the value after this one sits at 1837 in French
 * and 1857 in Italian.
 */
private fun init_maisonette(): StringResource = StringResource(
  "string:maisonette", "maisonette",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1674, 34),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1810, 26),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1810, 46),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1642, 34),
    )
)

public val Res.string.minergie_certified: StringResource
  get() = CommonMainString0.minergie_certified

/**
 * German and French share 58 while Italian and the fallback share 54; the French value covers 1837
 * to 1894 and multi_family_house follows at 1896.
 */
private fun init_minergie_certified(): StringResource = StringResource(
  "string:minergie_certified", "minergie_certified",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1709, 58),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1837, 58),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1857, 54),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1677, 54),
    )
)

public val Res.string.multi_family_house: StringResource
  get() = CommonMainString0.multi_family_house

/**
 * French is short at 38, so the French lead over German drops from 128 here (1896 − 1768) to 116
 * at no_result_found (1935 − 1819).
 */
private fun init_multi_family_house(): StringResource = StringResource(
  "string:multi_family_house", "multi_family_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1768, 50),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1896, 38),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1912, 54),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1732, 50),
    )
)

public val Res.string.no_result_found: StringResource
  get() = CommonMainString0.no_result_found

/**
 * de, fr and it all hold 55 and the fallback 47, so German spans 1819 to 1873 and
 * one_family_row_house starts at 1875.
 */
private fun init_no_result_found(): StringResource = StringResource(
  "string:no_result_found", "no_result_found",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1819, 55),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1935, 55),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 1967, 55),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1783, 47),
    )
)

public val Res.string.one_family_row_house: StringResource
  get() = CommonMainString0.one_family_row_house

/**
 * German, at 44, is the shortest; the fallback, at 52, runs from 1831 to 1882, putting
 * one_family_town_house at 1884.
 */
private fun init_one_family_row_house(): StringResource = StringResource(
  "string:one_family_row_house", "one_family_row_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1875, 44),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 1991, 52),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2023, 48),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1831, 52),
    )
)

public val Res.string.one_family_town_house: StringResource
  get() = CommonMainString0.one_family_town_house

/**
 * French and Italian both hold 49, so their 28-byte offset difference (2044 against 2072) stays
 * the same at other (2094 against 2122).
 */
private fun init_one_family_town_house(): StringResource = StringResource(
  "string:one_family_town_house", "one_family_town_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1920, 41),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2044, 49),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2072, 49),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1884, 45),
    )
)

public val Res.string.other: StringResource
  get() = CommonMainString0.other

/**
 * German holds 25 and the others 21; German covers 1962 to 1986 and parking_lot starts at 1988.
 */
private fun init_other(): StringResource = StringResource(
  "string:other", "other",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1962, 25),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2094, 21),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2122, 21),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1930, 21),
    )
)

public val Res.string.parking_lot: StringResource
  get() = CommonMainString0.parking_lot

/**
 * French is 43 and Italian 35, so French ends at 2158 and Italian at 2178, and
 * parking_space_garage opens at 2160 and 2180.
 */
private fun init_parking_lot(): StringResource = StringResource(
  "string:parking_lot", "parking_lot",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 1988, 31),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2116, 43),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2144, 35),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1952, 39),
    )
)

public val Res.string.parking_space: StringResource
  get() = CommonMainString0.parking_space

/**
 * Placed after parking_space_garage in every file: the fallback 1992 + 56 + 1 gives 2049 here.
 */
private fun init_parking_space(): StringResource = StringResource(
  "string:parking_space", "parking_space",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2073, 33),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2209, 33),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2233, 37),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2049, 41),
    )
)

public val Res.string.parking_space_garage: StringResource
  get() = CommonMainString0.parking_space_garage

/**
 * The fallback at 56 is the longest variant, covering 1992 to 2047, while German needs 52 from
 * 2020.
 */
private fun init_parking_space_garage(): StringResource = StringResource(
  "string:parking_space_garage", "parking_space_garage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2020, 52),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2160, 48),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2180, 52),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 1992, 56),
    )
)

public val Res.string.penthouse: StringResource
  get() = CommonMainString0.penthouse

/**
 * Italian at 49 and French at 45 exceed German's 33; German's offset of 2107 is 136 below French
 * and 164 below Italian.
 */
private fun init_penthouse(): StringResource = StringResource(
  "string:penthouse", "penthouse",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2107, 33),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2243, 45),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2271, 49),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2091, 29),
    )
)

public val Res.string.pet_friendly: StringResource
  get() = CommonMainString0.pet_friendly

/**
 * French needs 60, from 2289 to 2348; with German at 44 the French lead over German grows from 148
 * here to 164 at property_type_hint (2350 − 2186).
 */
private fun init_pet_friendly(): StringResource = StringResource(
  "string:pet_friendly", "pet_friendly",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2141, 44),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2289, 60),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2321, 44),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2121, 36),
    )
)

public val Res.string.property_type_hint: StringResource
  get() = CommonMainString0.property_type_hint

/**
 * Italian is 50 and German 38; Italian runs from 2366 to 2415 and rent follows at 2417.
 */
private fun init_property_type_hint(): StringResource = StringResource(
  "string:property_type_hint", "property_type_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2186, 38),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2350, 42),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2366, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2158, 46),
    )
)

public val Res.string.rent: StringResource
  get() = CommonMainString0.rent

/**
 * German, French and the fallback use 20 and Italian 24; the fallback covers 2205 to 2224, and
 * retry follows at 2226.
 */
private fun init_rent(): StringResource = StringResource(
  "string:rent", "rent",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2225, 20),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2393, 20),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2417, 24),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2205, 20),
    )
)

public val Res.string.retry: StringResource
  get() = CommonMainString0.retry

/**
 * de, fr and it hold 29 against 21 in the fallback; the German value ends at 2274, so German
 * rooms_range_values starts at 2276.
 */
private fun init_retry(): StringResource = StringResource(
  "string:retry", "retry",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2246, 29),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2414, 29),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2442, 29),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2226, 21),
    )
)

public val Res.string.rooms: StringResource
  get() = CommonMainString0.rooms

/**
 * Comes after rooms_range_values in each file: German 2276 + 50 + 1 = 2327.
 */
private fun init_rooms(): StringResource = StringResource(
  "string:rooms", "rooms",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2327, 21),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2499, 25),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2523, 21),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2299, 21),
    )
)

public val Res.string.rooms_range_values: StringResource
  get() = CommonMainString0.rooms_range_values

/**
 * French is 54 while the rest hold 50, so French rooms begins at 2499 (2444 + 55) rather than four
 * bytes earlier.
 */
private fun init_rooms_range_values(): StringResource = StringResource(
  "string:rooms_range_values", "rooms_range_values",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2276, 50),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2444, 54),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2472, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2248, 50),
    )
)

public val Res.string.search_hint: StringResource
  get() = CommonMainString0.search_hint

/**
 * French is 59 and Italian 47, so Italian's lead over French shrinks from 20 here (2545 − 2525) to
 * 8 at semi_detached_house (2593 − 2585).
 */
private fun init_search_hint(): StringResource = StringResource(
  "string:search_hint", "search_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2349, 51),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2525, 59),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2545, 47),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2321, 51),
    )
)

public val Res.string.semi_detached_house: StringResource
  get() = CommonMainString0.semi_detached_house

/**
 * German and the fallback both hold 55; the German value covers 2401 to 2455 and service_apartment
 * starts at 2457.
 */
private fun init_semi_detached_house(): StringResource = StringResource(
  "string:semi_detached_house", "semi_detached_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2401, 55),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2585, 47),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2593, 51),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2373, 55),
    )
)

public val Res.string.service_apartment: StringResource
  get() = CommonMainString0.service_apartment

/**
 * French 53 and Italian 45 bring their offsets within four bytes of each other for
 * shared_apartment (2687 against 2691).
 */
private fun init_service_apartment(): StringResource = StringResource(
  "string:service_apartment", "service_apartment",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2457, 41),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2633, 53),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2645, 45),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2429, 41),
    )
)

public val Res.string.shared_apartment: StringResource
  get() = CommonMainString0.shared_apartment

/**
 * Italian at 72 is twice German's 36; Italian runs from 2691 to 2762, so single_family_house
 * starts there at 2764.
 */
private fun init_shared_apartment(): StringResource = StringResource(
  "string:shared_apartment", "shared_apartment",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2499, 36),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2687, 40),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2691, 72),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2471, 48),
    )
)

public val Res.string.single_family_house: StringResource
  get() = CommonMainString0.single_family_house

/**
 * de, fr and it each hold 35 but the fallback 55, so after this key the fallback file moves ahead
 * of German: 2576 against 2572 for single_garage.
 */
private fun init_single_family_house(): StringResource = StringResource(
  "string:single_family_house", "single_family_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2536, 35),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2728, 35),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2764, 35),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2520, 55),
    )
)

public val Res.string.single_garage: StringResource
  get() = CommonMainString0.single_garage

/**
 * The fallback and Italian both hold 41; the fallback spans 2576 to 2616, and source_of_ad_hint
 * starts at 2618.
 */
private fun init_single_garage(): StringResource = StringResource(
  "string:single_garage", "single_garage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2572, 37),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2764, 45),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2800, 41),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2576, 41),
    )
)

public val Res.string.source_of_ad_hint: StringResource
  get() = CommonMainString0.source_of_ad_hint

/**
 * German and the fallback share 49, keeping their 8-byte gap (2610 against 2618) for
 * split_level_house (2660 against 2668).
 */
private fun init_source_of_ad_hint(): StringResource = StringResource(
  "string:source_of_ad_hint", "source_of_ad_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2610, 49),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2810, 53),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2842, 45),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2618, 49),
    )
)

public val Res.string.split_level_house: StringResource
  get() = CommonMainString0.split_level_house

/**
 * German and Italian hold 45 while French and the fallback hold 49; French covers 2864 to 2912 and
 * studio begins at 2914.
 */
private fun init_split_level_house(): StringResource = StringResource(
  "string:split_level_house", "split_level_house",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2660, 45),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2864, 49),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2888, 45),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2668, 49),
    )
)

public val Res.string.studio: StringResource
  get() = CommonMainString0.studio

/**
 * All four variants are 22 long, so each file's offset for subproperty_type_hint is this offset
 * plus 23, e.g. German 2706 + 23 = 2729.
 */
private fun init_studio(): StringResource = StringResource(
  "string:studio", "studio",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2706, 22),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2914, 22),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2934, 22),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2718, 22),
    )
)

public val Res.string.subproperty_type_hint: StringResource
  get() = CommonMainString0.subproperty_type_hint

/**
 * Italian holds 57, from 2957 to 3013, so underground_garage starts at 3015 in the Italian file.
 */
private fun init_subproperty_type_hint(): StringResource = StringResource(
  "string:subproperty_type_hint", "subproperty_type_hint",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2729, 49),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2937, 49),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 2957, 57),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2741, 53),
    )
)

public val Res.string.underground_garage: StringResource
  get() = CommonMainString0.underground_garage

/**
 * German is 42 and the other three 50; German ends at 2820 and villa starts at 2822.
 */
private fun init_underground_garage(): StringResource = StringResource(
  "string:underground_garage", "underground_garage",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2779, 42),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 2987, 50),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 3015, 50),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2795, 50),
    )
)

public val Res.string.villa: StringResource
  get() = CommonMainString0.villa

/**
 * Every variant is 21 long; the Italian one covers 3066 to 3086, just before washing_machine at
 * 3088.
 */
private fun init_villa(): StringResource = StringResource(
  "string:villa", "villa",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2822, 21),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 3038, 21),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 3066, 21),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2846, 21),
    )
)

/**
 * Like every getter here it is a get() with no backing field, so each read returns the holder's
 * lazily built object.
 */
public val Res.string.washing_machine: StringResource
  get() = CommonMainString0.washing_machine

/**
 * In every file this value has the highest offset of any item listed here; Italian is the shortest
 * at 35, covering 3088 to 3122, and German covers 2844 to 2886.
 */
private fun init_washing_machine(): StringResource = StringResource(
  "string:washing_machine", "washing_machine",
    setOf(
      ResourceItem(setOf(LanguageQualifier("de")),
      "composeResources/ch.cybeno.product.homefinder/values-de/strings.commonMain.cvr", 2844, 43),
      ResourceItem(setOf(LanguageQualifier("fr")),
      "composeResources/ch.cybeno.product.homefinder/values-fr/strings.commonMain.cvr", 3060, 47),
      ResourceItem(setOf(LanguageQualifier("it")),
      "composeResources/ch.cybeno.product.homefinder/values-it/strings.commonMain.cvr", 3088, 35),
      ResourceItem(emptySet(),
      "composeResources/ch.cybeno.product.homefinder/values/strings.commonMain.cvr", 2868, 43),
    )
)
