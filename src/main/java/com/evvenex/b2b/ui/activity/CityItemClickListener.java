package com.evvenex.b2b.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a city fills the city field and records its id for the next search.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
	ChangeAddressActivity.ClickHandler adapterHolder;

	CityItemClickListener(ChangeAddressActivity.ClickHandler adapterHo) {
		this.adapterHolder = adapterHo;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapterHolder.activity.searchCity
				.setText(adapterHolder.activity.openCityItems.get(position)
						.getOrderName());
		// quantity holds the city id, as packed by the city list loader.
		adapterHolder.activity.searchCityId = (adapterHolder.activity.openCityItems
				.get(position).getQuantity());
		adapterHolder.activity.slideOutPanel();
		adapterHolder.activity.openCityPopup.dismiss();
	}
}
