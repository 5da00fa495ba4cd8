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
	public final void onItemSelected(AdapterView adapterview, View view, int i,
			long l) {
		// All three ids are reread whenever any spinner changes. Each spinner must hold NamedItem
		// entries and have a selection, or the cast or getId call fails.
		activity.expertDeptId = ((NamedItem) activity.hospitalSpinner
				.getSelectedItem()).getId();
		activity.defaultDeptId = ((NamedItem) activity.departmentSpinner
				.getSelectedItem()).getId();
		activity.familyDeptId = ((NamedItem) activity.streetSpinner
				.getSelectedItem()).getId();
		activity.refreshList();
	}

	public final void onNothingSelected(AdapterView adapterview) {
	}

}
