/*
 * Sends GET, POST, PUT and DELETE requests to paths under a base URL through an Apache HttpClient
 * and keeps the outcome in fields for later reading. Public methods build the path and query; on a
 * signed client they also add a timestamp and an MD5 key made from the secret, id, time and body.
 * Each then hands the URL to a private do-method, which stores the response, error message and
 * timeout flag. These fields are shared, so a caller reads the reply with readResponseString or
 * getResponseJson after each request and before the next overwrites it.
 */
package com.evvenex.b2b.net;

import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

import com.evvenex.b2b.digest.Md5Hasher;

public class RestClient {
	private HttpClient httpClient;
	/**
	 * Holds the last reply any do-method received; a failed request leaves it unchanged, so it
	 * then still holds the previous reply.
	 */
	private HttpResponse response;
	private String errorMessage;
	private String responseText = null;
	/**
	 * True only for the credentials constructor. It makes get, post and put sign their URLs, and
	 * delete sends nothing unless it is set.
	 */
	private Boolean signed = false;
	/**
	 * Cleared when each request starts and set only when a connect timeout is caught.
	 */
	private boolean timedOut;
	/**
	 * Joined straight onto every path with no separator, so it must end in a slash; the
	 * b2b.baseUrl system property overrides it.
	 */
	private String baseUrl = System.getProperty("b2b.baseUrl", "http://api.example/");
	private String userId = null;
	private String secret = null;

	public RestClient() {
		signed = false;

		BasicHttpParams httpParameters = new BasicHttpParams();
		// Connect timeout 5000 ms, socket read timeout 8000 ms.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 8000);
		httpClient = new DefaultHttpClient(httpParameters);
	}

	/**
	 * Credentials are kept for appendSignature, which every signed request calls.
	 */
	public RestClient(String userId, String secret) {
		signed = true;
		this.userId = userId;
		this.secret = secret;

		BasicHttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
		HttpConnectionParams.setSoTimeout(httpParameters, 8000);
		httpClient = new DefaultHttpClient(httpParameters);
	}

