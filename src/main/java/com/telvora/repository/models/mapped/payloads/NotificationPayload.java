/*
 * Builds a notification-settings body: the outer class holds one userSettings, which carries
 * league, app, user, language, device and token strings plus a list of SettingContent entries.
 * Both nested classes set every String field to "" in their no-argument constructors, so fresh
 * objects return no null Strings until a setter stores null. The settings list is final and has no
 * setter, so entries are added by changing the list returned by getSettings. The outer userSetting
 * field has no initial value and stays null until setUserSetting is called.
 */
package com.telvora.repository.models.mapped.payloads;

import java.util.ArrayList;

public final class NotificationPayload {
    /**
     * Null on a new NotificationPayload; callers create a userSettings and attach it before
     * calling getUserSetting().getSettings().
     */
    private userSettings userSetting;

    public final userSettings getUserSetting() {
        return this.userSetting;
    }

    public final void setUserSetting(userSettings userSetting) {
        this.userSetting = userSetting;
    }

    public static final class userSettings {
        /**
         * Created empty in the constructor and final, so its reference never changes; getSettings
         * hands out that same list, and additions made through it become part of this object.
         */
        private final ArrayList<SettingContent> settings;
        private String leagueID;
        private String appID;
        private String userID;
        private String langID;
        private String deviceid;
        private String token;

        /**
         * Sets all six strings to empty text so a newly built object holds no null Strings.
         */
        public userSettings() {
            this.settings = new ArrayList<>();
            this.leagueID = "";
            this.appID = "";
            this.userID = "";
            this.langID = "";
            this.deviceid = "";
            this.token = "";
        }

        public final ArrayList<SettingContent> getSettings() {
            return this.settings;
        }

        public final String getLeagueID() {
            return this.leagueID;
        }

        public final void setLeagueID(String leagueID) {
            this.leagueID = leagueID;
        }

        public final String getAppID() {
            return this.appID;
        }

        public final void setAppID(String appID) {
            this.appID = appID;
        }

        public final String getUserID() {
            return this.userID;
        }

        public final void setUserID(String userID) {
            this.userID = userID;
        }

        public final String getLangID() {
            return this.langID;
        }

        public final void setLangID(String langID) {
            this.langID = langID;
        }

        public final String getDeviceid() {
            return this.deviceid;
        }

        public final void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public final String getToken() {
            return this.token;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        /**
         * One setting row; its leagueID is separate from the enclosing userSettings.leagueID, and
         * nothing copies one into the other.
         */
        public static final class SettingContent {
            private String eventID;
            private String leagueID;
            private String userSubID;
            private String subID;
            private String value;
            private String sportID;
            /**
             * Capitalised field name with the accessors getOpt and setOpt; under field-name
             * mapping its key would be Opt.
             */
            private String Opt;

            /**
             * Sets all seven fields to empty text; the assignment order differs from the
             * declaration order, but each field is set exactly once.
             */
            public SettingContent() {
                this.eventID = "";
                this.value = "";
                this.subID = "";
                this.sportID = "";
                this.userSubID = "";
                this.leagueID = "";
                this.Opt = "";
            }

            public final String getEventID() {
                return this.eventID;
            }

            public final void setEventID(String eventID) {
                this.eventID = eventID;
            }

            public final String getValue() {
                return this.value;
            }

            public final void setValue(String value) {
                this.value = value;
            }

            public final String getSubID() {
                return this.subID;
            }

            public final void setSubID(String subID) {
                this.subID = subID;
            }

            public final String getSportID() {
                return this.sportID;
            }

            public final void setSportID(String sportID) {
                this.sportID = sportID;
            }

            public final String getUserSubID() {
                return this.userSubID;
            }

            public final void setUserSubID(String userSubID) {
                this.userSubID = userSubID;
            }

            public final String getLeagueID() {
                return this.leagueID;
            }

            public final void setLeagueID(String leagueID) {
                this.leagueID = leagueID;
            }

            public final String getOpt() {
                return this.Opt;
            }

            public final void setOpt(String opt) {
                this.Opt = opt;
            }
        }
    }
}
