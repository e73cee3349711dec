/*
 * Shows the page whose URL arrives in the key_url extra inside a WebView with enlarged text,
 * JavaScript and zoom, and offers a dial action. Back steps through the WebView history before
 * finishing the activity.
 */
package com.prireria.launcher.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.addCallback
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsScreen
import com.prireria.uilibrary.activities.FontScaledActivity
import app.bindings.WebViewButtonBinding

class WebViewActivity : FontScaledActivity(), AnalyticsScreen {
    private lateinit var binding: WebViewButtonBinding

    /**
     * This runs before inflation, so the views built afterwards use the 1.3 scale; scaledDensity
     * is multiplied, so for example 2.0 becomes 2.6.
     */
    private fun applyLargeFontScale() {
        resources.configuration.fontScale = 1.3f
        resources.displayMetrics.scaledDensity *= resources.configuration.fontScale
    }

    /**
     * The View parameter fits an XML onClick handler. ACTION_DIAL opens the dialer with the number
     * filled in and does not place the call.
     */
    fun addHealthAndSafetyPkg(view: View) {
        sendEvent(AnalyticsEvent.UR_HOMESCREEN_NONHSMODAL_LEARNMORE_CALLCARE.toString(), screenName)
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:8005550100")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLargeFontScale()
        binding = WebViewButtonBinding.inflate(
            layoutInflater,
        )
        setContentView(binding.root)
        val url = intent.getStringExtra("key_url").toString()
        binding.webView.apply {
            webViewClient = WebViewClient()
            loadUrl(url)
            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
        }

        // This callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        this.onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    override val screenName = "Web View Screen"
}
