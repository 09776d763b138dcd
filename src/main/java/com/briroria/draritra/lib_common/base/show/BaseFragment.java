package com.briroria.draritra.lib_common.base.show;

import androidx.fragment.app.Fragment;

/**
 * Base of every fragment of the app.
 */
public class BaseFragment extends Fragment {
}
