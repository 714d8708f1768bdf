// Stand-in for the Firebase Remote Config service (the real client needs Google's servers): the
// values the console would publish are the app's res/xml/remote_config_defaults.xml and
// remote_config_start.xml (the Firebase defaults format); fetchAndActivate reads them and makes
// them active.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;

import java.util.HashMap;
import java.util.Map;

public class LocalRemoteConfig extends FirebaseRemoteConfig {
    private static LocalRemoteConfig instance;

    private final Context context;
    private final Map<String, String> published = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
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

    /**
     * The console's values: the data layer's res/xml/remote_config_defaults.xml and the start
     * screens' res/xml/remote_config_start.xml (keys set through publish win).
     */
    private void loadPublished() {
        for (String name : new String[] {"remote_config_defaults", "remote_config_start"}) {
            int id = context.getResources().getIdentifier(name, "xml", context.getPackageName());
            if (id != 0) {
                for (Map.Entry<String, String> entry : DefaultsXmlParser.getDefaultsFromXml(context, id).entrySet()) {
                    if (!published.containsKey(entry.getKey())) {
                        published.put(entry.getKey(), entry.getValue());
                    }
                }
            }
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
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : "";
    }

    @Override
    public Task<Void> setDefaultsAsync(int resourceId) {
        defaults.putAll(DefaultsXmlParser.getDefaultsFromXml(context, resourceId));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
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
