/*
 * Robolectric tests that create StartActivity, check the labels of its four menu buttons and what
 * each click starts, and check that the static StartActivity.myPlayer plays by default but not
 * when the stored IsPlay preference is false. Setup runs before each test to give the shadow media
 * player a length and to leave the device with no active network.
 */
package cn.solrelin.entertainment.smartsudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Before
	public void knowTheMusicWithoutNetwork() {
		// Robolectric's shadow player rejects data sources it has no media info for; this gives
		// every source a 1000 ms length with no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// the update check has its own test
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/**
	 * Clicks the view, then pops the oldest intent Robolectric recorded, or null if nothing was
	 * started, so each call consumes one intent.
	 */
	private Intent click(StartActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuOpensEachScreenAndPlaysMusic() {
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		assertEquals(activity.getString(R.string.strar_text), ((Button) activity.findViewById(R.id.btnStart)).getText().toString());
		assertEquals(activity.getString(R.string.top_text), ((Button) activity.findViewById(R.id.btnTop)).getText().toString());
		assertEquals(activity.getString(R.string.more_text), ((Button) activity.findViewById(R.id.btnMore)).getText().toString());
		assertEquals(activity.getString(R.string.exp_text), ((Button) activity.findViewById(R.id.btnExp)).getText().toString());

		assertEquals(MainActivity.class.getName(), click(activity, R.id.btnStart).getComponent().getClassName());
		assertEquals(RankActivity.class.getName(), click(activity, R.id.btnTop).getComponent().getClassName());
		assertEquals(HelpActivity.class.getName(), click(activity, R.id.btnExp).getComponent().getClassName());
		// The More button opens a browser view intent for the configured URL rather than an
		// activity of the app.
		Intent more = click(activity, R.id.btnMore);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(activity.getString(R.string.Url), more.getDataString());

		assertTrue(StartActivity.myPlayer.isPlaying());
	}

	@Test
	public void storedIsPlayFalseKeepsTheMusicOff() {
		// commit writes synchronously, so the false value is stored before the activity is
		// created.
		RuntimeEnvironment.getApplication().getSharedPreferences("InitValue", Context.MODE_PRIVATE)
				.edit().putBoolean("IsPlay", false).commit();
		Robolectric.setupActivity(StartActivity.class);
		assertFalse(StartActivity.myPlayer.isPlaying());
	}
}
