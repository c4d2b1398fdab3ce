package com.elrino.audio.ui.preview

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.widget.SeekBar
import com.ads.control.helper.banner.BannerAdConfig
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerAdParam
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.databinding.ActivityPreviewPodcastBinding
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.extension.isNetworkAvailable
import com.elrino.audio.extension.onBackButtonPressed
import com.elrino.audio.extension.performBackPress
import com.elrino.audio.extension.startActivity
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.extension.toast
import com.elrino.audio.remoteconfig.extension.remoteAds
import com.elrino.audio.services.PlayPodcastService
import com.elrino.audio.ui.base.BaseBindingActivity
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.rates.ModuleRate
import com.bumptech.glide.Glide
import timber.log.Timber

class PreviewPodcastActivity : BaseBindingActivity<ActivityPreviewPodcastBinding>() {

    private var playPodcastService: PlayPodcastService? = null
    private var bound = false
    private val podcastSelected: PodcastRecord? by lazy {
        intent.getParcelableExtra(PODCAST_ITEM_KEY)
    }
    private val podcastsList: ArrayList<PodcastRecord> by lazy {
        intent.getParcelableArrayListExtra(PODCAST_LIST_KEY) ?: ArrayList()
    }
    private val bannerAdHelper by lazy { initBannerAds() }

    // SeekBar listener for user interaction
    private val audioSeekBarListener by lazy {
        // Programmatic progress updates from the service also fire this callback with fromUser
        // false, so only drags seek; otherwise every progress tick would seek back into the
        // player. Without network a drag is dropped silently, with no toast.
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && isNetworkAvailable()) {
                    playPodcastService?.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is a PlayPodcastService.LocalBinder; any other binder
            // throws ClassCastException here.
            val binder = service as PlayPodcastService.LocalBinder
            playPodcastService = binder.getService()
            // onDestroy unbinds only when this flag is true, so it must be set once the connection
            // exists.
            bound = true
            playPodcastService?.registerCallback(serviceCallback)

            // A notification launch shows what the service is already playing and keeps its
            // playlist; any other launch hands this screen's list to the service.
            if (isFromPodcastService) {
                playPodcastService?.getCurrentPodcast()?.let { currentPodcast ->
                    updatePodcastInfo(currentPodcast)
                    updateControllerButtons()
                    updatePlayPauseButton(playPodcastService?.isPlaying() ?: false)
                    val currentPosition = playPodcastService?.getCurrentPosition() ?: 0L
                    binding.apply {
                        tvTimeCurrent.text = currentPosition.toDurationString()
                        // Progress is in milliseconds, matching the SeekBar max set from the
                        // podcast duration, e.g. 90000 ms of a 180000 ms podcast puts the thumb
                        // halfway.
                        sbPreview.progress = currentPosition.toInt()
                    }
                }
            } else {
                setupServiceWithPodcasts()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bound = false
            playPodcastService = null
        }
    }

    /**
     * Every callback posts its work with runOnUiThread, so views are touched on the main thread
     * whatever thread the service calls from.
     */
    private val serviceCallback = object : PlayPodcastService.PlayPodcastCallback {
        override fun onPlaybackStateChanged(isPlaying: Boolean) {
            runOnUiThread {
                updatePlayPauseButton(isPlaying)
            }
        }

        override fun onProgressUpdate(currentPosition: Long, duration: Long) {
            runOnUiThread {
                binding.apply {
                    tvTimeCurrent.text = currentPosition.toDurationString()
                    sbPreview.progress = currentPosition.toInt()
                }
            }
        }

        override fun onPodcastChanged(podcast: PodcastRecord) {
            runOnUiThread {
                updatePodcastInfo(podcast)
                updateControllerButtons()
            }
        }

        // This callback and onPlaybackStateChanged both set the play/pause icon; whichever arrives
        // last wins.
        override fun onPlaybackStateChange(state: PlaybackState) {
            runOnUiThread {
                when (state) {
                    PlaybackState.PLAYING -> {
                        binding.ivPlayPause.setImageResource(R.drawable.img_pause_audio)
                    }

                    PlaybackState.PAUSED -> {
                        binding.ivPlayPause.setImageResource(R.drawable.img_play_audio)
                    }

                    PlaybackState.COMPLETED -> {
                        binding.ivPlayPause.setImageResource(R.drawable.img_play_audio)
                    }

                    PlaybackState.STOPPED -> {
                        binding.ivPlayPause.setImageResource(R.drawable.img_play_audio)
                    }

                    PlaybackState.ERROR -> {
                        // Handle error state
                        Timber.tag(TAG).e("Playback error state received")
                    }

                    else -> {
                        // Ignore other states
                    }
                }
            }
        }
    }

