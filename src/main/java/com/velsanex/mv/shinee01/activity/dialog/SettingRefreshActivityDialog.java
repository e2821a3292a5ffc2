/*
 * Lets the user choose the widget's automatic refresh period from four preset values. The stored
 * period checks the matching radio button, a shared listener keeps the four buttons mutually
 * exclusive, and OK writes the checked button's constant to preferences and closes.
 */
package com.velsanex.mv.shinee01.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.Constants;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;

/**
 * <pre>
 * com.velsanex.mv.shinee01.activity.dialog
 *    |_ SettingRefreshActivityDialog.java
 * </pre>
 * 위젯 자동 업데이트 시간 조정 Dialog Activity
 */
public class SettingRefreshActivityDialog extends Activity {
    /**
     * Exclusivity among these four buttons is kept by radioButtonCheckedListener.
     */
    private RadioButton radioButton30 = null;
    private RadioButton radioButton60 = null;
    private RadioButton radioButton120 = null;
    private RadioButton radioButton180 = null;
    
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_setting_refresh);
        
        radioButton30 = (RadioButton) findViewById(R.id.refresh_time_millis_30);
        radioButton60 = (RadioButton) findViewById(R.id.refresh_time_millis_60);
        radioButton120 = (RadioButton) findViewById(R.id.refresh_time_millis_120);
        radioButton180 = (RadioButton) findViewById(R.id.refresh_time_millis_180);
        
        long refreshTimeMillis = SharedPreferencesUtil.getRefreshTimeMillis(this);
        
        // A stored value that matches none of the four periods leaves every button unchecked.
        radioButton30.setChecked(Constants.REFRESH_TIME_MILLIS_30MINUTE == refreshTimeMillis);
        radioButton60.setChecked(Constants.REFRESH_TIME_MILLIS_1HOUR == refreshTimeMillis);
        radioButton120.setChecked(Constants.REFRESH_TIME_MILLIS_2HOUR == refreshTimeMillis);
        radioButton180.setChecked(Constants.REFRESH_TIME_MILLIS_3HOUR == refreshTimeMillis);
        
        // Listeners are attached only after the initial states are set, so restoring the stored
        // choice does not run the listener.
        radioButton30.setOnCheckedChangeListener(radioButtonCheckedListener);
        radioButton60.setOnCheckedChangeListener(radioButtonCheckedListener);
        radioButton120.setOnCheckedChangeListener(radioButtonCheckedListener);
        radioButton180.setOnCheckedChangeListener(radioButtonCheckedListener);
        
        View okBtn = findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first checked button wins. If none is checked, for example because the
                // stored period is outside the four presets and nothing has been tapped since, OK
                // saves nothing and the dialog stays open.
                if (radioButton30.isChecked() == true) {
                    SharedPreferencesUtil.setRefreshTimeMillis(SettingRefreshActivityDialog.this, Constants.REFRESH_TIME_MILLIS_30MINUTE);
                    
                    finish();
                } else if (radioButton60.isChecked() == true) {
                    SharedPreferencesUtil.setRefreshTimeMillis(SettingRefreshActivityDialog.this, Constants.REFRESH_TIME_MILLIS_1HOUR);
                    
                    finish();
                } else if (radioButton120.isChecked() == true) {
                    SharedPreferencesUtil.setRefreshTimeMillis(SettingRefreshActivityDialog.this, Constants.REFRESH_TIME_MILLIS_2HOUR);
                    
                    finish();
                } else if (radioButton180.isChecked() == true) {
                    SharedPreferencesUtil.setRefreshTimeMillis(SettingRefreshActivityDialog.this, Constants.REFRESH_TIME_MILLIS_3HOUR);
                    
                    finish();
                }
            }
        });
    }
    
    /**
     * 다른 체크 상태가 이미 활성화가 되어있다면 비활성화 시킨다.
     */
    CompoundButton.OnCheckedChangeListener radioButtonCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        // Clears all four, then gives the changed button its new state, so checking the 60 button
        // while the 30 one is checked ends with only 60 checked.
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            radioButton30.setChecked(false);
            radioButton60.setChecked(false);
            radioButton120.setChecked(false);
            radioButton180.setChecked(false);
            buttonView.setChecked(isChecked);
        }
    };
}
