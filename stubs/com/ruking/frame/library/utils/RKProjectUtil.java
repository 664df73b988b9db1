// Stand-in for the RukingFrame frame library: RKProjectUtil, input checks (mainland mobile numbers).
package com.ruking.frame.library.utils;

import java.util.regex.Pattern;

public class RKProjectUtil {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** A mobile number is 11 digits starting with 1. */
    public boolean checkPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
