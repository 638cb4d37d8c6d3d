package com.dralevo.account;

/**
 * Runnable that lets loadRegTxtAsync run NoviceCostLoader.loadRegTxt on an executor thread.
 */
final class RegTxtLoadTask implements Runnable {
	@Override
	public void run() {
		NoviceCostLoader.loadRegTxt();
	}
}
