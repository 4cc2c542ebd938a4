/*
 * Static helpers for an Android app: form checks, quoted-text case folding, pinyin conversion,
 * debug logging, toasts, image loading with a shared loader, and opening links or the store page.
 * Two lists live in SharedPreferences through PreferencesUtil: search history in "history" and
 * position orders in "order". Each keeps a "num" count and slots numbered from 0, and the add,
 * read and delete helpers all rely on that layout. The image helpers set up Constant.imageLoader
 * on first use, and buildSchoolDataBase copies a bundled database before it is opened.
 */
package com.quavoro.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.quavoro.activity.R;
import com.quavoro.bean.PositionOrder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	public static Handler handler;

	/**
	 * One Toast shared by makeText, so each new message replaces the one on screen instead of
	 * queueing.
	 */
	public static Toast toast;

	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.discover_icon)
			.showImageForEmptyUri(R.drawable.error_circle).cacheOnDisk(true)
			.considerExifParams(false)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(20))
			.displayer(new FadeInBitmapDisplayer(300))
			.build();

	public static DisplayImageOptions displayOptions2 = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.border_grey)
			.showImageForEmptyUri(R.drawable.error_circle)
			.showImageOnFail(R.anim.pull_to_refresh).cacheOnDisk(true)
			.considerExifParams(false)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(20))
			.displayer(new FadeInBitmapDisplayer(300))
			.build();

	/**
	 * Any text counts as filled, even spaces only; when the text is empty the field shows an
	 * inline error and false is returned.
	 */
	public boolean isFill(EditText editText) {
		if (editText.getText().toString().length() > 0) {

			return true;
		} else {

			editText.setError("此项不能为空");
			return false;
		}
	}

	// 将引号内除第一个字符外的大写字母转换为小写
	public static String exChange(String str) {

		// A quote toggles the inside state and resets first, so the first character after every
		// quote is kept as is. For example "HELLO" World becomes "Hello" World, because only A to
		// Z inside quotes, after the first character, are lowered.
		StringBuffer sb = new StringBuffer();// 声明一个StringBuffer对象
		boolean start = false;
		boolean first = true;
		if (str != null) {// 验证字符串不为空
			for (int i = 0; i < str.length(); i++) {// 循环字符串长度
				char c = str.charAt(i);
				if (c == '\"') {
					if (!start)
						start = true;
					else
						start = false;
					first = true;
					sb.append(c);
				} else if (start) {
					if (first) {
						sb.append(c);
						first = false;
						continue;
					}
					if (((c) >= 65 && (c) <= 90)) {

						sb.append(Character.toLowerCase(c));
					}// 引号内的大写字母转为小写
					else {

						sb.append(c);
					}
				} else {
					sb.append(c);
				}

			}
		}
		return sb.toString();
	}

	@SuppressLint("UseSparseArrays")
	public static String getPingYin(String inputString) {
		// 记录每种情况
		List<String> result = new ArrayList<String>();

		// 设置汉字拼音输出的格式
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 小写
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 无音标
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
		// 用来保存每个汉字的全拼(因为多音字)
		List<List<String>> words = new ArrayList<List<String>>();

		// Builds the return value: for each Han character, its first reading plus a space; any
		// other character is copied unchanged.
		String output = "";
		// Null, empty or the literal text "null" gives "*"; input of only spaces passes this check
		// but trims down to "".
		if (inputString == null || inputString.length() <= 0
				|| "null".equals(inputString))
			return "*";
		char[] input = inputString.trim().toCharArray();

		try {
			for (int i = 0; i < input.length; i++) {
				// 判断输入的是否是汉字
				if (java.lang.Character.toString(input[i]).matches(
						"[\\u4E00-\\u9FA5]+")) {
					String[] temp = PinyinHelper.toHanyuPinyinStringArray(
							input[i], format);
					List<String> sList = new ArrayList<String>();
					for (int j = 0; j < temp.length; j++) {
						sList.add(temp[j] + " ");
					}
					words.add(sList);
					// 获取每个汉字第一种拼音,作为结果的第一个组合
					output += temp[0] + " ";
				} else {
					output += java.lang.Character.toString(input[i]);

				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}

		// sum is the product of the reading counts, one factor per Han character, so two
		// characters with 2 and 3 readings give 6 combinations.
		int sum = 1;
		// 遍历集合，获取每种情况
		for (int i = 0; i < words.size(); i++) {
			sum *= words.get(i).size();
		}

		// 当一个汉字有多个拼音是
		for (int i = 0; i < words.size(); i++) {
			// Slot j takes reading j % size of each character in turn. The combinations are only
			// logged at level 101 and do not change the returned string.
			for (int j = 0; j < sum; j++) {

				String temp = "";
				if (i == 0) {
					// 添加第一个汉字的所有拼音
					result.add(words.get(i).get(j % words.get(i).size()));
				} else {
					// 取其中一个汉字的每种拼音与之前的汉字拼音进行组合
					temp = result.get(j) + words.get(i).get(j % words.get(i).size());
					// 替换原来的对应的组合情况
					result.set(j, temp);
				}
			}
		}

		for (int i = 0; i < result.size(); i++) {
			log(sum + ":" + result.get(i), 101);
		}

		return output;
	}

	/**
	 * Counts non-overlapping matches by cutting the text after the first match and recursing, so
	 * "aaaa" with "aa" gives 2. Each call logs its remaining text.
	 */
	public static int countStr(String str1, String str2) {
		log(str1);
		if (str1.indexOf(str2) != -1) {
			if (str1.indexOf(str2) != -1) {
				return countStr(
						str1.substring(str1.indexOf(str2) + str2.length()),
						str2) + 1;
			}
		}
		return 0;
	}

	public static void log(String message) {
		if (Constant.DEBUG == true) {
			Log.v("LOG", message);
		}

	}

	/**
	 * Level codes map to Log calls: 105 info, 100 debug, 118 verbose, 101 error, 119 warn; any
	 * other code logs nothing. Nothing is logged unless Constant.DEBUG is true.
	 */
	public static void log(String message, int level) {

		if (Constant.DEBUG == true) {

			switch (level) {
			case 105:
				Log.i("LOG", message);
				break;
			case 100:
				Log.d("LOG", message);
				break;
			case 118:
				Log.v("LOG", message);
				break;
			case 101:
				Log.e("LOG", message);
				break;
			case 119:
				Log.w("LOG", message);
				break;
			}

		}

	}

	/**
	 * Saves the display's pixel width and height as strings under "systeminfo", where other code
	 * can read them without an Activity.
	 */
	public static void getScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		PreferencesUtil.record(activity.getBaseContext(), "systeminfo", "width",
				screenWidth + "");
		PreferencesUtil.record(activity.getBaseContext(), "systeminfo",
				"height", screenHeight + "");
	}

	public static void makeText(Context context, String text,
			int duration) {
		// One shared Toast is reused so a new message replaces the shown one; the application
		// context and the first duration are kept for later calls.
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, duration);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	/**
	 * Walks the string from its end, writes each code point's decimal digits reversed, and follows
	 * each with Key. Then it drops the final character. With Key "," the input "ab" gives "89,79,"
	 * and then "89,79". When Key has more than one character, only its last character is removed.
	 */
	public static String myEncode(String str, String Key) {
		if ("".equals(str)) {
			return "";
		}
		StringBuffer unicode = new StringBuffer();
		for (int i = str.length() - 1; i >= 0; i--) {
			int c = str.codePointAt(i); // 取出字符的int值(unicode编码值)
			StringBuffer temp = new StringBuffer(c + "");
			temp = temp.reverse();
			unicode.append(temp + Key);

		} // 去掉结果的最后一个字符
		unicode.deleteCharAt(unicode.length() - 1);
		return unicode.toString();
	}

	/**
	 * Fields are set in order, so if a key is missing, the JSONException stops the work there;
	 * earlier limits keep their new values and later ones keep their old values.
	 */
	public static void getResumeLimit(String str) {
		try {

			JSONObject jobj = new JSONObject(str);
			Constant.maxResume = jobj.getInt("resume");
			Constant.maxAtta = jobj.getInt("atta");
			Constant.maxEduc = jobj.getInt("educ");
			Constant.maxExpe = jobj.getInt("expe");
			Constant.maxPrac = jobj.getInt("prac");
			Constant.maxProj = jobj.getInt("proj");
			Constant.maxProd = jobj.getInt("prod");
			Constant.maxkil = jobj.getInt("skil");

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Returns only the first run of digits, so "ab12c34" gives "12"; "" when there are no digits.
	 */
	public static String getNumbers(String content) {
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(content);
		while (matcher.find()) {
			return matcher.group(0);
		}
		return "";
	}

	/**
	 * Sets up the loader on first use. Nothing loads when the no-picture setting is on and Wi-Fi
	 * is not the active network. It also skips null, empty or slash-led paths, and any error from
	 * the loader is swallowed.
	 */
	public static void loadImage(String url, ImageView iv, Context context) {

		if (!Constant.imageLoader.isInited()) {
			initImage(context);
		}
		if (Constant.setNopic && !isWifi(context)) {
			return;
		}
		if (url != null && !url.equals("") && url.charAt(0) != '/') {
			try {
				Constant.imageLoader.displayImage(url, iv, displayOptions);

			} catch (Exception e) {
			}

		}
	}

	/**
	 * Same checks as loadImage but uses displayOptions2 and lets exceptions from the loader
	 * propagate.
	 */
	public static void loadImage2(String url, ImageView iv, Context context) {

		if (!Constant.imageLoader.isInited()) {
			initImage(context);
		}

		if (Constant.setNopic && !isWifi(context)) {
			return;
		}
		if (url != null && !url.equals("") && url.charAt(0) != '/') {
			Constant.imageLoader.displayImage(url, iv, displayOptions2);

		}

	}

	/**
	 * No active network counts as not Wi-Fi, so with the no-picture setting on, images stay blank
	 * while offline too.
	 */
	private static boolean isWifi(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo == null)
			return false;
		if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	/**
	 * Appends str as "key"+num and raises "num", unless an equal entry already exists. Blank input
	 * is ignored. The first entry goes to key0 with num set to 1.
	 */
	public static void addHistoryRecord(String str, Context context) {
		int num = 0;
		if (!str.trim().equals("")) {
			if (PreferencesUtil.get(context, "history", "num").equals("")) {
				PreferencesUtil.record(context, "history", "num", "1");
				PreferencesUtil.record(context, "history", "key" + num, str);
			} else {
				num = Integer.valueOf(PreferencesUtil.get(context, "history",
						"num"));
				int i = 0;
				for (i = 0; i < num; i++) {
					if (str.equals(PreferencesUtil.get(context, "history", "key"
							+ i))) {
						break;
					}
				}
				if (i == num) {
					PreferencesUtil.record(context, "history", "num", (++num)
							+ "");
					PreferencesUtil.record(context, "history", "key" + (num - 1), str);
				}

			}
		}
	}

	public static void clearHistoryRecord(Context context) {
		PreferencesUtil.removeAll(context, "history");
	}

	/**
	 * Reads slots from num-1 down to 0, so the newest entry comes first; an absent count gives an
	 * empty list.
	 */
	public static List<String> getHistoryRecord(Context context) {

		List<String> list = new ArrayList<String>();
		if (!PreferencesUtil.get(context, "history", "num").equals("")) {

			int num = Integer.valueOf((PreferencesUtil.get(context, "history", "num")));
			for (int i = num - 1; i >= 0; i--) {
				list.add(PreferencesUtil.get(context, "history", "key" + i));
			}
		}

		return list;
	}

	/**
	 * Three loader threads take the newest request first (LIFO), which suits scrolling lists.
	 * Memory cache is weak, disk cache is unbounded under the app's own cache folder, and
	 * downloads use a 5000 ms connect and 20000 ms read timeout.
	 */
	public static void initImage(Context context) {

		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"quavoro/imageCache");

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCache(new WeakMemoryCache())
				.threadPoolSize(3)
				.threadPriority(3)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.denyCacheImageMultipleSizesInMemory()
				.diskCache(new UnlimitedDiskCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(context, 5000,
								20000)).build();

		Constant.imageLoader.init(config);

	}

	/**
	 * Creates the shared helper, then copies the bundled school database if it is not already on
	 * disk.
	 */
	public static void buildSchoolDataBase(Context context) {
		Constant.dbOpenHelper = new DBOpenHelper(context);

		imporDatabase(context);

	}

	public static void imporDatabase(Context context) {

		String dir_path = "/data/data/com.quavoro.activity/databases";

		// 判断数据库是否存在以及能不能被使用
		File dir = new File(dir_path);
		if (!dir.exists()) {
			dir.mkdir();
		}
		File file = new File(dir, "school.db");

		// The copy happens only when school.db is absent, so an existing file is never
		// overwritten. On an I/O failure the partial file is deleted, so the next call tries
		// again.
		if (!file.exists()) {

			try {

				if (!file.exists()) {
					file.createNewFile();

				}

				InputStream is = context.getResources().openRawResource(
						R.raw.school); // 欲导入的数据库

				FileOutputStream fos = new FileOutputStream(file);

				byte[] buffer = new byte[is.available()];

				int len;
				while ((len = is.read(buffer)) > 0) {
					fos.write(buffer, 0, len);
				}

				is.close();

				fos.close();

			} catch (FileNotFoundException e) {

				e.printStackTrace();
				file.delete();

			} catch (IOException e) {

				e.printStackTrace();
				file.delete();

			}
		}

	}

	/**
	 * Below API 19 nothing happens. On newer versions the status bar is made translucent and a
	 * tint view is painted LightBlue800 behind it.
	 */
	@SuppressLint("InlinedApi")
	public static void setStatusBarColor(Activity activity) {
		if (Build.VERSION.SDK_INT >= 19) {
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			SystemBarTintManager tintManager = new SystemBarTintManager(
					activity);
			tintManager.setStatusBarTintEnabled(true); // 是否设置或更改通知栏颜色
			tintManager.setStatusBarTintResource(R.color.LightBlue800); // 设置颜色
		}
	}

	public static void closeKeyborad(Activity activity) {

		// peekDecorView returns null until the window's views exist, and in that case there is no
		// keyboard to hide.
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager im = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(view.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void jump2Url(Activity activity, String jumpUrl) {
		final String content_url;

		if (!"".equals(jumpUrl.trim())) {

			if (!jumpUrl.contains("http://")
					&& !jumpUrl.contains("https://")) {
				content_url = "http://" + jumpUrl;
			} else {
				content_url = jumpUrl;
			}
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url2 = Uri.parse(content_url);
			intent.setData(content_url2);
			activity.startActivity(intent);
		}

	}

	/**
	 * Builds a VIEW intent for this app's own store page, using its package name in a market
	 * details URI.
	 */
	public static Intent getIntent(Context context) {
		String packageName = context.getPackageName();
		Uri uri = Uri.parse("market://details?id=" + packageName);
		return new Intent("android.intent.action.VIEW", uri);
	}

	/**
	 * Returns true when no activity can handle the intent, so callers can check before starting
	 * it.
	 */
	public static boolean judge(Context context, Intent intent) {
		List<ResolveInfo> list = context.getPackageManager()
				.queryIntentActivities(intent, 32);
		if ((list == null) || (list.size() <= 0))
			return true;
		return false;
	}

	/**
	 * 把职位存入本地
	 */
	public static void addPositionOrder(Context context, PositionOrder order) {
		// The next free slot index is the current "num" count, or 0 when no count is stored.
		int num = 0;
		if (!"".equals(PreferencesUtil.get(context, "order", "num"))) {
			num = Integer.valueOf(PreferencesUtil.get(context, "order", "num"));
		}
		JSONObject jb = new JSONObject();
		try {
			// These keys must match the ones getPositionOrder reads, or the entry will fail to
			// parse there.
			jb.put("orderChecked", order.getIsChecked());
			jb.put("orderName", order.getOrderName());
			jb.put("orderAddress", order.getOrderAddress());
			jb.put("orderPosition", order.getOrderPosition());
			jb.put("orderDayOfWeek", order.getOrderDayOfWeek());
			jb.put("orderSalaryOfDay", order.getOrderSalaryOfDay());
			jb.put("orderMons", order.getOrderMons());
			jb.put("orderDegree", order.getOrderDegree());
			jb.put("orderRegular", order.getOrderRegular());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The entry is written before the count goes up, so the new slot sits at the old count.
		PreferencesUtil.record(context, "order", num + "", jb.toString());
		PreferencesUtil.record(context, "order", "num", (++num) + "");

	}

	/**
	 * Overwrites slot position in place and leaves "num" as it is, so position should be within 0
	 * to num-1.
	 */
	public static void savePositionOrder(Context context, int position,
			PositionOrder order) {
		JSONObject jb = new JSONObject();
		try {
			jb.put("orderChecked", order.getIsChecked());
			jb.put("orderName", order.getOrderName());
			jb.put("orderAddress", order.getOrderAddress());
			jb.put("orderPosition", order.getOrderPosition());
			jb.put("orderDayOfWeek", order.getOrderDayOfWeek());
			jb.put("orderSalaryOfDay", order.getOrderSalaryOfDay());
			jb.put("orderMons", order.getOrderMons());
			jb.put("orderDegree", order.getOrderDegree());
			jb.put("orderRegular", order.getOrderRegular());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PreferencesUtil.record(context, "order", position + "", jb.toString());
	}

	public static List<PositionOrder> getPositionOrder(Context context) {
		int num = 0;
		if (!"".equals(PreferencesUtil.get(context, "order", "num"))) {
			num = Integer.valueOf(PreferencesUtil.get(context, "order", "num"));
		}
		List<PositionOrder> orders = new ArrayList<PositionOrder>();

		// Empty slots are skipped. An entry missing any key throws inside the try and is left out,
		// and the other entries are still returned.
		for (int i = 0; i < num; i++) {
			String str = PreferencesUtil.get(context, "order", i + "");
			if (!"".equals(str)) {

				try {
					PositionOrder order = new PositionOrder();
					JSONObject jb = new JSONObject(str);
					order.setIsChecked(jb.getBoolean("orderChecked"));
					order.setOrderName(jb.getString("orderName"));
					order.setOrderAddress(jb.getString("orderAddress"));
					order.setOrderPosition(jb.getString("orderPosition"));
					order.setOrderDayOfWeek(jb.getString("orderDayOfWeek"));
					order.setOrderSalaryOfDay(jb.getString("orderSalaryOfDay"));
					order.setOrderMons(jb.getString("orderMons"));
					order.setOrderDegree(jb.getString("orderDegree"));
					order.setOrderRegular(jb.getString("orderRegular"));
					orders.add(order);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		return orders;
	}

	// 删除指定位置的职位信息
	public static void deletePositionOrderByPosition(Context context,
			int position) {
		int num = 0;
		String str = "";
		if (!"".equals(PreferencesUtil.get(context, "order", "num"))) {
			num = Integer.valueOf(PreferencesUtil.get(context, "order", "num"));
		}
		// 删除的从数组后边依次前进
		for (int i = position; i < num; i++) {
			str = PreferencesUtil.get(context, "order", (i + 1) + "");
			PreferencesUtil.record(context, "order", i + "", str);
		}
		// 将最后一个删除即可
		PreferencesUtil.remove(context, "order", (num - 1) + "");
		// 数量减一
		PreferencesUtil.record(context, "order", "num", (num - 1) + "");

	}
	/**
	 * Reads an asset file line by line, case-folds the quoted text with exChange, and writes it to
	 * result.txt on external storage. readLine drops line endings and none are written, so the
	 * output lines run together.
	 */
	public static void file2file(Context context) {
		BufferedReader br = null;
		FileOutputStream fos = null;
		try {

			InputStreamReader bufferedReader=new InputStreamReader(
					context.getAssets().open(
							"province_data_en.xml"));
		br = new BufferedReader(bufferedReader);
		String str = "";
		File file = new File(
				Environment.getExternalStorageDirectory() + "/result.txt");

		if (!file.exists()) {
			file.createNewFile();
		}

		fos = new FileOutputStream(file);
		
		while ((str = br.readLine()) != null) {
			fos.write(exChange(str).getBytes());
		}
		fos.close();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		// Each stream closes in its own try, so a failure closing the reader still lets the writer
		// close.
		try {
			if (br != null) {
				br.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			if (fos != null) {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	}
}
