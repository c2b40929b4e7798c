/*
 * Wraps android.os.CountDownTimer so it can be configured through setters and restarted. Each
 * getCountDownTimer() returns a new, independent instance. Callers set the interval, the duration
 * and the delegates, then call start(). start() cancels any timer this instance already runs. The
 * delegates are read when each callback fires, so replacing them after start() affects later
 * ticks.
 */
package com.home.myapplication.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer set up through setters, reporting through the two delegates.
 */
public class CountDownTimerUtils {
    private long countDownInterval;
    private long millisInFuture;
    private TickDelegate tickDelegate;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    public static CountDownTimerUtils getCountDownTimer() {
        return new CountDownTimerUtils();
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setTickDelegate(TickDelegate tickDelegate) {
        this.tickDelegate = tickDelegate;
    }

    public void setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
    }

    public void start() {
        // Cancelling first keeps a restart from leaving the old timer still firing the delegates.
        cancel();
        // Both values default to 0. CountDownTimer calls onFinish at once for a duration of 0 or
        // less, so a start without setMillisInFuture finishes immediately.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        }.start();
    }

    public void cancel() {
        // Does nothing before the first start.
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
