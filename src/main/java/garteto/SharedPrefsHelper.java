/*
 * Saves and reads string values in one private preferences file, "SharedPref". Each call reopens
 * the file and caches the handles in static fields.
 */
package garteto;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String prefsName = "SharedPref";

    public static void saveString(Context context, String key, String value) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.putString(key,value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent.
        return (prefs.getString(key, defaultValue));
    }
}
