/*
 * View side of the photo picker: it shows the options and opens the gallery or camera.
 */
package app.mvp.contract;

import java.util.ArrayList;

public interface PhotoPickerView extends StatusView {

    void openGallery();

    void showOptions(ArrayList<String> options);

    void openCamera();

    void onCancel();
}
