package app.common;

import android.content.Context;
import android.database.SQLException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens an SQLCipher database file that is copied from the asset of the same name.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "garnovia_bukhari_2.db";

    public String path = null;
    public final Context context;

    public SQLiteDatabase database;
    /** The same handle as database, under the name the offline screens use. */
    public SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        // Version 20. Raising this number makes onUpgrade overwrite the file with the asset copy.
        super(context, DATABASE_NAME, null, 20);
        this.context = context;
        this.path = context.getDatabasePath(DATABASE_NAME).getPath();
    }

    /**
     * The schema and data come from the bundled file, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Replace the database with the bundled copy on upgrade
        if (newVersion > oldVersion) {
            try {
                // An IOException is logged and fails the upgrade, so the version is not raised
                // over a partial file and the next open tries the copy again.
                copyDatabaseFromAssets();
            } catch (IOException e) {
                e.printStackTrace();
                throw new SQLiteException("Error copying database");
            }
        }
    }

    // Check database already exist or not
    public boolean checkDatabase() {
        // Returns true only if the file opens read-only with the key from getSessionPrefix. Any
        // SQLiteException, such as a missing file, gives false.
        HadithUtils utils = new HadithUtils();
        // The SQLCipher native libraries must be loaded before any openDatabase call.
        SQLiteDatabase.loadLibs(this.context);
        String myPath = utils.getSessionPrefix();

        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase(path, myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null;
    }

    public Boolean isInitialized() {
        return checkDatabase();
    }

    public void copyDatabase() throws IOException {
        copyDatabaseFromAssets();
    }

    public final void copyDatabaseFromAssets() throws IOException {
        // Both streams are closed even when a read or write throws.
        try (InputStream assetsDB = this.context.getAssets().open(DATABASE_NAME);
             // FileOutputStream truncates an existing file at path, so the old database is
             // replaced rather than appended to.
             OutputStream dbOut = new FileOutputStream(path)) {

            byte[] buffer = new byte[10];
            int length;
            // Copies until read returns -1 at end of stream. The buffer size affects only speed.
            while ((length = assetsDB.read(buffer)) > 0) {
                dbOut.write(buffer, 0, length);
            }

            dbOut.flush();
        }
    }

    public void openDatabase() throws SQLException {
        HadithUtils utils = new HadithUtils();
        String myPath = utils.getSessionPrefix();
        SQLiteDatabase.loadLibs(this.context);
        // Opens read-write with the same key as checkDatabase. This throws if the file is absent,
        // so the copy has to happen first.
        database = SQLiteDatabase.openDatabase(path, myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void open() {
        openDatabase();
        db = database;
    }

    @Override
    public synchronized void close() {
        // Closes the handle from openDatabase as well as the one the helper manages itself.
        if(database != null) database.close();
        super.close();
    }

    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }
}
