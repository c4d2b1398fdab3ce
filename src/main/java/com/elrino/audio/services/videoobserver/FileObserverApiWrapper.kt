package com.elrino.audio.services.videoobserver

import android.os.FileObserver

/**
 * A constructor delegates to one fixed super constructor, so the String one is used on every API
 * level; it is deprecated from Q but still works there.
 */
@Suppress("DEPRECATION")
abstract class FileObserverApiWrapper(path: String, mask: Int) : FileObserver(path, mask)
