/*
 * A foreground service that plays an ordered list of podcast records through an AudioPlayer and
 * shows transport controls in a MediaSessionCompat and a media-style notification. Clients bind
 * through LocalBinder, register a PlayPodcastCallback, then call setPodcastList. That call reaches
 * setCurrentPodcast, which notifies callbacks, rebuilds the notification and restarts playback
 * after asking for audio focus. Player listener events feed callbacks, the session's playback
 * state and notification rebuilds. Notification buttons send intents back to this service;
 * onStartCommand handles them itself and passes other intents to MediaButtonReceiver. A static
 * running flag, set in onCreate and cleared in onDestroy, makes start() a no-op while an instance
 * exists.
 */
package com.elrino.audio.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.session.MediaButtonReceiver
import com.elrino.audio.R
import com.elrino.audio.analytics.Analytics
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.extension.createNotificationChannel
import com.elrino.audio.extension.toDurationString
import com.elrino.audio.services.audiofocus.AudioFocusManager
import com.elrino.audio.ui.preview.AudioPlayer
import com.elrino.audio.ui.preview.PlaybackState
import com.elrino.audio.ui.preview.SimpleAudioPlayerListener
import com.elrino.audio.ui.splash.SplashActivity
import com.elrino.audio.utils.SdkVersionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.koin.android.ext.android.inject
import timber.log.Timber

class PlayPodcastService : Service() {

    // Binder for local service binding
    inner class LocalBinder : Binder() {
        fun getService(): PlayPodcastService = this@PlayPodcastService
    }

    /**
     * The same binder instance is returned from every onBind, so all bound clients reach this one
     * service object.
     */
    private val binder = LocalBinder()

    // Audio player instance
    private val audioPlayer: AudioPlayer by lazy { AudioPlayer() }

    // From Koin
    private val audioFocusManager: AudioFocusManager by inject()

    // Callback interface for preview activity
    interface PlayPodcastCallback {
        fun onPlaybackStateChanged(isPlaying: Boolean)
        fun onPlaybackStateChange(state: PlaybackState)
        fun onProgressUpdate(currentPosition: Long, duration: Long)
        fun onPodcastChanged(podcast: PodcastRecord)
    }

    // Properties
    private var currentIndex: Int = 0
    /**
     * When podcastList is non-empty, currentIndex is kept inside its bounds by setPodcastList,
     * nextPodcast, previousPodcast and the completion handler.
     */
    private var podcastList: List<PodcastRecord> = emptyList()
    /**
     * Every player event loops over this list. registerCallback skips duplicates, so each client
     * is notified once per event.
     */
    private val callbacks = mutableListOf<PlayPodcastCallback>()
    private var currentPodcast: PodcastRecord? = null
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Set on focus loss so that regaining focus resumes only playback that the loss interrupted,
     * not playback the user had already paused.
     */
    private var wasPlayingBeforeFocusLoss = false

