/*
 * Shows the profile navigation graph, choosing its start screen from the "my_profile_to" intent
 * extra and passing along the matching arguments taken from the intent. The profile modules are
 * loaded when the activity is constructed, before onCreate runs. Permission results are first
 * handled by the superclass and then passed to the one listener that was registered, if there is
 * one.
 */
package com.miriria.profile

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base2.BaseActivity
import com.miriria.profile.viewstate.UserDetailParcelable
import followers.FollowersFollowingInfo
import injection.Injector
import listener.PermissionGrantedListener
import profilebinding.ActivityProfileBinding
import profileinjection.ProfileInjector
import profileres.NavigationRes
import profileres.ProfileIds

class ProfileActivity: BaseActivity() {
    lateinit var userId: String
    lateinit var screenName: String
    var userDetail: UserDetailParcelable? = null
    var followersFollowingInfo : FollowersFollowingInfo? = null
    private var permissionGrantedListener: PermissionGrantedListener? = null

    fun setPermissionGrantedListener(listener: PermissionGrantedListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        permissionGrantedListener = listener
    }

    /**
     * An init block runs while the object is built, so the profile modules are loaded before
     * onCreate and before any fragment asks for injected objects.
     */
    init {
        Injector.loadModules(ProfileInjector.modules())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityProfileBinding =
            ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent
        // If an extra is missing, Kotlin's null.toString() yields the string "null", so the
        // lateinit fields are always assigned. A missing screen name therefore matches none of the
        // named cases below.
        userId = bundle.getStringExtra("USER_ID").toString()
        screenName = bundle.getStringExtra("my_profile_to").toString()
        userDetail = bundle.getParcelableExtra("user_info")
        followersFollowingInfo = bundle.getParcelableExtra("followers_following_info")
        val navHostFragment = supportFragmentManager.findFragmentById(ProfileIds.navHostFragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(NavigationRes.profileNavigation)
        val navController = navHostFragment.navController

        // Each branch passes only the arguments its start fragment uses. For example, "more"
        // passes just USER_ID, and "followers_following" passes just the followers info. Any other
        // value, including "null", opens profileFragment with USER_ID.
        when(screenName) {
            "edit_profile" -> {
                graph.setStartDestination(ProfileIds.editProfileFragment)
                val args = Bundle()
                args.putString("USER_ID", userId)
                args.putParcelable("user_info", userDetail)
                navController.setGraph(graph, args)
            }
            "more" -> {
                graph.setStartDestination(ProfileIds.moreFragment)
                val args = Bundle()
                args.putString("USER_ID", userId)
                navController.setGraph(graph, args)
            }
            "followers_following" -> {
                graph.setStartDestination(ProfileIds.followersFollowingFragment)
                val args = Bundle()
                args.putParcelable("followers_following_info", followersFollowingInfo)
                navController.setGraph(graph, args)
            }
            else -> {
                graph.setStartDestination(ProfileIds.profileFragment)
                val args = Bundle()
                args.putString("USER_ID", userId)
                navController.setGraph(graph, args)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionGrantedListener?.onPermissionResult()
    }
}
