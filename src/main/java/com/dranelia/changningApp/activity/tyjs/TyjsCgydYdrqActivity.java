/*
 * Booking-date screen. onCreate shows the loading layout, resets the static items list and the
 * seven-entry weatherIcons array, then starts YdrqLoadTask on a new thread. The static helpers
 * build the month calendar: initTitle binds the title bar and shows the year and month,
 * createCalendarView places a calendar grid in a flipper inside the given layout, and
 * moveToGridStart rewinds the calendar to the Monday that opens the grid. A first back-key press
 * returns to the account screen.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.view.CalendarAdapter;
import com.dranelia.changningApp.view.CalendarGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TyjsCgydYdrqActivity extends BaseActivity implements View.OnTouchListener {
	/**
	 * Created fresh by createCalendarView, which gives it id 55.
	 */
	ViewFlipper flipper;
	RelativeLayout calendarLayout;
	GridView calendarGrid;
	CalendarAdapter calendarAdapter;
	Button backButton;
	TextView dateText;
	LinearLayout loadLayout;
	//上下文
	Context context = this;
	//轻触，按下和滚动手势监听器
	GestureDetector gestureDetector = null;
	//日历目前对象
	Calendar calendar = java.util.Calendar.getInstance();
	//滚动查看前一个月或后一个月前，日历保存临时对象
	Calendar savedCalendar = java.util.Calendar.getInstance();
	//保存今天的日期
	Calendar todayCalendar = java.util.Calendar.getInstance();

	//日期行开头
	int firstDayOfWeek = java.util.Calendar.MONDAY;
	//按天显示的数据列表
	public static List items;
	//保存天气图片的索引数组
	public static int[] weatherIcons;
	/**
	 * Built in a field initializer while the activity is constructed on the main thread, so its
	 * messages are handled on the main looper.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new YdrqHandler(this);

	//初始化标题栏控件并显示当前年月
	static void initTitle(TyjsCgydYdrqActivity activity) {
		// The content view must already be set, because these views are looked up in the inflated
		// layout.
		activity.calendarLayout = (RelativeLayout) activity.findViewById(R.id.calendar_main);
		activity.dateText = (TextView) activity.findViewById(R.id.cgyd_txt_rq);
		activity.backButton = (Button) activity.findViewById(R.id.btn_back);
		// clickListener is a field initializer, so it already exists when it is attached here.
		activity.backButton.setOnClickListener(activity.clickListener);
		// Calendar.MONTH counts from 0, hence the +1: a calendar in March (MONTH 2) shows 3 before
		// the month suffix.
		activity.dateText.setText(activity.calendar.get(Calendar.YEAR) + "年"
				+ (activity.calendar.get(Calendar.MONTH) + 1) + "月");
	}

	//创建日历视图并添加到指定布局中
	static void createCalendarView(TyjsCgydYdrqActivity activity, RelativeLayout layout) {
		activity.flipper = new ViewFlipper(activity);
		// Id 55 lets the divider below be placed under the flipper through RelativeLayout.BELOW.
		activity.flipper.setId(55);
		activity.todayCalendar.setTimeInMillis(System.currentTimeMillis());
		activity.todayCalendar.setFirstDayOfWeek(activity.firstDayOfWeek);
		// A zero savedCalendar time selects the current time, and any other value resumes from the
		// saved time; both branches apply the Monday week start.
		if (activity.savedCalendar.getTimeInMillis() == 0L) {
			activity.calendar.setTimeInMillis(System.currentTimeMillis());
			activity.calendar.setFirstDayOfWeek(activity.firstDayOfWeek);
		} else {
			activity.calendar.setTimeInMillis(activity.savedCalendar.getTimeInMillis());
			activity.calendar.setFirstDayOfWeek(activity.firstDayOfWeek);
		}
		activity.calendar = activity.calendar;
		Calendar prevMonth = Calendar.getInstance();
		Calendar currentMonth = Calendar.getInstance();
		Calendar nextMonth = Calendar.getInstance();
		prevMonth.setTime(activity.calendar.getTime());
		currentMonth.setTime(activity.calendar.getTime());
		nextMonth.setTime(activity.calendar.getTime());
		prevMonth.add(Calendar.MONTH, -1);
		activity.calendarGrid = new CalendarGridView(activity.context);
		// currentMonth is a separate Calendar holding calendar's time, so the adapter gets its own
		// object rather than the activity's calendar.
		activity.calendarAdapter = new CalendarAdapter(activity, currentMonth);
		activity.calendarGrid.setAdapter(activity.calendarAdapter);
		activity.calendarGrid.setId(55);
		nextMonth.add(Calendar.MONTH, 1);
		// Touches on the grid go to onTouch, which hands them to gestureDetector.
		activity.calendarGrid.setOnTouchListener(activity);
		if (activity.flipper.getChildCount() != 0) {
			activity.flipper.removeAllViews();
		}
		activity.flipper.addView(activity.calendarGrid);
		RelativeLayout.LayoutParams flipperParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(activity.flipper, flipperParams);
		//日历下方的分隔线
		LinearLayout divider = new LinearLayout(activity);
		// A full-width view one pixel high, coloured calendar_background, draws the line under the
		// calendar.
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 1);
		dividerParams.addRule(RelativeLayout.BELOW, 55);
		divider.setBackgroundColor(activity.getResources().getColor(R.color.calendar_background));
		layout.addView(divider, dividerParams);
	}

	//将日历移到当月第一天所在周的周一
	static void moveToGridStart(TyjsCgydYdrqActivity activity) {
		// Changes calendar in place, setting the day to the 1st before its weekday is read.
		activity.calendar.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so this counts days since Monday. A month
		// starting on Wednesday (4) gives 2, and the calendar moves back two days to Monday.
		int offset = activity.calendar.get(Calendar.DAY_OF_WEEK) - 2;
		// A month starting on Sunday (1) gives -1, which maps to 6, so the grid still opens on the
		// Monday before.
		int days = offset < 0 ? 6 : offset;
		// add carries into the previous month when needed, so a first day on Thursday lands on the
		// last Monday of the month before.
		activity.calendar.add(Calendar.DAY_OF_WEEK, -days);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_cgyd_main_ydrq);

		loadLayout = (LinearLayout) this.findViewById(R.id.layout_load);
		
		loadLayout.setVisibility(View.VISIBLE);
		
		// items and weatherIcons are static, so each new instance resets data shared by all
		// instances; every icon starts as tq_nothing.
		items = new ArrayList();
		weatherIcons = new int[] {R.drawable.tq_nothing, R.drawable.tq_nothing, R.drawable.tq_nothing, 
				R.drawable.tq_nothing, R.drawable.tq_nothing, R.drawable.tq_nothing, R.drawable.tq_nothing};

		// The load runs on its own thread, so onCreate returns without waiting for it.
		new Thread(new YdrqLoadTask(this)).start();
	}

	View.OnClickListener clickListener = new YdrqBackClickListener(this);

	//返回键处理方法，直接跳转到“用户信息”页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of 0 acts only on the first key-down of a press, so holding the key does
		// not reopen the account screen again and again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
		{
			// Finishing before starting keeps this screen off the back stack; returning true stops
			// the default back handling.
			Intent mainIntent = new Intent(this, TyjsCgydYhxxActivity.class);
			finish();
			startActivity(mainIntent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//重载的touch事件
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's result is returned, so a true result consumes the touch.
		return gestureDetector.onTouchEvent(event);
	}
}
