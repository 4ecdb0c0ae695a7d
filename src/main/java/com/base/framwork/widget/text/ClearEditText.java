/*
 * Keeps the right compound drawable slot in step with focus and text, holding the clear icon only
 * while both hold and null otherwise. A lifted touch over that slot empties the field. The view
 * registers itself as its own focus and text listener, so callers hear focus changes through
 * FocusListener; setOnFocusChangeListener would take the view's place.
 */
package com.base.framwork.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.base.framwork.R;

/**
 * An EditText with a clear icon at its right end while it has focus and text; a tap on the icon
 * empties it. Focus changes are passed on to the FocusListener.
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
	private Drawable mClearDrawable;
	private FocusListener mFocusListener;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClearDrawable = getResources().getDrawable(R.drawable.sp_ic_clear);
		// setCompoundDrawables draws a drawable at the bounds it already has, so they are set once
		// here from its intrinsic size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	public void setFocusListener(FocusListener focusListener) {
		mFocusListener = focusListener;
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		// The left, top and bottom slots are passed back unchanged, so only the right one is
		// swapped.
		setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The touch counts only while the icon is shown and x lies between the inner edge of the
		// total right padding and the plain padding edge, the strip the drawable occupies.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() >= getWidth() - getTotalPaddingRight()
				&& event.getX() <= getWidth() - getPaddingRight()) {
			// Emptying the text runs onTextChanged, which hides the icon again.
			setText("");
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		setClearIconVisible(hasFocus && getText().length() > 0);
		if (mFocusListener != null) {
			mFocusListener.onFocusChange(this, hasFocus);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text set from code while unfocused leaves the icon hidden.
		setClearIconVisible(hasFocus() && s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	public interface FocusListener {
		void onFocusChange(View v, boolean hasFocus);
	}
}
