package com.dev.module_zqc_novel_reader.room.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao;
import com.dev.module_zqc_novel_reader.room.dao.BookClassifyDao_Impl;
import com.dev.module_zqc_novel_reader.room.dao.BookDao;
import com.dev.module_zqc_novel_reader.room.dao.BookDao_Impl;
import com.dev.module_zqc_novel_reader.room.dao.CheckInInfoDao;
import com.dev.module_zqc_novel_reader.room.dao.CheckInInfoDao_Impl;
import com.dev.module_zqc_novel_reader.room.dao.CheckInRecordDao;
import com.dev.module_zqc_novel_reader.room.dao.CheckInRecordDao_Impl;
import com.dev.module_zqc_novel_reader.room.dao.WritingBookDao;
import com.dev.module_zqc_novel_reader.room.dao.WritingBookDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each DAO is created lazily at most once per database instance and shared by all callers.
 */
public final class ReaderDatabase_Impl extends ReaderDatabase {
  /**
   * Volatile so that the unsynchronized first read in the getters sees a fully constructed DAO
   * published by another thread.
   */
  private volatile BookDao _bookDao;

  private volatile BookClassifyDao _bookClassifyDao;

  private volatile WritingBookDao _writingBookDao;

  private volatile CheckInInfoDao _checkInInfoDao;

