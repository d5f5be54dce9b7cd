package com.solvilin.client.data.response

/**
 * Data of GET v2/site/states; no caller reads its fields yet.
 */
class StateInfo
