/*
 * Opens three screens in turn and checks that each puts an AdView first in adContainer1 and passes
 * its lifecycle on to it. AdView writes each call to the log under the tag "AdView", so the test
 * reads the call order back from there.
 */
package ru.bellato.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerManagerTest {

	@Test
	public void screensShowBannerAndPassLifecycleOn() {
		List<Class<? extends Activity>> screens = Arrays.asList(MenuActivity.class, GameActivity.class,
				AnswersActivity.class);
		for (Class<? extends Activity> screen : screens) {
			// The log is shared across loop turns, so it is cleared first; otherwise the previous
			// screen's calls would come first.
			ShadowLog.clear();
			Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
			i.putExtra("ANSWERS", new int[35]);
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, i).setup();
			LinearLayout container = controller.get().findViewById(R.id.adContainer1);
			assertTrue(screen.getName(), container.getChildAt(0) instanceof AdView);

			// setup() has already resumed once, so this extra pause and resume pair yields loadAd,
			// resume, pause, resume, pause, destroy; stop must log nothing.
			controller.pause().resume().pause().stop().destroy();
			List<String> calls = new ArrayList<String>();
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdView")) {
				// Keeps only the first word of each message and drops the ad unit id that follows
				// it.
				calls.add(item.msg.split(" ")[0]);
			}
			assertEquals(screen.getName(),
					Arrays.asList("loadAd", "resume", "pause", "resume", "pause", "destroy"), calls);
		}
	}
}
