/*
 * Stores FollowDaoBean objects in the SQLite table FOLLOW_DAO_BEAN through greenDAO's AbstractDao,
 * with the Long `_id` column as primary key. The Properties list, the column order in createTable,
 * the statement bind indexes and the cursor offsets all follow one numbering: property ordinal n
 * is table column n, statement index n+1 and cursor position offset+n. bindValues copies an entity
 * into an insert or update statement, and the readEntity methods copy a cursor row back.
 * updateKeyAfterInsert writes the database-assigned row id into the entity, and getKey and hasKey
 * later read it back.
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
 * DAO for table "FOLLOW_DAO_BEAN".
 */
public class FollowDaoBeanDao extends AbstractDao<FollowDaoBean, Long> {

    /**
     * The table name is repeated as a literal in createTable and dropTable, so renaming it means
     * changing all three places.
     */
    public static final String TABLENAME = "FOLLOW_DAO_BEAN";

    /**
     * Properties of entity FollowDaoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must match the position used in
         * createTable, bindValues and readEntity. The `true` flag marks Id as the primary key
         * stored in the `_id` column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rnum = new Property(1, int.class, "rnum", false, "RNUM");
        /**
         * ID is a separate, non-key int column named "ID". It differs from the Id key above only
         * by letter case, so the two are easy to mix up in queries.
         */
        public final static Property ID = new Property(2, int.class, "ID", false, "ID");
        public final static Property Creater = new Property(3, int.class, "Creater", false, "CREATER");
        public final static Property DynTitle = new Property(4, String.class, "DynTitle", false, "DYN_TITLE");
        public final static Property DynContent = new Property(5, String.class, "DynContent", false, "DYN_CONTENT");
        public final static Property AtNickName = new Property(6, String.class, "AtNickName", false, "AT_NICK_NAME");
        public final static Property CTime = new Property(7, String.class, "CTime", false, "CTIME");
        public final static Property CommentCount = new Property(8, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property PraiseCount = new Property(9, int.class, "PraiseCount", false, "PRAISE_COUNT");
        public final static Property HotValue = new Property(10, int.class, "HotValue", false, "HOT_VALUE");
        public final static Property ImgsCount = new Property(11, int.class, "ImgsCount", false, "IMGS_COUNT");
        public final static Property Status = new Property(12, int.class, "Status", false, "STATUS");
        public final static Property NickName = new Property(13, String.class, "NickName", false, "NICK_NAME");
        public final static Property HeadImg = new Property(14, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property Empirical = new Property(15, int.class, "Empirical", false, "EMPIRICAL");
        /**
         * The Java constant is Follow, but the property name is lower-case "follow". Praise,
         * UserId and Flag below follow the same pattern.
         */
        public final static Property Follow = new Property(16, int.class, "follow", false, "FOLLOW");
        public final static Property Praise = new Property(17, int.class, "praise", false, "PRAISE");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        public final static Property Flag = new Property(19, String.class, "flag", false, "FLAG");
    }


    /**
     * Builds the DAO without a session. The constructor below also passes the DaoSession to the
     * base class.
     */
    public FollowDaoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FollowDaoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating the table twice is harmless. Without it, the second
        // execSQL fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every int field is declared NOT NULL and every String field is nullable, which is why
        // bindValues binds ints unconditionally and checks strings for null. When `_id` is not
        // bound, SQLite assigns the next AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_DAO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RNUM\" INTEGER NOT NULL ," + // 1: rnum
                "\"ID\" INTEGER NOT NULL ," + // 2: ID
                "\"CREATER\" INTEGER NOT NULL ," + // 3: Creater
                "\"DYN_TITLE\" TEXT," + // 4: DynTitle
                "\"DYN_CONTENT\" TEXT," + // 5: DynContent
                "\"AT_NICK_NAME\" TEXT," + // 6: AtNickName
                "\"CTIME\" TEXT," + // 7: CTime
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 8: CommentCount
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 9: PraiseCount
                "\"HOT_VALUE\" INTEGER NOT NULL ," + // 10: HotValue
                "\"IMGS_COUNT\" INTEGER NOT NULL ," + // 11: ImgsCount
                "\"STATUS\" INTEGER NOT NULL ," + // 12: Status
                "\"NICK_NAME\" TEXT," + // 13: NickName
                "\"HEAD_IMG\" TEXT," + // 14: HeadImg
                "\"EMPIRICAL\" INTEGER NOT NULL ," + // 15: Empirical
                "\"FOLLOW\" INTEGER NOT NULL ," + // 16: follow
                "\"PRAISE\" INTEGER NOT NULL ," + // 17: praise
                "\"USER_ID\" TEXT," + // 18: userId
                "\"FLAG\" TEXT);"); // 19: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_DAO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowDaoBean entity) {
        // Null fields are skipped rather than bound. Clearing first resets every parameter to
        // NULL, so a reused statement cannot carry a value over from the previous entity.
        stmt.clearBindings();
 
