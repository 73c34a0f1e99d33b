/*
 * Opens the app's SQLite database for Room and serves its four DAOs. createOpenHelper wraps a
 * RoomOpenHelper whose delegate writes the tables and identity hash on a new file and drops them
 * on a destructive migration. The delegate also forwards create, open and destructive-migration
 * events to registered callbacks and checks every table after a migration. The invalidation
 * tracker watches the same four tables and clearAllTables empties them, so adding a table means
 * changing createAllTables, dropAllTables, onValidateSchema, the tracker, clearAllTables and the
 * hash together. Each DAO accessor builds its implementation on first call and returns that one
 * afterwards.
 */
package net.valralor.mornify.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room's implementation of MornifyDatabase, found by Room.databaseBuilder through the class name
 * plus "_Impl". It creates the version 6 tables, checks the migrated schema against the entities
 * and hands out one instance of each DAO.
 */
public final class MornifyDatabase_Impl extends MornifyDatabase {
  /**
   * volatile lets the unlocked read in alarmDao see a DAO fully built by another thread; the same
   * holds for the three fields below.
   */
  private volatile AlarmDAO _alarmDAO;

  private volatile RecentDAO _recentDAO;

  private volatile PlaylistDAO _playlistDAO;

  private volatile FavoriteDAO _favoriteDAO;

