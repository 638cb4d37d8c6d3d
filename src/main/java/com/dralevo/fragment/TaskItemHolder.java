/*
 * Binds one task row. The constructor finds the row's views and wires the action button, and bind
 * fills them from a TaskManageTaskItem and starts the icon load. The holder tags both the row and
 * the button with itself, so a click listener can recover the item and the mode string.
 */
package com.dralevo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.TaskManageTaskItem;
import com.dralevo.utils.StringUtils;

public class TaskItemHolder {
    public View actionView;
    public TextView expireText;
    public ImageView image;
    TaskManageTaskItem item;
    String label;
    String mode;
    public TextView nameText;
    public TextView rewardText;
    public TextView subtitleText;

    public TaskItemHolder(View rowView, View.OnClickListener actionListener, String mode) {
        this.mode = mode;
        bindViews(rowView, actionListener);
    }

    /**
     * The subtitle replaces the title text in bind only when it is non-empty.
     */
    public TaskItemHolder(View rowView, View.OnClickListener actionListener, String mode, String subtitle) {
        this(rowView, actionListener, mode);
        this.label = subtitle;
    }

    public void bindViews(View rowLayout, View.OnClickListener actionListener) {
        this.image = (ImageView) rowLayout.findViewById(R.id.icon_iv);
        this.nameText = (TextView) rowLayout.findViewById(R.id.name_tv);
        this.subtitleText = (TextView) rowLayout.findViewById(R.id.title_tv);
        this.rewardText = (TextView) rowLayout.findViewById(R.id.dget_tv);
        // Can be null when the row layout lacks this view; bind checks for that case.
        this.expireText = (TextView) rowLayout.findViewById(R.id.expired_time_tv);
        this.actionView = rowLayout.findViewById(R.id.check_task_btn);
        this.actionView.setOnClickListener(actionListener);
        rowLayout.setTag(this);
    }

    public void bind(TaskManageTaskItem item) {
        this.item = item;
        this.nameText.setText(item.name);
        this.rewardText.setText(item.dget);
        if (this.expireText != null) {
            // The cpdate value is followed by a fixed suffix string.
            this.expireText.setText(item.cpdate + "过期");
        }
        if (!StringUtils.isEmpty(this.label)) {
            this.subtitleText.setText(this.label);
        }
        // Re-tagging here keeps the button pointing at the holder whose item was just bound.
        this.actionView.setTag(this);
        ImageLoader.getInstance().displayImage(ImageLoader.toImageUrl(item.image_thumb), this.image,
                ImageLoader.smallPlaceholder, ImageLoader.smallPlaceholder, false);
    }
}
