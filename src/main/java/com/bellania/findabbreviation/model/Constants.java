/*
 * Holds two parallel arrays of banking abbreviations and their meanings, matched by index, so
 * "ABA" at index 5 pairs with "American Bankers Association". Some codes repeat, such as "AAVS"
 * and "ABM", with a different meaning each time.
 */
package com.bellania.findabbreviation.model;

public final class Constants {
    public static final String TAG = Constants.class.getPackage().getName();

    public static final String[] bankshort_code_array = new String[]{"15K", "A&L", "AA","AAVS","AAVS","ABA","ABCP","ABL","ABM","ABM"};

    public static final String[] bankfull_mean_array = new String[]{"Fifteen thousand", "Assets and Liabilities","Agricultural Assistant","Automatic Add Value Service","Automatic Add-Value Service","American Bankers Association","Asset-Backed Commercial Paper","Allied Bank Limited","Assistant Branch Manager","Automated Banking Machine"};

}
