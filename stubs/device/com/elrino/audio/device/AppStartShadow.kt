/*
 * Stand-in for the part of a phone's process start that Robolectric skips. A phone starts each
 * run of the app in a new process and creates the content providers its manifest declares before
 * Application.onCreate: androidx.startup's InitializationProvider (WorkManager,
 * ProcessLifecycleOwner, Timber) and the FileProvider. Here, before the app's own onCreate goes
 * on, this stops the Koin container a previous test left, installs the device stand-ins
 * (FakeDevice) and creates those providers. Registered in src/test/resources/robolectric.properties.
 */
package com.elrino.audio.device

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication

@Implements(Application::class)
class AppStartShadow : ShadowApplication() {
    /**
     * On a phone Application.onCreate is empty; here it runs this start work at the point where
     * the app's onCreate calls super.
     */
    @Implementation
    protected fun onCreate() {
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        FakeDevice.install(app)
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach { provider ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<out ContentProvider>).create(provider)
        }
    }
}
