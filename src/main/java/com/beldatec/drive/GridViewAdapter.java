/*
 * Feeds a GridView from a list of Icon. The count and items come straight from that list, and the
 * position doubles as the item id. Each cell is inflated from product_item only when no recycled
 * view is offered, then filled with the icon's Drawable and its key as label.
 */
package com.beldatec.drive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldatec.drive.entity.Icon;

import java.util.List;

/**
 * The home grid's cells: each icon's picture and its key as label.
 */
public class GridViewAdapter extends BaseAdapter {
	Context context;
	List<Icon> list;

	public GridViewAdapter(Context context, List<Icon> list) {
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
		// A recycled cell keeps its old contents, so both the picture and the label are
		// overwritten below for every position, never just on inflation.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
		}
		Icon c = list.get(position);
		((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(c.getDrawable());
		((TextView) convertView.findViewById(R.id.textView1)).setText(c.getKey());
		return convertView;
	}
}
