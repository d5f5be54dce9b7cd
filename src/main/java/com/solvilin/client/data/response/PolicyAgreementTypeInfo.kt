package com.solvilin.client.data.response

/**
 * A policy or package agreement the client has signed; type is "policy" or "agreement", id the
 * policy's or agreement's id.
 */
data class PolicyAgreementTypeInfo(
    val type: String = "",
    val name: String = "",
    val date: String = "",
    val siteName: String = "",
    val id: String = ""
)
