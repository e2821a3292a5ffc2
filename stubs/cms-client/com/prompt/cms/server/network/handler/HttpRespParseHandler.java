/*
 * Stand-in for the CMS client library's response handler (com.prompt.cms.server.network), which
 * can't be had here: only the members this app calls, written from their callers.
 */
package com.prompt.cms.server.network.handler;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.prompt.cms.server.network.model.HttpResponseData;

import java.io.IOException;

/**
 * Made on the thread that asks, and answers there: the response text is parsed into the given
 * class and handed to onSuccess, whatever its resultCode; an I/O error, an HTTP error status or a
 * body that is not that JSON goes to onFailure.
 */
public abstract class HttpRespParseHandler extends Handler {
	/**
	 * Drawable fields are filled by the app, never by the server, and Gson can't reflect on them.
	 */
	private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
		@Override
		public boolean shouldSkipField(FieldAttributes f) {
			return Drawable.class.isAssignableFrom(f.getDeclaredClass());
		}

		@Override
		public boolean shouldSkipClass(Class<?> clazz) {
			return false;
		}
	}).create();

	private final Class<? extends HttpResponseData> responseClass;

	public HttpRespParseHandler(Class<? extends HttpResponseData> responseClass) {
		super(Looper.myLooper());
		this.responseClass = responseClass;
	}

	public abstract void onSuccess(HttpResponseData model);

	public abstract void onFailure(Exception e);

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof Exception) {
			onFailure((Exception) msg.obj);
			return;
		}
		HttpResponseData model;
		try {
			model = GSON.fromJson((String) msg.obj, responseClass);
		} catch (JsonParseException e) {
			onFailure(e);
			return;
		}
		if (model == null) {
			onFailure(new IOException("empty response"));
		} else {
			onSuccess(model);
		}
	}
}
