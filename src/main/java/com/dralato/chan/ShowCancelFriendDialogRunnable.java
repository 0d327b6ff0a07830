/*
 * Asks whether to unfriend userId: raises the notice view above its siblings, shows a fixed
 * question and binds an OK listener that carries that ID; the OK background is left as last set.
 */
package com.dralato.chan;

class ShowCancelFriendDialogRunnable implements Runnable {
    final ListTableActivity activity;
    private final int userId;

    ShowCancelFriendDialogRunnable(ListTableActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        this.activity.noticeView.bringToFront();
        this.activity.noticeView.showMessage("Bạn có muốn hủy kết bạn không?");
        this.activity.noticeView.getBtnOk().setOnClickListener(new CancelFriendOkListener(this, this.userId));
    }
}
