package com.solvilin.client.data.response

/**
 * Data of GET v2/admin/faq; no caller reads its fields yet.
 */
class FaqInfo
