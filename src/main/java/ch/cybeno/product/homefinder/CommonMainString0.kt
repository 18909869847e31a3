/*
 * Gives each string key a single StringResource handle, built on demand. Every entry is a pair: a
 * private property delegated to Kotlin's lazy, whose block calls the matching init_ function, and
 * a public getter that only reads that property. The first read of a getter runs its init_
 * function once, under lazy's default synchronized mode, and caches the result. Later reads, from
 * any thread, get the same instance. Entries are independent of each other, so no call order is
 * needed and reading one never builds another.
 */
package ch.cybeno.product.homefinder

import org.jetbrains.compose.resources.StringResource

/**
 * Being an object, it holds one cache per process, but none of its lazy fields is built when the
 * object is created; each is built only when its getter is first read.
 */
internal object CommonMainString0 {
  /**
   * Backing cache for find_your_home: if find_your_home is read twice, init_find_your_home runs on
   * the first read only, and the second read returns the identical object without calling
   * init_find_your_home again.
   */
  private val string_find_your_home_resource by 
      lazy { init_find_your_home() }

  /**
   * Getters add no logic of their own, so a StringResource held by a caller is the same instance
   * that a later read of the same getter returns.
   */
  public val find_your_home: StringResource
    get() = string_find_your_home_resource

  /**
   * Every later entry repeats this shape. A new string needs its own init_ function, a lazy
   * delegate that calls it, and a getter that returns that delegate, because each getter reads
   * only its own delegate.
   */
  private val string_for_sale_resource by 
      lazy { init_for_sale() }

  public val for_sale: StringResource
    get() = string_for_sale_resource

  private val string_for_rent_resource by 
      lazy { init_for_rent() }

  public val for_rent: StringResource
    get() = string_for_rent_resource

  private val string_rent_resource by 
      lazy { init_rent() }

  public val rent: StringResource
    get() = string_rent_resource

  private val string_apply_resource by 
      lazy { init_apply() }

  public val apply: StringResource
    get() = string_apply_resource

  private val string_amenities_resource by 
      lazy { init_amenities() }

  public val amenities: StringResource
    get() = string_amenities_resource

  private val string_rooms_resource by 
      lazy { init_rooms() }

  public val rooms: StringResource
    get() = string_rooms_resource

  private val string_floor_resource by 
      lazy { init_floor() }

  public val floor: StringResource
    get() = string_floor_resource

  private val string_farm_resource by 
      lazy { init_farm() }

  public val farm: StringResource
    get() = string_farm_resource

  private val string_land_resource by 
      lazy { init_land() }

  public val land: StringResource
    get() = string_land_resource

  private val string_villa_resource by 
      lazy { init_villa() }

  public val villa: StringResource
    get() = string_villa_resource

  /**
   * The name commerical_property is used verbatim in the delegate, the init_ call and the getter.
   * Renaming any one of them without the others breaks compilation, and callers refer to the
   * getter by this exact spelling.
   */
  private val string_commerical_property_resource by 
      lazy { init_commerical_property() }

  public val commerical_property: StringResource
    get() = string_commerical_property_resource

  private val string_attic_resource by 
      lazy { init_attic() }

  public val attic: StringResource
    get() = string_attic_resource

  /**
   * The retry, error_general and no_result_found entries sit between the property type entries.
   * Their position in the object has no effect, since each getter reaches its delegate by name and
   * not by order.
   */
  private val string_retry_resource by 
      lazy { init_retry() }

  public val retry: StringResource
    get() = string_retry_resource

  private val string_error_general_resource by 
      lazy { init_error_general() }

  public val error_general: StringResource
    get() = string_error_general_resource

  private val string_no_result_found_resource by 
      lazy { init_no_result_found() }

  public val no_result_found: StringResource
    get() = string_no_result_found_resource

  private val string_loft_resource by 
      lazy { init_loft() }

  public val loft: StringResource
    get() = string_loft_resource

  private val string_maisonette_resource by 
      lazy { init_maisonette() }

  public val maisonette: StringResource
    get() = string_maisonette_resource

  private val string_studio_resource by 
      lazy { init_studio() }

  public val studio: StringResource
    get() = string_studio_resource

  private val string_penthouse_resource by 
      lazy { init_penthouse() }

  public val penthouse: StringResource
    get() = string_penthouse_resource

