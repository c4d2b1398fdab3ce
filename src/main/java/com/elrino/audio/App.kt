/*
 * Boots the application process: it starts Koin dependency injection, then loads sample, recorded
 * audio and video data on an IO coroutine while ads, rating, analytics, Firebase, remote config
 * and notifications are set up on the main thread. Activity lifecycle callbacks keep the last
 * started or resumed activity in currentActivity, and a process-wide lifecycle observer tracks
 * whether the app is in the foreground. When the whole app goes to the background, that shared
 * state, the splash flag and a remote UI flag decide whether a hide-app notification is posted.
 * The companion exposes the single App instance and the splash-passed flag.
 */
package com.elrino.audio

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AdsConsentConfig
import com.ads.control.config.AperoAdConfig
import com.ads.control.event.AperoAdjust
import com.android.billingclient.api.ProxyBillingActivity
import com.elrino.audio.ads.AppOpenManagerUtils
import com.elrino.audio.analytics.AnalyticsMediator
import com.elrino.audio.analytics.plugin.ConsoleAnalyticsPlugin
import com.elrino.audio.analytics.plugin.FirebaseAnalyticsPlugin
import com.elrino.audio.analytics.plugin.StorageAnalyticsPlugin
import com.elrino.audio.data.local.repository.AudioRecordRepository
import com.elrino.audio.data.local.repository.SampleAudioRepository
import com.elrino.audio.data.local.repository.VideoRecordRepository
import com.elrino.audio.di.DispatcherType
import com.elrino.audio.di.getModules
import com.elrino.audio.extension.createNotificationChannel
import com.elrino.audio.notification.NotificationFactory
import com.elrino.audio.notification.NotificationType
import com.elrino.audio.remoteconfig.RemoteInitializer
import com.elrino.audio.remoteconfig.extension.remoteUI
import com.elrino.audio.ui.notification.LockScreenNotificationActivity
import com.elrino.audio.ui.splash.SplashActivity
import com.elrino.firstopen.FirstOpenSDK
import com.elrino.notification.NotificationSDK
import com.elrino.rates.ModuleRate
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named

class App : Application() {

    /**
     * These are Koin lazy delegates, resolved on first read, so none of them may be touched before
     * startKoin runs in onCreate.
     */
    private val repository: AudioRecordRepository by inject()
    private val repositoryVideo: VideoRecordRepository by inject()
    private val sampleRepository: SampleAudioRepository by inject()
    private val ioScope: CoroutineScope by inject(named(DispatcherType.IO))

    /**
     * Set on start and resume but never cleared, so after the app goes to the background it still
     * points at the last visible activity; it is null only until the first activity starts.
     */
    private var currentActivity: Activity? = null
    /**
     * Written only by the process lifecycle observer, so it follows ProcessLifecycleOwner's start
     * and stop events for the whole app rather than any single activity.
     */
    var isInForeground = false
        private set

