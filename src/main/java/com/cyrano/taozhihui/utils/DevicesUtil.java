package com.cyrano.taozhihui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyrano.taozhihui.app.base.MainApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Device checks, input rules and date formats shared by the screens.
 */
public class DevicesUtil {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3-9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6-16 characters of letters and digits, with at least one of each (text_my_password_des).
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Whether an app with this package (e.g. com.tencent.mm, com.tencent.mobileqq) is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean judgePhoneNums(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Milliseconds to "yyyy-MM-dd HH:mm".
     */
    public static String getDateHMToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Milliseconds to "yyyy-MM-dd".
     */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A server value for display: "--" when it is missing or empty.
     */
    public static String formatData(String data) {
        return TextUtils.isEmpty(data) ? "--" : data;
    }

    /**
     * Lets only letters (Chinese included), digits and spaces into the field, at most maxLength
     * characters: punctuation, symbols and emoji are dropped as they are typed or pasted.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean allowed = Character.isLetterOrDigit(c) || c == ' ';
                    if (!allowed && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (allowed && kept != null) {
                        kept.append(c);
                    }
                }
                return kept;
            }
        };
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MainApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
