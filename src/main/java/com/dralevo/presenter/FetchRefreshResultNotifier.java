package com.dralevo.presenter;

class FetchRefreshResultNotifier implements Runnable {
    final FetchRefreshTask outer;
    final String result;

    FetchRefreshResultNotifier(FetchRefreshTask task, String msg) {
        outer = task;
        result = msg;
    }

    /**
     * "200" shows the popup image with the message, and "400" calls onRedPacketClaimed. Any other
     * result, including null, calls onRedPacketError.
     */
    public void run() {
        if ("200".equals(result)) {
            outer.presenter.view.showPopup(outer.presenter.repository.getPrice(), outer.presenter.repository.getMessage());
        } else if ("400".equals(result)) {
            outer.presenter.view.onRedPacketClaimed();
        } else {
            outer.presenter.view.onRedPacketError();
        }
    }

}
