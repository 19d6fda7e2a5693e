/*
 * Shows a screen with two link rows and a back button: each row's click handler passes a privacy
 * or terms address to openUrl, and the back image finishes the activity. The layout comes from a
 * view binding that onCreate inflates before any view is touched.
 */
package com.obvolin.obvolin.ui.information

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.core.PRIVACY_URL
import com.obvolin.obvolin.core.TERMS_URL
import com.obvolin.obvolin.databinding.ActivityInformationBinding
import com.obvolin.obvolin.extensions.openUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InformationActivity : Hilt_InformationActivity() {
    private lateinit var binding: ActivityInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for every AppCompat screen in the process, not just this one, because
        // the default night mode is process-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.privacy) {
            root.setOnClickListener {
                openUrl(PRIVACY_URL)
            }
            title.text = "Privacy Policy"
        }
        with(binding.terms) {
            root.setOnClickListener {
                openUrl(TERMS_URL)
            }
            title.text = "Terms of Service"
        }
        binding.imageBack.setOnClickListener {
            finish()
        }
    }
}
