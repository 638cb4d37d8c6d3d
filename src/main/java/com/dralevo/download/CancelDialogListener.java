/*
 * Negative-button handler for the download confirmation dialog. Its click does nothing, which
 * leaves only the dialog's own dismissal.
 */
package com.dralevo.download;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{

	    final DownloadButtonListener listener;
	    
	    CancelDialogListener(DownloadButtonListener downloadbuttonlistener)
	    {
	        super();
	        this.listener = downloadbuttonlistener;
	    }
	    
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    	
	    }
    }
