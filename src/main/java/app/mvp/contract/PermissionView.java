/*
 * Contract implemented by PhotoPickerPresenter: permission grant and denial callbacks, item
 * clicks, the option list and the item count.
 */
package app.mvp.contract;

import java.util.ArrayList;

public interface PermissionView extends ContentView {

    void showPermissionDenied();

    void onItemClick2(int position);

    void showPhotoList(ArrayList<String> options);

    void onPermissionGranted();

    int getItemCount();
}
