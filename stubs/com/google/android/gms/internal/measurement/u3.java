// Stand-in for Firebase's measurement client: it keeps all in memory and logs it, sending nothing.
package com.google.android.gms.internal.measurement;

import analytics.AnalyticsApi;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public final class u3 implements AnalyticsApi {

    private static final String TAG = "Measurement";

    public final List<Map.Entry<String, Bundle>> events = new ArrayList<>();
    boolean enabled = true;

    private final Context context;
    private final String instanceId = UUID.randomUUID().toString();
    private long lastId;
    private final Map<String, String> properties = new LinkedHashMap<>();
    private final Map<String, Bundle> entries = new LinkedHashMap<>();
    private final Map<String, Long> started = new LinkedHashMap<>();
    private String currentName;
    private String currentClassName;

    public u3(Context context) {
        this.context = context;
    }

    public void a(Runnable task) {
        task.run();
    }

    void setUserProperty(String name, String value) {
        if (!properties.containsKey(name) && properties.size() >= getLimit(null)) {
            Log.w(TAG, "user property limit reached, dropping " + name);
            return;
        }
        properties.put(name, value);
    }

    @Override
    public void recordEvent(String origin, String name, Bundle params) {
        if (!enabled) {
            return;
        }
        events.add(new AbstractMap.SimpleEntry<>(name, params));
        if ("screen_view".equals(name)) {
            currentName = params.getString("screen_name");
            currentClassName = params.getString("screen_class");
        }
        Log.i(TAG, "event " + name + params.keySet().stream().map(key -> " " + key + "=" + params.get(key)
            + " (" + params.get(key).getClass().getSimpleName() + ")").collect(Collectors.joining()));
    }

    @Override
    public int getLimit(String origin) {
        return 25;
    }

    @Override
    public long createId() {
        return ++lastId;
    }

    @Override
    public String getCurrentName() {
        return currentName;
    }

    @Override
    public String getCurrentClassName() {
        return currentClassName;
    }

    @Override
    public String getApplicationId() {
        return context.getPackageName();
    }

    @Override
    public void removeEntry(String name, String origin, Bundle bundle) {
        entries.remove(name);
    }

    @Override
    public Map queryProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, String> found = new LinkedHashMap<>(properties);
        found.keySet().removeIf(name -> !name.startsWith(prefix) || !includeInternal && name.startsWith("_"));
        return found;
    }

    @Override
    public String getInstanceId() {
        return instanceId;
    }

    @Override
    public List queryEntries(String origin, String prefix) {
        return entries.entrySet().stream().filter(entry -> entry.getKey().startsWith(prefix))
            .map(Map.Entry::getValue).collect(Collectors.toList());
    }

    @Override
    public void putEntry(Bundle bundle) {
        entries.put(bundle.getString("name"), bundle);
    }

    @Override
    public void startTracking(String name) {
        started.put(name, SystemClock.elapsedRealtime());
    }

    @Override
    public void stopTracking(String name) {
        Long start = started.remove(name);
        if (start != null) {
            Log.i(TAG, name + " took " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
