/*
 * Holds one navigation-drawer entry built from a MenuItem. mapFrom copies the menu fields onto
 * this object, turns null landing and show-in-home flags into false, picks an icon resource from
 * the menu id, and returns this same instance, so each MenuItem needs its own DrawerItem. Clicks
 * are passed to an optional ClickListener, with the menu id as text. isSelected is an observable
 * flag for bound views.
 */
package com.telvora.repository.models.mapped;

import androidx.databinding.ObservableBoolean;

import com.telvora.repository.models.api.landing.MenuItem;

import app.base2.ClickListener;

public final class DrawerItem implements Mapper<MenuItem, DrawerItem> {
   private ClickListener listener;
   private String mUrl;
   private Integer menuIcon;
   private Integer menuId;
   private String menuTitle;
   private String moeEventName;
   private String moeEventTitle;
   private Boolean openInBrowser;
   /**
    * Each item starts with its own ObservableBoolean set to false.
    */
   private ObservableBoolean isSelected = new ObservableBoolean(false);
   private boolean isLanding;
   private boolean showInHome;

   public final ClickListener getListener() {
      return this.listener;
   }

   public final String getMUrl() {
      return this.mUrl;
   }

   public final Integer getMenuIcon() {
      return this.menuIcon;
   }

   public final Integer getMenuId() {
      return this.menuId;
   }

   public final String getMenuTitle() {
      return this.menuTitle;
   }

   public final String getMoeEventName() {
      return this.moeEventName;
   }

   public final String getMoeEventTitle() {
      return this.moeEventTitle;
   }

   public final Boolean getOpenInBrowser() {
      return this.openInBrowser;
   }

   public final boolean getShowInHome() {
      return this.showInHome;
   }

   public final boolean isLanding() {
      return this.isLanding;
   }

   public final ObservableBoolean isSelected() {
      return this.isSelected;
   }

   /**
    * Does nothing when no listener is set. A null menuId reaches the listener as the text "null"
    * because of String.valueOf.
    */
   public final void onMenuItemClicked() {
      ClickListener listener = this.listener;
      if (listener != null) {
         listener.onClick(String.valueOf(this.menuId));
      }

   }

   public final void setLanding(boolean isLanding) {
      this.isLanding = isLanding;
   }

   public final void setListener(ClickListener listener) {
      this.listener = listener;
   }

   public final void setMUrl(String mUrl) {
      this.mUrl = mUrl;
   }

   public final void setMenuIcon(Integer menuIcon) {
      this.menuIcon = menuIcon;
   }

   public final void setMenuId(Integer menuId) {
      this.menuId = menuId;
   }

   public final void setMenuTitle(String menuTitle) {
      this.menuTitle = menuTitle;
   }

   public final void setMoeEventName(String moeEventName) {
      this.moeEventName = moeEventName;
   }

   public final void setMoeEventTitle(String moeEventTitle) {
      this.moeEventTitle = moeEventTitle;
   }

   public final void setOpenInBrowser(Boolean openInBrowser) {
      this.openInBrowser = openInBrowser;
   }

   public final void setSelected(ObservableBoolean isSelected) {
      this.isSelected = isSelected;
   }

   public final void setShowInHome(boolean showInHome) {
      this.showInHome = showInHome;
   }

   @Override
   public DrawerItem mapFrom(MenuItem t) {
      // getMenuId is read twice: the first result fills menuId, and the second, when not null,
      // chooses the icon.
      this.menuId = t.getMenuId();
      Boolean flag = t.getLanding();
      boolean value;
      if (flag != null) {
         value = flag;
      } else {
         value = false;
      }

      this.isLanding = value;
      this.menuTitle = t.getDisplayName();
      Integer id = t.getMenuId();
      Integer icon;
      // A null menu id leaves menuIcon null instead of taking getDrawable's default branch.
      if (id != null) {
         icon = this.getDrawable(id);
      } else {
         icon = null;
      }

      this.menuIcon = icon;
      this.mUrl = t.getUrl();
      // openInBrowser stays a nullable Boolean, unlike isLanding and showInHome, so readers of
      // getOpenInBrowser must handle null.
      this.openInBrowser = t.getOpenBrowser();
      flag = t.getShowInHome();
      if (flag != null) {
         value = flag;
      } else {
         value = false;
      }

      this.showInHome = value;
      this.moeEventName = t.getMoeEventName();
      this.moeEventTitle = t.getMoeEventTitle();
      return this;
   }

   // drawable resource for each menu id
   private final int getDrawable(int id) {
      int drawable;
      // Ids 1 and 23 share a resource. Any id not listed, such as 8 or 10, takes the default
      // branch, so every non-null id gets an icon.
      switch(id) {
      case 1:
      case 23:
         drawable = 2131165495;
         break;
      case 2:
         drawable = 2131165511;
         break;
      case 3:
         drawable = 2131165554;
         break;
      case 4:
         drawable = 2131165542;
         break;
      case 5:
         drawable = 2131165543;
         break;
      case 6:
         drawable = 2131165269;
         break;
      case 7:
         drawable = 2131165344;
         break;
      case 9:
         drawable = 2131165370;
         break;
      case 11:
         drawable = 2131165369;
         break;
      case 12:
         drawable = 2131165429;
         break;
      case 13:
         drawable = 2131165431;
         break;
      case 14:
         drawable = 2131165533;
         break;
      case 17:
         drawable = 2131165432;
         break;
      default:
         drawable = 2131165459;
         break;
      }

      return drawable;
   }
}
