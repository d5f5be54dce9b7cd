package com.solvilin.client.data.response

/**
 * Data of GET v2/site/instructorProfile; no caller reads its fields yet.
 */
class InstructorProfileInfo
