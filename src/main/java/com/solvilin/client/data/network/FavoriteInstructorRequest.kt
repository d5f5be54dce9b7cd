package com.solvilin.client.data.network

/**
 * Body of PUT /v2/client/favoriteInstructor; no caller builds it with fields yet.
 */
class FavoriteInstructorRequest
