package com.dralato.chan;

import android.app.Activity;

/**
 * Common parent of the login, server-choice, table-list, rank and bank screens.
 */
public abstract class BaseActivity extends Activity {
}
