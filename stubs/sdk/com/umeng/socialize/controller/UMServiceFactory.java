/*
 * Stand-in for the umeng social SDK's UMServiceFactory (com.umeng.socialize.controller): gives the
 * share service.
 */
package com.umeng.socialize.controller;

public class UMServiceFactory {

	public static UMSocialService getUMSocialService(String descriptor) {
		return new UMSocialService();
	}
}