  /**
   * The apartment entries from here to shared_apartment each have their own cache, so reading
   * apartment does not build apartment_with_terrace or any other of these entries.
   */
  private val string_apartment_resource by 
      lazy { init_apartment() }

  public val apartment: StringResource
    get() = string_apartment_resource

  private val string_apartment_with_terrace_resource by 
      lazy { init_apartment_with_terrace() }

  public val apartment_with_terrace: StringResource
    get() = string_apartment_with_terrace_resource

  private val string_holiday_apartment_resource by 
      lazy { init_holiday_apartment() }

  public val holiday_apartment: StringResource
    get() = string_holiday_apartment_resource

  private val string_service_apartment_resource by 
      lazy { init_service_apartment() }

  public val service_apartment: StringResource
    get() = string_service_apartment_resource

  private val string_furnished_apartment_resource by 
      lazy { init_furnished_apartment() }

  public val furnished_apartment: StringResource
    get() = string_furnished_apartment_resource

  private val string_shared_apartment_resource by 
      lazy { init_shared_apartment() }

  public val shared_apartment: StringResource
    get() = string_shared_apartment_resource

  /**
   * Six house entries follow. If one init_ function throws, only that lazy stays uninitialized,
   * and lazy runs the block again on the next read instead of caching the exception.
   */
  private val string_single_family_house_resource by 
      lazy { init_single_family_house() }

  public val single_family_house: StringResource
    get() = string_single_family_house_resource

  private val string_split_level_house_resource by 
      lazy { init_split_level_house() }

  public val split_level_house: StringResource
    get() = string_split_level_house_resource

  private val string_semi_detached_house_resource by 
      lazy { init_semi_detached_house() }

  public val semi_detached_house: StringResource
    get() = string_semi_detached_house_resource

  private val string_one_family_town_house_resource by 
      lazy { init_one_family_town_house() }

  public val one_family_town_house: StringResource
    get() = string_one_family_town_house_resource

  private val string_one_family_row_house_resource by 
      lazy { init_one_family_row_house() }

  public val one_family_row_house: StringResource
    get() = string_one_family_row_house_resource

  private val string_multi_family_house_resource by 
      lazy { init_multi_family_house() }

  public val multi_family_house: StringResource
    get() = string_multi_family_house_resource

  /**
   * property_type_hint, like the other _hint entries further down, is held exactly as the item
   * labels are; nothing in this object distinguishes a hint from a label.
   */
  private val string_property_type_hint_resource by 
      lazy { init_property_type_hint() }

  public val property_type_hint: StringResource
    get() = string_property_type_hint_resource

  private val string_holiday_house_resource by 
      lazy { init_holiday_house() }

  public val holiday_house: StringResource
    get() = string_holiday_house_resource

  private val string_holiday_home_resource by 
      lazy { init_holiday_home() }

  public val holiday_home: StringResource
    get() = string_holiday_home_resource

  private val string_source_of_ad_hint_resource by 
      lazy { init_source_of_ad_hint() }

  public val source_of_ad_hint: StringResource
    get() = string_source_of_ad_hint_resource

  private val string_other_resource by 
      lazy { init_other() }

  public val other: StringResource
    get() = string_other_resource

  private val string_enter_location_message_resource by 
      lazy { init_enter_location_message() }

  public val enter_location_message: StringResource
    get() = string_enter_location_message_resource

  private val string_subproperty_type_hint_resource by 
      lazy { init_subproperty_type_hint() }

  public val subproperty_type_hint: StringResource
    get() = string_subproperty_type_hint_resource

  /**
   * The parking entries through parking_lot are separate keys, so code that reads all four
   * triggers four init_ calls, one on each first read.
   */
  private val string_parking_space_resource by 
      lazy { init_parking_space() }

  public val parking_space: StringResource
    get() = string_parking_space_resource

  private val string_parking_space_garage_resource by 
      lazy { init_parking_space_garage() }

  public val parking_space_garage: StringResource
    get() = string_parking_space_garage_resource

  private val string_single_garage_resource by 
      lazy { init_single_garage() }

  public val single_garage: StringResource
    get() = string_single_garage_resource

  private val string_underground_garage_resource by 
      lazy { init_underground_garage() }

  public val underground_garage: StringResource
    get() = string_underground_garage_resource

  private val string_parking_lot_resource by 
      lazy { init_parking_lot() }

  public val parking_lot: StringResource
    get() = string_parking_lot_resource

