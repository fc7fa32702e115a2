/*
 * Runs a once-per-second countdown on a TextView and restores the view when it ends.
 * startCountdown and startCountdownWithText fill in defaults and reach countdown, which shows the
 * first value at once. On each timer value it then shows the remaining seconds; at zero it sets
 * the finish text, makes the view clickable and calls the optional listener. The timer is bound to
 * the given provider's lifecycle and passes through SchedulersIoMainTransformer.
 */
package com.caldano.android.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.caldano.framework.common.compat.rx2.ILifeCycleProvider;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class AppMsgUtil {
    private static int countdownSeconds = 60; //60秒倒计时
    private static int countdownColor = 0x996a43d1; // 正在倒计时中 非可点击状态字体颜色
    private static int normalColor = 0xff6a43d1; // 可点击的颜色

    /**
     * 启动倒计时  默认60秒
     */
    public static void startCountdown(TextView textView, ILifeCycleProvider provider) {
        // The default run lasts 60 seconds, shows the count through the %d placeholder, and has no
        // finish listener.
        startCountdownWithText(textView, "重新获取(%ds)", "重新获取", countdownSeconds, countdownColor, normalColor, provider, true);
    }



    public static void startCountdownWithText(TextView textView, String countdownFormat, String finishText, int totalCount, @ColorInt int countdownColor, @ColorInt int normalColor, ILifeCycleProvider provider, boolean isEnable) {
        countdown(textView, countdownFormat, finishText, totalCount, countdownColor, normalColor, provider, isEnable,null);
    }

    /**
     * 开启倒计时
     */
    public static void countdown(TextView textView, String countdownFormat, String finishText, int totalCount, @ColorInt int countdownColor, @ColorInt int normalColor, ILifeCycleProvider provider, boolean isEnable, CountdownStatusListener listener) {

        // A null view throws at once, before any timer starts.
        if (textView == null) {
            throw new RuntimeException("this view must not be null");
        }

        // The first text shows totalCount.
        showCountdownText(textView, countdownFormat, countdownColor, normalColor, totalCount);

        // The count is taken from each emitted value. With totalCount 3 the view shows 3 at once
        // and count is 2, so values 0 and 1 show 2 and 1, and value 2 gives 0 and finishes.
        int count = totalCount - 1;
        Observable.w(1, TimeUnit.SECONDS)
                .f(provider.bindToLifecycle())
                .f(SchedulersIoMainTransformer.create())
                .b(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long value) {
                        long downCount = count - value;
                        // Finishes when the count reaches 0, so the last shown value is 1.
                        if (downCount > 0) {
                            showCountdownText(textView, countdownFormat, countdownColor, normalColor, downCount);
                        } else {
                            textView.setText(finishText);
                            // The finish text is given the clickable normalColor.
                            textView.setTextColor(normalColor);
                            textView.setClickable(true);
                            if (listener != null){
                                listener.onFinish();
                            }
                            o();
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
     * 修改验证码文字
     *
     * @param countdownFormat 格式
     * @param countdownColor  倒计时显示字体颜色
     * @param normalColor     可点击字体颜色
     * @param downCount       秒数
     */
    private static void showCountdownText(TextView textView, String countdownFormat, @ColorInt int countdownColor, @ColorInt int normalColor, long downCount) {
        // countdownFormat needs exactly one integer placeholder such as %d, because downCount is a
        // long passed to String.format.
        String textStr = String.format(countdownFormat, downCount);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(textStr);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(countdownColor);
        // The span colors the whole text with countdownColor and overrides the setTextColor call
        // below for that text, so the digits show in countdownColor while the view's own color is
        // normalColor.
        spannableString.setSpan(redSpan, 0, textStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
        textView.setTextColor(normalColor);
        // Clicks are turned off on every tick and only turned back on in the finish branch.
        textView.setClickable(false);
    }


    public interface CountdownStatusListener{
        void onFinish();
    }

}
