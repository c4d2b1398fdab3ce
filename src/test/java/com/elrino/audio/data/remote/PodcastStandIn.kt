/*
 * Starts the podcast server source file as a separate java process on a chosen local port and
 * waits until it accepts connections. serve then rebuilds Koin's PodcastService on a copy of the
 * Retrofit client whose base URL points at this port. serve needs no running process, so it also
 * works for a port where nothing is listening. stop destroys the process and waits for it to exit.
 */
package com.elrino.audio.data.remote

import com.elrino.audio.data.remote.service.PodcastService
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import org.koin.core.Koin
import org.koin.dsl.module
import retrofit2.Retrofit

/** stubs/podcast-server on a free port of 127.0.0.1, started and stopped by the tests that read the podcast API. */
class PodcastStandIn(val port: Int = freePort()) {
    private var server: Process? = null
    val baseUrl get() = "http://127.0.0.1:$port/"

    fun start() = apply {
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/podcast-server/PodcastServer.java", "$port")
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        server = process
        val deadline = System.currentTimeMillis() + 60_000
        // Retries a connection every 100 ms. It gives up with an error if the process exits or 60
        // seconds pass first.
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "podcast stand-in did not start" }
            Thread.sleep(100)
        }
    }

    fun stop() {
        server?.run { destroy(); waitFor() }
        server = null
    }

    /** Points the PodcastService of [koin] (as networkModule builds it) at this stand-in. */
    fun serve(koin: Koin) {
        val retrofit = koin.get<Retrofit>().newBuilder().baseUrl(baseUrl).build()
        koin.loadModules(listOf(module { single { retrofit.create(PodcastService::class.java) } }))
    }

    companion object {
        /**
         * Binding port 0 lets the system choose a free port. The socket is then closed, so the
         * port is free at that moment but not reserved.
         */
        fun freePort() = ServerSocket(0).use { it.localPort }
    }
}
