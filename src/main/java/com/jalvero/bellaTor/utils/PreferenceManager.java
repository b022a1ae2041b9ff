/*
 * Reads and writes a few string settings (token, app key, uid, API base URL) in one private
 * SharedPreferences file named by PREF_NAME. Each instance opens that file from the application
 * context. Saves go through apply(), so the in-memory value changes at once and the write to disk
 * happens later. Getters return an empty string for a key never saved, except getBaseUrl, which
 * falls back to DEFAULT_BASE_URL.
 */
package com.jalvero.bellaTor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvero.bellaTor.MainApplication;

public class PreferenceManager {
    
    private SharedPreferences sharedPreferences;
    
    // 键名常量
    private static final String PREF_NAME = "BellaTor";
    private static final String TOKEN_KEY = "userToken";
    private static final String APPKEY_KEY = "appkey";
    private static final String UID_KEY = "uid";
    private static final String BASE_URL_KEY = "baseUrl";
    public static final String DEFAULT_BASE_URL = "https://www.app.example/api/v3/";
    
    public PreferenceManager() {
        // Needs MainApplication.getAppContext() to already return a context; a null one would
        // throw here.
        sharedPreferences = MainApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
    
    // 保存用户 Token
    public void saveToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN_KEY, token);
        editor.apply();
    }
    
    // 获取用户 Token
    public String getToken() {
        return sharedPreferences.getString(TOKEN_KEY, "");
    }
    
    // 保存 App Key
    public void saveAppkey(String appkey) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APPKEY_KEY, appkey);
        editor.apply();
    }
    
    // 获取 App Key
    public String getAppkey() {
        return sharedPreferences.getString(APPKEY_KEY, "");
    }
    
    // 保存用户 ID
    public void saveUid(String uid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(UID_KEY, uid);
        editor.apply();
    }
    
    // 获取用户 ID
    public String getUid() {
        return sharedPreferences.getString(UID_KEY, "");
    }

    public void saveBaseUrl(String baseUrl) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BASE_URL_KEY, baseUrl);
        editor.apply();
    }

    /**
     * An empty saved value counts as unset, so saving "" makes this return DEFAULT_BASE_URL again.
     */
    public String getBaseUrl() {
        String savedBaseUrl = sharedPreferences.getString(BASE_URL_KEY, "");
        if (savedBaseUrl == null || savedBaseUrl.isEmpty()) {
            return DEFAULT_BASE_URL;
        }
        return savedBaseUrl;
    }
}
