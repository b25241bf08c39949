/*
 * Passes lookups straight through to StringResolver.resolve.
 */
package garteto;

public final class StringLookup {

    public static String resolve(String resource, String defaultResourceValue) {
        return StringResolver.resolve(resource, defaultResourceValue);
    }
}
