/*
 * Shows the settings screen as a list of rows and handles taps on each row. updateUI creates the
 * adapter with the view model's fixed list, attaches it to the RecyclerView, starts collecting
 * uiState, and then pushes the stored recording extension into the view model so the format row
 * shows its value. Row taps come back from the adapter as a SettingType, and
 * handleSettingItemClick opens a dialog, a share chooser, a browser or the feedback screen. After
 * leaving for another app, the share and policy actions call into the ad manager that
 * mediationProvider selects.
 */
package com.elrino.audio.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.applovin.AppOpenMax
import com.ads.control.billing.AppPurchase
import com.elrino.audio.R
import com.elrino.audio.databinding.ActivitySettingsBinding
import com.elrino.audio.enums.SettingType
import com.elrino.audio.extension.getRecordConfig
import com.elrino.audio.extension.setGradient
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.setting.settingproperty.SettingSpecPropertyDialog
import com.elrino.rates.ModuleRate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseBindingActivity<ActivitySettingsBinding>() {
    /**
     * Resolved through Koin, so the same instance survives configuration changes of this activity.
     */
    private val viewModel: SettingViewModel by viewModel()

    /**
     * Assigned only in setupAdapter, so any access before updateUI has run throws.
     */
    lateinit var adapter: SettingItemAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivitySettingsBinding =
        ActivitySettingsBinding.inflate(layoutInflater)

    /**
     * setupAdapter must run first, because initView and the collector in initListener both read
     * the lateinit adapter.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        setupAdapter()
        initView()
        initListener()
        initRecordFormat()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The collection lives in lifecycleScope and ends when the activity is destroyed, and
        // submitList lets ListAdapter diff each new list against the rows on screen.
        lifecycleScope.launch {
            viewModel.uiState.filterNotNull().collect { data ->
                adapter.submitList(data)
            }
        }
    }

    private fun initView() {
        with(binding) {
            tvPremium.setGradient(R.color.bright_gold, R.color.sunflower_yellow, 45f)
            setupRecyclerView(this)
        }
    }

    /**
     * Copies the stored extension into the format row's value so that the current choice shows as
     * soon as the screen opens.
     */
    private fun initRecordFormat() {
        viewModel.updateRecordFormat(getRecordConfig().extension)
    }

    private fun setupAdapter() {
        adapter = SettingItemAdapter(::handleSettingItemClick)
        // Fills the list at once with the base rows, before the collector delivers a value.
        adapter.submitList(viewModel.settingItems)
    }

    private fun setupRecyclerView(binding: ActivitySettingsBinding) {
        with(binding) {
            // With no animator, changing a row's value redraws it without a change animation.
            rcvSetting.itemAnimator = null
            rcvSetting.adapter = adapter
        }
    }

    /**
     * Receives row taps from the adapter; LANGUAGE and ABOUT do nothing.
     */
    private fun handleSettingItemClick(data: SettingType) {
        when (data) {
            SettingType.RECORDING_FORMAT -> {
                // The dialog passes the chosen extension to the positive listener, which stores it
                // and refreshes the format row.
                SettingSpecPropertyDialog.Builder()
                    .setPositiveClickListener {
                        // The write must come first, because the row label is read back from
                        // extension right after it.
                        getRecordConfig().extension = it
                        viewModel.updateRecordFormat(getRecordConfig().extension)
                    }
                    .build().show(supportFragmentManager)
            }

            SettingType.SHARE_APP -> {
                shareApp(this)
            }

            SettingType.POLICY -> {
                openPolicy(this)
            }

            SettingType.FEEDBACK -> {
                // Opens the screen class that ModuleRate.feedbackClazz supplies, in a new task.
                val intent = Intent(this, ModuleRate.feedbackClazz)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            SettingType.LANGUAGE -> {
                // Nothing
            }

            SettingType.ABOUT -> {
            }
        }


    }

    /**
     * Builds a plain-text share with a store link made from the package name; runCatching swallows
     * any exception from startActivity, and the ad call is then skipped.
     */
    fun shareApp(context: Context) {
        runCatching {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                val shareBody = "https://play.google.com/store/apps/details?id=${context.packageName}"
                val shareSub = "Voice Recorder Feedback"
                putExtra(Intent.EXTRA_SUBJECT, shareSub)
                putExtra(Intent.EXTRA_TEXT, shareBody)
            }
            context.startActivity(Intent.createChooser(intent, "Share to"));

            // Runs only if the chooser started without throwing.
            disableAdResumeByClickAction()
        }
    }

     /**
      * Like shareApp, any exception while starting the view intent is swallowed and the ad call is
      * skipped.
      */
     fun openPolicy(context: Context) {
         runCatching {
             context.startActivity(
                 Intent(
                     Intent.ACTION_VIEW,
                     Uri.parse("https://policy.example/home")
                 )
             )

             disableAdResumeByClickAction()
         }
     }

    /**
     * Chooses the ad manager from mediationProvider: AppOpenManager when it is 0, AppOpenMax for
     * any other value.
     */
    fun disableAdResumeByClickAction() {
        if (AperoAd.getInstance().mediationProvider == 0) {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        } else {
            AppOpenMax.getInstance().disableAdResumeByClickAction()
        }
    }

    private fun isPurchased(): Boolean = AppPurchase.getInstance().isPurchased
}
