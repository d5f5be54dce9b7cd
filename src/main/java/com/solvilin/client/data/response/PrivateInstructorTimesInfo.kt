package com.solvilin.client.data.response

/**
 * Data of GET /v2/site/instructorTimes; no caller reads its fields yet.
 */
class PrivateInstructorTimesInfo
