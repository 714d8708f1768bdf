/*
 * Turns an API menu entry into a drawer row model. mapFrom copies the entry's fields onto this
 * same instance and returns it, choosing an icon from the menu id. A click on the row passes the
 * menu id as text to the attached listener and does nothing when no listener is set.
 */
package com.telvora.repository.models.mapped

import androidx.databinding.ObservableBoolean
import app.base2.BannerClickListener
import com.telvora.R
import com.telvora.repository.models.api.landing.MenuItem

class DrawerItem : Mapper<MenuItem, DrawerItem> {
    var menuId: Int?=null ;
    var isSelected = ObservableBoolean(false)
    var isLanding = false;
    var listener: BannerClickListener? = null
    var menuTitle:String?=null;
    var menuIcon:Int?=null;
    var mUrl:String?=null;
    var openInBrowser:Boolean?=null;
    var showInHome = false
    fun onMenuItemClicked() {
        // A null menuId reaches the listener as the string "null".
        listener?.onBannerClicked(menuId.toString())
    }

    override fun mapFrom(t: MenuItem): DrawerItem {
        menuId = t.menuId
        isLanding = t.landing ?: false
        menuTitle = t.displayName

        // An entry with no menu id keeps a null icon, and any id without a case of its own gets
        // the fallback drawable.
        menuIcon = t.menuId?.let {
            getDrawable(it)
        }
        mUrl = t.url
        openInBrowser = t.openBrowser
        showInHome = t.showInHome ?: false
        return this;
    }

    // Maps a menu id to its drawer icon
    private fun getDrawable(id: Int): Int{
        return when (id){
            1 -> R.drawable.news
            3-> R.drawable.videos
            4-> R.drawable.standings
            2-> R.drawable.photos
            5-> R.drawable.stats_menu
            6-> R.drawable.about_mi
            7-> R.drawable.contact_us
            17 -> R.drawable.jersey
            11 -> R.drawable.esa
            13-> R.drawable.ic_tickets
            12-> R.drawable.ic_shop
            9-> R.drawable.fan_hub
            14-> R.drawable.settings
            else -> R.drawable.mi
        }
    }
}
