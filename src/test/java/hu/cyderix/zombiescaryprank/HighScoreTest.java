/*
 * Robolectric tests of the high-score table as the end-of-game and local high-score screens show
 * it. rows() reads the twenty shown values, table() builds the expected twenty rows, and endGame()
 * ends a game with a given score. assertNotOpen() checks that no open descriptor of this process
 * points at a given file.
 */
package hu.cyderix.zombiescaryprank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

	static String[] rows(Activity a) {
		String[] rows = new String[20];
		for (int i = 0; i < 20; i++) {
			// R.id.HSPoints1 + i relies on the twenty row ids being consecutive numbers.
			rows[i] = ((TextView) a.findViewById(R.id.HSPoints1 + i)).getText().toString();
		}
		return rows;
	}

	static String[] table(int... scores) {
		String[] rows = new String[20];
		for (int i = 0; i < 20; i++) {
			// table(50, 30) gives 50 and 30 followed by eighteen zeros.
			rows[i] = String.valueOf(i < scores.length ? scores[i] : 0);
		}
		return rows;
	}

	static EndofGameActivity endGame(int score) {
		return Robolectric.buildActivity(EndofGameActivity.class, new Intent().putExtra("score", score)).setup().get();
	}

	static void backToMainMenu(Activity a) {
		// Back must be consumed and must lead to the main menu.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(a.isFinishing());
		assertEquals(MainMenu.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	static void assertNotOpen(File file) throws IOException {
		// /proc/self/fd lists this process's open descriptors as links, and resolving each one
		// exposes any that still points at the file.
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				assertNotEquals(file.getCanonicalPath(), fd.toFile().getCanonicalPath());
			}
		}
	}

	@Test
	public void withNoSavedTableEveryRowIsZero() {
		LocalHighScoreActivity a = Robolectric.setupActivity(LocalHighScoreActivity.class);
		assertArrayEquals(table(), rows(a));
		backToMainMenu(a);
	}

	@Test
	public void endedGamesStandInOrderOnBothScreens() {
		endGame(30);
		endGame(50);
		// The scores arrive unsorted, and both screens are expected to list them highest first.
		EndofGameActivity end = endGame(10);
		assertArrayEquals(table(50, 30, 10), rows(end));
		backToMainMenu(end);
		assertArrayEquals(table(50, 30, 10), rows(Robolectric.setupActivity(LocalHighScoreActivity.class)));
	}

	@Test
	public void aFullTableKeepsTheTwentyBest() {
		for (int i = 1; i <= 20; i++) {
			endGame(i * 10);
		}
		// Twenty games fill the table with 10 to 200. Then 55 ranks between 60 and 50 and pushes
		// 10 out, while 5 ranks below every row and leaves the table unchanged.
		int[] best = { 200, 190, 180, 170, 160, 150, 140, 130, 120, 110, 100, 90, 80, 70, 60, 55, 50, 40, 30, 20 };
		assertArrayEquals(table(best), rows(endGame(55)));
		assertArrayEquals(table(best), rows(endGame(5)));
	}

	@Test
	public void aCorruptTableReadsAsEmptyAndIsClosed() throws IOException {
		File file = RuntimeEnvironment.getApplication().getFileStreamPath("highscores.dat");
		// A stream header, then an array cut short.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[] { (byte) 0xac, (byte) 0xed, 0, 5, 0x75 });
		}
		LocalHighScoreActivity high = Robolectric.setupActivity(LocalHighScoreActivity.class);
		assertArrayEquals(table(), rows(high));
		// loadPoints() gives null for the unreadable file, and the check after it confirms the
		// file was not left open.
		assertNull(high.loadPoints());
		assertNotOpen(file);
		// buildActivity() without setup() runs no lifecycle, so only loadPoints() touches the file
		// here.
		assertNull(Robolectric.buildActivity(EndofGameActivity.class).get().loadPoints());
		assertNotOpen(file);
	}
}
