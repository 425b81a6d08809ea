/*
 * Closes the city picker without a choice by sliding the panel out and dismissing the popup, which
 * leaves searchCityId unchanged.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;

class CityPickerCancelListener implements View.OnClickListener {
	ChangeAddressActivity.ClickHandler clickHandler;

	CityPickerCancelListener(ChangeAddressActivity.ClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onClick(View v) {
		clickHandler.activity.slideOutPanel();
		clickHandler.activity.openCityPopup.dismiss();
	}
}