    /**
     * Only an intent whose action is exactly this string counts as a notification launch. start()
     * sets no action, so launches from the list always read false.
     */
    private val isFromPodcastService by lazy {
        intent.action == PlayPodcastService.PODCAST_SERVICE_NOTIFICATION_ACTION
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) =
        ActivityPreviewPodcastBinding.inflate(layoutInflater)

    /**
     * Listeners and the selected podcast's details are set up first, so the screen is filled in
     * before the service connects, or even if it never does.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        Analytics.track("podcast_preview")
        requestBanner()


        setupListener()
        initializePodcastUI()
        startAndBindService()
    }

    private fun initializePodcastUI() {
        // Immediately display the selected podcast information


        podcastSelected?.let { initialPodcast ->
            updatePodcastInfo(initialPodcast)
        }
    }

    private fun initBannerAds(): BannerAdHelper {
        val config = BannerAdConfig(
            "ca-app-pub-0000000000000000/0000000000",
            remoteAds.showBannerAll,
            true,
        )
        return BannerAdHelper(this, this, config).apply {
            setBannerContentView(binding.frAds)
        }
    }

    private fun requestBanner() {
        bannerAdHelper.requestAds(BannerAdParam.Request.create())
    }

    private fun setupServiceWithPodcasts() {
        // Set up the playlist with the service for navigation purposes
        playPodcastService?.let { service ->
            // Find the index of the selected podcast in the list
            val podcastIndex = podcastsList.indexOfFirst { it.id == podcastSelected?.id }.coerceAtLeast(0)


            // updatePodcastInfo resets the time label and progress to zero, so it must run before
            // the saved position is restored below, or the restored position would be wiped.
            podcastSelected?.let { initialPodcast ->
                updatePodcastInfo(initialPodcast)
            }

            // Set the podcast list with the current index in the service
            service.setPodcastList(podcastsList, podcastIndex)

            // Update the UI to reflect current service state
            updateControllerButtons()
            updatePlayPauseButton(service.isPlaying())

            // Update current position if service is already playing this podcast
            val currentPosition = service.getCurrentPosition()
            // A position of 0 leaves the reset display from updatePodcastInfo as it is.
            if (currentPosition > 0) {
                binding.apply {
                    tvTimeCurrent.text = currentPosition.toDurationString()
                    sbPreview.progress = currentPosition.toInt()
                }
            }
        }
    }

    /**
     * The bind happens only when the service already runs. A service that is not running is never
     * created from here.
     */
    private fun bindToServiceIfRunning(onServiceNotRunning: () -> Unit) {
        if (PlayPodcastService.isRunning()) {
            Intent(this, PlayPodcastService::class.java).also { intent ->
                bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        } else {
            onServiceNotRunning()
        }
    }

    private fun startAndBindService() {
        try {
            // Handle differently based on where activity was launched from
            if (isFromPodcastService) {
                // If launched from service, just bind to existing service
                // Binding restores the UI from the service through serviceConnection
                bindToServiceIfRunning {
                    // If service is somehow not running when we expected it to be,
                    // handle error and finish activity
                    Timber.tag(TAG)
                        .w("Expected podcast service to be running but it's not")
                    // A notification launch with no running service has nothing to show, so the
                    // screen closes.
                    finish()
                }
            } else {
                // If launched from list, start service first
                // Binding will trigger setupServiceWithPodcasts through serviceConnection
                PlayPodcastService.start(this)

                // Give service a moment to start, then bind
                binding.root.postDelayed({
                    // A screen closed within the delay binds nothing, so nothing is left to unbind.
                    if (isDestroyed) return@postDelayed
                    // If the service is not running after the 100 ms delay, nothing retries. The
                    // selected podcast is shown, but the controls do nothing because
                    // playPodcastService stays null.
                    bindToServiceIfRunning {
                        // Handle the case where service failed to start properly
                        Timber.tag(TAG).e("Failed to start podcast service")
                        podcastSelected?.let { updatePodcastInfo(it) }
                    }
                }, 100)
            }
        } catch (e: Exception) {
            // Any exception from starting or binding still leaves the selected podcast on screen.
            Timber.tag(TAG).e(e, "Error starting/binding service")
            // Display the selected podcast anyway
            podcastSelected?.let { updatePodcastInfo(it) }
        }
    }

    private fun setupListener() {
        // Handle back button press
        onBackButtonPressed {
            // Launched from the notification, back opens HomeActivity instead of returning to the
            // previous screen.
            if (isFromPodcastService) {
                // If opened from service, go to Home Activity instead of going back
                startActivity(HomeActivity::class.java)
                finish()
            } else {
                // Normal back button behavior
                finish()
            }
            true
        }

        // Handle toolbar back button click
        binding.ivLeftNavIcon.setOnClickListener {
            // Mirrors the system back handling above for the toolbar icon.
            if (isFromPodcastService) {
                // If opened from service, go to Home Activity instead of going back
                startActivity(HomeActivity::class.java)
                finish()
            } else {
                // Normal behavior
                performBackPress()
            }
        }
        binding.ivRightNavIcon.setOnClickListener {
            val intent = Intent(this, ModuleRate.feedbackClazz)
            // The feedback screen is started in a new task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding.apply {

            ivPlayPause.setOnClickListener {
                // All playback controls are no-ops while playPodcastService is null, that is
                // before the bind completes or after a disconnect.
                doIfNetworkAvailable { playPodcastService?.togglePlayPause() }
            }

            ivNext5s.setOnClickListener {
                doIfNetworkAvailable { playPodcastService?.forward5Seconds() }
            }

            imvRewind5s.setOnClickListener {
                doIfNetworkAvailable { playPodcastService?.rewind5Seconds() }
            }

            imvNextPodcast.setOnClickListener {
                doIfNetworkAvailable { playPodcastService?.nextPodcast() }
            }

            imvPreviousPodcast.setOnClickListener {
                doIfNetworkAvailable { playPodcastService?.previousPodcast() }
            }

            sbPreview.setOnSeekBarChangeListener(audioSeekBarListener)
        }
    }

    private fun doIfNetworkAvailable(action: () -> Unit) {
        // This method checks if network is available before performing an action
        // If network is available, executes the provided action
        // If not, shows a toast message and doesn't execute the action
        if (isNetworkAvailable()) {
            action()
        } else {
            toast(R.string.message_trouble_internet_connection)
        }
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        binding.ivPlayPause.setImageResource(
            if (isPlaying) R.drawable.img_pause_audio else R.drawable.img_play_audio
        )
    }

    private fun updatePodcastInfo(podcast: PodcastRecord) {
        binding.apply {
            toolbarTitle.text = podcast.name
            tvPodcastName.text = podcast.name
            tvTime.text = podcast.datetime
            // Use the saved duration from the podcast record
            val totalDurationMs = podcast.duration ?: 0L
            tvDuration.text = totalDurationMs.toDurationString()
            // Reset current time and progress
            tvTimeCurrent.text = "00:00"
            sbPreview.progress = 0
            // Update SeekBar max progress using the saved duration
            val maxProgress = if (totalDurationMs > 0) totalDurationMs.toInt() else 100
            sbPreview.max = maxProgress

            // Load podcast thumbnail
            podcast.imageUrl?.let { imageUrl ->
                if (imageUrl.isNotEmpty()) {
                    Glide.with(this@PreviewPodcastActivity)
                        .load(podcast.imageUrl)
                        .placeholder(R.drawable.img_podcast_thumbnail)
                        .error(R.drawable.img_podcast_thumbnail)
                        .into(imvPodcast)
                } else {
                    // Set default thumbnail when there is no image URL
                    imvPodcast.setImageResource(R.drawable.img_podcast_thumbnail)
                }
            } ?: run {
                // Set default thumbnail when there is no image URL
                imvPodcast.setImageResource(R.drawable.img_podcast_thumbnail)
            }
        }
    }

    private fun updateControllerButtons() {
        binding.apply {
            val hasPrevious = playPodcastService?.canPrevious() ?: false
            imvPreviousPodcast.isEnabled = hasPrevious
            imvNextPodcast.isEnabled = playPodcastService?.canNext() ?: false


        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Remove the SeekBar listener to prevent memory leaks
        binding.sbPreview.setOnSeekBarChangeListener(null)

        // Unregister callback and unbind from service
        if (bound) {
            // The callback is unregistered before unbinding, so the service stops calling into
            // this destroyed activity.
            playPodcastService?.unregisterCallback(serviceCallback)
            unbindService(serviceConnection)
            bound = false
        }
    }

    companion object {
        const val TAG = "PreviewPodcastActivity"
        private const val PODCAST_ITEM_KEY = "PODCAST_ITEM_KEY"
        private const val PODCAST_LIST_KEY = "PODCAST_LIST_KEY"
        /**
         * Launching through here sets no intent action, so the screen treats the list as its
         * playlist and hands it to the service.
         */
        fun start(context: Context, podcast: PodcastRecord, podcasts: ArrayList<PodcastRecord>) {
            val intent = Intent(context, PreviewPodcastActivity::class.java)
            intent.putExtra(PODCAST_ITEM_KEY, podcast)
            intent.putParcelableArrayListExtra(PODCAST_LIST_KEY, podcasts)
            context.startActivity(intent)
        }
    }
}
