/*
 * Each overridden AnalyticsApi method forwards its arguments unchanged to the delegate given at
 * construction and returns the delegate's result. The proxy adds no checks, caching or state of
 * its own, so its behaviour is entirely the delegate's.
 */
package app.analytics.proxy;

import android.os.Bundle;

import analytics.AnalyticsApi;

import java.util.List;
import java.util.Map;

public final class AnalyticsProxy extends AbstractAnalyticsProxy {

    /**
     * Not checked for null, so a null delegate fails only on the first forwarded call, with a
     * NullPointerException.
     */
    public final AnalyticsApi delegate;
    public AnalyticsProxy(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void recordEvent(String origin, String name, Bundle params) {
        delegate.recordEvent(origin, name, params);
    }

    @Override
    public final int getLimit(String origin) {
        return delegate.getLimit(origin);
    }

    @Override
    public final long createId() {
        return delegate.createId();
    }

    @Override
    public final String getCurrentName() {
        return delegate.getCurrentName();
    }

    @Override
    public final String getCurrentClassName() {
        return delegate.getCurrentClassName();
    }

    @Override
    public final String getApplicationId() {
        return delegate.getApplicationId();
    }

    @Override
    public final void removeEntry(String name, String origin, Bundle bundle) {
        delegate.removeEntry(name, origin, bundle);
    }

    @Override
    public final Map queryProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.queryProperties(origin, prefix, includeInternal);
    }

    @Override
    public final String getInstanceId() {
        return delegate.getInstanceId();
    }

    @Override
    public final List queryEntries(String origin, String prefix) {
        return delegate.queryEntries(origin, prefix);
    }

    @Override
    public final void putEntry(Bundle bundle) {
        delegate.putEntry(bundle);
    }

    @Override
    public final void startTracking(String name) {
        delegate.startTracking(name);
    }

    @Override
    public final void stopTracking(String name) {
        delegate.stopTracking(name);
    }
}
