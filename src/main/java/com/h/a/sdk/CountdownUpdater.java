package com.h.a.sdk;

import android.widget.TextView;

import java.util.Timer;

class CountdownUpdater implements Runnable {
	final CountdownTask countdownTask;
	private final int expireTime;
	private final TextView textView;
	private final boolean chinese;

	CountdownUpdater(CountdownTask countdownTask, int expireTime,
			TextView textView, boolean chinese) {
		this.countdownTask = countdownTask;
		this.expireTime = expireTime;
		this.textView = textView;
		this.chinese = chinese;
	}

	public void run() {
		// expireTime is in seconds since the epoch
		int seconds = (int) (this.expireTime - System.currentTimeMillis() / 1000L);
		// Once expiry has passed, the shared timer is cancelled, which stops this task and any
		// other task on that timer; a fresh one takes its place for the next popup, since a
		// cancelled timer takes no more tasks.
		if (seconds < 0) {
			this.textView.setText(this.chinese ? "已到期！" : "Has Expired!");
			this.countdownTask.popupTask.facade.salesTimer.cancel();
			this.countdownTask.popupTask.facade.salesTimer.purge();
			this.countdownTask.popupTask.facade.salesTimer = new Timer();
		} else {
			String text = this.chinese ? "剩余" : "Left ";
			int days = 0;
			// For example, 90061 s splits into 1 day, 1 hour, 1 minute and 1 second, giving "Left
			// 1 days 01:01:01".
			if (seconds >= 86400) {
				days = seconds / 86400;
				seconds -= days * 86400;
			}
			int hours = 0;
			if (seconds >= 3600) {
				hours = seconds / 3600;
				seconds -= hours * 3600;
			}
			int minutes = 0;
			if (seconds >= 60) {
				minutes = seconds / 60;
				seconds -= minutes * 60;
			}
			if (days > 0)
				text = text + days + (this.chinese ? "天零" : " days ");
			// Hours, minutes and seconds are padded to two digits, but days are not.
			String leftTime = text + (hours > 9 ? hours : "0" + hours) + ":" + (minutes > 9 ? minutes : "0" + minutes) + ":"
					+ (seconds > 9 ? seconds : "0" + seconds);
			this.textView.setText(leftTime);
		}
	}
}
