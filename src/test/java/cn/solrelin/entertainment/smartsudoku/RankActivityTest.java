/*
 * Checks that RankActivity sends each difficulty's best time from the InitValue preferences to a
 * StandInServer and loads that difficulty's ranking page. awaitRanking polls the web view's last
 * loaded URL until it names the difficulty, then takes the last row the server recorded. The test
 * reads row field 2 as the seconds sent, 3 as the difficulty and 4 as the game key.
 */
package cn.solrelin.entertainment.smartsudoku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0).proxyThisJvm();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Waits for the request thread to have the ranking page loaded, and returns the row the service recorded. */
	private String[] awaitRanking(RankActivity activity, int difficulty) throws InterruptedException {
		WebView web = (WebView) activity.findViewById(R.id.webview);
		String page = shadowOf(web).getLastLoadedUrl();
		// Polls up to 500 times, 10 ms apart, until the loaded URL names this difficulty, so a
		// page from the previous one does not count.
		for (int i = 0; i < 500 && (page == null || !page.contains("difficulty=" + difficulty)); i++) {
			Thread.sleep(10);
			// loaded on the main thread: nothing changes until the main looper runs
			assertEquals(page, shadowOf(web).getLastLoadedUrl());
			shadowOf(Looper.getMainLooper()).idle();
			page = shadowOf(web).getLastLoadedUrl();
		}
		// Host and path are checked apart from the query, then the query from difficulty onward,
		// which fixes the order of its parameters.
		assertEquals("http://rank.rankingsvc.example/rankingget", page.substring(0, page.indexOf('?')));
		assertEquals("difficulty=" + difficulty + "&sort=asc&game=YOUR_GAME_KEY&page=1&display=100&package=cn.solrelin.entertainment.smartsudoku",
				page.substring(page.indexOf("difficulty=")));
		// The last row recorded, which belongs to the page just loaded.
		String[] row = server.ranking.get(server.ranking.size() - 1);
		assertEquals(Integer.toString(difficulty), row[3]);
		return row;
	}

	private static int backgroundRes(RankActivity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void sendsEachDifficultysBestTimeAndShowsItsRanking() throws Exception {
		// Best times for easy and hard only; normal has none stored.
		RuntimeEnvironment.getApplication().getSharedPreferences("InitValue", Context.MODE_PRIVATE).edit()
				.putString("Time", "01:23.45").putString("Time_Hard", "10:00.50").commit();
		RankActivity activity = Robolectric.setupActivity(RankActivity.class);
		String[] easy = awaitRanking(activity, 0);
		// mm:ss.hh becomes seconds: 01:23.45 gives 1*60 + 23.45 = 83.45.
		assertEquals("83.45", easy[2]);
		assertEquals("YOUR_GAME_KEY", easy[4]);

		activity.findViewById(R.id.btnNormal).performClick();
		// With no stored normal time, 0.0 is sent.
		assertEquals("0.0", awaitRanking(activity, 1)[2]);
		assertEquals(R.drawable.normalrank_down, backgroundRes(activity, R.id.btnNormal));
		assertEquals(R.drawable.btneasystyle, backgroundRes(activity, R.id.btnEasy));
		assertEquals(R.drawable.btnhardstyle, backgroundRes(activity, R.id.btnHard));

		activity.findViewById(R.id.btnHard).performClick();
		// 10:00.50 gives 600.5, without the trailing zero.
		assertEquals("600.5", awaitRanking(activity, 2)[2]);
		assertEquals(R.drawable.hardrank_down, backgroundRes(activity, R.id.btnHard));
		assertEquals(R.drawable.btnnormalstyle, backgroundRes(activity, R.id.btnNormal));
		// Field 0 stays the same across every send from this activity.
		assertEquals(easy[0], server.ranking.get(server.ranking.size() - 1)[0]);
	}
}
