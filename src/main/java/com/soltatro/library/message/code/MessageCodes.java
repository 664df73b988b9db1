/*
 * Holds the codes found in a system message's cmd field. MessageJumper.dispatch matches them in
 * its switch to decide what a tap does. Being compile-time String constants is what lets them
 * serve as case labels. Each value is a letter prefix (B, P or C) followed by four digits that
 * repeat the constant's name suffix.
 */
package com.soltatro.library.message.code;

/**
 * Command codes carried by system messages.
 */
public class MessageCodes {

    /**
     * Values are compared with String.equals in the dispatch switch, so they must match the
     * incoming cmd text exactly, including case. Changing one reroutes or silences every message
     * that carries it.
     */
    public static final String BUSINESS_CODE_1001 = "B1001";
    public static final String BUSINESS_CODE_1002 = "B1002";
    public static final String BUSINESS_CODE_1003 = "B1003";
    public static final String BUSINESS_CODE_1004 = "B1004";
    public static final String BUSINESS_CODE_1005 = "B1005";
    public static final String BUSINESS_CODE_1006 = "B1006";
    public static final String BUSINESS_CODE_1007 = "B1007";
    public static final String BUSINESS_CODE_1008 = "B1008";
    public static final String BUSINESS_CODE_1009 = "B1009";
    public static final String BUSINESS_CODE_1010 = "B1010";
    public static final String BUSINESS_CODE_1011 = "B1011";
    public static final String BUSINESS_CODE_1012 = "B1012";
    public static final String BUSINESS_CODE_1013 = "B1013";
    public static final String BUSINESS_CODE_1014 = "B1014";
    public static final String BUSINESS_CODE_1015 = "B1015";
    /**
     * The B4001–B4004 codes share their numeric suffixes with C4001–C4004, but the differing
     * prefix keeps them distinct in the switch.
     */
    public static final String BUSINESS_CODE_4001 = "B4001";
    public static final String BUSINESS_CODE_4002 = "B4002";
    public static final String BUSINESS_CODE_4003 = "B4003";
    public static final String BUSINESS_CODE_4004 = "B4004";
    /**
     * P0001 and C0000 are handled by the same dispatch case, which opens the url field from the
     * params.
     */
    public static final String PLAN_CODE_0001 = "P0001";
    public static final String CATEGORY_CODE_0000 = "C0000";
    public static final String CATEGORY_CODE_0001 = "C0001";
    public static final String CATEGORY_CODE_3001 = "C3001";
    public static final String CATEGORY_CODE_3002 = "C3002";
    public static final String CATEGORY_CODE_3003 = "C3003";
    public static final String CATEGORY_CODE_3004 = "C3004";
    public static final String CATEGORY_CODE_3005 = "C3005";
    public static final String CATEGORY_CODE_4001 = "C4001";
    public static final String CATEGORY_CODE_4002 = "C4002";
    public static final String CATEGORY_CODE_4003 = "C4003";
    public static final String CATEGORY_CODE_4004 = "C4004";
    public static final String CATEGORY_CODE_4005 = "C4005";
    public static final String CATEGORY_CODE_4006 = "C4006";
    public static final String CATEGORY_CODE_5001 = "C5001";
    public static final String CATEGORY_CODE_5002 = "C5002";
    public static final String CATEGORY_CODE_5003 = "C5003";
    public static final String CATEGORY_CODE_5004 = "C5004";
    public static final String CATEGORY_CODE_5005 = "C5005";
    public static final String CATEGORY_CODE_5006 = "C5006";
    public static final String CATEGORY_CODE_5007 = "C5007";
    public static final String CATEGORY_CODE_5008 = "C5008";
    public static final String CATEGORY_CODE_5009 = "C5009";
    public static final String CATEGORY_CODE_5010 = "C5010";
    public static final String CATEGORY_CODE_5011 = "C5011";
    /**
     * The position in this class has no effect on matching; dispatch selects a case only by value.
     */
    public static final String BUSINESS_CODE_0001 = "B0001";
    public static final String BUSINESS_CODE_0002 = "B0002";
}
