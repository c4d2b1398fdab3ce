/*
 * Two loading states; note the constants use mixed case, Loading and None.
 */
package com.elrino.audio.enums

enum class LoadingType {
    Loading,
    None
}
