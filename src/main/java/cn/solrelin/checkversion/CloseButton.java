/*
 * Draws a fixed-size round close button (a filled circle with a black outline and a white X) whose
 * fill lightens while a finger is on it. onTouchEvent keeps bClick in step with the touch and
 * forces a redraw, and onDraw picks the fill colour from bClick.
 */
package cn.solrelin.checkversion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.MotionEvent;
import android.widget.Button;

public class CloseButton extends Button{
	private boolean bClick;
	private Paint paint;
	private float fDensity;
	public static final int BTN_LENGTH = 30;
	private static int MEASURE_LENGTH;
	
	public CloseButton(Context context) {
		super(context);
		
		fDensity = context.getResources().getDisplayMetrics().density;
		// BTN_LENGTH is in dp; at density 2.0 this gives 60 px. Being static, the value is shared
		// by every instance and set by the latest constructor.
		MEASURE_LENGTH = (int)(BTN_LENGTH * fDensity);
		
		setBackgroundColor(Color.TRANSPARENT);
	
		paint = new Paint();
		
		bClick = false; 
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs and always asks for an exact MEASURE_LENGTH square.
		super.onMeasure(MeasureSpec.makeMeasureSpec(MEASURE_LENGTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MEASURE_LENGTH, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The pressed fill (alpha 0x40) is more transparent than the idle fill (0xb4).
		if(bClick)
			paint.setColor(0x40000000);
		else
			paint.setColor(0xb4000000);
		paint.setStyle(Style.FILL);
		// With MEASURE_LENGTH 60 the circle is centred at (30,30) with radius 24, leaving a margin
		// for the outline stroke.
		canvas.drawCircle(MEASURE_LENGTH/2, MEASURE_LENGTH/2, 2*MEASURE_LENGTH/5, paint);
		
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(2 * fDensity);
		paint.setStyle(Style.STROKE);
		canvas.drawCircle(MEASURE_LENGTH/2, MEASURE_LENGTH/2, 2*MEASURE_LENGTH/5, paint);
		
		paint.setColor(0xd2ffffff);
		paint.setStrokeWidth(3 * fDensity);
		paint.setStyle(Style.FILL);
		
		// The two diagonals run from one third to two thirds of the side, from 20 to 40 at 60 px,
		// forming the X.
		canvas.drawLine(MEASURE_LENGTH/3, MEASURE_LENGTH/3, 2*MEASURE_LENGTH/3, 2*MEASURE_LENGTH/3, paint);
		canvas.drawLine(MEASURE_LENGTH/3, 2*MEASURE_LENGTH/3, 2*MEASURE_LENGTH/3, MEASURE_LENGTH/3, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			bClick = true;
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		{
			bClick = false;
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{
			float fX = event.getX();
			float fY = event.getY();
			
			if(fX < MEASURE_LENGTH && fX > 0 && fY < MEASURE_LENGTH && fY > 0)
				bClick = true;
			else
				bClick = false;
		}
		
		invalidate();
		// Passing the event on to Button keeps its normal click handling.
		return super.onTouchEvent(event);
	}

}
