/*
 * Checks that the help screen is not finishing after setup and is finishing once its return button
 * is clicked, which is how finish() shows under Robolectric.
 */
package cn.solrelin.entertainment.smartsudoku;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
	@Test
	public void returnButtonClosesTheHelpScreen() {
		HelpActivity activity = Robolectric.setupActivity(HelpActivity.class);
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.btnreturn).performClick();
		assertTrue(activity.isFinishing());
	}
}
