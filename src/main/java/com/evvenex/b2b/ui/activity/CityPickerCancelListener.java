package com.evvenex.b2b.ui.activity;

import android.view.View;

/**
 * Closes the city picker without changing the selection.
 */
class CityPickerCancelListener implements View.OnClickListener {
	ChangeAddressActivity.ClickHandler adapterHolder;

	CityPickerCancelListener(ChangeAddressActivity.ClickHandler adapterHo) {
		this.adapterHolder = adapterHo;
	}

	@Override
	public void onClick(View v) {
		adapterHolder.activity.slideOutPanel();
		adapterHolder.activity.openCityPopup.dismiss();
	}
}
