/*
 * Decides whether the app is being opened on a new calendar day by comparing today's date,
 * formatted yyyy-MM-dd, with the one saved under UseTime in the LastUseTime preferences; every
 * call then stores today's date.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

//判断是否为当天第一次登录游戏
public class FirstOpenEveryDay {
	public static final String TAG = "FirstOpen";
	public static boolean isTodayFirstLogin(Context context){
		SharedPreferences sp = context.getSharedPreferences("LastUseTime", Context.MODE_PRIVATE);
		String date = sp.getString("UseTime", "0");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String todayDate = formatter.format(new Date());
		// The default "0" marks a first-ever run, which returns false; only a saved date that
		// differs from today returns true.
		if(! date.equals(todayDate) && !date.equals("0"))
		{
			Log.e("date",date);
			Log.e("todayDate",todayDate);
			
			SharedPreferences.Editor editor = sp.edit();
		    editor.putString("UseTime",todayDate);
		    editor.commit();
		    return true;
		}else{
			Log.e("Time",date);
			SharedPreferences.Editor editor = sp.edit();
		    editor.putString("UseTime",todayDate);
		    editor.commit();
			return false;
		}
	}
}
