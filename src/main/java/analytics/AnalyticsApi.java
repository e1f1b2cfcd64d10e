/*
 * Declares the calls AnalyticsProxy forwards to a measurement client; u3 implements them in
 * memory, and the tests reach them through a proxy wrapped around the plugin's own client.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement client's calls, as AnalyticsProxy forwards them. */
public interface AnalyticsApi {

    void recordEvent(String origin, String name, Bundle params);

    int getLimit(String origin);

    long createId();

    String getCurrentName();

    String getCurrentClassName();

    String getApplicationId();

    void removeEntry(String name, String origin, Bundle bundle);

    /**
     * In u3, includeInternal decides whether names starting with an underscore, such as the user
     * id's "_id", are returned.
     */
    Map queryProperties(String origin, String prefix, boolean includeInternal);

    String getInstanceId();

    List queryEntries(String origin, String prefix);

    void putEntry(Bundle bundle);

    void startTracking(String name);

    void stopTracking(String name);
}
