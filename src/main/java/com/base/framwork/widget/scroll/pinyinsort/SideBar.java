/*
 * Lays 27 labels out in equal rows down the view and maps a touch's y position to a row index.
 * mChosen links touch handling and drawing: a touch sets it and a lift or cancel resets it to -1,
 * and onDraw paints that row blue.
 */
package com.base.framwork.widget.scroll.pinyinsort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z and #. Touching or sliding over it reports the letter under the
 * finger each time it changes.
 */
public class SideBar extends View {
	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener mListener;
	private int mChosen = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowHeight = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChosen ? Color.BLUE : Color.DKGRAY);
			// The baseline is the row's middle moved down a third of the text size, so each glyph
			// sits near the centre of its row.
			canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight / 2 + mPaint.getTextSize() / 3, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: y 250 in a 540 px view gives 250 / 540 * 27 = 12.5, truncated to 12, "M". A y
		// of -40 gives -2 and one below the view gives 27 or more, so the range check below drops
		// them.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				setBackgroundColor(0x22000000);
				// An unchanged index is skipped, so moves within one row do not call the listener
				// again.
				if (index != mChosen && index >= 0 && index < LETTERS.length) {
					mChosen = index;
					if (mListener != null) {
						mListener.onTouchingLetterChanged(LETTERS[index]);
					}
					invalidate();
				}
				break;
			default:
				setBackgroundColor(Color.TRANSPARENT);
				mChosen = -1;
				invalidate();
				break;
		}
		// Every event is taken, so the whole gesture keeps coming here.
		return true;
	}

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}
}
