/*
 * Six setting kinds, from RECORDING_FORMAT to ABOUT, in declaration order.
 */
package com.elrino.audio.enums

enum class SettingType {
    RECORDING_FORMAT,
    SHARE_APP,
    POLICY,
    FEEDBACK,
    LANGUAGE,
    ABOUT
}
