package com.base.framwork.widget.scroll.pinyinsort;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into their pinyin in plain letters; other characters stay as they are.
 */
public class HanziToPinyin {
	private static Transliterator sTransliterator;

	/**
	 * "西安" gives "xian", "北京" gives "beijing".
	 */
	public static synchronized String getPinYin(String hanzi) {
		if (sTransliterator == null) {
			sTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
		}
		return sTransliterator.transliterate(hanzi).replace(" ", "");
	}
}
