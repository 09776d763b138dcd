/*
 * Empty marker interface at the root of the view contracts.
 */
package app.mvp.contract;

public interface ViewMarker {
}
