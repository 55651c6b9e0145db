/*
 * Collects device and app facts into public static fields for other code to read. getSysInfo must
 * run with an Activity before those fields are used; until then most stay null or 0, and uuSid
 * stays empty. Build fields are read through reflection, and telephony values depend on
 * permission. The app version lookup has its own try, so it still runs if the device block fails.
 */
package com.alvenia.tea42.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Locale;

public class PhoneUtil {
	// 获取手机分辨率
	public static int ScreenWidth;
	public static int ScreenHeight;
	// 获取厂商和机子型号
	public static String DeviceName;
	public static String model;
	public static String phonenumber;
	// 获取客户端所使用的IMEI
	public static String DeviceInfo;
	// 获取客户端平台类型
	public static String DeviceType = "1";// 平台类型固定写成1
	// 客户端版本号
	public static String AppVersion;
	// 系统API版本
	public static int ApiVersion;

	public static String countrycode;
	public static String uuSid = "";
	@SuppressWarnings("deprecation")
	public static void getSysInfo(Activity context) {
		// 分辨率
		WindowManager wm = context.getWindowManager();

		Display display = wm.getDefaultDisplay();

		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();


		// 厂商和机子型号
		try {
			Class build_class = Build.class;
			// 获取厂商字段
			Field manu_field = build_class
					.getField("MANUFACTURER");
			Field brandField = build_class
					.getField("BRAND");
			// MANUFACTURER, BRAND and MODEL are static, so Field.get ignores this instance; it
			// only fills the argument.
			Build build = new Build();
			// 取得这个变量的值
			String manufacturer = (String) manu_field.get(build);
			if ("unknown".equals(manufacturer)) {
				DeviceName = (String) brandField.get(build);
			} else {
				DeviceName = (String) manu_field.get(build);
			}
			L.i("Productor", "=" + DeviceName);
			// 获取机子字段
			Field field2 = build_class.getField("MODEL");
			model = (String) field2.get(build);

			L.i("Model", "=" + model);

			// 获取电话管理者
			TelephonyManager tel = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// These calls need phone-state permission. Without it, a SecurityException is caught
			// here and the remaining values are still read.
			try {
				DeviceInfo = tel.getDeviceId(); // 获取客户端使用的IMEI
				phonenumber = tel.getLine1Number();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
			L.i("IMEI", "=" + DeviceInfo);

			ApiVersion = android.os.Build.VERSION.SDK_INT;


			
			Locale locale = Locale.getDefault();

			// Holds the language code of the default locale, such as "en", not a country code.
			countrycode = locale.getLanguage();
			L.i("code","="+countrycode);
			uuSid=SystemUtil.getAppSid();
			
			Log.e("---sid", uuSid+"ua");
			
			Log.e("---debug", SystemUtil.debug()+"fuck");
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		PackageManager manager = context.getPackageManager();
		PackageInfo info;
		try {
			// versionName comes from the installed package; if the lookup fails, AppVersion stays
			// null.
			info = manager.getPackageInfo(context.getPackageName(), 0);
			AppVersion = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

}
