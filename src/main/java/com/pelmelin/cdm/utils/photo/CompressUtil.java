/*
 * Compresses images asynchronously with Biscuit behind a loading dialog and hands the results back
 * as parallel lists of file Uris and File objects. Both entry points show the dialog before
 * starting and dismiss it in every completion callback, so it stays up for the whole compression.
 * The single-image path reports errors as a toast and does not call the listener then. The
 * multi-image path has one result callback that splits outputs into successes and failures.
 */
package com.pelmelin.cdm.utils.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩工具
 */
public class CompressUtil {

    public interface OnSingleCompressListener {
        void onCompressed(List<Uri> uris, List<File> files);
    }

    @SuppressLint("CheckResult")
    public static void compress(Context context, String imgPath, OnSingleCompressListener listener) {
        IDialog dialog = Config.getUIProvider().createLoadingDialog(context);
        dialog.show();
        // Images below the ignoreLessThan threshold of 100 are not compressed by Biscuit.
        Biscuit.with(context)
                .path(imgPath)
                .listener(new CompressListener() {
                    // Receives the path of the compressed output; the listener is called only when
                    // that file exists, so a missing output ends silently with the dialog closed.
                    @Override
                    public void onSuccess(String s) {
                        dialog.dismiss();
                        if (null != listener) {
                            File file = new File(s);
                            if (file.exists()) {
                                List<Uri> uris = new ArrayList<>();
                                List<File> files = new ArrayList<>();
                                // file.toURI() yields a file: scheme URI, so the Uri points at the
                                // local file.
                                uris.add(Uri.parse(file.toURI().toString()));
                                files.add(file);
                                listener.onCompressed(uris, files);
                            }
                        }
                    }

                    @Override
                    public void onError(CompressException e) {
                        // The Biscuit cache is cleared before the dialog closes; the user sees
                        // only the exception message and the listener is not invoked.
                        Biscuit.clearCache(context);
                        dialog.dismiss();
                        Config.getUIProvider().createToast().show(e.getMessage());
                    }
                })
                .ignoreLessThan(100L)
                .build()
                .asyncCompress();
    }

    public interface OnMultiCompressListener {
        void onCompressed(List<Uri> uris, List<File> files, List<Uri> failUris);
    }

    @SuppressLint("CheckResult")
    public static void compressMulti(Context context, List<String> imgPaths, OnMultiCompressListener listener) {
        IDialog dialog = Config.getUIProvider().createLoadingDialog(context);
        dialog.show();
        Biscuit.with(context)
                .path(imgPaths)
                .listener(result -> {
                    // The dialog closes even when listener is null; the listener gets all three
                    // lists on each completion, and any of them may be empty.
                    dialog.dismiss();
                    if (null != listener) {
                        List<Uri> uris       = new ArrayList<>();
                        List<File> files     = new ArrayList<>();
                        List<Uri>  failUris  = new ArrayList<>();
                        // Successful outputs go into uris and files at the same index, and outputs
                        // whose file is gone are dropped from both. Example: three inputs with two
                        // successes and one failure give uris and files of size two and failUris
                        // of at most one.
                        if (null != result.mSuccessPaths && result.mSuccessPaths.size() > 0) {
                            for (String s : result.mSuccessPaths) {
                                File file = new File(s);
                                if (!file.exists()) continue;
                                uris.add(Uri.parse(file.toURI().toString()));
                                files.add(file);
                            }
                        }
                        if (null != result.mExceptionPaths && result.mExceptionPaths.size() > 0) {
                            // Only the entries of result.mExceptionPaths whose files still exist go into
                            // failUris.
                            for (String s : result.mExceptionPaths) {
                                File file = new File(s);
                                if (!file.exists()) continue;
                                failUris.add(Uri.parse(file.toURI().toString()));
                            }
                        }
                        listener.onCompressed(uris, files, failUris);
                    }
                })
                .ignoreLessThan(100L)
                .build()
                .asyncCompress();
    }
}
