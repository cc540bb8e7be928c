package com.beldatec.drive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldatec.drive.entity.Title;

import java.util.List;

/**
 * The rows of one page of titles. It keeps the very list it is given, which TitleActivity
 * refills on each page change.
 */
public class TitleAdapter extends BaseAdapter {
	Context context;
	List<Title> list;

	public TitleAdapter(Context context, List<Title> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.titlelist_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_item_title)).setText(list.get(position).getTitle());
		return convertView;
	}
}
