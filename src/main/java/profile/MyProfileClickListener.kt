package profile

/** What a discover list asks of its screen when the signed-in user taps their own profile. */
interface MyProfileClickListener {
    fun hideLoading()
}
