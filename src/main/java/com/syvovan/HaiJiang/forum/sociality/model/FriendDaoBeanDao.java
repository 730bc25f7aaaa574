/*
 * Maps FriendDaoBean to the FRIEND_DAO_BEAN SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads write an entity's
 * fields into an insert or update statement, and the readEntity methods build or refill an entity
 * from a cursor row. All of them use the same column order: id, info, userId, flag, classId. After
 * an insert, updateKeyAfterInsert stores the new row id back into the entity, and that id is then
 * its key for later updates and deletes.
 */
package com.syvovan.HaiJiang.forum.sociality.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovan.HaiJiang.forum.home.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND_DAO_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class FriendDaoBeanDao extends AbstractDao<FriendDaoBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_DAO_BEAN";

    /**
     * Properties of entity FriendDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (true); it maps to the "_id" column while the
         * others use upper-case names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Info = new Property(1, String.class, "info", false, "INFO");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property Flag = new Property(3, String.class, "flag", false, "FLAG");
        public final static Property ClassId = new Property(4, String.class, "classId", false, "CLASS_ID");
    }


    public FriendDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign a new increasing rowid when _id is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INFO\" TEXT," + // 1: info
                "\"USER_ID\" TEXT," + // 2: userId
                "\"FLAG\" TEXT," + // 3: flag
                "\"CLASS_ID\" TEXT);"); // 4: classId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendDaoBean entity) {
        // Statements are reused across entities, and null fields below are skipped instead of
        // bound, so clearing first makes each skipped column NULL rather than a leftover value
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so the insert writes NULL to _id and SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
    }

    /**
     * Same binding for the Android SQLiteStatement type; the two overloads must keep identical
     * indexes and null rules, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendDaoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(4, flag);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(5, classId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; with offset 0 that is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendDaoBean readEntity(Cursor cursor, int offset) {
        // Cursor columns are read in table order, so with offset 2 (as when this entity follows
        // two other columns) info is at column 3 and classId at column 6.
        FriendDaoBean entity = new FriendDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // info
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // flag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // classId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendDaoBean entity, int offset) {
        // Refills an existing entity in place; every field is overwritten, and NULL columns become
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendDaoBean entity, long rowId) {
        // Writes the SQLite row id into the entity so that getKey and hasKey see it after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendDaoBean entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendDaoBean entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows of this entity can be updated in place, not only inserted or deleted.
        return true;
    }
    
}
