/*
 * Shows an update prompt with an image pager and a dot indicator, and a button that opens this
 * app's store listing.
 */
package com.obvolin.obvolin.ui.intro

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.obvolin.obvolin.databinding.ActivityUpdateAppBinding
import com.obvolin.obvolin.extensions.showKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateAppActivity : Hilt_UpdateAppActivity() {
    private lateinit var binding: ActivityUpdateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapter = ImageViewPagerAdapter()
        binding.pager.adapter = adapter
        binding.indicator.setViewPager(binding.pager)
        // Registering the indicator's observer keeps its dot count in step with the adapter's
        // items.
        adapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)

        binding.updateAppButton.setOnClickListener {
            // The market: scheme opens the store app directly; if no activity can handle it, the
            // same listing opens as a web URL instead.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Hides the soft keyboard each time the screen comes back to the front.
        binding.root.showKeyboard(false)
    }
}
