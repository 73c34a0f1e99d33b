/*
 * Implements RecentDAO on top of a RoomDatabase. The constructor prepares one insert adapter, one
 * update adapter and two shared delete statements. Both adapters bind through bindRecentMusicItem,
 * so the two write paths use the same column positions. Each write runs in its own transaction,
 * which is rolled back if the statement throws. Both reads go through query, which maps rows back
 * into RecentMusicItem with the same converter instance, so names written by typeToString and
 * sourceToString are read back by stringToType and stringToSource.
 */
package net.valralor.mornify.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps RecentMusicItem objects to and from rows of the RecentMusicItem table. Item type and source
 * are stored as their names through RoomTypeConverters.
 */
public final class RecentDAO_Impl implements RecentDAO {
  /**
   * Database that runs every transaction and compiles every statement held below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentMusicItem> __insertionAdapterOfRecentMusicItem;

  /**
   * One converter instance serves both the write bindings and the read mapping of the type and
   * source columns.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final EntityDeletionOrUpdateAdapter<RecentMusicItem> __updateAdapterOfRecentMusicItem;

  /**
   * Shared statements are compiled once and reused, so each acquire must be paired with a release,
   * as the two delete methods do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentMusicItem = new EntityInsertionAdapter<RecentMusicItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a row that breaks a table constraint makes the statement fail and throw.
        // insert lets that escape, so its transaction is never marked successful.
        return "INSERT OR ABORT INTO `RecentMusicItem` (`id`,`name_`,`description_`,`albumId`,`itemType_`,`cover`,`url`,`itemSource`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecentMusicItem entity) {
        bindRecentMusicItem(statement, entity);
      }
    };
    this.__updateAdapterOfRecentMusicItem = new EntityDeletionOrUpdateAdapter<RecentMusicItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears in both SET and WHERE. If no row has that id, nothing changes and nothing
        // is thrown.
        return "UPDATE OR ABORT `RecentMusicItem` SET `id` = ?,`name_` = ?,`description_` = ?,`albumId` = ?,`itemType_` = ?,`cover` = ?,`url` = ?,`itemSource` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final RecentMusicItem entity) {
        bindRecentMusicItem(statement, entity);
        // Position 10 is the WHERE id and repeats the value bound at position 1, so an update
        // never changes a row's id. For id "a", both slots get "a".
        statement.bindString(10, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteRecentItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM RecentMusicItem WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM RecentMusicItem";
      }
    };
  }

  /**
   * Binds the nine columns in the order of the insert's column list, which the update's SET list
   * repeats.
   */
  private void bindRecentMusicItem(final SupportSQLiteStatement statement, final RecentMusicItem entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName_());
    // Nullable columns get bindNull. bindString rejects null, so the null check must come first,
    // as it does for description, album id, url and source.
    if (entity.getDescription_() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getDescription_());
    }
    if (entity.getAlbumId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getAlbumId());
    }
    // Unlike item source, the item type is converted and bound with no null check.
    statement.bindString(5, __roomTypeConverters.typeToString(entity.getItemType_()));
    statement.bindString(6, entity.getCover());
    if (entity.getUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUrl());
    }
    if (entity.getItemSource() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, __roomTypeConverters.sourceToString(entity.getItemSource()));
    }
    // timestamp is the column getAll sorts on, largest value first.
    statement.bindLong(9, entity.getTimestamp());
  }

  @Override
  public void insert(final RecentMusicItem item) {
    // A Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentMusicItem.insert(item);
      // Reached only if insert did not throw. Without it, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentItem(final RecentMusicItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed. The count is dropped here, so updating an
      // absent id completes silently.
      __updateAdapterOfRecentMusicItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentItem(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and handed back in the outer finally,
    // whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentItem.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that has no row removes nothing and is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecentItem.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RecentMusicItem> getAll() {
    // Zero arguments because the SQL has no placeholders. query releases the pooled statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentMusicItem ORDER BY timestamp DESC", 0);
    return query(_statement);
  }

  @Override
  public RecentMusicItem getRecentItem(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RecentMusicItem WHERE id = ?", 1);
    _statement.bindString(1, id);
    final List<RecentMusicItem> _result = query(_statement);
    // An empty list means no row has this id. If several rows matched, only the first is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs the query and reads every row. The cursor and statement are closed on every path.
   */
  private List<RecentMusicItem> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * gives no fixed order. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description_");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType_");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfItemSource = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSource");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is sized to the row count, so an empty table yields an empty list, never null.
      final List<RecentMusicItem> _result = new ArrayList<RecentMusicItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The source is read first so that stringToSource runs only on a non-null name. A null
        // column stays null in the item.
        final String _tmpItemSource = _cursor.isNull(_cursorIndexOfItemSource) ? null : _cursor.getString(_cursorIndexOfItemSource);
        _result.add(new RecentMusicItem(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.isNull(_cursorIndexOfAlbumId) ? null : _cursor.getString(_cursorIndexOfAlbumId),
            __roomTypeConverters.stringToType(_cursor.getString(_cursorIndexOfItemType)),
            _cursor.getString(_cursorIndexOfCover),
            _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl),
            _tmpItemSource == null ? null : __roomTypeConverters.stringToSource(_tmpItemSource),
            _cursor.getLong(_cursorIndexOfTimestamp)));
      }
      return _result;
    } finally {
      // The cursor and statement are released even if a conversion throws mid-loop, which returns
      // the statement to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
