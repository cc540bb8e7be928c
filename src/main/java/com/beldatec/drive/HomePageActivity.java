/*
 * Fills the home grid from the asset page.xml. A background thread parses the asset into Icon
 * entries and posts them to the main thread with message code 101. There, each icon's image name
 * is turned into a drawable resource and the grid adapter is set. Tapping a cell opens
 * TitleActivity, passing the icon's key as the title and its content as the file name. If the
 * content is empty, a toast is shown instead.
 */
package com.beldatec.drive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.beldatec.drive.entity.Icon;
import com.beldatec.drive.util.XMLParser;

import java.io.InputStream;
import java.util.List;

public class HomePageActivity extends Activity {
	GridView gridView;
	Handler handler;
	/**
	 * Assigned only when message 101 arrives. The click listener indexes it by grid position, so
	 * it must be the same list the adapter was built from.
	 */
	List<Icon> list;
	XMLParser xmlParser;
	GridViewAdapter gridViewAdapter;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		xmlParser = new XMLParser();
		// Created on the main thread, so handleMessage runs there and can touch the grid safely
		// while the parsing runs on the worker thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 101:
					list = (List<Icon>) msg.obj;
					if (list != null) {
						//根据Icon的image值取得对应的Drawable
						for (int i = 0; i < list.size(); i++) {
							Icon c = list.get(i);
							String ResName = c.getImage();
							// Drops everything from the first dot on, for example "a.png" becomes
							// "a". The image name must contain a dot, or substring throws.
							ResName = ResName.substring(0, ResName.indexOf("."));
							// getIdentifier returns 0 when no drawable has that name, and
							// getDrawable then throws, so every image in page.xml needs a matching
							// drawable.
							int resID = getResources().getIdentifier(ResName, "drawable",
									"com.beldatec.drive");
							Drawable image = getResources().getDrawable(resID);
							c.setDrawable(image);
						}
						gridViewAdapter = new GridViewAdapter(getApplicationContext(), list);
						gridView.setAdapter(gridViewAdapter);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		// Starting the load before gridView is assigned works because message 101 cannot be
		// handled until onCreate returns on the main thread.
		getData();
		setContentView(R.layout.homepage);
		gridView = (GridView) findViewById(R.id.grid);
		//监听gridiView的Item的点击事件
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Icon c = list.get(position);
				Intent intent = new Intent(HomePageActivity.this, TitleActivity.class);
				String fileName = c.getContent();
				if (fileName == null || fileName.equals("")) {
					Toast.makeText(HomePageActivity.this, "暂无数据", Toast.LENGTH_LONG).show();
					return;
				}
				intent.putExtra("title", c.getKey());
				intent.putExtra("fileName", fileName);
				startActivity(intent);
			}
		});
	}

	/**
	 * Any key press closes the home screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		finish();
		return super.onKeyDown(keyCode, event);

	}

	//读取Icon配置文件
	public void getData() {
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					InputStream is;
					is = getAssets().open("page.xml");
					// Any failure while opening or parsing is only printed and no message is sent,
					// so the grid stays empty.
					List<Icon> list = xmlParser.parserHomePager(is);
					Message msg = Message.obtain();
					msg.obj = list;
					msg.what = 101;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}
}
