/*
 * Pairs a YlwsActivity with a Context. Only the context can be reassigned after construction.
 */
package com.dranelia.changningApp.activity.ylws;

import android.content.Context;

final class YlwsContextHolder {
	final YlwsActivity activity;
	Context context;

	YlwsContextHolder(final YlwsActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
}
