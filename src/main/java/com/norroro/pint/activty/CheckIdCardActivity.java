/*
 * Reads the name and the ID number from the status preferences and shows them on two lines, with
 * empty values when none have been stored.
 */
package com.norroro.pint.activty;

import com.norroro.pint.base.BaseActivity;
import com.norroro.pint.util.PreferenceStore;

/** Shows the identity that Authentication stored. */
public class CheckIdCardActivity extends BaseActivity {
    @Override
    protected void init() {
        topBar.setTitle("实名信息");
        PreferenceStore store = new PreferenceStore(this, "status");
        text.setText("姓名：" + store.getString("name", "") + "\n身份证号：" + store.getString("id", ""));
    }
}
