/*
 * Shows a paged list of titles read from the asset named by the "fileName" extra plus ".txt". A
 * background thread reads the whole asset into a string and sends it with code GETLIST. On the
 * main thread the handler parses the JSON array into Title entries, splits them into pages of 15,
 * fills lists with the current page, binds the adapter and dismisses the spinner shown by
 * setupView. The previous and next controls change pagecount and refill lists in place. Tapping a
 * row opens ContentActivity with that entry's title and content.
 */
package com.beldatec.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.beldatec.drive.entity.Title;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleActivity extends Activity {

	static final int GETLIST = 1;
	Button btn_TitleList_back;
	ListView Title_ListView;
	TextView tv_Title;
	String Title;
	String FileName;
	TextView tv_page;
	Button btn_next, btn_last;
	ProgressDialog progressdialog;
	TitleAdapter titleAdapter;
	Handler handler;
	/**
	 * Every parsed entry, in file order. setData reads pages out of it.
	 */
	List<Title> list;
	/**
	 * Number of 15-entry pages, worked out once the data arrives.
	 */
	int pages;
	/**
	 * Zero-based index of the page on screen. The label adds 1 to it.
	 */
	int pagecount = 0;
	/**
	 * Only the entries of the current page. setData clears and refills this same object and
	 * returns it, so the field keeps the reference the adapter was built with.
	 */
	List<Title> lists = new ArrayList<Title>();
	AdView adView;

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		FileName = intent.getStringExtra("fileName");
		// The asset name is the extra plus ".txt", for example "abc" becomes "abc.txt".
		FileName += ".txt";
		Title = intent.getStringExtra("title");
		setContentView(R.layout.title_list);
		// Binds the views the handler and listeners use and shows the progress dialog, so it has
		// to come before the handler and the listeners.
		setupView();
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.TitleList_Layout);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case GETLIST:
					try {
						String json = (String) msg.obj;
						if (json != null) {
							// parser returns null on malformed JSON. list.size() then throws, and
							// the catch below shows the failure toast.
							list = parser(json);
							// Rounds the page count up, so 31 entries give 31 / 15 + 1 = 3 pages
							// and 30 entries give exactly 2.
							if (list.size() % 15 == 0) {
								pages = list.size() / 15;
							} else {
								pages = list.size() / 15 + 1;
							}
							lists = setData(pagecount);
							String page = String.valueOf(pagecount + 1) + "/" + pages + "页";
							// The dialog is not cancelable; every path here dismisses it.
							progressdialog.dismiss();//隐藏对话框
							tv_page.setText(page);
							titleAdapter = new TitleAdapter(TitleActivity.this, lists);
							Title_ListView.setAdapter(titleAdapter);
						} else {
							progressdialog.dismiss();
							Toast.makeText(TitleActivity.this, "读取数据失败!!!", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						progressdialog.dismiss();
						Toast.makeText(TitleActivity.this, "读取数据失败!!!", Toast.LENGTH_LONG).show();
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		getTitleData();
		btn_last.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Page 0 is the first page, so going back from it is refused with a toast.
				if (pagecount == 0) {
					Toast.makeText(TitleActivity.this, "已经是第一页了", Toast.LENGTH_SHORT).show();
				} else {
					pagecount--;
					lists = setData(pagecount);
					titleAdapter.notifyDataSetChanged();
					String page = String.valueOf(pagecount + 1) + "/" + pages + "页";
					tv_page.setText(page);
				}
			}
		});

		//给listview的item设置点击事件,用于跳转到正文界面
		Title_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position,
					long id) {
				Title t = lists.get(position);
				Intent intent = new Intent(TitleActivity.this, ContentActivity.class);
				intent.putExtra("title", t.getTitle());
				intent.putExtra("content", t.getContent());
				startActivity(intent);
			};
		});
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	//实现按钮点击事件的统一
	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			if (pagecount >= pages - 1) {
				Toast.makeText(TitleActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
			} else {
				pagecount++;
				lists = setData(pagecount);
				titleAdapter.notifyDataSetChanged();
				String page = String.valueOf(pagecount + 1) + "/" + pages + "页";
				tv_page.setText(page);
			}
			break;
		case R.id.btn_TitleList_back:
			finish();
			break;
		}
	}

	/**
	 * @param pageIndex
	 * 用于模拟listview分页传入集合的数据，因为可能数据集合过大一次或不宜一次全部显示可采用此方法
	 * */
	private List<Title> setData(int pageIndex) {
		//清除集合中的全部数据
		if (lists != null) {
			lists.clear();
		}
		int a = pageIndex * 15;
		int b = (pageIndex + 1) * 15;
		if (b > list.size()) {
			b = list.size();
		}
		for (int i = a; i < b; i++) {
			Title t = list.get(i);
			lists.add(t);
		}
		return lists;
	}

	private void setupView() {
		tv_page = (TextView) findViewById(R.id.tv_page);
		tv_Title = (TextView) findViewById(R.id.tv_title);
		tv_Title.setText(Title);
		btn_last = (Button) findViewById(R.id.btn_lastPage);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_TitleList_back = (Button) findViewById(R.id.btn_TitleList_back);
		Title_ListView = (ListView) findViewById(R.id.Title_listView);
		// Shown right away and not cancelable, so the screen waits until the handler dismisses it.
		progressdialog = new ProgressDialog(this);
		progressdialog.setIcon(android.R.drawable.ic_dialog_info);
		progressdialog.setTitle("获取数据...");
		progressdialog.setCancelable(false);
		progressdialog.setIndeterminate(true);
		progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressdialog.setMessage("正在获取数据,请稍后...");
		progressdialog.show();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		finish();
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each array element must be an object with string "content" and "name" values. A value of
	 * another type causes a ClassCastException, which reaches the handler's catch. Ids are
	 * numbered from 1 by position.
	 */
	private List<Title> parser(String json) {
		JSONArray jsonArray = null;
		try {
			jsonArray = new JSONArray(json);
			JSONObject jsonObject = null;
			List<Title> list = new ArrayList<Title>();
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = (JSONObject) jsonArray.get(i);
				String content = (String) jsonObject.get("content");
				String title = (String) jsonObject.get("name");
				Title t = new Title();
				t.setContent(content);
				t.setTitle(title);
				t.setId(i + 1);
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	//通过线程读取assets中的数据
	private void getTitleData() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					AssetManager assetManager = getAssets();
					// If the asset cannot be opened, the error is logged and an empty message is sent.
					InputStream is = assetManager.open(FileName);
					String json = read(is);
					is.close();
					Message msg = Message.obtain();
					msg.what = GETLIST;
					msg.obj = json;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					// A message with no obj sends the handler into its null branch, which shows
					// the failure toast.
					handler.sendEmptyMessage(GETLIST);
				}
			}
		};
		thread.start();
	}

	/**
	 * Copies the stream one byte at a time, then decodes the bytes with the platform's default
	 * charset. On an IOException it returns null, which the handler treats as a failed read.
	 * Closing the stream is left to the caller.
	 */
	private String read(InputStream is) {
		int v;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while ((v = is.read()) != -1) {
				baos.write(v);
			}
			return baos.toString();
		} catch (IOException e) {
		}
		return null;
	}
}
