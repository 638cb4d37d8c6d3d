/*
 * Holds the views of one home-screen entry row. bindView must run first: it stores the entry,
 * finds the icon, title and hint views, tags the row view with this holder and attaches the click
 * listener. bind then sets the title from the entry type, may show a coloured hint, and loads the
 * icon image.
 */
package com.dralevo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.HomeEntryBean;
import com.dralevo.utils.StringUtils;

class HomeEntryHolder {
	HomeEntryBean entry;
	ImageView icon;
	TextView title;
	TextView hint;
	final HomeActivity activity;
	HomeEntryHolder(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void bind() {
		title.setText(HomeEntryBean.getTypeName(entry.type));
		// For example, a "registration" entry with will_get "5" shows "领5元" on a red tag, and a
		// "turntable" entry with "3" shows "3次免费" on a green tag. With an empty value or "0", the
		// hint's visibility is not changed here.
		if("registration".equals(entry.type)) {
			if(!StringUtils.isEmpty(entry.will_get) && !"0".equals(entry.will_get)) {
				hint.setVisibility(View.VISIBLE);
				hint.setBackgroundResource(R.drawable.main_tag_notice_red);
				hint.setText("领"+entry.will_get+"元");
				hint.setTextColor(activity.getResources().getColor(HomeEntryBean.getHintColor(entry.type)));
			}
		} else if("turntable".equals(entry.type)) {
			if(!StringUtils.isEmpty(entry.will_get) && !"0".equals(entry.will_get)) {
				hint.setVisibility(View.VISIBLE);
				hint.setBackgroundResource(R.drawable.main_tag_notice_green);
				hint.setText(entry.will_get+"次免费");
				hint.setTextColor(activity.getResources().getColor(HomeEntryBean.getHintColor(entry.type)));
			}
		}
		// 图标
		ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(entry.url), icon, ImageLoader.DEFAULT_ICON, ImageLoader.DEFAULT_ICON, false);
	}
	
	public void bindView(View view, HomeEntryBean entry, View.OnClickListener listener) {
		this.entry = entry;
		icon = (ImageView) view.findViewById(R.id.entry_icon);
		title = (TextView) view.findViewById(R.id.title_text);
		hint = (TextView) view.findViewById(R.id.entry_hint);
		// Tagging the row with its holder lets the shared click listener get back this holder, and
		// its entry, from the clicked view.
		view.setTag(this);
		view.setOnClickListener(listener);
	}
}
