/*
 * Declares the callback a caller implements to cancel a session.
 */
package com.solvilin.client.view.callbacks

interface CancelSessionListener {
    fun cancelSession()
}
