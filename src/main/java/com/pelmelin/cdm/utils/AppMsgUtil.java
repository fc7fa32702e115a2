/*
 * Runs a once-per-second countdown on a TextView. While it runs, the view is unclickable and shows
 * the remaining seconds formatted into a text drawn in a highlight color. At zero it shows the
 * idle text in the idle color, becomes clickable again and notifies an optional listener.
 * startCountdown and startCountdownWithText fill in defaults and delegate to runCountdown, which
 * owns the Rx interval bound to the caller's lifecycle provider.
 */
package com.pelmelin.cdm.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pelmelin.framework.common.compat.rx2.ILifeCycleProvider;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class AppMsgUtil {

    /**
     * These are ARGB values: the countdown color is the idle color with alpha 0x99 instead of
     * 0xFF, so the highlighted text is partly transparent.
     */
    private static int countdownColor = 0x996A43D1;
    private static int idleColor = 0xFF6A43D1;
    private static int defaultCountdownSeconds = 60;

    public interface CountdownStatusListener {
        void onCountdownFinished();
    }

    /**
     * Uses 60 seconds, the two default colors and the 重新获取 texts, the countdown one carrying %d
     * for the seconds.
     */
    public static void startCountdown(TextView view, ILifeCycleProvider lifeCycleProvider) {
        String countdownText = "重新获取(%ds)";
        String idleText = "重新获取";
        int countdown = defaultCountdownSeconds;
        int countdownColor = AppMsgUtil.countdownColor;
        int idleColor = AppMsgUtil.idleColor;
        boolean enabled = true;
        startCountdownWithText(view, countdownText, idleText, countdown, countdownColor, idleColor, lifeCycleProvider, enabled);
    }

    /**
     * Same as runCountdown with no finish listener.
     */
    public static void startCountdownWithText(TextView view, String countdownText, String idleText,
                                              int countdown, int countdownColor, int idleColor,
                                              ILifeCycleProvider lifeCycleProvider, boolean enabled) {
        AppMsgUtil.runCountdown(view, countdownText, idleText, countdown, countdownColor, idleColor, lifeCycleProvider, enabled, null);
    }

    public static void runCountdown(TextView view, String countdownText, String idleText,
                                    int countdown, int countdownColor, int idleColor,
                                    ILifeCycleProvider lifeCycleProvider, boolean enabled, CountdownStatusListener listener) {
        // Fails fast on a null view, before anything is shown or scheduled.
        if (view == null) {
            throw new RuntimeException("this view must not be null");
        }
        // Shows the full count at once, because interval emits its first tick only after one
        // second; with 60 the view reads 60 first.
        showCountdownText(view, countdownText, countdownColor, idleColor, countdown);
        // The first tick (aLong 0) shows countdown-1. With 60 the texts run 59 down to 1, then the
        // idle text replaces 0.
        final long startValue = countdown - 1;
        // interval never completes by itself, so the subscription ends only through dispose() at
        // zero or through the lifecycle binding.
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(lifeCycleProvider.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        long count = startValue - aLong;
                        // A countdown of 1 gives startValue 0 and a countdown of 0 gives -1, so
                        // both reach the idle state on the first tick.
                        if (count > 0) {
                            showCountdownText(view, countdownText, countdownColor, idleColor, count);
                        } else {
                            view.setText(idleText);
                            // The idle text is drawn in idleColor; only the highlighted countdown
                            // text is drawn in countdownColor.
                            view.setTextColor(idleColor);
                            view.setClickable(true);
                            if (listener != null) {
                                listener.onCountdownFinished();
                            }
                            // Disposing stops the interval, so no later tick reaches the view or
                            // the listener again.
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示倒计时状态的文字样式
     *
     * @param view           显示的目标view
     * @param countdownText  可格式化带时间变量的文件，请使用%d指定变量，如："%ds"
     * @param countdownColor 倒计时文字高亮显示的颜色
     * @param idleColor      静止状态下的文本等颜色
     * @param seconds        格式化文字变量
     */
    private static void showCountdownText(TextView view, String countdownText, int countdownColor, int idleColor, long seconds) {
        String text = String.format(countdownText, seconds);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(countdownColor);
        // The span covers the whole text, so all of it shows in countdownColor even though the
        // view's own text color is set to idleColor.
        builder.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(builder);
        view.setTextColor(idleColor);
        // Stays unclickable during the countdown; only the zero branch in runCountdown turns it
        // back on.
        view.setClickable(false);
    }
}
