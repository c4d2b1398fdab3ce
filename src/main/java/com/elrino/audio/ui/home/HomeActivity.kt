/*
 * HomeActivity hosts a two-page home screen (voice tools and AI podcast), walks the user through a
 * chain of permission requests, schedules lock-screen notifications, and opens tool screens behind
 * ads. updateUI builds the pager and tabs, hooks permission listeners to the lifecycle, picks the
 * start tab from the launch intent, and then either shows a one-time tutorial overlay or goes
 * straight to the permission chain and the first banner request. The chain runs read-audio, then
 * notifications, then on API 33+ the full-screen intent permission, which gates three
 * TaskSchedulers driven by remoteLogic flags. navigateWithAds and onResume both switch on
 * remoteLogic.toolNavigationAdType, so the ad type preloaded on resume is the one shown when
 * navigating.
 */
package com.elrino.audio.ui.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ads.control.ads.AperoAdCallback
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.ads.control.helper.banner.params.BannerType
import com.elrino.audio.R
import com.elrino.audio.ads.FullScreenNativeAdManager
import com.elrino.audio.ads.InterstitialAdManager
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.broadcast.LockScreenNotificationReceiver
import com.elrino.audio.databinding.ActivityHomeBinding
import com.elrino.audio.extension.launchActivity
import com.elrino.audio.extension.startActivity
import com.elrino.audio.helper.TaskScheduler
import com.elrino.audio.notification.NotificationFactory
import com.elrino.audio.notification.NotificationType
import com.elrino.audio.permission.FullScreenIntentPermission
import com.elrino.audio.permission.PermissionResultInvoke
import com.elrino.audio.permission.SinglePermissionManager
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.remoteconfig.extension.remoteLogic
import com.elrino.audio.remoteconfig.params.RemoteValue
import com.elrino.audio.ui.ad.DestinationScreen
import com.elrino.audio.ui.ad.NativeAdDisplayActivity
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.dialog.CustomAlertDialogFragment
import com.elrino.audio.ui.notification.scheduleFullScreenPodcastNotification
import com.elrino.audio.ui.record.AudioRecordingActivity
import com.elrino.audio.ui.soundeffect.MediaFilesActivity
import com.elrino.audio.ui.speechtotext.SpeechToTextActivity
import com.elrino.audio.ui.view.LauncherNextAction
import com.elrino.audio.utils.SdkVersionUtils
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class HomeActivity : BaseBindingActivity<ActivityHomeBinding>() {
    /**
     * When true, the next tab selection reloads the banner and clears the flag, so each time it is
     * set yields at most one reload.
     */
    var canReloadAd = false
    override val statusBarColor: Int get() {
        return R.color.off_white
    }

    private fun isPurchased(): Boolean {
        return AppPurchase.getInstance().isPurchased
    }
    private lateinit var viewPagerAdapter: HomePagerAdapter

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; the result code returned by NativeAdDisplayActivity decides which
     * tool screen opens.
     */
    private val nativeAdDisplayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleNativeAdDisplayResult(it.resultCode)
        }

    private val sharePref by inject<ConfigPreferences>()

    /**
     * Lazy because initBannerAds reads binding.frBannerAds, so the helper must not be built before
     * the binding exists; first use is requestBanner or a tab reload.
     */
    private val bannerAdHelper: BannerAdHelper by lazy {
        initBannerAds()
    }

    /**
     * The permission to ask for depends on the OS: READ_MEDIA_AUDIO on API 33+ and
     * READ_EXTERNAL_STORAGE below it.
     */
    private val readAudioPermission: SinglePermissionManager by lazy {
        SinglePermissionManager(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * POST_NOTIFICATIONS is only a runtime permission from API 33, and each use of this manager in
     * this class sits behind an API 33 check.
     */
    private val notifyPermission: SinglePermissionManager = SinglePermissionManager(
        this,
        Manifest.permission.POST_NOTIFICATIONS,
    )

    /**
     * On grant, continues the chain into notification setup; a denial only records the event and
     * stops there.
     */
    private val notifyPermissionResult = object : PermissionResultInvoke {
        override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
            Analytics.track(if (isGranted) "home_permission_noti_success" else "home_permission_noti_deny")
            if (isGranted) handleWhenRequestNotificationGranted()
        }
    }

    /**
     * Both outcomes move the chain forward: a grant loads records and then reaches the
     * notification step through handleWhenRequestReadFileGranted, while a denial jumps straight to
     * that step so a refused file permission does not block the notification prompt.
     */
    private val readAudioPermissionResult = object : PermissionResultInvoke {
        override fun onPermissionResult(requestCode: Int?, isGranted: Boolean) {
            Analytics.track(if (isGranted) "permission_access_filerecord_allow" else "permission_access_filerecord_deny")
            if (isGranted) {
                handleWhenRequestReadFileGranted()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    viewModel.loadVideo()
                }
            } else {
                handleActionWithNotifyPermission()
            }
        }
    }

    /**
     * Not cancelable, so the user must press one of the buttons, and both lead on: Allow asks the
     * system again with requestAgain = true, and Don't allow moves on to the notification step.
     */
    private val readAudioPermissionDialog: CustomAlertDialogFragment by lazy {
        CustomAlertDialogFragment.Builder().apply {
            setIcon(R.drawable.ic_folder)
            setMessage(R.string.dialog_message_read_audio_permission)
            setNegativeButtonText(getString(R.string.dont_allow))
            setPositiveButtonText(getString(R.string.allow))
            setCancelableDialog(false)
            setPositiveClickListener {
                readAudioPermission.requestSystemPermission(requestAgain = true)
            }
            setNegativeClickListener {
                handleActionWithNotifyPermission()
            }
        }.build()
    }

    /**
     * Left cancelable and given no negative listener, so dismissing or declining this dialog ends
     * the permission chain with nothing scheduled.
     */
    private val notifyPermissionDialog: CustomAlertDialogFragment by lazy {
        CustomAlertDialogFragment.Builder().apply {
            setIcon(R.drawable.ic_notification)
            setMessage(R.string.dialog_message_notify_permission)
            setNegativeButtonText(getString(R.string.dont_allow))
            setPositiveButtonText(getString(R.string.allow))
            setPositiveClickListener {
                if (SdkVersionUtils.isTiramisuPlus()) {
                    notifyPermission.requestSystemPermission(requestAgain = true)
                }
            }
        }.build()
    }

    /**
     * Three cases: already granted continues the chain at once, needPopupRequestPermission shows
     * the explaining dialog first, otherwise the system prompt is shown directly and its answer
     * arrives in readAudioPermissionResult.
     */
    private fun handlePermission() {
        if (readAudioPermission.isPermissionGranted()) {
            handleWhenRequestReadFileGranted()
        } else if (readAudioPermission.needPopupRequestPermission()) {
            readAudioPermissionDialog.show(supportFragmentManager)
        } else {
            readAudioPermission.requestPermission()
        }
    }

    /**
     * Below API 33 there is no notification permission to ask for, so it goes straight to the
     * granted handler; on 33+ a missing permission is asked for either through the dialog or the
     * system prompt.
     */
    private fun handleActionWithNotifyPermission() {
        if (SdkVersionUtils.isTiramisuPlus()) {
            if (!notifyPermission.isPermissionGranted()) {
                if (notifyPermission.needPopupRequestPermission()) {
                    notifyPermissionDialog.show(supportFragmentManager)
                } else {
                    Analytics.track("home_permission_noti_view")
                    notifyPermission.requestPermission()
                }
            } else {
                handleWhenRequestNotificationGranted()
            }
        } else {
            handleWhenRequestNotificationGranted()
        }
    }

    /**
     * All of this runs only on API 33+; it posts the NotClear notification, then checks the
     * full-screen intent permission before any lock-screen scheduling, then schedules the
     * full-screen podcast notification.
     */
    private fun handleWhenRequestNotificationGranted() {
        if (SdkVersionUtils.isTiramisuPlus()) {
            NotificationFactory.getInstance(this)
                .createNotifyByType(NotificationType.NotClear())
            handleScheduleShowUENWhenNotificationGranted()

            scheduleFullScreenPodcastNotification(this)

            handleStartNewAudioListenerFromAPI33()
        }
    }

    /**
     * Records are loaded before the notification step so the home content does not wait on the
     * notification prompt.
     */
    private fun handleWhenRequestReadFileGranted() {
        viewModel.loadAudioRecord()
        handleStartNewAudioListenerBelowAPI33()
        handleActionWithNotifyPermission()
    }

    /**
     * The three schedulers differ only in the TYPE_NOTIFICATION extra passed to
     * LockScreenNotificationReceiver, which lets the receiver tell which notification fired.
     */
    private val taskScheduler: TaskScheduler by lazy {
        val intent = Intent(this, LockScreenNotificationReceiver::class.java)
        intent.putExtra("TYPE_NOTIFICATION", "NORMAL")
        TaskScheduler(this, intent)
    }

    private val taskSchedulerHallowen: TaskScheduler by lazy {
        val intent = Intent(this, LockScreenNotificationReceiver::class.java)
        intent.putExtra("TYPE_NOTIFICATION", "HALLOWEN")
        TaskScheduler(this, intent)
    }

    private val taskSchedulerDiwali: TaskScheduler by lazy {
        val intent = Intent(this, LockScreenNotificationReceiver::class.java)
        intent.putExtra("TYPE_NOTIFICATION", "DIWALI")
        TaskScheduler(this, intent)
    }

    /**
     * Only the positive button acts; the outcome of that request is handled by the callback given
     * to fullScreenIntentPermission.
     */
    private val fullScreenIntentPermissionDialog: CustomAlertDialogFragment by lazy {
        CustomAlertDialogFragment.Builder().apply {
            setIcon(R.drawable.img_full_screen_intent_permission_icon)
            setMessage(R.string.dialog_message_full_screen_intent_permission)
            setNegativeButtonText(getString(R.string.deny))
            setPositiveButtonText(getString(R.string.allow))
            setPositiveClickListener {
                fullScreenIntentPermission.requestPermission()
            }
        }.build()
    }

    /**
     * The callback receives the grant result, and lock-screen notifications are scheduled only
     * when it is true.
     */
    private val fullScreenIntentPermission: FullScreenIntentPermission by lazy {
        FullScreenIntentPermission(this) {
            if (it) {
                scheduleShowUnlockEffectNotification()
            }
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * A launch carrying the NotClear notification action opens AudioRecordingActivity on top of
     * this screen.
     */
    private fun handleNavigate(){
        if(intent.action == NotificationFactory.NOT_CLEAR_NOTIFICATION_ACTION){
            startActivity(AudioRecordingActivity::class.java)
        }
    }

    private val viewModel: HomeViewModel by inject()
    /**
     * setupViewPager must run before setupInitialTabState and showAIPodcastTutorial, since both
     * look tabs up by position and tabs exist only after setupWithViewPager.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        Analytics.track("home_view")
        setupViewPager()
        lifecycleObserver()
        initListener()
        setupInitialTabState()
        handleStartNewAudioListener()
        handleNavigate()
        showAIPodcastTutorial()
    }

    private fun setupInitialTabState() {
        // Only the AiPodcast notification action opens the podcast page; a missing extra or any
        // other action opens the voice tool page.
        val nextAction = intent.getParcelableExtra("ARG_LAUNCHER_NEXT_ACTION") as LauncherNextAction?
        if (nextAction is LauncherNextAction.Notification.AiPodcast) {
            // The tab is also selected explicitly so the tab strip matches the page even before
            // any page-change callback fires.
            binding.viewPager.setCurrentItem(HomePagerAdapter.AI_PODCAST_POSITION)
            binding.tabLayout.getTabAt(HomePagerAdapter.AI_PODCAST_POSITION)?.select()
        } else {
            binding.viewPager.setCurrentItem(HomePagerAdapter.VOICE_TOOL_POSITION)
        }
    }

    /**
     * Scheduling needs the full-screen intent permission; without it the explaining dialog is
     * shown and scheduling waits for its result.
     */
    private fun handleScheduleShowUENWhenNotificationGranted() {
        if (fullScreenIntentPermission.isGranted()) {
            scheduleShowUnlockEffectNotification()
        } else {
            fullScreenIntentPermissionDialog.show(supportFragmentManager)
        }
    }

    /**
     * Each of the three schedulers is independently scheduled or cancelled according to its own
     * remote flag.
     */
    private fun scheduleShowUnlockEffectNotification() {
        checkTaskScheduler()
        checkTaskSchedulerLockHallowen()
        checkTaskSchedulerLockDiwali()
    }

    /**
     * For example, with notiLockDiwali true the Diwali alarm is scheduled with timeNotiDiwali;
     * with it false any existing Diwali schedule is cancelled.
     */
    private fun checkTaskSchedulerLockDiwali() {
        if (remoteLogic.notiLockDiwali) {
            taskSchedulerDiwali.schedule(remoteLogic.timeNotiDiwali)
        } else {
            taskSchedulerDiwali.cancelSchedule()
        }
    }

    private fun checkTaskSchedulerLockHallowen() {
        if (remoteLogic.notiLockHallowen) {
            taskSchedulerHallowen.schedule(remoteLogic.timeNotiHallowen)
        } else {
            taskSchedulerHallowen.cancelSchedule()
        }
    }

    /**
     * A false remote flag cancels the schedule; a true flag schedules only when wasUnlockEffect is
     * exactly false, so a true or null preference leaves any existing schedule untouched.
     */
    private fun checkTaskScheduler() {
        if (!remoteLogic.shouldShowUnlockEffectNotification) {
            taskScheduler.cancelSchedule()
        } else if (remoteLogic.shouldShowUnlockEffectNotification && sharePref.wasUnlockEffect == false) {
            taskScheduler.schedule(remoteLogic.timeToShowUnlockEffectNotification)
        }
    }

    private fun handleStartNewAudioListener() {
        if (SdkVersionUtils.isTiramisuPlus()) {
            handleStartNewAudioListenerFromAPI33()
        } else {
            handleStartNewAudioListenerBelowAPI33()
        }
    }

    private fun handleStartNewAudioListenerBelowAPI33() {
    }

    private fun handleStartNewAudioListenerFromAPI33() {
        notifyPermission.isPermissionGranted()
    }


    companion object {
        private const val MIN_AD_RELOAD_TIME = 3000L
    }

    /**
     * LifecycleRegistry brings a newly added observer up to the current state, so ON_CREATE is
     * delivered even when the observer is added while the activity is already created; listeners
     * are registered there and removed on ON_DESTROY.
     */
    private fun lifecycleObserver() {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        readAudioPermission.registerPermissionListener(readAudioPermissionResult)
                        if (SdkVersionUtils.isTiramisuPlus()) {
                            // Registration is guarded by the same API check as the unregister
                            // below so the two stay paired.
                            notifyPermission.registerPermissionListener(notifyPermissionResult)
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        readAudioPermission.unregisterPermissionListener(readAudioPermissionResult)

                        if (SdkVersionUtils.isTiramisuPlus()) {
                            notifyPermission.unregisterPermissionListener(notifyPermissionResult)
                        }

                        // The observer removes itself so nothing stays attached to a destroyed
                        // activity.
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Builds a collapsible banner anchored to the bottom, shown only when remoteAds.showCollapHome
     * is set, with smart reload enabled, and tracks clicks and impressions.
     */
    private fun initBannerAds(): BannerAdHelper {
        val bannerCollapConfig = BannerAdConfig(
            adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            isShowAd = remoteAds.showCollapHome,
            isEnableSmartReload = true,
            bannerType = BannerType.Collapsible(BannerType.Collapsible.Gravity.Bottom)
        )

        val bannerHelper = BannerAdHelper(this, this, bannerCollapConfig)
        bannerHelper.setBannerContentView(binding.frBannerAds)
        bannerHelper.registerAdListener(object : AperoAdCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                track("home_ad_collap_click")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Impression tracking runs in lifecycleScope, so it is cancelled if the activity
                // is destroyed first.
                lifecycleScope.launch {
                    trackAdImpression()
                }
            }
        })
        return bannerHelper
    }

    private fun initListener() {
        with(binding) {
            // Keeps the tab strip in step with swipes; the reverse direction, tab tap to page, is
            // handled in setupTabLayout.
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    tabLayout.getTabAt(position)?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    /**
     * The first load uses a Create request; later loads triggered from tab selection use
     * BannerAdParam.Reload.
     */
    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    /**
     * With NATIVE_FULL, the destination is handed to NativeAdDisplayActivity and the target screen
     * is opened from its result code. destinationClass is used only when no full-screen ad is shown.
     */
    fun navigateWithAds(destinationScreen: DestinationScreen, destinationClass: Class<*>) {
        // With INTER, the destination opens from the interstitial's completion callback.
        when (remoteLogic.toolNavigationAdType) {
            RemoteValue.AdNavigateType.INTER -> {
                InterstitialAdManager.showInterFunctionHome(this) {
                    startActivity(destinationClass)
                }
            }

            RemoteValue.AdNavigateType.NATIVE_FULL -> {
                FullScreenNativeAdManager.attemptToShowAd { shouldShowNativeFullScreen ->
                    if (shouldShowNativeFullScreen) {
                        // The destination travels as an extra, and handleNativeAdDisplayResult
                        // maps the returned result code back to an activity.
                        nativeAdDisplayLauncher.launchActivity(
                            this,
                            NativeAdDisplayActivity::class.java,
                            bundleOf(NativeAdDisplayActivity.EXTRA_DESTINATION to destinationScreen)
                        )
                    } else {
                        startActivity(destinationClass)
                    }
                }
            }
        }
    }

    /**
     * Preloading on each resume gives navigateWithAds an ad ready for the type it will use.
     */
    override fun onResume() {
        super.onResume()
        preloadAdsBasedOnAdType()
    }

    private fun preloadAdsBasedOnAdType() {
        when (remoteLogic.toolNavigationAdType) {
            RemoteValue.AdNavigateType.INTER -> {
                preloadInterAd()
            }

            RemoteValue.AdNavigateType.NATIVE_FULL -> {
                preloadNativeAdFullScreen()
            }
        }
    }

    private fun preloadInterAd() {
        InterstitialAdManager.loadInterFunctionHome(this)
    }

    private fun preloadNativeAdFullScreen() {
        FullScreenNativeAdManager.prepareNativeFullScreenAd(this)
    }

    /**
     * Any result code other than the three tool codes, including a cancelled result, returns
     * without opening a screen; for example REQUEST_CODE_RECORD opens AudioRecordingActivity.
     */
    private fun handleNativeAdDisplayResult(resultCode: Int) {
        val activityClass = when (resultCode) {
            NativeAdDisplayActivity.REQUEST_CODE_SOUND_EFFECT -> MediaFilesActivity::class.java
            NativeAdDisplayActivity.REQUEST_CODE_SPEECH_TO_TEXT -> SpeechToTextActivity::class.java
            NativeAdDisplayActivity.REQUEST_CODE_RECORD -> AudioRecordingActivity::class.java
            else -> return
        }
        startActivity(activityClass)
    }

    private fun setupViewPager() {
        // The adapter is given supportFragmentManager, so its page fragments are managed by the
        // activity's fragment manager.
        viewPagerAdapter = HomePagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // setupWithViewPager builds the tabs from the adapter, so icons can only be set after this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(HomePagerAdapter.VOICE_TOOL_POSITION)?.setIcon(R.drawable.ic_voice)
        binding.tabLayout.getTabAt(HomePagerAdapter.AI_PODCAST_POSITION)?.setIcon(R.drawable.ic_podcast)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.viewPager.currentItem = tab?.position ?: 0
                if (canReloadAd) {
                    bannerAdHelper.requestAds(BannerAdParam.Reload)
                    canReloadAd = false
                }
                if (tab != null && tab.position == HomePagerAdapter.AI_PODCAST_POSITION) {
                    track("home_ai_podcast_click")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // No action needed
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // No action needed
            }
        })
    }

    private fun showAIPodcastTutorial() {
        // Compared with true so a null preference counts as not shown; when shown before,
        // permissions and the banner start immediately.
        if (sharePref.wasAIPodcastTutorialShown == true) {
            handlePermission()
            requestBanner()
            return
        }

        val tab = binding.tabLayout.getTabAt(HomePagerAdapter.AI_PODCAST_POSITION)

        val targetView = tab?.view

        if (targetView != null) {
            // Posted so the overlay is placed after the tab view has been laid out and measured.
            targetView.post {
                // The flag is saved before the overlay appears, so the tutorial is shown at most
                // once even if it is never dismissed.
                sharePref.wasAIPodcastTutorialShown = true

                TutorialOverlayView.show(
                    activity = this,
                    targetView = targetView,
                    message = getString(R.string.tutorial_ai_podcast_message),
                    40f,
                ) {
                    // Permissions and the banner wait until the overlay's callback fires, so the
                    // system prompt and the ad do not cover the tutorial.
                    handlePermission()
                    requestBanner()
                }
            }
        }
    }
}
