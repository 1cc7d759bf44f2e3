/*
 * Shows the app name and the installed version name under a titled bar.
 */
package com.norroro.pint.activty;

import android.content.pm.PackageManager;

import com.norroro.pint.base.BaseActivity;
import com.ozhuia.aalfhi.ounp.R;

public class AboutActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, version stays empty and the text ends right after the
            // version label.
            e.printStackTrace();
        }
        text.setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
