/*
 * Maps ImageModel objects to rows of the image_database table and back, and exposes each DAO
 * operation as a suspending call that resumes through a Kotlin Continuation. Writes go through
 * three adapters built once in the constructor: insert and update bind all eighteen model fields
 * to positional parameters in one fixed column order, delete binds only id, and each write runs
 * inside its own transaction. Reads take a pooled RoomSQLiteQuery, walk a cursor, rebuild
 * ImageModel objects column by column, then close the cursor and release the query in a finally
 * block. The progress enum travels as its constant name through two private converters shared by
 * writes and reads, and booleans travel as 1, 0 or NULL.
 */
package com.example.dr1_draw_sketch.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import com.example.dr1_draw_sketch.data.model.FilterProgressState;
import com.example.dr1_draw_sketch.data.model.ImageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;

/**
 * Implements ImageDao on top of a single RoomDatabase. Every field is final and set in the
 * constructor, so instances carry no per-call state; each call works only with its own statement,
 * cursor and transaction.
 */
public final class ImageDao_Impl implements ImageDao {
  /**
   * The database every statement runs against. Writes use it for beginTransaction,
   * setTransactionSuccessful and endTransaction, and reads hand it to DBUtil.query and
   * CoroutinesRoom.execute.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose createQuery and bind together define the INSERT statement; insertImage is
   * its only user.
   */
  private final EntityInsertionAdapter<ImageModel> __insertionAdapterOfImageModel;

  /**
   * Delete adapter keyed only on id; every other field of the ImageModel passed to deleteImage is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ImageModel> __deletionAdapterOfImageModel;

  /**
   * Update adapter that rewrites all eighteen columns of the row whose id matches the model's id;
   * used only by updateImage.
   */
  private final EntityDeletionOrUpdateAdapter<ImageModel> __updateAdapterOfImageModel;

