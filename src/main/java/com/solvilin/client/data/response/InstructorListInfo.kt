package com.solvilin.client.data.response

/**
 * Data of GET /v2/site/instructor; no caller reads its fields yet.
 */
class InstructorListInfo
