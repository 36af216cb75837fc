/*
 * Keeps the click counter and the ad rule in one private preferences file. The rule is stored as
 * Gson JSON text, so reads and writes go through the same model class.
 */
package com.telbenor.lebaranmodmcpe.util

import android.content.Context
import com.google.gson.Gson
import com.telbenor.lebaranmodmcpe.model.AdRuletanggulkretek

/** Values kept across restarts in the app's shared preferences. */
class AppPreference(context: Context) {
    private val prefs = context.getSharedPreferences("app_preference", Context.MODE_PRIVATE)

    /**
     * Each get reads the stored value afresh, and it starts at 0, so an increment is a read
     * followed by an asynchronous write.
     */
    var clickCount: Int
        get() = prefs.getInt("click_count", 0)
        set(value) = prefs.edit().putInt("click_count", value).apply()

    /**
     * Null when no rule has ever been saved.
     */
    fun getAdRule(): AdRuletanggulkretek? =
        prefs.getString("ad_rule", null)?.let { Gson().fromJson(it, AdRuletanggulkretek::class.java) }

    fun setAdRule(rule: AdRuletanggulkretek?) = prefs.edit().putString("ad_rule", Gson().toJson(rule)).apply()
}
