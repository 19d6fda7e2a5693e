/*
 * Shows a booking widget in a WebView, built as inline HTML and prefilled with the name, email and
 * company taken from intent extras. After each page load the shared js script is injected, so page
 * message events reach the JsObject bridge registered as Android. When the bridge receives the
 * scheduled-event name, the activity opens TeamScheduleSetupFinishActivity and closes itself.
 */
package com.obvolin.obvolin.ui.workspace.meeting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.obvolin.obvolin.databinding.ActivityScheduleMeetingBinding
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupFinishActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class ScheduleMeetingActivity : Hilt_ScheduleMeetingActivity() {
    private lateinit var binding: ActivityScheduleMeetingBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleMeetingBinding.inflate(layoutInflater)
        val activity = this
        setContentView(binding.root)

        binding.back.setOnClickListener {
            activity.finish()
        }
        binding.webView.setBackgroundColor(Color.WHITE)
        // JavaScript must be on for both the widget script and the injected listener to run.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs after every finished load, so each load adds another message listener.
                binding.webView.evaluateJavascript(js, null);
            }
        }
        binding.webView.loadData(createHtml(), "text/html; charset=UTF-8", null)
        binding.webView.addJavascriptInterface(JsObject(this), "Android")

    }

    private fun createHtml(): String {
        // Missing extras become empty strings, which JSONObject.quote emits as "" so the script
        // stays well-formed. A name like O'Neil becomes "O'Neil" in double quotes.
        val name = intent.extras?.getString("UserName") ?: ""
        val email = intent.extras?.getString("UserEmail") ?: ""
        val company = intent.extras?.getString("CompanyName") ?: ""
        // Prefill values are emitted as escaped JS string literals
        return "\n    <html>\n    <head>\n        <meta name='viewport' content='width=device-width' />\n    </head>\n    \n    <!-- Calendly inline widget begin -->\n    \n    <div class=\"calendly-inline-widget\" data-auto-load=\"false\">\n        <script type=\"text/javascript\" src=\"https://assets.calendly.com/assets/external/widget.js\"></script>\n        <script>\n        Calendly.initInlineWidget({\n            url: 'https://calendly.com/demo-host/demo-call?embed_domain=company.example',\n            prefill: {\n                name: ${JSONObject.quote(name)},\n                email: ${JSONObject.quote(email)},\n                customAnswers: {\n                    a1: ${JSONObject.quote(company)}\n                }\n            }\n        });\n        </script>\n    </div>\n    <!-- Calendly inline widget end -->\n    </html>\n    "
    }

    private inner class JsObject(var context: Context) {

        /**
         * Page JavaScript can call only methods with this annotation, and WebView runs them on a
         * background thread, not the main thread.
         */
        @JavascriptInterface
        fun logData(event: String?) {
            // Every message event name arrives here and may be null; only this exact name goes on,
            // and all others are ignored.
            if (event == "calendly.event_scheduled") {
                val intent = Intent(
                    this@ScheduleMeetingActivity, TeamScheduleSetupFinishActivity::class.java
                )
                intent.putExtra("fromSingUp", true)
                startActivity(intent)
                // Finishing removes this screen, so going back from the finish screen does not
                // return to the widget.
                finish()
            }
        }
    }
}
