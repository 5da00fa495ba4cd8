/*
 * Keeps MsfwActivity.currentType in step with the spinner by storing the id of each selected
 * NamedItem. When nothing is selected the last value is kept.
 */
package com.dranelia.changningApp.activity.msfw;

import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.NamedItem;

final class MsfwSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final MsfwActivity activity;

	MsfwSpinnerSelectListener(MsfwActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Reads the spinner's selected item rather than the position, so every item in the spinner
		// must be a NamedItem.
		this.activity.currentType = ((NamedItem) this.activity.searchSpinner.getSelectedItem()).getId();
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
