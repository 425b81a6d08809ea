/*
 * Runs one network request off the UI thread and chooses it by the activity's requestType: the
 * opened-city list, a keyword site search or a location-based site search. Each branch calls
 * RestClient.get and reads the JSON reply. When the reply's Success is "1", it turns the CallInfo
 * entries into OrderDetail items. The result goes to openCityHandler with what 1 for cities, 3 for
 * the keyword search and 2 for the location search, and is sent even when the request or parsing
 * failed. The two site branches also leave the raw CallInfo array, or null, in the activity's
 * siteArray, which the handler reads to decide what to show.
 */
package com.evvenex.b2b.ui.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evvenex.b2b.model.OrderDetail;
import com.evvenex.b2b.net.RestClient;

class AddressDataLoader implements Runnable {

	ChangeAddressActivity activity;

	AddressDataLoader(ChangeAddressActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		// When requestType is null or matches none of the three values, run does nothing and no
		// message is sent, so the handler never runs for that request.
		if ("OpenCity".equals(activity.requestType)) {
			RestClient client = new RestClient();
			List<NameValuePair> params = new ArrayList<>();
			String tag = "1";
			params.add(new BasicNameValuePair("city", tag));
			client.get("CityList", "", params);
			JSONObject response = client.getResponseJson();
			// Built here and handed to the handler, which adds it to the shown list on the UI thread.
			ArrayList<OrderDetail> cities = new ArrayList<>();
			// A null reply, a missing Success key or a Success other than "1" all fall through to
			// sending the empty list.
			if (response != null) {
				try {
					if (response.has("Success")) {
						String dataJson = response.getString("Success");
						if (dataJson.equals("1")) {
							JSONArray array = response
									.getJSONArray("CallInfo");
							// the last entry's encoded "Children" list is used
							JSONArray childArray = new JSONArray();
							// Each pass overwrites childArray, so only the last entry's children
							// survive; an empty CallInfo leaves it empty.
							for (int index = 0; index < array.length(); ++index) {
								String children = array.getJSONObject(index)
										.getString("Children");
								childArray = new JSONArray(children);
							}
							for (int data = 0; data < childArray.length(); ++data) {
								JSONObject jsonObj = childArray
										.getJSONObject(data);
								OrderDetail temp = new OrderDetail();

								// The id and Parentid values arrive as strings, and
								// Integer.valueOf throws NumberFormatException on a non-numeric
								// one, which ends the loop early.
								temp.setRegionId(Integer.valueOf(jsonObj
										.getString("id")));
								temp.setRegionCode(jsonObj
										.getString("RegionCode"));
								temp.setRegionName(jsonObj
										.getString("RegionName"));
								temp.setParentId(Integer.valueOf(jsonObj
										.getString("Parentid")));
								temp.setRemark(jsonObj.getString("Remark"));
								temp.setPpCode(jsonObj.getString("ppCode"));

								cities.add(temp);
							}
						}
					}
				} catch (NumberFormatException e) {
					// A parse error lands here and keeps the entries already read; if the third
					// entry has a bad id, the message still carries the first two.
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The list is never null at this point, so the handler can always addAll it for what
			// 1.
			activity.openCityHandler.obtainMessage(1, cities).sendToTarget();
		} else if ("SearchSiteList".equals(activity.requestType)) {
			// The keyword search sends zero coordinates instead of the device position.
			String lat = "0";
			String lng = "0";
			RestClient client = new RestClient();
			List<NameValuePair> params = new ArrayList<>();
			// searchCityId holds the chosen city's id, set from the city picker.
			params.add(new BasicNameValuePair("cityId", activity.searchCityId + ""));
			params.add(new BasicNameValuePair("name", activity.searchKeyword));
			params.add(new BasicNameValuePair("lat", lat));
			params.add(new BasicNameValuePair("lon", lng));
			client.get("SiteList", "", params);
			JSONObject response = client.getResponseJson();
			// Stays null unless the search succeeds; the handler then shows it on the UI thread.
			ArrayList<OrderDetail> sites = null;
			// Cleared before the call so that a failed request leaves siteArray null for the
			// handler to check.
			activity.siteArray = null;
			if (response != null) {
				try {
					if (response.has("Success")) {
						String dataJson = response.getString("Success");
						if (dataJson.equals("1")) {
							// This is set before parsing starts, so a later parse error still
							// leaves siteArray non-null while sites holds only the entries read so
							// far.
							activity.siteArray = response
									.getJSONArray("CallInfo");
							// Here the list is replaced even for an empty result, so the handler
							// can show "no results".
							sites = new ArrayList<>();
							if (activity.siteArray.length() > 0) {
								for (int data = 0; data < activity.siteArray
										.length(); ++data) {
									OrderDetail temp = new OrderDetail();
									JSONObject jsonObj = activity.siteArray
											.getJSONObject(data);
									temp.setSiteId(Integer.valueOf(jsonObj
											.getString("id")));
									temp.setProvinceId(Integer.valueOf(jsonObj
											.getString("provinceid")));
									temp.setCityId(Integer.valueOf(jsonObj
											.getString("cityid")));
									temp.setSiteName(jsonObj
											.getString("domainname"));
									temp.setSearchKeyName(jsonObj
											.getString("searchkeyname"));
									temp.setAddress(jsonObj.getString("address"));
									temp.setLat(jsonObj.getString("lat"));
									temp.setLon(jsonObj.getString("lon"));
									sites.add(temp);
								}
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The handler treats what 3 as a keyword-search result.
			activity.openCityHandler.obtainMessage(3, sites).sendToTarget();
		} else if ("SiteList".equals(activity.requestType)) {
			List<NameValuePair> params = new ArrayList<>();
			// Location lookup sends locateCityId and the current coordinates.
			params.add(new BasicNameValuePair("cityId", activity.locateCityId + ""));
			params.add(new BasicNameValuePair("name", ""));
			params.add(new BasicNameValuePair("lat", activity.latitude + ""));
			params.add(new BasicNameValuePair("lon", activity.longitude + ""));
			RestClient client = new RestClient();
			client.get("SiteList", "", params);
			JSONObject response = client.getResponseJson();
			ArrayList<OrderDetail> sites = null;
			activity.siteArray = null;
			if (response != null) {
				try {
					if (response.has("Success")) {
						String dataJson = response.getString("Success");
						if (dataJson.equals("1")) {
							activity.siteArray = response
									.getJSONArray("CallInfo");
							// Unlike the keyword search, this branch creates the list only when
							// CallInfo has entries. An empty success therefore sends null, and the
							// handler keeps the previous search items even though siteArray is
							// non-null.
							if (activity.siteArray.length() > 0) {
								sites = new ArrayList<>();
								for (int data = 0; data < activity.siteArray
										.length(); ++data) {
									OrderDetail temp = new OrderDetail();
									JSONObject jsonObj = activity.siteArray
											.getJSONObject(data);
									temp.setSiteId(Integer.valueOf(jsonObj
											.getString("id")));
									temp.setProvinceId(Integer.valueOf(jsonObj
											.getString("provinceid")));
									temp.setCityId(Integer.valueOf(jsonObj
											.getString("cityid")));
									temp.setSiteName(jsonObj
											.getString("domainname"));
									temp.setSearchKeyName(jsonObj
											.getString("searchkeyname"));
									temp.setAddress(jsonObj.getString("address"));
									temp.setLat(jsonObj.getString("lat"));
									temp.setLon(jsonObj.getString("lon"));
									sites.add(temp);
								}
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The handler treats what 2 as a location-based result.
			activity.openCityHandler.obtainMessage(2, sites).sendToTarget();
		}
	}
}
