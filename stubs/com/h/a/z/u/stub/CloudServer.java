/*
 * Serves HTTP from memory and cloud-data.json. A GET returns the sales image only when its path
 * equals the configured image name. Any other request has its form-encoded body parsed into a map
 * for answer, which picks a reply by the "a" parameter under one lock. A missing file gives 404.
 * Any other exception, such as an unknown action, a missing start or end, or a bad score, gives
 * 400 with the exception text. Login hands out uids from 100001 in the order names first appear.
 * Names, best scores and read mail ids are kept only in memory and are never written back to the
 * file.
 */
package com.h.a.z.u.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game's cloud server, which is not part of this build: an HTTP server on
 * loopback that answers every cloud action from its own state (users, names, scores, mail read
 * flags) and from stubs/cloud-data.json (board titles, notices, mail, codes, extras, the sales
 * offer), and serves the offer's image from stubs/. Alone: its port is the first argument.
 */
public class CloudServer implements HttpHandler {
	static final File								FOLDER		= new File("stubs");
	private final JSONObject						data;
	private final HttpServer						server;
	private final Map<String, String>				uids		= new HashMap<String, String>();
	private final Map<String, String>				names		= new HashMap<String, String>();
	private final Map<String, Map<String, Long>>	scores		= new HashMap<String, Map<String, Long>>();
	private final Map<String, Set<Integer>>			read		= new HashMap<String, Set<Integer>>();
	/** Each feedback received: its request's keys and values. */
	public final List<Map<String, String>>			feedback	= new ArrayList<Map<String, String>>();

	public CloudServer(int port) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(new File(FOLDER, "cloud-data.json").toPath()), UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		System.out.println("Cloud stand-in on http://127.0.0.1:" + new CloudServer(Integer.parseInt(args[0])).getPort() + "/");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		byte[] body;
		try {
			String image = data.getJSONObject("sales").getString("image");
			if ("GET".equals(exchange.getRequestMethod())) {
				if (!exchange.getRequestURI().getPath().equals("/" + image)) throw new FileNotFoundException(exchange.getRequestURI().getPath());
				body = Files.readAllBytes(new File(FOLDER, image).toPath());
			} else {
				Map<String, String> params = new HashMap<String, String>();
				for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&"))
					if (pair.indexOf('=') > 0)
						params.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), UTF_8), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), UTF_8));
				body = answer(params, exchange.getRequestHeaders().getFirst("Host")).getBytes(UTF_8);
			}
		} catch (Exception e) {
			status = e instanceof FileNotFoundException ? 404 : 400;
			body = e.toString().getBytes(UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	synchronized String answer(Map<String, String> p, String host) throws JSONException {
		String uid = p.getOrDefault("uid", ""), tag = p.get("tag"), lang = p.getOrDefault("lang", "en");
		Set<Integer> seen = read.computeIfAbsent(uid, k -> new HashSet<Integer>());
		JSONArray mail = data.getJSONArray("mail");
		switch (p.getOrDefault("a", "")) {
		case "login":
			return uids.computeIfAbsent(p.getOrDefault("name", ""), k -> String.valueOf(100001 + uids.size()));
		case "name":
			return names.getOrDefault(uid, "");
		case "name_submit":
			if (!uids.containsValue(uid)) return "0";
			names.put(uid, p.get("name"));
			return "1";
		case "time":
			return System.currentTimeMillis() + "";
		case "extra":
			String value = p.getOrDefault("value", "");
			return data.getJSONObject("extra").optString(p.get("type") + (value.isEmpty() ? "" : ":" + value), "");
		case "title":
			JSONObject titles = data.getJSONObject("titles").optJSONObject(lang);
			if (titles == null) titles = data.getJSONObject("titles").getJSONObject("en");
			return tag == null ? titles.toString() : titles.optString(tag, "");
		case "rank":
			if (tag != null) return board(tag, p).toString();
			JSONObject boards = new JSONObject();
			for (String board : scores.keySet())
				boards.put(board, board(board, p));
			return boards.toString();
		case "count":
			int count = 0;
			for (String board : scores.keySet())
				if (tag == null || tag.equals(board)) count += scores.get(board).size();
			return count + "";
		case "submit":
			if (!uids.containsValue(uid)) return "0";
			if (!data.getJSONObject("titles").getJSONObject("en").has(tag)) return "no such board";
			long score = Long.parseLong(p.get("score"));
			Map<String, Long> board = scores.computeIfAbsent(tag, k -> new HashMap<String, Long>());
			Long best = board.get(uid);
			if (best != null && best == score) return "-1";
			board.put(uid, best == null ? score : Math.max(best, score));
			return "1";
		case "mail_check_sync":
			for (int i = 0; i < mail.length(); i++)
				if (!seen.contains(mail.getJSONObject(i).getInt("id"))) return "1";
			return "0";
		case "mail_list":
			JSONArray list = new JSONArray();
			for (int i = Integer.parseInt(p.get("start")); i < Math.min(mail.length(), Integer.parseInt(p.get("end"))); i++)
				list.put(mail.getJSONObject(i));
			return Base64.getEncoder().encodeToString(list.toString().getBytes(UTF_8));
		case "mail_get":
			for (int i = 0; i < mail.length(); i++)
				if (mail.getJSONObject(i).getString("id").equals(p.get("mid"))) {
					seen.add(mail.getJSONObject(i).getInt("id"));
					return "1";
				}
			return "0";
		case "code":
			return data.getJSONObject("codes").has(p.getOrDefault("code", "")) ? "1" : "0";
		case "notice":
			return data.getJSONObject("notice").optString(lang, data.getJSONObject("notice").getString("en"));
		case "feedback":
			feedback.add(p);
			return "1";
		case "sales":
			JSONObject sales = data.getJSONObject("sales");
			return new JSONObject().put("id", sales.getInt("id")).put("image", "http://" + host + "/" + sales.getString("image"))
					.put("expire", System.currentTimeMillis() / 1000 + sales.getLong("seconds")).put("billing", sales.getInt("billing")).toString();
		}
		throw new IllegalArgumentException("unknown action " + p.get("a"));
	}

	/** Entries start to end of a board, best score first. */
	private JSONArray board(String tag, Map<String, String> p) throws JSONException {
		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(scores.getOrDefault(tag, new HashMap<String, Long>()).entrySet());
		entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		JSONArray out = new JSONArray();
		for (int i = Integer.parseInt(p.get("start")); i < Math.min(entries.size(), Integer.parseInt(p.get("end"))); i++)
			out.put(new JSONObject().put("rank", i + 1).put("uid", entries.get(i).getKey()).put("name", names.getOrDefault(entries.get(i).getKey(), ""))
					.put("score", entries.get(i).getValue()));
		return out;
	}
}
