/*
 * Loads the date picker's data off the main thread by storing BookingRepository's day types and a
 * weather map from WeatherLoader. Both land in static fields of TyjsCgydYdrqActivity. It then
 * sends message what 0 carrying the map, and YdrqHandler answers by building the calendar.
 */
package com.dranelia.changningApp.activity.tyjs;

import android.os.Message;

import com.dranelia.changningApp.R;
import com.dranelia.changningApp.feeds.BookingRepository;
import com.dranelia.changningApp.feeds.WeatherLoader;

import java.util.Map;

final class YdrqLoadTask implements Runnable
{
   final TyjsCgydYdrqActivity activity;

   YdrqLoadTask(TyjsCgydYdrqActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void run()
   {
      Map map = WeatherLoader.fetchWeather("上海");
      activity.getApplicationContext();
      TyjsCgydYdrqActivity.items = BookingRepository.getDayTypes();
      // With a null or empty map, weatherIcons keeps its earlier entries. Otherwise keys "1" to
      // "5" fill slots 0 to 4, and slots 5 and 6 get tq_nothing.
      if (map != null && map.size() > 0)
      {
         TyjsCgydYdrqActivity.weatherIcons[0] = (Integer)map.get("1");
         TyjsCgydYdrqActivity.weatherIcons[1] = (Integer)map.get("2");
         TyjsCgydYdrqActivity.weatherIcons[2] = (Integer)map.get("3");
         TyjsCgydYdrqActivity.weatherIcons[3] = (Integer)map.get("4");
         TyjsCgydYdrqActivity.weatherIcons[4] = (Integer)map.get("5");
         TyjsCgydYdrqActivity.weatherIcons[5] = R.drawable.tq_nothing;
         TyjsCgydYdrqActivity.weatherIcons[6] = R.drawable.tq_nothing;
      }
      Message message = activity.handler.obtainMessage(0);
      message.obj = map;
      message.sendToTarget();
   }
}
