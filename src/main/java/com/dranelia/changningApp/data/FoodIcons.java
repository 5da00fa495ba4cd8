/*
 * Maps food names to drawable resource ids for their pictures.
 */
package com.dranelia.changningApp.data;

import com.dranelia.changningApp.R;

import java.util.HashMap;
import java.util.Map;

public final class FoodIcons {
	
	/**
	 * Builds a fresh HashMap on each call. A name not listed gives null from get, so callers need
	 * a fallback for unknown foods.
	 */
	public static Map buildIconMap() {
		Map map = new HashMap();
		map.put("大白菜",R.drawable.cccj_d_dbc);
		map.put("土豆",R.drawable.cccj_d_td);
		map.put("西红柿",R.drawable.cccj_d_xhs);
		// "西红柿" and "番茄" share one picture, so a lookup by either name gives the same id.
		map.put("番茄",R.drawable.cccj_d_xhs);
		map.put("芹菜",R.drawable.cccj_d_qic);
		map.put("青椒",R.drawable.cccj_d_qj);
		map.put("韭菜",R.drawable.cccj_d_jc);
		map.put("茄子",R.drawable.cccj_d_qz);
		map.put("大葱",R.drawable.cccj_d_dc);
		map.put("大蒜",R.drawable.cccj_d_ds);
		map.put("白萝卜",R.drawable.cccj_d_hlb);
		map.put("冬瓜",R.drawable.cccj_d_dg);
		map.put("三黄鸡",R.drawable.cccj_d_shj);
		map.put("白条鸡",R.drawable.cccj_d_shj);
		map.put("鸭",R.drawable.cccj_d_y);
		map.put("牛肉",R.drawable.cccj_d_nr);
		map.put("羊肉",R.drawable.cccj_d_yr);
		map.put("猪肉",R.drawable.cccj_d_zr);
		// This key was already put above. HashMap.put replaces the earlier value, so "白条鸡" ends up
		// mapped to cccj_d_btj, not cccj_d_shj.
		map.put("白条鸡",R.drawable.cccj_d_btj);
		map.put("菠菜",R.drawable.cccj_d_bc);
		map.put("草鱼",R.drawable.cccj_d_cy);
		map.put("带鱼",R.drawable.cccj_d_dy);
		map.put("刀豆",R.drawable.cccj_d_dd);
		map.put("花菜",R.drawable.cccj_d_hc);
		map.put("花莲鱼",R.drawable.cccj_d_hly);
		map.put("黄瓜",R.drawable.cccj_d_hg);
		map.put("黄鱼",R.drawable.cccj_d_hy);
		map.put("鸡毛菜",R.drawable.cccj_d_jmc);
		map.put("鲫鱼",R.drawable.cccj_d_jy);
		map.put("豇豆",R.drawable.cccj_d_jd);
		map.put("卷心菜",R.drawable.cccj_d_jxc);
		map.put("青菜",R.drawable.cccj_d_qc);
		map.put("生菜",R.drawable.cccj_d_sc);
		map.put("乌鸡",R.drawable.cccj_d_wj);
		map.put("五花肉",R.drawable.cccj_d_whr);
		map.put("芋艿",R.drawable.cccj_d_yn);
		map.put("猪大排",R.drawable.cccj_d_zdp);
		map.put("猪后腿肉",R.drawable.cccj_d_zhtr);
		return map;
	}
}
