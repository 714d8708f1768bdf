package listeners

/** What a home screen does when the server tells that the signed-in user was rejected. */
interface HomeCallbackListener {
    fun onUserRejected()
}
