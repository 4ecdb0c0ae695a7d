package com.dorvabex.app.data.database;

import android.net.Uri;

public class DBUtil {
	
	public static final String AUTOHORITY = "com.yuke.area";
	
	public static final String TABLE_CITY = "area_city";
	public static final String TABLE_PROVINCE = "area_province";
	public static final String TABLE_AREA = "area_district";
	
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.yuke.area";
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.yuke.area";
	
	/**
	 * One distinct code per table; they must stay distinct for anything that tells the three
	 * tables apart by code.
	 */
	public static final int CITY_ITEM = 1;
	public static final int PROVINCE_ITEM = 2;
	public static final int AREA_ITEM = 3;
	
	public static final Uri CONTENT_URI_CITY = Uri.parse("content://" + AUTOHORITY +
			"/area_city");
	public static final Uri CONTENT_URI_PROVINCE = Uri.parse("content://" + AUTOHORITY +
			"/area_province");
	public static final Uri CONTENT_URI_AREA = Uri.parse("content://" + AUTOHORITY +
			"/area_district");
	/**城市Table字段*/

	public static final String CITY_ID = "cityID"; 
	public static final String CITY = "city";
	/**
	 * The city table's "id" and "father" column names match PROVINCE_ID, DISTRICT_ID and
	 * DISTRICT_FATHER, so these constants are interchangeable in queries.
	 */
	public static final String ID = "id";
	public static final String FATHER = "father";

	/**地区Table字段*/
	public static final String PROVINCE_ID = "id"; 
	public static final String PROVINCE_NAME = "province";
	public static final String PROVINCE_PROVINCE_ID = "provinceID";

	/**所在地区Table字段*/

	public static final String DISTRICT_ID = "id";
	public static final String DISTRICT_FATHER = "father";
	public static final String DISTRICT_AREAID = "areaID";
    public static final String DISTRICT_AREA = "area";

	}
