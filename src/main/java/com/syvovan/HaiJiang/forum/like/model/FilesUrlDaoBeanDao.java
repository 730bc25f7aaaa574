/*
 * Maps FilesUrlDaoBean to the SQLite table FILES_URL_DAO_BEAN for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes an entity into a statement, and readEntity and
 * readKey rebuild one from a cursor row. The key is the autoincrement _id, which
 * updateKeyAfterInsert copies back into the entity. The column order in Properties, the CREATE
 * statement, the bind slots and the cursor offsets must stay in step; changing one means changing
 * them all.
 */
package com.syvovan.HaiJiang.forum.like.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.syvovan.HaiJiang.forum.home.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILES_URL_DAO_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class FilesUrlDaoBeanDao extends AbstractDao<FilesUrlDaoBean, Long> {

    public static final String TABLENAME = "FILES_URL_DAO_BEAN";

    /**
     * Properties of entity FilesUrlDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key _id; it is Long.class because a new entity has no key yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pid = new Property(1, int.class, "pid", false, "PID");
        /**
         * The third argument is the entity field and the last is the SQL column, e.g. the DynID
         * field is stored in DYN_ID.
         */
        public final static Property DynID = new Property(2, int.class, "DynID", false, "DYN_ID");
        public final static Property ImgUrl = new Property(3, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property ImgWidth = new Property(4, int.class, "ImgWidth", false, "IMG_WIDTH");
        public final static Property ImgHeight = new Property(5, int.class, "ImgHeight", false, "IMG_HEIGHT");
        public final static Property Flag = new Property(6, String.class, "flag", false, "FLAG");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
    }


    /**
     * Builds the DAO without a session; the other constructor also links a DaoSession.
     */
    public FilesUrlDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FilesUrlDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int columns are NOT NULL, matching the primitive fields; _id and the three text
        // columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILES_URL_DAO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PID\" INTEGER NOT NULL ," + // 1: pid
                "\"DYN_ID\" INTEGER NOT NULL ," + // 2: DynID
                "\"IMG_URL\" TEXT," + // 3: ImgUrl
                "\"IMG_WIDTH\" INTEGER NOT NULL ," + // 4: ImgWidth
                "\"IMG_HEIGHT\" INTEGER NOT NULL ," + // 5: ImgHeight
                "\"FLAG\" TEXT," + // 6: flag
                "\"USER_ID\" TEXT);"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILES_URL_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilesUrlDaoBean entity) {
        // Bindings are cleared first because a null field skips its bind, and that slot must then
        // be NULL rather than a value left from the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, slot 1 stays NULL and SQLite assigns the next autoincrement key.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getDynID());
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
        stmt.bindLong(5, entity.getImgWidth());
        stmt.bindLong(6, entity.getImgHeight());
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(7, flag);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilesUrlDaoBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; the two must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getDynID());
 
        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(4, ImgUrl);
        }
        stmt.bindLong(5, entity.getImgWidth());
        stmt.bindLong(6, entity.getImgHeight());
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(7, flag);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(8, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from inside a wider cursor, where this entity's columns
        // start at that offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FilesUrlDaoBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first; the int columns are NOT NULL, so they are
        // read without the check.
        FilesUrlDaoBean entity = new FilesUrlDaoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // pid
            cursor.getInt(offset + 2), // DynID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImgUrl
            cursor.getInt(offset + 4), // ImgWidth
            cursor.getInt(offset + 5), // ImgHeight
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // flag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FilesUrlDaoBean entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        entity.setDynID(cursor.getInt(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgWidth(cursor.getInt(offset + 4));
        entity.setImgHeight(cursor.getInt(offset + 5));
        entity.setFlag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FilesUrlDaoBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later updates and deletes
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FilesUrlDaoBean entity) {
        // Returns null for a null entity instead of throwing; hasKey, by contrast, expects a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilesUrlDaoBean entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True, since the entity has setters, including the setId used after insert.
        return true;
    }
    
}
