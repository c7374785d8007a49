/*
 * Checks that the summary screen shows its level, score and hints extras as text and ignores Back.
 * On Next it must finish and start the game activity with all three extras unchanged.
 */
package hu.cyderix.zombiescaryprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SummaryActivityTest {

	@Test
	public void showsTheLevelAndNextGoesOnWithItUnchanged() {
		Intent start = new Intent().putExtra("level", 2).putExtra("score", 30).putExtra("hints", 1);
		SummaryActivity a = Robolectric.buildActivity(SummaryActivity.class, start).setup().get();
		assertEquals("2", ((TextView) a.findViewById(R.id.SLevel)).getText().toString());
		assertEquals("30", ((TextView) a.findViewById(R.id.SScore)).getText().toString());
		assertEquals("1", ((TextView) a.findViewById(R.id.SHints)).getText().toString());

		// Back is reported as handled, yet the activity keeps running, so Back cannot skip past
		// the summary.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(a.isFinishing());

		// The summary receives a level already advanced, so Next starts that level as given rather
		// than adding one.
		a.findViewById(R.id.SNextLevel).performClick();
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("level", 0));
		assertEquals(30, next.getIntExtra("score", 0));
		assertEquals(1, next.getIntExtra("hints", 0));
	}
}
