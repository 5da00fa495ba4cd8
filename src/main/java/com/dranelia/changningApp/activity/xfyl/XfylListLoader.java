/*
 * Fetches one page for one tab off the UI thread. The tab index picks one of five ElderCareList
 * queries, each given the offset size, the encoded keyword and the load type. The resulting list
 * goes back through activity.loadHandler.
 */
package com.dranelia.changningApp.activity.xfyl;

import com.dranelia.changningApp.feeds.ElderCareList;

import java.util.List;

/**
 * 加载一个栏目的一页数据的线程；结果经 loadHandler 送回（what 为加载类型，arg1 为栏目）。
 */
final class XfylListLoader implements Runnable {
	final XfylActivity activity;
	private final int tab;
	private final String keyword;
	private final int size;
	private final int hint;

	XfylListLoader(XfylActivity activity, int tab, String keyword, int size, int hint) {
		this.activity = activity;
		this.tab = tab;
		this.keyword = keyword;
		this.size = size;
		this.hint = hint;
	}

	@Override
	public final void run() {
		List list;
		switch (tab) {
		case 0:
			list = ElderCareList.fetchNursingHomes(size, keyword, hint);
			break;
		case 1:
			list = ElderCareList.fetchAgednessMeals(size, keyword, hint);
			break;
		case 2:
			list = ElderCareList.fetchDayCareCenters(size, keyword, hint);
			break;
		case 3:
			list = ElderCareList.fetchSeniorUniversities(size, keyword, hint);
			break;
		// Any tab value outside 0–3 falls through to the policy feed.
		default:
			list = ElderCareList.fetchAgednessPolicies(size, keyword, hint);
			break;
		}
		// obtainMessage carries the load type as what and the tab as arg1; arg2 is unused.
		// sendToTarget queues it for the UI thread.
		activity.loadHandler.obtainMessage(hint, tab, 0, list).sendToTarget();
	}
}
