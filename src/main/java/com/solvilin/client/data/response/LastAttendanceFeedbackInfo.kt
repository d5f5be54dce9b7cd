package com.solvilin.client.data.response

/**
 * Data of GET v2/client/lastAttendanceFeedback; no caller reads its fields yet.
 */
class LastAttendanceFeedbackInfo
