/*
 * Maps BannerBean objects to rows of the SQLite table BANNER_BEAN for greenDAO's AbstractDao,
 * keyed by a Long _id. Properties gives each column its ordinal, createTable and dropTable issue
 * the DDL, bindValues writes an entity into an insert or update statement, and the readEntity
 * methods build or refill an entity from a cursor. updateKeyAfterInsert stores an insert's row id
 * on the entity, so later updates and deletes find the row by getKey.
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
 * DAO for table "BANNER_BEAN".
 * Ordinal n is column n, bind index n + 1 and cursor offset + n.
 */
public class BannerBeanDao extends AbstractDao<BannerBean, Long> {

    public static final String TABLENAME = "BANNER_BEAN";

    /**
     * Properties of entity BannerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key; its Java name id differs from the column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BackgroundImage = new Property(1, String.class, "BackgroundImage", false, "BACKGROUND_IMAGE");
        public final static Property Url = new Property(2, String.class, "Url", false, "URL");
        public final static Property Title = new Property(3, String.class, "Title", false, "TITLE");
        /**
         * int.class matches the NOT NULL SORT column; every other column is nullable.
         */
        public final static Property Sort = new Property(4, int.class, "Sort", false, "SORT");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
    }


    public BannerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BannerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BANNER_BEAN"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BACKGROUND_IMAGE\" TEXT," + // 1: BackgroundImage
                "\"URL\" TEXT," + // 2: Url
                "\"TITLE\" TEXT," + // 3: Title
                "\"SORT\" INTEGER NOT NULL ," + // 4: Sort
                "\"USER_ID\" TEXT);"); // 5: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerBean entity) {
        // Nulls are skipped rather than bound, so old bindings are cleared first; without this a
        // null field would keep the previous entity's value in the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 as NULL, so AUTOINCREMENT picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String BackgroundImage = entity.getBackgroundImage();
        if (BackgroundImage != null) {
            stmt.bindString(2, BackgroundImage);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(3, Url);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
        // Sort is bound unconditionally, matching the NOT NULL column; a bean that never set it
        // stores 0.
        stmt.bindLong(5, entity.getSort());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    /**
     * Same bindings for the platform statement type; a column change must be made in both
     * overloads and in both readEntity methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String BackgroundImage = entity.getBackgroundImage();
        if (BackgroundImage != null) {
            stmt.bindString(2, BackgroundImage);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(3, Url);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(4, Title);
        }
        stmt.bindLong(5, entity.getSort());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BannerBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 5 in Properties order; at offset 0 it reads _id from 0
        // and USER_ID from 5. Sort has no null check because its column is NOT NULL.
        BannerBean entity = new BannerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // BackgroundImage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Title
            cursor.getInt(offset + 4), // Sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BannerBean entity, int offset) {
        // Refills an existing entity from the same columns; every field is overwritten, the key
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBackgroundImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BannerBean entity, long rowId) {
        // Copies the new row id onto the entity, so hasKey becomes true after an insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BannerBean entity) {
        // Null-safe, unlike hasKey, which expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannerBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO update existing BANNER_BEAN rows by key.
        return true;
    }
    
}
