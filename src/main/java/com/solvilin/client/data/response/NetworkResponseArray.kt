package com.solvilin.client.data.response

/**
 * Envelope of the backend answers whose data is a list; the other fields mean the same as in
 * NetworkResponse.
 */
data class NetworkResponseArray<T>(
    val success: Boolean = false,
    val data: ArrayList<T>? = null,
    val errorCode: Int? = null,
    val message: String? = null
)
