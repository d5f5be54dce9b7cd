/*
 * Gives the fallback sentence shown when a failure carries no server message. errorType holds that
 * sentence itself, not a code.
 */
package com.solvilin.client.data.response

/**
 * Failures that come with no message from the server; errorType is the text shown for them.
 */
enum class ServerErrorType(val errorType: String) {
    RequestTimeOut("The server took too long to answer. Please try again."),
    JsonParsingError("The server's answer could not be read."),
    UnknownError("Something went wrong. Please try again."),
    ServerNotResponding("The server is not responding. Please try again later.")
}