  /**
   * Builds the three write adapters once so each DAO call reuses them instead of rebuilding SQL
   * text; all three are tied to the same database instance passed in here.
   */
  public ImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL text and bind fills its placeholders from
    // one ImageModel each time an entity is written.
    this.__insertionAdapterOfImageModel = new EntityInsertionAdapter<ImageModel>(__db) {
      @Override
            @NonNull
      public String createQuery() {
        // OR IGNORE makes a row that violates a constraint of the table be skipped without an
        // error instead of replacing anything. The eighteen placeholders are filled by bind below
        // in exactly this column order, so adding or moving a column means changing the column
        // list, bind, the update adapter and every read together.
        return "INSERT OR IGNORE INTO `image_database` (`id`,`iconRemote`,`iconLocal`,`imageName`,`categoryName`,`categoryId`,`animeAlbumId`,`isFavorite`,`isPremium`,`isBeautiful`,`imageSuccessPath`,`download`,`difficult`,`keyword`,`videoPath`,`progress`,`sortOrder`,`count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list of createQuery: 1 is id, 8 to
      // 10 are the three flags, 16 is progress and 18 is count. Every nullable field is tested
      // first, so a null in the model becomes SQL NULL rather than some default value.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageModel value) {
        // id is bound as a long when present; a model whose id is null writes NULL into the id
        // column, and what the table does with that depends on how the column is declared.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getIconRemote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIconRemote());
        }
        if (value.getIconLocal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIconLocal());
        }
        if (value.getImageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImageName());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCategoryId());
        }
        if (value.getAnimeAlbumId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAnimeAlbumId());
        }
        // Each Boolean flag is first turned into a nullable Integer: true becomes 1, false becomes
        // 0 and null stays null, so all three states survive the trip. For example isFavorite =
        // true binds 1 at index 8, which is the exact value getImageFavorite filters on.
        final Integer _tmp;
        if (value.isFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPremium() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPremium() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isBeautiful() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isBeautiful() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (value.getImageSuccessPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getImageSuccessPath());
        }
        if (value.getDownload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getDownload());
        }
        if (value.getDifficult() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getDifficult());
        }
        if (value.getKeyword() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getKeyword());
        }
        if (value.getVideoPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getVideoPath());
        }
        // Progress is stored as text through __FilterProgressState_enumToString, so a DRAWING
        // state is written as the string DRAWING at index 16; a null progress skips the converter
        // and writes NULL.
        if (value.getProgress() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_3 = __FilterProgressState_enumToString(value.getProgress());
          statement.bindString(16, _tmp_3);
        }
        if (value.getSortOrder() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getSortOrder());
        }
        // count is a primitive int with no null case, so it is bound unconditionally at the last
        // index, 18.
        statement.bindLong(18, value.getCount());
      }
    };
    // Deletes by id alone; when no row has that id the statement matches zero rows, and the
    // adapter does not treat that as an error.
    this.__deletionAdapterOfImageModel = new EntityDeletionOrUpdateAdapter<ImageModel>(__db) {
      @Override
            @NonNull
      public String createQuery() {
        return "DELETE FROM `image_database` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageModel value) {
        // A null id binds NULL, and because the SQL comparison id = NULL is never true, such a
        // model deletes nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    // Same adapter type as the delete adapter, but its statement sets every column before matching
    // on id.
    this.__updateAdapterOfImageModel = new EntityDeletionOrUpdateAdapter<ImageModel>(__db) {
      @Override
            @NonNull
      public String createQuery() {
        // Parameters 1 to 18 follow the insert column order and parameter 19 in the WHERE clause
        // selects the row by the model's id. OR ABORT means a constraint violation stops this
        // statement, undoes its own changes and surfaces as an exception, which in turn makes
        // updateImage end its transaction without committing.
        return "UPDATE OR ABORT `image_database` SET `id` = ?,`iconRemote` = ?,`iconLocal` = ?,`imageName` = ?,`categoryName` = ?,`categoryId` = ?,`animeAlbumId` = ?,`isFavorite` = ?,`isPremium` = ?,`isBeautiful` = ?,`imageSuccessPath` = ?,`download` = ?,`difficult` = ?,`keyword` = ?,`videoPath` = ?,`progress` = ?,`sortOrder` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageModel value) {
        // Parameters 1 to 18 repeat the insert binding exactly, including the 1/0/NULL flags and
        // the progress name, so any change to the column mapping has to be made in both adapters
        // at once.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getIconRemote() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getIconRemote());
        }
        if (value.getIconLocal() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIconLocal());
        }
        if (value.getImageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImageName());
        }
        if (value.getCategoryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getCategoryId());
        }
        if (value.getAnimeAlbumId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getAnimeAlbumId());
        }
        final Integer _tmp;
        if (value.isFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPremium() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPremium() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isBeautiful() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isBeautiful() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_2);
        }
        if (value.getImageSuccessPath() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getImageSuccessPath());
        }
        if (value.getDownload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getDownload());
        }
        if (value.getDifficult() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.getDifficult());
        }
        if (value.getKeyword() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getKeyword());
        }
        if (value.getVideoPath() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getVideoPath());
        }
        if (value.getProgress() == null) {
          statement.bindNull(16);
        } else {
          final String _tmp_3 = __FilterProgressState_enumToString(value.getProgress());
          statement.bindString(16, _tmp_3);
        }
        if (value.getSortOrder() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getSortOrder());
        }
        // count again has no null branch because the model holds it as a primitive int.
        statement.bindLong(18, value.getCount());
        // The id is bound a second time for the WHERE clause. Since SET id receives the same
        // value, an update never moves a row to another id, and a model with a null id matches no
        // row, so nothing is updated.
        if (value.getId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.getId());
        }
      }
    };
  }

  // Stores the progress state as its constant name in the progress column.
  private String __FilterProgressState_enumToString(@NonNull final FilterProgressState _value) {
    switch (_value) {
      case ALL:
        return "ALL";
      case TODO:
        return "TODO";
      case DRAWING:
        return "DRAWING";
      case DONE:
        return "DONE";
      default:
        // Reached only if FilterProgressState gains a constant with no case above; writing such a
        // value, or passing it to getImageByProgress, would then throw IllegalArgumentException
        // instead of storing or querying anything.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the converter above, used on every read of the progress column. The match is exact
   * and case-sensitive, so only the four constant names round-trip; any other stored text, such as
   * a lower-case done, makes the whole read fail.
   */
  private FilterProgressState __FilterProgressState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "ALL":
        return FilterProgressState.ALL;
      case "TODO":
        return FilterProgressState.TODO;
      case "DRAWING":
        return FilterProgressState.DRAWING;
      case "DONE":
        return FilterProgressState.DONE;
      default:
        // The exception is thrown inside the query callable; the surrounding finally blocks still
        // close the cursor and release the statement, and the exception reaches the coroutine that
        // called the DAO method.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reports that this DAO needs no TypeConverter classes from the database, since the only
   * non-trivial conversions here, the boolean flags and the progress enum, are done inline in this
   * class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the insert through CoroutinesRoom.execute with the true flag marking it as a
   * transactional write, and resumes the caller with the value the insert adapter returns.
   */
  @Override
  public Object insertImage(final ImageModel imageModel, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction wraps a single statement so that it commits only once
        // setTransactionSuccessful has run; an exception from the adapter skips that call, and
        // endTransaction in the finally block then rolls the insert back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite assigned; when OR IGNORE skips the row it
          // returns -1 instead, so a caller must check the result before treating it as a real id.
          final Long _result = __insertionAdapterOfImageModel.insertAndReturnId(imageModel);
          // Must come after the insert and before endTransaction; moving it ahead of the insert
          // would mark the transaction successful even when the insert throws.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both paths, so the transaction is always closed: committed after success,
          // rolled back after an exception.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes through the id-keyed adapter inside a transaction and resumes the caller with Unit;
   * the caller is not told whether any row was actually removed.
   */
  @Override
  public Object deleteImage(final ImageModel imageModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the model and runs the DELETE; it returns the affected-row count, which
          // is discarded here.
          __deletionAdapterOfImageModel.handle(imageModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Same transaction pattern as deleteImage, applied to the update adapter; a model whose id is in
   * no row completes normally with nothing changed.
   */
  @Override
  public Object updateImage(final ImageModel imageModel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An exception here, such as an OR ABORT constraint failure, skips
          // setTransactionSuccessful, so the finally block ends the transaction without
          // committing.
          __updateAdapterOfImageModel.handle(imageModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads the whole table as a list, highest sortOrder first, and never resumes with null: an
   * empty table yields an empty ArrayList.
   */
  @Override
  public Object getAllImage(final Continuation<? super List<ImageModel>> $completion) {
    // Three-key descending sort: ties on sortOrder are broken by download, then by count. SQLite
    // treats NULL as smaller than any number, so rows with a NULL key come after the numeric ones
    // in DESC order; for example rows (sortOrder 3, download 1), (NULL, 50) and (3, 7) come out as
    // (3,7), (3,1), (NULL,50).
    final String _sql = "SELECT * FROM image_database ORDER BY image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC";
    // The second argument is the number of bound parameters, zero here. The query object comes
    // from a shared pool and goes back to it through release in the finally block below, so it
    // must not be used after that point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag marks this as a read that needs no transaction; only the callable body
    // touches the cursor, and its result is what the caller's coroutine receives.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        // The last argument false tells DBUtil.query not to make an in-memory copy of the cursor,
        // so rows are read straight from the query result inside this callable before it is
        // closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name before the loop instead of being assumed
          // from SELECT *; getColumnIndexOrThrow throws IllegalArgumentException if any of the
          // eighteen names is missing, failing the call before a single row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The list is presized to the cursor's row count; an empty result gives an empty list
          // rather than null.
          final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
          // Each pass maps one cursor row to one ImageModel and appends it, so the list keeps the
          // ORDER BY order.
          while (_cursor.moveToNext()) {
            final ImageModel _item;
            final Integer _tmpId;
            // Each nullable column is tested with isNull first so that SQL NULL becomes a Java
            // null; getInt on its own does not report that a column was NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              // Any nonzero stored integer reads back as true and only 0 as false, so a flag
              // written as 1 by the adapters round-trips, and a NULL stays null instead of turning
              // into false.
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_1 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_1 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_2 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_2 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              // Text in the progress column goes back through the exact-match converter, so DONE
              // becomes FilterProgressState.DONE; unrecognised text throws and aborts the whole
              // list, not just this row.
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            // count is read without an isNull test because the model field is a primitive int with
            // no way to hold null.
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // Constructor arguments follow the same eighteen-column order as the adapters' bind
            // methods; swapping two arguments of the same type, such as categoryId and
            // animeAlbumId, would still compile and would silently mix the values.
            _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally returns the pooled query
          // even when a conversion throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same row mapping and ordering as getAllImage, limited to rows whose isFavorite column holds
   * exactly 1.
   */
  @Override
  public Object getImageFavorite(final Continuation<? super List<ImageModel>> $completion) {
    // The adapters write flags as 1 or 0, so isFavorite = 1 selects true rows and excludes false
    // and NULL ones; a value such as 2 written by other code would also be excluded, even though
    // the read side would map it to true.
    final String _sql = "SELECT * FROM image_database WHERE isFavorite = 1 ORDER BY image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageModel _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_1 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_1 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_2 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_2 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the largest id in the table, or with null when there is none.
   */
  @Override
  public Object getMaxId(final Continuation<? super Integer> $completion) {
    // On an empty table the MAX aggregate still returns one row whose value is NULL, so it is the
    // isNull branch below, not the missing-row branch, that produces null in that case.
    final String _sql = "SELECT MAX(id) FROM image_database";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // The aggregate yields a single unnamed column, so its value is read by position 0
          // instead of by name.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up one image by exact imageName and resumes with null when no row matches.
   */
  @Override
  public Object getImageByName(final String imageName,
      final Continuation<? super ImageModel> $completion) {
    // There is no ORDER BY, so when several rows share a name the one returned is simply whichever
    // the query yields first.
    final String _sql = "SELECT * FROM image_database WHERE imageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is bound as parameter 1 rather than spliced into the SQL text, so quotes or other
    // special characters in it are compared literally.
    _statement.bindString(_argIndex, imageName);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ImageModel>() {
      @Override
      @Nullable
      public ImageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final ImageModel _result;
          // Only the first matching row is mapped. The column indexes were resolved before this
          // test, so a missing column still throws even when no row matches.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_1 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_1 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_2 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_2 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
          } else {
            // No matching row gives null, which is why this callable is marked @Nullable while the
            // list-returning ones are @NonNull.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same single-row lookup as getImageByName, keyed on the iconRemote column instead.
   */
  @Override
  public Object getImageByIconRemote(final String iconRemote,
      final Continuation<? super ImageModel> $completion) {
    // With no ORDER BY, duplicate iconRemote values leave the choice of row to SQLite; only the
    // first row the cursor yields becomes the result.
    final String _sql = "SELECT * FROM image_database WHERE iconRemote = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iconRemote);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ImageModel>() {
      @Override
      @Nullable
      public ImageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final ImageModel _result;
          // A false result here means no row had that iconRemote, and the method resumes with
          // null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_1 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_1 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_2 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_2 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the images in one progress state, in the same three-key order as getAllImage, or an
   * empty list when none match.
   */
  @Override
  public Object getImageByProgress(final FilterProgressState progress,
      final Continuation<? super List<ImageModel>> $completion) {
    // The progress column holds constant names, so the filter compares text; rows whose progress
    // is NULL never match any argument.
    final String _sql = "SELECT * FROM image_database WHERE progress = ? ORDER BY image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is converted before execute is called, on the calling thread. A null progress makes
    // the switch in the converter throw NullPointerException, and ALL matches only rows stored
    // with the text ALL, not every row.
    final String _tmp = __FilterProgressState_enumToString(progress);
    _statement.bindString(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          // The temporary names shift from here on (_tmp_1 holds isFavorite, _tmp_4 holds
          // progress) because _tmp already holds the converted argument; the mapping itself is the
          // same as in the other list queries.
          final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ImageModel _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp_1 == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp_1 != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_2 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_2 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_3 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_3 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_4);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists the images linked to one album through the albumimagecrossref table, ordered like the
   * other list queries.
   */
  @Override
  public Object getImageByAlbum(final int albumId,
      final Continuation<? super List<ImageModel>> $completion) {
    // The album filter sits in the ON clause; with an INNER JOIN this keeps only image rows that
    // have a cross-reference row for the given album, and each matching cross-reference row yields
    // one list entry. SELECT * also returns the cross-reference columns, which the lookups below
    // never read.
    final String _sql = "SELECT * FROM image_database INNER JOIN albumimagecrossref ON image_database.id = albumimagecrossref.imageId AND albumimagecrossref.albumId = ? ORDER BY image_database.sortOrder DESC, image_database.download DESC, image_database.count DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // albumId is bound as a long to parameter 1; an album with no links gives an empty list, not
    // an error.
    _statement.bindLong(_argIndex, albumId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ImageModel>>() {
      @Override
      @NonNull
      public List<ImageModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Lookups are by column name, so the extra joined columns after the image columns do not
          // disturb which index each model field reads from.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIconRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRemote");
          final int _cursorIndexOfIconLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocal");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAnimeAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAlbumId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "isPremium");
          final int _cursorIndexOfIsBeautiful = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeautiful");
          final int _cursorIndexOfImageSuccessPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSuccessPath");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfDifficult = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<ImageModel> _result = new ArrayList<ImageModel>(_cursor.getCount());
          // Rows are mapped exactly as in getAllImage; only columns of image_database feed the
          // ImageModel.
          while (_cursor.moveToNext()) {
            final ImageModel _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpIconRemote;
            if (_cursor.isNull(_cursorIndexOfIconRemote)) {
              _tmpIconRemote = null;
            } else {
              _tmpIconRemote = _cursor.getString(_cursorIndexOfIconRemote);
            }
            final String _tmpIconLocal;
            if (_cursor.isNull(_cursorIndexOfIconLocal)) {
              _tmpIconLocal = null;
            } else {
              _tmpIconLocal = _cursor.getString(_cursorIndexOfIconLocal);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final Integer _tmpAnimeAlbumId;
            if (_cursor.isNull(_cursorIndexOfAnimeAlbumId)) {
              _tmpAnimeAlbumId = null;
            } else {
              _tmpAnimeAlbumId = _cursor.getInt(_cursorIndexOfAnimeAlbumId);
            }
            final Boolean _tmpIsFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            }
            if (_tmp == null) {
              _tmpIsFavorite = null;
            } else {
              _tmpIsFavorite = _tmp != 0;
            }
            final Boolean _tmpIsPremium;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPremium)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPremium);
            }
            if (_tmp_1 == null) {
              _tmpIsPremium = null;
            } else {
              _tmpIsPremium = _tmp_1 != 0;
            }
            final Boolean _tmpIsBeautiful;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsBeautiful)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsBeautiful);
            }
            if (_tmp_2 == null) {
              _tmpIsBeautiful = null;
            } else {
              _tmpIsBeautiful = _tmp_2 != 0;
            }
            final String _tmpImageSuccessPath;
            if (_cursor.isNull(_cursorIndexOfImageSuccessPath)) {
              _tmpImageSuccessPath = null;
            } else {
              _tmpImageSuccessPath = _cursor.getString(_cursorIndexOfImageSuccessPath);
            }
            final Integer _tmpDownload;
            if (_cursor.isNull(_cursorIndexOfDownload)) {
              _tmpDownload = null;
            } else {
              _tmpDownload = _cursor.getInt(_cursorIndexOfDownload);
            }
            final Integer _tmpDifficult;
            if (_cursor.isNull(_cursorIndexOfDifficult)) {
              _tmpDifficult = null;
            } else {
              _tmpDifficult = _cursor.getInt(_cursorIndexOfDifficult);
            }
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
              _tmpKeyword = null;
            } else {
              _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            final String _tmpVideoPath;
            if (_cursor.isNull(_cursorIndexOfVideoPath)) {
              _tmpVideoPath = null;
            } else {
              _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
            }
            final FilterProgressState _tmpProgress;
            if (_cursor.isNull(_cursorIndexOfProgress)) {
              _tmpProgress = null;
            } else {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfProgress);
              _tmpProgress = __FilterProgressState_stringToEnum(_tmp_3);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new ImageModel(_tmpId,_tmpIconRemote,_tmpIconLocal,_tmpImageName,_tmpCategoryName,_tmpCategoryId,_tmpAnimeAlbumId,_tmpIsFavorite,_tmpIsPremium,_tmpIsBeautiful,_tmpImageSuccessPath,_tmpDownload,_tmpDifficult,_tmpKeyword,_tmpVideoPath,_tmpProgress,_tmpSortOrder,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the number of rows in image_database and never with null.
   */
  @Override
  public Object countAllImage(final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, 0 for an empty table; the image_count alias is not
    // used when reading, since the value is taken from position 0.
    final String _sql = "SELECT COUNT(*) AS image_count FROM image_database";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // With one row guaranteed by the aggregate, this branch is the one taken, and an empty
          // table reads back as 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Should the cursor have no row at all, the count is reported as 0 rather than null,
            // keeping the @NonNull promise of call.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
