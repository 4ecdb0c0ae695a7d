/*
 * Draws non-empty text with its first two characters in grey at 24 px and the rest in black at 12
 * px. The setText override passes the text to getColorText, which splits it at head and footer and
 * sets colour and size spans on the three ranges.
 */
package com.dorvabex.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceTextView extends TextView {

	public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PriceTextView(Context context) {
		super(context);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text skips styling. A one-character text is styled whole, as footer
		// may not pass its end.
		if (text != null && !text.equals("")){
			// Example: "12.50" gives head 0 and footer 2, so "12" gets the grey 24 px spans and
			// ".50" the black 12 px spans, while the 0..0 range is empty.
			text=PriceTextView.getColorText(text.toString(),"#a1a1a1",0,Math.min(2, text.length()),"#000000");
		}
		super.setText(text, type);
	}
	
	
	/**
	 * 文字颜色不一样
	 */

	public static SpannableStringBuilder getColorText(String text,
			String colorStr, int head, int footer, String defaultColor) {
		// 创建一个 SpannableStringBuilder对象
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
		// colour arguments must be valid.
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				Color.parseColor(defaultColor));
		ForegroundColorSpan highlightSpan = new ForegroundColorSpan(
				Color.parseColor(colorStr));
		sb.setSpan(colorSpan, 0, head,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(colorSpan, footer, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(highlightSpan, head, footer,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// An int AbsoluteSizeSpan is in pixels. setSpan throws unless head ≤ footer ≤ text length.
		sb.setSpan(new AbsoluteSizeSpan(24), head, footer,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 24为字体大小
		sb.setSpan(new AbsoluteSizeSpan(12), 0, head,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 12为字体大小
		sb.setSpan(new AbsoluteSizeSpan(12), footer, text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 12为字体大小
		return sb;
	}
}
