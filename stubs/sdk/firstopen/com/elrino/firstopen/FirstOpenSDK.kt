/*
 * Stand-in for the maker's first-open library com.elrino.firstopen, which no registry serves. It
 * only keeps the application; the first-open screens are not part of it.
 */
package com.elrino.firstopen

import android.app.Application

object FirstOpenSDK {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
