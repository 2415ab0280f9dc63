/*
 * Runs StartActivity's version check in Robolectric against a StandInServer and checks what each
 * answer shows. The answer can be an update dialog, a warning or forced update that cannot be
 * cancelled, or a promotion as a dialog or as a web view on the screen; an up-to-date version
 * shows nothing. Each test sets the server's status, display or latest version before start().
 * start() builds the activity, waits for the check's answer to be posted to the main looper, and
 * runs it.
 */
package cn.solrelin.checkversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.solrelin.LoadingWebView;
import cn.solrelin.entertainment.smartsudoku.StartActivity;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadingWebView.class)
public class CheckVersionTest {
	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer(0).proxyThisJvm();
		// Static list shared by every test in this JVM, cleared so that index 0 is this test's
		// first loaded web view.
		LoadingWebView.loaded.clear();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Requests to the version host only, used to show that the offline start asks nothing.
	 */
	private long versionRequests() {
		return server.asked.stream().filter(u -> u.startsWith("http://dc.versionsvc.example/")).count();
	}

	private StartActivity start() throws InterruptedException {
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Waits up to 400 × 10 ms for posted work, then runs the looper either way; if nothing
		// came, the assertions fail.
		for (int i = 0; i < 400 && main.isIdle(); i++) {
			Thread.sleep(10);
		}
		main.idle();
		return activity;
	}

	@Test
	public void olderVersionGetsTheUpdateDialogWhoseYesOpensTheLink() throws Exception {
		StartActivity activity = start();
		// The failure message lists every asked URL. The pattern takes an id of hex digits and
		// dashes, the key, installed version 1, language and package, then an open segment, and
		// ends with 3.3.
		assertTrue(server.asked.toString(), server.asked.stream().anyMatch(u -> u.matches("http://dc\\.versionsvc\\.example/ver/[-0-9a-f]+/YOUR_APP_KEY/1/en/cn\\.solrelin\\.entertainment\\.smartsudoku/.*/3\\.3")));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version 2 is out; you have 1.", shadowOf(dialog).getMessage().toString());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.solrelin.example/download?package=cn.solrelin.entertainment.smartsudoku&version=2", intent.getDataString());
	}

	@Test
	public void warningAndMustUpdateCannotBeCancelledCommentCan() throws Exception {
		// Statuses 3, 4 and 5, each with a new activity. Only 5 may be cancelled and shows its
		// negative button; 3 and 4 hide it as GONE.
		for (int status = 3; status <= 5; status++) {
			server.status = status;
			start();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(status == 5, shadowOf(dialog).isCancelable());
			assertEquals(status == 5 ? View.VISIBLE : View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
			assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		}
	}

	@Test
	public void promotionDialogButtonOpensThePromotion() throws Exception {
		server.status = 2;
		StartActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Status 2, with display left as the server has it, shows the promotion as a dialog. A
		// click on its view closes it and opens the promotion link with package and language.
		shadowOf(dialog).getView().performClick();
		assertFalse(dialog.isShowing());
		assertEquals("http://www.solrelin.example/promotion?package=cn.solrelin.entertainment.smartsudoku&language=en",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void otherPromotionDisplayAddsItsWebViewToTheScreen() throws Exception {
		server.status = 2;
		// Display 1 puts the promotion in a web view instead of a dialog, so no dialog is
		// expected.
		server.display = 1;
		StartActivity activity = start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		WebView web = LoadingWebView.loaded.get(0);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("More games"));
		assertFalse(web.getSettings().getJavaScriptEnabled());
		// The looper runs once more before checking that the web view now sits in the activity's
		// window.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity.getWindow().getDecorView(), web.getRootView());
	}

	@Test
	public void upToDateShowsNothingAndNoNetworkAsksNothing() throws Exception {
		// Latest version equal to the installed 1 means one request and no dialog.
		server.latestVersion = 1;
		start();
		assertEquals(1, versionRequests());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the second start must not ask at all, so the count stays 1 even
		// though a newer version is set.
		shadowOf(cm).setActiveNetworkInfo(null);
		server.latestVersion = 2;
		Robolectric.setupActivity(StartActivity.class);
		// A fixed pause rather than a poll, since nothing is expected to arrive.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, versionRequests());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
