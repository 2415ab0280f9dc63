/*
 * Starts the first screen against a StandInServer, then prints the app name and the labels of four
 * buttons. It then prints either the latest dialog's message with its non-empty positive and
 * negative labels, or a line saying no dialog came.
 */
package cn.solrelin.entertainment.smartsudoku;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StandInServer;

/**
 * The README's start command: launches StartActivity in Robolectric, the app's host here, against
 * the stand-in server of stubs/, and prints what the start screen shows. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		StandInServer server = new StandInServer(0).proxyThisJvm();
		StartActivity activity = Robolectric.setupActivity(StartActivity.class);
		Dialog dialog = null;
		// Polls up to 100 times, 50 ms apart (about 5 s), running the main looper each time, since
		// the dialog appears only after posted work runs.
		for (int i = 0; i < 100 && dialog == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			dialog = ShadowDialog.getLatestDialog();
		}
		// Stopped before printing, once the dialog is captured or the wait ran out.
		server.stop();
		System.out.println("== " + activity.getString(R.string.app_name));
		for (int id : new int[] { R.id.btnStart, R.id.btnTop, R.id.btnMore, R.id.btnExp }) {
			System.out.println("[" + ((Button) activity.findViewById(id)).getText() + "]");
		}
		if (dialog instanceof AlertDialog) {
			System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getMessage());
			for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
				Button button = ((AlertDialog) dialog).getButton(which);
				if (button != null && button.getText().length() > 0) {
					System.out.println("  [" + button.getText() + "]");
				}
			}
		} else {
			// A dialog that is not an AlertDialog is printed through its toString.
			System.out.println(dialog == null ? "no dialog" : "dialog: " + dialog);
		}
	}
}
