/*
 * Keeps text at a fixed font scale of 1.0 regardless of the system font size. applyScaledDensity
 * sets the configuration's fontScale to 1, reloads display metrics from the default display and
 * makes scaledDensity equal density, so sp units size like dp. It is reapplied in onCreate, in
 * onRestart and whenever the activity becomes the top resumed one.
 */
package com.prireria.uilibrary.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity that keeps the font scale fixed at 1.0, independent of the system font size setting.
 * This can be applied on various activities by extending the FontScaledActivity.
 */
open class FontScaledActivity : AppCompatActivity() {
    companion object {
        /**
         * Mutates the configuration passed in, which callers take from resources.configuration;
         * e.g. density 2.75 gives scaledDensity 1.0 × 2.75 = 2.75.
         */
        fun applyScaledDensity(fontScaledActivity: FontScaledActivity, configuration: Configuration) {
            configuration.fontScale = 1.0f
            val metrics = fontScaledActivity.resources.displayMetrics
            val windowManager = fontScaledActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            fontScaledActivity.baseContext.createConfigurationContext(configuration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configuration = resources.configuration
        applyScaledDensity(this, configuration)
    }

    override fun onRestart() {
        super.onRestart()
        val configuration = resources.configuration
        applyScaledDensity(this, configuration)
    }

    /**
     * Reapplied only when this activity gains top-resumed status, not when it loses it.
     */
    override fun onTopResumedActivityChanged(isTopResumedActivity: Boolean) {
        super.onTopResumedActivityChanged(isTopResumedActivity)
        if (isTopResumedActivity) {
            val configuration = resources.configuration
            applyScaledDensity(this, configuration)
        }
    }
}
