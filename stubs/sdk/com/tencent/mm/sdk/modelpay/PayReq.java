/*
 * Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.sdk.modelpay): a payment request.
 */
package com.tencent.mm.sdk.modelpay;

public class PayReq {

	/** The transaction id. */
	public String prepayId;

	public String amount;
}