  /**
   * Called by RoomDatabase when it is set up; the returned helper opens the file on first use and
   * then runs the callback's create, migrate and validate steps.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 6 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // choose between creating, migrating or just opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each CREATE TABLE must list the same columns, types, NOT NULL flags and key as the
        // matching map in onValidateSchema, or a migrated database and a new one would differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmV2` (`id` TEXT NOT NULL, `name` TEXT, `isVibrate` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isShuffle` INTEGER NOT NULL, `isSnooze` INTEGER NOT NULL, `isFadeIn` INTEGER NOT NULL, `readTimeAloud` INTEGER NOT NULL, `flipToSnooze` INTEGER NOT NULL, `volume` TEXT NOT NULL, `time` TEXT, `cover` TEXT, `musicName` TEXT, `musicArtist` TEXT, `selectedId` TEXT, `musics` TEXT NOT NULL, `type` TEXT NOT NULL, `days` TEXT NOT NULL, `spotifyUri` TEXT, `spotifyDevice` TEXT, PRIMARY KEY(`id`))");
        // RecentMusicItem has the seven favorites columns plus itemSource and a NOT NULL
        // timestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentMusicItem` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `description_` TEXT, `albumId` TEXT, `itemType_` TEXT NOT NULL, `cover` TEXT NOT NULL, `url` TEXT, `itemSource` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `musics` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `name_` TEXT NOT NULL, `description_` TEXT, `albumId` TEXT, `itemType_` TEXT NOT NULL, `cover` TEXT NOT NULL, `url` TEXT, PRIMARY KEY(`id`))");
        // Creates room_master_table and inserts IDENTITY_HASH into it in the same run that creates
        // the tables.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the four tables with IF EXISTS, so a file missing any of them is still cleared.
        db.execSQL("DROP TABLE IF EXISTS `AlarmV2`");
        db.execSQL("DROP TABLE IF EXISTS `RecentMusicItem`");
        db.execSQL("DROP TABLE IF EXISTS `playlists`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        // mCallbacks is null when no callback was registered on the builder.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once, after createAllTables on a new database file.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and callbacks run, so both can use the open
        // database.
        mDatabase = db;
        // Initialises change tracking on this connection before any callback can run queries.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migration steps run; none of the four tables
        // here is created as FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrating; the checks live in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * After a migration each table must hold exactly the columns of its entity, with the same
       * type affinity, NOT NULL flag and primary key, or the database is not opened.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 20 equals the AlarmV2 column count. Column arguments are name, affinity,
        // NOT NULL, position in the primary key (0 when not part of it) and default value.
        final HashMap<String, TableInfo.Column> _columnsAlarmV2 = new HashMap<String, TableInfo.Column>(20);
        // id is the only key column, at position 1; it is TEXT and NOT NULL, matching the PRIMARY
        // KEY(`id`) in createAllTables.
        _columnsAlarmV2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("isVibrate", new TableInfo.Column("isVibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("isShuffle", new TableInfo.Column("isShuffle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("isSnooze", new TableInfo.Column("isSnooze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("isFadeIn", new TableInfo.Column("isFadeIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("readTimeAloud", new TableInfo.Column("readTimeAloud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("flipToSnooze", new TableInfo.Column("flipToSnooze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("volume", new TableInfo.Column("volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("musicName", new TableInfo.Column("musicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("musicArtist", new TableInfo.Column("musicArtist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("selectedId", new TableInfo.Column("selectedId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("musics", new TableInfo.Column("musics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("spotifyUri", new TableInfo.Column("spotifyUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlarmV2.put("spotifyDevice", new TableInfo.Column("spotifyDevice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; TableInfo.equals compares them along with the
        // columns, so an index added by a migration fails the check.
        final TableInfo _infoAlarmV2 = new TableInfo("AlarmV2", _columnsAlarmV2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAlarmV2 = TableInfo.read(db, "AlarmV2");
        // Tables are checked in order and the first mismatch ends the check; its message shows the
        // expected and found schema, and RoomOpenHelper fails the open with it.
        if (!_infoAlarmV2.equals(_existingAlarmV2)) {
          return new RoomOpenHelper.ValidationResult(false, "AlarmV2(net.valralor.mornify.database.AlarmV2).\n Expected:\n" + _infoAlarmV2 + "\n Found:\n" + _existingAlarmV2);
        }
        // The nine RecentMusicItem columns; timestamp is the only INTEGER.
        final HashMap<String, TableInfo.Column> _columnsRecentMusicItem = new HashMap<String, TableInfo.Column>(9);
        _columnsRecentMusicItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("name_", new TableInfo.Column("name_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("description_", new TableInfo.Column("description_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("itemType_", new TableInfo.Column("itemType_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("itemSource", new TableInfo.Column("itemSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentMusicItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRecentMusicItem = new TableInfo("RecentMusicItem", _columnsRecentMusicItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRecentMusicItem = TableInfo.read(db, "RecentMusicItem");
        if (!_infoRecentMusicItem.equals(_existingRecentMusicItem)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentMusicItem(net.valralor.mornify.database.RecentMusicItem).\n Expected:\n" + _infoRecentMusicItem + "\n Found:\n" + _existingRecentMusicItem);
        }
        // The playlists table belongs to the entity PlaylistDB, as the failure message names it.
        final HashMap<String, TableInfo.Column> _columnsPlaylists = new HashMap<String, TableInfo.Column>(3);
        _columnsPlaylists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("name_", new TableInfo.Column("name_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("musics", new TableInfo.Column("musics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPlaylists = TableInfo.read(db, "playlists");
        if (!_infoPlaylists.equals(_existingPlaylists)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists(net.valralor.mornify.database.PlaylistDB).\n Expected:\n" + _infoPlaylists + "\n Found:\n" + _existingPlaylists);
        }
        // These seven columns are the ones FavoriteDAO_Impl binds and reads, so a change here must
        // match its SQL.
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(7);
        _columnsFavorites.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("name_", new TableInfo.Column("name_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("description_", new TableInfo.Column("description_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("itemType_", new TableInfo.Column("itemType_", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorites.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFavorites = TableInfo.read(db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites(net.valralor.mornify.database.Favorite).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    // The file name and the open-helper factory come from the builder's configuration; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * MD5 of the four CREATE TABLE statements above. Stored in room_master_table, so a change to the
   * schema without a new version is refused when the database opens.
   */
  private static final String IDENTITY_HASH = "bfd93916343448cee7457a833c80e3c7";

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views; observers can watch any of
    // the four listed tables.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AlarmV2", "RecentMusicItem", "playlists", "favorites");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AlarmV2`");
      _db.execSQL("DELETE FROM `RecentMusicItem`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `favorites`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction, even on failure: a full WAL checkpoint, then VACUUM to shrink
      // the file, skipped when an outer transaction is still open because VACUUM cannot run inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlarmDAO alarmDao() {
    // Double-checked locking: the unlocked read returns an existing DAO quickly, and the check
    // repeated under the lock keeps two threads from each building one.
    if (_alarmDAO != null) {
      return _alarmDAO;
    }
    synchronized (this) {
      if (_alarmDAO == null) {
        _alarmDAO = new AlarmDAO_Impl(this);
      }
      return _alarmDAO;
    }
  }

  @Override
  public RecentDAO recentItemsDao() {
    // Same pattern as alarmDao, sharing the lock on this database.
    if (_recentDAO != null) {
      return _recentDAO;
    }
    synchronized (this) {
      if (_recentDAO == null) {
        _recentDAO = new RecentDAO_Impl(this);
      }
      return _recentDAO;
    }
  }

  @Override
  public PlaylistDAO playlistsDao() {
    // Every accessor locks on this same object, so building one DAO briefly blocks the others.
    if (_playlistDAO != null) {
      return _playlistDAO;
    }
    synchronized (this) {
      if (_playlistDAO == null) {
        _playlistDAO = new PlaylistDAO_Impl(this);
      }
      return _playlistDAO;
    }
  }

  @Override
  public FavoriteDAO favoriteDao() {
    // Same pattern; the favorites DAO built here holds this database for all its transactions.
    if (_favoriteDAO != null) {
      return _favoriteDAO;
    }
    synchronized (this) {
      if (_favoriteDAO == null) {
        _favoriteDAO = new FavoriteDAO_Impl(this);
      }
      return _favoriteDAO;
    }
  }
}
