/*
 * Transparent touch overlay that tints itself translucent yellow while pressed and clears on
 * release, on cancel, or when a drag leaves its bounds. onLayout caches the size that the move
 * check compares against.
 */
package cn.solrelin.checkversion;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public class FrontButton extends View{
	
	private int MEASURE_WIDTH;
	private int MEASURE_HEIGHT;
	
	public FrontButton(Context context) {
		super(context);

		setBackgroundColor(0x00ffffff);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		// Cached for the bounds test in onTouchEvent; before the first layout both are 0, so every
		// move clears the tint.
		MEASURE_HEIGHT = getHeight();
		MEASURE_WIDTH = getWidth();
		
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			setBackgroundColor(0x60fcde7e);
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			setBackgroundColor(Color.TRANSPARENT);
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			float fX = event.getX();
			float fY = event.getY();
			
			if(fX < MEASURE_WIDTH && fX > 0 && fY < MEASURE_HEIGHT && fY > 0)
				 setBackgroundColor(0x60fcde7e);
			else
				 setBackgroundColor(Color.TRANSPARENT);
		}
		
		return super.onTouchEvent(event);
	}
	
}
