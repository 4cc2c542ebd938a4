/*
 * Sends GET and POST requests to paths under Constant.SERVER_HOST through one shared async client,
 * and downloads files into quavoro/file on external storage. Each request method turns the
 * caller's parameters into RequestParams, starts the call, and returns its RequestHandle at once.
 * The reply arrives later as a Handler Message or a ResponseCallBack call: on success it carries
 * the raw body string, and on failure it carries the fixed errorMsg string. The dialog variants
 * and the downloads share the static progress dialog: the request is started first, then a new
 * dialog is created whose cancel listener cancels that request, and the callbacks dismiss whatever
 * dialog the field holds when they run. Downloads report secMsg when the file is present or was
 * saved, and errorMsg otherwise.
 */
package com.quavoro.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.quavoro.activity.R;
import com.quavoro.dialog.CustomProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

/**
 * 处理url相关请求
 */
public class NetUtil {

	/**
	 * Shared by every method here, so the settings applied in initNetUtil affect all later
	 * requests.
	 */
	public static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Each onSuccess overwrites this field before passing the body on, so it holds the most recent
	 * body from any request.
	 */
	private static String result = "";
	/**
	 * Every dialog request and download replaces this reference, so a finishing request dismisses
	 * whichever dialog is current, which may belong to a later call.
	 */
	public static CustomProgressDialog dialog;
	/**
	 * Delivered in place of a body on every failure, whatever the HTTP status; callers receive
	 * this same string for every kind of failure.
	 */
	private static String errorMsg="{'code':'200','msg':\"o(>﹏<)o网络连接超时\"}";
	/**
	 * Delivered by the download methods when the target file already exists or has just been
	 * written.
	 */
	private static String secMsg = "{'code':'100','msg':\"\"}";
	
	
	
	/**
	 * Call this before sending requests so the 10 * 1000 ms timeout and redirect following apply;
	 * it changes the shared client for every caller.
	 */
	public static void initNetUtil(){
		client.setTimeout(10 * 1000);
		client.setEnableRedirects(true);
	}
	
	/**
	 * 转换Unicode
	 * @param str
	 * @return 转换后的字符串
	 */
	public static String unicode2string(String str) {
		List<String> list = new ArrayList<String>();
		// This pattern matches a literal backslash, then 'u', then four hex digits. In Java
		// source, the four backslashes stand for the one backslash in the regex.
		String regex = "\\\\u[0-9a-fA-F]{4}";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		while(m.find()) {
		    list.add(m.group());
		}

		// 叠加处理每个unicode字符
		char c;
		for (int i = 0; i < list.size(); i++) {
		    // substring(2, 6) skips the backslash and 'u' and keeps the four hex digits; the regex
		    // guarantees they parse in base 16, so each escape becomes one 16-bit char.
		    c = (char) Integer.parseInt(list.get(i).substring(2, 6), 16);
		    // replace swaps every occurrence, so a repeated escape is fully converted on its first
		    // pass and its later list entries change nothing.
		    str = str.replace(list.get(i), String.valueOf(c));
		}
		return str;
	}
	
