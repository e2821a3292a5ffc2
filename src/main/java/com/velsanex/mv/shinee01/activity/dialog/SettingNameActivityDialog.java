/*
 * Dialog for editing the fan name and email. It prefills both from preferences, validates them on
 * OK, then registers the Google account with the server before sending the new name and email. The
 * two requests run in that order through insertMember and updateMember, and the values are written
 * to preferences only when the update answers with result code 0. While a request is out the
 * loading indicator is visible, and that visibility also makes cancel and back do nothing.
 */
package com.velsanex.mv.shinee01.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.Logger;
import com.velsanex.mv.shinee01.common.util.CommonUtil;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.common.util.StringUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.widget.MainWidget;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

/**
 * <pre>
 * com.velsanex.mv.shinee01.activity.dialog
 *    |_ SettingNameActivityDialog.java
 * </pre>
 * 팬이름 설정 Dialog Activity
 */
public class SettingNameActivityDialog extends Activity {
    /**
     * Copied from the text boxes on each OK press, before validation, and read later by
     * updateMember both for the request and for the saved preferences.
     */
    private String fanName = null;
    private String fanEmail = null;
    
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_setting_name);
        
        String orgFanName = StringUtil.getNullToSpace(SharedPreferencesUtil.getFanName(this));
        String orgFanEmail = StringUtil.getNullToSpace(SharedPreferencesUtil.getFanEmail(this));
        
        ((EditText)findViewById(R.id.fan_name)).setText(orgFanName);
        ((EditText)findViewById(R.id.fan_email)).setText(orgFanEmail);
        
        View cancleBtn = findViewById(R.id.cancle_btn);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The progress view doubles as a busy flag: while it is visible a request is out
                // and cancel is ignored.
                if (findViewById(R.id.loading_progress).getVisibility() == View.GONE) {
                    finish();
                }
            }
        });

        View okBtn = findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fanName = ((EditText)findViewById(R.id.fan_name)).getText().toString();
                fanEmail = ((EditText)findViewById(R.id.fan_email)).getText().toString();
                
                // A blank name or email shows setting_0029, and an email that fails
                // CommonUtil.isValidEmail shows setting_0030; only input that passes both checks
                // starts the requests.
                if (StringUtil.isNullSpace(fanName) == false && StringUtil.isNullSpace(fanEmail) == false) {
                    if (CommonUtil.isValidEmail(fanEmail) == true) {
                        // The indicator is shown before the first request, so cancel and back are
                        // blocked from this point until hideProgress runs.
                        showProgress();
                        insertMember();
                    } else {
                        Toast.makeText(SettingNameActivityDialog.this, getString(R.string.setting_0030), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SettingNameActivityDialog.this, getString(R.string.setting_0029), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    
    /** (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // Back is swallowed while a request is out, for the same reason as cancel.
        if (findViewById(R.id.loading_progress).getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
    
    /**
     * 멤버 추가
     */
    private void insertMember() {
        String googleId = CommonUtil.getGoogleId(this);
        
        if (StringUtil.isNullSpace(googleId) == false) {            
            try {
                // Both outcomes of the insert, and both exceptions below, continue to
                // updateMember, so the update is attempted whatever the insert returns.
                MvAppwidgetNetworkHelper.insertMember(googleId, new HttpRespParseHandler(HttpResponseData.class) {
                    @Override
                    public void onSuccess(HttpResponseData model) {
                        updateMember();
                    }
                    
                    @Override
                    public void onFailure(Exception exception) {
                        updateMember();
                    }
                });
            } catch (JSONException e) {
                updateMember();
            } catch (UnsupportedEncodingException e) {
                updateMember();
            }
        } else {
            // Without a Google id neither request is sent, and the indicator is hidden so the
            // dialog can be closed again.
            hideProgress();
            Toast.makeText(this, getString(R.string.setting_0025), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 멤버정보 업데이트
     */
    private void updateMember() {
        String googleId = CommonUtil.getGoogleId(this);
        
        if (StringUtil.isNullSpace(googleId) == false) {
            try {
                MvAppwidgetNetworkHelper.updateMember(googleId, fanName, fanEmail, new HttpRespParseHandler(HttpResponseData.class) {
                    public void onSuccess(HttpResponseData model) {
                        // The indicator is hidden first on every success path, so cancel and back
                        // work again even when the dialog stays open.
                        hideProgress();

                        // Result 0 saves both values, refreshes all widgets and closes. Result 2
                        // shows setting_0028 and leaves the dialog open with its text for another
                        // try. Any other code goes through showErrorToast.
                        if (model.getResultCode() == 0) {
                            SharedPreferencesUtil.setFanName(SettingNameActivityDialog.this, fanName);
                            SharedPreferencesUtil.setFanEmail(SettingNameActivityDialog.this, fanEmail);
                            
                            Intent intent = new Intent(MainWidget.ACTION_ALL_REFRESH);
                            sendBroadcast(intent);
                            
                            Toast.makeText(SettingNameActivityDialog.this, getString(R.string.common_0005), Toast.LENGTH_SHORT).show();
                            
                            finish();
                        } else if (model.getResultCode() == 2) {
                            Toast.makeText(SettingNameActivityDialog.this, getString(R.string.setting_0028), Toast.LENGTH_SHORT).show();
                        } else {
                            showErrorToast(new Exception());
                        }
                    }
                    
                    public void onFailure(Exception exception) {
                        showErrorToast(exception);
                    }
                });
            } catch (JSONException e) {
                showErrorToast(e);
            } catch (UnsupportedEncodingException e) {
                showErrorToast(e);
            }
        } else {
            hideProgress();
            Toast.makeText(this, getString(R.string.setting_0025), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 오류내용을 Toast로 출력한다.
     * @param exception Exception 객체
     */
    private void showErrorToast(Exception exception) {
        // The dialog stays open after an error so the user can retry, unlike
        // SettingVideoActivity's showErrorToast, which closes its screen.
        Logger.e("", exception);
        hideProgress();
        Toast.makeText(this, getString(R.string.error_0001), Toast.LENGTH_SHORT).show();
    }

    /**
     * 네트워크 동작중임을 표시하기 위해서, Progress를 보여줌
     */
    private void showProgress() {
        findViewById(R.id.loading_progress).setVisibility(View.VISIBLE);
    }
    
    /**
     * 네크워크 작업중임을 표현하기 위한 Progress를 감춤
     */
    private void hideProgress() {
        findViewById(R.id.loading_progress).setVisibility(View.GONE);
    }
}