    /**
     * Built when the App object is constructed, before onCreate runs, with the application itself
     * as context.
     */
    private val notificationFactory: NotificationFactory = NotificationFactory.getInstance(this)

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that getInstance works for anything the following initializers call.
        instance = this
        startKoin {
            androidContext(this@App)
            modules(getModules())
        }
        // Runs off the main thread, alongside the rest of onCreate; inside it, the sample version
        // check finishes before audio records and then video records load.
        ioScope.launch {
            sampleRepository.checkForUpdateVersion(SampleAudioRepository.VERSION_SAMPLE)
            initWorkerAudio()
            initWorkerVideo()
        }
        initAd()
        initModuleRate()
        initAnalytics()
        FirstOpenSDK.init(this)
        FirebaseApp.initializeApp(this)
        RemoteInitializer.initWithApplication(this)
        setupNotificationHideApp()
        registerActivityCallbacks()
        initializeLibraries()
        createNotificationChannels()
    }

    private fun setupNotificationHideApp() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                isInForeground = true
            }

            // Fires when the whole process leaves the foreground; a notification is posted only if
            // the last activity was not the lock screen notification screen, canShowNotify allows
            // it and the remote flag checked in pushNotifyHideApp is on.
            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                isInForeground = false
                if (currentActivity is LockScreenNotificationActivity) return
                if (!canShowNotify()) return
                pushNotifyHideApp()
            }
        })
    }

    private fun initModuleRate() {
        ModuleRate.install(
            this,
            39,
            "1.7.3",
            getString(R.string.app_name)
        )
        // Dismissing the rating module's app-open prompt tells AppOpenManager to disable ad resume
        // for that click action.
        ModuleRate.setOnDismissAppOpenListener {
            AppOpenManager.getInstance().disableAdResumeByClickAction()
        }
    }

    private fun initAnalytics() {
        // addPlugin returns the mediator, so the console, Firebase and storage plugins are
        // registered in one chain on the shared singleton.
        AnalyticsMediator.getInstance()
            .addPlugin(
                ConsoleAnalyticsPlugin()
            )
            .addPlugin(
                FirebaseAnalyticsPlugin(FirebaseAnalytics.getInstance(this))
            )
            .addPlugin(
                StorageAnalyticsPlugin(this)
            )
    }

    private fun initAd() {
        val adjustConfig = AdjustConfig(ADJUST_ID).apply {
            setEventAdImpression(ADJUST_EVENT_AD_IMPRESSION)
            setEventNamePurchase(ADJUST_EVENT_NAME_PURCHASE)
        }
        val elrinoAdConfig = AperoAdConfig(this, 0, "production")
            .apply {
                setIdAdResume("YOUR_AD_RESUME_UNIT_ID")
                setApiKey(API_KEY)
                setAdjustConfig(adjustConfig)
                numberOfTimesReloadAds = 3
                adsConsentConfig = AdsConsentConfig(true)
                AperoAdjust.setEventNamePurchase(ADJUST_EVENT_PURCHASE)
            }
        // The config is handed to AperoAd before initAdsNetwork is called on the same instance.
        AperoAd.getInstance().init(this, elrinoAdConfig, false)
        AperoAd.getInstance().initAdsNetwork()

        Admob.getInstance().isOpenActivityAfterShowInterAds = true
        // activitiesDisableAdResume is declared below this method, but as a property initializer
        // it runs at construction, so the list is already filled here.
        activitiesDisableAdResume.forEach {
            AppOpenManager.getInstance().disableAppResumeWithActivity(it)
        }
        // Called after the exclusions above have been registered with AppOpenManager.
        AppOpenManagerUtils.enableAppResume()
    }

    fun initWorkerAudio() {
        repository.loadAudioRecord()
        repository.loadSampleAudioRecord()
    }

    /**
     * Activities that get disableAppResumeWithActivity; the list includes the rating module's
     * feedback class next to the splash, ad, billing and lock screen activities.
     */
    private val activitiesDisableAdResume = listOf(
        SplashActivity::class.java,
        AdActivity::class.java,
        ProxyBillingActivity::class.java,
        ModuleRate.feedbackClazz,
        LockScreenNotificationActivity::class.java,
    )

    private fun initializeLibraries() {
        NotificationSDK.install(this)
    }

    private fun createNotificationChannels() {
        createNotificationChannel(NOTIFICATION_CHANNEL_ID)
    }

    fun initWorkerVideo() {
        repositoryVideo.loadVideoRecord()
    }

    private fun pushNotifyHideApp() {
        if (!remoteUI.uiNotificationHideApp) return
        // Any earlier hide-app notification is cancelled by its id before a new one is created.
        notificationFactory.cancel(NotificationFactory.HIDE_APP_ID)
        notificationFactory.createNotifyByType(NotificationType.HideApp())
    }

    companion object {

        /**
         * Reading it through getInstance before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: App
        /**
         * Global flag read by canShowNotify; it starts false, so once an activity has started no
         * hide-app notification is posted until some code sets it.
         */
        var isPassedSplash = false

        private const val ADJUST_EVENT_AD_IMPRESSION = "h6hyjt"
        private const val ADJUST_EVENT_NAME_PURCHASE = "u2qdp8"
        private const val ADJUST_EVENT_PURCHASE = "u2qdp8"

        private const val ADJUST_ID = "YOUR_ADJUST_APP_TOKEN"
        private const val API_KEY = "YOUR_API_KEY"

        const val NOTIFICATION_CHANNEL_ID = "NOTIFICATION_CHANNEL_ID"

        fun getInstance(): App {
            return instance
        }

        // Mediation provider 0 is AdMob
        fun isProviderAdmob() = AperoAd.getInstance().mediationProvider == 0
    }

    private fun registerActivityCallbacks() {
        // Only start and resume are handled; the reference is kept after the activity stops or is
        // destroyed, which is what the process onStop check relies on.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun canShowNotify(): Boolean {
        // Example: backgrounding from SplashActivity gives false, from any other activity it gives
        // the value of isPassedSplash, and with no activity started yet it gives true whatever the
        // flag holds.
        return currentActivity == null || (currentActivity !is SplashActivity && isPassedSplash)
    }
}
