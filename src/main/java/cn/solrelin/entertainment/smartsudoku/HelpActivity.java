package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Help screen, full screen without a title like the other screens; its return button closes it.
 */
public class HelpActivity extends Activity {
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);
		findViewById(R.id.btnreturn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Finishing returns to the screen that started help.
				finish();
			}
		});
	}
}
