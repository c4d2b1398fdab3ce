package com.elrino.audio.data.remote.repository

import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.data.remote.service.PodcastService
import com.elrino.audio.di.networkModule
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The repository as networkModule wires it, pointed at stubs/podcast-server on a free port. */
@RunWith(RobolectricTestRunner::class)
class PodcastRepositoryImplTest {
    companion object {
        private val port = ServerSocket(0).use { it.localPort }
        private lateinit var server: Process

        @BeforeClass @JvmStatic
        fun startServer() {
            val java = File(System.getProperty("java.home"), "bin/java").path
            server = ProcessBuilder(java, "stubs/podcast-server/PodcastServer.java", "$port")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start()
            val deadline = System.currentTimeMillis() + 60_000
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                check(server.isAlive && System.currentTimeMillis() < deadline) { "podcast stand-in did not start" }
                Thread.sleep(100)
            }
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.destroy()
            server.waitFor()
        }
    }

    private fun repository(port: Int): PodcastRepository {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModule)
        }.koin
        val retrofit = koin.get<Retrofit>().newBuilder().baseUrl("http://127.0.0.1:$port/").build()
        koin.loadModules(listOf(module { single { retrofit.create(PodcastService::class.java) } }))
        return koin.get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun readsTopicsCategoriesEpisodesAndTopPodcasts() = runBlocking {
        val repository = repository(port)

        val topics = repository.getTopics().first().getOrThrow()
        val categories = repository.getCategoriesByTopic(topicId = 1).first().getOrThrow()
        val episodes = repository.getPodcastsByCategory(categoryId = 21).first().getOrThrow()
        val top = repository.getTopPodcasts().first().getOrThrow()

        assertEquals(listOf("Science", "History", "Wellness"), topics.map { it.name })
        assertEquals("http://127.0.0.1:$port/uploads/bg-science.png", topics[0].backgroundUrl)
        assertEquals(listOf("Space" to "Science", "Oceans" to "Science"), categories.map { it.name to it.topicName })
        assertEquals(listOf("Pyramid Builders", "Roman Roads"), episodes.map { it.name })
        assertEquals("Ancient Worlds", episodes[0].category?.name)
        assertEquals(1000L, episodes[0].duration)
        assertEquals("http://127.0.0.1:$port/uploads/episode-105.wav", episodes[0].audioUrl)
        assertEquals(listOf(101, 102, 104, 105, 107, 108), top.map { it.id })
    }

    @Test
    fun serverErrorGivesItsStatusCode() = runBlocking {
        val failure = repository(port).getCategoriesByTopic(topicId = 99).first().exceptionOrNull()

        assertEquals("Error fetching podcast categories: 404", failure?.message)
    }

    @Test
    fun closedPortGivesIOException() = runBlocking {
        val closedPort = ServerSocket(0).use { it.localPort }

        val failure = repository(closedPort).getTopics().first().exceptionOrNull()

        assertTrue(failure.toString(), failure is IOException)
    }
}
