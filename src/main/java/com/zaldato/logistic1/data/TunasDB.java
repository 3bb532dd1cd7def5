/*
 * Keeps one user's profile and a list of addresses in a local SQLite database. onCreate builds the
 * userinfo and ADDRESSES tables the first time the database file is opened, and onUpgrade rebuilds
 * userinfo when DATABASE_VERSION rises. Each read or write method opens the database, does one
 * query or change and closes it again, so no connection is held between calls. getActiveUser reads
 * columns by position, so it depends on the column order written in onCreate.
 */
package com.zaldato.logistic1.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class TunasDB extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, which drops userinfo
     * and its rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "database_tunas";
    private static final String USER_INFO = "userinfo";

    // user info table column names
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_EMAIL = "email";
    private static final String COLUMN_GENDER = "gender";
    private static final String COLUMN_ADDRESS = "address";
    private static final String COLUMN_ZIPCODE = "zipcode";
    private static final String COLUMN_PHONE = "phone";
    private static final String COLUMN_BIRTH = "birth";
    private static final String COLUMN_CITY = "city";

    public TunasDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * getWritableDatabase runs onCreate first on a new file, so userinfo usually exists already
     * and this CREATE IF NOT EXISTS only acts when the table is missing; in that case it builds a
     * table with every column NOT NULL and no birth or city.
     */
    public void createTable() {
        try {
            SQLiteDatabase dataBase = this.getWritableDatabase();
            String CREATE_USER_INFO_TABLE = "CREATE TABLE IF NOT EXISTS "
                    + USER_INFO + "("
                    + COLUMN_ID + " TEXT NOT NULL" + ","
                    + COLUMN_NAME + " TEXT NOT NULL" + ","
                    + COLUMN_GENDER + " TEXT NOT NULL" + ","
                    + COLUMN_PHONE + " TEXT NOT NULL" + ","
                    + COLUMN_ADDRESS + " TEXT NOT NULL" + ","
                    + COLUMN_ZIPCODE + " TEXT NOT NULL" + ","
                    + COLUMN_EMAIL + " TEXT NOT NULL" + ")";
            dataBase.execSQL(CREATE_USER_INFO_TABLE);
            // Lists every table in sqlite_master to the debug log after the create.
            Cursor cursor = dataBase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Log.d("DB DEBUG","Table Name=> " + cursor.getString(0));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers get no sign that the table was not
            // made.
            Log.d("ERROR DB", "ERROR DB LOG : " + e.toString());
        }

    }

    /**
     * SQLiteOpenHelper calls this once, inside the first open of a new file; only id and name are
     * NOT NULL here, so addUser can leave the other columns null.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            String CREATE_USER_INFO_TABLE = "CREATE TABLE IF NOT EXISTS "
                    + USER_INFO + "("
                    + COLUMN_ID + " TEXT NOT NULL" + ","
                    + COLUMN_NAME + " TEXT NOT NULL" + ","
                    + COLUMN_GENDER + " TEXT" + ","
                    + COLUMN_PHONE + " TEXT" + ","
                    + COLUMN_ADDRESS + " TEXT" + ","
                    + COLUMN_ZIPCODE + " TEXT" + ","
                    + COLUMN_EMAIL + " TEXT" + ","
                    + COLUMN_BIRTH + " TEXT" + ","
                    + COLUMN_CITY + " TEXT" + ")";
            // Column order here fixes the positions getActiveUser reads: id 0, name 1, gender 2,
            // phone 3, address 4, zipcode 5, email 6, birth 7, city 8.
            db.execSQL(CREATE_USER_INFO_TABLE);
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Log.d("DB DEBUG","Table Name=> " + cursor.getString(0));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            // ADDRESSES has one column and no key, so the same address can be stored many times.
            String CREATE_ADDRESS_TABLE = "CREATE TABLE IF NOT EXISTS ADDRESSES (ADDRESS TEXT)";
            db.execSQL(CREATE_ADDRESS_TABLE);
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Log.d("DB DEBUG","Table Name=> " + cursor.getString(0));
                    cursor.moveToNext();
                }
            }
            cursor.close();
        } catch (Exception e) {
            // An exception in either statement is only logged, so a later table can be left
            // uncreated.
            Log.d("ERROR DB", "ERROR DB LOG : " + e.toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only userinfo is dropped; ADDRESSES keeps its rows, since onCreate uses CREATE IF NOT
        // EXISTS for it.
        db.execSQL("DROP TABLE IF EXISTS " + USER_INFO);
        // Create tables again
        onCreate(db);
    }

    /**
     * Returns the last row the cursor yields, since each pass overwrites mUserInfo; with no rows
     * the default UserInfo() comes back.
     */
    public UserInfo getActiveUser() {
        SQLiteDatabase db = this.getReadableDatabase();
        UserInfo mUserInfo = new UserInfo();

        // Null columns selects every column in table order, which the positional getString calls
        // below depend on.
        Cursor cursor = db.query(USER_INFO, null, null,
                null, null, null, null, null);
        if (cursor != null) {
            // On an empty result moveToFirst fails and isAfterLast is true, so the loop body never
            // runs.
            cursor.moveToFirst();

            // column order: id, name, gender, phone, address, zipcode, email, birth, city
            while (!cursor.isAfterLast()) {
                // Arguments are picked by index rather than in column order, for example
                // getString(6) is email and getString(3) is phone; adding a column anywhere but
                // the end shifts these indices.
                mUserInfo = new UserInfo(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(6),
                        cursor.getString(2),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(3),
                        cursor.getString(7),
                        cursor.getString(8));

                cursor.moveToNext();
            }
            cursor.close();
        }
        db.close();
        return mUserInfo;
    }

    /**
     * With a null where clause the update changes every row in userinfo, setting all columns but
     * id.
     */
    public void updateUser(UserInfo mUserInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, mUserInfo.name);
        values.put(COLUMN_EMAIL, mUserInfo.email);
        values.put(COLUMN_GENDER, mUserInfo.gender);
        values.put(COLUMN_EMAIL, mUserInfo.email);
        values.put(COLUMN_ZIPCODE, mUserInfo.zipCode);
        values.put(COLUMN_ADDRESS, mUserInfo.address);
        values.put(COLUMN_PHONE, mUserInfo.phone);
        values.put(COLUMN_BIRTH, mUserInfo.birthDate);
        values.put(COLUMN_CITY, mUserInfo.city);
        SQLiteDatabase db = this.getWritableDatabase();
        db.update(USER_INFO, values, null, null);
        db.close();
    }

    /**
     * Each call inserts a new row, so repeated calls leave several rows and getActiveUser then
     * returns the last one.
     */
    public void addUserFull(UserInfo mUserInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, mUserInfo.userId);
        values.put(COLUMN_NAME, mUserInfo.name);
        values.put(COLUMN_EMAIL, mUserInfo.email);
        values.put(COLUMN_GENDER, mUserInfo.gender);
        values.put(COLUMN_EMAIL, mUserInfo.email);
        values.put(COLUMN_ZIPCODE, mUserInfo.zipCode);
        values.put(COLUMN_ADDRESS, mUserInfo.address);
        values.put(COLUMN_PHONE, mUserInfo.phone);
        values.put(COLUMN_BIRTH, mUserInfo.birthDate);
        values.put(COLUMN_CITY, mUserInfo.city);
        SQLiteDatabase db = this.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be stored, and
        // that result is ignored here.
        db.insert(USER_INFO, null, values);
        db.close();
    }

    /**
     * Stores only id, name and email; the other columns stay null, which onCreate's schema allows.
     */
    public void addUser(UserInfo mUserInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, mUserInfo.userId);
        values.put(COLUMN_NAME, mUserInfo.name);
        values.put(COLUMN_EMAIL, mUserInfo.email);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(USER_INFO, null, values);
        db.close();
    }

    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every userinfo row but keeps the table and leaves ADDRESSES untouched.
        db.execSQL("DELETE FROM " + USER_INFO);
        db.close();
    }

    public void addAddress(String address) {
        ContentValues values = new ContentValues();
        values.put("ADDRESS", address);
        SQLiteDatabase db = this.getWritableDatabase();
        // Inserted without a duplicate check; getAddresses removes repeats when reading.
        db.insert("ADDRESSES", null, values);
        db.close();
    }

    public ArrayList<String> getAddresses() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> addressList = new ArrayList<String>();
        // distinct is true, so a repeated address comes back once; there is no orderBy, so the
        // order is up to SQLite.
        Cursor addressCursor = db.query(true, "ADDRESSES", null, null, null, null, null, null, null);
        if (addressCursor != null) {
            addressCursor.moveToFirst();
            while (addressCursor.isAfterLast() == false) {
                addressList.add(addressCursor.getString(0));
                addressCursor.moveToNext();
            }
            addressCursor.close();
        }
        db.close();
        return addressList;
    }
}
