/*
 * Lets the user pick the video a home-screen widget shows. It fetches the video list from the CMS,
 * fills a ListView through MvSettingVideoListAdapter, and starts a SettingVideoThumbnailThread
 * that loads thumbnails while the list is on screen. When the fan name or email is not yet stored,
 * a banner is shown with a button that leads to SettingMainActivity's name action. Tapping a row
 * saves that video's id and title under the widget id, broadcasts a refresh for that widget and
 * closes the screen. A fetch error or an empty list ends in a toast and finish, and onDestroy
 * stops the thread and recycles the thumbnail bitmaps.
 */
package com.velsanex.mv.shinee01.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.Logger;
import com.velsanex.mv.shinee01.common.util.LocaleConvertUtil;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.common.util.StringUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.controller.MvSettingVideoListAdapter;
import com.velsanex.mv.shinee01.controller.SettingVideoThumbnailThread;
import com.velsanex.mv.shinee01.model.cms.contents.CmsYouTubeVideoModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsYouTubeVideoListInfoModel;
import com.velsanex.mv.shinee01.widget.MainWidget;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

/**
 * <pre>
 * com.velsanex.mv.shinee01.activity
 *    |_ SettingVideoActivity.java
 * </pre>
 * 네트워크를 통해 리스트를 가져오고 앱위젯에 설정할 Video를 선택한다.
 */
public class SettingVideoActivity extends Activity {
    /**
     * Stays -1 when the launching intent has no widget id extra. The same value is passed on
     * to SettingMainActivity, used as the preference key and sent in the REFRESH broadcast.
     */
    private int appWidgetId = -1;
    
    /**
     * Set from the network response and kept so that onDestroy can reach the thumbnail drawables
     * held by its content models; it stays null if the fetch never succeeds.
     */
    private CmsYouTubeVideoListInfoModel cmsYouTubeVideoListInfoModel = null;

    /**
     * At most one thumbnail thread is kept here: onSuccess stops any earlier one before replacing
     * it, and onDestroy stops the last one.
     */
    private SettingVideoThumbnailThread settingVideoThumbnailThread = null;
    private MvSettingVideoListAdapter mvSettingVideoListAdapter = null;
    private ListView videoListView = null;
    
