/*
 * Shows the level, score and hints passed in from the previous screen. When the next-level button
 * is pressed, it carries the same three values on to a new GameActivity. The back key is consumed,
 * so the player cannot leave this screen that way.
 */
package hu.cyderix.zombiescaryprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class SummaryActivity extends Activity {

	private int level, hints, score;
	private TextView tvLevel, tvHints, tvScore;
	private Button SNext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.summary);

		AdView adView = (AdView) this.findViewById(R.id.SadView);
		adView.loadAd(new AdRequest());

		// The Intent must carry extras, since the Bundle is used without a null check; any missing
		// key reads as 0.
		Bundle summaryBundle = getIntent().getExtras();
		level = summaryBundle.getInt("level");
		score = summaryBundle.getInt("score");
		hints = summaryBundle.getInt("hints");

		tvLevel = (TextView) findViewById(R.id.SLevel);
		tvLevel.setText(String.valueOf(level));
		tvScore = (TextView) findViewById(R.id.SScore);
		tvScore.setText(String.valueOf(score));
		tvHints = (TextView) findViewById(R.id.SHints);
		tvHints.setText(String.valueOf(hints));

		SNext = (Button) findViewById(R.id.SNextLevel);
		SNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// finish only marks this activity to close, so the startActivity below still runs,
				// and the summary is not left on the back stack.
				finish();

				Intent i = new Intent(SummaryActivity.this, GameActivity.class);
				i.putExtra("hints", hints);
				i.putExtra("score", score);
				i.putExtra("level", level);
				startActivity(i);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// The back key-down is swallowed here, so the only way forward is the next-level
			// button.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
