/*
 * Positive-button handler for the download confirmation dialog. On click it restarts the held task
 * through DownloadManager, passing the source string of the owning button listener.
 */
package com.dralevo.download;

import android.content.DialogInterface;

import com.dralevo.model.DownloadTaskBean;

class ConfirmDownloadListener implements DialogInterface.OnClickListener{

	    final DownloadButtonListener listener;
	    /**
	     * The bean to re-download, fixed when the dialog is built.
	     */
	    final DownloadTaskBean task;

	    ConfirmDownloadListener(DownloadButtonListener downloadbuttonlistener, DownloadTaskBean task)
	    {
	        super();
	        this.listener = downloadbuttonlistener;
	        this.task = task;
	    }
	    
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    	DownloadManager.getInstance().startDownload(task,listener.source);
	    }
    }
