/*
 * Exercises FirebaseAnalyticsBridge as Godot would load it, from the plugin class named in the app
 * manifest, and checks what it leaves in the u3 client: recorded events, user properties,
 * collection switching and availability. Each test reads results from client.events or through an
 * AnalyticsProxy over that same client, so the bridge and the assertions share one state.
 */
package com.galdefen.dev.analytics;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import app.analytics.proxy.AnalyticsProxy;

import com.google.android.gms.internal.measurement.u3;
import com.google.firebase.analytics.FirebaseAnalytics;

import example.GodotHostExample;

import java.util.Map;

import org.godotengine.godot.Godot;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsBridgeTest {

    private Activity activity;
    private FirebaseAnalyticsBridge bridge;
    private u3 client;
    private AnalyticsProxy proxy;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test takes the first plugin the manifest declares, so the cast throws
        // ClassCastException if another plugin is loaded ahead of the bridge.
        bridge = (FirebaseAnalyticsBridge) GodotHostExample.load(new Godot(activity)).get(0);
        // FirebaseAnalytics keeps its first instance in a static field, so this client can still
        // hold earlier tests' events; clearing them keeps size checks exact. User properties are
        // not cleared, which is why the property test counts them first.
        client = FirebaseAnalytics.getInstance(activity).a_3;
        client.events.clear();
        // The proxy wraps the very client the bridge writes to, so its queries see the bridge's
        // changes.
        proxy = new AnalyticsProxy(client);
    }

    /**
     * Fails unless the newest event has this name; with no events, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private Bundle lastParams(String name) {
        Map.Entry<String, Bundle> event = client.events.get(client.events.size() - 1);
        assertEquals(name, event.getKey());
        return event.getValue();
    }

    @Test
    public void manifestRegistersThePlugin() {
        assertEquals("FirebaseAnalytics", bridge.getPluginName());
    }

    @Test
    public void isAvailableRetriesWithoutActivityButNotAfterAThrow() {
        // One-element arrays let the anonymous Godot below read values the test changes after the
        // bridges are built.
        Activity[] current = {null};
        boolean[] fail = {false};
        Godot godot = new Godot(null) {
            @Override
            public Activity getActivity() {
                if (fail[0]) {
                    throw new IllegalStateException();
                }
                return current[0];
            }
        };
        FirebaseAnalyticsBridge late = new FirebaseAnalyticsBridge(godot);
        // With no Activity the bridge reports false, yet it asks again later and reports true once
        // an Activity appears, so a null Activity is not remembered.
        assertFalse(late.is_available());
        current[0] = activity;
        assertTrue(late.is_available());

        // Once getActivity has thrown, the bridge stays unavailable even after the throwing stops,
        // so a throw is remembered.
        fail[0] = true;
        FirebaseAnalyticsBridge broken = new FirebaseAnalyticsBridge(godot);
        assertFalse(broken.is_available());
        fail[0] = false;
        assertFalse(broken.is_available());
    }

    @Test
    public void collectionCanBeTurnedOffAndOn() {
        // u3 drops events while disabled, so only while_on is recorded and the count is 1.
        bridge.set_collection_enabled(false);
        bridge.log_event("while_off", null);
        bridge.set_collection_enabled(true);
        bridge.log_event("while_on", null);
        assertEquals(1, client.events.size());
        lastParams("while_on");
    }

    @Test
    public void logEventTypesAndCutsParams() {
        String name40 = "n".repeat(40);
        // Nine keys are sent: 2 and 5000000000 arrive as Long, 0.5 as Double, and true, the nested
        // object and null become their JSON text. Both 41-character keys are cut to the same 40
        // characters, so the later "second" replaces "first". The 101-character value is cut to
        // 100, leaving eight params.
        bridge.log_event("typed", "{\"i\":2,\"l\":5000000000,\"d\":0.5,\"b\":true,\"o\":{\"x\":1},\"z\":null,\""
            + name40 + "A\":\"first\",\"" + name40 + "B\":\"second\",\"s\":\"" + "v".repeat(101) + "\"}");
        Bundle params = lastParams("typed");
        assertEquals(2L, params.get("i"));
        assertEquals(5000000000L, params.get("l"));
        assertEquals(0.5, params.get("d"));
        assertEquals("true", params.get("b"));
        assertEquals("{\"x\":1}", params.get("o"));
        assertEquals("null", params.get("z"));
        assertEquals("second", params.get(name40));
        assertEquals("v".repeat(100), params.get("s"));
        assertEquals(8, params.size());

        // Malformed, null and empty JSON still log the event, each time with an empty Bundle.
        for (String json : new String[] {"{oops", null, ""}) {
            bridge.log_event("plain", json);
            assertTrue(lastParams("plain").isEmpty());
        }
    }

    @Test
    public void userIdIsAnInternalUserProperty() {
        // The id is stored as the property "_id", which u3 hides unless includeInternal is true.
        bridge.set_user_id("player-7");
        assertEquals("player-7", proxy.queryProperties(null, "", true).get("_id"));
        assertFalse(proxy.queryProperties(null, "", false).containsKey("_id"));
    }

    @Test
    public void userPropertyNamesAndValuesAreCut() {
        // Properties persist in the shared client across tests, so the count starts from whatever
        // is already there.
        int before = proxy.queryProperties(null, "", true).size();
        // A 25-character name is cut to 24 and a 101-character value to 100. A null value is
        // stored as an empty string, and a null or empty name stores nothing, so two properties
        // are added. u3 drops new names once 25 exist, so this also needs fewer than 24 earlier
        // ones.
        bridge.set_user_property("p".repeat(25), "v".repeat(101));
        bridge.set_user_property("no_value", null);
        bridge.set_user_property(null, "dropped");
        bridge.set_user_property("", "dropped");
        Map properties = proxy.queryProperties(null, "", true);
        assertEquals("v".repeat(100), properties.get("p".repeat(24)));
        assertEquals("", properties.get("no_value"));
        assertEquals(before + 2, properties.size());
    }

    @Test
    public void proxyForwardsToThePluginsClient() {
        Bundle entry = new Bundle();
        entry.putString("name", "quest_1");
        // u3 keys entries by their "name" string, so the prefix "quest" finds quest_1, and
        // removeEntry deletes it by that name alone, ignoring its other arguments.
        proxy.putEntry(entry);
        assertEquals(entry, proxy.queryEntries(null, "quest").get(0));
        proxy.removeEntry("quest_1", null, null);
        assertTrue(proxy.queryEntries(null, "quest").isEmpty());
        assertEquals(client.getInstanceId(), proxy.getInstanceId());
        // The expected id is the Robolectric context's package name, which u3 returns unchanged.
        assertEquals("com.syvora.game", proxy.getApplicationId());
    }
}
