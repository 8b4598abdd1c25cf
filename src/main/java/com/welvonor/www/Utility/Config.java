/*
 * Keeps the login token and username in the app's private "config" preferences. The getters return
 * an empty string when nothing was saved, and the setters use apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package com.welvonor.www.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvonor.www.App;

public class Config {
    static SharedPreferences sp() {
        return App.context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static String getUsername() {
        return sp().getString("username", "");
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static void setUsername(String username) {
        sp().edit().putString("username", username).apply();
    }
}
