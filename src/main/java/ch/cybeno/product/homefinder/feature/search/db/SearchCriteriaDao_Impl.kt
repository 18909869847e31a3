/*
 * Implements `SearchCriteriaDao` against a `RoomDatabase` using raw SQLite statements. Writes go
 * through one insert adapter that flattens a `SearchCriteriaEntity` into 21 positional columns.
 * Its three integer lists pass through `IntListConverter` as text, and its nullable range and
 * availability objects are split into pairs of columns. Reads reverse that mapping row by row and
 * rebuild the nested objects. Every write runs inside `performSuspending` with a write
 * transaction. The query is wrapped in `createFlow`, so collectors receive a fresh list whenever
 * `search_criteria` changes.
 */
package ch.cybeno.product.homefinder.feature.search.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ch.cybeno.product.homefinder.feature.search.db.entity.AvailabilityEntity
import ch.cybeno.product.homefinder.feature.search.db.entity.RangeEntity
import ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity
import ch.cybeno.shared.db.converter.IntListConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class SearchCriteriaDao_Impl(
  __db: RoomDatabase,
) : SearchCriteriaDao {
  /**
   * The database is held for the object's lifetime and passed to every transaction and flow below.
   */
  private val __db: RoomDatabase

  /**
   * This single converter instance serves all three list columns in both directions: `List<Int>?`
   * to `String?` on insert and back on read.
   */
  private val __intListConverter: IntListConverter = IntListConverter()

  private val __insertAdapterOfSearchCriteriaEntity: EntityInsertAdapter<SearchCriteriaEntity>

  /**
   * The adapter is created once here and reused by both `insert` and `insertAll`, so its SQL is
   * built a single time per DAO instance.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSearchCriteriaEntity = object : EntityInsertAdapter<SearchCriteriaEntity>() {
      // `nullif(?, 0)` turns an id of 0 into NULL, which leaves key assignment to the database.
      // Any other id is stored as given, and if it already exists `OR ABORT` fails the statement
      // instead of replacing the row.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `search_criteria` (`id`,`timestamp`,`locationQuery`,`locationLatitude`,`locationLongitude`,`dealType`,`radius`,`propertyType`,`propertySubtypes`,`floorId`,`amenities`,`listingAgeDays`,`listingSourceIds`,`price_from`,`price_to`,`rooms_from`,`rooms_to`,`living_space_from`,`living_space_to`,`month`,`year`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 21 must match the column list in `createQuery` exactly. Adding or
      // reordering a column means renumbering every later bind call here and in the read mapping.
      protected override fun bind(statement: SQLiteStatement, entity: SearchCriteriaEntity) {
        // The id is bound even when it is 0; the SQL's `nullif` takes care of that case.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.timestamp)
        val _tmpLocationQuery: String? = entity.locationQuery
        if (_tmpLocationQuery == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpLocationQuery)
        }
        val _tmpLocationLatitude: Double? = entity.locationLatitude
        if (_tmpLocationLatitude == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpLocationLatitude)
        }
        val _tmpLocationLongitude: Double? = entity.locationLongitude
        if (_tmpLocationLongitude == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLocationLongitude)
        }
        val _tmpDealType: Int? = entity.dealType
        if (_tmpDealType == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpDealType.toLong())
        }
        val _tmpRadius: Int? = entity.radius
        if (_tmpRadius == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpRadius.toLong())
        }
        val _tmpPropertyType: Int? = entity.propertyType
        if (_tmpPropertyType == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpPropertyType.toLong())
        }
        val _tmp: List<Int>? = entity.propertySubtypes
        // A null list, or any list the converter maps to null, is stored as SQL NULL. Otherwise
        // the converter's text form is stored.
        val _tmp_1: String? = __intListConverter.fromList(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_1)
        }
        val _tmpFloorId: Int? = entity.floorId
        if (_tmpFloorId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpFloorId.toLong())
        }
        val _tmp_2: List<Int>? = entity.amenities
        val _tmp_3: String? = __intListConverter.fromList(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_3)
        }
        val _tmpListingAgeDays: Int? = entity.listingAgeDays
        if (_tmpListingAgeDays == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpListingAgeDays.toLong())
        }
        val _tmp_4: List<Int>? = entity.listingSourceIds
        val _tmp_5: String? = __intListConverter.fromList(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_5)
        }
        // A null `priceRange` writes NULL to both `price_from` and `price_to`. A present range
        // writes each end separately, so `RangeEntity(100000.0, null)` stores 100000.0 and NULL.
        val _tmpPriceRange: RangeEntity? = entity.priceRange
        if (_tmpPriceRange != null) {
          val _tmpFrom: Double? = _tmpPriceRange.from
          if (_tmpFrom == null) {
            statement.bindNull(14)
          } else {
            statement.bindDouble(14, _tmpFrom)
          }
          val _tmpTo: Double? = _tmpPriceRange.to
          if (_tmpTo == null) {
            statement.bindNull(15)
          } else {
            statement.bindDouble(15, _tmpTo)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
        }
        // The rooms range follows the same two-column rule as the price range, using positions 16
        // and 17.
        val _tmpRoomsRange: RangeEntity? = entity.roomsRange
        if (_tmpRoomsRange != null) {
          val _tmpFrom_1: Double? = _tmpRoomsRange.from
          if (_tmpFrom_1 == null) {
            statement.bindNull(16)
          } else {
            statement.bindDouble(16, _tmpFrom_1)
          }
          val _tmpTo_1: Double? = _tmpRoomsRange.to
          if (_tmpTo_1 == null) {
            statement.bindNull(17)
          } else {
            statement.bindDouble(17, _tmpTo_1)
          }
        } else {
          statement.bindNull(16)
          statement.bindNull(17)
        }
        // The living space range uses positions 18 and 19 under the same rule.
        val _tmpLivingSpaceRange: RangeEntity? = entity.livingSpaceRange
        if (_tmpLivingSpaceRange != null) {
          val _tmpFrom_2: Double? = _tmpLivingSpaceRange.from
          if (_tmpFrom_2 == null) {
            statement.bindNull(18)
          } else {
            statement.bindDouble(18, _tmpFrom_2)
          }
          val _tmpTo_2: Double? = _tmpLivingSpaceRange.to
          if (_tmpTo_2 == null) {
            statement.bindNull(19)
          } else {
            statement.bindDouble(19, _tmpTo_2)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
        }
        // Availability is split into `month` and `year` at positions 20 and 21. A null
        // availability writes NULL to both.
        val _tmpAvailability: AvailabilityEntity? = entity.availability
        if (_tmpAvailability != null) {
          val _tmpMonth: Int? = _tmpAvailability.month
          if (_tmpMonth == null) {
            statement.bindNull(20)
          } else {
            statement.bindLong(20, _tmpMonth.toLong())
          }
          val _tmpYear: Int? = _tmpAvailability.year
          if (_tmpYear == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpYear.toLong())
          }
        } else {
          statement.bindNull(20)
          statement.bindNull(21)
        }
      }
    }
  }

  /**
   * Runs with `isReadOnly` false and `inTransaction` true. A conflicting id throws out of this
   * suspend call rather than returning.
   */
  public override suspend fun insert(searchCriteriaEntity: SearchCriteriaEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchCriteriaEntity.insert(_connection, searchCriteriaEntity)
  }

  /**
   * The whole list is inserted inside one transaction. If any row aborts, the exception leaves the
   * transaction, so rows already inserted by this call are rolled back with it. An empty list
   * inserts nothing.
   */
  public override suspend fun insertAll(searchCriteriaEntities: List<SearchCriteriaEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchCriteriaEntity.insert(_connection, searchCriteriaEntities)
  }

  public override fun getLatestSearches(): Flow<List<SearchCriteriaEntity>> {
    val _sql: String = "SELECT * FROM search_criteria ORDER BY timestamp DESC"
    // `createFlow` observes the `search_criteria` table and reruns the block below whenever that
    // table is written to. Each run emits one complete list.
    return createFlow(__db, false, arrayOf("search_criteria")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name on every run, so column order in `SELECT *` does
        // not matter. A missing column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfLocationQuery: Int = getColumnIndexOrThrow(_stmt, "locationQuery")
        val _columnIndexOfLocationLatitude: Int = getColumnIndexOrThrow(_stmt, "locationLatitude")
        val _columnIndexOfLocationLongitude: Int = getColumnIndexOrThrow(_stmt, "locationLongitude")
        val _columnIndexOfDealType: Int = getColumnIndexOrThrow(_stmt, "dealType")
        val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
        val _columnIndexOfPropertyType: Int = getColumnIndexOrThrow(_stmt, "propertyType")
        val _columnIndexOfPropertySubtypes: Int = getColumnIndexOrThrow(_stmt, "propertySubtypes")
        val _columnIndexOfFloorId: Int = getColumnIndexOrThrow(_stmt, "floorId")
        val _columnIndexOfAmenities: Int = getColumnIndexOrThrow(_stmt, "amenities")
        val _columnIndexOfListingAgeDays: Int = getColumnIndexOrThrow(_stmt, "listingAgeDays")
        val _columnIndexOfListingSourceIds: Int = getColumnIndexOrThrow(_stmt, "listingSourceIds")
        val _columnIndexOfPriceFrom: Int = getColumnIndexOrThrow(_stmt, "price_from")
        val _columnIndexOfPriceTo: Int = getColumnIndexOrThrow(_stmt, "price_to")
        val _columnIndexOfRoomsFrom: Int = getColumnIndexOrThrow(_stmt, "rooms_from")
        val _columnIndexOfRoomsTo: Int = getColumnIndexOrThrow(_stmt, "rooms_to")
        val _columnIndexOfLivingSpaceFrom: Int = getColumnIndexOrThrow(_stmt, "living_space_from")
        val _columnIndexOfLivingSpaceTo: Int = getColumnIndexOrThrow(_stmt, "living_space_to")
        val _columnIndexOfMonth: Int = getColumnIndexOrThrow(_stmt, "month")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        // With no rows the loop never runs and an empty list is emitted, never null.
        val _result: MutableList<SearchCriteriaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchCriteriaEntity
          val _tmpId: Long
          // `id` and `timestamp` are read without a null check. A NULL in either would read as 0.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpLocationQuery: String?
          if (_stmt.isNull(_columnIndexOfLocationQuery)) {
            _tmpLocationQuery = null
          } else {
            _tmpLocationQuery = _stmt.getText(_columnIndexOfLocationQuery)
          }
          val _tmpLocationLatitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLatitude)) {
            _tmpLocationLatitude = null
          } else {
            _tmpLocationLatitude = _stmt.getDouble(_columnIndexOfLocationLatitude)
          }
          val _tmpLocationLongitude: Double?
          if (_stmt.isNull(_columnIndexOfLocationLongitude)) {
            _tmpLocationLongitude = null
          } else {
            _tmpLocationLongitude = _stmt.getDouble(_columnIndexOfLocationLongitude)
          }
          val _tmpDealType: Int?
          if (_stmt.isNull(_columnIndexOfDealType)) {
            _tmpDealType = null
          } else {
            _tmpDealType = _stmt.getLong(_columnIndexOfDealType).toInt()
          }
          val _tmpRadius: Int?
          if (_stmt.isNull(_columnIndexOfRadius)) {
            _tmpRadius = null
          } else {
            _tmpRadius = _stmt.getLong(_columnIndexOfRadius).toInt()
          }
          val _tmpPropertyType: Int?
          if (_stmt.isNull(_columnIndexOfPropertyType)) {
            _tmpPropertyType = null
          } else {
            _tmpPropertyType = _stmt.getLong(_columnIndexOfPropertyType).toInt()
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPropertySubtypes)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPropertySubtypes)
          }
          // The converter receives null when the column is NULL and decides what list, if any, to
          // return.
          val _tmpPropertySubtypes: List<Int>? = __intListConverter.toList(_tmp)
          val _tmpFloorId: Int?
          if (_stmt.isNull(_columnIndexOfFloorId)) {
            _tmpFloorId = null
          } else {
            _tmpFloorId = _stmt.getLong(_columnIndexOfFloorId).toInt()
          }
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfAmenities)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfAmenities)
          }
          val _tmpAmenities: List<Int>? = __intListConverter.toList(_tmp_1)
          val _tmpListingAgeDays: Int?
          if (_stmt.isNull(_columnIndexOfListingAgeDays)) {
            _tmpListingAgeDays = null
          } else {
            _tmpListingAgeDays = _stmt.getLong(_columnIndexOfListingAgeDays).toInt()
          }
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfListingSourceIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfListingSourceIds)
          }
          val _tmpListingSourceIds: List<Int>? = __intListConverter.toList(_tmp_2)
          // A range is rebuilt only if at least one of its two columns is non-null. A stored
          // `RangeEntity(null, null)` writes two NULLs and therefore reads back as a null
          // `priceRange`, not as an empty range.
          val _tmpPriceRange: RangeEntity?
          if (_stmt.isNull(_columnIndexOfPriceFrom) && _stmt.isNull(_columnIndexOfPriceTo)) {
            _tmpPriceRange = null
          } else {
            val _tmpFrom: Double?
            if (_stmt.isNull(_columnIndexOfPriceFrom)) {
              _tmpFrom = null
            } else {
              _tmpFrom = _stmt.getDouble(_columnIndexOfPriceFrom)
            }
            val _tmpTo: Double?
            if (_stmt.isNull(_columnIndexOfPriceTo)) {
              _tmpTo = null
            } else {
              _tmpTo = _stmt.getDouble(_columnIndexOfPriceTo)
            }
            _tmpPriceRange = RangeEntity(_tmpFrom,_tmpTo)
          }
          // Same rebuild rule for rooms: `rooms_from` 2.5 with `rooms_to` NULL yields
          // `RangeEntity(2.5, null)`.
          val _tmpRoomsRange: RangeEntity?
          if (_stmt.isNull(_columnIndexOfRoomsFrom) && _stmt.isNull(_columnIndexOfRoomsTo)) {
            _tmpRoomsRange = null
          } else {
            val _tmpFrom_1: Double?
            if (_stmt.isNull(_columnIndexOfRoomsFrom)) {
              _tmpFrom_1 = null
            } else {
              _tmpFrom_1 = _stmt.getDouble(_columnIndexOfRoomsFrom)
            }
            val _tmpTo_1: Double?
            if (_stmt.isNull(_columnIndexOfRoomsTo)) {
              _tmpTo_1 = null
            } else {
              _tmpTo_1 = _stmt.getDouble(_columnIndexOfRoomsTo)
            }
            _tmpRoomsRange = RangeEntity(_tmpFrom_1,_tmpTo_1)
          }
          // Same rebuild rule for living space, using `living_space_from` and `living_space_to`.
          val _tmpLivingSpaceRange: RangeEntity?
          if (_stmt.isNull(_columnIndexOfLivingSpaceFrom) && _stmt.isNull(_columnIndexOfLivingSpaceTo)) {
            _tmpLivingSpaceRange = null
          } else {
            val _tmpFrom_2: Double?
            if (_stmt.isNull(_columnIndexOfLivingSpaceFrom)) {
              _tmpFrom_2 = null
            } else {
              _tmpFrom_2 = _stmt.getDouble(_columnIndexOfLivingSpaceFrom)
            }
            val _tmpTo_2: Double?
            if (_stmt.isNull(_columnIndexOfLivingSpaceTo)) {
              _tmpTo_2 = null
            } else {
              _tmpTo_2 = _stmt.getDouble(_columnIndexOfLivingSpaceTo)
            }
            _tmpLivingSpaceRange = RangeEntity(_tmpFrom_2,_tmpTo_2)
          }
          // Availability is rebuilt the same way: `AvailabilityEntity(null, null)` does not
          // survive a round trip and comes back as null.
          val _tmpAvailability: AvailabilityEntity?
          if (_stmt.isNull(_columnIndexOfMonth) && _stmt.isNull(_columnIndexOfYear)) {
            _tmpAvailability = null
          } else {
            val _tmpMonth: Int?
            if (_stmt.isNull(_columnIndexOfMonth)) {
              _tmpMonth = null
            } else {
              _tmpMonth = _stmt.getLong(_columnIndexOfMonth).toInt()
            }
            val _tmpYear: Int?
            if (_stmt.isNull(_columnIndexOfYear)) {
              _tmpYear = null
            } else {
              _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
            }
            _tmpAvailability = AvailabilityEntity(_tmpMonth,_tmpYear)
          }
          // Arguments follow the entity's constructor order, not the column order. The three
          // ranges come before `floorId`, and availability comes before `amenities`, so they must
          // be kept in step with that constructor.
          _item = SearchCriteriaEntity(_tmpId,_tmpTimestamp,_tmpLocationQuery,_tmpLocationLatitude,_tmpLocationLongitude,_tmpDealType,_tmpRadius,_tmpPropertyType,_tmpPropertySubtypes,_tmpPriceRange,_tmpRoomsRange,_tmpLivingSpaceRange,_tmpFloorId,_tmpAvailability,_tmpAmenities,_tmpListingAgeDays,_tmpListingSourceIds)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if a column lookup or a read throws, so a failed run does
        // not leave it open on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Runs in a write transaction, so the subquery and the delete see one consistent table. Example:
   * 12 rows and `maxSize` 10 delete the 2 rows with the oldest timestamps.
   */
  public override suspend fun trim(maxSize: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM search_criteria
        |        WHERE id NOT IN (
        |            SELECT id FROM search_criteria
        |            ORDER BY timestamp DESC
        |            LIMIT ?
        |        )
        |    
        """.trimMargin()
    // `trimMargin` strips everything up to and including each leading `|`, so only whitespace
    // differs from the annotation's SQL text.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // `maxSize` is the only parameter and fills the `LIMIT ?` placeholder at position 1.
      _stmt.bindLong(_argIndex, maxSize.toLong())
      // A single step runs the whole DELETE; it produces no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row in one statement inside a write transaction. Active `getLatestSearches`
   * collectors then receive an empty list.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM search_criteria"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the only converter used here is constructed by this class
     * itself, so none has to be supplied to the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
