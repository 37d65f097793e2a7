// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: fetches from a local .properties file instead of a server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Remote Config backed by a local file. The system property {@value #FILE_PROPERTY} names a
 * .properties file (UTF-8, {@code key=value} lines); {@link #fetchAndActivate()} reads it and makes
 * its values the active ones. Keys missing from the active values read as 0 / false.
 */
public class FirebaseRemoteConfig {

    /** System property naming the .properties file that stands in for the server. */
    static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    /** Returns the one instance of this process. */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Kept but never read, so the fetch timeout and minimum fetch interval have no effect,
        // unlike in the real client.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the file named by {@value #FILE_PROPERTY} and activates its values. The result is true
     * when that changed the active values; false when they were already active or when there is
     * nothing to fetch (property unset or file missing). An unreadable file fails the task.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        String name = System.getProperty(FILE_PROPERTY);
        if (name == null || name.trim().isEmpty()) {
            return Tasks.forResult(false);
        }
        Path file = Paths.get(name.trim());
        if (!Files.isRegularFile(file)) {
            return Tasks.forResult(false);
        }
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException | IllegalArgumentException e) {
            return Tasks.forException(e);
        }
        Map<String, String> fetched = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            fetched.put(key, properties.getProperty(key));
        }
        if (fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = Collections.unmodifiableMap(fetched);
        return Tasks.forResult(true);
    }

    /** The active value as a long; 0 when missing or not a number. */
    public synchronized long getLong(String key) {
        String value = active.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The active value as a boolean: true for "true" or "1" (any case); false otherwise. */
    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        if (value == null) {
            return false;
        }
        value = value.trim();
        // Only "true" and "1" read as true here; the real client also takes "t", "yes", "y" and
        // "on".
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }
}
