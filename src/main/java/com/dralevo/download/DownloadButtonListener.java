/*
 * Drives a text button and progress bar that mirror one download's state, and acts on clicks.
 * bindView stores the task bean as the view's tag and calls updateButtonState, which picks the
 * label from whether the app is installed and, if it is not, from the DownloadManager task's
 * status string. onClick reads that label back to choose start, pause, resume, install, open or
 * retry, so the label text is the state shared between the two paths. A missing file or an
 * uninstalled app leads to a confirmation dialog whose positive button restarts the download.
 */
package com.dralevo.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.application.MyApp;
import com.dralevo.model.DownloadTaskBean;
import com.dralevo.service.GetTopTaskService;
import com.dralevo.utils.StringUtils;

import java.io.File;

public class DownloadButtonListener implements View.OnClickListener{

	/**
	 * Origin tag passed to every startDownload call and to the launch-tracking service.
	 */
	String source;
	public DownloadButtonListener(String source) {
		this.source = source;
	}
	
	/**
	 * Installed apps show the open label on a full bar. A running download (status pause) shows
	 * its percent, which onClick also treats as pause. Any other status is shown verbatim, in
	 * white for install. With no task, the download label is shown on a full bar.
	 */
	public static void updateButtonState(DownloadTaskBean taskBean,TextView downloadButton,ProgressBar pb,int progress_color,int progress_or_button_color){

		boolean isInstalled = taskBean != null && downloadButton != null && pb != null
				&& StringUtils.isAppInstalled(taskBean.package_name);
		if(isInstalled){
			downloadButton.setText("打开");
            pb.setProgress(100);
            downloadButton.setTextColor(Color.WHITE);
			
		}else{
			DownloadTask task = DownloadManager.getInstance()
					.getTask(taskBean.package_name);
			if (task != null) {
				String status = task.getStatus();
				if(status.equals("暂停")){
					int progress = task.getProgress();
					downloadButton.setText(progress + "%");
				}else{
					downloadButton.setText(status);
					if(status.equals("安装")){
						downloadButton.setTextColor(Color.WHITE);
					}else{
						downloadButton.setTextColor(progress_color);
					}
				}
				// The bar follows task progress in every task state, including paused (continue)
				// and failed (retry).
				pb.setProgress(task.getProgress());
			}else{
				downloadButton.setText("下载");
	            pb.setProgress(100);
	            
	            downloadButton.setTextColor(progress_color);
			}
		}

	}

	public static void bindView(DownloadTaskBean taskBean,final TextView downloadButton,ProgressBar downloadProgressbar,View.OnClickListener downloadButtonListener,int progress_color,int progress_or_button_color) {
		downloadButton.setTag(taskBean);
		downloadButton.setOnClickListener(downloadButtonListener);
		updateButtonState(taskBean, downloadButton,downloadProgressbar,progress_color,progress_or_button_color);
	}
	
	public void showConfirmDialog(Context context ,final DownloadTaskBean taskBean,String msg){
		AlertDialog dialog = new AlertDialog.Builder(context)
		.setMessage(msg)
		.setPositiveButton("确定", new ConfirmDownloadListener(this, taskBean))
		.setNegativeButton("取消", new CancelDialogListener(this))
		.create();
		dialog.show();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.action_text:
				final DownloadTaskBean taskBean = (DownloadTaskBean) v.getTag();
				// Dispatch is by the displayed label, so these literals must match the ones set by
				// updateButtonState and by the task statuses.
				String txt = ((TextView) v).getText().toString();
				if (txt.equals("下载")) {
					//start download
					DownloadManager.getInstance().startDownload(taskBean,source);
				}else if(txt.equals("暂停") || txt.endsWith("%")){
					DownloadManager.getInstance().pauseTask(taskBean.package_name);
				}else if(txt.equals("继续")){
					//restart
					DownloadManager.getInstance().startDownload(taskBean,source);
				}else if(txt.equals("安装")){
					//安装apk
					DownloadTask task = DownloadManager.getInstance()
							.getTask(taskBean.package_name);
					// A missing task and a missing file on disk both fall back to offering a fresh
					// download.
					if(task != null){
						File f = new File(task.getFilePath());
						if(f.exists()){
							StringUtils.installApk(task.getFilePath());
						}else{
							showConfirmDialog(v.getContext(),taskBean,"文件不存在，是否重新下载?");
						}
					}else{
						showConfirmDialog(v.getContext(),taskBean,"文件不存在，是否重新下载?");
					}

				}else if (txt.equals("打开")) {
					PackageManager packageManager = MyApp.getInstance().getPackageManager();
				    Intent launchIntent = packageManager.getLaunchIntentForPackage(taskBean.package_name);
				    if (null != launchIntent) {
				    	launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
	                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
	                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				        // The tracking service starts before the target app is launched, carrying
				        // the task id, source and required run time.
				        v.getContext().startService(GetTopTaskService.createIntent(v.getContext(), taskBean.package_name, taskBean.app_name,taskBean.task_id,source,taskBean.need_run_time));
				        v.getContext().startActivity(launchIntent);
				    }else{
				    	showConfirmDialog(v.getContext(),taskBean,"无法执行打开操作，可能应用已被卸载，是否重新下载安装?");
				    }
				}else if(txt.equals("重试")){
					//restart
					DownloadManager.getInstance().startDownload(taskBean,source);
				}
				
				break;

			default:
				break;
		}
		
	}
}
