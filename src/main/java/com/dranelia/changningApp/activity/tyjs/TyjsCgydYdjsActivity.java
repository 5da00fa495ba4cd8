/*
 * Booking screen for one date. It fetches that day's seat list on a background YdjsTask, shows
 * only the seats of the site named in the title, and builds an order string from the seats the
 * user ticked. The selection map, dayIndex and the count and total TextViews are public static
 * fields, and onCreate assigns them again. The DATE, IDAY and TQ extras set the date, the day
 * index and the weather icon.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.activity.AppLoadingActivity;
import com.dranelia.changningApp.activity.BaseActivity;
import com.dranelia.changningApp.data.ItemKeys;
import com.dranelia.changningApp.data.TableStore;
import com.dranelia.changningApp.feeds.BookingRepository;
import com.dranelia.changningApp.image.DensityUtil;
import com.dranelia.changningApp.image.DesCipher;
import com.dranelia.changningApp.network.ApiClient;
import com.dranelia.changningApp.view.YdjsSeatAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TyjsCgydYdjsActivity extends BaseActivity {
	/**
	 * Maps a "screen@site" key to a Boolean tick state; onCreate replaces it with a new map.
	 */
	public static Map selectedSeats;
	/**
	 * seatList holds the whole day's result from fetchSites, and filteredList holds the subset
	 * bound to the adapter.
	 */
	List seatList;
	List filteredList;
	private ListView listView;
	private Button backButton;
	private Button submitButton;
	LinearLayout loadingLayout;
	TextView venueText;
	private TextView venueButton2;
	private TextView venueButton3;
	TextView venueButton1;
	private RelativeLayout titleLayout;
	YdjsSeatAdapter adapter;
	
    public static TextView count1Text;
	public static TextView count2Text;
	public static TextView count3Text;
	public static TextView totalCountText;
	public static TextView totalPriceText;
	
	int tabWidth = 0;
	int venueMargin = 0;
	
    /**
     * Static, set from the IDAY extra, and 1 until an extra sets it.
     */
    public static int dayIndex=1;
    
    /**
     * Used when no extras arrive; a date written with 年, 月 and 日 is turned into the dashed form
     * before it is sent.
     */
    String date = "2014-1-1";
    
    private View.OnClickListener submitClickListener = new YdjsClickListener(this);
    private View.OnClickListener venueClickListener = new YdjsTabClickListener(this);
    
    @SuppressLint("HandlerLeak")
    Handler handler = new YdjsHandler(this);
    
    // Selected seats are keyed as "screen@site"; Rem carries the hashed password with a timestamp.
    @SuppressLint("SimpleDateFormat")
	final String buildOrderJson(){
    	String s = "";
        Cursor cursor = TableStore.queryAll(this.getApplicationContext(), "user");
        if(cursor.getCount()>0){
        	cursor.moveToFirst();
	        	try{
	        		String userNo = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_UserNo")), "YOUR_KEY");
	        		String password = DesCipher.decrypt(cursor.getString(cursor.getColumnIndex("B_pass")), "YOUR_KEY");
	        		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	        		// The date and time are joined to the password by "d", the space becomes "s"
	        		// and each colon becomes "h", and the result is encrypted.
	        		String rem = DesCipher.encrypt( (password+"d"+now).replace(" ", "s").replace(":", "h") );
	        		s = "";
	        		for(Iterator iterator = selectedSeats.keySet().iterator();iterator.hasNext();){
	        			String key = (String)iterator.next();
	        			// Every value must be a non-null Boolean, because it is cast and unboxed
	        			// here.
	        			if((Boolean)selectedSeats.get(key)){
	        				String[] ss = key.split("@");
	        				// Site and screen are inserted without quotes, so they appear in the
	        				// JSON as bare values.
	        				s += "," + "{\"B_UserNo\":\""+userNo +"\""
	        						 + ",\"B_Site\":"+ss[1]
	        						 + ",\"B_Screen\":"+ss[0]
	        						 + ",\"B_Date\":\""+date.replace("年", "-").replace("月", "-").replace("日", "")+"\""
	        						 + ",\"Rem\":\""+rem+"\"" + "}";
	        			}
	        		}
	        		// Drops the leading comma that comes before the first object.
	        		if(s.length()>0){
	        			s=s.substring(1);
	        		}
	        	}catch(Exception e){
	        		// The exception is logged, and whatever s holds at that point is returned.
	        		e.printStackTrace();
	        	} 
        }
        cursor.close();
        return s;
    }
    
    // Shows only the seats of the site named in the title.
    static void filterBySite(TyjsCgydYdjsActivity activity) {
    	if (activity.seatList != null) {
    		// Cleared in place because the adapter holds this same list object.
    		activity.filteredList.clear();
    		String site = activity.venueText.getText().toString().trim();
    		for (int i = 0; i < activity.seatList.size(); i++) {
    			if (site.equals("1号场地") && ((Map) activity.seatList.get(i)).get("B_Screen").equals("1")) {
    				activity.filteredList.add((Map) activity.seatList.get(i));
    			} else if (site.equals("2号场地") && ((Map) activity.seatList.get(i)).get("B_Screen").equals("2")) {
    				activity.filteredList.add((Map) activity.seatList.get(i));
    			} else if (site.equals("3号场地") && ((Map) activity.seatList.get(i)).get("B_Screen").equals("3")) {
    				activity.filteredList.add((Map) activity.seatList.get(i));
    			}
    		}
    	}
    	// The adapter is re-bound even when seatList is null.
    	activity.adapter.setData(activity.filteredList);
    	activity.adapter.notifyDataSetChanged();
    }
    
    /**
     * Blocking call meant for the worker thread; the date is converted from the 年/月/日 form to
     * dashes, and the result is stored in seatList as well as returned.
     */
    static List fetchSites(TyjsCgydYdjsActivity activity) {
    	activity.getApplicationContext();
    	activity.seatList = BookingRepository.getBookingList(activity.date.replace("年", "-").replace("月", "-").replace("日", ""));
    	return activity.seatList;
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLoadingActivity.activities.add(this);
		setContentView(R.layout.activity_tyjs_cgyd_main_ydjs);
		
		Bundle bundle = this.getIntent().getExtras();
		
		if(bundle!= null){
			date = bundle.getString("DATE");
			dayIndex = bundle.getInt("IDAY");
			// TQ must be a numeric string; its value is used directly as an image resource id, and
			// a non-numeric value throws NumberFormatException.
			int weatherIcon = Integer.parseInt(bundle.getString("TQ"));
			((TextView)this.findViewById(R.id.cgyd_txt_rq)).setText(date);
			((ImageView)this.findViewById(R.id.cgyd_img_tq)).setImageResource(weatherIcon);
		}
		
		// A new map on each creation, so ticks from an earlier screen are not carried over.
		selectedSeats = new HashMap();
		seatList = new ArrayList();
		
		titleLayout = (RelativeLayout) findViewById(R.id.cgyd_layout_tit);
		loadingLayout = (LinearLayout) findViewById(R.id.layout_load);
		submitButton = (Button) findViewById(R.id.cgyd_btn_submit);
		backButton = (Button)(findViewById(R.id.btn_back));
		submitButton.setOnClickListener(submitClickListener);
		// Back and submit share one listener, which receives the clicked view.
		backButton.setOnClickListener(submitClickListener);
		
		count1Text = (TextView) findViewById(R.id.txt_count_1);
		count2Text = (TextView) findViewById(R.id.txt_count_2);
		count3Text = (TextView) findViewById(R.id.txt_count_3);
		
		totalCountText = (TextView) this.findViewById(R.id.cgyd_txt_ydzs);
		totalPriceText = (TextView) this.findViewById(R.id.cgyd_txt_ydzje);
		
		venueButton1 = (TextView) findViewById(R.id.cgyd_txt_btn_1);
		venueButton2 = (TextView) findViewById(R.id.cgyd_txt_btn_2);
		venueButton3 = (TextView) findViewById(R.id.cgyd_txt_btn_3);
		venueButton1.setOnClickListener(venueClickListener);
		venueButton2.setOnClickListener(venueClickListener);
		venueButton3.setOnClickListener(venueClickListener);
		
		venueText = new TextView(this);
		venueText.setSingleLine(false);
		venueText.setBackgroundResource(R.drawable.tabtit);
		venueText.setTextColor(Color.parseColor("#ffffff"));
		venueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
		// The starting title matches site 1, so the first filter shows site 1.
		venueText.setText(" 1号场地 ");
		venueText.setGravity(Gravity.CENTER);
		venueMargin = DensityUtil.dip2px(this, 20);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
		int width = localDisplayMetrics.widthPixels;
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// E.g. width 720, dip2px(70) = 140 and venueMargin = 40 give (720 − 420) / 2 − 40 = 110.
		titleParams.leftMargin = (width - DensityUtil.dip2px(this, 70)*3)/2 - venueMargin;
		titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		titleLayout.addView(venueText, titleParams);
		
		filteredList = new ArrayList();
        listView = (ListView) findViewById(R.id.cgyd_list);
        // Two keys are given for three ids; the third id is the booking checkbox.
        adapter = new YdjsSeatAdapter(
                this,
                filteredList,
                new String[] { ItemKeys.keyContent1, ItemKeys.keyContent2 },
                new int[] { R.id.list_txt_1, R.id.list_txt_2, R.id.chk_yd });
        listView.setAdapter(adapter);
        listView.setDivider(this.getResources().getDrawable(R.drawable.line_1));
        
        loadingLayout.setVisibility(View.VISIBLE);
        // Without network the loading layout is hidden and nothing is fetched, so the list stays
        // empty.
        if (!ApiClient.isNetworkAvailable(this)) {
        	loadingLayout.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "当前网络不可用", Toast.LENGTH_LONG).show();
        } else {
        	new Thread(new YdjsTask(this)).start();
        }
	}
}
