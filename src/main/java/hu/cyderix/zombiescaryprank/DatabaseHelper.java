/*
 * Creates and seeds a SQLite database holding one table of rectangles. When the database file is
 * first created, onCreate makes the Rects table and fillDB inserts one row per index of the
 * parallel arrays below. onUpgrade drops the table and calls onCreate again, so an upgrade keeps
 * only the seeded rows.
 */
package hu.cyderix.zombiescaryprank;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "find1db";

	public static final String TABLE1NAME = "Rects";
	private static final int[] pictureID = { 1, 1, 1};
	private static final int[] x = { 188, 31, 96 };
	private static final int[] y = { 5, 42, 50 };
	private static final int[] height = { 18, 22, 26 };
	private static final int[] width = { 21, 28, 26 };
	

	/**
	 * Version 1 is passed here; raising that number makes the platform call onUpgrade on devices
	 * that already have the database.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
		
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Rects (pictureID INTEGER, x INTEGER, y INTEGER, width INTEGER, height INTEGER);");
		fillDB(db);
	}
	
	private void fillDB(SQLiteDatabase db) {
		ContentValues cv = new ContentValues();
		// The loop is bounded by pictureID.length and reads all five arrays at the same index, so
		// each array must be at least that long. The one ContentValues is reused because each put
		// replaces the previous row's value under the same key.
		for (int i=0; i <pictureID.length; i++) {
			cv.put("pictureID",pictureID[i]);
			cv.put("x",x[i]);
			cv.put("y",y[i]);
			cv.put("width",width[i]);
			cv.put("height",height[i]);
			db.insert(TABLE1NAME, null, cv);
		}
	}

	
	@Override
	public void onUpgrade (SQLiteDatabase db, int oldVersion, int new_version) {
		Log.w("Constants", "Upgrading database, which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLE1NAME);
		onCreate(db);
	}
	
}
