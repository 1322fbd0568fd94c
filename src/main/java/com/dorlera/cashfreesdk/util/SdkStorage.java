/*
 * Wraps LocalStorage for SDK values: every key lives under the CASH_FREE object, numbers and
 * booleans are stored as strings, and each getter turns a missing or unreadable value into false,
 * 0 or an empty string.
 */
package com.dorlera.cashfreesdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SdkStorage{
    public static void loadStorage(Activity activity){
        LocalStorage.getInstance().load(activity);
    }
    public static void deleteStorage(Context context){
        LocalStorage.getInstance().clear(context);
    }

    public static void clearValue(String key){
        Log.i("Custom Storage clear", key);
        LocalStorage.getInstance().remove(String.format("%s.%s", "CASH_FREE", key));
    }

    public static void putInt(String key, int value){
        LocalStorage.getInstance().put(String.format("%s.%s", "CASH_FREE", key), String.valueOf(value));
    }

    public static void putString(String key, String value){
        LocalStorage.getInstance().put(String.format("%s.%s", "CASH_FREE", key),value);
    }

    public static void putBoolean(String key, boolean value){
        LocalStorage.getInstance().put(String.format("%s.%s", "CASH_FREE", key),String.valueOf(value));
    }

    public static void saveStorage(Activity activity){
        LocalStorage.getInstance().save(activity);
    }

    public static boolean getBoolean(String key){
        boolean val = false;
        LocalStorage ls = LocalStorage.getInstance();
        try {
            // Example: a stored true in any letter case gives true; a missing key reads as an
            // empty string and so gives false, and a non-string value throws ClassCastException,
            // caught here.
            val = Boolean.parseBoolean((String) ls.get(String.format("%s.%s", "CASH_FREE", key)));
        }catch (RuntimeException e){
            e.printStackTrace();
        }
        return val;
    }

    public static int getInt(String key){
        int val = 0;
        LocalStorage ls = LocalStorage.getInstance();
        try {
            // A missing key gives an empty string, parseInt throws, and 0 is returned, so a stored
            // 0 cannot be told apart from a missing value.
            val = Integer.parseInt((String) ls.get(String.format("%s.%s", "CASH_FREE", key)));
        }catch (RuntimeException e){
        }
        return val;
    }

    public static String getString(String key){
        LocalStorage ls = LocalStorage.getInstance();
        // getOrDefault turns a missing or blank value into an empty string.
        return (String) ls.getOrDefault(String.format("%s.%s", "CASH_FREE", key), "");
    }
}
