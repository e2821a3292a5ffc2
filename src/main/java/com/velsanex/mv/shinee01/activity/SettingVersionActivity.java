/*
 * Shows the installed version name at once, then asks the server for its version list to show the
 * latest version and whether an update exists. The update button opens the market. Every outcome
 * except a non-empty list, including exceptions thrown while issuing the request, goes through
 * setDefaultServerVersion.
 */
package com.velsanex.mv.shinee01.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velsanex.mv.shinee01.R;
import com.velsanex.mv.shinee01.common.util.CommonUtil;
import com.velsanex.mv.shinee01.controller.MvAppwidgetNetworkHelper;
import com.velsanex.mv.shinee01.model.cms.contents.CmsVersionModel;
import com.velsanex.mv.shinee01.model.cms.response.CmsVersionListInfoModel;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

/**
 * 버전창
 */
public class SettingVersionActivity extends Activity {
	/**
	 * Cached once in onCreate, so the network callbacks and the fallback read these instead of
	 * asking again.
	 */
	private int currentVersionCode = -1;
	private String currentVersionName = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_version);
		
		currentVersionCode = CommonUtil.getVersionCode();
		currentVersionName = CommonUtil.getVersionName();
		
		((TextView)findViewById(R.id.current_version_name)).setText(currentVersionName);
		View updateBtn = findViewById(R.id.update_btn);
		updateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.goMartet(SettingVersionActivity.this);
			}
		});
		
		// 업데이트 여부를 확인한다.
		try {
			MvAppwidgetNetworkHelper.getCmsVersionInfo(new HttpRespParseHandler(CmsVersionListInfoModel.class) {
				@Override
				public void onSuccess(HttpResponseData model) {
					final CmsVersionListInfoModel cmsVersionListInfoModel = (CmsVersionListInfoModel) model;
					final List<CmsVersionModel> cmsVersionModelList = cmsVersionListInfoModel.getContents();
					
					if(cmsVersionModelList != null && cmsVersionModelList.size() > 0) {
						final CmsVersionModel cmsVersionModel = cmsVersionModelList.get(0);
						
						CmsVersionModel.Contents contents = cmsVersionModel.getContentsFieldSet();
						
						int serverVersionCode = contents.getVersionCode();
						String serverVersionName = contents.getVersionName();
						
						// The icon is only ever shown here, never hidden. For example, server 12
						// against installed 11 shows it; otherwise its layout visibility stays.
						if(serverVersionCode > currentVersionCode) {
							findViewById(R.id.new_icon).setVisibility(View.VISIBLE);
						}
						
						((TextView) findViewById(R.id.server_version_name)).setText(serverVersionName);
						findViewById(R.id.loading_progress).setVisibility(View.GONE);
					} else {
						setDefaultServerVersion();
					}
				}
				
				@Override
				public void onFailure(Exception e) {
					setDefaultServerVersion();
				}
			});
		} catch (JSONException e) {
			// An exception while building the request ends the same way as a network failure.
			setDefaultServerVersion();
		} catch (UnsupportedEncodingException e) {
			setDefaultServerVersion();
		}
	}
	
	/**
	 * Puts the installed version name in the server-version slot and hides the progress bar, so
	 * the screen never stays loading.
	 */
	private void setDefaultServerVersion() {
		((TextView) findViewById(R.id.server_version_name)).setText(currentVersionName);
		findViewById(R.id.loading_progress).setVisibility(View.GONE);
	}
}
