/*
 * Runs the ConsoleDriver test class through JUnit, prints each failure's stack trace to standard
 * error, and exits with 0 on success or 1 otherwise.
 */
package com.elrino.audio.console

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Entry point of the start command: runs [ConsoleDriver] under Robolectric. */
object ConsoleMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(ConsoleDriver::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
