/*
 * Manages a résumé's attachment list: it shows the entries passed in the intent, renames or
 * deletes them on the server, and adds new ones in two server steps. Adding runs through
 * uploadFile, a file chooser, onActivityResult, an upload on the UploadImage thread, a name
 * prompt, and finally saveFile's create request. Every server reply comes back to the one handler
 * as a string. The shared msgType field tells handleMessage which request a reply answers, so it
 * must still hold the value set by the request whose reply is arriving. deletePosition, path, type
 * and attachmentEntity likewise carry state from a request to its reply.
 */
package com.quavoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.quavoro.adapter.ResumeAttachAdapter;
import com.quavoro.bean.AttachmentEntity;
import com.quavoro.bean.JsonData;
import com.quavoro.dialog.InputDialog;
import com.quavoro.dialog.InputDialog.InputDoneLinstener;
import com.quavoro.sweetAlert.SweetAlertDialog;
import com.quavoro.sweetAlert.SweetAlertDialog.OnSweetClickListener;
import com.quavoro.util.Constant;
import com.quavoro.util.GetHeightListview;
import com.quavoro.util.JsonTools;
import com.quavoro.util.MyTextView;
import com.quavoro.util.NetUtil;
import com.quavoro.util.UploadUtil;
import com.quavoro.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 简历附件界面
 *
 */
@SuppressLint("HandlerLeak")
public class ResumeAttachActivity extends Activity implements OnClickListener {

