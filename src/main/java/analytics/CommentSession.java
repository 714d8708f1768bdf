/*
 * Process-wide comment state held in static fields, read and written through plain static getters
 * and setters with no synchronization, so every caller shares the same values. Defaults mark the
 * unset state: false flags, empty strings, position -1 and an empty list.
 */
package analytics;

import java.util.ArrayList;

public abstract class CommentSession {

    private static boolean loggedIn = false ;
    private static boolean loading = false ;
    private static String userGuid = "";
    /**
     * -1 lies outside the valid list index range, so it cannot be mistaken for a real position.
     */
    private static int position = -1;
    private static String title = "";
    private static String imageUrl = "";

    private static ArrayList items = new ArrayList();

    public static final boolean getLoggedIn(){
        return loggedIn;
    }

    public static final boolean getLoading(){
        return loading;
    }

    public static final String getImageUrl(){
        return imageUrl;
    }

    public static final String getUserGuid(){
        return userGuid;
    }

    public static final int getPosition(){
        return position;
    }

    public static final String getTitle(){
        return title;
    }

    /**
     * Returns the live shared list, not a copy, so a caller's changes to it alter the session
     * state for every other reader.
     */
    public static final ArrayList getItems(){
        return items;
    }



    public static final void setLoggedIn(boolean value){
        loggedIn = value;
    }

    public static final void setLoading(boolean value){
        loading = value;
    }



    public static final void setUserGuid(String value) {
        userGuid = value;
    }

    public static final void setPosition(int value){
        position = value;
    }
    public static final void setTitle(String value){
        title = value;
    }

    /**
     * Replaces the reference only. The previous list is left as it was, and later changes to
     * the passed list show up here.
     */
    public static final void setItems(ArrayList value) {
        items = value;
    }
}
