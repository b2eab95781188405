/*
 * Checks that the focused splash screen starts the menu and finishes after SplashActivity.TIMEOUT,
 * and that Back with destruction during the wait stops that. Both tests wait in real time, so each
 * takes at least TIMEOUT plus half a second.
 */
package ru.bellato.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** The app's start: the launcher activity hands over to the menu after TIMEOUT. */
	@Test
	public void opensMenuAfterTimeout() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup()
				.windowFocusChanged(true).get();

		// Waits past TIMEOUT with half a second to spare, then runs the main looper's pending
		// tasks so the hand-over can happen.
		Thread.sleep(SplashActivity.TIMEOUT + 500);
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** Leaving the splash with Back during the wait cancels the switch to the menu. */
	@Test
	public void backDuringWaitOpensNoMenu() throws Exception {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup()
				.windowFocusChanged(true);
		controller.get().onBackPressed();
		// Drives the screen through to destroy, so it is gone before the wait ends and the check
		// below sees no started activity.
		controller.pause().stop().destroy();

		Thread.sleep(SplashActivity.TIMEOUT + 500);
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
