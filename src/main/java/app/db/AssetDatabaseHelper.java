/*
 * Ships a prebuilt SQLite database from the app assets. The constructor works out the databases
 * folder, copies the asset file there if no file of that name exists yet, then opens it through
 * SQLiteOpenHelper. DB_PATH and DB_NAME are static, so creating a second helper with another name
 * changes the path every instance uses.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;
    public static String DB_PATH ;

    public static String DB_NAME;
    public SQLiteDatabase database;
    public boolean upgradeNeeded =false;

    public AssetDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName,null, 1);
        // On JELLY_BEAN_MR1 and later the folder comes from the app's data directory; older
        // versions build it from the files directory and the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }
        else {
            DB_PATH = context.getFilesDir().getPath() + context.getPackageName() + "/databases/";
        }
        this.context = context;
        DB_NAME = databaseName;
        prepareDatabase();
        this.getReadableDatabase();
    }

    public final boolean databaseExists() {
        File dbFile = new File(DB_PATH +DB_NAME);
        return dbFile.exists();
    }

    // Copies the bundled database from the assets into the databases folder
    public final void copyDatabase() throws IOException {
        InputStream mInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        FileOutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // read returns -1 at end of stream, which ends the loop, and each pass writes only the
        // bytes actually read, at most 1024.
        while ((mLength = mInput.read(mBuffer))>0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    public final void prepareDatabase() {
        boolean dbExist = databaseExists();
        if(!dbExist) {
            // Opening and closing the helper first makes SQLite create the databases folder and an
            // empty file, so the FileOutputStream in copyDatabase has a directory to write into;
            // the copy then overwrites that file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();

            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, so the constructor cannot complete
                // without the copied file.
                throw new Error("ErrorCopyingDataBase");
            }
        }

    }
    @Override
    public synchronized void close() {
        if(database != null)
            database.close();
        super.close();
    }

    public SQLiteDatabase openDatabase(){
        String myPath = DB_PATH + DB_NAME;
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {}
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        if(oldVersion < newVersion) {
            upgradeNeeded=true;
        }
    }
}
