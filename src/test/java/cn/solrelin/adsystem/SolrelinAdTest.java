/*
 * Drives the game screen's ad banner in Robolectric against a StandInServer that records every URL
 * it is asked. Each test makes a fresh server and builds its games through game(), so the @After
 * step can finish every one. The banner works on its own thread, so awaitPost waits in two steps.
 * It first waits until the server saw one more request for a path. It then waits until something
 * was posted to the main looper, and runs it.
 */
package cn.solrelin.adsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.solrelin.LoadingWebView;
import cn.solrelin.entertainment.smartsudoku.MainActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadingWebView.class)
public class SolrelinAdTest {
	/**
	 * Made anew before each test and stopped after it.
	 */
	private StandInServer server;
	private final List<ActivityController<MainActivity>> games = new ArrayList<ActivityController<MainActivity>>();

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0).proxyThisJvm();
	}

	/** Finishes every game, so that no banner asks on in a later test. */
	@After
	public void stopGamesAndServer() throws InterruptedException {
		for (ActivityController<MainActivity> game : games) {
			finish(game);
		}
		server.stop();
	}

	/**
	 * Depth-first search of the view tree for the first SolrelinAd; null when the tree has none.
	 */
	private static SolrelinAd banner(View v) {
		if (v instanceof SolrelinAd) {
			return (SolrelinAd) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				SolrelinAd ad = banner(((ViewGroup) v).getChildAt(i));
				if (ad != null) {
					return ad;
				}
			}
		}
		return null;
	}

	/** Finishes the game and waits until its banner has stopped. */
	private static SolrelinAd finish(ActivityController<MainActivity> game) throws InterruptedException {
		// Looked up before finishing. A game without a banner would make the loop below throw on
		// null.
		SolrelinAd ad = banner(game.get().getWindow().getDecorView());
		game.get().finish();
		// Polls up to 300 times, 10 ms apart (about 3 s), running the main looper each time, until
		// the banner has no child views. It returns either way, so callers assert the count
		// themselves.
		for (int i = 0; i < 300 && ad.getChildCount() > 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ad;
	}

	/**
	 * Counts recorded requests to the ad host under the given path, such as "adver/" or "click/".
	 */
	private long asked(String path) {
		return server.asked.stream().filter(u -> u.startsWith("http://ads.adsystem.example/" + path)).count();
	}

	/** Once the stand-in was asked for the path once more, runs on the main looper what the banner's thread posts. */
	private void awaitPost(String path, long before) throws InterruptedException {
		// The request runs on the banner's thread, not the main looper, so this waits up to 500 ×
		// 10 ms for the count to pass the one given.
		for (int i = 0; i < 500 && asked(path) == before; i++) {
			Thread.sleep(10);
		}
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// The answer is posted after the request, so this waits for queued work before running the
		// looper.
		for (int i = 0; i < 500 && main.isIdle(); i++) {
			Thread.sleep(10);
		}
		main.idle();
	}

	private ActivityController<MainActivity> game() {
		// setup() creates, starts, resumes and shows the activity but gives no window focus, so
		// the banner has not asked yet.
		ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
		games.add(game);
		return game;
	}

	private ActivityController<MainActivity> focusedGame() throws InterruptedException {
		ActivityController<MainActivity> game = game();
		shadowOf(Looper.getMainLooper()).idle();
		// Taken before focus, so the wait is for this game's own request and not an earlier
		// game's.
		long before = asked("adver/");
		game.windowFocusChanged(true);
		awaitPost("adver/", before);
		return game;
	}

	@Test
	public void focusedWindowLoadsTheAdAndFinishingStopsIt() throws Exception {
		ActivityController<MainActivity> game = game();
		shadowOf(Looper.getMainLooper()).idle();
		// Leaves time for any request, so the zero below shows that nothing is asked before focus.
		Thread.sleep(1500);
		assertEquals(0, asked("adver/"));

		game.windowFocusChanged(true);
		awaitPost("adver/", 0);
		assertEquals(1, asked("adver/"));
		WebView web = (WebView) banner(game.get().getWindow().getDecorView()).getChildAt(0);
		assertEquals("<html><body><a href=\"#\">Ad A1</a></body></html>", shadowOf(web).getLastLoadDataWithBaseURL().data);
		assertFalse(web.getSettings().getJavaScriptEnabled());

		// finish waits until the banner drops its web view, and that view must also have been
		// destroyed.
		assertEquals(0, finish(game).getChildCount());
		assertTrue(shadowOf(web).wasDestroyCalled());

		// destroyed without finishing, as on rotation: the banner stops too
		ActivityController<MainActivity> rotated = focusedGame();
		SolrelinAd ad = banner(rotated.get().getWindow().getDecorView());
		// Destroyed without finish(), so the banner has to empty on the destroy path as well.
		rotated.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ad.getChildCount());
	}

	@Test
	public void packageNotRegisteredToTheKeyShowsTheAlert() throws Exception {
		// Registers the key to another package, so the banner's package no longer matches and it
		// shows the alert.
		server.registered.put("YOUR_APP_KEY", "cn.other.game");
		ActivityController<MainActivity> game = focusedGame();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The key YOUR_APP_KEY is registered to cn.other.game, not cn.solrelin.entertainment.smartsudoku.",
				shadowOf(alert).getMessage().toString());
		// Not cancelable: the positive button is the way out, and it opens the registered
		// package's download page.
		assertFalse(shadowOf(alert).isCancelable());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.solrelin.example/download/cn.other.game", intent.getDataString());
	}

	private Intent clickTheAd(ActivityController<MainActivity> game) throws InterruptedException {
		WebView web = (WebView) banner(game.get().getWindow().getDecorView()).getChildAt(0);
		long before = asked("click/");
		// Clicks the first child of the banner's web view. The banner then asks the click path,
		// which is waited for like the ad request.
		web.getChildAt(0).performClick();
		awaitPost("click/", before);
		// Null when the click started no activity.
		return shadowOf(game.get()).getNextStartedActivity();
	}

	@Test
	public void clickAsksForItsInfoAndOpensTheLinkOrDials() throws Exception {
		ActivityController<MainActivity> game = focusedGame();
		Intent link = clickTheAd(game);
		// The last request carries key, ad id, platform, package and language, between segments
		// the pattern leaves open.
		assertTrue(server.asked.get(server.asked.size() - 1).matches("http://ads\\.adsystem\\.example/click/.*/YOUR_APP_KEY/A1/Android/cn\\.solrelin\\.entertainment\\.smartsudoku/en/.*"));
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://www.solrelin.example/ad/A1", link.getDataString());

		// The next game is served A2, whose click must dial instead of opening a link.
		server.servedAd = "A2";
		ActivityController<MainActivity> second = focusedGame();
		Intent call = clickTheAd(second);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());

		// a click whose info cannot be had does nothing, not the last click's action again
		server.ads.remove("A2");
		// getNextStartedActivity takes each intent off the list once, so null here means this
		// click started nothing.
		assertNull(clickTheAd(second));
	}
}
