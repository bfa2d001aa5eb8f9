/*
 * Lookup of a single item of type T by its string id.
 */
package rogo.iot.module.rogocore.sdk.handler;

public interface BaseItemHandler<T> {
    T get(String id);
}
