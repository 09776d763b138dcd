/*
 * Adds nothing to ViewMarker, and BasePresenter implements it as a type tag.
 */
package app.mvp.contract;

public interface BaseView extends ViewMarker {
}
