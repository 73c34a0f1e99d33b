/*
 * Stores and loads AlarmV2 rows in a SQLite table through Room, with one column for each of the
 * twenty alarm fields. Writes go through two binding adapters and three reusable statements, all
 * built once in the constructor. Reads rebuild each AlarmV2 column by column from a cursor.
 * Booleans are stored as 1 or 0, while volume, time, track list, type and days pass through the
 * shared RoomTypeConverters instance in both directions. The two insert methods suspend and run
 * through Room's coroutine path; every other method blocks the calling thread, and each blocking
 * write runs in its own transaction.
 */
package net.valralor.mornify.database;

import net.valralor.mornify.data.Volume;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import net.valralor.mornify.napster.models.Track;

import org.joda.time.LocalTime;

public final class AlarmDAO_Impl implements AlarmDAO {
  /**
   * Database that every adapter, shared statement and query in this class runs against; all
   * transactions here begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds one AlarmV2 into the twenty-placeholder INSERT; insert and insertAll both use it, for a
   * single alarm or for each alarm in a list.
   */
  private final EntityInsertionAdapter<AlarmV2> __insertionAdapterOfAlarmV2;

  /**
   * One converter instance serves all writes and reads. Each write conversion must stay the
   * inverse of its read conversion, or stored alarms will not read back the same:
   * volumeToString/stringToVolume, timeToString/stringToTime,
   * trackListToString/stringToTrackList, typeToString/stringToType, daysToString/stringToDays.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Binds one AlarmV2 into the UPDATE that rewrites every column of the row whose id matches the
   * alarm's id.
   */
  private final EntityDeletionOrUpdateAdapter<AlarmV2> __updateAdapterOfAlarmV2;

