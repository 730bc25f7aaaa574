/*
 * Maps FindDaoBean objects to rows of the FIND_DAO_BEAN table and back for greenDAO's AbstractDao.
 * bindValues writes the getters into a statement, updateKeyAfterInsert puts the new row id into
 * the entity, and readKey and readEntity read cursor columns back. Every column is nullable here,
 * because the key is a Long and the other three fields are Strings, so each value is bound only
 * when present and read with an isNull check.
 */
package com.syvovan.HaiJiang.forum.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FIND_DAO_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class FindDaoBeanDao extends AbstractDao<FindDaoBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FIND_DAO_BEAN";

    /**
     * Properties of entity FindDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Info = new Property(1, String.class, "info", false, "INFO");
        /**
         * classId is a String stored as TEXT, unlike FindClassBean's ClassID, which is an int in
         * an INTEGER column, so queries on this property compare text.
         */
        public final static Property ClassId = new Property(2, String.class, "classId", false, "CLASS_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
    }


    public FindDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FindDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name that follows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There are no NOT NULL constraints, so a row may hold NULL in any of INFO, CLASS_ID and
        // USER_ID; _id is an INTEGER PRIMARY KEY and takes the row id when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FIND_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INFO\" TEXT," + // 1: info
                "\"CLASS_ID\" TEXT," + // 2: classId
                "\"USER_ID\" TEXT);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIND_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FindDaoBean entity) {
        // Every parameter is reset to NULL, since each one below is bound only when non-null;
        // without this, a reused statement would keep values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL so SQLite assigns the key; for example, an entity
            // holding only info binds index 2 alone and stores NULL for the other three columns.
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FindDaoBean entity) {
        // Matches the DatabaseStatement overload for a raw Android SQLiteStatement; the two
        // methods must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(2, info);
        }
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(3, classId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FindDaoBean readEntity(Cursor cursor, int offset) {
        // Builds an entity from four consecutive columns starting at offset, for example columns 0
        // to 3 for offset 0, turning each NULL into null.
        FindDaoBean entity = new FindDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // info
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FindDaoBean entity, int offset) {
        // Overwrites all four fields of an existing instance, with the same mapping as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setInfo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FindDaoBean entity, long rowId) {
        // SQLite's rowId equals _id for an INTEGER PRIMARY KEY column, so the entity now carries
        // its stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FindDaoBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FindDaoBean entity) {
        // Needs a non-null entity, unlike getKey; false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true tells AbstractDao that entities of this type can be changed in place, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    
}
