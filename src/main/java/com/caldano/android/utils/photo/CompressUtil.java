/*
 * Compresses images through Biscuit while a loading dialog is shown, then reports results through
 * one of two listener interfaces. compressSingle takes one path and hands back single-element
 * lists; compressMultiple takes a list and hands back the kept outputs together with the paths
 * from compressResult.b. Each method builds its own dialog, shows it before starting and dismisses
 * it inside the callback.
 */
package com.caldano.android.utils.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.ui.dialog.i.IDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressUtil {

    @SuppressLint("CheckResult")
    public static void compressSingle(final Context context, String file, final OnSingleCompressListener listener) {
        final IDialog dialog = Config.getUiProvider().createLoadingDialog(context);
        //显示提示框
        dialog.show();

        Biscuit.Builder builder = Biscuit.h(context);
        builder.e(file);
        builder.c(new CompressListener() {
            @Override
            public void b(String compressedPath) {
                //关闭提示框
                dialog.dismiss();

                //处理结果
                if (listener != null) {
                    // The listener hears nothing when compressedPath does not point to an existing
                    // file.
                    File file = new File(compressedPath);
                    if (file.exists()) {
                        List<Uri> uris = new ArrayList<Uri>();
                        List<File> files = new ArrayList<File>();
                        // The Uri is a file: URI built from the same File, so uris.get(0) and
                        // files.get(0) refer to one file.
                        uris.add(Uri.parse(file.toURI().toString()));
                        files.add(file);
                        listener.onCompressed(uris, files);
                    }
                }
            }

            @Override
            public void c(CompressException e) {
                // Biscuit.d is called with the context before the dialog closes; the exception
                // message is then toasted and the listener is never called on this path.
                Biscuit.d(context);

                //关闭提示框
                dialog.dismiss();

                Config.getUiProvider().getToaster().show(e.getMessage());
            }
        });
        builder.b(100L);
        builder.a().b();
    }

    /**
     * 压缩
     */
    @SuppressLint("CheckResult")
    public static void compressMultiple(final Context context, List<String> files, final OnMultiCompressListener listener) {
        final IDialog dialog = Config.getUiProvider().createLoadingDialog(context);
        //显示提示框
        dialog.show();

        Biscuit.Builder builder = Biscuit.h(context);
        builder.f(files);
        builder.d(compressResult -> {

            //关闭提示框
            dialog.dismiss();

            //处理结果
            if (listener != null) {
                List<Uri> annexs = new ArrayList<Uri>();
                List<File> compressedFiles = new ArrayList<File>();
                List<Uri> annexUris = new ArrayList<Uri>();//原附件

                //压缩后的
                if (compressResult.a != null && compressResult.a.size() > 0) {
                    for (String file : compressResult.a) {
                        File f = new File(file);
                        if (f.exists()) {
                            annexs.add(Uri.parse(f.toURI().toString()));
                            compressedFiles.add(f);
                        }
                    }
                }
                //原文件
                if (compressResult.b != null && compressResult.b.size() > 0) {
                    // Paths in compressResult.b are filtered the same way but kept only as Uris,
                    // so annexUris can differ in length from annexs.
                    for (String file : compressResult.b) {
                        File f = new File(file);
                        if (f.exists())
                            annexUris.add(Uri.parse(f.toURI().toString()));
                    }
                }
                // The listener is called even when both result lists were null or empty, and then
                // receives three empty lists.
                listener.onCompressed(annexs, compressedFiles, annexUris);
            }

        });

        builder.b(100L);
        builder.a().b();
    }

    /**
     * 压缩完成
     */
    public interface OnSingleCompressListener {
        public void onCompressed(List<Uri> uris, List<File> files);
    }

    /**
     * 多张压缩完成
     */
    public interface OnMultiCompressListener {
        public void onCompressed(List<Uri> annexs, List<File> files, List<Uri> annexUris);
    }
}
