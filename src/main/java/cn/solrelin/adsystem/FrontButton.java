/*
 * Provides a transparent button that is laid over the ad page and tints itself while a finger is
 * pressed inside it. onLayout records the button's size so that onTouchEvent can tell whether a
 * moving finger has left it.
 */
package cn.solrelin.adsystem;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.Button;

public class FrontButton extends Button {

	private int MEASURE_HEIGHT;
	private int MEASURE_WIDTH;

	public FrontButton(Context context) {
		super(context);
		this.setBackgroundColor(0x00FFFFFF);
	}

	/**
	 * The sizes are cached because onTouchEvent reads them. Before the first layout they are 0, so
	 * every move clears the tint.
	 */
	protected void onLayout(final boolean changed, final int left, final int top,
			final int right, final int bottom) {
		MEASURE_HEIGHT = this.getHeight();
		MEASURE_WIDTH = this.getWidth();
		super.onLayout(changed, left, top, right, bottom);
	}

	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.setBackgroundColor(0x60FCDE7E);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			this.setBackgroundColor(Color.TRANSPARENT);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float fX = event.getX();
			float fY = event.getY();
			// The bounds are strict: a move exactly on an edge (x or y equal to 0 or to the size)
			// counts as outside. Every event still reaches the base class, so clicks fire as
			// usual.
			if (fX < MEASURE_WIDTH && fX > 0 && fY < MEASURE_HEIGHT
					&& fY > 0) {
				this.setBackgroundColor(0x60FCDE7E);
			} else {
				this.setBackgroundColor(Color.TRANSPARENT);
			}
		}

		return super.onTouchEvent(event);

	}
}
