/*
 * Main menu with two buttons: one starts a new game at level 1 with score 0 and 3 hints, and the
 * other opens the local high-score table. Each button closes the menu as it leaves.
 */
package hu.cyderix.zombiescaryprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainMenu extends Activity {

	private Button MMStart, MMHighScore;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		MMStart = (Button) findViewById(R.id.MMStartGame);
		MMStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

				Intent i = new Intent(MainMenu.this, GameActivity.class);
				// These are the three extras GameActivity reads, and it takes a missing one as 0.
				i.putExtra("hints", 3);
				i.putExtra("score", 0);
				i.putExtra("level", 1);
				startActivity(i);
			}
		});

		MMHighScore = (Button) findViewById(R.id.MMLocalHighScore);
		MMHighScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

				startActivity(new Intent(MainMenu.this, LocalHighScoreActivity.class));
			}
		});
	}

}
