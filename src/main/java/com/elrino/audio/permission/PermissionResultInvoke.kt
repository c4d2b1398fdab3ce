package com.elrino.audio.permission

interface PermissionResultInvoke {
    fun onPermissionResult(requestCode: Int?, isGranted: Boolean)
}
