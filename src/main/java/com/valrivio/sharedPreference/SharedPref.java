/*
 * Wraps one private SharedPreferences file named "SharedPref" in a singleton that is created
 * lazily. The first getInstance call fixes the context, and later calls ignore their argument and
 * return the same object. Every put method writes through the single shared editor and then calls
 * commit, which writes synchronously, so the value is stored when the call returns.
 */
package com.valrivio.sharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
  public static SharedPref instance;
  private Context context;
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;
  private int mode = Context.MODE_PRIVATE;

  public static SharedPref getInstance(Context ctx) {
    if (instance == null) {
      instance = new SharedPref(ctx);
    }

    return instance;
  }

  public boolean getBoolean(String key, boolean _default) {
    return preferences.getBoolean(key, _default);
  }

  public int getInt(String key, int _default) {
    return preferences.getInt(key, _default);
  }

  public long getLong(String key, int _default) {
    return preferences.getLong(key, _default);
  }

  public String getString(String key, String _default) {
    return preferences.getString(key, _default);
  }

  public void putInt(String key, int value) {
    editor.putInt(key, value);
    editor.commit();
  }

  public void putLong(String key, long value) {
    editor.putLong(key, value);
    editor.commit();
  }

  public void putString(String key, String value) {
    editor.putString(key, value);
    editor.commit();
  }

  public void putBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
    editor.commit();
  }

  private SharedPref(Context context) {
    // Only the application context is kept, so the long-lived singleton never holds on to the
    // activity that first asked for it.
    this.context = context.getApplicationContext();
    preferences = this.context.getSharedPreferences("SharedPref", mode);
    editor = preferences.edit();
  }
}
