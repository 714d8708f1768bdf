// Stand-in for the Firebase Remote Config service (the real client needs Google's servers): the
// values the console would publish are the app's res/xml/remote_config_values.xml (the Firebase
// defaults format: <defaultsMap><entry><key/><value/></entry></defaultsMap>); fetchAndActivate
// reads them and makes them active.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class LocalRemoteConfig extends FirebaseRemoteConfig {
    private static LocalRemoteConfig instance;

    private final Context context;
    private final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public LocalRemoteConfig(Context context) {
        super(context, null, null, null, null, null, null, null, null, null, null, null);
        this.context = context.getApplicationContext();
    }

    public static synchronized LocalRemoteConfig getInstance(Context context) {
        if (instance == null) {
            instance = new LocalRemoteConfig(context);
        }
        return instance;
    }

    /** Sets a published value, as a change made in the console would. */
    public void publish(String key, String value) {
        published.put(key, value);
    }

    private void loadPublished() {
        int id = context.getResources().getIdentifier("remote_config_values", "xml", context.getPackageName());
        if (id == 0) {
            return;
        }
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                    } else if (tag.equals("value") && key != null && !published.containsKey(key)) {
                        published.put(key, parser.getText().trim());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote_config_values cannot be read", e);
        }
    }

    @Override
    public Task<Boolean> fetchAndActivate() {
        loadPublished();
        boolean changed = !active.equals(published);
        active.clear();
        active.putAll(published);
        return Tasks.forResult(changed);
    }

    @Override
    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    @Override
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    @Override
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }
}
