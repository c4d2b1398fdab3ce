/*
 * Gathers the app's five Koin modules into one list for loading together.
 */
package com.elrino.audio.di

import org.koin.core.module.Module

fun getModules(): List<Module> = listOf(appModule, networkModule, workerModule, taskModule, viewModelModule)