  private volatile CheckInRecordDao _checkInRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version is 1. Raising it needs a Migration or destructive fallback in the
    // configuration, since no auto migrations are supplied here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_book` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cover` TEXT NOT NULL, `book_name` TEXT NOT NULL, `type` TEXT NOT NULL, `book_file_path` TEXT NOT NULL, `create_date_time` TEXT NOT NULL)");
        // The same book name and type may appear more than once only with different file paths.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_book_book_name_type_book_file_path` ON `tb_book` (`book_name`, `type`, `book_file_path`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_book_tab` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tab_label` TEXT NOT NULL, `tag` TEXT NOT NULL, `create_date_time` TEXT NOT NULL)");
        // Tab labels must be distinct.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_book_tab_tab_label` ON `tb_book_tab` (`tab_label`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_writing_book` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `writing_cover` TEXT NOT NULL, `writing_title` TEXT NOT NULL, `writing_file_path` TEXT NOT NULL, `writing_type` TEXT NOT NULL, `create_date_time` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_check_in_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_res_id` INTEGER NOT NULL, `name` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_check_in_record` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `checkInInfoId` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `accumulated` INTEGER NOT NULL, FOREIGN KEY(`checkInInfoId`) REFERENCES `tb_check_in_info`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Allows only one record per check-in item per date; a second insert for the same pair
        // hits a unique constraint unless the DAO sets a conflict strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_check_in_record_date_checkInInfoId` ON `tb_check_in_record` (`date`, `checkInInfoId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is compared with the identity hash given to RoomOpenHelper on each open.
        // Any table, column or index change must update both values, or opening an existing file
        // fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '535bb37cbb9b1002c4e0f0cfbbeba8d1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_book`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_book_tab`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_writing_book`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_check_in_info`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_check_in_record`");
        // Callbacks hear about destructive migration only after every table is gone, and before
        // createAllTables rebuilds them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run so that anything they trigger can already reach
        // this database.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so this must run on every open;
        // without it, deleting a tb_check_in_info row would not cascade to its tb_check_in_record
        // rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before a migration changes tables they depend on.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTbBook = new HashMap<String, TableInfo.Column>(6);
        _columnsTbBook.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("book_name", new TableInfo.Column("book_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("book_file_path", new TableInfo.Column("book_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBook.put("create_date_time", new TableInfo.Column("create_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBook = new HashSet<TableInfo.Index>(1);
        _indicesTbBook.add(new TableInfo.Index("index_tb_book_book_name_type_book_file_path", true, Arrays.asList("book_name", "type", "book_file_path"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTbBook = new TableInfo("tb_book", _columnsTbBook, _foreignKeysTbBook, _indicesTbBook);
        final TableInfo _existingTbBook = TableInfo.read(_db, "tb_book");
        if (!_infoTbBook.equals(_existingTbBook)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_book(com.dev.module_zqc_novel_reader.room.entity.Book).\n"
                  + " Expected:\n" + _infoTbBook + "\n"
                  + " Found:\n" + _existingTbBook);
        }
        final HashMap<String, TableInfo.Column> _columnsTbBookTab = new HashMap<String, TableInfo.Column>(4);
        _columnsTbBookTab.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookTab.put("tab_label", new TableInfo.Column("tab_label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookTab.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBookTab.put("create_date_time", new TableInfo.Column("create_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBookTab = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBookTab = new HashSet<TableInfo.Index>(1);
        _indicesTbBookTab.add(new TableInfo.Index("index_tb_book_tab_tab_label", true, Arrays.asList("tab_label"), Arrays.asList("ASC")));
        final TableInfo _infoTbBookTab = new TableInfo("tb_book_tab", _columnsTbBookTab, _foreignKeysTbBookTab, _indicesTbBookTab);
        final TableInfo _existingTbBookTab = TableInfo.read(_db, "tb_book_tab");
        if (!_infoTbBookTab.equals(_existingTbBookTab)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_book_tab(com.dev.module_zqc_novel_reader.room.entity.BookTab).\n"
                  + " Expected:\n" + _infoTbBookTab + "\n"
                  + " Found:\n" + _existingTbBookTab);
        }
        final HashMap<String, TableInfo.Column> _columnsTbWritingBook = new HashMap<String, TableInfo.Column>(6);
        _columnsTbWritingBook.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWritingBook.put("writing_cover", new TableInfo.Column("writing_cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWritingBook.put("writing_title", new TableInfo.Column("writing_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWritingBook.put("writing_file_path", new TableInfo.Column("writing_file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWritingBook.put("writing_type", new TableInfo.Column("writing_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbWritingBook.put("create_date_time", new TableInfo.Column("create_date_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbWritingBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbWritingBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbWritingBook = new TableInfo("tb_writing_book", _columnsTbWritingBook, _foreignKeysTbWritingBook, _indicesTbWritingBook);
        final TableInfo _existingTbWritingBook = TableInfo.read(_db, "tb_writing_book");
        if (!_infoTbWritingBook.equals(_existingTbWritingBook)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_writing_book(com.dev.module_zqc_novel_reader.room.entity.WritingBook).\n"
                  + " Expected:\n" + _infoTbWritingBook + "\n"
                  + " Found:\n" + _existingTbWritingBook);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCheckInInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsTbCheckInInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInInfo.put("icon_res_id", new TableInfo.Column("icon_res_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCheckInInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCheckInInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCheckInInfo = new TableInfo("tb_check_in_info", _columnsTbCheckInInfo, _foreignKeysTbCheckInInfo, _indicesTbCheckInInfo);
        final TableInfo _existingTbCheckInInfo = TableInfo.read(_db, "tb_check_in_info");
        if (!_infoTbCheckInInfo.equals(_existingTbCheckInInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_check_in_info(com.dev.module_zqc_novel_reader.room.entity.CheckInInfo).\n"
                  + " Expected:\n" + _infoTbCheckInInfo + "\n"
                  + " Found:\n" + _existingTbCheckInInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTbCheckInRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTbCheckInRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInRecord.put("checkInInfoId", new TableInfo.Column("checkInInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInRecord.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCheckInRecord.put("accumulated", new TableInfo.Column("accumulated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCheckInRecord = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run referenced table, on-delete, on-update, local columns, referenced columns,
        // so this must stay in step with the ON DELETE CASCADE clause in the CREATE statement.
        _foreignKeysTbCheckInRecord.add(new TableInfo.ForeignKey("tb_check_in_info", "CASCADE", "NO ACTION", Arrays.asList("checkInInfoId"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesTbCheckInRecord = new HashSet<TableInfo.Index>(1);
        _indicesTbCheckInRecord.add(new TableInfo.Index("index_tb_check_in_record_date_checkInInfoId", true, Arrays.asList("date", "checkInInfoId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoTbCheckInRecord = new TableInfo("tb_check_in_record", _columnsTbCheckInRecord, _foreignKeysTbCheckInRecord, _indicesTbCheckInRecord);
        final TableInfo _existingTbCheckInRecord = TableInfo.read(_db, "tb_check_in_record");
        if (!_infoTbCheckInRecord.equals(_existingTbCheckInRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_check_in_record(com.dev.module_zqc_novel_reader.room.entity.CheckInRecord).\n"
                  + " Expected:\n" + _infoTbCheckInRecord + "\n"
                  + " Found:\n" + _existingTbCheckInRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "535bb37cbb9b1002c4e0f0cfbbeba8d1", "7d1e961229a98f37d4799b4cac30bbb2");
    // A null config.name gives an in-memory database that is lost on close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is full-text and no view reads from these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here notify observers of changes; a new table left out of this list
    // never triggers observable queries.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_book","tb_book_tab","tb_writing_book","tb_check_in_info","tb_check_in_record");
  }

  @Override
  public void clearAllTables() {
    // Clearing plus VACUUM is blocking disk work, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so tb_check_in_info can be emptied before
      // tb_check_in_record without failing partway; any rows still violating a key at commit make
      // the whole clear roll back.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `tb_book`");
      _db.execSQL("DELETE FROM `tb_book_tab`");
      _db.execSQL("DELETE FROM `tb_writing_book`");
      _db.execSQL("DELETE FROM `tb_check_in_info`");
      _db.execSQL("DELETE FROM `tb_check_in_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the cleared pages are checkpointed out of the
      // write-ahead log before VACUUM shrinks the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped when the caller still holds an
      // outer one. This finally block also runs when a delete threw and the transaction rolled
      // back.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks at build time that every converter a DAO needs has been supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookClassifyDao.class, BookClassifyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WritingBookDao.class, WritingBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckInInfoDao.class, CheckInInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckInRecordDao.class, CheckInRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so upgrades rely on migrations given in the builder.
    return new ArrayList<Migration>();
  }

  @Override
  public BookDao bookDao() {
    // Fast path without locking once the DAO exists.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created it after the first
        // check.
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }

  @Override
  public BookClassifyDao bookClassifyDao() {
    // Same lazy, lock-guarded creation as bookDao().
    if (_bookClassifyDao != null) {
      return _bookClassifyDao;
    } else {
      synchronized(this) {
        if(_bookClassifyDao == null) {
          _bookClassifyDao = new BookClassifyDao_Impl(this);
        }
        return _bookClassifyDao;
      }
    }
  }

  @Override
  public WritingBookDao writingBookDao() {
    // Same lazy, lock-guarded creation as bookDao().
    if (_writingBookDao != null) {
      return _writingBookDao;
    } else {
      synchronized(this) {
        if(_writingBookDao == null) {
          _writingBookDao = new WritingBookDao_Impl(this);
        }
        return _writingBookDao;
      }
    }
  }

  @Override
  public CheckInInfoDao checkInInfoDao() {
    // Same lazy, lock-guarded creation as bookDao().
    if (_checkInInfoDao != null) {
      return _checkInInfoDao;
    } else {
      synchronized(this) {
        if(_checkInInfoDao == null) {
          _checkInInfoDao = new CheckInInfoDao_Impl(this);
        }
        return _checkInInfoDao;
      }
    }
  }

  @Override
  public CheckInRecordDao checkInRecordDao() {
    // Same lazy, lock-guarded creation as bookDao().
    if (_checkInRecordDao != null) {
      return _checkInRecordDao;
    } else {
      synchronized(this) {
        if(_checkInRecordDao == null) {
          _checkInRecordDao = new CheckInRecordDao_Impl(this);
        }
        return _checkInRecordDao;
      }
    }
  }
}