        // A null id leaves `_id` as NULL, which lets SQLite pick a new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes are 1-based, so ordinal n binds at n+1. For example, Rnum (ordinal 1)
        // binds at index 2 and Creater (ordinal 3) at index 4.
        stmt.bindLong(2, entity.getRnum());
        stmt.bindLong(3, entity.getID());
        stmt.bindLong(4, entity.getCreater());
 
        // A null string is left unbound and is written as NULL, which the TEXT column accepts.
        String DynTitle = entity.getDynTitle();
        if (DynTitle != null) {
            stmt.bindString(5, DynTitle);
        }
 
        String DynContent = entity.getDynContent();
        if (DynContent != null) {
            stmt.bindString(6, DynContent);
        }
 
        String AtNickName = entity.getAtNickName();
        if (AtNickName != null) {
            stmt.bindString(7, AtNickName);
        }
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(8, CTime);
        }
        // These int getters are widened to long for bindLong, so no value is lost.
        stmt.bindLong(9, entity.getCommentCount());
        stmt.bindLong(10, entity.getPraiseCount());
        stmt.bindLong(11, entity.getHotValue());
        stmt.bindLong(12, entity.getImgsCount());
        stmt.bindLong(13, entity.getStatus());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(14, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(15, HeadImg);
        }
        stmt.bindLong(16, entity.getEmpirical());
        stmt.bindLong(17, entity.getFollow());
        stmt.bindLong(18, entity.getPraise());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            // flag is ordinal 19, so it binds at index 20, the last of the twenty columns.
            stmt.bindString(20, flag);
        }
    }

    /**
     * This overload repeats the same mapping for the platform SQLiteStatement. Any column change
     * must be made in both bindValues methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowDaoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRnum());
        stmt.bindLong(3, entity.getID());
        stmt.bindLong(4, entity.getCreater());
 
        String DynTitle = entity.getDynTitle();
        if (DynTitle != null) {
            stmt.bindString(5, DynTitle);
        }
 
        String DynContent = entity.getDynContent();
        if (DynContent != null) {
            stmt.bindString(6, DynContent);
        }
 
        String AtNickName = entity.getAtNickName();
        if (AtNickName != null) {
            stmt.bindString(7, AtNickName);
        }
 
        String CTime = entity.getCTime();
        if (CTime != null) {
            stmt.bindString(8, CTime);
        }
        stmt.bindLong(9, entity.getCommentCount());
        stmt.bindLong(10, entity.getPraiseCount());
        stmt.bindLong(11, entity.getHotValue());
        stmt.bindLong(12, entity.getImgsCount());
        stmt.bindLong(13, entity.getStatus());
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(14, NickName);
        }
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(15, HeadImg);
        }
        stmt.bindLong(16, entity.getEmpirical());
        stmt.bindLong(17, entity.getFollow());
        stmt.bindLong(18, entity.getPraise());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
 
        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(20, flag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the key sits at
        // offset+0. A NULL value there is returned as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FollowDaoBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column ordinals 0 to 19. Only nullable columns (id and
        // the strings) get an isNull check; the NOT NULL int columns are read directly.
        FollowDaoBean entity = new FollowDaoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // rnum
            cursor.getInt(offset + 2), // ID
            cursor.getInt(offset + 3), // Creater
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DynTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DynContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AtNickName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CTime
            cursor.getInt(offset + 8), // CommentCount
            cursor.getInt(offset + 9), // PraiseCount
            cursor.getInt(offset + 10), // HotValue
            cursor.getInt(offset + 11), // ImgsCount
            cursor.getInt(offset + 12), // Status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NickName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // HeadImg
            cursor.getInt(offset + 15), // Empirical
            cursor.getInt(offset + 16), // follow
            cursor.getInt(offset + 17), // praise
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // flag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FollowDaoBean entity, int offset) {
        // Refills an existing entity in place rather than allocating a new one, using the same
        // offsets and null checks as the constructor-based version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRnum(cursor.getInt(offset + 1));
        entity.setID(cursor.getInt(offset + 2));
        entity.setCreater(cursor.getInt(offset + 3));
        entity.setDynTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDynContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAtNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommentCount(cursor.getInt(offset + 8));
        entity.setPraiseCount(cursor.getInt(offset + 9));
        entity.setHotValue(cursor.getInt(offset + 10));
        entity.setImgsCount(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setNickName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHeadImg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmpirical(cursor.getInt(offset + 15));
        entity.setFollow(cursor.getInt(offset + 16));
        entity.setPraise(cursor.getInt(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFlag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FollowDaoBean entity, long rowId) {
        // Copying the row id into the entity after insert lets later getKey, hasKey, update or
        // delete calls find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FollowDaoBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowDaoBean entity) {
        // An entity counts as stored once its id is non-null, for example after
        // updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may have their fields
        // rewritten in place, as the three-argument readEntity does.
        return true;
    }
    
}
