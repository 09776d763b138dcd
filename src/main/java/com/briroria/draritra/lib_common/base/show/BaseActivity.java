package com.briroria.draritra.lib_common.base.show;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the library's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
