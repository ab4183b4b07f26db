/*
 * Maps ArticleEntity objects to rows of the ARTICLE table through greenDAO's AbstractDao, keyed by
 * a Long stored in the "_id" column. All members depend on one column order, NAME first and _id
 * second: Properties, createTable, bindValues and the cursor readers all use it, so a column
 * change must touch all of them together. bindValues fills a statement from an entity for writes,
 * readEntity and readKey turn cursor rows back into objects, and updateKeyAfterInsert stores the
 * new row id on the entity. DaoMaster calls the static createTable and dropTable when it builds or
 * rebuilds the schema.
 */
package com.telnolio.glycuresisserviceclient.generate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ARTICLE".
*/
public class ArticleDao extends AbstractDao<ArticleEntity, Long> {

    public static final String TABLENAME = "ARTICLE";

    /**
     * Properties of entity ArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor column offset + 0 in the readers and bind index 1 in
         * bindValues, because SQLite bind indexes start at 1.
         */
        public final static Property name = new Property(0, String.class, "name", false, "NAME");
        /**
         * Marked as the primary key; ordinal 1 matches cursor column offset + 1 and bind index 2.
         */
        public final static Property id = new Property(1, Long.class, "id", true, "_id");
    };


    public ArticleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, passing its own cloned config with the identity scope
     * already set up.
     */
    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "ARTICLE" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is an alias for the rowid, so an insert that
        // leaves _id NULL gets a new key assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"_id\" INTEGER PRIMARY KEY );"); // 1: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ArticleEntity entity) {
        // The statement is reused across entities, so old bindings are cleared first; a null field
        // then leaves its parameter unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        Long id = entity.getId();
        // A null id leaves parameter 2 as NULL, so on insert SQLite chooses the rowid and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(2, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset lets the same reader work when these columns start
        // later in a wider cursor.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ArticleEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked because Cursor.getLong returns 0 for NULL, which would turn
        // a missing id into the key 0.
        ArticleEntity entity = new ArticleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleEntity entity, int offset) {
        // Same column mapping as the other readEntity, but refills an existing object in place
        // instead of creating one.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ArticleEntity entity, long rowId) {
        // After an insert, the rowId chosen by SQLite becomes the entity's id, so an entity
        // inserted with a null id holds its real key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