	/**
	 * Fills response, errorMessage and timedOut instead of throwing; callers inspect them
	 * afterwards.
	 */
	private void doGet(String url) {
		timedOut = false;
		try {
			// Only spaces are escaped here, so other special characters must already be encoded by
			// the caller, as buildQuery and login do.
			String encodedUrl = baseUrl
					+ url.replaceAll(" ", "%20");
			HttpGet httpGet = new HttpGet(encodedUrl);

			response = httpClient.execute(httpGet);
		} catch (UnsupportedEncodingException e) {
			errorMessage = e.getMessage();
		} catch (ClientProtocolException e) {
			errorMessage = e.getMessage();
		} catch (ConnectTimeoutException e) {
			errorMessage = e.getMessage();
			timedOut = true;
		} catch (IOException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) { // general exception
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
	}

	private void doPost(String url, List<? extends NameValuePair> postData) {
		timedOut = false;
		try {
			String encodedUrl = baseUrl
					+ url.replaceAll(" ", "%20");
			HttpPost httpPost = new HttpPost(encodedUrl);
			// A null list sends the request with no body.
			if (postData != null)
				httpPost.setEntity(new UrlEncodedFormEntity(postData));
			response = httpClient.execute(httpPost);
		} catch (UnsupportedEncodingException e) {
			errorMessage = e.getMessage();
		} catch (ClientProtocolException e) {
			errorMessage = e.getMessage();
		} catch (ConnectTimeoutException e) {
			errorMessage = e.getMessage();
			timedOut = true;
		} catch (IOException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) { // general exception
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
	}

	private void doPut(String url, List<? extends NameValuePair> postData) {
		timedOut = false;
		try {
			String encodedUrl = baseUrl
					+ url.replaceAll(" ", "%20");
			HttpPut httpPut = new HttpPut(encodedUrl);
			if (postData != null)
				httpPut.setEntity(new UrlEncodedFormEntity(postData));
			response = httpClient.execute(httpPut);
		} catch (UnsupportedEncodingException e) {
			errorMessage = e.getMessage();
		} catch (ClientProtocolException e) {
			errorMessage = e.getMessage();
		} catch (ConnectTimeoutException e) {
			errorMessage = e.getMessage();
			timedOut = true;
		} catch (IOException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) { // general exception
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
	}

	private void doDelete(String url) {
		timedOut = false;
		try {
			String encodedUrl = baseUrl
					+ url.replaceAll(" ", "%20");
			HttpDelete httpDelete = new HttpDelete(encodedUrl);

			response = httpClient.execute(httpDelete);
		} catch (UnsupportedEncodingException e) {
			errorMessage = e.getMessage();
		} catch (ClientProtocolException e) {
			errorMessage = e.getMessage();
		} catch (ConnectTimeoutException e) {
			errorMessage = e.getMessage();
			timedOut = true;
		} catch (IOException e) {
			errorMessage = e.getMessage();
			e.printStackTrace();
		} catch (Exception e) { // general exception
			errorMessage = e.getMessage();
			e.printStackTrace();
		}
	}

	/**
	 * Expects url to already contain "?", so the added "&t=", "&k=" and "&uid=" join its query.
	 * Example: secret "s", id "5", time 1000, empty body gives k = md5Hex("s51000"). A null id or
	 * body counts as "". It returns null when either credential is empty.
	 */
	private String appendSignature(String url, String id,
			String requestBody) {
		if (userId.isEmpty() || secret.isEmpty())
			return null;

		Long timestamp = System.currentTimeMillis();
		requestBody = requestBody == null ? "" : requestBody;
		id = id == null ? "" : id;
		String plain = secret + id + timestamp.toString() + requestBody;
		String key = Md5Hasher.md5Hex(plain);
		url += "&t=" + timestamp + "&k=" + key + "&uid=" + this.userId;
		return url;
	}

	// Values go into a URL query encoded; a signed body's pairs stay as they are.
	private String buildQuery(List<? extends NameValuePair> params, boolean encode) {
		String query = "";
		if (params == null)
			return query;
		// Each pair gets a leading "&", e.g. (a,1),(b,"x y") encoded gives "&a=1&b=x%20y". A null
		// list gives "".
		for (NameValuePair param : params)
			query += "&" + param.getName() + "=" + (encode ? Uri.encode(param.getValue()) : param.getValue());
		return query;
	}

	/**
	 * The password itself is never sent. Only k = md5Hex(md5Hex(password) + t) goes out with the
	 * timestamp t, so the server must hold the same password hash and use that t. A null name or
	 * password returns before any request, leaving response from the previous call.
	 */
	public void login(String resource, String userName, String password,
			String deviceType) {
		if (userName == null || password == null)
			return;
		String url = resource + "?" + "account" + "=" + Uri.encode(userName) + "&"
				+ "device" + "=" + Uri.encode(deviceType);
		Long timestamp = System.currentTimeMillis();
		String step1 = Md5Hasher.md5Hex(password);
		String key = step1 + timestamp.toString();
		String key2 = Md5Hasher.md5Hex(key);

		url += "&t=" + timestamp.toString() + "&k=" + key2;
		Log.e("Rest", "login()--->" + resource);
		doGet(url);
	}

	public void loginWithImei(String resource, String userName,
			String password, String deviceType, String imei) {
		if (userName == null || password == null)
			return;
		// Same scheme as login, with the imei added as a third encoded query parameter.
		String url = resource + "?" + "account" + "=" + Uri.encode(userName) + "&"
				+ "device" + "=" + Uri.encode(deviceType) + "&imei" + "=" + Uri.encode(imei);
		Long timestamp = System.currentTimeMillis();
		String step1 = Md5Hasher.md5Hex(password);
		String key = step1 + timestamp.toString();
		String key2 = Md5Hasher.md5Hex(key);

		url += "&t=" + timestamp.toString() + "&k=" + key2;
		Log.e("Rest", "login()--->" + resource);
		doGet(url);
	}

	public void get(String resource, String id,
			List<? extends NameValuePair> params) {
		if (resource == null || resource.isEmpty())
			return;
		String url = resource;
		// Gives "resource/id?" or "resource?"; the trailing "?" lets buildQuery's leading "&" and
		// the signature parameters attach.
		if (id != null)
			url += "/" + id + "?";
		else
			url += "?";

		if (params != null)
			url += buildQuery(params, true);

		// A GET is signed with its id and an empty body.
		if (signed)
			url = appendSignature(url, id, null);

		Log.e("Rest", "get()--->" + url);
		doGet(url);
	}

	public void post(String resource, String id,
			List<? extends NameValuePair> params, List<? extends NameValuePair> postData) {
		if (resource == null || resource.isEmpty())
			return;
		String url = resource;
		if (id != null)
			url += "/" + id + "?";
		else
			url += "?";

		if (params != null)
			url += buildQuery(params, true);
		try {
			if (signed) {
				// When signed, the form pairs are joined unencoded as "&a=1&b=2" and
				// Base64-encoded. Base64.DEFAULT wraps lines and ends in a newline, and those
				// newlines are part of the signed text. The encoded string then replaces the whole
				// body as a single "payload" pair.
				String requestBody = buildQuery(postData, false);
				String base64Encoded = Base64.encodeToString(
						requestBody.getBytes("UTF-8"), Base64.DEFAULT);
				url = appendSignature(url, id, base64Encoded);
				postData = Collections.singletonList(new BasicNameValuePair("payload", base64Encoded));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Logging runs after the request, so the logged postData is the payload actually sent.
		doPost(url, postData);
		Log.e("Rest", "post()->res--->" + url + "->post--->" + postData);
	}

	public void put(String resource, String id,
			List<? extends NameValuePair> params, List<? extends NameValuePair> postData) {
		if (resource == null || resource.isEmpty())
			return;
		String url = resource;
		if (id != null)
			url += "/" + id + "?";
		else
			url += "?";

		if (params != null)
			url += buildQuery(params, true);

		try {
			if (signed) {
				String requestBody = buildQuery(postData, false);
				String base64Encoded = Base64.encodeToString(
						requestBody.getBytes("UTF-8"), Base64.DEFAULT);
				url = appendSignature(url, id, base64Encoded);
				postData = Collections.singletonList(new BasicNameValuePair("payload", base64Encoded));
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// Unlike post, this logs before sending; the signing steps are the same.
		Log.e("Rest", "put()->res--->" + url + "->post--->" + postData);
		doPut(url, postData);
	}

	/**
	 * An unsigned client sends postData as given. A signed one ignores postData and sends the
	 * whole file 1.data from external storage as the Base64 "payload".
	 */
	public void putWithFilePayload(String resource, String id,
			ArrayList<NameValuePair> params, ArrayList<NameValuePair> postData) {
		if (resource == null || resource.isEmpty())
			return;
		String url = resource;
		if (id != null)
			url += "/" + id + "?";
		else
			url += "?";

		if (params != null)
			url += buildQuery(params, true);

		String requestBody = "";
		if (signed) {
			try {

				String filePath = Environment.getExternalStorageDirectory()
						+ "/1.data";
				FileInputStream bis = new FileInputStream(filePath);
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				// Reads 1024-byte chunks until read returns -1, holding the whole file in memory.
				byte[] data = new byte[1024];
				int i;
				while (true) {
					i = bis.read(data);
					if (i < 0) {
						break;
					}
					buffer.write(data, 0, i);
				}
				bis.close();
				requestBody = Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// If the file could not be read, requestBody is still "", and the request is signed
			// and sent with an empty payload.
			url = appendSignature(url, id, requestBody);
			postData = new ArrayList<NameValuePair>();
			postData.add(new BasicNameValuePair("payload", requestBody));
		}

		doPut(url, postData);
	}

	/**
	 * An empty or null id returns with no request. An unsigned client sends nothing either, so
	 * response and timedOut keep the previous request's values.
	 */
	public void delete(String resource, String id,
			ArrayList<NameValuePair> params) {
		if (id == null || id.isEmpty())
			return;
		if (resource.isEmpty())
			return;
		String url = resource + "/" + id + "?";

		if (signed) {
			if (params != null)
				url += buildQuery(params, true);
			doDelete(appendSignature(url, id, null));
		}

	}

	/**
	 * Only failures overwrite this, so after a success it may still hold an earlier message.
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	// Get RAW data as string
	public String readResponseString() {
		// Returns null without touching errorMessage when no request has produced a response.
		String result = null;
		try {
			if (response != null) {
				InputStream instream = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(instream, "utf-8"), 8);
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
				instream.close();
				// Kept so getResponseText can return the body after the stream has been read.
				responseText = sb.toString();
				result = responseText;
			}
		} catch (Exception e) {
			errorMessage = e.getMessage();
			Log.e("DT Rest", "Response string buffer error. " + e.getMessage());
		}
		return result;
	}

	/**
	 * Reads the body through readResponseString, so the body is read here and later calls should
	 * use getResponseText. Returns null if there is no response or the text is not a JSON object;
	 * in the second case errorMessage is set.
	 */
	public JSONObject getResponseJson() {
		String responseString = readResponseString();
		JSONObject jsonObj = null;
		if (responseString != null) {
			try {
				jsonObj = new JSONObject(responseString);

				Log.e("Rest", "getResponseJSONObject()--->" + jsonObj);
			} catch (JSONException e) {
				errorMessage = e.getMessage();
				e.printStackTrace();
			}
		}
		return jsonObj;
	}

	/**
	 * Null until readResponseString has read a body. Afterwards it keeps the last body read, even
	 * across later requests.
	 */
	public String getResponseText() {
		return this.responseText;
	}

	/**
	 * Reflects only the most recent request, and only a connect timeout sets it.
	 */
	public boolean isTimedOut() {
		return this.timedOut;
	}
}