    /**
     * Built during construction on the main thread, so with the no-argument constructor its
     * messages run on that thread's looper. It is handed to the thumbnail thread, and any message
     * it gets, whatever its content, redraws the list rows so newly loaded thumbnails appear.
     */
    private Handler adapterNotifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The adapter is null until onSuccess builds it, so a message that arrives earlier
            // does nothing.
            if(mvSettingVideoListAdapter != null) {
                mvSettingVideoListAdapter.notifyDataSetChanged();
            }
        }
    };
    
    /** (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_video);
        
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);

        String fanName = SharedPreferencesUtil.getFanName(this);
        String fanEmail = SharedPreferencesUtil.getFanEmail(this);

        // The banner is hidden only when both values are non-blank; a missing name or a missing
        // email shows it.
        if (StringUtil.isNullSpace(fanName) == false && StringUtil.isNullSpace(fanEmail) == false) {
            findViewById(R.id.fan_info_layout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.fan_info_layout).setVisibility(View.VISIBLE);
            View nameInputBtn = findViewById(R.id.name_input_btn);
            nameInputBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(SettingVideoActivity.this, SettingMainActivity.class);
                    // CLEAR_TOP reuses a SettingMainActivity already in this task and removes the
                    // activities above it, this one included.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(SettingMainActivity.ACTION, SettingMainActivity.ACTION_NAME);
                    // The widget id goes along unchanged, -1 included when none was given.
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    startActivity(intent);
                }
            });
        }
        
        videoListView = (ListView) findViewById(R.id.video_listview);
        
        try {
            // The loading indicator is hidden only when a non-empty list arrives; the failure,
            // empty-list and thrown-exception paths all go through showErrorToast, which closes
            // the screen.
            MvAppwidgetNetworkHelper.getCmsYouTubeVideoListInfo(new HttpRespParseHandler(CmsYouTubeVideoListInfoModel.class) {
                public void onSuccess(HttpResponseData model) {
                    // A screen already left starts no thumbnail thread that onDestroy can't stop.
                    if (isFinishing()) {
                        return;
                    }
                    cmsYouTubeVideoListInfoModel = (CmsYouTubeVideoListInfoModel) model;
                    
                    // Declared final so the click listener below can capture it; the same list
                    // backs the adapter and the click lookup, so row positions map straight to
                    // list indexes.
                    final List<CmsYouTubeVideoModel> cmsYouTubeVideoModelList = cmsYouTubeVideoListInfoModel.getContents();
                    
                    if(cmsYouTubeVideoModelList != null && cmsYouTubeVideoModelList.size() > 0) {
                        mvSettingVideoListAdapter = new MvSettingVideoListAdapter(SettingVideoActivity.this, cmsYouTubeVideoModelList);
                        videoListView.setAdapter(mvSettingVideoListAdapter);
                        
                        // If onSuccess runs again, the earlier thread is stopped before its
                        // reference is overwritten, since onDestroy can only stop the one stored
                        // here.
                        if (settingVideoThumbnailThread != null) {
                            settingVideoThumbnailThread.threadStop();
                        }
                        
                        // The thread gets the whole response model, and onDestroy later reads the
                        // thumbnail drawables from that same model to recycle them.
                        settingVideoThumbnailThread = new SettingVideoThumbnailThread(SettingVideoActivity.this, adapterNotifyHandler, cmsYouTubeVideoListInfoModel);
                        settingVideoThumbnailThread.start();
                        
                        videoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Guards the index against a position past the list end; e.g. with
                                // 3 videos, positions 0 to 2 are handled and anything else is
                                // ignored.
                                if (cmsYouTubeVideoModelList != null && cmsYouTubeVideoModelList.size() > position) {
                                    CmsYouTubeVideoModel cmsYouTubeVideoModel = cmsYouTubeVideoModelList.get(position);
                                    CmsYouTubeVideoModel.Contents cmsVideoContentsFieldSet = cmsYouTubeVideoModel.getContentsFieldSet();
                                    
                                    String youTubeVideoId = cmsVideoContentsFieldSet.getYoutube_video_id();
                                    // The title is read through a getter named by a string and
                                    // passed to LocaleConvertUtil.callGetterMethod, and the result
                                    // is cast to String.
                                    String youTubeVideoTitle = (String) LocaleConvertUtil.callGetterMethod(cmsVideoContentsFieldSet, "getServer_title");
                                    
                                    // Both values are keyed by appWidgetId, so several widgets can
                                    // each keep their own video; with no id extra they are stored
                                    // under -1.
                                    SharedPreferencesUtil.setYouTubeVideoId(SettingVideoActivity.this, youTubeVideoId, appWidgetId);
                                    SharedPreferencesUtil.setYouTubeVideoTitle(SettingVideoActivity.this, youTubeVideoTitle, appWidgetId);
                                    
                                    // The broadcast is sent only after both values are saved, and
                                    // it carries the same widget id they were saved under.
                                    Intent intent = new Intent(MainWidget.ACTION_REFRESH);
                                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                                    sendBroadcast(intent);
                                    
                                    finish();
                                }
                            }
                        });
                        
                        findViewById(R.id.loading_progress).setVisibility(View.GONE);
                    } else {
                        // A null or empty list is reported the same way as a failed request,
                        // through a new Exception with no message.
                        showErrorToast(SettingVideoActivity.this, new Exception());
                    }
                }
                
                public void onFailure(Exception exception) {
                    showErrorToast(SettingVideoActivity.this, exception);
                }
            });
        } catch (JSONException e) {
            showErrorToast(this, e);
        } catch (UnsupportedEncodingException e) {
            showErrorToast(this, e);
        }
    }
    
    /** (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (settingVideoThumbnailThread != null) {
            settingVideoThumbnailThread.threadStop();
        }
        
        // Recycling frees each thumbnail bitmap's pixel memory at once, and a recycled bitmap can
        // no longer be drawn, so it happens only here as the screen is destroyed. Rows without a
        // BitmapDrawable, or with a null bitmap, are skipped.
        if (cmsYouTubeVideoListInfoModel != null) {
            List<CmsYouTubeVideoModel> cmsYouTubeVideoModelList = cmsYouTubeVideoListInfoModel.getContents();
            
            if (cmsYouTubeVideoModelList != null) {
                for (CmsYouTubeVideoModel cmsYouTubeVideoModel : cmsYouTubeVideoModelList) {
                    Drawable drawable = cmsYouTubeVideoModel.getContentsFieldSet().getList_thumbnail_image_drawable();
                    
                    if(drawable instanceof BitmapDrawable && drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        
                        if(bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 오류내용을 Toast로 출력한다.
     * @param context
     * @param exception
     */
    private void showErrorToast(Context context, Exception exception) {
        // Every error path ends here, so each one logs the exception, shows the generic error
        // string and closes the screen.
        Logger.e("", exception);
        
        Toast.makeText(context, context.getString(R.string.error_0001), Toast.LENGTH_SHORT).show();
        
        finish();
    }
}
