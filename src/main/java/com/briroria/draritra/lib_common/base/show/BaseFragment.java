package com.briroria.draritra.lib_common.base.show;

import androidx.fragment.app.Fragment;

/**
 * The root of the library's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