	/**
	 * send get request
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendGetRequest(Map<String, String> requestParams, String url, final Handler handler) {
		// Calling toString on a null map throws NullPointerException here, before any request
		// starts.
		Util.log("参数:" + requestParams.toString(), 100);
		Util.log("url:" + Constant.SERVER_HOST + url + " GET", 101);
		RequestParams params = new RequestParams(requestParams);
		// The path is appended to SERVER_HOST; the call returns immediately and the reply comes
		// through the handler below.
		RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// new String(byte[]) decodes the body with the platform default charset.
				result = new String(responseBody);
				// The unicode conversion is applied only to the logged text; the handler receives
				// the body with its escapes intact.
				Util.log("\nresult:" + unicode2string(result));
				// msg.what stays at its default 0, so a handler serving several requests cannot
				// tell the replies apart; the overload taking an index sets it.
				Message msg = handler.obtainMessage();
				msg.obj = result;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				// The status code is only logged; the caller receives errorMsg for every failure.
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.obj = errorMsg;
				handler.sendMessage(msg);
			}
		});
		return rd;
	}
	
	/**
	 * send get request
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendGetRequest(Map<String, String> requestParams, String url, final Handler handler,final int index) {
		Util.log("参数:" + requestParams.toString(), 100);
		Util.log("url:" + Constant.SERVER_HOST + url + " GET", 101);
		RequestParams params = new RequestParams(requestParams);
		RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				Message msg = handler.obtainMessage();
				// The same index is set on success and on failure, so one handler can route
				// replies from several requests and use obj to tell the outcome.
				msg.what = index;
				msg.obj = result;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.what = index;
				msg.obj = errorMsg;
				handler.sendMessage(msg);
			}
		});
		return rd;
	}
	
	/**
	 * send get request
	 * 
	 * @param requestParams
	 * @param url
	 * @param responseback
	 */
	public static RequestHandle sendGetRequest(Map<String, String> requestParams, String url, final RequesUtil.ResponseCallBack responseback) {
		Util.log("参数:" + requestParams.toString(), 100);
		Util.log("url:" + Constant.SERVER_HOST + url + " GET", 101);
		RequestParams params = new RequestParams(requestParams);
		RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				// The callback is called directly from the response handler, without going through
				// a Message.
				responseback.response(result);
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				// Failures reach the callback as errorMsg, the same string the Handler variants
				// send.
				responseback.response(errorMsg);
			}
		});
		return rd;
	}

	/**
	 * send get request (带进度条)
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendGetRequestWithPDialog(Map<String, String> requestParams, String url,final Handler handler,final Context context) {
		// The context must be an Activity; any other context throws ClassCastException here.
		Activity a = (Activity) context;
		Util.log("参数:" + requestParams.toString(), 100);
		Util.log("url:" + Constant.SERVER_HOST + url + " GET_P", 101);
		RequestParams params = new RequestParams(requestParams);
		// A dialog still showing from an earlier call is dismissed before the field is replaced,
		// otherwise it would stay on screen with no reference left to close it.
		if (!a.isFinishing()) {
			if(dialog!=null){
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}
		// rd is final so the cancel listener created below can reach it.
		final RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				Message msg = handler.obtainMessage();
				msg.obj = result;
				handler.sendMessage(msg);
				// Dismissal happens after the message is sent and acts on the dialog the static
				// field holds at that moment.
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.obj = errorMsg;
				handler.sendMessage(msg);
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		});
		// The dialog is built after the request starts so its cancel listener can capture rd.
		dialog = new CustomProgressDialog(context,"加载中,请稍后..", R.anim.image);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				// Cancelling only while the request is still running means a cancel after
				// completion has no effect.
				if (!rd.isFinished() && !rd.isCancelled()) {
					rd.cancel(true);
				}
			}
		});
		// For a finishing activity the dialog is not shown, but the request still runs and the
		// handler is still notified.
		if (!a.isFinishing()) {
			dialog.show();
		}
		return rd;
	}
	
	/**
	 * send Post request
	 * 
	 * @param params
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendPostRequest(List<NameValuePair> params, String url, final Handler handler) {
		RequestParams requestParams = new RequestParams();
		// Pairs are copied in list order and each is logged; a null list throws before any request
		// starts.
		for (int i = 0; i < params.size(); i++) {
			requestParams.add(params.get(i).getName(), params.get(i).getValue());
			Util.log("参数:" + params.get(i).getName() + "|" + params.get(i).getValue(), 100);
		}
		Util.log("url:" + Constant.SERVER_HOST + url + " POST", 101);
		// Parameters go in the POST body rather than the query string, to the same
		// SERVER_HOST-prefixed address.
		RequestHandle rd = client.post(Constant.SERVER_HOST + url, requestParams,
				new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				Message msg = handler.obtainMessage();
				msg.obj = result;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.obj = errorMsg;
				handler.sendMessage(msg);
			}
		});
		return rd;
	}
	
	/**
	 * send Post request
	 * 
	 * @param params
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendPostRequest(List<NameValuePair> params, String url, final Handler handler,final int type) {
		RequestParams requestParams = new RequestParams();
		for (int i = 0; i < params.size(); i++) {
			requestParams.add(params.get(i).getName(), params.get(i).getValue());
			Util.log("参数:" + params.get(i).getName() + "|" + params.get(i).getValue(), 100);
		}
		Util.log("url:" + Constant.SERVER_HOST + url + " POST", 101);
		RequestHandle rd = client.post(Constant.SERVER_HOST + url, requestParams,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						result = new String(responseBody);
						Util.log("\nresult:" + unicode2string(result));
						Message msg = handler.obtainMessage();
						msg.obj = result;
						// type plays the same role as index in the GET overload and is set on both
						// outcomes.
						msg.what = type;
						handler.sendMessage(msg);
					}
					
					@Override
					public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
						Util.log("statusCode:" + i);
						Message msg = handler.obtainMessage();
						msg.obj = errorMsg;
						msg.what = type;
						handler.sendMessage(msg);
					}
				});
		return rd;
	}

	/**
	 * send Post request
	 *
	 * @param params
	 * @param url
	 * @param responseback
	 */
	public static RequestHandle sendPostRequest(List<NameValuePair> params, String url,final RequesUtil.ResponseCallBack responseback) {
		RequestParams requestParams = new RequestParams();
		for (int i = 0; i < params.size(); i++) {
			requestParams.add(params.get(i).getName(), params.get(i).getValue());
			Util.log("参数:" + params.get(i).getName() + "|" + params.get(i).getValue(), 100);
		}
		Util.log("url:" + Constant.SERVER_HOST + url + " POST", 101);
		RequestHandle rd = client.post(Constant.SERVER_HOST + url, requestParams, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				// As in the GET callback variant, the callback gets the raw body on success and
				// errorMsg on failure.
				responseback.response(result);
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				responseback.response(errorMsg);
			}
		});
		return rd;
	}

	/**
	 * send Post request(带进度条)
	 * 
	 * @param params
	 * @param url
	 * @param handler
	 */
	public static RequestHandle sendPostRequestWithPDialog(List<NameValuePair> params, String url,final Handler handler,final Context context) {
		// Same Activity requirement as the GET dialog variant; the steps match it except that the
		// parameters come from a pair list and are sent as a POST.
		Activity a = (Activity) context;
		RequestParams requestParams = new RequestParams();
		for (int i = 0; i < params.size(); i++) {
			requestParams.add(params.get(i).getName(), params.get(i).getValue());
			Util.log("参数:" + params.get(i).getName() + "|" + params.get(i).getValue(), 100);
		}
		Util.log("url:" + Constant.SERVER_HOST + url + " POST_P", 101);
		// The same dismissal of an earlier dialog as in the GET dialog variant, done only while
		// the activity is not finishing.
		if (!a.isFinishing()) {
			if(dialog!=null){
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		}
		final RequestHandle rd = client.post(Constant.SERVER_HOST + url, requestParams, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				result = new String(responseBody);
				Util.log("\nresult:" + unicode2string(result));
				Message msg = handler.obtainMessage();
				msg.obj = result;
				handler.sendMessage(msg);
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.obj = errorMsg;
				handler.sendMessage(msg);
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		});
		// Created after the post starts so the cancel listener below can capture rd.
		dialog = new CustomProgressDialog(context, "提交中,请稍后..",R.anim.image);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (!rd.isFinished() && !rd.isCancelled()) {
					rd.cancel(true);
				}
			}
		});
		if (!a.isFinishing()) {
			dialog.show();
		}
		return rd;
	}
	
	/**
	 * 下载简历（url为相对路径，已存在则不再下载）
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 * @param type
	 * @param context
	 */
	public static void downloadFile(Map<String, String> requestParams, String url, final Handler handler,final String type,Context context) {
		// mkdirs also creates the quavoro parent folder when it is missing.
		if (!new File(Environment.getExternalStorageDirectory() + "/quavoro/file").exists()) {
			// The result of mkdirs is not checked; if the folder is missing, opening the output
			// stream fails later and errorMsg is sent.
			new File(Environment.getExternalStorageDirectory() + "/quavoro/file").mkdirs();
		}
		Activity a = (Activity) context;
		// The file name is the "ruuid" value plus "." and type, for example "abc" and "pdf" give
		// quavoro/file/abc.pdf; a missing key turns into the text "null".
		final File outputFile = new File(Environment.getExternalStorageDirectory() + "/quavoro/file/" + requestParams.get("ruuid") + "." + type);
		// An existing file counts as already downloaded: secMsg is sent at once, and no request or
		// dialog is started.
		if (outputFile.exists()) {
			Message msg = handler.obtainMessage();
			msg.obj = secMsg;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams(requestParams);
			final RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					FileOutputStream output = null;
					boolean saved = false;
					try {
						// If opening fails, output stays null, the write and close are skipped,
						// and saved stays false.
						output = new FileOutputStream(outputFile);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					try {
						if (output != null) {
							output.write(responseBody);
							// saved becomes true only after the whole body has been written.
							saved = true;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if (output != null) {
							output.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
						// A failed close also counts as a failed save.
						saved = false;
					}
					// The file is deleted on any failure, so a partial file is not later taken as
					// complete by the exists check above.
					if (!saved) {
						outputFile.delete();
					}
					// Here the dialog is dismissed before the handler is told the result.
					if(dialog!=null){
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					Message msg = handler.obtainMessage();
					msg.obj = saved ? secMsg : errorMsg;
					handler.sendMessage(msg);
				}
				
				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
					Message msg = handler.obtainMessage();
					msg.obj = errorMsg;
					handler.sendMessage(msg);
					if(dialog!=null){
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				}
			});
			// Unlike the dialog request methods, a dialog still showing is not dismissed before
			// this field is replaced.
			dialog = new CustomProgressDialog(context, "简历下载中,请稍后...", R.anim.image);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					if (!rd.isFinished() && !rd.isCancelled()) {
						rd.cancel(true);
					}
				}
			});
			// For a finishing activity the dialog is skipped, but the download still runs and the
			// handler is still notified.
			if (!a.isFinishing()) {
				dialog.show();
			}
		}
	}
	
	/**
	 * 下载简历（url为相对路径）
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 * @param type
	 * @param context
	 */
	public static void downloadFile2(Map<String, String> requestParams, String url, final Handler handler,final String type,Context context) {
		// There is no exists check on the target file, so every call downloads again and
		// overwrites any file with the same name.
		if (!new File(Environment.getExternalStorageDirectory() + "/quavoro/file").exists()) {
			new File(Environment.getExternalStorageDirectory() + "/quavoro/file").mkdirs();
		}
		Util.log("参数:" + requestParams.toString(), 100);
		Util.log("url:" + Constant.SERVER_HOST + url + " POST_G", 101);
		// The name is built from "ruuid" and type, exactly as in downloadFile.
		final File outputFile = new File(Environment.getExternalStorageDirectory() + "/quavoro/file/" + requestParams.get("ruuid") + "." + type);
		RequestParams params = new RequestParams(requestParams);
		final RequestHandle rd = client.get(Constant.SERVER_HOST + url, params, new AsyncHttpResponseHandler() {
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				FileOutputStream output = null;
				boolean saved = false;
				try {
					output = new FileOutputStream(outputFile);
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				try {
					if (output != null) {
						output.write(responseBody);
						saved = true;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					saved = false;
				}
				if (!saved) {
					outputFile.delete();
				}
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				Message msg = handler.obtainMessage();
				msg.obj = saved ? secMsg : errorMsg;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
				Util.log("statusCode:" + i);
				Message msg = handler.obtainMessage();
				msg.obj = errorMsg;
				handler.sendMessage(msg);
				if(dialog!=null){
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		});
		dialog = new CustomProgressDialog(context, "简历下载中,请稍后...", R.anim.image);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
				if (!rd.isFinished() && !rd.isCancelled()) {
					rd.cancel(true);
				}
			}
		});
		// This dialog is shown without checking whether the activity is finishing.
		dialog
		.show();
	}
	
	/**
	 * 下载附件（url为完整地址）
	 * 
	 * @param requestParams
	 * @param url
	 * @param handler
	 * @param saveName
	 * @param type
	 * @param context
	 */
	public static void downloadAttach(Map<String, String> requestParams, String url, final Handler handler,String saveName,final String type,Context context) {
		if (!new File(Environment.getExternalStorageDirectory() + "/quavoro/file").exists()) {
			new File(Environment.getExternalStorageDirectory() + "/quavoro/file").mkdirs();
		}
		// The file name comes from saveName and type instead of a request parameter.
		final File outputFile = new File(Environment.getExternalStorageDirectory() + "/quavoro/file/" + saveName + "." + type);
		// As in downloadFile, an existing file is reported as secMsg and no request is sent.
		if (outputFile.exists()) {
			Message msg = handler.obtainMessage();
			msg.obj = secMsg;
			handler.sendMessage(msg);
		} else {
			RequestParams params = new RequestParams(requestParams);
			// url is used as given, without the SERVER_HOST prefix, so it must be a full address.
			final RequestHandle rd = client.get(url, params, new AsyncHttpResponseHandler() {
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					FileOutputStream output = null;
					boolean saved = false;
					try {
						output = new FileOutputStream(outputFile);
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					try {
						if (output != null) {
							output.write(responseBody); 
							saved = true;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						if (output != null) {
							output.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
						saved = false;
					}
					if (!saved) {
						outputFile.delete();
					}
					if(dialog!=null){
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
					Message msg = handler.obtainMessage();
					msg.obj = saved ? secMsg : errorMsg;
					handler.sendMessage(msg);
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
					Message msg = handler.obtainMessage();
					msg.obj = errorMsg;
					handler.sendMessage(msg);
					if(dialog!=null){
						if (dialog.isShowing()) {
							dialog.dismiss();
						}
					}
				}
			});
			dialog = new CustomProgressDialog(context, "附件下载中,请稍后...", R.anim.image);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					if (!rd.isFinished() && !rd.isCancelled()) {
						rd.cancel(true);
					}
				}
			});
			// Shown without an isFinishing check, since the context is never cast to an Activity
			// in this method.
			dialog.show();
		}
	}
}
