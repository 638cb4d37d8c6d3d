/*
 * Caches the icon and name views of one app row and keeps the entry it shows. bindViews attaches
 * the given listener and stores this holder as the tag, which is used for both reuse and click
 * lookup.
 */
package com.dralevo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.model.AppInfo;

public class AppInfoViewHolder{

    ImageView iconView;
    TextView nameView;

    AppInfo app;

    public void bindViews(View view, View.OnClickListener listener){
        iconView = (ImageView) view.findViewById(R.id.icon);
        nameView = (TextView) view.findViewById(R.id.tv_title);
        view.setOnClickListener(listener);
        view.setTag(this);
    }

}
