/*
 * Stand-in for the CMS client library's HttpUtil (com.prompt.cms.server.network), which can't be
 * had here: only the members this app calls, written from their callers.
 */
package com.prompt.cms.server.network;

import com.prompt.cms.server.network.handler.HttpRespParseHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {
	private static final int TIMEOUT_MILLIS = 15000;

	/**
	 * Opens a GET on the address; an HTTP error status is an IOException. The caller closes the
	 * stream.
	 */
	public static InputStream getInputStreamFromURL(String url) throws IOException {
		return open(url, null);
	}

	/**
	 * Sends one request on a background thread: a POST of the JSON body, or a GET when the body is
	 * null. The handler receives the response text, or the exception, as a message on its own
	 * thread.
	 */
	public static void requestHttp(final String url, String jsonBody, final HttpRespParseHandler handler) throws UnsupportedEncodingException {
		final byte[] body = jsonBody == null ? null : jsonBody.getBytes("UTF-8");
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object result;
				try {
					InputStream in = open(url, body);
					try {
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buf = new byte[4096];
						int len;
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
						result = out.toString("UTF-8");
					} finally {
						in.close();
					}
				} catch (IOException e) {
					result = e;
				}
				handler.obtainMessage(0, result).sendToTarget();
			}
		}).start();
	}

	private static InputStream open(String url, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MILLIS);
		connection.setReadTimeout(TIMEOUT_MILLIS);
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
		}
		int status = connection.getResponseCode();
		if (status >= 400) {
			connection.disconnect();
			throw new IOException("HTTP " + status + " " + url);
		}
		return connection.getInputStream();
	}
}
