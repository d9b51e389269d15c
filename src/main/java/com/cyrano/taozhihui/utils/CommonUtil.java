/*
 * Translates between numeric codes and localized labels for three menu filters: item types, counts
 * and the text_menu_type_* kinds. Three static arrays are filled from string resources once, when
 * the class is first loaded, with the unlimited label at index 0 so that a position in each array
 * equals its code. The label getters parse a code and index into an array. getNumCountIndex,
 * getNumIndex and getTypeId go the other way by comparing a label against the same resource
 * strings. Loading the class requires MainApplication.getAppContext() to already return a context.
 */
package com.cyrano.taozhihui.utils;

import android.text.TextUtils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;

/**
 * All members are static, and the only state is the three label arrays built at class load.
 */
public class CommonUtil {
    private static final String ACTIVITY_USER_REGISTER = "/user/register";
    private static final String ACTIVITY_LOGIN = "/user/login";
    private static final String ACTIVITY_USER_SETTING = "/user/setting";
    private static final String ACTIVITY_USER_CENTER_EDIT = "/user/center/edit";
    private static final String ACTIVITY_USER_COLLECT = "/user/collect";
    private static final String ACTIVITY_USER_ORDER = "/user/buy/order";
    private static final String ACTIVITY_USER_ASK_BUY = "/user/ask/buy";
    private static final String ACTIVITY_USER_BID_HISTORY = "/user/bid/history";
    private static final String ACTIVITY_ATTESTATION = "/user/attestation";
    private static final String ACTIVITY_HOME_PAGE = "/home/page";
    private static final String ACTIVITY_WEBVIEW = "/web/view";
    private static final String ACTIVITY_PAGE_SPLASH = "/splash/page";

    private static final String ACTIVITY_ASK_BUY_DETAILS = "/ask/buy/details";
    private static final String ACTIVITY_SHOP_DETAIL = "/shop/details";
    private static final String ACTIVITY_ORDER_DETAIILS = "/order/details";
    private static final String ACTIVITY_NOTIFICATION = "/user/setting/notification";
    private static final String ACTIVITY_MSG_DETAIL = "/user/setting/message/detail";

    private static final String ACTIVITY_SEARCH_BRAND = "/search/brand";
    private static final String ACTIVITY_BRAND_PLEDGE = "/rem/brand/pledge";
    private static final String ACTIVITY_BRAND_TRANSFER = "/rem/brand/transfer";

    private static final String ACTIVITY_FEEDBACK = "/user/setting/feedback";
    private static final String ACTIVITY_ABOUT = "/user/setting/about/us";
    private static final String ACTIVITY_SEARCH_HISTORY = "/search/history";
    private static final String ACTIVITY_BRAND_DETAIL = "/user/brand/detail";
    private static final String ACTIVITY_PLEDGE_DETAIL = "/user/brand/pledge/detail";
    private static final String ACTIVITY_ISSUE_ASK_BUY = "/issue/ask/buy";
    private static final String ACTIVITY_ASK_BUY_EDIT = "/issue/ask/buy/edit";

