package com.evvenex.b2b.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps each group of values in its own SharedPreferences file and lists those files, so clearAll
 * can empty them.
 */
public class BaseSharedPreferences {

	private Context context;
	/**
	 * A lazily created singleton with no locking; the context given on the first call is kept for
	 * the process lifetime, so callers should pass the application context.
	 */
	private static BaseSharedPreferences instance = null;
	/**
	 * Names are appended on every save, so the list holds duplicates; clearAll then clears the
	 * same file more than once, which has no further effect.
	 */
	private ArrayList<String> savedPreferenceNames;

	public static String userPreferenceName = "userSharePreference";
	public static String sitePreferenceName = "siteSharePreference";
	public static String shopPreferenceName = "shopSharePreference";
	public static String selectedBrandPreferenceName = "selectedBrandSharePreference";
	public static String distributerPreferenceName = "distributerSharePreference";
	public static String orderPreferenceName = "orderSharePreference";
	public static String topupPreferenceName = "topupSharePreference";
	public static String transactionIdPreferenceName = "transactionIdSharePreference";

	private String userIdKey = "userId";// 用户号
	private String userPrivateKeyKey = "userPrivateKey";// 用户秘钥
	private String userPhoneNumberKey = "userPhoneNumber";// 用户手机号
	private String userLoginSuccessKey = "userLoginSuccess";// 用户登录成功
	private String contactsKey = "contacts";// 联系人信息
	private String userAddressKey = "userAddress";// 用户地址

	private String siteIdKey = "siteId";// 商铺号
	private String siteNameKey = "siteName";// 商铺名
	private String shopIdKey = "shopId";// 店铺号
	private String selectedBrandKey = "selectedBrand";

	private String distributerIdKey = "distributerId";
	private String distributerNameKey = "distributerName";
	private String distributerAddressKey = "distributerAddress";
	private String distributerDistanceKey = "distributerDistance";

	private String orderIdKey = "orderId";

	private String topupIdKey = "topupid";

	private String transactionIdKey = "transactionid";
	
	private String addressPreferenceName = "addressSharePreference";
	private String addressKey = "address";

	/**
	 * The list starts with every file this class writes, so clearAll also reaches files written
	 * in an earlier process or by another instance.
	 */
	public BaseSharedPreferences(Context applicationContext) {
		context = applicationContext;
		savedPreferenceNames = new ArrayList<String>(Arrays.asList(userPreferenceName, sitePreferenceName,
				shopPreferenceName, selectedBrandPreferenceName, distributerPreferenceName, orderPreferenceName,
				topupPreferenceName, transactionIdPreferenceName, addressPreferenceName));
	}

	public static BaseSharedPreferences getInstance(
			Context applicationContext) {
		if (instance == null)
			instance = new BaseSharedPreferences(applicationContext);
		return instance;
	}

	/*
	 * User Preferences Start
	 */
	public void saveUser(int userId, String userPrivateKey,
			String userPhoneNumber, boolean loginSuccess) {
		String preferencesName = userPreferenceName;
		// The constructor already lists this file for clearAll; adding it again only repeats it.
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putInt(userIdKey, userId);
		// All four values are written in one commit, so they are stored together.
		editor.putString(userPrivateKeyKey, userPrivateKey);
		editor.putString(userPhoneNumberKey, userPhoneNumber);
		editor.putBoolean(userLoginSuccessKey, loginSuccess);
		// commit changes to disk.
		editor.commit();
	}

	public void saveUserPrivateKey(String userPrivateKey) {
		String preferencesName = userPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		// modify the settings
		editor.putString(userPrivateKeyKey, userPrivateKey);
		// commit changes to disk.
		editor.commit();
	}

	/**
	 * The contacts and address share the user file, so clearing the user file also removes them.
	 */
	public void saveContacts(String Contacts,String userAddress) {
		String preferencesName = userPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		// modify the settings
		editor.putString(contactsKey, Contacts);
		editor.putString(userAddressKey, userAddress);
		// commit changes to disk.
		editor.commit();
	}
	
	public String getContacts(){
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// An empty string is returned when no contacts were saved.
		return sharedPreference.getString(contactsKey, "");
	}
	
	public String getUserAddress() {
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getString(userAddressKey, "");
	}

	public int getUserId() {
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no user id was stored.
		return sharedPreference.getInt(userIdKey, 0);
	}

	public String getUserPrivateKey() {
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getString(userPrivateKeyKey, "");
	}

	public String getUserPhoneNumber() {
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getString(userPhoneNumberKey, "");
	}

	public boolean isUserLoggedIn() {
		String preferencesName = userPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// Defaults to false, so a fresh install or a cleared user file reads as logged out.
		return sharedPreference.getBoolean(userLoginSuccessKey, false);
	}

	/*
	 * User Preferences End
	 */

	/*
	 * Site Preferences Start
	 */
	public void saveSite(int siteId, String siteName) {
		String preferencesName = sitePreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putString(siteNameKey, siteName);
		// Site id and name are committed together in one write.
		editor.putInt(siteIdKey, siteId);
		// commit changes to disk.
		editor.commit();
	}

