/*
 * Shows the stored high score table without changing it. onCreate reads "highscores.dat", the file
 * EndofGameActivity writes, through loadPoints, and uses an empty 20-slot array when that returns
 * null. It then fills the twenty TextViews of the highscore layout, with "0" for each empty slot.
 * The back key finishes the screen and starts MainMenu by class name.
 */
package hu.cyderix.zombiescaryprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;

public class LocalHighScoreActivity extends Activity {

	
	/**
	 * This must match the file name EndofGameActivity saves to, or this screen will find no file
	 * and show only zeros.
	 */
	private String fileName = "highscores.dat";
	private TextView tvPoints1, tvPoints2, tvPoints3, tvPoints4, tvPoints5,
			tvPoints6, tvPoints7, tvPoints8, tvPoints9, tvPoints10, tvPoints11,
			tvPoints12, tvPoints13, tvPoints14, tvPoints15, tvPoints16,
			tvPoints17, tvPoints18, tvPoints19, tvPoints20;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscore);


		// AdMOb ellenőrzés
		AdView adView = (AdView) this.findViewById(R.id.HSadView);
		adView.loadAd(new AdRequest());

		// highscore legutóbbi értéke
		Point[] highs = loadPoints();
		// With no readable file, such as before any game has been scored, the blank table makes
		// every row below show "0". The blocks below index slots 0 to 19, so a loaded table must
		// have at least 20 entries.
		if (highs == null) {
			highs = new Point[20];
		}

		// Slot i of the array goes to the view HSPointsN with N = i + 1. The table is expected to
		// be ordered from highest score down, as EndofGameActivity stores it, and nothing here
		// re-sorts it.
		tvPoints1 = (TextView) findViewById(R.id.HSPoints1);
		if (highs[0] != null) {
			tvPoints1.setText(String.valueOf(highs[0].getPoint()));
		} else {
			tvPoints1.setText("0");
		}
		tvPoints2 = (TextView) findViewById(R.id.HSPoints2);
		if (highs[1] != null) {
			tvPoints2.setText(String.valueOf(highs[1].getPoint()));
		} else {
			tvPoints2.setText("0");
		}
		tvPoints3 = (TextView) findViewById(R.id.HSPoints3);
		if (highs[2] != null) {
			tvPoints3.setText(String.valueOf(highs[2].getPoint()));
		} else {
			tvPoints3.setText("0");
		}
		tvPoints4 = (TextView) findViewById(R.id.HSPoints4);
		if (highs[3] != null) {
			tvPoints4.setText(String.valueOf(highs[3].getPoint()));
		} else {
			tvPoints4.setText("0");
		}
		tvPoints5 = (TextView) findViewById(R.id.HSPoints5);
		if (highs[4] != null) {
			tvPoints5.setText(String.valueOf(highs[4].getPoint()));
		} else {
			tvPoints5.setText("0");
		}
		tvPoints6 = (TextView) findViewById(R.id.HSPoints6);
		if (highs[5] != null) {
			tvPoints6.setText(String.valueOf(highs[5].getPoint()));
		} else {
			tvPoints6.setText("0");
		}
		tvPoints7 = (TextView) findViewById(R.id.HSPoints7);
		if (highs[6] != null) {
			tvPoints7.setText(String.valueOf(highs[6].getPoint()));
		} else {
			tvPoints7.setText("0");
		}
		tvPoints8 = (TextView) findViewById(R.id.HSPoints8);
		if (highs[7] != null) {
			tvPoints8.setText(String.valueOf(highs[7].getPoint()));
		} else {
			tvPoints8.setText("0");
		}
		tvPoints9 = (TextView) findViewById(R.id.HSPoints9);
		if (highs[8] != null) {
			tvPoints9.setText(String.valueOf(highs[8].getPoint()));
		} else {
			tvPoints9.setText("0");
		}
		tvPoints10 = (TextView) findViewById(R.id.HSPoints10);
		if (highs[9] != null) {
			tvPoints10.setText(String.valueOf(highs[9].getPoint()));
		} else {
			tvPoints10.setText("0");
		}
		tvPoints11 = (TextView) findViewById(R.id.HSPoints11);
		if (highs[10] != null) {
			tvPoints11.setText(String.valueOf(highs[10].getPoint()));
		} else {
			tvPoints11.setText("0");
		}
		tvPoints12 = (TextView) findViewById(R.id.HSPoints12);
		if (highs[11] != null) {
			tvPoints12.setText(String.valueOf(highs[11].getPoint()));
		} else {
			tvPoints12.setText("0");
		}
		tvPoints13 = (TextView) findViewById(R.id.HSPoints13);
		if (highs[12] != null) {
			tvPoints13.setText(String.valueOf(highs[12].getPoint()));
		} else {
			tvPoints13.setText("0");
		}
		tvPoints14 = (TextView) findViewById(R.id.HSPoints14);
		if (highs[13] != null) {
			tvPoints14.setText(String.valueOf(highs[13].getPoint()));
		} else {
			tvPoints14.setText("0");
		}
		tvPoints15 = (TextView) findViewById(R.id.HSPoints15);
		if (highs[14] != null) {
			tvPoints15.setText(String.valueOf(highs[14].getPoint()));
		} else {
			tvPoints15.setText("0");
		}
		tvPoints16 = (TextView) findViewById(R.id.HSPoints16);
		if (highs[15] != null) {
			tvPoints16.setText(String.valueOf(highs[15].getPoint()));
		} else {
			tvPoints16.setText("0");
		}
		tvPoints17 = (TextView) findViewById(R.id.HSPoints17);
		if (highs[16] != null) {
			tvPoints17.setText(String.valueOf(highs[16].getPoint()));
		} else {
			tvPoints17.setText("0");
		}
		tvPoints18 = (TextView) findViewById(R.id.HSPoints18);
		if (highs[17] != null) {
			tvPoints18.setText(String.valueOf(highs[17].getPoint()));
		} else {
			tvPoints18.setText("0");
		}
		tvPoints19 = (TextView) findViewById(R.id.HSPoints19);
		if (highs[18] != null) {
			tvPoints19.setText(String.valueOf(highs[18].getPoint()));
		} else {
			tvPoints19.setText("0");
		}
		tvPoints20 = (TextView) findViewById(R.id.HSPoints20);
		if (highs[19] != null) {
			tvPoints20.setText(String.valueOf(highs[19].getPoint()));
		} else {
			tvPoints20.setText("0");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Pressing back does not simply return to the previous activity. This screen finishes and
		// MainMenu starts by its full class name. Returning true keeps the default back handling
		// from also running.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {

			// ESC esemény

			finish(); // kilépés a mostani irányba

			Intent mainMenu = new Intent();
			mainMenu.setClassName("hu.cyderix.zombiescaryprank",
					"hu.cyderix.zombiescaryprank.MainMenu");
			startActivity(mainMenu);
			return true;

		}
		// Other keys and the back key's release fall through to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Deserializes the Point[] from the app-private file and returns null when the file is missing
	 * or any of the caught read or class errors occurs; the caller treats null as an empty table.
	 */
	public Point[] loadPoints() {
		Point[] highScore = null;
		// The try-with-resources block closes fis even when readObject throws partway through.
		try (FileInputStream fis = openFileInput(fileName)) {
			ObjectInputStream ois = new ObjectInputStream(fis);
			highScore = (Point[]) ois.readObject();
			ois.close();
		} catch (FileNotFoundException e) {

		} catch (ObjectStreamException e) {
		} catch (IOException e) {
		} catch (ClassNotFoundException e) {
		}
		return highScore;
	}

}
