package com.elrino.audio.remoteconfig.extension

import com.elrino.audio.remoteconfig.RemoteAdsConfiguration
import com.elrino.audio.remoteconfig.RemoteLogicConfiguration
import com.elrino.audio.remoteconfig.RemoteUIConfiguration

val remoteAds: RemoteAdsConfiguration
    get() = RemoteAdsConfiguration.getInstance()

val remoteLogic: RemoteLogicConfiguration
    get() = RemoteLogicConfiguration.getInstance()

val remoteUI: RemoteUIConfiguration
    get() = RemoteUIConfiguration.getInstance()

// JVM names avoid a clash with the getters of the properties above
@JvmName("getRemoteAds_2")
fun getRemoteAds(): RemoteAdsConfiguration = RemoteAdsConfiguration.getInstance()

@JvmName("getRemoteLogic_2")
fun getRemoteLogic(): RemoteLogicConfiguration = RemoteLogicConfiguration.getInstance()

@JvmName("getRemoteUI_2")
fun getRemoteUI(): RemoteUIConfiguration = RemoteUIConfiguration.getInstance()
