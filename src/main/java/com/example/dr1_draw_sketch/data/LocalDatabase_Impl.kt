/*
 * Defines the Room database behind three DAOs and four tables: image rows, anime info rows, album
 * rows, and a link table that pairs image ids with album ids. createOpenHelper builds a
 * RoomOpenHelper delegate that creates, drops, opens and checks the schema, then passes it to the
 * configured SQLite helper factory, which opens the file on demand. The three DAO accessors share
 * this database instance and build their implementations lazily. The table list appears in
 * createAllTables, dropAllTables, onValidateSchema, the invalidation tracker and clearAllTables,
 * so a schema change must update every one of them together.
 */
package com.example.dr1_draw_sketch.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.example.dr1_draw_sketch.data.dao.AlbumDao
import com.example.dr1_draw_sketch.data.dao.AlbumDao_Impl
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao
import com.example.dr1_draw_sketch.data.dao.AnimeAlbumDao_Impl
import com.example.dr1_draw_sketch.data.dao.ImageDao
import com.example.dr1_draw_sketch.data.dao.ImageDao_Impl
import androidx.room.util.dropFtsSyncTriggers

/**
 * Room database implementation whose DAOs, open helper and invalidation tracker all point back to
 * this one instance.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class LocalDatabase_Impl : LocalDatabase() {
  /**
   * Each DAO is built only on first access and then reused, so repeated calls to imageDao(),
   * albumDao() or animeDao() return the same object for the life of the database.
   */
  private val _imageDao: Lazy<ImageDao> = lazy {
    ImageDao_Impl(this)
  }

  private val _albumDao: Lazy<AlbumDao> = lazy {
    AlbumDao_Impl(this)
  }

  private val _animeAlbumDao: Lazy<AnimeAlbumDao> = lazy {
    AnimeAlbumDao_Impl(this)
  }

  /**
   * Called by Room while it builds the database; the returned helper opens the SQLite file lazily
   * and routes create, upgrade and open events through the delegate below.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The argument 14 is the schema version; the helper compares it with the version stored in the
    // file to decide between creating, migrating or opening as is.
    val _openCallback: RoomOpenHelper.Delegate = object : RoomOpenHelper.Delegate(14) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Only count is NOT NULL here; every other column, including the boolean-like INTEGER
        // flags, accepts null, and the matching TableInfo entries in onValidateSchema must agree.
        db.execSQL("CREATE TABLE IF NOT EXISTS `image_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `iconRemote` TEXT, `iconLocal` TEXT, `imageName` TEXT, `categoryName` TEXT, `categoryId` INTEGER, `animeAlbumId` INTEGER, `isFavorite` INTEGER, `isPremium` INTEGER, `isBeautiful` INTEGER, `imageSuccessPath` TEXT, `download` INTEGER, `difficult` INTEGER, `keyword` TEXT, `videoPath` TEXT, `progress` TEXT, `sortOrder` INTEGER, `count` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `anime_info_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `thumbnail` TEXT, `thumbnailAlbum` TEXT, `sortOrder` INTEGER, `name` TEXT, `characterNumber` INTEGER, `progress` INTEGER, `albumId` INTEGER)")
        // Unlike the other tables, every album column is NOT NULL, so inserts must supply name,
        // thumbnail, parentId, sortOrder, albumType and count.
        db.execSQL("CREATE TABLE IF NOT EXISTS `album_database` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `albumType` TEXT NOT NULL, `count` INTEGER NOT NULL)")
        // The composite primary key allows each image to be linked to a given album at most once,
        // while one image may still belong to many albums.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumImageCrossRef` (`imageId` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, PRIMARY KEY(`imageId`, `albumId`))")
        // Room keeps its own bookkeeping table next to the app tables so a later open can compare
        // the stored schema hash with the expected one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the same identity hash that is passed to RoomOpenHelper below; INSERT OR REPLACE
        // keeps a single row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff6cee21895499c0eb215f681ae36fca')")
      }

      // Used when a version change has no migration path and destructive fallback applies; the app
      // tables are dropped before callbacks hear about it, and createAllTables runs afterwards.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `image_database`")
        db.execSQL("DROP TABLE IF EXISTS `anime_info_database`")
        db.execSQL("DROP TABLE IF EXISTS `album_database`")
        db.execSQL("DROP TABLE IF EXISTS `AlbumImageCrossRef`")
        // mCallbacks may be null when no callbacks were added to the builder, hence the null check
        // in this and the next two hooks.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only when the database file is created for the first time, after createAllTables, so
      // callbacks can seed data into tables that already exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before the tracker and the callbacks run, so code reached from onOpen
        // already sees an open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Before migrations run, any FTS sync triggers are removed so they do not interfere with
      // table changes.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
          dropFtsSyncTriggers(db)
      }

      // Nothing needs to happen after migrations in this schema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each table's actual columns, foreign keys and indices with the expected layout,
      // stopping at the first mismatch and reporting expected versus found; Room then refuses to
      // open the database with that message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // Each TableInfo.Column takes name, type affinity, notNull, primary key position (0 means
        // not part of the key) and default value; the map size 18 matches the 18 columns created
        // above.
        val _columnsImageDatabase: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsImageDatabase.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("iconRemote", TableInfo.Column("iconRemote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("iconLocal", TableInfo.Column("iconLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("imageName", TableInfo.Column("imageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("categoryId", TableInfo.Column("categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("animeAlbumId", TableInfo.Column("animeAlbumId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("isPremium", TableInfo.Column("isPremium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("isBeautiful", TableInfo.Column("isBeautiful", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("imageSuccessPath", TableInfo.Column("imageSuccessPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("download", TableInfo.Column("download", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("difficult", TableInfo.Column("difficult", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("keyword", TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("videoPath", TableInfo.Column("videoPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("progress", TableInfo.Column("progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsImageDatabase.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // count is the only column with notNull true, matching NOT NULL in the create statement; a
        // migration that left count nullable would make equals fail and return false with both
        // layouts in the message.
        _columnsImageDatabase.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysImageDatabase: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesImageDatabase: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoImageDatabase: TableInfo = TableInfo("image_database", _columnsImageDatabase, _foreignKeysImageDatabase, _indicesImageDatabase)
        val _existingImageDatabase: TableInfo = TableInfo.read(db, "image_database")
        // TableInfo.read inspects the real table, so column order does not matter, but any
        // difference in name, type, nullability or key position does.
        if (!_infoImageDatabase.equals(_existingImageDatabase)) {
          return ValidationResult(false, """
              |image_database(com.example.dr1_draw_sketch.data.model.ImageModel).
              | Expected:
              |""".trimMargin() + _infoImageDatabase + """
              |
              | Found:
              |""".trimMargin() + _existingImageDatabase)
        }
        val _columnsAnimeInfoDatabase: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsAnimeInfoDatabase.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("thumbnailAlbum", TableInfo.Column("thumbnailAlbum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("characterNumber", TableInfo.Column("characterNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("progress", TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnimeInfoDatabase.put("albumId", TableInfo.Column("albumId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAnimeInfoDatabase: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAnimeInfoDatabase: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAnimeInfoDatabase: TableInfo = TableInfo("anime_info_database", _columnsAnimeInfoDatabase, _foreignKeysAnimeInfoDatabase, _indicesAnimeInfoDatabase)
        val _existingAnimeInfoDatabase: TableInfo = TableInfo.read(db, "anime_info_database")
        if (!_infoAnimeInfoDatabase.equals(_existingAnimeInfoDatabase)) {
          return ValidationResult(false, """
              |anime_info_database(com.example.dr1_draw_sketch.data.model.AnimeAlbumModel).
              | Expected:
              |""".trimMargin() + _infoAnimeInfoDatabase + """
              |
              | Found:
              |""".trimMargin() + _existingAnimeInfoDatabase)
        }
        val _columnsAlbumDatabase: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        // Here id is notNull true because album_database declares its key NOT NULL, unlike id in
        // the other two tables above.
        _columnsAlbumDatabase.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("albumType", TableInfo.Column("albumType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumDatabase.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumDatabase: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAlbumDatabase: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAlbumDatabase: TableInfo = TableInfo("album_database", _columnsAlbumDatabase, _foreignKeysAlbumDatabase, _indicesAlbumDatabase)
        val _existingAlbumDatabase: TableInfo = TableInfo.read(db, "album_database")
        if (!_infoAlbumDatabase.equals(_existingAlbumDatabase)) {
          return ValidationResult(false, """
              |album_database(com.example.dr1_draw_sketch.data.model.AlbumModel).
              | Expected:
              |""".trimMargin() + _infoAlbumDatabase + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumDatabase)
        }
        val _columnsAlbumImageCrossRef: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Key positions 1 and 2 mirror PRIMARY KEY(imageId, albumId); swapping them would not
        // match the table that createAllTables builds.
        _columnsAlbumImageCrossRef.put("imageId", TableInfo.Column("imageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlbumImageCrossRef.put("albumId", TableInfo.Column("albumId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlbumImageCrossRef: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAlbumImageCrossRef: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoAlbumImageCrossRef: TableInfo = TableInfo("AlbumImageCrossRef", _columnsAlbumImageCrossRef, _foreignKeysAlbumImageCrossRef, _indicesAlbumImageCrossRef)
        val _existingAlbumImageCrossRef: TableInfo = TableInfo.read(db, "AlbumImageCrossRef")
        if (!_infoAlbumImageCrossRef.equals(_existingAlbumImageCrossRef)) {
          return ValidationResult(false, """
              |AlbumImageCrossRef(com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef).
              | Expected:
              |""".trimMargin() + _infoAlbumImageCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingAlbumImageCrossRef)
        }
        // Reached only when all four tables match, which lets the open continue.
        return ValidationResult(true, null)
      }
    }
    // Must equal the hash written into room_master_table in createAllTables, or the helper treats
    // the stored schema as different.
    val _identityHash: String = "ff6cee21895499c0eb215f681ae36fca"
    // The second hash is an extra value the helper can also accept when checking an existing file.
    val _roomOpenHelper: RoomOpenHelper = RoomOpenHelper(config, _openCallback, _identityHash, "1eb3c6303f857035e95f89e3b3dcc581")
    // The two false flags turn off the no-backup directory and the fallback to an in-memory
    // database on failure.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _roomOpenHelper, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Lists the four tables whose writes notify observers; no shadow tables or views exist, so both
   * maps stay empty.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "image_database","anime_info_database","album_database","AlbumImageCrossRef")
  }

  /**
   * Deletes all rows but keeps the tables, then compacts the file.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread, since this work blocks on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one
      // statement fails, none are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `image_database`")
      _db.execSQL("DELETE FROM `anime_info_database`")
      _db.execSQL("DELETE FROM `album_database`")
      _db.execSQL("DELETE FROM `AlbumImageCrossRef`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally even if a delete throws, so the connection is never left
      // inside an open transaction.
      super.endTransaction()
      // A full WAL checkpoint moves the deleted pages into the main file before compaction; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs, so Room can
   * check at build time that those converters were supplied.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ImageDao::class.java, ImageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlbumDao::class.java, AlbumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AnimeAlbumDao::class.java, AnimeAlbumDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are defined; upgrades rely on migrations added to the builder or on
   * destructive fallback.
   */
  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the shared lazily built DAO; the first call constructs it against this database.
   */
  public override fun imageDao(): ImageDao = _imageDao.value

  public override fun albumDao(): AlbumDao = _albumDao.value

  public override fun animeDao(): AnimeAlbumDao = _animeAlbumDao.value
}