	private LinearLayout back;
	private ListView lvAttach;
	private MyTextView add;
	private ResumeAttachAdapter adapter;
	private CustomProgressDialog customProgressDialog;
	private List<AttachmentEntity> data;
	private AttachmentEntity attachmentEntity;
	/**
	 * Read only when a reply arrives, to pick the branch in handleMessage; each request method
	 * sets it just before sending.
	 */
	private int msgType = 0; // 0修改，1删除，2上传附件，3已保存
	/**
	 * Set by deleteName so that a successful delete reply removes that same row from data.
	 */
	private int deletePosition = 0;
	private String type = ""; // 记录上传文件类型
	private String path = ""; // 记录上传文件的临时位置
	/**
	 * Each reply arrives as msg.obj, a JSON string parsed into JsonData. Code "100" counts as
	 * success. Any other reply shows its msg in an error dialog or, when msg is null or empty, a
	 * generic toast.
	 */
	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			JsonData jsonData = JsonTools.json2Data((String) msg.obj);
			// The progress dialog is closed for every reply, whether it succeeded or failed.
			if (customProgressDialog != null && customProgressDialog.isShowing()) {
				customProgressDialog.cancel();
			}
			String msgText = "";
			String resultText = "";
			if ("100".equals(jsonData.getCode())) {
				switch (msgType) {
				case 0:
					resultText = "保存成功！";
					break;
				case 1:
					resultText = "删除成功！";
					// The ListView is sized to its children, so its height is recomputed after
					// every change to data.
					data.remove(deletePosition);
					adapter.notifyDataSetChanged();
					GetHeightListview.setListViewHeightBasedOnChildren(lvAttach);
					break;
				case 2:
					try {
						// The upload reply's msg is read as a JSON array. Its first string is
						// passed to saveFile as the new attachment's filepath. Nothing is created
						// on the server until the user enters a name in this dialog.
						final String huuid = new JSONArray(jsonData.getMsg()).getString(0);
						new InputDialog(ResumeAttachActivity.this).setTitle("请输入附件名称").setInputDoneLinstener(new InputDoneLinstener() {

							@Override
							public void inputDone(String input) {
								saveFile(input, huuid);
							}
						}).show();
					} catch (JSONException e) {
						// A malformed upload reply is only logged. No dialog follows, because
						// msgType 2 also skips the success dialog below.
						e.printStackTrace();
					}
					break;
				case 3:
					resultText = "上传成功！";
					try {
						// The create reply's msg is a JSON object with "sid". Later edit and
						// delete requests send it as the attachment's sid. The local copy is named
						// after it, e.g. sid "12" with type "pdf" gives
						// ".../quavoro/file/12.pdf". If parsing fails, the entity is still
						// appended without a sid.
						JSONObject jo = new JSONObject(jsonData.getMsg());
						attachmentEntity.setOld_sid(jo.getString("sid"));
						copyFile(path, Environment.getExternalStorageDirectory() + "/quavoro/file/" + jo.getString("sid") + "." + type);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					data.add(attachmentEntity);
					adapter.notifyDataSetChanged();
					GetHeightListview.setListViewHeightBasedOnChildren(lvAttach);
					break;
				default:
					break;
				}

				// Uploads get no success dialog because the name prompt comes next. Confirming
				// sets isNeedLoad on the three preview activities.
				if (msgType != 2) {
					// 2: 成功样式
					new SweetAlertDialog(ResumeAttachActivity.this, 2).setTitleText("O(∩_∩)O~恭喜！").setContentText(resultText)
							.setConfirmClickListener(new OnSweetClickListener() {
		
								@Override
								public void onClick(SweetAlertDialog sDialog) {
		                        	sDialog.dismiss();
		                        	PriviewResumeActivity.isNeedLoad = true;
		                        	PriviewNewResumeActivity.isNeedLoad = true;
		                        	PriviewResumeActivityEn.isNeedLoad = true;
								}
							}).show();
				}

			} else if (jsonData.getMsg() != null && !jsonData.getMsg().equals("")) {
				msgText = jsonData.getMsg();
				// Upload failures replace the server's text with a fixed message.
				if(msgType == 2){
					msgText = "上传失败！";
				}
				// 1: 错误样式
				new SweetAlertDialog(ResumeAttachActivity.this, 1).setTitleText("o(>﹏<)o~糟糕").setContentText(msgText).show();
			} else {
				// Reached when the reply is not a success and carries no message text.
				Util.makeText(getApplicationContext(), "操作失败！", 0);
			}
			return false;
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (Constant.isEnResume) {
			setContentView(R.layout.activity_resume_attach_en);
		} else {
			setContentView(R.layout.activity_resume_attach);
		}
		Util.setStatusBarColor(this);
		// The list passed under "data" is edited in place. If it is absent, an empty list is used,
		// so the adapter and the count check in uploadFile still work.
		data = (List<AttachmentEntity>) getIntent().getSerializableExtra("data");
		if (data == null) {
			data = new ArrayList<AttachmentEntity>();
		}
		initView();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.attach_ll_back);
		lvAttach = (ListView) findViewById(R.id.lv_attach);
		add = (MyTextView) findViewById(R.id.add_new_attach);
		// The adapter's edit and delete callbacks pass the row position on to editName and
		// deleteName.
		adapter = new ResumeAttachAdapter(this, data, lvAttach) {

			@Override
			public void editAttach(int position) {
				editName(position);
			}

			@Override
			public void deleteAttach(int position) {
				deleteName(position);
			}
		};
		lvAttach.setAdapter(adapter);
		GetHeightListview.setListViewHeightBasedOnChildren(lvAttach);
		back.setOnClickListener(this);
		add.setOnClickListener(this);
		// Not cancelable, so it stays up for the whole upload. onActivityResult shows it and the
		// handler closes it.
		customProgressDialog = new CustomProgressDialog(this, "上传中,请稍后...", R.anim.image);
		customProgressDialog.setCancelable(false);
	}

	protected void editName(int position) {
		msgType = 0;
		// Sends the row's current name, sid and filepath. The sid is the one captured from a
		// create reply.
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("name", data.get(position).getName());
			jsonData.put("sid", data.get(position).getOld_sid());
			jsonData.put("filepath", data.get(position).getFilepath());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Every request sends the intent's "uuid" extra as ruuid.
		params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
		params.add(new BasicNameValuePair("params", jsonData.toString()));
		NetUtil.sendPostRequestWithPDialog(params, "app/resumeatt/modify", handler, this);
	}

	protected void deleteName(int position) {
		msgType = 1;
		deletePosition = position;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
		params.add(new BasicNameValuePair("sid", data.get(position).getOld_sid()));
		NetUtil.sendPostRequestWithPDialog(params, "app/resumeatt/delete", handler, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.attach_ll_back:
			onBackPressed();
			break;
		case R.id.add_new_attach:
			uploadFile();
			break;
		default:
			break;
		}
	}

	/**
	 * 复制单个文件
	 * @param oldPath String 原文件路径 如：c:/fqf.txt
	 * @param newPath String 复制后路径 如：f:/fqf.txt
	 */
	public void copyFile(String oldPath, String newPath) {
		// Copies in 1444-byte chunks, and the nested finally blocks close both streams even if a
		// read or write throws. A missing source file does nothing. Any exception is caught and
		// ignored, so the caller gets no sign that the copy failed.
		try {
			int bytesum = 0;
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				try {
					FileOutputStream fs = new FileOutputStream(newPath);
					try {
						byte[] buffer = new byte[1444];
						while ((byteread = inStream.read(buffer)) != -1) {
							bytesum += byteread; // 字节数 文件大小
							fs.write(buffer, 0, byteread);
						}
					} finally {
						fs.close();
					}
				} finally {
					inStream.close();
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// Request code 1 comes from uploadFile's chooser. If the URI cannot be turned into
				// a path, nothing is uploaded and no dialog appears.
				Uri uri = data.getData();
				String FilePath = getPath(this, uri);
				if (FilePath != null) {
					File file = new File(FilePath);
					// Kept for the create reply, which copies the file from path and names the
					// local copy with type.
					path = FilePath;
					type = getTypeName(file.getName());
					customProgressDialog.show();
					new UploadImage(new File(FilePath)).start();
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private String getTypeName(String filename) {
		// Strips everything up to each dot until none is left. For example, "cv.final.pdf" becomes
		// "final.pdf" and then "pdf". A name without a dot is returned whole, and "a." yields "".
		if (filename.indexOf(".") >= 0) {
			return getTypeName(filename.substring(filename.indexOf(".") + 1, filename.length()));
		} else {
			return filename;
		}
	}

	public String getPath(Context context, Uri uri) {
		// Content URIs are resolved through the MediaStore DATA column, and file URIs use their
		// own path. A null result comes from any other scheme, from an empty cursor, or from a
		// query that throws.
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = { MediaStore.Files.FileColumns.DATA };
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
				if (cursor.moveToFirst()) {
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
				// Eat it
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	private class UploadImage extends Thread {

		private File file;

		public UploadImage(File file) {
			super();
			this.file = file;
		}

		@Override
		public void run() {
			// Set before the upload starts, so the handler reads 2 when this reply arrives.
			msgType = 2;
			String content = UploadUtil.uploadFile(file, Constant.SERVER_HOST + "upload");
			// Posting through handler makes handleMessage run on the main thread, where handler
			// was created, rather than on this worker thread.
			Message msg = handler.obtainMessage();
			msg.obj = content;
			msg.what = 1;
			handler.sendMessage(msg);
			super.run();
		}

	}

	private void saveFile(String name, String filepath) {
		msgType = 3;
		// The entity is held in attachmentEntity until the create reply arrives. The name gets the
		// stored type appended, so "cv" with type "pdf" is saved as "cv.pdf".
		attachmentEntity = new AttachmentEntity();
		attachmentEntity.setName(name + "." + type);
		attachmentEntity.setFilepath(filepath);
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("name", name + "." + type);
			jsonData.put("filepath", filepath);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ruuid", getIntent().getStringExtra("uuid")));
		params.add(new BasicNameValuePair("params", jsonData.toString()));
		NetUtil.sendPostRequestWithPDialog(params, "app/resumeatt/create", handler, this);
	}

	private void uploadFile() {
		// Once the list holds Constant.maxAtta entries, a warning is shown instead of the chooser.
		if (data.size() >= Constant.maxAtta) {
			Util.makeText(getApplicationContext(), Constant.maxWaring, 0);
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			try {
				// Request code 1 is the code onActivityResult handles.
				startActivityForResult(Intent.createChooser(intent, "请选择一个文件管理器"), 1);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, "没有找到文件管理器.Σ( ° △ °|||)︴", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
