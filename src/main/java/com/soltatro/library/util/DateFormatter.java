package com.soltatro.library.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a server date ("yyyy-MM-dd HH:mm:ss") to the minute; other text is shown as it came.
 */
public class DateFormatter {

    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
