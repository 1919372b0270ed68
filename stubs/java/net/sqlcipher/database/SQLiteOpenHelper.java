// Stand-in for SQLCipher's SQLiteOpenHelper: the base of the app's DatabaseHelper, which opens its file itself.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    /** The app never asks the helper for a database (it calls SQLiteDatabase.openDatabase), so nothing is opened here. */
    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /** Nothing was opened through the helper, so there is nothing to close. */
    public void close() {
    }
}
