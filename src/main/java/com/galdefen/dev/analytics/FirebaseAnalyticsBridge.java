/*
 * Exposes Firebase Analytics to a Godot game as the plugin named FirebaseAnalytics. Every
 * Godot-callable method first gets the FirebaseAnalytics instance through analytics(), which
 * creates it lazily from the activity's application context, and returns quietly when that
 * instance is missing. Event parameters arrive as a JSON string and are converted into a Bundle,
 * with names and string values cut to fixed lengths. The event name, the bundle, the user id, user
 * properties and the collection flag are each placed in a new object passed to a(...) on the u3
 * held in fa.a_3.
 */
package com.galdefen.dev.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j3;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.gms.internal.measurement.o3;
import com.google.android.gms.internal.measurement.u3;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.UsedByGodot;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAnalyticsBridge extends GodotPlugin {

    private static final String TAG = "ContraAnalytics";
    private static final String PLUGIN_NAME = "FirebaseAnalytics";

    // Length caps applied before values are handed to Firebase
    private static final int MAX_PARAM_NAME = 40;
    private static final int MAX_USER_PROPERTY_NAME = 24;
    /**
     * Applied through truncate to string parameter values and to user property values.
     */
    private static final int MAX_STRING_VALUE = 100;

    private FirebaseAnalytics analytics;
    /**
     * Set only after initialization throws. It stays set for the life of this plugin object, so a
     * failed setup is never retried.
     */
    private boolean unavailable;

    public FirebaseAnalyticsBridge(Godot godot) {
        super(godot);
    }

    @Override
    public String getPluginName() {
        return PLUGIN_NAME;
    }

    /**
     * A successful instance is cached. A missing activity or context returns null without setting
     * unavailable, so initialization is tried again on the next call.
     */
    private FirebaseAnalytics analytics() {
        if (analytics == null && !unavailable) {
            try {
                Activity activity = getActivity();
                Context context = activity != null ? activity.getApplicationContext() : null;
                if (context == null) {
                    return null;
                }
                analytics = FirebaseAnalytics.getInstance(context);
                Log.i(TAG, "Firebase Analytics ready");
            } catch (Throwable t) {
                unavailable = true;
                Log.e(TAG, "Firebase Analytics unavailable", t);
            }
        }
        return analytics;
    }

    @UsedByGodot
    public boolean is_available() {
        return analytics() != null;
    }

    @UsedByGodot
    public void set_collection_enabled(boolean enabled) {
        FirebaseAnalytics fa = analytics();
        if (fa == null) {
            return;
        }
        u3 client = fa.a_3;
        client.a(new j3(client, enabled));
    }

    @UsedByGodot
    public void log_event(String name, String paramsJson) {
        FirebaseAnalytics fa = analytics();
        if (fa == null) {
            Log.w(TAG, "dropping event without analytics: " + name);
            return;
        }

        Bundle bundle = new Bundle();
        // A null or empty string sends the event with an empty bundle.
        if (paramsJson != null && !paramsJson.isEmpty()) {
            try {
                JSONObject json = new JSONObject(paramsJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = json.opt(key);
                    // Names longer than 40 characters keep their first 40. Two names sharing those
                    // 40 characters collide, and whichever is iterated later overwrites the other.
                    String outKey = key.length() > MAX_PARAM_NAME
                        ? key.substring(0, MAX_PARAM_NAME)
                        : key;

                    // Integer and Long values become longs, and other numbers such as 1.5 become
                    // doubles. Everything else goes through String.valueOf, so true becomes "true"
                    // and JSON null becomes "null".
                    if (value instanceof Integer || value instanceof Long) {
                        bundle.putLong(outKey, ((Number) value).longValue());
                    } else if (value instanceof Number) {
                        bundle.putDouble(outKey, ((Number) value).doubleValue());
                    } else {
                        bundle.putString(outKey, truncate(String.valueOf(value)));
                    }
                }
            } catch (JSONException e) {
                // A malformed string fails in the JSONObject constructor before any key is added,
                // so the event is still sent, with an empty bundle.
                Log.w(TAG, "invalid params for " + name, e);
            }
        }

        u3 client = fa.a_3;
        // Unlike parameter names, the event name is passed without any length cap.
        client.a(new o3(client, null, name, bundle, false));
        // Logs the raw JSON only when debug logging is enabled for the tag.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, name + " " + paramsJson);
        }
    }

    @UsedByGodot
    public void set_user_id(String id) {
        FirebaseAnalytics fa = analytics();
        if (fa == null) {
            return;
        }
        u3 client = fa.a_3;
        // The id is passed unmodified, including null, with no length cap.
        client.a(new l3(client, id, 0));
    }

    @UsedByGodot
    public void set_user_property(String name, String value) {
        FirebaseAnalytics fa = analytics();
        if (fa == null || name == null || name.isEmpty()) {
            return;
        }
        // For example, a 30-character name keeps only its first 24 characters.
        String key = name.length() > MAX_USER_PROPERTY_NAME
            ? name.substring(0, MAX_USER_PROPERTY_NAME)
            : name;
        u3 client = fa.a_3;
        client.a(new i3(client, key, truncate(value)));
    }

    /**
     * Null becomes the empty string, and a 150-character value is cut to its first 100 characters.
     * Shorter values are returned as they are.
     */
    private static String truncate(String value) {
        if (value == null) {
            return "";
        }
        if (value.length() > MAX_STRING_VALUE) {
            return value.substring(0, MAX_STRING_VALUE);
        }
        return value;
    }

}
