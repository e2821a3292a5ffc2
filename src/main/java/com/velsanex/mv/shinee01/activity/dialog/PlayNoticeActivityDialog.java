/*
 * Decides whether to confirm a replay of the video set for a widget. When the last recorded play
 * is more recent than one fifth of the given video length, a confirm dialog is shown; otherwise
 * YouTube opens at once. Opening the video stores the play time for that video id, closes this
 * activity and reports the play to the server, and a successful report broadcasts a refresh of all
 * widgets.
 */
package com.velsanex.mv.shinee01.activity.dialog;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.Constants;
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
 *    |_ PlayNoticeActivityDialog.java
 * </pre>
 * 해당 영상이 재생된 후 시간이 얼마 안지났을때 멤버 카운트를 올리지 않도록 사용자 확인 처리
 */
public class PlayNoticeActivityDialog extends Activity {
    /**
     * The dialog threshold is the video length divided by this value, that is, one fifth of it.
     */
    private static final int MIN_PLAY_TIME_DIVISOR = 5;
    
    /**
     * Intent extra that holds the video length in seconds, as a decimal string.
     */
    public static final String VIDEO_PLAY_TIME = "videoPlayTime";
    
    private int appWidgetId = -1;
    private long videoPlayTime = 0;
    
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        String videoPlayTimeStr = getIntent().getStringExtra(VIDEO_PLAY_TIME);
        try {
            // Seconds become milliseconds. A missing or non-numeric extra leaves the value at 0,
            // so the threshold below is 0 and the dialog shows only if the stored play time is
            // later than the current clock.
            videoPlayTime = Long.parseLong(videoPlayTimeStr) * 1000;
        } catch(Exception e) {
            // do nothing
        }
        
        // Without a widget id there is no video to look up; a negative length from the extra also
        // ends here.
        if(appWidgetId < 0 || videoPlayTime < 0) {
            finish();
            return;
        }
        
        final String youTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(this, appWidgetId);
        long youTubeVideoPlayTime = SharedPreferencesUtil.getYouTubeVideoPlayTime(this, youTubeVideoId);
        long curTime = System.currentTimeMillis();
        
        if(StringUtil.isNullSpace(youTubeVideoId) == false) {
            // Example: an extra of 300 gives 300000 ms and a threshold of 60000 ms. A last play 40
            // seconds ago (40000 ms) shows the dialog; one 90 seconds ago goes straight to
            // YouTube.
            if(curTime - youTubeVideoPlayTime < videoPlayTime / MIN_PLAY_TIME_DIVISOR) {
                setContentView(R.layout.activity_dialog_play_notice);
                View cancleBtn = findViewById(R.id.cancle_btn);
                cancleBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });
                
                View okBtn = findViewById(R.id.ok_btn);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        goYouTube(youTubeVideoId);
                    }
                });
            } else {
                goYouTube(youTubeVideoId);
            }
        } else {
            finish();
        }
    }

    /**
     * 유튜브 앱(없으면 브라우저)으로 영상을 재생하고 재생 시각을 저장한다.
     * @param youTubeVideoId
     */
    private void goYouTube(String youTubeVideoId) {
        try {
            // The first try is limited to the YouTube package. If starting it throws, for example
            // when no activity matches, the plain web URL is opened without a package.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.YOU_TUBE_PACKAGE_URL + youTubeVideoId));
            // NEW_TASK starts the player in its own task, apart from this dialog, which finishes
            // right after.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(Constants.YOU_TUBE_PACKAGE);
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.YOU_TUBE_URL + youTubeVideoId));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        
        // The time is stored per video id, not per widget, so the next check for the same video in
        // any widget measures from this play.
        SharedPreferencesUtil.setYouTubeVideoPlayTime(this, youTubeVideoId);
        
        // finish() only schedules the close, so the member count request below is still sent.
        finish();
        
        updateMemberCount();
    }
    
    /**
     * 몇번 재생되었는지 멤버카운트 업데이트
     */
    private void updateMemberCount() {
        // 구글아이디를 가저온다.
        String googleId = CommonUtil.getGoogleId(this);
        // 위젯 아이디에 설정된 영상 아이디를 가져온다.
        String youTubeVideoId = SharedPreferencesUtil.getYouTubeVideoId(this, appWidgetId);
        // The request goes out only when both the Google id and the widget's video id are
        // non-blank; failures and thrown exceptions are ignored, so nothing tells the user the
        // count was not updated.
        try {
            if (StringUtil.isNullSpace(googleId) == false && StringUtil.isNullSpace(youTubeVideoId) == false) {
                MvAppwidgetNetworkHelper.updateMemberCount(googleId, youTubeVideoId, new HttpRespParseHandler(HttpResponseData.class) {
                    public void onSuccess(HttpResponseData model) {
                        // A successful count update refreshes every widget, not only this one.
                        Intent allRefreshIntent = new Intent(MainWidget.ACTION_ALL_REFRESH);
                        sendBroadcast(allRefreshIntent);
                    }
                    
                    public void onFailure(Exception exception) {
                        // none opereation
                    }
                });
            }
        } catch (JSONException e) {
            // none opereation
        } catch (UnsupportedEncodingException e) {
            // none opereation
        }
    }
}
