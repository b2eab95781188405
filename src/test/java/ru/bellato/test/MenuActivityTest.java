/*
 * Checks the menu buttons. Start opens the game, and more opens a store search or shows a toast
 * when nothing can handle it. Exit and Back ask for a rating until VOTE_OFF is saved, and after
 * that they end the process. In the rating dialog, OK saves VOTE_OFF, opens the app's store page
 * and finishes, while Cancel ends the process.
 */
package ru.bellato.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	private MenuActivity menu() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/**
	 * With activity checking on, Robolectric makes startActivity throw when no activity resolves
	 * the intent, much as on a device without the store.
	 */
	private void refuseStore() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Runs r and expects it to end the process with System.exit(0). */
	private static void assertExits(Runnable r) {
		// Installs a SecurityManager that allows everything but turns System.exit into a
		// SecurityException carrying the status, so the test keeps running and can check for 0.
		// The old manager is put back in finally, even when the check fails.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			r.run();
			// fail throws an AssertionError, which the catch below does not take, so returning
			// without exiting fails the test.
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
	}

	/**
	 * Checks that the latest dialog is showing and has the rating title, then returns it so
	 * callers can press its buttons.
	 */
	private Dialog voteDialog(MenuActivity menu) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.voteTitle), shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void buttonsClickAndOpenQuizOrStore() {
		MenuActivity menu = menu();
		// Reaches the private sound pool through reflection so the playbacks of the push sound can
		// be counted.
		Object sounds = ReflectionHelpers.getField(menu, "manager");
		SoundPool pool = ReflectionHelpers.getField(sounds, "pool");

		menu.findViewById(R.id.start).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.more).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Sample Studio", store.getDataString());

		refuseStore();
		menu.findViewById(R.id.more).performClick();
		assertEquals("Play Store required", ShadowToast.getTextOfLatestToast());
		// Three clicks above, each expected to play the push sound once.
		assertEquals(3, shadowOf(pool).getResourcePlaybacks(R.raw.push).size());
	}

	@Test
	public void exitAndBackAskForRatingUntilVoteOffThenEndProcess() {
		final MenuActivity menu = menu();
		menu.findViewById(R.id.exit).performClick();
		voteDialog(menu).dismiss();

		// onKeyDown must report Back as handled and show the dialog instead of finishing.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		voteDialog(menu).dismiss();
		assertFalse(menu.isFinishing());

		// commit writes at once, so the next click already sees VOTE_OFF.
		prefs().edit().putBoolean("VOTE_OFF", true).commit();
		assertExits(() -> menu.findViewById(R.id.exit).performClick());
		assertExits(() -> menu.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void ratingDialogOkSavesAndOpensStoreCancelEndsProcess() {
		MenuActivity menu = menu();
		menu.findViewById(R.id.exit).performClick();
		voteDialog(menu).findViewById(R.id.voteOk).performClick();
		assertTrue(prefs().getBoolean("VOTE_OFF", false));
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=ru.bellato.test", store.getDataString());
		assertTrue(menu.isFinishing());

		// Clears VOTE_OFF so the dialog is shown again, on a new menu because the previous one is
		// finishing.
		prefs().edit().clear().commit();
		refuseStore();
		menu = menu();
		menu.findViewById(R.id.exit).performClick();
		voteDialog(menu).findViewById(R.id.voteOk).performClick();
		assertEquals("Play Store required", ShadowToast.getTextOfLatestToast());
		assertTrue(menu.isFinishing());

		prefs().edit().clear().commit();
		menu = menu();
		menu.findViewById(R.id.exit).performClick();
		final Dialog dialog = voteDialog(menu);
		assertExits(() -> dialog.findViewById(R.id.voteCancel).performClick());
		// Cancel must neither save VOTE_OFF nor open the store.
		assertFalse(prefs().getBoolean("VOTE_OFF", false));
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