  /**
   * Compiled statement reused across calls: each method acquires it before binding and releases it
   * afterwards, so the next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisableAllAlarms;

  private final SharedSQLiteStatement __preparedStmtOfEnableAllAlarms;

  /**
   * Has a single placeholder, the alarm id, which deleteAlarm binds on each call before executing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAlarm;

  public AlarmDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmV2 = new EntityInsertionAdapter<AlarmV2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes SQLite skip, without an error, a row that would break a table constraint
        // such as a uniqueness rule, so inserting a clashing alarm leaves the stored row as it was
        // and the insert call still completes normally. Placeholder positions follow the column
        // list, so bind below must use matching numbers, e.g. volume is the tenth column and is
        // bound at index 10.
        return "INSERT OR IGNORE INTO `AlarmV2` (`id`,`name`,`isVibrate`,`isEnabled`,`isShuffle`,`isSnooze`,`isFadeIn`,`readTimeAloud`,`flipToSnooze`,`volume`,`time`,`cover`,`musicName`,`musicArtist`,`selectedId`,`musics`,`type`,`days`,`spotifyUri`,`spotifyDevice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AlarmV2 entity) {
        // A null text field binds SQL NULL rather than a string, and the readers turn NULL back
        // into null, so nulls round-trip unchanged.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // Booleans are stored as 1 for true and 0 for false; getAlarm and getAll read any nonzero
        // value back as true.
        final int _tmp = entity.isVibrate() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isShuffle() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.isSnooze() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.isFadeIn() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5 = entity.getReadTimeAloud() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6 = entity.getFlipToSnooze() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        // A converted field binds NULL when its converter returns null, otherwise the converter's
        // text; the readers hand that same text, or null, to the matching string-to-value method.
        final String _tmp_7 = __roomTypeConverters.volumeToString(entity.getVolume());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __roomTypeConverters.timeToString(entity.getTime());
        if (_tmp_8 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_8);
        }
        if (entity.getCover() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCover());
        }
        if (entity.getMusicName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMusicName());
        }
        if (entity.getMusicArtist() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMusicArtist());
        }
        if (entity.getSelectedId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSelectedId());
        }
        final String _tmp_9 = __roomTypeConverters.trackListToString(entity.getMusics());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = __roomTypeConverters.typeToString(entity.getType());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        final String _tmp_11 = __roomTypeConverters.daysToString(entity.getDays());
        if (_tmp_11 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_11);
        }
        if (entity.getSpotifyUri() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpotifyUri());
        }
        if (entity.getSpotifyDevice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpotifyDevice());
        }
      }
    };
    this.__updateAdapterOfAlarmV2 = new EntityDeletionOrUpdateAdapter<AlarmV2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is rewritten, including id set to itself, and the WHERE clause takes the
        // same id again as placeholder 21, so the row keeps its key. OR ABORT makes a constraint
        // failure throw and undo this statement. An id that matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `AlarmV2` SET `id` = ?,`name` = ?,`isVibrate` = ?,`isEnabled` = ?,`isShuffle` = ?,`isSnooze` = ?,`isFadeIn` = ?,`readTimeAloud` = ?,`flipToSnooze` = ?,`volume` = ?,`time` = ?,`cover` = ?,`musicName` = ?,`musicArtist` = ?,`selectedId` = ?,`musics` = ?,`type` = ?,`days` = ?,`spotifyUri` = ?,`spotifyDevice` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AlarmV2 entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final int _tmp = entity.isVibrate() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.isShuffle() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        final int _tmp_3 = entity.isSnooze() ? 1 : 0;
        statement.bindLong(6, _tmp_3);
        final int _tmp_4 = entity.isFadeIn() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        final int _tmp_5 = entity.getReadTimeAloud() ? 1 : 0;
        statement.bindLong(8, _tmp_5);
        final int _tmp_6 = entity.getFlipToSnooze() ? 1 : 0;
        statement.bindLong(9, _tmp_6);
        final String _tmp_7 = __roomTypeConverters.volumeToString(entity.getVolume());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
        final String _tmp_8 = __roomTypeConverters.timeToString(entity.getTime());
        if (_tmp_8 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_8);
        }
        if (entity.getCover() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCover());
        }
        if (entity.getMusicName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMusicName());
        }
        if (entity.getMusicArtist() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMusicArtist());
        }
        if (entity.getSelectedId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSelectedId());
        }
        final String _tmp_9 = __roomTypeConverters.trackListToString(entity.getMusics());
        if (_tmp_9 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_9);
        }
        final String _tmp_10 = __roomTypeConverters.typeToString(entity.getType());
        if (_tmp_10 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_10);
        }
        final String _tmp_11 = __roomTypeConverters.daysToString(entity.getDays());
        if (_tmp_11 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_11);
        }
        if (entity.getSpotifyUri() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getSpotifyUri());
        }
        if (entity.getSpotifyDevice() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpotifyDevice());
        }
        // Placeholder 21 is the WHERE id; a null id binds NULL, and id = NULL is never true in
        // SQL, so an alarm without an id updates no row.
        if (entity.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDisableAllAlarms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every stored alarm is switched off; all other columns stay as they
        // were.
        final String _query = "UPDATE AlarmV2 SET isEnabled = 0";
        return _query;
      }
    };
    this.__preparedStmtOfEnableAllAlarms = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Mirror of the disable statement: sets isEnabled to 1 on every row, whatever its other
        // settings.
        final String _query = "UPDATE AlarmV2 SET isEnabled = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAlarm = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AlarmV2 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AlarmV2 alarm, final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable as a transaction on its own executor instead
    // of the caller's thread; the returned Object is how the suspending call hands back its Unit
    // result through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally; if it throws,
        // endTransaction in the finally rolls the transaction back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAlarmV2.insert(alarm);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<AlarmV2> alarms, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction: a thrown error leaves none of the alarms
          // stored, while rows skipped by OR IGNORE are not errors and do not stop the others. An
          // empty list commits an empty transaction.
          __insertionAdapterOfAlarmV2.insert(alarms);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateAlarm(final AlarmV2 alarm) {
    // Throws if a suspending Room transaction is active and this thread is not inside it, because
    // this blocking call would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the alarm to the UPDATE and runs it; the count of changed rows it returns is
      // dropped, so a caller cannot tell whether any row matched.
      __updateAdapterOfAlarmV2.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void disableAllAlarms() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // goes back for reuse even if the update or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAllAlarms.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDisableAllAlarms.release(_stmt);
    }
  }

  @Override
  public void enableAllAlarms() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnableAllAlarms.acquire();
    try {
      __db.beginTransaction();
      try {
        // Affects every row, so with an empty table it commits without changing anything.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEnableAllAlarms.release(_stmt);
    }
  }

  @Override
  public void deleteAlarm(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAlarm.acquire();
    // A null id binds NULL, which id = ? never matches, so nothing is deleted; an unknown id
    // likewise deletes nothing and raises no error.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAlarm.release(_stmt);
    }
  }

  @Override
  public AlarmV2 getAlarm(final String id) {
    // SQLite matches table names without regard to case, so alarmV2 reads the same AlarmV2 table
    // the writes use.
    final String _sql = "SELECT * FROM alarmV2 WHERE id = ?";
    // The 1 is the number of bind arguments; this query object comes from a shared pool and is
    // returned by release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and returns a cursor, which the finally below must close on every
    // path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the reads do not
      // depend on the table's column order; a missing column throws IllegalArgumentException
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrate");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfIsShuffle = CursorUtil.getColumnIndexOrThrow(_cursor, "isShuffle");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfIsFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isFadeIn");
      final int _cursorIndexOfReadTimeAloud = CursorUtil.getColumnIndexOrThrow(_cursor, "readTimeAloud");
      final int _cursorIndexOfFlipToSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "flipToSnooze");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
      final int _cursorIndexOfMusicArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "musicArtist");
      final int _cursorIndexOfSelectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedId");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfSpotifyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyUri");
      final int _cursorIndexOfSpotifyDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyDevice");
      final AlarmV2 _result;
      // Only the first row is used; if no row has this id, moveToFirst is false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsVibrate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVibrate);
        // Any nonzero stored value reads as true: 0 gives false, while 1 or 2 both give true.
        _tmpIsVibrate = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpIsShuffle;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffle);
        _tmpIsShuffle = _tmp_2 != 0;
        final boolean _tmpIsSnooze;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_3 != 0;
        final boolean _tmpIsFadeIn;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFadeIn);
        _tmpIsFadeIn = _tmp_4 != 0;
        final boolean _tmpReadTimeAloud;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfReadTimeAloud);
        _tmpReadTimeAloud = _tmp_5 != 0;
        final boolean _tmpFlipToSnooze;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFlipToSnooze);
        _tmpFlipToSnooze = _tmp_7 != 0;
        final Volume _tmpVolume;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfVolume);
        }
        // A NULL column reaches stringToVolume as null; what volume the alarm then gets is decided
        // by that converter.
        _tmpVolume = __roomTypeConverters.stringToVolume(_tmp_9);
        final LocalTime _tmpTime;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTime);
        }
        // The time text is parsed by the converter's stringToTime. The stored format is whatever
        // timeToString wrote.
        _tmpTime = __roomTypeConverters.stringToTime(_tmp_10);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpMusicName;
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _tmpMusicName = null;
        } else {
          _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
        }
        final String _tmpMusicArtist;
        if (_cursor.isNull(_cursorIndexOfMusicArtist)) {
          _tmpMusicArtist = null;
        } else {
          _tmpMusicArtist = _cursor.getString(_cursorIndexOfMusicArtist);
        }
        final String _tmpSelectedId;
        if (_cursor.isNull(_cursorIndexOfSelectedId)) {
          _tmpSelectedId = null;
        } else {
          _tmpSelectedId = _cursor.getString(_cursorIndexOfSelectedId);
        }
        final List<Track> _tmpMusics;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMusics);
        }
        // The track list is rebuilt from one text column; the converter alone decides its format
        // and what a NULL turns into.
        _tmpMusics = __roomTypeConverters.stringToTrackList(_tmp_12);
        final AlarmV2.ItemType _tmpType;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfType);
        }
        // stringToType receives the stored text as a String, the same text typeToString produced.
        _tmpType = __roomTypeConverters.stringToType(_tmp_13);
        final AlarmV2.Days _tmpDays;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __roomTypeConverters.stringToDays(_tmp_14);
        final String _tmpSpotifyUri;
        if (_cursor.isNull(_cursorIndexOfSpotifyUri)) {
          _tmpSpotifyUri = null;
        } else {
          _tmpSpotifyUri = _cursor.getString(_cursorIndexOfSpotifyUri);
        }
        final String _tmpSpotifyDevice;
        if (_cursor.isNull(_cursorIndexOfSpotifyDevice)) {
          _tmpSpotifyDevice = null;
        } else {
          _tmpSpotifyDevice = _cursor.getString(_cursorIndexOfSpotifyDevice);
        }
        // Arguments must follow the AlarmV2 constructor's parameter order; several neighbours
        // share a type, such as the boolean flags or the text fields, so swapping two of them
        // would still compile but put values in the wrong fields.
        _result = new AlarmV2(_tmpId,_tmpName,_tmpIsVibrate,_tmpIsEnabled,_tmpIsShuffle,_tmpIsSnooze,_tmpIsFadeIn,_tmpReadTimeAloud,_tmpFlipToSnooze,_tmpVolume,_tmpTime,_tmpCover,_tmpMusicName,_tmpMusicArtist,_tmpSelectedId,_tmpMusics,_tmpType,_tmpDays,_tmpSpotifyUri,_tmpSpotifyDevice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a converter or column lookup
      // throws, so a bad stored value does not leave them open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlarmV2> getAll() {
    // No ORDER BY, so the list comes back in whatever order SQLite returns the rows; callers
    // needing a fixed order must sort it themselves.
    final String _sql = "SELECT * FROM alarmV2";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isVibrate");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfIsShuffle = CursorUtil.getColumnIndexOrThrow(_cursor, "isShuffle");
      final int _cursorIndexOfIsSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnooze");
      final int _cursorIndexOfIsFadeIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isFadeIn");
      final int _cursorIndexOfReadTimeAloud = CursorUtil.getColumnIndexOrThrow(_cursor, "readTimeAloud");
      final int _cursorIndexOfFlipToSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "flipToSnooze");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
      final int _cursorIndexOfMusicArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "musicArtist");
      final int _cursorIndexOfSelectedId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedId");
      final int _cursorIndexOfMusics = CursorUtil.getColumnIndexOrThrow(_cursor, "musics");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
      final int _cursorIndexOfSpotifyUri = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyUri");
      final int _cursorIndexOfSpotifyDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyDevice");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<AlarmV2> _result = new ArrayList<AlarmV2>(_cursor.getCount());
      // The cursor starts before the first row, so each pass of moveToNext reads exactly one row,
      // from first to last, and the loop ends after the last.
      while (_cursor.moveToNext()) {
        final AlarmV2 _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpIsVibrate;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVibrate);
        _tmpIsVibrate = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final boolean _tmpIsShuffle;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShuffle);
        _tmpIsShuffle = _tmp_2 != 0;
        final boolean _tmpIsSnooze;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSnooze);
        _tmpIsSnooze = _tmp_3 != 0;
        final boolean _tmpIsFadeIn;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFadeIn);
        _tmpIsFadeIn = _tmp_4 != 0;
        final boolean _tmpReadTimeAloud;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfReadTimeAloud);
        _tmpReadTimeAloud = _tmp_5 != 0;
        final boolean _tmpFlipToSnooze;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfFlipToSnooze);
        _tmpFlipToSnooze = _tmp_7 != 0;
        final Volume _tmpVolume;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfVolume)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfVolume);
        }
        _tmpVolume = __roomTypeConverters.stringToVolume(_tmp_9);
        final LocalTime _tmpTime;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTime);
        }
        _tmpTime = __roomTypeConverters.stringToTime(_tmp_10);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpMusicName;
        if (_cursor.isNull(_cursorIndexOfMusicName)) {
          _tmpMusicName = null;
        } else {
          _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
        }
        final String _tmpMusicArtist;
        if (_cursor.isNull(_cursorIndexOfMusicArtist)) {
          _tmpMusicArtist = null;
        } else {
          _tmpMusicArtist = _cursor.getString(_cursorIndexOfMusicArtist);
        }
        final String _tmpSelectedId;
        if (_cursor.isNull(_cursorIndexOfSelectedId)) {
          _tmpSelectedId = null;
        } else {
          _tmpSelectedId = _cursor.getString(_cursorIndexOfSelectedId);
        }
        final List<Track> _tmpMusics;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfMusics)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfMusics);
        }
        _tmpMusics = __roomTypeConverters.stringToTrackList(_tmp_12);
        final AlarmV2.ItemType _tmpType;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __roomTypeConverters.stringToType(_tmp_13);
        final AlarmV2.Days _tmpDays;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDays)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDays);
        }
        _tmpDays = __roomTypeConverters.stringToDays(_tmp_14);
        final String _tmpSpotifyUri;
        if (_cursor.isNull(_cursorIndexOfSpotifyUri)) {
          _tmpSpotifyUri = null;
        } else {
          _tmpSpotifyUri = _cursor.getString(_cursorIndexOfSpotifyUri);
        }
        final String _tmpSpotifyDevice;
        if (_cursor.isNull(_cursorIndexOfSpotifyDevice)) {
          _tmpSpotifyDevice = null;
        } else {
          _tmpSpotifyDevice = _cursor.getString(_cursorIndexOfSpotifyDevice);
        }
        // Built the same way as in getAlarm, one new AlarmV2 per row, so a change to the column
        // mapping must be made in both methods and in both bind methods.
        _item = new AlarmV2(_tmpId,_tmpName,_tmpIsVibrate,_tmpIsEnabled,_tmpIsShuffle,_tmpIsSnooze,_tmpIsFadeIn,_tmpReadTimeAloud,_tmpFlipToSnooze,_tmpVolume,_tmpTime,_tmpCover,_tmpMusicName,_tmpMusicArtist,_tmpSelectedId,_tmpMusics,_tmpType,_tmpDays,_tmpSpotifyUri,_tmpSpotifyDevice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes for Room to supply from outside, since this class creates its own
   * RoomTypeConverters in a field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
