/*
 * Feeds ActivityBoardBean rows into a list view. A row layout is inflated only when no recycled
 * view is offered; otherwise the ActivityBoardViewHolder stored in the view's tag is reused. Each
 * bind copies the title, date, hot and new badges and an image into the holder's views. It also
 * records the bean in the holder, so the holder's click handler opens the page for the right
 * board.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.ActivityBoardBean;

import java.util.List;

public class ActivityBoardAdapter extends BaseAdapter {

    /**
     * Null until setItems runs; getCount treats null as an empty list.
     */
    List<ActivityBoardBean> items;

    public ActivityBoardBean getBean(int position){
        return items.get(position);
    }

    public void setItems(List items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityBoardViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext() , R.layout.activity_board_item_view, null);
            holder = new ActivityBoardViewHolder();
            // bindViews stores the holder as the view's tag, which the else branch reads back when
            // the view is reused.
            holder.bindViews(convertView);
        }else{
            holder = (ActivityBoardViewHolder) convertView.getTag();
        }

        ActivityBoardBean bean = getBean(position);
        holder.bean = bean;
        holder.titleView.setText(bean.title);
        holder.dateView.setText(bean.publish_date);
        if(bean.isHot()){
            // Both badges are set on every bind, because a recycled row may still show the state
            // of the bean it held before.
            if(holder.hotView.getVisibility() != View.VISIBLE)
            holder.hotView.setVisibility(View.VISIBLE);
        }else{
            if(holder.hotView.getVisibility() != View.GONE)
            holder.hotView.setVisibility(View.GONE);
        }

        if(bean.isNew()){
            if(holder.newView.getVisibility() != View.VISIBLE)
            holder.newView.setVisibility(View.VISIBLE);
        }else{
            if(holder.newView.getVisibility() != View.GONE)
            holder.newView.setVisibility(View.GONE);
        }

        // The image address comes from ImageLoader.toImageUrl on bean.image, with DEFAULT_IMAGE
        // passed for both image-resource arguments.
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(bean.image), holder.imageView, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);

        return convertView;
    }
}
