/*
 * Qualifier key; AppModule registers its shared IO CoroutineScope under IO.
 */
package com.elrino.audio.di

enum class DispatcherType {
    IO
}
