/*
 * The constructor prepares one insert adapter, one update adapter and two reusable delete
 * statements on the given RoomDatabase, and each DAO method runs one of them inside a transaction.
 * Insertion is the only suspending call and goes through CoroutinesRoom.execute. Update, delete
 * and both reads run on the calling thread after checking that they are not inside a suspending
 * transaction's context. The insert and update adapters share bindFavorite, and both reads go
 * through the private query helper, so a column change must be made in the SQL strings,
 * bindFavorite and query together.
 */
package net.valralor.mornify.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Maps Favorite objects to and from rows of the favorites table. The item type is stored as its
 * name through RoomTypeConverters.
 */
public final class FavoriteDAO_Impl implements FavoriteDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  /**
   * One converter serves both directions, typeToString when binding and stringToType when reading,
   * so the two must stay each other's inverse.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  private final EntityDeletionOrUpdateAdapter<Favorite> __updateAdapterOfFavorite;

  /**
   * Compiled once and shared; each use acquires it and must release it so later calls can reuse
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A favorite already stored under the same id is kept as it is.
        return "INSERT OR IGNORE INTO `favorites` (`id`,`name_`,`description_`,`albumId`,`itemType_`,`cover`,`url`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Favorite entity) {
        bindFavorite(statement, entity);
      }
    };
    this.__updateAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE id takes the entity's own id, so the row is found by key; when no row has that
        // id nothing changes and no error is raised.
        return "UPDATE OR ABORT `favorites` SET `id` = ?,`name_` = ?,`description_` = ?,`albumId` = ?,`itemType_` = ?,`cover` = ?,`url` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Favorite entity) {
        bindFavorite(statement, entity);
        // Index 8 is the WHERE placeholder; it gets the same id as index 1, so an update never
        // moves a favorite to another key.
        statement.bindString(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favorites WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favorites";
      }
    };
  }

  /**
   * Binds the seven columns in the order of the insert's column list, which the update's SET list
   * repeats.
   */
  private void bindFavorite(final SupportSQLiteStatement statement, final Favorite entity) {
    statement.bindString(1, entity.getId());
    statement.bindString(2, entity.getName_());
    // Only description, albumId and url have a null branch, matching the three nullable columns;
    // the others are bound straight from their getters.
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
    statement.bindString(5, __roomTypeConverters.typeToString(entity.getItemType_()));
    statement.bindString(6, entity.getCover());
    if (entity.getUrl() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getUrl());
    }
  }

  @Override
  public Object insert(final Favorite favorite, final Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom for a write-transaction context; the explicit transaction
    // inside still decides between commit and rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavorite.insert(favorite);
          // Marking success before endTransaction commits the row; if insert throws, this line is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateFavorite(final Favorite favorite) {
    // Throws when called from a coroutine context left by a suspending transaction, because this
    // method blocks on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavorite.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound to the id before the transaction opens and is released in the outer
    // finally, after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFavorite.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Same pattern as deleteFavorite but with no argument to bind, so every row of the table is
    // removed in one statement.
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
  public List<Favorite> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM favorites", 0));
  }

  @Override
  public Favorite getFavoriteItem(final String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorites WHERE id = ?", 1);
    _statement.bindString(1, id);
    final List<Favorite> _result = query(_statement);
    // id is the primary key, so at most one row comes back; for an unknown id the list is empty
    // and null is returned.
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Runs the query and reads every row. The cursor and statement are closed on every path.
   */
  private List<Favorite> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread with no cancellation signal, unlike the suspending
    // reads of the playlist DAO.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per query and throw if a column is missing, so the
      // order of columns in SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name_");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description_");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType_");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Capacity is the row count, so the list never grows while filling.
      final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Favorite(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.isNull(_cursorIndexOfAlbumId) ? null : _cursor.getString(_cursorIndexOfAlbumId),
            __roomTypeConverters.stringToType(_cursor.getString(_cursorIndexOfItemType)),
            _cursor.getString(_cursorIndexOfCover),
            _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
