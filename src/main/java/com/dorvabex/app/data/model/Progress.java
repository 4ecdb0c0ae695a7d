package com.dorvabex.app.data.model;

/**
 * The reply type of ProgressConverterFactory, which no call uses: the pending-sale query (30101)
 * is read as a JSONObject by ShopCarPresenter, so nothing is read from this class.
 */
public class Progress {
}
