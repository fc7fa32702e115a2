/*
 * Turns a pile group's idle and total counts into a status and a styled line of text. In
 * getStatus, a position of -1 means no idle count is known and gives NULL. A group with less than
 * half of its piles idle and at most 2 idle gives BUSY, and any other group gives NORMAL.
 * bindStatus picks the text layout from that status and writes it into a TextView.
 */
package com.pelmelin.cdm.app.ui.style_util;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;

public class PowerPileStyle {
    public enum STATUS {
        //空闲数为 -1
        NULL,
        //忙
        BUSY,
        //正常
        NORMAL;
    }

    public static STATUS getStatus(PileWrapperEntity entity) {
        if (entity.getPosition() == -1) {
            return STATUS.NULL;
        } else {
            // The float cast avoids integer division, which would turn 1/3 into 0. For 2 of 5
            // idle, 0.4 < 0.5 and 2 <= 2, so the group is BUSY. For 2 of 4, 0.5 is not below 0.5,
            // so it is NORMAL. For 3 of 10, 3 > 2, so it is NORMAL. A count of 0 gives NaN or
            // Infinity, and both compare false, so the result is NORMAL.
            boolean isBusy = (float) entity.getPosition() / entity.getCount() < 0.5 && entity.getPosition() <= 2;
            if (isBusy) return STATUS.BUSY;
            return STATUS.NORMAL;
        }
    }

    public static void bindStatus(TextView textView, PileWrapperEntity entity) {
        STATUS status = getStatus(entity);
        SpanUtils spanUtils = SpanUtils.with(textView);

        switch (status) {
            case NULL:
                // NULL rows show the total pile count instead of an idle/total pair.
                spanUtils.append(entity.getLabel());
                spanUtils.append("　");
                spanUtils.append(entity.getCount() + "个");
                // In every status, the code is added after a full-width separator only when it is
                // non-empty.
                if (!TextUtils.isEmpty(entity.getCode())) {
                    spanUtils.append("　");
                    spanUtils.append("|");
                    spanUtils.append("　");
                    spanUtils.append(entity.getCode());
                }
                break;
            case BUSY:
                spanUtils.append(entity.getLabel());
                spanUtils.append("　");
                spanUtils.append("闲");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(entity.getPosition()));
                // setForegroundColor styles the span appended just before it, so only the idle
                // number turns red.
                spanUtils.setForegroundColor(Color.RED);
                spanUtils.append(" ");
                spanUtils.append("/");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(entity.getCount()));
                if (!TextUtils.isEmpty(entity.getCode())) {
                    spanUtils.append("　");
                    spanUtils.append("|");
                    spanUtils.append("　");
                    spanUtils.append(entity.getCode());
                }
                break;
            case NORMAL:
                spanUtils.append(entity.getLabel());
                spanUtils.append("　");
                spanUtils.append("闲");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(entity.getPosition()));
                spanUtils.append(" ");
                spanUtils.append("/");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(entity.getCount()));
                if (!TextUtils.isEmpty(entity.getCode())) {
                    spanUtils.append("　");
                    spanUtils.append("|");
                    spanUtils.append("　");
                    spanUtils.append(entity.getCode());
                }
                break;
        }
        // Nothing is shown in the TextView until create() applies the built text.
        spanUtils.create();
    }
}
