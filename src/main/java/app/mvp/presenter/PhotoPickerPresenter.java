/*
 * Drives a three-entry photo source menu. When the view is created, it fills the labels for
 * camera, album and cancel, plus a matching list of actions, and a click at position i runs
 * actions.get(i). Choosing camera or album records which one in isStorageRequest, shows a
 * permission description dialog and asks PermissionGen for the permissions. The grant or denial
 * callback then dismisses the dialog and either opens the camera or gallery or shows the matching
 * failure toast. options and actions must stay index-aligned.
 */
package app.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.mvp.base.WaitDialogView;
import app.mvp.context.ActivityContext;
import app.mvp.contract.PermissionView;
import app.mvp.contract.PhotoPickerView;

import com.draritra.taxi.ry_trip_customer.show.common.PermissionDescriptionDialog;
import com.briroria.draritra.coach.client.lib_utils.other.ListUtils;
import com.briroria.draritra.coach.client.lib_utils.ui.ToastUtils;
import com.briroria.ruyueuser.R;

import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionGen;

public class PhotoPickerPresenter<IV extends PhotoPickerView> extends ContentPresenter<PhotoPickerView> implements PermissionView {

    /**
     * Labels shown by the view, where index i matches actions.get(i).
     */
    public final ArrayList<String> options = new ArrayList<>();
    public final ArrayList<PermissionAction> actions = new ArrayList<>();
    /**
     * Records which request is in flight, true for the album and false for the camera, and the
     * grant and denial callbacks read it.
     */
    public Boolean isStorageRequest = false;
    /**
     * Holds the dialog from the latest requestPermissions call and is null before the first one.
     */
    public PermissionDescriptionDialog permissionDialog;

    public PhotoPickerPresenter(@NonNull ActivityContext mContext, WaitDialogView locationDialogView) {
        super(mContext, locationDialogView);
    }

    /**
     * The subclass's own contract, as ContentPresenter does for its view type.
     */
    @Override
    public IV getView() {
        return (IV) super.getView();
    }

    public final void loadPickerOptions() {
        options.clear();
        options.add("拍照");
        options.add("从相册选取");
        options.add("取消");
        // The view receives this same list object, which the next call clears and refills.
        getView2().showOptions(options);
        actions.clear();
        actions.add(() -> requestCameraPermission());
        actions.add(() -> requestStoragePermission());
        // The cancel entry is a no-op, so clicking it requests nothing.
        actions.add(() -> {
        });
    }

    @Override
    public void showPhotoList(ArrayList<String> options) {

    }

    @Override
    public void onPermissionGranted() {
        // Dismisses the dialog only if a request created it and it is still showing.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        if (isStorageRequest) {
            getView2().openGallery();
        } else {
            getView2().openCamera();
        }
    }

    @Override
    public void showPermissionDenied() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        if (isStorageRequest) {
            ToastUtils.toastInCenter(getString(R.string.ry_core_storage_permission_fail_hint));
        } else {
            ToastUtils.toastInCenter(getString(R.string.ry_core_camera_permission_fail_hint));
        }
    }

    @Override
    public void onItemClick2(int position) {
        // Runs an action only when ListUtils accepts the position for the actions list.
        if (ListUtils.checkPositionRight(position, actions)) {
            actions.get(position).run();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View mRoot) {
        super.onViewCreated(savedInstanceState, mRoot);
        // The menu is built after the base class registers with EventBus.
        loadPickerOptions();
    }

    @Override
    public IV getView2() {
        return (IV) super.getView2();
    }

    private void requestCameraPermission() {
        isStorageRequest = false;
        // The camera path also asks for write-storage, while the album path asks only for
        // write-storage.
        requestPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void requestStoragePermission() {
        isStorageRequest = true;
        requestPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestPermissions(String... permissions) {
        // Each request replaces permissionDialog with a new dialog that lists the permissions
        // being asked for.
        permissionDialog = new PermissionDescriptionDialog(getContext());
        permissionDialog.showPermissions(permissions);
        // getContext must be an Activity for this cast, and PermissionGen's result callbacks are
        // matched by request code 9999.
        PermissionGen
                .with((Activity) getContext())
                .addRequestCode(9999)
                .permissions(permissions).request();
    }

    /**
     * Single-method interface, so the lambdas in loadPickerOptions can be stored in actions.
     */
    public interface PermissionAction {

        void run();
    }
}
