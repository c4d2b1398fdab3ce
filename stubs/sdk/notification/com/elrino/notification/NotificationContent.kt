/*
 * Stand-in for the maker's reminder library com.elrino.notification, which no registry serves:
 * the content a reminder posts. Subclasses are Parcelable with a CREATOR; the request code keys
 * the reminder's alarm and is not exposed, as subclasses keep their own.
 */
package com.elrino.notification

import android.app.Notification
import android.content.Context
import android.os.Parcelable

abstract class NotificationContent(requestCode: Int) : Parcelable {
    internal val alarmRequestCode = requestCode

    abstract val notifyId: Int

    open fun canShowNotify(): Boolean = true

    abstract fun getBy(context: Context): Notification?
}
