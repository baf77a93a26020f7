/*
 * Wraps the SQLite database that DatabaseHelper provides and offers insert, read, update and
 * delete calls for two tables: products_table, which caches the catalog, and user_profile_table,
 * which holds a profile and its points. open must be called before any other method, since it
 * assigns database, and close releases it again; ApiCall.GetAllProducts follows that pattern
 * around its cache refill. Writes name columns through the DatabaseHelper constants, while
 * getAllData and GetUserRow read by position or by literal names, so they depend on the column
 * order and names of the tables themselves.
 */
package com.lanterix.flp.flpusacatalog.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lanterix.flp.flpusacatalog.models.Products;

import java.util.ArrayList;

public class DBManager {

    private DatabaseHelper dbHelper;

    private Context context;

    /**
     * Null until open runs; every query and write goes through it.
     */
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    /**
     * getWritableDatabase creates or upgrades the database through the helper and throws when it
     * cannot be opened for writing; returning this allows new DBManager(c).open() in one
     * expression.
     */
    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the helper and with it the database; the object needs open again before further use.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * COL_1 is not given, so its value comes from the table definition; the server product id goes
     * into COL_16 instead.
     */
    public void insert(int id,int category_id,String name,String description,String product_pic,String product_code,double product_points,double price_m,double price_ncp,double price_srp,double price_as,double price_s,double price_am,String category_name) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.COL_2, category_id);
        contentValue.put(DatabaseHelper.COL_3, product_code);
        contentValue.put(DatabaseHelper.COL_4, name);
        contentValue.put(DatabaseHelper.COL_5, product_points);
        contentValue.put(DatabaseHelper.COL_6, price_m);
        contentValue.put(DatabaseHelper.COL_7, price_ncp);
        contentValue.put(DatabaseHelper.COL_8, price_srp);
        contentValue.put(DatabaseHelper.COL_9, price_as);
        contentValue.put(DatabaseHelper.COL_10, price_s);
        contentValue.put(DatabaseHelper.COL_11, price_am);
        contentValue.put(DatabaseHelper.COL_12, product_pic);
        contentValue.put(DatabaseHelper.COL_13, description);
        contentValue.put(DatabaseHelper.COL_16, id);
        contentValue.put(DatabaseHelper.COL_17, category_name);

        database.insert("products_table", null, contentValue);
    }

    /**
     * Returns the cursor already moved to its first row; on an empty table moveToFirst fails and
     * the cursor comes back with no current row, so a caller must check getCount before reading.
     */
    public Cursor fetch() {
        String[] columns = new String[] { DatabaseHelper.COL_2, DatabaseHelper.COL_3,
                DatabaseHelper.COL_4, DatabaseHelper.COL_5, DatabaseHelper.COL_6, DatabaseHelper.COL_7,
                DatabaseHelper.COL_8, DatabaseHelper.COL_9, DatabaseHelper.COL_10,
                DatabaseHelper.COL_13, DatabaseHelper.COL_14, DatabaseHelper.COL_15, DatabaseHelper.COL_16, DatabaseHelper.COL_17 };
        Cursor cursor = database.query("products_table", columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Matches by COL_1, the local row key, not by the server id kept in COL_16; the id is placed
     * into the where string as a number. Returns the count of rows changed, 0 when no row has that
     * key.
     */
    public int update(int id,int category_id,String name,String description,String product_pic,int product_code,double product_points,double price_m,double price_ncp,double price_srp,double price_as,double price_s,double price_am,String category_name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.COL_2, category_id);
        contentValues.put(DatabaseHelper.COL_3, product_code);
        contentValues.put(DatabaseHelper.COL_4, name);
        contentValues.put(DatabaseHelper.COL_5, product_points);
        contentValues.put(DatabaseHelper.COL_6, price_m);
        contentValues.put(DatabaseHelper.COL_7, price_ncp);
        contentValues.put(DatabaseHelper.COL_8, price_srp);
        contentValues.put(DatabaseHelper.COL_9, price_as);
        contentValues.put(DatabaseHelper.COL_10, price_s);
        contentValues.put(DatabaseHelper.COL_11, price_am);
        contentValues.put(DatabaseHelper.COL_12, product_pic);
        contentValues.put(DatabaseHelper.COL_13, description);
        contentValues.put(DatabaseHelper.COL_17, category_name);
        int i = database.update("products_table", contentValues, DatabaseHelper.COL_1 + " = " + id, null);
        return i;
    }

    /**
     * Removes the row whose COL_1 equals _id; a missing id simply deletes nothing.
     */
    public void delete(long _id) {
        database.delete("products_table", DatabaseHelper.COL_1 + "=" + _id, null);
    }

    /**
     * Empties products_table in one statement; GetAllProducts calls it before reinserting the
     * whole server list.
     */
    public void delete_all(){
        database.execSQL("delete from products_table");

    }

    /**
     * Rebuilds Products objects from every cached row, returning an empty list for an empty table.
     * Indices are positions in the select * result, so they follow the table's column order, with
     * index n holding COL_(n+1) when the columns follow their numbering: 15 is then COL_16, the
     * server id written by insert, and 11 and 12 are COL_12 and COL_13, picture and description.
     */
    public ArrayList<Products> getAllData(){
        ArrayList<Products> tableData = new ArrayList<>();

        Cursor cursor = database.rawQuery("select * from products_table",null);
        // The cursor starts before the first row, so moveToNext visits every row and stops after
        // the last; the cursor is closed before returning.
        while(cursor.moveToNext()){
            int id = cursor.getInt(15); //product id

            int category_id = cursor.getInt(1);
            String prod_code = cursor.getString(2);
            String prod_name = cursor.getString(3);
            double product_purpoints = cursor.getDouble(4);
            double price_m = cursor.getDouble(5);
            double price_ncp = cursor.getDouble(6);
            double price_srp = cursor.getDouble(7);
            double price_as = cursor.getDouble(8);
            double price_s = cursor.getDouble(9);
            double price_am = cursor.getDouble(10);
            String description = cursor.getString(12);
            String product_pic = cursor.getString(11);
            String cat_name = cursor.getString(16);

            tableData.add(new Products(id,category_id, prod_name, description, product_pic, prod_code, product_purpoints ,price_m, price_ncp,price_srp, price_as , price_s ,price_am, cat_name));

        }
        cursor.close();
        return tableData;
    }

    /**
     * Writes one profile row, leaving U_COL_1 to the table, and returns the new row id, or -1 when
     * the insert fails.
     */
    public long insert_user_profile_data(String device_id, String name, String email, String phone_1, String phone_2,
                                         String phone_wp, String fb_id, String insta_id, String linkdin_id, String twitter_id, int points) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.U_COL_2, device_id);
        contentValue.put(DatabaseHelper.U_COL_3, name);
        contentValue.put(DatabaseHelper.U_COL_4, email);
        contentValue.put(DatabaseHelper.U_COL_5, phone_1);
        contentValue.put(DatabaseHelper.U_COL_6, phone_2);
        contentValue.put(DatabaseHelper.U_COL_7, phone_wp);
        contentValue.put(DatabaseHelper.U_COL_8, fb_id);
        contentValue.put(DatabaseHelper.U_COL_9, insta_id);
        contentValue.put(DatabaseHelper.U_COL_10, linkdin_id);
        contentValue.put(DatabaseHelper.U_COL_11, twitter_id);
        contentValue.put(DatabaseHelper.U_COL_14, points);


        return database.insert("user_profile_table", null, contentValue);
    }

    /**
     * Replaces every listed profile column of the row whose U_COL_1 equals id and returns the
     * number of rows changed.
     */
    public int update_user_profile_data(int id,String device_id, String name, String email, String phone_1, String phone_2,
                                        String phone_wp, String fb_id, String insta_id, String linkdin_id, String twitter_id, int points) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.U_COL_2, device_id);
        contentValues.put(DatabaseHelper.U_COL_3, name);
        contentValues.put(DatabaseHelper.U_COL_4, email);
        contentValues.put(DatabaseHelper.U_COL_5, phone_1);
        contentValues.put(DatabaseHelper.U_COL_6, phone_2);
        contentValues.put(DatabaseHelper.U_COL_7, phone_wp);
        contentValues.put(DatabaseHelper.U_COL_8, fb_id);
        contentValues.put(DatabaseHelper.U_COL_9, insta_id);
        contentValues.put(DatabaseHelper.U_COL_10, linkdin_id);
        contentValues.put(DatabaseHelper.U_COL_11, twitter_id);
        contentValues.put(DatabaseHelper.U_COL_14, points);
        int i = database.update("user_profile_table", contentValues, DatabaseHelper.U_COL_1 + " = " + id, null);
        return i;
    }

    /**
     * Same first-row positioning as fetch, so an empty table yields a cursor with no current row.
     */
    public Cursor fetch_user_profile_data() {
        String[] columns = new String[] { DatabaseHelper.U_COL_2, DatabaseHelper.U_COL_3,
                DatabaseHelper.U_COL_4, DatabaseHelper.U_COL_5, DatabaseHelper.U_COL_6, DatabaseHelper.U_COL_7,
                DatabaseHelper.U_COL_8, DatabaseHelper.U_COL_9, DatabaseHelper.U_COL_10,
                DatabaseHelper.U_COL_11, DatabaseHelper.U_COL_14};
        Cursor cursor = database.query("user_profile_table", columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public void delete_user_profile_data(long _id) {
        database.delete("user_profile_table", DatabaseHelper.U_COL_1 + "=" + _id, null);
    }

    public void delete_all_user_profile_data(){
        database.execSQL("delete from user_profile_table");
    }

    /**
     * Counts all profile rows by loading them; true as soon as at least one exists, whatever its
     * id.
     */
    public boolean CheckUserHasProfile(){
        String countQuery = "SELECT  * FROM user_profile_table";
        Cursor cursor = database.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        // return count
        return count > 0 ;
    }

    /**
     * Looks up by the literal column name id and the fixed value 1, so only that one row can come
     * back; when it is absent the cursor has no current row.
     */
    public Cursor GetUserRow(){
        final String SQL = "SELECT  * FROM user_profile_table WHERE id = 1 ";
        Cursor c = database.rawQuery(SQL, null);
        if(c != null){
            c.moveToFirst();
        }
        return c;
    }

    /**
     * Changes only U_COL_14, the column the other profile methods fill from points, leaving the
     * rest of the row as it was.
     */
    public void update_user_points(int id, int points) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.U_COL_14, points);
        database.update("user_profile_table", contentValue, DatabaseHelper.U_COL_1 + " = " + id, null);
    }
}
