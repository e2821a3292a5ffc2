/*
 * Shows a two-button dialog about the Google account. Cancel only closes it. OK opens the system
 * screen for adding an account, limited to the Google account type, and then closes the dialog so
 * the user does not come back to it.
 */
package com.velsanex.mv.shinee01.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.velsanex.mv.shinee01.R;

/**
 * <pre>
 * com.velsanex.mv.shinee01.activity.dialog
 *    |_ SettingGoogleIdActivityDialog.java
 * </pre>
 * 구글 아이디 계정 안내 Dialog Activity
 */
public class SettingGoogleIdActivityDialog extends Activity {
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_setting_google_id);
        
        View cancleBtn = findViewById(R.id.cancle_btn);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        
        View okBtn = findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 구글 계정 추가 화면으로 이동
                Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
                // EXTRA_ACCOUNT_TYPES takes an array, and giving only the Google type narrows the
                // system chooser to that one type.
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] { "com.google" });
                startActivity(intent);
                finish();
            }
        });
    }
}
