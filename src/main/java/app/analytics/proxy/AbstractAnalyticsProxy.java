/*
 * Abstract base for proxies that implement AnalyticsApi; it adds no members of its own.
 */
package app.analytics.proxy;

import analytics.AnalyticsApi;

public abstract class AbstractAnalyticsProxy implements AnalyticsApi {
}
