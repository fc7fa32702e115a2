/*
 * Sorts a pile entry into one of three display states and writes a single styled line into a
 * TextView. fillPileView asks resolveStatus for the state. It then appends the label, the position
 * and count, and an optional code to one SpanUtils builder. Only the final create call puts the
 * text on the view.
 */
package com.pelmelin.cdm.app.ui.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;

public class PowerPileStyle {

    public enum STATUS {
        NULL,
        BUSY,
        NORMAL
    }

    public static STATUS resolveStatus(PileWrapperEntity pileEntity) {
        if (pileEntity.getPosition() == -1) {
            return STATUS.NULL;
        }

        // The cast makes this a float division; integer division would turn 2 / 10 into 0.
        // Example: position 2 of count 10 gives 0.2, so the test passes. A zero count gives
        // Infinity or NaN, which fails the test, so the state is NORMAL.
        boolean needPreSpan = (float) pileEntity.getPosition() / pileEntity.getCount() < 0.5f;
        // Both limits must hold. Position 3 of 10 (0.3) is NORMAL because 3 is above 2. Position 1
        // of 2 is NORMAL because 0.5 is not below 0.5.
        if (needPreSpan && pileEntity.getPosition() <= 2) {
            return STATUS.BUSY;
        }
        return STATUS.NORMAL;
    }

    public static void fillPileView(TextView textView, PileWrapperEntity pileEntity) {
        STATUS status = resolveStatus(pileEntity);
        SpanUtils spanUtils = SpanUtils.with(textView);
        switch (status) {
            case NULL:
                spanUtils.append(pileEntity.getLabel());
                spanUtils.append("\u3000");
                spanUtils.append(pileEntity.getCount() + "个");
                // The separator and code are added only for a non-empty code, so a null or empty
                // code ends the line at the count.
                if (!TextUtils.isEmpty(pileEntity.getCode())) {
                    spanUtils.append("\u3000");
                    spanUtils.append("|");
                    spanUtils.append("\u3000");
                    spanUtils.append(pileEntity.getCode());
                }
                break;
            case BUSY:
                spanUtils.append(pileEntity.getLabel());
                spanUtils.append("\u3000");
                spanUtils.append("闲");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(pileEntity.getPosition()));
                // SpanUtils styles the piece appended last, so only the position digits turn red.
                // Moving this call would colour a different piece.
                spanUtils.setForegroundColor(Color.RED);
                spanUtils.append(" ");
                spanUtils.append("/");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(pileEntity.getCount()));
                if (!TextUtils.isEmpty(pileEntity.getCode())) {
                    spanUtils.append("\u3000");
                    spanUtils.append("|");
                    spanUtils.append("\u3000");
                    spanUtils.append(pileEntity.getCode());
                }
                break;
            case NORMAL:
                spanUtils.append(pileEntity.getLabel());
                spanUtils.append("\u3000");
                spanUtils.append("闲");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(pileEntity.getPosition()));
                spanUtils.append(" ");
                spanUtils.append("/");
                spanUtils.append(" ");
                spanUtils.append(String.valueOf(pileEntity.getCount()));
                if (!TextUtils.isEmpty(pileEntity.getCode())) {
                    spanUtils.append("\u3000");
                    spanUtils.append("|");
                    spanUtils.append("\u3000");
                    spanUtils.append(pileEntity.getCode());
                }
                break;
            default:
                break;
        }
        // Until this call, nothing reaches the TextView given to with.
        spanUtils.create();
    }
}
