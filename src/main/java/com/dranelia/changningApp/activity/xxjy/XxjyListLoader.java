package com.dranelia.changningApp.activity.xxjy;

import com.dranelia.changningApp.feeds.SchoolList;

import java.util.List;

/**
 * 加载一个栏目的一页数据的线程；结果经 loadHandler 送回（what 为加载类型，arg1 为栏目）。
 */
final class XxjyListLoader implements Runnable {
	final XxjyActivity activity;
	private final int tab;
	private final String keyword;
	private final int size;
	private final int hint;

	XxjyListLoader(XxjyActivity activity, int tab, String keyword, int size, int hint) {
		this.activity = activity;
		this.tab = tab;
		this.keyword = keyword;
		this.size = size;
		this.hint = hint;
	}

	/**
	 * Tab 0 fetches schools filtered by keyword. Any other tab fetches policies, which take no
	 * keyword.
	 */
	@Override
	public final void run() {
		// No list of school type codes exists, so type is sent empty.
		List list = tab == 0 ? SchoolList.fetchSchools(size, "", keyword, hint) : SchoolList.fetchSchoolPolicies(size, hint);
		// The result goes back through the Handler to the UI thread, with what as the hint and
		// arg1 as the tab.
		activity.loadHandler.obtainMessage(hint, tab, 0, list).sendToTarget();
	}
}