    companion object {
        const val PODCAST_SERVICE_NOTIFICATION_CHANNEL = "PODCAST_SERVICE_NOTIFICATION_CHANNEL"
        const val PODCAST_SERVICE_NOTIFICATION_ID = 1000
        const val PODCAST_SERVICE_NOTIFICATION_ACTION = "PODCAST_SERVICE_NOTIFICATION_ACTION"

        fun isRunning(): Boolean {
            return running
        }

        fun setRunning(isRunning: Boolean) {
            running = isRunning
        }

        /**
         * Lives in the companion object, so it describes the process, not one instance. Only
         * onCreate and onDestroy change it from inside this class.
         */
        private var running = false

        /**
         * Does nothing if an instance is already running or the context is null. Any exception
         * thrown while starting is logged and swallowed, so callers never see a failure.
         */
        fun start(context: Context?) {
            try {
                if (isRunning()) {
                    return
                }
                context?.let {
                    val intent = Intent(it, PlayPodcastService::class.java)
                    // A service started with startForegroundService must call startForeground
                    // shortly after. onCreate meets this with the loading notification.
                    if (SdkVersionUtils.isOreoPlus()) {
                        ContextCompat.startForegroundService(it, intent)
                    } else {
                        it.startService(intent)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        setRunning(true)

        setupMediaSession()
        createNotificationChannel()

        // Losing focus records whether audio was playing and pauses it. Gaining focus resumes only
        // if that record says it was playing.
        audioFocusManager.setOnFocusChange { hasFocus ->
            if (hasFocus) {
                if (wasPlayingBeforeFocusLoss) {
                    audioPlayer.play()
                }
            } else {
                wasPlayingBeforeFocusLoss = audioPlayer.isPlaying()
                if (wasPlayingBeforeFocusLoss) {
                    audioPlayer.pause()
                }
            }
        }
        // Paired with unregisterNoisyReceiver in cleanupAudioFocus, which onDestroy runs.
        audioFocusManager.registerNoisyReceiver()
        // Setup listener for audio player events
        setupAudioListener()

        // A placeholder notification puts the service in the foreground before any podcast is set.
        // buildAndShowNotification later replaces it under the same ID.
        startForeground(
            PODCAST_SERVICE_NOTIFICATION_ID,
            buildInitialNotification()
        )
    }

    private fun createNotificationChannel() {
        createNotificationChannel(
            this,
            PODCAST_SERVICE_NOTIFICATION_CHANNEL,
            NotificationManager.IMPORTANCE_LOW
        )
    }

    private fun setupMediaSession() {
        // Maps system and hardware transport commands onto the same methods the bound UI uses.
        // onPlay starts playback only when focus is granted, and does nothing if audio is already
        // playing.
        mediaSession = MediaSessionCompat(this, "PlayPodcastServiceTag").apply {
            setCallback(object : MediaSessionCompat.Callback() {
                override fun onPlay() {
                    if (!audioPlayer.isPlaying()) {
                        if (audioFocusManager.requestFocus()) {
                            audioPlayer.play()
                        }
                    }
                }

                override fun onPause() {
                    audioPlayer.pause()
                }

                override fun onSkipToNext() {
                    nextPodcast()
                }

                override fun onSkipToPrevious() {
                    previousPodcast()
                }

                override fun onSeekTo(position: Long) {
                    seekTo(position)
                }

                override fun onStop() {
                    stopSelf()
                }
            })

            // The session must be active to receive media button events and to appear as the
            // current media session.
            isActive = true
        }
    }

    /**
     * Two intent sources arrive here: this service's own notification buttons, marked by the
     * "media_button_action" action, and everything else, including the plain start intent from
     * start().
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("PlayPodcastService").d("onStartCommand called with action: ${intent?.action}")

        intent?.let {
            when (it.action) {
                // Buttons of our own notification
                "media_button_action" -> {
                    // The extra carries one of the PlaybackStateCompat action flags. A missing
                    // extra gives -1, which matches no branch in handleMediaButtonAction and is
                    // ignored.
                    handleMediaButtonAction(it.getLongExtra("action", -1L))
                }

                else -> {
                    // Handle other button events through MediaButtonReceiver
                    mediaSession?.let { session ->
                        try {
                            // handleIntent dispatches ACTION_MEDIA_BUTTON key events to the
                            // session callback above and returns null for any other intent, so
                            // plain start intents have no effect here.
                            MediaButtonReceiver.handleIntent(session, it)
                        } catch (e: Exception) {
                            Timber.tag("PlayPodcastService").e(e, "Error handling media button intent")
                        }
                    }
                }
            }
        }
        // On Android 14 and above the system is told not to recreate the service after killing it.
        // Earlier versions ask for a sticky restart with a null intent, which the intent?.let
        // above tolerates.
        return if (SdkVersionUtils.isUpsideDownCakePlus()) START_NOT_STICKY else START_STICKY
    }

    /**
     * canNext and canPrevious only require a non-empty list, because nextPodcast and
     * previousPodcast wrap around. A one-item list therefore seeks to 0 instead of changing track.
     */
    private fun handleMediaButtonAction(action: Long) {
        when (action) {
            PlaybackStateCompat.ACTION_PLAY_PAUSE -> {
                togglePlayPause()
            }

            PlaybackStateCompat.ACTION_SKIP_TO_NEXT -> {
                if (canNext()) {
                    nextPodcast()
                }
            }

            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS -> {
                if (canPrevious()) {
                    previousPodcast()
                }
            }

            PlaybackStateCompat.ACTION_STOP -> {
                stopSelf()
            }
        }
    }

    /**
     * Duplicates are detected with equals, so registering the same client twice still gives one
     * notification per event.
     */
    fun registerCallback(callback: PlayPodcastCallback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun unregisterCallback(callback: PlayPodcastCallback) {
        callbacks.remove(callback)
    }

    private fun setupAudioListener() {
        audioPlayer.setListener(object : SimpleAudioPlayerListener() {
            // With a non-empty list, completion calls nextPodcast, which wraps from the last item
            // to the first; for a single item it only seeks to 0. With an empty list, the player
            // is sought to 0.
            override fun onCompletion(player: AudioPlayer) {
                if (canNext()) {
                    nextPodcast()
                } else if (podcastList.isNotEmpty()) {
                    currentIndex = 0
                    setCurrentPodcast(podcastList[currentIndex])
                } else {
                    seekTo(0)
                }
            }

            override fun onProgressUpdate(
                player: AudioPlayer,
                currentPosition: Long,
                duration: Long
            ) {
                // Reads position and duration from the player again instead of using the
                // parameters. Callbacks get the same values that seekTo and the notification use.
                notifyProgressUpdate()
            }

            override fun onPlaybackStateChange(state: PlaybackState) {
                // READY is the point where the player's duration is filled into currentPodcast, so
                // callbacks see the duration before the new state arrives.
                if (state == PlaybackState.READY) {
                    updatePodcastDuration()
                }
                // Every state change refreshes the session state and rebuilds the notification, so
                // the play/pause icon follows the player.
                notifyPlaybackStateChanged()
                callbacks.forEach { it.onPlaybackStateChange(state) }
            }

            override fun onBufferUpdate(player: AudioPlayer, percent: Int) {
            }

            override fun onError(player: AudioPlayer, what: Int, extra: Int): Boolean {
                return false
            }
        })
    }

    /**
     * Replaces the whole queue and starts playback at the clamped index. With an empty list
     * nothing changes except the fields, and the current audio keeps playing.
     */
    fun setPodcastList(podcasts: List<PodcastRecord>, startIndex: Int = 0) {
        podcastList = podcasts
        // The clamp keeps the index in range: 3 items with startIndex 7 gives 2, and -1 gives 0.
        // coerceAtLeast(0) matters for an empty list, where size-1 is -1 and coerceIn(0, -1) would
        // throw IllegalArgumentException.
        currentIndex = startIndex.coerceIn(0, (podcasts.size - 1).coerceAtLeast(0))
        if (podcastList.isNotEmpty()) {
            // Track player view
            Analytics.track("podcast_player_view")
            setCurrentPodcast(podcastList[currentIndex])
        }
    }

    private fun setCurrentPodcast(podcast: PodcastRecord) {
        // Order: callbacks first, then the notification from the new record, then audio loading. A
        // UI can therefore show the new podcast before its audio is ready.
        currentPodcast = podcast
        callbacks.forEach { it.onPodcastChanged(podcast) }

        createServiceNotification()

        // Load and play the podcast audio
        configPathAudio()
    }

    /**
     * stop() releases the previous source before the new URL is set. If focus is denied the player
     * stays stopped with nothing loaded. If audioUrl is null nothing here runs, so the previous
     * audio continues.
     */
    private fun configPathAudio() {
        currentPodcast?.let { podcast ->
            podcast.audioUrl?.let { audioUrl ->
                audioPlayer.apply {
                    stop()
                    if (audioFocusManager.requestFocus()) {
                        setDataSource(audioUrl)
                        play()
                    }
                }
            }
        }
    }

    fun togglePlayPause() {
        // This goes straight to the player without asking audioFocusManager for focus, unlike the
        // session's onPlay.
        audioPlayer.toggleAction()
    }

    fun pause() {
        audioPlayer.pause()
    }

    fun seekTo(positionMs: Long) {
        audioPlayer.seekTo(positionMs)
        // Pushes the new position to the session at once, instead of waiting for the next state
        // change.
        updateMediaSessionPlaybackState()
    }

    fun nextPodcast() {
        if (podcastList.isEmpty()) return
        if (podcastList.size == 1) {
            seekTo(0)
            return
        }

        // Wraps forward. With 3 items, index 2 becomes (2+1)%3 = 0.
        currentIndex = (currentIndex + 1) % podcastList.size
        setCurrentPodcast(podcastList[currentIndex])
    }

    fun previousPodcast() {
        if (podcastList.isEmpty()) return
        if (podcastList.size == 1) {
            seekTo(0)
            return
        }

        // Wraps backward. With 3 items, index 0 becomes 3-1 = 2.
        currentIndex = if (currentIndex > 0) currentIndex - 1 else podcastList.size - 1
        setCurrentPodcast(podcastList[currentIndex])
    }

    fun forward5Seconds() {
        // Capped at duration. Position 58000 with duration 60000 gives 60000 instead of 63000.
        val newPosition = (audioPlayer.currentPosition + 5000).coerceAtMost(audioPlayer.duration)
        seekTo(newPosition)
    }

    fun rewind5Seconds() {
        // Floored at zero. Position 3000 gives 0 instead of -2000.
        val newPosition = (audioPlayer.currentPosition - 5000).coerceAtLeast(0)
        seekTo(newPosition)
    }

    fun getCurrentPodcast(): PodcastRecord? = currentPodcast
    /**
     * Both depend only on a non-empty list, because navigation wraps in both directions.
     */
    fun canPrevious() = podcastList.isNotEmpty()
    fun canNext() = podcastList.isNotEmpty()

    // Notification methods
    private fun notifyPlaybackStateChanged() {
        // Read once so that all callbacks get the same value for this event.
        val isPlaying = audioPlayer.isPlaying()
        callbacks.forEach { it.onPlaybackStateChanged(isPlaying) }
        updateMediaSessionPlaybackState()

        createServiceNotification()
    }

    private fun updateMediaSessionPlaybackState() {
        // Any state other than playing, including buffering and stopped, is reported as paused.
        // The position is a snapshot at speed 1.0 that session controllers project forward from.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(getAvailableActions())
            .setState(
                if (audioPlayer.isPlaying()) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED,
                audioPlayer.currentPosition,
                1.0f
            )

        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    private fun getAvailableActions(): Long {
        // Play/pause and seek are always offered. Skip actions are added only when there is
        // something to skip through.
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_SEEK_TO

        // Only add next/previous actions if we have a list of podcasts
        if (podcastList.isNotEmpty()) {
            actions = actions or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }

        return actions
    }

    private fun notifyProgressUpdate() {
        val currentPosition = audioPlayer.currentPosition
        val duration = audioPlayer.duration
        callbacks.forEach { it.onProgressUpdate(currentPosition, duration) }
    }

    /**
     * Only a positive duration replaces the stored one. copy keeps the other fields, and callbacks
     * get onPodcastChanged again with the updated record.
     */
    private fun updatePodcastDuration() {
        val duration = audioPlayer.duration
        if (duration > 0) {
            currentPodcast = currentPodcast?.copy(duration = duration)
            currentPodcast?.let { podcast ->
                callbacks.forEach { it.onPodcastChanged(podcast) }
            }
        }
    }

    fun isPlaying() = audioPlayer.isPlaying()

    fun getCurrentPosition() = audioPlayer.currentPosition

    fun getDuration() = audioPlayer.duration

    private fun createServiceNotification() {
        // Does nothing until a podcast has been chosen. The local copy ties an artwork load that
        // finishes later to the podcast that started it.
        val currentPodcast = currentPodcast ?: return

        loadPodcastArtwork(currentPodcast) { artwork ->
            buildAndShowNotification(currentPodcast, artwork)
        }
    }

    /**
     * The callback may run right away (no URL, or a synchronous exception) or later from Glide. It
     * may also run more than once, for example on ready and again on clear, and each run rebuilds
     * and reposts the notification.
     */
    private fun loadPodcastArtwork(podcast: PodcastRecord, callback: (Bitmap) -> Unit) {
        // Default artwork as fallback
        val defaultArtwork =
            BitmapFactory.decodeResource(resources, R.drawable.img_podcast_thumbnail)

        if (podcast.imageUrl != null) {
            try {
                Glide.with(this)
                    .asBitmap()
                    .load(podcast.imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            callback(resource)
                        }

                        // When Glide clears the target or the load fails, the notification is
                        // rebuilt with the default artwork.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            callback(defaultArtwork)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            callback(defaultArtwork)
                        }
                    })
            } catch (e: Exception) {
                // Covers exceptions thrown while the Glide request is set up. Load failures are
                // handled by onLoadFailed instead.
                callback(defaultArtwork)
            }
        } else {
            callback(defaultArtwork)
        }
    }

    /**
     * Calling startForeground again with the same ID replaces the posted notification. Every
     * rebuild re-reads position and duration, so the subtext and progress bar only change when
     * this runs.
     */
    private fun buildAndShowNotification(podcast: PodcastRecord, artwork: Bitmap?) {

        // Update MediaSession metadata
        updateMediaSessionMetadata(podcast, artwork)
        // The session state is refreshed before building, so the session and the notification show
        // the same playing state.
        updateMediaSessionPlaybackState() // Make sure the playback state is up-to-date

        // Create PendingIntents for media controls
        val previousIntent = createMediaButtonPendingIntent(PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        // Each PendingIntent uses its action's hash as the request code. Intents that differ only
        // in extras are treated as the same PendingIntent, so with a shared code
        // FLAG_UPDATE_CURRENT would overwrite the action extra of the other buttons.
        val playPauseIntent = createMediaButtonPendingIntent(PlaybackStateCompat.ACTION_PLAY_PAUSE)
        val nextIntent = createMediaButtonPendingIntent(PlaybackStateCompat.ACTION_SKIP_TO_NEXT)

        // Create actions using simple drawables
        val previousAction = NotificationCompat.Action(
            android.R.drawable.ic_media_previous,
            "Previous",
            previousIntent
        )

        val playPauseAction = NotificationCompat.Action(
            if (audioPlayer.isPlaying()) {
                android.R.drawable.ic_media_pause
            } else {
                android.R.drawable.ic_media_play
            },
            if (audioPlayer.isPlaying()) "Pause" else "Play",
            playPauseIntent
        )

        val nextAction = NotificationCompat.Action(
            android.R.drawable.ic_media_next,
            "Next",
            nextIntent
        )

        // Build the notification with media style
        val notification = NotificationCompat.Builder(
            this,
            PODCAST_SERVICE_NOTIFICATION_CHANNEL
        )
            .setStyle(
                androidx.media.app.NotificationCompat.MediaStyle()
                    .setMediaSession(mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0, 1, 2) // index of actions to show
            )
            // Basic styling
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))

            // Content
            .setContentTitle(podcast.name)
            .setContentText(podcast.category?.name ?: "Podcast")
            .setSubText(
                "${audioPlayer.currentPosition.toDurationString()} / ${audioPlayer.duration.toDurationString()}"
            )

            // Media metadata
            .setLargeIcon(artwork)
            .setContentIntent(getPendingIntent(this))
            .setDeleteIntent(createMediaButtonPendingIntent(PlaybackStateCompat.ACTION_STOP))

            // Media controls - add all buttons by default
            .addAction(previousAction)
            .addAction(playPauseAction)
            .addAction(nextAction)

            // Notification behavior
            .setOngoing(true)
            .setShowWhen(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            // Show progress for seekbar
            .apply {
                // The progress bar is shown only once the duration is known. toInt is safe for
                // millisecond values up to about 24 days.
                val duration = audioPlayer.duration
                val position = audioPlayer.currentPosition

                if (duration > 0) {
                    setProgress(
                        duration.toInt(),
                        position.toInt(),
                        false
                    )
                }
            }

            .build()

        // Show notification
        startForeground(PODCAST_SERVICE_NOTIFICATION_ID, notification)
    }

    /**
     * Used only by onCreate to meet the foreground deadline before any podcast record exists.
     */
    private fun buildInitialNotification(): Notification {
        return NotificationCompat.Builder(this, PODCAST_SERVICE_NOTIFICATION_CHANNEL)
            .setContentTitle(getString(R.string.podcast_loading_title))
            .setContentText(getString(R.string.podcast_loading_text))
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
    }

    /**
     * Before the player is READY the duration may not be known yet. The READY handling later
     * triggers a rebuild that refreshes this metadata. A null artwork simply leaves the art key
     * out.
     */
    private fun updateMediaSessionMetadata(podcast: PodcastRecord, artwork: Bitmap?) {
        val metadata = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, podcast.name)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcast.category?.name ?: "Podcast")
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, audioPlayer.duration)
            .apply {
                artwork?.let {
                    putBitmap(MediaMetadataCompat.METADATA_KEY_ART, it)
                }
            }
            .build()

        mediaSession?.setMetadata(metadata)
    }

