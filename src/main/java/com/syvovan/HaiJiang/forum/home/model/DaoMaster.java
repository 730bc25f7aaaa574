/*
 * Binds a database to schema version 1 and lists the eleven table DAOs. createAllTables and
 * dropAllTables run each DAO's table statement in turn. The constructor registers every DAO class
 * so the base class builds a DaoConfig for each in daoConfigMap, and newSession passes that map to
 * a DaoSession, where the DAO instances live. OpenHelper and DevOpenHelper tie this schema to
 * Android's open-helper lifecycle: onCreate builds all tables in a new database, and
 * DevOpenHelper's upgrade drops and rebuilds them, throwing away stored rows.
 */
package com.syvovan.HaiJiang.forum.home.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import com.syvovan.HaiJiang.forum.like.model.FilesUrlDaoBeanDao;
import com.syvovan.HaiJiang.forum.like.model.FollowDaoBeanDao;
import com.syvovan.HaiJiang.forum.sociality.model.FriendDaoBeanDao;
import com.syvovan.HaiJiang.forum.user.model.entity.UserDaoBeanDao;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to DatabaseOpenHelper; opening a database stored with a
     * lower version through an OpenHelper subclass triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The calls are independent; with ifNotExists false, any table that already exists makes
        // execSQL throw, and the tables after it in this list are not created.
        BannerBeanDao.createTable(db, ifNotExists);
        CommentDetailBeanDao.createTable(db, ifNotExists);
        CommentImageBeanDao.createTable(db, ifNotExists);
        CommentTagsBeanDao.createTable(db, ifNotExists);
        FindClassBeanDao.createTable(db, ifNotExists);
        FindDaoBeanDao.createTable(db, ifNotExists);
        TuijianBeanDao.createTable(db, ifNotExists);
        FilesUrlDaoBeanDao.createTable(db, ifNotExists);
        FollowDaoBeanDao.createTable(db, ifNotExists);
        FriendDaoBeanDao.createTable(db, ifNotExists);
        UserDaoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Callers pass ifExists true, as DevOpenHelper does, when some tables may be absent;
        // otherwise the first missing table throws and stops the remaining drops.
        BannerBeanDao.dropTable(db, ifExists);
        CommentDetailBeanDao.dropTable(db, ifExists);
        CommentImageBeanDao.dropTable(db, ifExists);
        CommentTagsBeanDao.dropTable(db, ifExists);
        FindClassBeanDao.dropTable(db, ifExists);
        FindDaoBeanDao.dropTable(db, ifExists);
        TuijianBeanDao.dropTable(db, ifExists);
        FilesUrlDaoBeanDao.dropTable(db, ifExists);
        FollowDaoBeanDao.dropTable(db, ifExists);
        FriendDaoBeanDao.dropTable(db, ifExists);
        UserDaoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase, so all later work goes
        // through the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession looks up must be registered here; a class left out has no
        // entry in daoConfigMap, and DaoSession's get(...).clone() then fails with a
        // NullPointerException.
        registerDaoClass(BannerBeanDao.class);
        registerDaoClass(CommentDetailBeanDao.class);
        registerDaoClass(CommentImageBeanDao.class);
        registerDaoClass(CommentTagsBeanDao.class);
        registerDaoClass(FindClassBeanDao.class);
        registerDaoClass(FindDaoBeanDao.class);
        registerDaoClass(TuijianBeanDao.class);
        registerDaoClass(FilesUrlDaoBeanDao.class);
        registerDaoClass(FollowDaoBeanDao.class);
        registerDaoClass(FriendDaoBeanDao.class);
        registerDaoClass(UserDaoBeanDao.class);
    }

    public DaoSession newSession() {
        // Uses IdentityScopeType.Session by default, so entities loaded in the session are cached
        // by key and the same key yields the same object until the session is cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None gives a session that does not cache entities.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new database, where no table can exist
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that a table missing from the old schema does not abort the
            // drop; onCreate then rebuilds every table at the new version, empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
