/*
 * Entry screen that clears the Apollo normalized cache, sets up the image pager with its
 * indicator, and offers sign-in and sign-up buttons. It moves straight to the main screen when the
 * repository reports a logged-in user. Otherwise it waits on two view-model flags that can
 * redirect to an update screen or an offline screen, and it finishes this activity in each case.
 */
package com.obvolin.obvolin.ui.intro

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.obvolin.obvolin.databinding.ActivityIntroBinding
import com.obvolin.obvolin.extensions.showKeyboard
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.login.LoginActivity
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.obvolin.obvolin.ui.signup.SignupActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {
    private lateinit var binding: ActivityIntroBinding

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var apolloClient: ApolloClient

    private val viewModel by viewModels<IntroActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wipes all cached query results each time this activity is created, so data held from an
        // earlier session is not reused.
        apolloClient.apolloStore.clearAll()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(ImageViewPagerAdapter()) {
            binding.pager.adapter = this
            binding.indicator.setViewPager(binding.pager)
            // Registering the indicator's observer lets it redraw its dots when the adapter's item
            // count changes.
            registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        }

        binding.signIn.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        binding.signUp.setOnClickListener {
            startActivity(Intent(this, SignupActivity::class.java))
        }

        // Checked after the listeners are set; finish does not stop onCreate, so the observers
        // below are still registered even when a logged-in user is redirected.
        if (loginRepository.isLoggedIn())
            with(Intent(this, MainActivity::class.java)) {
                startActivity(this)
                finish()
            }

        // This first access creates the view model, which starts its version and health checks;
        // each observer acts only when its flag is true.
        viewModel.shouldUpdateApp.observe(this) {
            if (it)
            {
                with(Intent(this, UpdateAppActivity::class.java)) {
                    startActivity(this)
                    finish()
                }
            }
        }
        viewModel.shouldOpenOffline.observe(this) {
            if (it)
            {
                with(Intent(this, OfflineActivity::class.java)) {
                    startActivity(this)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.root.showKeyboard(false)
    }
}
