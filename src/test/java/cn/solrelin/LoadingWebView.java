package cn.solrelin;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test shadow: finishes each page a web view is given, as the renderer would (the client hears
 * onPageFinished from the main looper), and keeps the views that loaded one.
 */
@Implements(WebView.class)
public class LoadingWebView extends ShadowWebView {
	/**
	 * Static and shared by every test in the JVM, so a test that reads it must clear it first.
	 */
	public static final List<WebView> loaded = new ArrayList<WebView>();

	@Implementation
	protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
		// The page-finished callbacks are queued before the real load, so the client hears them
		// once the main looper runs.
		performSuccessfulPageLoadClientCallbacks();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
		// realView is the web view this shadow stands for.
		loaded.add((WebView) realView);
	}
}
