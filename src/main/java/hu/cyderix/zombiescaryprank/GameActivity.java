/*
 * Plays one level of a spot-finding game. Level, score and hints arrive as intent extras, the
 * level's rectangles come from the database, and its picture comes from the assets. Taps and the
 * Hint menu item both go through find(). find() redraws the view and, once every spot is found,
 * passes level + 1, the score and the hints to the summary screen.
 */
package hu.cyderix.zombiescaryprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public class GameActivity extends Activity {

	private int level, hints, score;
	private Rect[] spots;
	private boolean[] found;
	private Bitmap picture;
	private View pictureView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle gameBundle = getIntent().getExtras();
		level = gameBundle.getInt("level");
		score = gameBundle.getInt("score");
		hints = gameBundle.getInt("hints");

		// The level's spots, in pixels of its picture.
		SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
		Cursor c = db.query(DatabaseHelper.TABLE1NAME, new String[] { "x", "y", "width", "height" },
				"pictureID = ?", new String[] { String.valueOf(level) }, null, null, null);
		spots = new Rect[c.getCount()];
		found = new boolean[spots.length];
		while (c.moveToNext()) {
			int x = c.getInt(0), y = c.getInt(1);
			// getPosition() counts from 0 to count - 1 as moveToNext() walks the rows, so each row
			// fills its own slot. Width and height become the right and bottom edges: x 40 with
			// width 20 spans 40 to 60.
			spots[c.getPosition()] = new Rect(x, y, x + c.getInt(2), y + c.getInt(3));
		}
		c.close();
		db.close();

		// A level with no spot is past the last one: the game ends.
		if (spots.length == 0) {
			// finish() only marks the activity to close, and the return then skips loading a
			// picture for a level with no spots.
			finish();

			Intent i = new Intent(GameActivity.this, EndofGameActivity.class);
			i.putExtra("score", score);
			startActivity(i);
			return;
		}

		try {
			picture = BitmapFactory.decodeStream(getAssets().open(level + ".png"));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		pictureView = new PictureView(this);
		setContentView(pictureView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Hint");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// At zero a toast replaces the hint and the count stays at zero.
		if (hints == 0) {
			Toast.makeText(this, "No hints left", Toast.LENGTH_SHORT).show();
			return true;
		}
		hints--;
		// A hint finds the first unfound spot in table order and adds no score.
		for (int i = 0; i < spots.length; i++) {
			if (!found[i]) {
				find(i);
				break;
			}
		}
		return true;
	}

	private void find(int i) {
		found[i] = true;
		pictureView.invalidate();
		for (boolean f : found) {
			if (!f) {
				return;
			}
		}

		// Every spot is found: the summary of this level comes next.
		finish();

		Intent next = new Intent(GameActivity.this, SummaryActivity.class);
		next.putExtra("hints", hints);
		next.putExtra("score", score);
		next.putExtra("level", level + 1);
		startActivity(next);
	}

	/** The level's picture scaled to the view, with the found spots outlined. */
	private class PictureView extends View {

		private final Paint outline = new Paint();

		PictureView(Context context) {
			super(context);
			outline.setColor(Color.RED);
			outline.setStyle(Paint.Style.STROKE);
			outline.setStrokeWidth(4);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawBitmap(picture, null, new Rect(0, 0, getWidth(), getHeight()), null);
			// Once the picture is stretched over the view, scaling by view size over picture size
			// lets spots be drawn in picture pixels. A 480-wide view over a 240-wide picture
			// scales by 2.
			canvas.scale((float) getWidth() / picture.getWidth(), (float) getHeight() / picture.getHeight());
			for (int i = 0; i < spots.length; i++) {
				if (found[i]) {
					canvas.drawRect(spots[i], outline);
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// This undoes the drawing scale: a touch at 91 in a 480-wide view of a 240-wide
				// picture gives 91 * 240 / 480 = 45.5, which truncates to pixel 45.
				int x = (int) (event.getX() * picture.getWidth() / getWidth());
				int y = (int) (event.getY() * picture.getHeight() / getHeight());
				for (int i = 0; i < spots.length; i++) {
					// Found spots are skipped, so a repeat tap scores nothing, and one tap finds
					// at most one spot.
					if (!found[i] && spots[i].contains(x, y)) {
						score += 10;
						find(i);
						break;
					}
				}
			}
			return true;
		}
	}

}
