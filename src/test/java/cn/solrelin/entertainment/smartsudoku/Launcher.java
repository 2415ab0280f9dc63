package cn.solrelin.entertainment.smartsudoku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: launches StartActivity in Robolectric, the app's host here, and
 * prints what the start screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getString(R.string.app_name));
		for (int id : new int[] { R.id.btnStart, R.id.btnTop, R.id.btnMore, R.id.btnExp }) {
			System.out.println("[" + ((Button) activity.findViewById(id)).getText() + "]");
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println(dialog == null ? "no dialog" : "dialog: " + dialog);
	}
}
