/*
 * One constant, PrivateSession, so the only ordinal ever passed is 0.
 */
package com.solvilin.client.view.fragment

/**
 * The kind of booking SessionBottomSheetsDialogFragment serves, passed to it by ordinal.
 */
enum class SessionModelType {
    PrivateSession
}
