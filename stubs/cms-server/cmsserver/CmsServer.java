/*
 * Stand-in for the two servers the app talks to, which can't be had here: the CMS server
 * (notices, videos, the app's version, members and their play counts) and the YouTube video-info
 * service. It answers exactly the requests MvAppwidgetNetworkHelper sends, from data.json and the
 * images in files/ beside this folder's source, and keeps members in memory.
 */
package cmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class CmsServer {
	public static final String DIR = "stubs/cms-server";

	private static CmsServer instance = null;

	/** What the servers answer from, as read from data.json; tests may edit it. */
	public volatile JsonObject data;
	/** Where the stand-in answers, http://127.0.0.1:port */
	public final String base;
	/** google_id → name, email and play counts by video id */
	private final Map<String, JsonObject> members = new HashMap<>();

	/**
	 * Starts the stand-in on a free port of this machine once and points the app's settings
	 * (mv.cms.url, mv.youtube.url) at it.
	 */
	public static synchronized CmsServer startOnce() throws IOException {
		if (instance == null) {
			instance = new CmsServer();
			System.setProperty("mv.cms.url", instance.base + "/cms");
			System.setProperty("mv.youtube.url", instance.base + "/youtube/");
		}
		return instance;
	}

	private CmsServer() throws IOException {
		try (Reader reader = Files.newBufferedReader(new File(DIR, "data.json").toPath(), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/files/")) {
				// What follows /files/<domain>/ names the image under files/, its folders included.
				String name = path.substring(path.indexOf('/', "/files/".length()) + 1);
				File file = new File(DIR + "/files", name);
				if (name.contains("..") || !file.isFile()) {
					send(exchange, 404, "image/png", new byte[0]);
				} else {
					send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				}
			} else if (path.startsWith("/youtube/")) {
				JsonElement video = data.getAsJsonObject("youtube").get(path.substring("/youtube/".length()));
				if (video == null) {
					send(exchange, 404, "application/json", new byte[0]);
				} else {
					JsonObject info = video.deepCopy().getAsJsonObject();
					info.addProperty("thumbnail", base + "/files/youtube/" + info.get("thumbnail").getAsString());
					sendJson(exchange, info);
				}
			} else if (path.startsWith("/cms/")) {
				JsonObject param;
				try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
					param = JsonParser.parseReader(reader).getAsJsonObject();
				}
				JsonObject result = cms(path.substring("/cms".length()), param);
				if (result == null) {
					send(exchange, 404, "application/json", new byte[0]);
				} else {
					sendJson(exchange, result);
				}
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private synchronized JsonObject cms(String api, JsonObject param) {
		JsonObject result = new JsonObject();
		result.addProperty("resultCode", 0);
		if (api.equals("/contents")) {
			JsonArray list = new JsonArray();
			String type = param.get("contents_type").getAsString();
			if (type.equals("notice")) {
				list = data.getAsJsonArray("notices");
			} else if (type.equals("version")) {
				list.add(data.get("version"));
			} else if (type.equals("top_video")) {
				list.add(data.getAsJsonArray("videos").get(0));
			} else if (type.equals("video")) {
				JsonElement id = param.get("youtube_video_id");
				for (JsonElement video : data.getAsJsonArray("videos")) {
					if (id == null || id.equals(video.getAsJsonObject().get("youtube_video_id"))) {
						list.add(video);
					}
				}
			} else {
				return null;
			}
			JsonArray contents = new JsonArray();
			for (JsonElement fieldSet : list) {
				JsonObject entry = new JsonObject();
				entry.add("contentsFieldSet", fieldSet);
				contents.add(entry);
			}
			result.addProperty("publicContentsDomain", base + "/files/public");
			result.addProperty("privateContentsDomain", base + "/files/private");
			result.add("contents", contents);
			return result;
		}

		// A member is made on first sight; insert keeps an existing one as it is.
		JsonObject member = members.computeIfAbsent(param.get("google_id").getAsString(), id -> {
			JsonObject created = new JsonObject();
			created.add("counts", new JsonObject());
			return created;
		});
		if (api.equals("/member/insert")) {
			// nothing more to do
		} else if (api.equals("/member/update")) {
			String name = param.get("name").getAsString();
			for (JsonObject other : members.values()) {
				if (other != member && other.has("name") && other.get("name").getAsString().equals(name)) {
					result.addProperty("resultCode", 2);
					return result;
				}
			}
			member.addProperty("name", name);
			member.addProperty("email", param.get("email").getAsString());
		} else if (api.equals("/member/count") || api.equals("/member/view_count")) {
			JsonObject counts = member.getAsJsonObject("counts");
			String videoId = param.get("youtube_video_id").getAsString();
			long cnt = counts.has(videoId) ? counts.get(videoId).getAsLong() : 0;
			if (api.equals("/member/count")) {
				counts.addProperty(videoId, ++cnt);
			}
			result.addProperty("cnt", cnt);
		} else {
			return null;
		}
		return result;
	}

	private static void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
		send(exchange, 200, "application/json; charset=UTF-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
