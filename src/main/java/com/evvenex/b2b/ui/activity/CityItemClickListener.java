/*
 * On a tap in the opened-city list, copies the chosen city's name into searchCity and its region
 * id into searchCityId, then slides the panel out and closes the city popup.
 */
package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	ChangeAddressActivity.ClickHandler clickHandler;

	CityItemClickListener(ChangeAddressActivity.ClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		clickHandler.activity.searchCity
				.setText(clickHandler.activity.openCityItems.get(position)
						.getRegionName());
		clickHandler.activity.searchCityId = (clickHandler.activity.openCityItems
				.get(position).getRegionId());
		clickHandler.activity.slideOutPanel();
		clickHandler.activity.openCityPopup.dismiss();
	}
}
