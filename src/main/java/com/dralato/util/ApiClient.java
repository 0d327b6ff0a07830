/*
 * Wraps the game server's HTTP endpoints as static calls: each request method builds a fresh
 * client from NetworkUtils, sends a UTF-8 form POST or a GET, reads the body as text and maps its
 * JSON into model objects. Success is signalled differently per endpoint: Facebook login expects a
 * code of 200, while device login, SMS codes, SMS packages and the box calls expect 1. The box
 * calls take uid and sid from the MyApp application object, so those fields must hold the current
 * session before they run. Most methods catch every exception and return null, an empty string, -1
 * or an empty list, so callers must check those values rather than expect exceptions.
 */
package com.dralato.util;

import android.content.Context;
import android.util.Log;

import com.dralato.model.CashinItem;
import com.dralato.model.Attachment;
import com.dralato.model.ChestReward;
import com.dralato.model.Choice;
import com.dralato.model.LoginResult;
import com.dralato.model.Mission;
import com.dralato.model.Packet;
import com.dralato.model.Payload;
import com.dralato.model.Tag;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ApiClient {

	/**
	 * Sends the token through requestFacebookLogin and parses the reply; only a code of 200 reads
	 * sid, username and uid from "data", otherwise they stay empty while code and message still
	 * reach the LoginResult. A failed request yields an empty string, which JSONObject cannot
	 * parse, so network errors and malformed replies both return null.
	 */
	public static LoginResult loginWithFacebook(Context ctx, String token) {
		LoginResult result = null;
		try {
			String input = requestFacebookLogin(ctx, token);
			JSONObject jObj = new JSONObject(input);
			// "code" is read as a string and parsed, so a non-numeric code throws
			// NumberFormatException and the method returns null.
			int code = Integer.parseInt(jObj.getString("code"));
			String message = jObj.getString("message");
			String uid = "", sid = "", name = "";
			if (code == 200) {
				JSONObject jData = jObj.getJSONObject("data");
				sid = jData.getString("sid");
				name = jData.getString("username");
				uid = jData.getString("uid");
			}
			result = new LoginResult(code, message, uid, name, sid);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns a Packet with the version, the "googleplay" download URL and the server zones, plus
	 * the other download URL in token and the cash-in items in entries. The cash-in list is
	 * downloaded on every call, while the game config is refetched only when PrefsCache reports
	 * "cache_config_game" expired and is otherwise read from the cache. ctx must be the MyApp
	 * instance itself, because the catch casts it directly; on failure the method reports to the
	 * app tracker, clears the entry's timestamp and returns null.
	 */
	public static Packet loadGameConfig(Context ctx) {
		Packet config = null;
		try {
			boolean needLoadConfig =PrefsCache.isExpired(ctx, "cache_config_game");
			
			String strCashinConfig = ApiClient
					.downloadText("http://coin.gameportal.example/cashin/items?aid=2");
			String strConfig = "";
			if (needLoadConfig) {
				strConfig = ApiClient
						.downloadText("http://m.gameportal.example/app/getinfo/111");
				// The fresh text is stored before it is parsed, so if parsing then fails the catch
				// clears the timestamp of this just-saved entry.
				PrefsCache.saveWithTimestamp(ctx, "cache_config_game",
						strConfig);
				
			} else {
				Log.e("abc", "load config from cache!!");
				strConfig = PrefsCache.getValue(ctx, "cache_config_game");
			}

			JSONObject jObj = new JSONObject(strConfig);
			JSONObject jIps = jObj.getJSONObject("ips");
			JSONObject jDownloadUrl = jObj.getJSONObject("download_url");
			// Zones are parsed before the version and URLs, so a missing "ips" section fails the
			// whole load.
			List<Attachment> zones = parseServerZones(jIps);

			int version = Integer.parseInt(jObj.getString("version"));
			String url = jDownloadUrl.getString("googleplay");
			String urlNormal = jDownloadUrl.getString("mthapthanh");

			// parseCashinItems throws rather than swallowing errors, so a bad cash-in list also
			// sends the whole load to the catch and leaves config null.
			List<CashinItem> cashinItems = parseCashinItems(strCashinConfig);
			config = new Packet(version, url, zones);
			config.token = urlNormal;
			config.entries = cashinItems;
		} catch (Exception ex) {
			((MyApp) ctx).getTracker(
					MyApp.TrackerName.APP_TRACKER).a(
					new com.google.android.gms.analytics.h().a("Err")
							.c("Load config error").a());
			PrefsCache.clearTimestamp(ctx, "cache_config_game");
		}
		return config;
	}

	/**
	 * Posts the purchase data and signature with the user id and fixed aid "2", and returns the
	 * raw body for the caller to interpret. Any failure returns an empty string, which callers
	 * cannot tell apart from an empty reply.
	 */
	public static String verifyGooglePlayOrder(int uid, String orderData,
			String signature) {

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost(
				"http://coin.gameportal.example/cashin/googleplaynew");

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("uid", uid + ""));
		parameters.add(new BasicNameValuePair("aid", "2"));
		parameters.add(new BasicNameValuePair("order_data", orderData));
		parameters.add(new BasicNameValuePair("signature", signature));

		String strResult = "";
		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			strResult = EntityUtils.toString(response.getEntity());

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return strResult;
	}

	/**
	 * Asks the server for a code tied to the device id; only a "code" of 1 reads data.sms_code.
	 * Any other code, a network error or a malformed body all return -1, so -1 is the only failure
	 * signal.
	 */
	public static int generateSmsCode(String androidId) {
		int code = -1;
		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost(
				"http://ids.gameportal.example/deviceid/gencode");
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("device_id", androidId));
		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jResult = new JSONObject(strResult);
			int errCode = Integer.parseInt(jResult.getString("code"));
			if (errCode == 1) {
				JSONObject data = jResult.getJSONObject("data");
				code = data.getInt("sms_code");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return code;
	}

	/**
	 * Delegates parsing to parseSmsPackages, which catches its own JSONException. So null comes
	 * back only when the request itself fails, while a non-1 code or bad JSON yields an empty
	 * list.
	 */
	public static List<Choice> fetchSmsPackages(int uid) {

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost(
				"http://coin.socialportal.example/cashin/smspartner");

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("uid", uid + ""));
		parameters.add(new BasicNameValuePair("aid", "2"));

		List<Choice> lst = null;

		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			String strResult = EntityUtils.toString(response.getEntity());
			lst = parseSmsPackages(strResult);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return lst;
	}

	/**
	 * Sends the amount as "money" and the carrier as "carrierName", and returns the body unparsed;
	 * an empty string on failure.
	 */
	public static String requestSmsSyntax(int uid, String carrier, String amount) {

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost(
				"http://coin.socialportal.example/cashin/smssyntax");

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("uid", uid + ""));
		parameters.add(new BasicNameValuePair("aid", "2"));
		parameters.add(new BasicNameValuePair("money", amount));
		parameters.add(new BasicNameValuePair("carrierName", carrier));
		String strResult = "";
		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			strResult = EntityUtils.toString(response.getEntity());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strResult;
	}

	/**
	 * Builds the zone list in a fixed order: pLeague first, gLeague second, then every zone of
	 * each group in "zones". League entries always carry money 0, while group entries pair the
	 * j-th zone name with the j-th money value, so "money" needs at least as many elements as
	 * "zones" or getInt throws and the whole parse fails. Example: a group with strIp "host ",
	 * zones ["a","b"] and money [100,500] adds ("host","a",100) then ("host","b",500).
	 */
	public static List<Attachment> parseServerZones(JSONObject jServerIps)
			throws JSONException {
		List<Attachment> zones = new ArrayList<Attachment>();

		JSONObject jLeagues = jServerIps.getJSONObject("leagues");
		JSONObject jPLeague = jLeagues.getJSONObject("pLeague");
		String strIp = jPLeague.getString("strIp");
		String strZone = jPLeague.getString("zone");
		Attachment pLeague = new Attachment(843,
				strIp, strZone, 0);
		zones.add(pLeague);

		JSONObject jGLeague = jLeagues.getJSONObject("gLeague");
		strIp = jGLeague.getString("strIp");
		strZone = jGLeague.getString("zone");
		Attachment gLeague = new Attachment(843,
				strIp, strZone, 0);
		zones.add(gLeague);

		JSONArray jZones = jServerIps.getJSONArray("zones");
		// parse zone
		for (int i = 0; i < jZones.length(); i++) {
			JSONObject jZone = jZones.getJSONObject(i);
			// Group IPs and zone names are trimmed, unlike the two league entries above, which are
			// used as given.
			strIp = jZone.getString("strIp").trim();
			JSONArray jLstZone = jZone.getJSONArray("zones");
			JSONArray jLstMoney = jZone.getJSONArray("money");
			for (int j = 0; j < jLstZone.length(); j++) {
				strZone = jLstZone.getString(j).trim();
				int money = jLstMoney.getInt(j);
				Attachment s = new Attachment(843,
						strIp, strZone, money);
				zones.add(s);
			}
		}
		return zones;
	}

	/**
	 * Parses with a default factory; malformed input propagates as SAXException to the caller
	 * instead of being swallowed, unlike the JSON helpers here.
	 */
	public static Document parseXml(String xmlData) throws IOException,
			ParserConfigurationException, SAXException {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder builder = builderFactory.newDocumentBuilder();
		// external entities resolve to nothing
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		InputSource inputSource = new InputSource(new StringReader(xmlData));
		Document xmlDoc = builder.parse(inputSource);
		return xmlDoc;
	}

	/**
	 * Maps "err" and the numeric "status" into a Tag, then stores "sid" in value and "uid" in key.
	 * Invalid JSON or a missing err or status returns null. A missing sid or uid throws only after
	 * authResult is assigned, so the caller gets a Tag whose err and status are set but whose
	 * value or key was never filled.
	 */
	public static Tag parseAuthResult(String jsonResult) {
		Tag authResult = null;
		try {
			JSONObject jObject = new JSONObject(jsonResult);
			String err = jObject.getString("err");
			int status = Integer.parseInt(jObject.getString("status"));
			authResult = new Tag(err, status);
			authResult.value = jObject.getString("sid");
			authResult.key = jObject.getString("uid");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return authResult;
	}

	/**
	 * Concatenates uid, aid 2 and sid into the query string as they are. Returns a Payload with
	 * dialNum and the raw treasures array only when status is 1; any other status returns null,
	 * the same as a failed request.
	 */
	public static Payload loadTreasures(Context ctx) {
		MyApp shared = (MyApp) ctx.getApplicationContext();
		String uid = shared.uid;
		String sid = shared.sid;

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		String url = "https://api.gameportal.example/v1/box/treasure/list?uid="
				+ uid + "&aid=2"
				+ "&sid=" + sid;
		HttpGet getReq = new HttpGet(url);
		Payload result = null;
		try {
			HttpResponse response = httpclient.execute(getReq, context);
			String jsonTxt = EntityUtils.toString(response.getEntity());
			Log.e("abc", jsonTxt);
			JSONObject jObj = new JSONObject(jsonTxt);
			int status = Integer.parseInt(jObj.getString("status"));
			String message = jObj.getString("message");
			if (status == 1) {
				JSONObject jData = jObj.getJSONObject("data");
				JSONArray treasures = jData.getJSONArray("treasures");
				int dialNum = jData.getInt("dialNum");
				result = new Payload(dialNum, treasures);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Unlike the other box calls, builds a ChestReward for any reply that parses, carrying the
	 * message, the status and the bid, so a non-1 status reaches the caller. Only status 1 also
	 * fills amount from data.amount. Null means the request or the top-level parsing failed; if
	 * the amount alone fails to parse, the reward is still returned with amount unset.
	 */
	public static ChestReward loadMission(Context ctx, String bid) {
		MyApp shared = (MyApp) ctx.getApplicationContext();
		String uid = shared.uid;
		String sid = shared.sid;

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		String url = "https://api.gameportal.example/v1/box/mission?uid="
				+ uid + "&aid=2"
				+ "&sid=" + sid + "&bid=" + bid;
		HttpGet getReq = new HttpGet(url);
		ChestReward result = null;
		try {
			HttpResponse response = httpclient.execute(getReq, context);
			String jsonTxt = EntityUtils.toString(response.getEntity());
			Log.e("abc", jsonTxt);
			JSONObject jObj = new JSONObject(jsonTxt);
			int status = Integer.parseInt(jObj.getString("status"));
			String message = jObj.getString("message");
			// The 0 and "" fill the slots that loadTreasureBox uses for numDial and the amount
			// string; here the amount is kept as an int in the amount field instead.
			result = new ChestReward(0, message, "", bid + "");
			result.status = status;
			if (status == 1) {
				JSONObject jData = jObj.getJSONObject("data");
				String gold = jData.getString("amount");
				result.amount = Integer.parseInt(gold);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns the remaining numDial, the amount as a string and the boxId only when status is 1.
	 * Any other status returns null like a failure, so the server's message does not reach the
	 * caller in that case.
	 */
	public static ChestReward loadTreasureBox(Context ctx) {
		MyApp shared = (MyApp) ctx.getApplicationContext();
		String uid = shared.uid;
		String sid = shared.sid;

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		String url = "https://api.gameportal.example/v1/box/treasure?uid="
				+ uid + "&aid=2"
				+ "&sid=" + sid;
		HttpGet getReq = new HttpGet(url);
		ChestReward result = null;
		try {
			HttpResponse response = httpclient.execute(getReq, context);
			String jsonTxt = EntityUtils.toString(response.getEntity());
			Log.e("abc", jsonTxt);
			JSONObject jObj = new JSONObject(jsonTxt);
			int status = Integer.parseInt(jObj.getString("status"));
			String message = jObj.getString("message");
			if (status == 1) {
				JSONObject jData = jObj.getJSONObject("data");
				int remain = jData.getInt("numDial");
				String gold = jData.getString("amount");
				String boxId = jData.getString("boxId");
				result = new ChestReward(remain, message, gold, boxId);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Posts the access token with the fixed app "chanfb10". When AppUtils.readProperty finds a
	 * "partner" value, it is sent as gate along with an extras_data JSON object carrying the
	 * referral code; otherwise gate is "06". Returns the raw body, or an empty string on failure.
	 */
	public static String requestFacebookLogin(Context ctx, String accessToken) {
		String strResult = "";
		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost(
				"https://ids.gameportal.example/facebook/fblogin");

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("token", accessToken));
		parameters.add(new BasicNameValuePair("app", "chanfb10"));
		String partner = AppUtils.readProperty(ctx, "partner");
		if (partner != null) {
			String refcode = AppUtils.readProperty(ctx,
					"key_ref_code");
			// JSONObject.quote escapes the value, so a refcode of ab"c gives {"refcode":"ab\"c"}.
			// String.valueOf turns a null refcode into the text "null", which is sent as a quoted
			// string, not JSON null.
			String extrasJson = "{" + "\"refcode\":"
					+ JSONObject.quote(String.valueOf(refcode)) + "}";
			parameters.add(new BasicNameValuePair("gate", partner));
			parameters.add(new BasicNameValuePair("extras_data", extrasJson));
		} else {
			parameters.add(new BasicNameValuePair("gate", "06"));
		}

		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			strResult = EntityUtils.toString(response.getEntity());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return strResult;
	}

	/**
	 * Uses the same gate and extras logic as requestFacebookLogin but parses the reply itself.
	 * Success here is code 1, which fills sid, name, uid and the nopass flag; any other code still
	 * returns a LoginResult with empty fields. Null only when the request or parsing throws.
	 */
	public static LoginResult loginWithDeviceId(Context ctx, String deviceId) {
		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		HttpPost postRequest = new HttpPost("http://ids.gameportal.example/deviceid");

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("platform", "GG"));
		parameters.add(new BasicNameValuePair("device_id", deviceId));
		String partner = AppUtils.readProperty(ctx, "partner");
		if (partner != null) {
			String refcode = AppUtils.readProperty(ctx,
					"key_ref_code");
			String extrasJson = "{" + "\"refcode\":"
					+ JSONObject.quote(String.valueOf(refcode)) + "}";

			parameters.add(new BasicNameValuePair("gate", partner));
			parameters.add(new BasicNameValuePair("extras_data", extrasJson));
		} else {
			parameters.add(new BasicNameValuePair("gate", "06"));
		}
		LoginResult loginResult = null;
		try {
			postRequest.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			HttpResponse response = httpclient.execute(postRequest, context);
			String strResult = EntityUtils.toString(response.getEntity());
			JSONObject jObj = new JSONObject(strResult);
			int code = Integer.parseInt(jObj.getString("code"));
			String message = jObj.getString("message");
			// Starts at 1, so a rejected login still reports noPass as 1.
			int pass = 1;
			String uid = "", name = "", sid = "";

			if (code == 1) {
				JSONObject jData = jObj.getJSONObject("data");
				sid = jData.getString("sid");
				name = jData.getString("name");
				uid = jData.getString("uid");
				pass = jData.getInt("nopass");
			}
			loginResult = new LoginResult(code, message, uid, name, sid);
			loginResult.noPass = pass;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return loginResult;
	}

	/**
	 * Never returns null. When code is 1, each element of "list" becomes a Choice of its money and
	 * des. A malformed element throws out of the loop, and the packages added before it are still
	 * returned.
	 */
	public static List<Choice> parseSmsPackages(String jsonItems) {
		List<Choice> packages = new ArrayList<Choice>();

		try {
			JSONObject jObj = new JSONObject(jsonItems);
			int code = jObj.getInt("code");
			if (code == 1) {
				JSONArray jList = jObj.getJSONArray("list");
				for (int i = 0; i < jList.length(); i++) {
					Choice pkg = new Choice(jList.getJSONObject(i).getInt(
							"money"), jList.getJSONObject(i).getString("des"));
					packages.add(pkg);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return packages;
	}

	/**
	 * Expects a top-level JSON array. Each item's "usd" becomes the price and its "money" the name
	 * argument, and bonus must be a numeric string. Example:
	 * {"item_id":"p1","usd":"0.99","money":"10000","bonus":"5"} gives
	 * CashinItem("p1","0.99","10000",5). Errors propagate so that loadGameConfig's catch handles
	 * them.
	 */
	public static List<CashinItem> parseCashinItems(String jsonItems)
			throws JSONException {

		List<CashinItem> items = new ArrayList<CashinItem>();

		JSONArray jItems = new JSONArray(jsonItems);
		// parse items
		for (int i = 0; i < jItems.length(); i++) {
			JSONObject jItem = jItems.getJSONObject(i);
			String itemId = jItem.getString("item_id");
			String price = jItem.getString("usd");
			String name = jItem.getString("money");
			String strBonus = jItem.getString("bonus");
			int bonus = Integer.parseInt(strBonus);

			CashinItem item = new CashinItem(itemId, price, name, bonus);
			items.add(item);
		}
		return items;
	}

	/**
	 * Returns the missions in "data" when status is 1, and null for any other status or a failed
	 * request. Because the list is created before the loop, a malformed entry ends parsing early
	 * and the missions read before it are still returned; an empty "data" gives an empty list.
	 */
	public static List<Mission> loadMissions(Context ctx) {
		MyApp shared = (MyApp) ctx.getApplicationContext();
		String uid = shared.uid;
		String sid = shared.sid;

		BasicHttpContext context = new BasicHttpContext();
		DefaultHttpClient httpclient = NetworkUtils.createHttpClient();
		String url = "https://api.gameportal.example/v1/box/mission/list?uid="
				+ uid + "&aid=2"
				+ "&sid=" + sid;
		HttpGet getReq = new HttpGet(url);
		List<Mission> result = null;
		try {
			HttpResponse response = httpclient.execute(getReq, context);
			String jsonTxt = EntityUtils.toString(response.getEntity());
			Log.e("abc", jsonTxt);
			JSONObject jObj = new JSONObject(jsonTxt);
			int status = Integer.parseInt(jObj.getString("status"));
			String message = jObj.getString("message");
			if (status == 1) {
				JSONArray jList = jObj.getJSONArray("data");
				result = new ArrayList<Mission>();
				for (int i = 0; i < jList.length(); i++) {
					JSONObject jItem = jList.getJSONObject(i);
					String bid = jItem.getString("bid");
					String name = jItem.getString("name");
					String value = jItem.getString("value");
					String desc = jItem.getString("desc");
					String cost = jItem.getString("cost");
					int tStatus = jItem.getInt("status");
					int accum = jItem.getInt("accum");
					String unit = jItem.getString("unit");
					Mission mission = new Mission(bid, name, value, desc, cost,
							tStatus, accum, unit);
					result.add(mission);
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Wraps the text as the value of a "data" key so that JSONTokener parses it inside an object;
	 * org.json accepts the unquoted key. Example: "[3,1,4]" gives [3,1,4]. Invalid JSON gives an
	 * empty or partial list. A non-array value such as "5" makes the cast throw
	 * ClassCastException, which is not caught here.
	 */
	public static List<Integer> parseIntList(String txt) {
		List<Integer> result = new ArrayList<Integer>();
		try {
			JSONTokener jSonTokener = new JSONTokener("{data:" + txt + "}");
			JSONObject jObject = new JSONObject(jSonTokener);
			JSONArray jArray = (JSONArray) jObject.get("data");
			for (int i = 0; i < jArray.length(); i++) {
				result.add(jArray.getInt(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Same wrapping as parseIntList, one level deeper: "[[1,2],[3]]" gives [[1,2],[3]], and rows
	 * may differ in length. A failing row stops parsing, and the rows completed before it are
	 * kept.
	 */
	public static List<List<Integer>> parseIntMatrix(String txt) {
		List<List<Integer>> result = new ArrayList<List<Integer>>();
		try {
			JSONTokener jSonTokener = new JSONTokener("{data:" + txt + "}");
			JSONObject jObject = new JSONObject(jSonTokener);
			JSONArray jArray = (JSONArray) jObject.get("data");
			for (int i = 0; i < jArray.length(); i++) {
				JSONArray jLst = jArray.getJSONArray(i);
				List<Integer> lst = new ArrayList<Integer>();
				for (int j = 0; j < jLst.length(); j++) {
					lst.add(jLst.getInt(j));
				}
				result.add(lst);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Returns the body only for HTTP 200. Lines are joined with no separator, so "a\nb" comes back
	 * as "ab". A non-200 status or an exception thrown before reading returns "", and an error
	 * while reading returns the text read so far.
	 */
	public static String downloadText(String url) {
		int BUFFER_SIZE = 8;
		InputStream in = null;
		int response = -1;
		StringBuilder builder = new StringBuilder();
		HttpClient httpclient = NetworkUtils.createHttpClient();
		HttpGet get = new HttpGet(url);

		try {
			HttpResponse httpResponse = httpclient.execute(get);
			response = httpResponse.getStatusLine().getStatusCode();
			if (response == HttpURLConnection.HTTP_OK) {
				HttpEntity httpEnt = httpResponse.getEntity();
				in = httpEnt.getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "utf-8"), BUFFER_SIZE);
				String line = null;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			} else {
				Log.e(ParseException.class.toString(), "Failed to download file");
			}
		} catch (ClientProtocolException e) {
			Log.e("error", "parse json");

		} catch (IOException e) {
			Log.e("error", "parse json");

		}
		// Each call creates its own client, so its connection manager is shut down on both the
		// success and the caught-error paths.
		httpclient.getConnectionManager().shutdown();
		return builder.toString();
	}

}
