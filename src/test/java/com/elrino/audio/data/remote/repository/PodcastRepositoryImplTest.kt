/*
 * Tests PodcastRepository as Koin builds it, with its PodcastService pointed at the stub server.
 * One server process is shared by the whole test class. Each test rebuilds the service for a port,
 * either the running server or a closed port, and reads the first value of each repository flow as
 * a Result. Koin is stopped after every test.
 */
package com.elrino.audio.data.remote.repository

import com.elrino.audio.data.remote.PodcastStandIn
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The repository as networkModule wires it, pointed at stubs/podcast-server on a free port. */
@RunWith(RobolectricTestRunner::class)
class PodcastRepositoryImplTest {
    companion object {
        /**
         * Created once per class, so the process is started and stopped only once for all tests.
         */
        private val standIn = PodcastStandIn()

        @BeforeClass @JvmStatic
        fun startServer() { standIn.start() }

        @AfterClass @JvmStatic
        fun stopServer() = standIn.stop()
    }

    /**
     * The PodcastStandIn made here only redirects the service to the given port; it starts no
     * process. Because the app has already started Koin, the repository comes from the global
     * container with the replaced service.
     */
    private fun repository(port: Int): PodcastRepository {
        // The app started Koin with getModules(), networkModule among them.
        val koin = GlobalContext.get()
        PodcastStandIn(port).serve(koin)
        return koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun readsTopicsCategoriesEpisodesAndTopPodcasts() = runBlocking {
        val repository = repository(standIn.port)

        val topics = repository.getTopics().first().getOrThrow()
        val categories = repository.getCategoriesByTopic(topicId = 1).first().getOrThrow()
        val episodes = repository.getPodcastsByCategory(categoryId = 21).first().getOrThrow()
        val top = repository.getTopPodcasts().first().getOrThrow()

        assertEquals(listOf("Science", "History", "Wellness"), topics.map { it.name })
        assertEquals("http://127.0.0.1:${standIn.port}/uploads/bg-science.png", topics[0].backgroundUrl)
        assertEquals(listOf("Space" to "Science", "Oceans" to "Science"), categories.map { it.name to it.topicName })
        assertEquals(listOf("Pyramid Builders", "Roman Roads"), episodes.map { it.name })
        assertEquals("Ancient Worlds", episodes[0].category?.name)
        // The stub's episode duration, in seconds, arrives as 30_000 milliseconds.
        assertEquals(30_000L, episodes[0].duration)
        assertEquals("http://127.0.0.1:${standIn.port}/uploads/episode-105.wav", episodes[0].audioUrl)
        assertEquals(listOf(101, 102, 104, 105, 107, 108), top.map { it.id })
    }

    @Test
    fun serverErrorGivesItsStatusCode() = runBlocking {
        // Topic 99 makes the stub answer 404, and the repository puts that status into its failure
        // message.
        val failure = repository(standIn.port).getCategoriesByTopic(topicId = 99).first().exceptionOrNull()

        assertEquals("Error fetching podcast categories: 404", failure?.message)
    }

    @Test
    fun closedPortGivesIOException() = runBlocking {
        // Nothing listens on this port once freePort has closed its socket, so the connection is
        // refused.
        val closedPort = PodcastStandIn.freePort()

        val failure = repository(closedPort).getTopics().first().exceptionOrNull()

        assertTrue(failure.toString(), failure is IOException)
    }
}
