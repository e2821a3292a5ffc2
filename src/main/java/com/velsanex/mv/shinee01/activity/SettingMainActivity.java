/*
 * Shows the settings screen for one home-screen widget and links each settings row to the dialog
 * or activity that edits it. When launched with ACTION set to ACTION_NAME, it opens the fan-info
 * dialog right away, as if that row had been tapped. onResume reloads the shown values from shared
 * preferences every time the screen comes back to the front, so changes saved in the launched
 * dialogs appear on return. The widget id from the launching intent is passed to the video picker
 * and used to look up the stored video title. Each resume also requests the server version list
 * and compares its first entry's version code with the installed one to show or hide the
 * new-version icon.
 */
package com.velsanex.mv.shinee01.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.activity.dialog.SettingGoogleIdActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.SettingNameActivityDialog;
import com.velsanex.mv.shinee01.activity.dialog.SettingRefreshActivityDialog;
import com.velsanex.mv.shinee01.common.Constants;
import com.velsanex.mv.shinee01.common.util.CommonUtil;
import com.velsanex.mv.shinee01.common.util.SharedPreferencesUtil;
import com.velsanex.mv.shinee01.common.util.StringUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.model.cms.contents.CmsVersionModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsVersionListInfoModel;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

public class SettingMainActivity extends Activity {
	/**
	 * Intent extra key whose int value picks a step to run at creation; only ACTION_NAME is
	 * handled.
	 */
	public static final String ACTION = "com.velsanex.mv.shinee01.setting.main.action";
	public static final int ACTION_NAME = 1001;
	/**
	 * Stays -1 when the launching intent carries no widget id, and that -1 is then passed on and
	 * used as the preference key unchanged.
	 */
	private int appWidgetId = -1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_main);
		
		// A missing extra gives -1, which matches no case, so the screen just opens normally.
		int action = getIntent().getIntExtra(ACTION, -1);
		
		switch(action) {
			case ACTION_NAME : {
				String googleId = CommonUtil.getGoogleId(SettingMainActivity.this);
    			if(!StringUtil.isNullSpace(googleId)) {
    				// 구글 아이디가 있으면 닉네임 입력 폼을 보여준다.
        			Intent intent = new Intent(SettingMainActivity.this, SettingNameActivityDialog.class);
        			startActivity(intent);
        		} else {
        			// 구글 아이디가 없으면 구글 아이디 입력 폼을 보여준다.
        			Intent intent = new Intent(SettingMainActivity.this, SettingGoogleIdActivityDialog.class);
        			startActivity(intent);
        		}
			} break;
		}
		
		// Read after the switch, so the dialogs started there get no widget id from this screen.
		appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		
		// The name row uses the same Google-id check as the ACTION_NAME start, so both paths reach
		// the same dialog.
		View nameLayout = this.findViewById(R.id.setting_name_layout);
		nameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String googleId = CommonUtil.getGoogleId(SettingMainActivity.this);
    			if(!StringUtil.isNullSpace(googleId)) {
    				// 구글 아이디가 있으면 닉네임 입력 폼을 보여준다.
        			Intent intent = new Intent(SettingMainActivity.this, SettingNameActivityDialog.class);
        			startActivity(intent);
        		} else {
        			// 구글 아이디가 없으면 구글 아이디 입력 폼을 보여준다.
        			Intent intent = new Intent(SettingMainActivity.this, SettingGoogleIdActivityDialog.class);
        			startActivity(intent);
        		}
			}
		});
		
		View refreshLayout = this.findViewById(R.id.setting_refresh_layout);
		refreshLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingMainActivity.this, SettingRefreshActivityDialog.class);
    			startActivity(intent);
			}
		});
		
		View videoLayout = this.findViewById(R.id.setting_video_layout);
		videoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingMainActivity.this, SettingVideoActivity.class);
				// Forward the widget id so the picker works on this widget's video and not on a
				// shared one.
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    			startActivity(intent);
			}
		});
		
		View versionLayout = this.findViewById(R.id.setting_version_layout);
		versionLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingMainActivity.this, SettingVersionActivity.class);
    			startActivity(intent);
			}
		});
		
		View marketLayout = this.findViewById(R.id.setting_market_layout);
		marketLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market row and the version screen's update button both go through this same
				// helper.
				CommonUtil.goMartet(SettingMainActivity.this);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The name view is only written when a non-blank name is stored; otherwise it keeps its
		// text.
		String name = SharedPreferencesUtil.getFanName(SettingMainActivity.this);
		if(!StringUtil.isNullSpace(name)) {
			TextView nameTextView = (TextView) this.findViewById(R.id.setting_name);
			nameTextView.setText(name);
		}
		
		// 새로고침 주기(30, 60, 120, 180분)
		long refresh = SharedPreferencesUtil.getRefreshTimeMillis(SettingMainActivity.this);
		// Any value other than these four periods leaves the layout text unchanged.
		if(Constants.REFRESH_TIME_MILLIS_30MINUTE == refresh) {
			TextView refreshTextView = (TextView) this.findViewById(R.id.setting_refresh);
			refreshTextView.setText(getString(R.string.setting_0014));
		} else if(Constants.REFRESH_TIME_MILLIS_1HOUR == refresh) {
			TextView refreshTextView = (TextView) this.findViewById(R.id.setting_refresh);
			refreshTextView.setText(getString(R.string.setting_0015));
		} else if(Constants.REFRESH_TIME_MILLIS_2HOUR == refresh) {
			TextView refreshTextView = (TextView) this.findViewById(R.id.setting_refresh);
			refreshTextView.setText(getString(R.string.setting_0016));
		} else if(Constants.REFRESH_TIME_MILLIS_3HOUR == refresh) {
			TextView refreshTextView = (TextView) this.findViewById(R.id.setting_refresh);
			refreshTextView.setText(getString(R.string.setting_0017));
		}
		
		// The title is keyed by appWidgetId, so two widgets can show different videos on this
		// screen.
		String videoName = SharedPreferencesUtil.getYouTubeVideoTitle(this, appWidgetId);
		videoName = StringUtil.getNullToSpace(videoName);
		
		TextView videoNameTextView = (TextView) this.findViewById(R.id.setting_video);
		videoNameTextView.setText(videoName);
		
		// This is the installed version, shown at once; the server's version fills a separate view
		// later.
		String versionName = CommonUtil.getVersionName();
		versionName = StringUtil.getNullToSpace(versionName);
		
		TextView versionTextView = (TextView) this.findViewById(R.id.setting_version);
		versionTextView.setText(versionName);
		
		// Runs on every resume, so the version request repeats each time the screen returns to the
		// front.
		getCmsVersionInfo();
	}
	
	private void getCmsVersionInfo() {
		try {
			// The handler is built with CmsVersionListInfoModel.class, which is why onSuccess can
			// cast its model to that type.
			MvAppwidgetNetworkHelper.getCmsVersionInfo(new HttpRespParseHandler(CmsVersionListInfoModel.class) {
				@Override
				public void onSuccess(HttpResponseData model) {
					final CmsVersionListInfoModel cmsVersionListInfoModel = (CmsVersionListInfoModel) model;
					final List<CmsVersionModel> cmsVersionModelList = cmsVersionListInfoModel.getContents();
					
					// Only a non-empty list updates the views. A null or empty list and both caught
					// exceptions leave the progress bar showing.
					if(cmsVersionModelList != null && cmsVersionModelList.size() > 0) {
						// Only the first entry of the list is consulted.
						final CmsVersionModel cmsVersionModel = cmsVersionModelList.get(0);
						
						CmsVersionModel.Contents contents = cmsVersionModel.getContentsFieldSet();
						
						int serverVersionCode = contents.getVersionCode();
						String serverVersionName = contents.getVersionName();
						
						int currentVersionCode = CommonUtil.getVersionCode();
						// For example, a server code of 12 against an installed 11 shows the icon,
						// while 11 or lower hides it. Setting GONE explicitly clears an icon left
						// visible by an earlier resume.
						if(serverVersionCode > currentVersionCode) {
							findViewById(R.id.new_icon).setVisibility(View.VISIBLE);
						} else {
							findViewById(R.id.new_icon).setVisibility(View.GONE);
						}
						
						((TextView) findViewById(R.id.server_version_name)).setText(serverVersionName);
						findViewById(R.id.loading_progress).setVisibility(View.GONE);
					}
				}
				
				@Override
				public void onFailure(Exception e) {
					// As on the version screen, the installed version stands in for the server's.
					((TextView) findViewById(R.id.server_version_name)).setText(StringUtil.getNullToSpace(CommonUtil.getVersionName()));
					findViewById(R.id.loading_progress).setVisibility(View.GONE);
				}
			});
		} catch (JSONException e) {
		} catch (UnsupportedEncodingException e) {
		}
	}
}
