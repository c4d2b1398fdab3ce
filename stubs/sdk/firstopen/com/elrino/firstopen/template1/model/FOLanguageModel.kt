/*
 * Stand-in for the first-open library's language entry
 * com.elrino.firstopen.template1.model.FOLanguageModel, which no registry serves.
 */
package com.elrino.firstopen.template1.model

data class FOLanguageModel(
    val iconRes: Int,
    val name: String,
    val languageCode: String
)
