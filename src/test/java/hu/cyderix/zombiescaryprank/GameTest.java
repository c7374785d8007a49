/*
 * Robolectric tests that drive the game through its screens. start() builds an activity from an
 * intent, next() checks that an activity is finishing and which screen it started, and tap()
 * touches a picture pixel. One test plays from the main menu through level 1, its summary and
 * level 2 to the high-score table; the other uses hints.
 */
package hu.cyderix.zombiescaryprank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Taps the given pixel of level 1's picture (240 x 160), as scaled onto the screen. */
	static void tap(Activity a, int x, int y) {
		// GameActivity's content is its single picture view, so child 0 is the view that takes the
		// touch.
		View v = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// Adding 0.5 aims at the pixel's centre, so GameActivity's scaling and truncation give
		// back x and y. For example, x 45 in a 480-wide view lands at 91, and 91 maps back to 45.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(x + 0.5f) * v.getWidth() / 240, (y + 0.5f) * v.getHeight() / 160, 0));
	}

	static Intent next(Activity a, Class<?> expected) {
		assertTrue(a.isFinishing());
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		return i;
	}

	static <T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	@Test
	public void aGamePlayedFromMainMenuEndsInTheHighScoreTable() {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(R.id.MMStartGame).performClick();
		Intent i = next(menu, GameActivity.class);
		assertEquals(1, i.getIntExtra("level", 0));
		assertEquals(0, i.getIntExtra("score", -1));
		assertEquals(3, i.getIntExtra("hints", 0));

		GameActivity game = start(GameActivity.class, i);
		tap(game, 198, 14);
		// The same pixel twice cannot score twice, since a found spot is skipped.
		tap(game, 198, 14);
		tap(game, 5, 150);
		tap(game, 45, 53);
		assertFalse(game.isFinishing());
		tap(game, 109, 63);
		i = next(game, SummaryActivity.class);
		assertEquals(2, i.getIntExtra("level", 0));
		// Three hits at 10 each, and the hints are untouched because none was used.
		assertEquals(30, i.getIntExtra("score", 0));
		assertEquals(3, i.getIntExtra("hints", 0));

		SummaryActivity summary = start(SummaryActivity.class, i);
		summary.findViewById(R.id.SNextLevel).performClick();
		// Level 2 has no spots, so its game activity goes straight to the end screen, carrying the
		// score.
		i = next(start(GameActivity.class, next(summary, GameActivity.class)), EndofGameActivity.class);
		assertEquals(30, i.getIntExtra("score", 0));

		EndofGameActivity end = start(EndofGameActivity.class, i);
		assertEquals("30", HighScoreTest.rows(end)[0]);
		HighScoreTest.backToMainMenu(end);

		menu = Robolectric.setupActivity(MainMenu.class);
		menu.findViewById(R.id.MMLocalHighScore).performClick();
		LocalHighScoreActivity high = start(LocalHighScoreActivity.class, next(menu, LocalHighScoreActivity.class));
		assertArrayEquals(HighScoreTest.table(30), HighScoreTest.rows(high));
	}

	@Test
	public void aHintFindsASpotForNoPointsWhileHintsLast() {
		GameActivity game = start(GameActivity.class,
				new Intent().putExtra("level", 1).putExtra("score", 0).putExtra("hints", 1));
		Menu options = shadowOf(game).getOptionsMenu();
		assertEquals("Hint", options.getItem(0).getTitle());
		game.onOptionsItemSelected(options.getItem(0));
		game.onOptionsItemSelected(options.getItem(0));
		// The first hint used up the only one, so the second only shows the toast.
		assertEquals("No hints left", ShadowToast.getTextOfLatestToast());
		tap(game, 45, 53);
		tap(game, 109, 63);
		Intent i = next(game, SummaryActivity.class);
		// The hint's spot adds nothing, so the two taps score 20 and still finish the level.
		assertEquals(20, i.getIntExtra("score", 0));
		assertEquals(0, i.getIntExtra("hints", -1));
	}
}
