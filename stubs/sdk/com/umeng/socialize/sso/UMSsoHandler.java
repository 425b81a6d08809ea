/*
 * Stand-in for the umeng social SDK's UMSsoHandler (com.umeng.socialize.sso): a platform's
 * single sign-on, handed the activity result of its request code.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