    /**
     * Type labels: index 0 is the unlimited label and index n, from 1 to 45, is
     * text_menu_type_id_n, so the array has 46 entries. A code like "07" parses to 7 and lands on
     * text_menu_type_id_07. The labels are read once during static initialization. If the context
     * is null at that moment, class initialization fails and every later use of CommonUtil throws.
     */
    private static String[] types = new String[]{
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_01),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_02),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_03),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_04),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_05),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_06),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_07),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_08),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_09),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_10),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_11),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_12),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_13),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_14),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_15),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_16),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_17),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_18),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_19),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_20),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_21),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_22),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_23),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_24),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_25),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_26),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_27),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_28),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_29),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_30),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_31),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_32),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_33),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_34),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_35),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_36),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_37),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_38),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_39),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_40),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_41),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_42),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_43),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_44),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45),
    };

    /**
     * Count labels, six entries: index 0 is unlimited, 1 to 4 are the single counts and 5 is the
     * four-and-up label. getNumCountStr and getNumCountIndex both rely on this order, so inserting
     * an entry shifts the code of every label after it.
     */
    private static String[] numCount = new String[]{
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_1),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_2),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_3),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4_up)
    };

    /**
     * Nine labels, from unlimited at 0 through text_menu_type_other at 8. Their order defines the
     * codes that getNumStr and getNumIndex exchange.
     */
    private static String[] numType = new String[]{
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other),
    };

    /**
     * Maps a count code straight to its label with no range check. "5" gives the four-and-up
     * label, while "6" or a negative number throws ArrayIndexOutOfBoundsException, and null or
     * non-numeric text throws NumberFormatException.
     */
    public static String getNumCountStr(String position) {
        // parseInt accepts leading zeros, so "05" and "5" select the same entry.
        int index = Integer.parseInt(position);
        return numCount[index];
    }

    /**
     * Maps a kind code to its label. Codes past the end of numType do not throw; they resolve to
     * the other label, so "12" gives the same result as "8". Negative codes still throw
     * ArrayIndexOutOfBoundsException, and unparseable text throws NumberFormatException.
     */
    public static String getNumStr(String type) {
        int typeInt = Integer.parseInt(type);
        if (typeInt >= numType.length) {
            // The label is read from resources again at call time rather than taken from
            // numType[8], which was filled from the same resource when the class loaded.
            return MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other);
        }
        return numType[typeInt];
    }

    /**
     * Reverse of getNumCountStr: a linear search that returns the first index whose label equals
     * typeStr. A label that is not found, including null, yields 0, the same value as the
     * unlimited entry, so callers cannot tell an unknown label from unlimited.
     */
    public static int getNumCountIndex(String typeStr) {
        for (int i = 0; i < numCount.length; i++) {
            // Calling equals on the array element rather than on typeStr keeps a null argument
            // from throwing.
            if (numCount[i].equals(typeStr)) {
                return i;
            }
        }
        // Reached only when no label matched; 0 doubles as the unlimited code.
        return 0;
    }

    /**
     * Reverse of getNumStr with the same first-match and default-0 rules. Because getNumStr maps
     * every code from 9 up to the other label, a round trip of "12" to its label and back returns
     * 8, not 12.
     */
    public static int getNumIndex(String typeStr) {
        for (int i = 0; i < numType.length; i++) {
            if (numType[i].equals(typeStr)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Parses a type code such as "07" to 7 and returns types[7]. Null or empty input returns ""
     * instead of throwing. "0" returns the unlimited label, and anything above 45, negative or
     * non-numeric throws.
     */
    public static String getTypeStr(String type) {
        // TextUtils.isEmpty treats null and "" alike, which is why this guard comes before
        // parseInt, which would throw on either.
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        int typeInt = Integer.parseInt(type);
        return types[typeInt];
    }

    /**
     * Same lookup for an already numeric code, without the empty-input guard; valid values run
     * from 0 to 45, and anything else throws ArrayIndexOutOfBoundsException.
     */
    public static String getTypeStr(int type) {
        return types[type];
    }

    /**
     * Inverse of getTypeStr: compares typeStr against each type label 01 to 45 in order and
     * returns its two-digit, zero-padded code, e.g. the text_menu_type_id_07 label gives "07". The
     * first equal label wins, so if two resources share the same text the lower code is returned.
     * A null typeStr throws NullPointerException at the first comparison.
     */
    public static String getTypeId(String typeStr) {
        // Default when nothing matches, including the unlimited label at types[0], so an unknown
        // label and the first type both come back as "01".
        String type = "01";
        // Each branch fetches its label from resources at call time, unlike the types array, which
        // holds the strings read when the class loaded.
        if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_01))) {
            type = "01";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_02))) {
            type = "02";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_03))) {
            type = "03";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_04))) {
            type = "04";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_05))) {
            type = "05";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_06))) {
            type = "06";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_07))) {
            type = "07";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_08))) {
            type = "08";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_09))) {
            type = "09";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_10))) {
            type = "10";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_11))) {
            type = "11";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_12))) {
            type = "12";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_13))) {
            type = "13";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_14))) {
            type = "14";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_15))) {
            type = "15";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_16))) {
            type = "16";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_17))) {
            type = "17";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_18))) {
            type = "18";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_19))) {
            type = "19";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_20))) {
            type = "20";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_21))) {
            type = "21";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_22))) {
            type = "22";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_23))) {
            type = "23";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_24))) {
            type = "24";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_25))) {
            type = "25";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_26))) {
            type = "26";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_27))) {
            type = "27";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_28))) {
            type = "28";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_29))) {
            type = "29";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_30))) {
            type = "30";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_31))) {
            type = "31";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_32))) {
            type = "32";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_33))) {
            type = "33";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_34))) {
            type = "34";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_35))) {
            type = "35";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_36))) {
            type = "36";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_37))) {
            type = "37";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_38))) {
            type = "38";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_39))) {
            type = "39";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_40))) {
            type = "40";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_41))) {
            type = "41";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_42))) {
            type = "42";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_43))) {
            type = "43";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_44))) {
            type = "44";
        } else if (typeStr.equals(MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45))) {
            type = "45";
        }
        // The result always has two digits. getTypeStr(String) accepts this form because
        // Integer.parseInt drops the leading zero, so getTypeStr(getTypeId(label)) gives back the
        // label for codes 01 to 45.
        return type;
    }
}