    /**
     * Swiping the task away pauses playback but leaves the service and its notification in place.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Pause playback when user swipes away the app
        pause()
    }

    /**
     * Undoes what onCreate registered with audioFocusManager.
     */
    private fun cleanupAudioFocus() {
        audioFocusManager.unregisterNoisyReceiver()
        audioFocusManager.abandonFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a later start() can launch a new instance.
        running = false

        // Release MediaSession
        mediaSession?.release()

        // Release audio player
        audioPlayer.release()
        cleanupAudioFocus()
    }

    private fun getPendingIntent(context: Context): PendingIntent {

        // NEW_TASK with CLEAR_TASK opens the app fresh at SplashActivity, marked with the
        // notification action so the activity can tell where it was launched from.
        val myIntent = Intent(context, SplashActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = PODCAST_SERVICE_NOTIFICATION_ACTION
        }
        val requestCode = myIntent.hashCode()

        return PendingIntent.getActivity(
            context, requestCode, myIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Targets this service, so the tap comes back through onStartCommand as "media_button_action"
     * with the action flag as a long extra. FLAG_IMMUTABLE is required for PendingIntents on
     * Android 12 and above.
     */
    private fun createMediaButtonPendingIntent(action: Long): PendingIntent {
        val intent = Intent(this, PlayPodcastService::class.java).apply {
            this.action = "media_button_action"
            putExtra("action", action)
        }

        // Use service PendingIntent
        return PendingIntent.getService(
            this,
            action.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
