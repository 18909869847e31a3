/*
 * Implements HomeFinderDatabase for one table, search_criteria: it creates, drops and validates
 * that table, registers it for change tracking, and builds its DAO lazily. Room obtains the open
 * delegate from createOpenDelegate; the delegate creates tables on a new file, runs hooks around
 * migrations, and compares the live table with the expected layout before the database is used.
 * The table name and column list appear in several places here (creation SQL, validation map,
 * tracker, clearAllTables), so adding or renaming a column or table means changing each of them
 * together.
 */
package ch.cybeno.product.homefinder.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao
import ch.cybeno.product.homefinder.feature.search.db.SearchCriteriaDao_Impl
import kotlin.reflect.KClass

public class HomeFinderDatabase_Impl : HomeFinderDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the DAO is built once on the first read of
   * searchCriteriaDao, even if several threads read it at once, and that instance is reused
   * afterwards.
   */
  private val _searchCriteriaDao: Lazy<SearchCriteriaDao> = lazy {
      SearchCriteriaDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 must equal the @Database version; the first string is the same literal that
    // createAllTables writes into room_master_table, so a file created here passes Room's identity
    // check on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "86f1786ae84096f7c4a4eb4627f03245", "b1b5e2fa13ce9892e7f66ff94654cac6") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only id and timestamp are NOT NULL, so any unset filter is stored as NULL; every name,
        // type and nullability here must agree with the expected columns in onValidateSchema, or
        // validation fails on the next open.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_criteria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `locationQuery` TEXT, `locationLatitude` REAL, `locationLongitude` REAL, `dealType` INTEGER, `radius` INTEGER, `propertyType` INTEGER, `propertySubtypes` TEXT, `floorId` INTEGER, `amenities` TEXT, `listingAgeDays` INTEGER, `listingSourceIds` TEXT, `price_from` REAL, `price_to` REAL, `rooms_from` REAL, `rooms_to` REAL, `living_space_from` REAL, `living_space_to` REAL, `month` INTEGER, `year` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id, so running table creation again
        // overwrites the stored hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86f1786ae84096f7c4a4eb4627f03245')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `search_criteria`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // The invalidation tracker must be hooked to the connection here, otherwise writes to
      // search_criteria would not notify observers of the table.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 for
        // none) and default value; only id is in the key, at position 1, and no column has a
        // default.
        val _columnsSearchCriteria: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchCriteria.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("locationQuery", TableInfo.Column("locationQuery", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("locationLatitude", TableInfo.Column("locationLatitude", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("locationLongitude", TableInfo.Column("locationLongitude",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("dealType", TableInfo.Column("dealType", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("radius", TableInfo.Column("radius", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("propertyType", TableInfo.Column("propertyType", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("propertySubtypes", TableInfo.Column("propertySubtypes", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("floorId", TableInfo.Column("floorId", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("amenities", TableInfo.Column("amenities", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("listingAgeDays", TableInfo.Column("listingAgeDays", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("listingSourceIds", TableInfo.Column("listingSourceIds", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("price_from", TableInfo.Column("price_from", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("price_to", TableInfo.Column("price_to", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("rooms_from", TableInfo.Column("rooms_from", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("rooms_to", TableInfo.Column("rooms_to", "REAL", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("living_space_from", TableInfo.Column("living_space_from",
            "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("living_space_to", TableInfo.Column("living_space_to", "REAL",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("month", TableInfo.Column("month", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchCriteria.put("year", TableInfo.Column("year", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysSearchCriteria: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchCriteria: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchCriteria: TableInfo = TableInfo("search_criteria", _columnsSearchCriteria,
            _foreignKeysSearchCriteria, _indicesSearchCriteria)
        // Reads the layout the open file actually has, so the check compares the real table with
        // the entity's description.
        val _existingSearchCriteria: TableInfo = read(connection, "search_criteria")
        // On a mismatch the result carries both the expected and the found layout in its message,
        // so the differing column can be read straight from the error text.
        if (!_infoSearchCriteria.equals(_existingSearchCriteria)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_criteria(ch.cybeno.product.homefinder.feature.search.db.entity.SearchCriteriaEntity).
              | Expected:
              |""".trimMargin() + _infoSearchCriteria + """
              |
              | Found:
              |""".trimMargin() + _existingSearchCriteria)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With no shadow tables and no views, the tracker watches search_criteria alone.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_criteria")
  }

  public override fun clearAllTables() {
    // Deletes the rows of search_criteria, the only table this database holds.
    super.performClear(false, "search_criteria")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO class to the converter classes its implementation reports as required, so Room
    // can check them against the converters supplied when the database is built.
    _typeConvertersMap.put(SearchCriteriaDao::class, SearchCriteriaDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty because this database has no auto-migration specs at schema version 1.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations exist at version 1, so the list stays empty whatever specs are passed in.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every read returns the one instance held by the lazy field above.
   */
  public override val searchCriteriaDao: SearchCriteriaDao
    get() = _searchCriteriaDao.value
}
