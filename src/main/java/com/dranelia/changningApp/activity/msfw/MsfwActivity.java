/*
 * Sets up a screen with four image buttons and a back button that share one navigation listener,
 * three text tabs that share a tab listener, and a spinner of streets. A header label is built in
 * code and placed in the title bar. The listeners are given this activity, and headerText,
 * tabWidth, currentType, searchSpinner and jzmsTextView are package-visible so classes in this
 * package can reach them.
 */
package com.dranelia.changningApp.activity.msfw;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.feeds.StreetList;
import com.dranelia.changningApp.image.DensityUtil;

public class MsfwActivity extends BaseActivity {

	TextView headerText;

	private Button backButton;
	int tabWidth = 0;
	String currentType = "1";
	Spinner searchSpinner;
	private ImageButton sqfmButton;
	private ImageButton jgjsButton;
	private ImageButton sqfwButton;
	private ImageButton sqhdButton;
	private RelativeLayout titleLayout;

	TextView jzmsTextView;
	private TextView cccjTextView;
	private TextView msdtTextView;

	/**
	 * Shared by the four image buttons and the back button.
	 */
	private View.OnClickListener buttonClickListener = new MsfwNavigationClickListener(this);
	
	//搜索监听
    private AdapterView.OnItemSelectedListener jdSelectedListener = new MsfwSpinnerSelectListener(this);

	
	/**
	 * Shared by the three text tabs.
	 */
	private View.OnClickListener tabClickListener = new MsfwTabClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		
		setContentView(R.layout.activity_msfw_main);
		
		titleLayout = (RelativeLayout)findViewById(R.id.msfw_layout_tit);
		sqfmButton = (ImageButton) findViewById(R.id.msfw_layout_jzms_imgbtn_sqfm);
		jgjsButton = (ImageButton) findViewById(R.id.msfw_layout_jzms_imgbtn_jgjs);
		sqfwButton = (ImageButton) findViewById(R.id.msfw_layout_jzms_imgbtn_sqfw);
		sqhdButton = (ImageButton) findViewById(R.id.msfw_layout_jzms_imgbtn_sqhd);

		sqfmButton.setOnClickListener(buttonClickListener);
		jgjsButton.setOnClickListener(buttonClickListener);
		sqfwButton.setOnClickListener(buttonClickListener);
		sqhdButton.setOnClickListener(buttonClickListener);
		jzmsTextView = (TextView) findViewById(R.id.msfw_txt_btn_jzms);
		cccjTextView = (TextView) findViewById(R.id.msfw_txt_btn_cccj);
		msdtTextView = (TextView) findViewById(R.id.msfw_txt_btn_msdt);
		jzmsTextView.setOnClickListener(tabClickListener);
		cccjTextView.setOnClickListener(tabClickListener);
		msdtTextView.setOnClickListener(tabClickListener);

		backButton = (Button) findViewById(R.id.msfw_btn_back);
		backButton.setOnClickListener(buttonClickListener);
		
		// Built in code rather than taken from the layout, as a white 14dp label that may wrap
		// onto several lines.
		headerText = new TextView(this);
		headerText.setSingleLine(false);
		headerText.setBackgroundResource(R.drawable.tabtit);
		headerText.setTextColor(Color.parseColor("#ffffff"));
		headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
		headerText.setText("街镇民生");
		headerText.setGravity(Gravity.CENTER);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The margin is half of the screen width left over after twice dipToPx(70). For example, a
		// 1080px-wide screen with dipToPx returning 210 gives (1080 - 420) / 2 = 330px.
		btnParams.leftMargin = (screenWidth - DensityUtil.dipToPx(this, 70) * 2) / 2;
		// Centred vertically in the title bar. The horizontal position comes only from the left
		// margin.
		btnParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(headerText, btnParams);

		//搜索下拉
		searchSpinner = (Spinner) findViewById(R.id.msfw_spinner_search_jd);
		// The listener is set before the adapter. A Spinner also reports its first item as
		// selected once it is laid out, so the listener runs once without user input.
		searchSpinner.setOnItemSelectedListener(jdSelectedListener);
		// Entries come from StreetList.getRoadStreets, and the dropdown rows use the platform's
		// simple dropdown layout.
		ArrayAdapter<String> jdAdapter = new ArrayAdapter<String>(this, R.drawable.spinner_item_text, StreetList.getRoadStreets());

		jdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		searchSpinner.setAdapter(jdAdapter);

	}

}
