/*
 * Watches a directory tree by giving each directory its own SingleFileObserver, found by a
 * depth-first walk from mPath when startWatching runs. Events from every child are sent to the
 * outer onEvent with the path joined. The base onEvent is a no-op for subclasses to override.
 * Directories created after startWatching are not added.
 */
package com.elrino.audio.services.videoobserver

import android.os.FileObserver
import java.io.File
import java.util.Stack

open class RecursiveFileObserver @JvmOverloads constructor(
    var mPath: String, var mMask: Int = FileObserver.ALL_EVENTS
) : FileObserverApiWrapper(mPath, mMask) {

    private var observers: MutableList<SingleFileObserver>? = null

    override fun startWatching() {
        // A second start is ignored until stopWatching resets observers to null.
        if (observers != null) return
        observers = mutableListOf()
        val stack = Stack<String>()
        stack.push(mPath)

        while (!stack.isEmpty()) {
            val path = stack.pop()
            observers?.add(SingleFileObserver(path, mMask))
            // An observer is added even when listing returns null, for example because the
            // directory is unreadable. Only its children are skipped.
            val children = File(path).listFiles() ?: continue
            for (f in children) {
                if (f.isDirectory && f.name != "." && f.name != "..") {
                    stack.push(f.path)
                }
            }
        }

        observers?.forEach {
            it.startWatching()
        }
    }

    override fun stopWatching() {
        observers ?: return
        for (i in 0 until observers!!.size) {
            observers!![i].stopWatching()
        }
        observers!!.clear()
        // Setting observers back to null lets a later startWatching walk the tree again.
        observers = null

    }

    override fun onEvent(event: Int, path: String?) {
        /** no-op  */
    }

    inner class SingleFileObserver(private val mPath: String, mask: Int) :
        FileObserverApiWrapper(mPath, mask) {

        override fun onEvent(event: Int, path: String?) {
            // For example, directory "/data/Movies" with event name "a.mp4" gives
            // "/data/Movies/a.mp4".
            this@RecursiveFileObserver.onEvent(event, "$mPath/$path")
        }
    }
}
