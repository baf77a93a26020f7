/*
 * Defines the app's local SQLite database: a products table and a user profile table whose column
 * names come from constants in Globall. SQLiteOpenHelper opens the file named by DB_NAME on first
 * use. It calls onCreate once to run both CREATE statements, or calls onUpgrade when the stored
 * version is below DB_VERSION, which drops and rebuilds both tables.
 */
package com.lanterix.flp.flpusacatalog.utilities;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Changing this name opens a new, empty database file rather than renaming the existing one.
     */
    static final String DB_NAME = "FLP_USA_Catalog.DB";
    /**
     * Raising this above the version stored on the device makes the helper call onUpgrade, which
     * discards every saved row.
     */
    static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "products_table";
    public static final String USER_TABLE_NAME = "user_profile_table";

    /**
     * These mirror the Globall names, so the CREATE statements below and queries using either set
     * refer to the same columns.
     */
    public static final String COL_1 = Globall.PTABLE_COL_1;
    public static final String COL_2 = Globall.PTABLE_COL_2;
    public static final String COL_3 = Globall.PTABLE_COL_3;
    public static final String COL_4 = Globall.PTABLE_COL_4;
    public static final String COL_5 = Globall.PTABLE_COL_5;
    public static final String COL_6 = Globall.PTABLE_COL_6;
    public static final String COL_7 = Globall.PTABLE_COL_7;
    public static final String COL_8 = Globall.PTABLE_COL_8;
    public static final String COL_9 = Globall.PTABLE_COL_9;
    public static final String COL_10 = Globall.PTABLE_COL_10;
    public static final String COL_11 = Globall.PTABLE_COL_11;
    public static final String COL_12 = Globall.PTABLE_COL_12;
    public static final String COL_13 = Globall.PTABLE_COL_13;
    public static final String COL_14 = Globall.PTABLE_COL_14;
    public static final String COL_15 = Globall.PTABLE_COL_15;
    public static final String COL_16 = Globall.PTABLE_COL_16;
    public static final String COL_17 = Globall.PTABLE_COL_17;

    public static final String U_COL_1 = Globall.UTABLE_COL_1;
    public static final String U_COL_2 = Globall.UTABLE_COL_2;
    public static final String U_COL_3 = Globall.UTABLE_COL_3;
    public static final String U_COL_4 = Globall.UTABLE_COL_4;
    public static final String U_COL_5 = Globall.UTABLE_COL_5;
    public static final String U_COL_6 = Globall.UTABLE_COL_6;
    public static final String U_COL_7 = Globall.UTABLE_COL_7;
    public static final String U_COL_8 = Globall.UTABLE_COL_8;
    public static final String U_COL_9 = Globall.UTABLE_COL_9;
    public static final String U_COL_10 = Globall.UTABLE_COL_10;
    public static final String U_COL_11 = Globall.UTABLE_COL_11;
    public static final String U_COL_12 = Globall.UTABLE_COL_12;
    public static final String U_COL_13 = Globall.UTABLE_COL_13;
    public static final String U_COL_14 = Globall.UTABLE_COL_14;

    /**
     * SQLite maps declared types by affinity (int(11) to INTEGER, varchar to TEXT, decimal to
     * NUMERIC) and does not enforce the length or precision. Every NOT NULL column without a
     * default must be supplied on insert or the insert fails. CURRENT_TIMESTAMP fills omitted
     * datetime columns with UTC text such as "YYYY-MM-DD HH:MM:SS".
     */
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COL_2 + " int(11) DEFAULT NULL, "
            + COL_3 + " int(11) NOT NULL, "
            + COL_4 + " varchar(500) NOT NULL, "
            + COL_5 + " decimal(10,3) NOT NULL, "
            + COL_6 + " decimal(10,2) NOT NULL, "
            + COL_7 + " decimal(10,2) NOT NULL, "
            + COL_8 + " decimal(10,2) NOT NULL, "
            + COL_9 + " decimal(10,2) NOT NULL, "
            + COL_10 + " decimal(10,2) NOT NULL, "
            + COL_11 + " decimal(10,2) NOT NULL, "
            + COL_12 + " varchar(500) NOT NULL, "
            + COL_13 + " varchar(5000)  NOT NULL, "
            + COL_14 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, "
            + COL_15 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, "
            + COL_16 + " int(11) NOT NULL, "
            + COL_17 + " varchar(500) NOT NULL "
            + ");";

    /**
     * Apart from the key and the two timestamp columns, every column here is NOT NULL with no
     * default, so each insert must supply all of them.
     */
    private static final String CREATE_TABLE_USER_PROFILE = "CREATE TABLE " + USER_TABLE_NAME + "("
            + U_COL_1 + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + U_COL_2 + " varchar(500) NOT NULL, "
            + U_COL_3 + " varchar(500) NOT NULL, "
            + U_COL_4 + " varchar(500) NOT NULL, "
            + U_COL_5 + " varchar(500) NOT NULL, "
            + U_COL_6 + " varchar(500) NOT NULL, "
            + U_COL_7 + " varchar(500) NOT NULL, "
            + U_COL_8 + " varchar(500) NOT NULL, "
            + U_COL_9 + " varchar(500) NOT NULL, "
            + U_COL_10 + " varchar(500) NOT NULL, "
            + U_COL_11 + " varchar(500)  NOT NULL, "
            + U_COL_12 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, "
            + U_COL_13 + " datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, "
            + U_COL_14 + " int(11) NOT NULL "
            + ");";

    /**
     * A null CursorFactory selects the default cursor.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither statement uses IF NOT EXISTS, so running them against a database that already
        // has these tables throws.
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_USER_PROFILE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drops must run before onCreate because its CREATE TABLE statements would fail on
        // existing tables. The version arguments are ignored, so every upgrade loses all product
        // and profile rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + USER_TABLE_NAME);
        onCreate(db);
    }
}
