/*
 * Drives the AI podcast tab of HomeActivity, the category and episode list screens, and
 * PreviewPodcastActivity with PlayPodcastService. A PodcastStandIn is started once per class and
 * handed the global Koin context before each test. Compose screens are read through their
 * semantics tree: nodes finds the Compose root under the window's decor view, lays it out and
 * flattens the unmerged tree, texts collects the text values, and click climbs from a text node up
 * to the nearest ancestor that has an OnClick action. Each screen that a click opens is built by
 * hand from the intent the previous screen started.
 */
package com.elrino.audio.ui.podcast

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.data.remote.PodcastStandIn
import com.elrino.audio.data.remote.repository.PodcastRepository
import com.elrino.audio.domain.model.PodcastRecord
import com.elrino.audio.preferences.ConfigPreferences
import com.elrino.audio.services.PlayPodcastService
import com.elrino.audio.ui.home.HomeActivity
import com.elrino.audio.ui.podcast.category.CategoryPodcastActivity
import com.elrino.audio.ui.podcast.listpodcast.ListPodcastActivity
import com.elrino.audio.ui.preview.PreviewPodcastActivity
import com.elrino.audio.ui.splash.SplashActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The podcast tab, its category and episode screens and the player, against stubs/podcast-server. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(qualifiers = "w1000dp-h1500dp")
class PodcastScreensTest {
    companion object {
        /**
         * One instance for the whole class; starting and stopping are tied to the class, not to
         * each test.
         */
        private val standIn = PodcastStandIn()

        @BeforeClass @JvmStatic
        fun startServer() { standIn.start() }

        @AfterClass @JvmStatic
        fun stopServer() = standIn.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by play(), and destroyed in tearDown when present.
     */
    private var service: ServiceController<PlayPodcastService>? = null

    @Before
    fun setUp() {
        standIn.serve(GlobalContext.get())
    }

    @After
    fun tearDown() {
        // Unpaused so a choreographer paused by play() does not carry over into the next test.
        ShadowChoreographer.setPaused(false)
        service?.destroy()
        // Compose's frame waits are run out: the next test's reset would drop them with Compose still waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // A 20 second deadline; check throws IllegalStateException when it passes. Each round
        // moves the looper clock forward 20 ms.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first search that returns the first view in the hierarchy that is a RootForTest.
     */
    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    /** Laid out first: after the first test of a run, the frames no longer lay Compose out on their own. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun Activity.nodes(): List<SemanticsNode> {
        // Pre-order flattening: each node comes before its children.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Without a Compose root the list is empty, so texts reads as empty until content is set.
        val root = window.decorView.composeRoot() ?: return emptyList()
        root.measureAndLayoutForTest()
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    private fun Activity.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun Activity.click(text: String) {
        // first() throws if no node's Text holds exactly this string.
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The text node itself often has no click action, so parents are climbed until one has it;
        // the !! fails if none does.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // The action is invoked directly rather than through a touch event, then the posted
        // results are run.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(getMainLooper()).idle()
    }

    /** Home, its tutorial seen, with the AI podcast tab chosen as a user does. */
    private fun openTab(): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ConfigPreferences(app).wasAIPodcastTutorialShown = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible().get()
        // Tab 1 is the AI podcast tab, and selecting it mirrors a user's tap.
        home.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(getMainLooper()).idle()
        return home
    }

    /**
     * Removes and returns the next started intent; it is null if nothing was started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun tabShowsTopicsAndFirstFiveTopPodcasts() {
        val tab = openTab()

        // A topic and the fifth top podcast both being present means both sections have loaded.
        waitUntil { "Wellness" in tab.texts() && "Calm Breathing" in tab.texts() }

        val texts = tab.texts()
        assertTrue(texts.containsAll(listOf("Science", "History", "Wellness")))
        assertTrue(texts.containsAll(listOf("Life on Mars", "The Moon Tonight", "Deep Sea Lights", "Pyramid Builders", "Calm Breathing")))
        // Only five top podcasts are listed, so this later title must be absent.
        assertFalse("Slow Evening" in texts)
    }

    @Test
    fun tabWithoutServerShowsNoInternetAndRetryLoads() {
        // A second server is handed to Koin but not started, so the tab's first load fails and
        // shows the no-internet label.
        val later = PodcastStandIn()
        later.serve(GlobalContext.get())
        val tab = openTab()
        val noInternet = app.getString(com.elrino.audio.R.string.label_no_internet)
        waitUntil { noInternet in tab.texts() }

        // The server starts only now, so the reload triggered below is what succeeds.
        later.start()
        try {
            tab.click(app.getString(com.elrino.audio.R.string.label_reload))
            waitUntil { "History" in tab.texts() }
            assertFalse(noInternet in tab.texts())
        } finally {
            // Stopped even when an assertion fails, so the next test does not inherit a running
            // server.
            later.stop()
        }
    }

    @Test
    fun topicOpensCategoriesCategoryItsEpisodesEpisodeThePlayer() {
        val tab = openTab()
        waitUntil { "History" in tab.texts() }

        tab.click("History")
        val categories = Robolectric.buildActivity(CategoryPodcastActivity::class.java, nextStarted()).setup().get()
        waitUntil { "Ancient Worlds" in categories.texts() }
        // The categories screen lists only History's categories.
        assertFalse("Space" in categories.texts())

        categories.click("Ancient Worlds")
        val episodes = Robolectric.buildActivity(ListPodcastActivity::class.java, nextStarted()).setup().get()
        waitUntil { "Roman Roads" in episodes.texts() }

        episodes.click("Pyramid Builders")
        val player = nextStarted()
        assertEquals(PreviewPodcastActivity::class.java.name, player.component?.className)
        // The player receives the chosen episode and the whole episode list, in this case Pyramid
        // Builders followed by Roman Roads.
        assertEquals("Pyramid Builders", player.getParcelableExtra<PodcastRecord>("PODCAST_ITEM_KEY")?.name)
        assertEquals(listOf("Pyramid Builders", "Roman Roads"),
            player.getParcelableArrayListExtra<PodcastRecord>("PODCAST_LIST_KEY")?.map { it.name })
    }

    /**
     * Opens the player on the first Space episode, as the episode list does, and lets it start and bind the service.
     * The choreographer is paused: otherwise each frame the progress ticks ask for moves the clock on, and playback runs away.
     */
    private fun play(): PreviewPodcastActivity {
        ShadowChoreographer.setPaused(true)
        val list = runBlocking { GlobalContext.get().get<PodcastRepository>().getPodcastsByCategory(11).first().getOrThrow() }
        // start needs an activity to launch from; a plain FragmentActivity is enough, and only the
        // intent it starts is used to build the player.
        PreviewPodcastActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).get(), list[0], ArrayList(list))
        val player = Robolectric.buildActivity(PreviewPodcastActivity::class.java, nextStarted()).setup().get()
        // The player starts the service. The test then creates it itself and registers its binder
        // so the player's bindService connects to it.
        assertEquals(PlayPodcastService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        service = Robolectric.buildService(PlayPodcastService::class.java).create()
        val component = ComponentName(app, PlayPodcastService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(component, service!!.get().onBind(null))
        // The media notification is posted once the artwork has loaded.
        waitUntil { service!!.get().isPlaying() && notification().extras.getString(Notification.EXTRA_TITLE) == list[0].name }
        return player
    }

    private fun notification(): Notification = shadowOf(service!!.get()).lastForegroundNotification

    @Test
    fun playerPlaysInServiceWithNotificationWrapsAndSeeks() {
        val player = play()
        val playing = service!!.get()
        // list[0] is "Life on Mars", the episode the player was opened on.
        assertEquals("Life on Mars", playing.getCurrentPodcast()?.name)
        assertEquals(PlayPodcastService.PODCAST_SERVICE_NOTIFICATION_ID, shadowOf(playing).lastForegroundNotificationId)
        assertEquals("Life on Mars", player.binding.tvPodcastName.text.toString())

        // Previous from the first episode wraps around to the last, "Black Holes in Brief".
        player.binding.imvPreviousPodcast.performClick()
        assertEquals("Black Holes in Brief", playing.getCurrentPodcast()?.name)
        assertEquals("Black Holes in Brief", player.binding.tvPodcastName.text.toString())
        // Action 2 of the media notification is next. Its intent is delivered to onStartCommand by
        // hand, and next from the last episode wraps back to the first.
        val next = shadowOf(notification().actions[2].actionIntent).savedIntent
        playing.onStartCommand(next, 0, 2)
        assertEquals("Life on Mars", playing.getCurrentPodcast()?.name)

        waitUntil { playing.isPlaying() }
        // Pauses playback, so the position moves only because of the 5 second skip and must end at
        // exactly position + 5000.
        player.binding.ivPlayPause.performClick()
        val position = playing.getCurrentPosition()
        player.binding.ivNext5s.performClick()
        waitUntil { playing.getCurrentPosition() == position + 5000 }
    }

    @Test
    fun notificationTapGoesThroughSplashBackToThePlayer() {
        play()
        val tap = shadowOf(notification().contentIntent).savedIntent
        // The notification's tap opens SplashActivity, not the player.
        assertEquals(SplashActivity::class.java.name, tap.component?.className)

        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        // Splash forwards asynchronously, so the test polls until it has started the next
        // activity.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val forwarded = nextStarted()
        assertEquals(PreviewPodcastActivity::class.java.name, forwarded.component?.className)
        val player = Robolectric.buildActivity(PreviewPodcastActivity::class.java, forwarded).setup().get()
        waitUntil { player.binding.tvPodcastName.text.toString() == "Life on Mars" }

        // Back from a player reached through the notification must start Home.
        player.onBackPressedDispatcher.onBackPressed()
        assertEquals(HomeActivity::class.java.name, nextStarted().component?.className)
    }
}
