/*
 * Shows a full-screen splash layout, then after TIMEOUT milliseconds opens MenuActivity and closes
 * itself.
 */
package ru.bellato.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	public static final long TIMEOUT = 2000;
	private Timer timer = new Timer();
	private boolean start;
	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, hence this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.splash);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Focus changes can arrive more than once; the start flag lets only the first one schedule
		// the switch.
		if(!start) {
			start = true;
			// The task runs on the Timer's background thread, 2000 ms after the first focus
			// change.
			timer.schedule(new TimerTask(){
				@Override
				public void run() {
					final Intent menu = new Intent(getApplicationContext(), MenuActivity.class);
					startActivity(menu);
					finish();
				}
			}, TIMEOUT);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Stops the timer, so a splash left during the wait opens no menu.
	 */
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
