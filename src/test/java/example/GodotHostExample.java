/*
 * Loads Godot plugins the way the engine does, from manifest meta-data keys, and runs as a test
 * that calls the @UsedByGodot methods named in the "calls" system property, printing each result.
 * FirebaseAnalyticsBridgeTest also uses load. The run method routes Android log output to standard
 * output so the client's log lines appear beside the printed results. It ends by printing every
 * user property, internal ones included.
 */
package example;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.analytics.proxy.AnalyticsProxy;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.godotengine.godot.Godot;
import org.godotengine.godot.plugin.GodotPlugin;
import org.godotengine.godot.plugin.UsedByGodot;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GodotHostExample {

    /**
     * Each meta-data key with the v2 plugin prefix names a class in its value, and that class
     * needs a public constructor taking Godot. Plugins come in Bundle key order, which need not
     * follow the manifest. If the app declares no meta-data, metaData is null and keySet throws.
     */
    public static List<GodotPlugin> load(Godot godot) throws Exception {
        Activity activity = godot.getActivity();
        Bundle meta = activity.getPackageManager()
            .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        List<GodotPlugin> plugins = new ArrayList<>();
        for (String key : meta.keySet()) {
            if (key.startsWith("org.godotengine.plugin.v2.")) {
                // A missing class, a missing constructor or a class that is not a GodotPlugin
                // surfaces as an exception from load.
                plugins.add((GodotPlugin) Class.forName(meta.getString(key))
                    .getConstructor(Godot.class).newInstance(godot));
            }
        }
        return plugins;
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (GodotPlugin plugin : load(new Godot(activity))) {
            System.out.println("plugin " + plugin.getPluginName());
            // Entries are split on semicolons, for example
            // set_user_property|level|3;set_collection_enabled|false. With the property unset,
            // split yields one empty name, which matches no method.
            for (String call : System.getProperty("calls", "").split(";")) {
                // The -1 limit keeps trailing empty strings, so set_user_property|level| passes ""
                // as the value instead of dropping the argument.
                String[] parts = call.split("\\|", -1);
                // Every public annotated method with this name is called, so overloads all receive
                // the same parts.
                for (Method method : plugin.getClass().getMethods()) {
                    if (method.getName().equals(parts[0]) && method.isAnnotationPresent(UsedByGodot.class)) {
                        Class<?>[] types = method.getParameterTypes();
                        Object[] args = new Object[types.length];
                        for (int i = 0; i < args.length; i++) {
                            // Only boolean parameters are converted, and Boolean.valueOf makes
                            // anything but "true" (in any case) false. Other parameters get the
                            // raw string, so an int parameter makes invoke throw
                            // IllegalArgumentException. Too few parts throw
                            // ArrayIndexOutOfBoundsException.
                            args[i] = types[i] == boolean.class ? Boolean.valueOf(parts[i + 1]) : parts[i + 1];
                        }
                        // A void method prints null.
                        System.out.println(call + " -> " + method.invoke(plugin, args));
                    }
                }
            }
        }
        System.out.println("user properties " + new AnalyticsProxy(FirebaseAnalytics.getInstance(activity).a_3)
            .queryProperties(null, "", true));
    }
}
