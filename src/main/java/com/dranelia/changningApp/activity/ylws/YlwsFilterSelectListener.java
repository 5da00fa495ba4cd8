/*
 * When any filter spinner changes, copies the ids selected in the hospital, department and street
 * spinners into YlwsActivity and reloads the list.
 */
package com.dranelia.changningApp.activity.ylws;

import android.view.View;
import android.widget.AdapterView;

import com.dranelia.changningApp.data.NamedItem;

final class YlwsFilterSelectListener implements AdapterView.OnItemSelectedListener {
	final YlwsActivity activity;

	YlwsFilterSelectListener(final YlwsActivity activity) {
		this.activity = activity;
	}

	// 医院社区选择监控器
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		// All three ids are re-read, not just the one from the spinner that fired, so the stored
		// filters always match the visible selections. Each selected item must be a NamedItem.
		activity.hospitalId = ((NamedItem) activity.hospitalSpinner
				.getSelectedItem()).getId();
		activity.departmentId = ((NamedItem) activity.departmentSpinner
				.getSelectedItem()).getId();
		activity.streetId = ((NamedItem) activity.streetSpinner
				.getSelectedItem()).getId();
		activity.refreshList();
	}

	/**
	 * Losing a selection leaves the stored ids and the list unchanged.
	 */
	public final void onNothingSelected(AdapterView parent) {
	}

}
