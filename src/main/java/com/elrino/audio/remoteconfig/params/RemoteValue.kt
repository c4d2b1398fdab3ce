/*
 * Enums whose constants each pair with the string a remote parameter carries, exposed through the
 * remoteValue property from RemoteEnumString.
 */
package com.elrino.audio.remoteconfig.params

object RemoteValue {
    enum class AdNavigateType(
        override val remoteValue: String
    ) : RemoteEnumString {
        NATIVE_FULL("native_full"),
        INTER("inter")
    }
    enum class UiResistMeta(
        override val remoteValue: String
    ) : RemoteEnumString {
        META_ONLY("meta_only"),
        SAME_ADMOB("same_admob"),
        SAME_META("same_meta")
    }
    enum class UIEffect(
        override val remoteValue: String
    ) : RemoteEnumString {
        DONE("done"),
        /**
         * The remote string keeps the ampersand, "done_&_save", so it is not just the lowercased
         * constant name.
         */
        DONE_AND_SAVE("done_&_save")
    }
    enum class AdsSize(
        override val remoteValue: String
    ) : RemoteEnumString {
        BIG("big"),
        MEDIUM("medium")
    }
    enum class UINotiLockScreen(
        override val remoteValue: String
    ) : RemoteEnumString {
        /**
         * The constant and its remote string share the same spelling, "hallowen".
         */
        HALLOWEN("hallowen"),
        DIWALI("diwali"),
        NORMAL("normal")
    }
}
