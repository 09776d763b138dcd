package com.briroria.draritra.android.ry_common.takephoto.permission;

import com.briroria.draritra.android.ry_common.takephoto.model.InvokeParam;

/**
 * Asked before each TakePhoto call whether it may run now; WAIT holds it back until the
 * permissions it needs are granted.
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
