/*
 * Gives access to the BaseMvpActivity that hosts a screen.
 */
package app.mvp.context;

import com.briroria.draritra.lib_common.base.show.BaseMvpActivity;

/**
 *
 * Desc: 基本的Activity接口
 */
public interface ActivityHost {

    BaseMvpActivity getActivity();
}
