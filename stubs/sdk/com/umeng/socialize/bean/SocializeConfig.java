/*
 * Stand-in for the umeng social SDK's SocializeConfig (com.umeng.socialize.bean): the share
 * service's settings, of which only the SSO handler lookup is called.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	/**
	 * No SSO handler is registered in this stand-in (sharing goes through the system share sheet),
	 * so no request code belongs to one.
	 */
	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
