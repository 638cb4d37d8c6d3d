/*
 * Shows one task's thumbnail in a rounded image view and can paint a blurred copy of it behind the
 * activity's lock-screen layout. onCreate reads the task item and its position from the arguments,
 * onCreateView loads the thumbnail, and setItem reloads it for another item. Only the fragment
 * whose position equals OpenShowRepository.taskCount draws the blurred background.
 */
package com.dralevo.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralevo.R;
import com.dralevo.account.OpenShowRepository;
import com.dralevo.customerview.RoundCornerImageView;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.TaskItem;

public class TaskImageFragment extends Fragment {
    RoundCornerImageView imageView;
    int position;
    View rootView;
    TaskItem taskItem;

    public static TaskImageFragment newInstance(TaskItem taskItem, int position) {
        TaskImageFragment fragment = new TaskImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("TaskItem", taskItem);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing null makes setBlurredBackground fall back to the bitmap currently shown in the image
     * view.
     */
    public void applyBlurBackground() {
        setBlurredBackground(null);
    }

    /**
     * Returns null when there is no image view yet or its drawable is not a BitmapDrawable.
     */
    Bitmap getImageBitmap() {
        if (this.imageView != null) {
            Drawable drawable = this.imageView.getDrawable();
            if (drawable == null || !(drawable instanceof BitmapDrawable)) {
                return null;
            }
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_task_image, container, false);
        // Relies on taskItem having been read from the arguments in onCreate.
        String image = ImageLoader.toImageUrl(this.taskItem.image_thumb);
        this.imageView = (RoundCornerImageView) this.rootView.findViewById(R.id.iv);
        this.imageView.ownerFragment = this;
        loadImage(image);
        return this.rootView;
    }

    public void setBlurredBackground(Bitmap blurredBitmap) {
        // With taskCount equal to 2, only the fragment at position 2 paints the background; the
        // others return without drawing.
        if (OpenShowRepository.taskCount == this.position) {
            if (blurredBitmap == null) {
                blurredBitmap = getImageBitmap();
            }
            // If no bitmap is available yet, nothing is painted.
            if (blurredBitmap != null) {
                View view = getActivity().findViewById(R.id.lock_screen_lay);
                blurredBitmap = ImageLoader.blur(blurredBitmap);
                // Below API 16 View.setBackground does not exist, so the older
                // setBackgroundDrawable is used; both branches set the alpha to 200 out of 255.
                if (Build.VERSION.SDK_INT < 16) {
                    view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), blurredBitmap));
                    view.getBackground().setAlpha(200);
                    return;
                }
                view.setBackground(new BitmapDrawable(view.getResources(), blurredBitmap));
                view.getBackground().setAlpha(200);
            }
        }
    }

    public void setItem(TaskItem taskItem, int position) {
        // Before onCreateView there is no image view, so the call is ignored and the item and
        // position are not stored either.
        if (this.imageView != null) {
            this.taskItem = taskItem;
            this.position = position;
            loadImage(ImageLoader.toImageUrl(this.taskItem.image_thumb));
        }
    }

    public void loadImage(String imageUrl) {
        ImageLoader.getInstance().displayImage(imageUrl, this.imageView, ImageLoader.largePlaceholder,
                ImageLoader.largePlaceholder, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys give null for the item and 0 for the position.
            this.taskItem = getArguments().getParcelable("TaskItem");
            this.position = getArguments().getInt("position");
        }
    }
}
