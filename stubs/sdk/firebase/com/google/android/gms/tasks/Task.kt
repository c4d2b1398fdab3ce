/*
 * Stand-in for Play services' com.google.android.gms.tasks.Task, which no registry serves here. The
 * Firebase stand-ins return tasks that are already complete, so a listener runs at once.
 */
package com.google.android.gms.tasks

class Task<T> internal constructor(
    private val value: T?,
    val exception: Exception?
) {
    val isComplete = true
    val isSuccessful = exception == null

    val result: T?
        get() = exception?.let { throw RuntimeException(it) } ?: value

    /**
     * Runs the listener at once; Play services posts it to the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }
}

object Tasks {
    @JvmStatic
    fun <T> forResult(value: T) = Task(value, null)

    @JvmStatic
    fun <T> forException(exception: Exception) = Task<T>(null, exception)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
