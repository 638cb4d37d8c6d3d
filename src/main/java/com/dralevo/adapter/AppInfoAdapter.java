/*
 * Shows AppInfo entries as rows with a name and an icon, and forwards a row click to the
 * AppInfoPresenter given at construction. The adapter itself is the click listener for every row;
 * it finds the clicked entry through the holder kept in the view's tag.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.model.AppInfo;
import com.dralevo.presenter.AppInfoPresenter;

import java.util.List;

public class AppInfoAdapter extends BaseAdapter implements View.OnClickListener{

    List<AppInfo> apps;
    AppInfoPresenter clickHandler;
    public AppInfoAdapter(AppInfoPresenter clickHandler){
        this.clickHandler = clickHandler;
    }

    public AppInfo getApp(int position){
        return apps.get(position);
    }

    /**
     * Does not call notifyDataSetChanged, so a list view already showing rows will not redraw
     * until the caller notifies it.
     */
    public void setApps(List apps){
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public Object getItem(int position) {
        return getApp(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppInfoViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext() , R.layout.app_info_item_view, null);

            holder = new AppInfoViewHolder();
            // Passing this makes the adapter's onClick the listener for the new row.
            holder.bindViews(convertView, this);
        }else{
            holder = (AppInfoViewHolder) convertView.getTag();
        }

        AppInfo info = getApp(position);
        // Storing the entry on the holder is what lets onClick find it after the row has been
        // recycled for another position.
        holder.app = info;
        holder.nameView.setText(info.appName);
        holder.iconView.setImageDrawable(info.icon);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        AppInfoViewHolder holder = (AppInfoViewHolder)v.getTag();
        clickHandler.addAppInfo(holder.app);
    }
}
