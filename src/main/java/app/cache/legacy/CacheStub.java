/*
 * Declares an empty public class with no fields or methods.
 */
package app.cache.legacy;

public class CacheStub {
}