	public int getSiteId() {
		String preferencesName = sitePreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no site was saved.
		return sharedPreference.getInt(siteIdKey, 0);
	}

	public String getSiteName() {
		String preferencesName = sitePreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getString(siteNameKey, "");
	}

	/*
	 * Site Preferences End
	 */

	/*
	 * Shop Preferences Start
	 */
	public void saveShopId(int shopId) {
		String preferencesName = shopPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putInt(shopIdKey, shopId);
		// commit changes to disk.
		editor.commit();
	}

	public int getShopId() {
		String preferencesName = shopPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no shop was saved.
		return sharedPreference.getInt(shopIdKey, 0);
	}

	/*
	 * Shop Preferences End
	 */
	/*
	 * Brand Preferences Start
	 */
	public void saveSelectedBrand(int selectedBrand) {
		String preferencesName = selectedBrandPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		// modify the settings
		editor.putInt(selectedBrandKey, selectedBrand);
		// commit changes to disk.
		editor.commit();
	}

	public int getSelectedBrand() {
		String preferencesName = selectedBrandPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no brand was selected.
		return sharedPreference.getInt(selectedBrandKey, 0);
	}

	/*
	 * Brand Preferences End
	 */
	/*
	 * Distributer Preferences Start
	 */
	public void saveDistributer(int distributerId, String distributerName,
			String distributerAddress, float distributerDistance) {
		String preferencesName = distributerPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putInt(distributerIdKey, distributerId);
		editor.putString(distributerNameKey, distributerName);
		editor.putString(distributerAddressKey, distributerAddress);
		// The distance is stored as a float, so it must be read back with getFloat under the same
		// key.
		editor.putFloat(distributerDistanceKey, distributerDistance);
		// commit changes to disk.
		editor.commit();
	}

	public int getDistributerId() {
		String preferencesName = distributerPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getInt(distributerIdKey, 0);
	}

	public String getDistributerName() {
		String preferencesName = distributerPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// When no distributer is saved, this returns the marker string DistributerISFalse rather
		// than an empty string, so callers test against that text.
		return sharedPreference.getString(distributerNameKey,
				"DistributerISFalse");
	}

	public String getDistributerAddress() {
		String preferencesName = distributerPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		return sharedPreference.getString(distributerAddressKey, "");
	}

	public float getDistributerDistance() {
		String preferencesName = distributerPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no distance was saved.
		return sharedPreference.getFloat(distributerDistanceKey, 0);
	}

	/*
	 * Distributer Preferences End
	 */

	/*
	 * OrderId Preferences Start
	 */
	public void saveOrderId(int orderId) {
		String preferencesName = orderPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putInt(orderIdKey, orderId);
		// commit changes to disk.
		editor.commit();
	}

	public int getOrderId() {
		String preferencesName = orderPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no order id was saved.
		return sharedPreference.getInt(orderIdKey, 0);
	}

	/*
	 * OrderId Preferences End
	 */

	/*
	 * TopupId Preferences Start
	 */
	public void saveTopupId(int topupId) {
		// This method does not add its file name to savedPreferenceNames; the constructor already
		// lists it for clearAll.
		String preferencesName = topupPreferenceName;
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putInt(topupIdKey, topupId);
		// commit changes to disk.
		editor.commit();
	}

	public int getTopupId() {
		String preferencesName = topupPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// A return of 0 means no top-up id was saved.
		return sharedPreference.getInt(topupIdKey, 0);
	}

	/*
	 * TopupId Preferences End
	 */

	/*
	 * transactionIdPreferenceName
	 */
	public void saveTransactionId(String transactionId) {
		String preferencesName = transactionIdPreferenceName;
		// The parameter is stored under the transaction id key in its own file.
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putString(transactionIdKey, transactionId);
		// commit changes to disk.
		editor.commit();
	}

	public String getTransactionId() {
		String preferencesName = transactionIdPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// An empty string means no transaction id was saved.
		return sharedPreference.getString(transactionIdKey, "");
	}
	
	/*
	 * 保存地址
	 */
	public void saveAddress(String address){
		// The address file name is private, so callers can clear it only through clearAll.
		String preferencesName = addressPreferenceName;
		savedPreferenceNames.add(preferencesName);
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();

		// modify the settings
		editor.putString(addressKey, address);
		// commit changes to disk.
		editor.commit();
	}
	
	public String getAddress(){
		String preferencesName = addressPreferenceName;
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferencesName, Context.MODE_PRIVATE);
		// An empty string means no address was saved.
		return sharedPreference.getString(addressKey, "");
	}

	/**
	 * Removes every key in the named file, whether or not this instance wrote it.
	 */
	public void clearPreferences(String preferenceName) {
		// Get copy of SharedPreferences file as editor
		SharedPreferences sharedPreference = context.getSharedPreferences(
				preferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreference.edit();
		// clear the settings
		editor.clear();
		// commit changes to disk.
		editor.commit();
	}

	/**
	 * Clears every file this class writes, whichever process or instance wrote it.
	 */
	public void clearAll() {
		for (int index = 0; index < savedPreferenceNames.size(); index++) {
			clearPreferences(savedPreferenceNames.get(index));
		}
	}
}
