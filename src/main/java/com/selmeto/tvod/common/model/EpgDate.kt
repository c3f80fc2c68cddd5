/*
 * Immutable value pairing an epoch timestamp with a numeric date and optional month and day text.
 */
package com.selmeto.tvod.common.model

data class EpgDate(
    val epochDate: Long,
    val date: Int,
    val month: String?,
    val dateDay: String?
)
