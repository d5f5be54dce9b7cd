package com.solvilin.client.data.response

/**
 * Data of GET v2/site/countries; no caller reads its fields yet.
 */
class CountryInfo
