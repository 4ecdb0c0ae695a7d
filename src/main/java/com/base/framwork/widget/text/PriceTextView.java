/*
 * Copies the text into a spannable builder and styles only the first match of a whole or decimal
 * number. Text without digits is shown unchanged.
 */
package com.base.framwork.widget.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView whose setString shows the text with its price, the first number in it, larger and
 * in red.
 */
public class PriceTextView extends TextView {
	/**
	 * "12.50" matches whole; in "12." the match is only "12".
	 */
	private static final Pattern PRICE = Pattern.compile("\\d+(\\.\\d+)?");

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setString(String text) {
		SpannableStringBuilder styled = new SpannableStringBuilder(text);
		Matcher matcher = PRICE.matcher(text);
		// Only the first match is styled: in "2 for 9.90" that is the "2".
		if (matcher.find()) {
			styled.setSpan(new ForegroundColorSpan(Color.RED), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The number is drawn at 1.4 times the view's text size.
			styled.setSpan(new RelativeSizeSpan(1.4f), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setText(styled);
	}
}