  private val string_business_land_resource by 
      lazy { init_business_land() }

  public val business_land: StringResource
    get() = string_business_land_resource

  private val string_building_land_resource by 
      lazy { init_building_land() }

  public val building_land: StringResource
    get() = string_building_land_resource

  private val string_search_hint_resource by 
      lazy { init_search_hint() }

  public val search_hint: StringResource
    get() = string_search_hint_resource

  /**
   * From accessible_housing to pet_friendly, each getter is a plain val with a custom get, so it
   * can be read from non-composable code as well as from composables.
   */
  private val string_accessible_housing_resource by 
      lazy { init_accessible_housing() }

  public val accessible_housing: StringResource
    get() = string_accessible_housing_resource

  private val string_balcony_terrace_resource by 
      lazy { init_balcony_terrace() }

  public val balcony_terrace: StringResource
    get() = string_balcony_terrace_resource

  private val string_fireplace_resource by 
      lazy { init_fireplace() }

  public val fireplace: StringResource
    get() = string_fireplace_resource

  private val string_hobby_room_resource by 
      lazy { init_hobby_room() }

  public val hobby_room: StringResource
    get() = string_hobby_room_resource

  private val string_minergie_certified_resource by 
      lazy { init_minergie_certified() }

  public val minergie_certified: StringResource
    get() = string_minergie_certified_resource

  private val string_washing_machine_resource by 
      lazy { init_washing_machine() }

  public val washing_machine: StringResource
    get() = string_washing_machine_resource

  private val string_elevator_resource by 
      lazy { init_elevator() }

  public val elevator: StringResource
    get() = string_elevator_resource

  private val string_pet_friendly_resource by 
      lazy { init_pet_friendly() }

  public val pet_friendly: StringResource
    get() = string_pet_friendly_resource

  private val string_availability_hint_resource by 
      lazy { init_availability_hint() }

  public val availability_hint: StringResource
    get() = string_availability_hint_resource

  /**
   * ground_floor_or_below and first_floor_or_above_or_unknown are two distinct resources, and
   * nothing in this object links them as a pair.
   */
  private val string_ground_floor_or_below_resource by 
      lazy { init_ground_floor_or_below() }

  public val ground_floor_or_below: StringResource
    get() = string_ground_floor_or_below_resource

  private val string_first_floor_or_above_or_unknown_resource by 
      lazy { init_first_floor_or_above_or_unknown() }

  public val first_floor_or_above_or_unknown: StringResource
    get() = string_first_floor_or_above_or_unknown_resource

  private val string_living_space_resource by 
      lazy { init_living_space() }

  public val living_space: StringResource
    get() = string_living_space_resource

  /**
   * rooms_range_values and living_space_range_values only return StringResource handles. Any
   * values placed into the text are supplied where the text is read, not here.
   */
  private val string_rooms_range_values_resource by 
      lazy { init_rooms_range_values() }

  public val rooms_range_values: StringResource
    get() = string_rooms_range_values_resource

  private val string_living_space_range_values_resource by 
      lazy { init_living_space_range_values() }

  public val living_space_range_values: StringResource
    get() = string_living_space_range_values_resource

  /**
   * The five numbered age_value_ entries are unrelated to each other in code. Adding a sixth means
   * another init_ function, delegate and getter, with no list in this object to update.
   */
  private val string_age_value_1_resource by 
      lazy { init_age_value_1() }

  public val age_value_1: StringResource
    get() = string_age_value_1_resource

  private val string_age_value_2_resource by 
      lazy { init_age_value_2() }

  public val age_value_2: StringResource
    get() = string_age_value_2_resource

  private val string_age_value_3_resource by 
      lazy { init_age_value_3() }

  public val age_value_3: StringResource
    get() = string_age_value_3_resource

  private val string_age_value_4_resource by 
      lazy { init_age_value_4() }

  public val age_value_4: StringResource
    get() = string_age_value_4_resource

  private val string_age_value_5_resource by 
      lazy { init_age_value_5() }

  public val age_value_5: StringResource
    get() = string_age_value_5_resource

  /**
   * age_of_ad_hint is the last entry. Appending new entries after it changes nothing for the
   * existing ones, because each getter reads only its own delegate.
   */
  private val string_age_of_ad_hint_resource by 
      lazy { init_age_of_ad_hint() }

  public val age_of_ad_hint: StringResource
    get() = string_age_of_ad_hint_resource
}
