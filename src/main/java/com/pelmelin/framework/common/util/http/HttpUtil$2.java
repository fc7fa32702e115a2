/*
 * Request body whose bytes come from a content Uri, opened through the ContentResolver of Config's
 * context. Each write opens a fresh stream, so the body can be sent more than once.
 */
package com.pelmelin.framework.common.util.http;

import android.net.Uri;

import com.pelmelin.framework.common.Config;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

class HttpUtil$2 extends RequestBody {
    Uri uri;
    MediaType mediaType;
    private Long length;

    HttpUtil$2() {
    }

    /**
     * The first call opens a separate stream only to read available(), then closes it. The value
     * is cached in length, so later contentLength calls do not reopen the Uri.
     */
    private long getLength() throws IOException {
        if (this.length == null) {
            InputStream stream = this.openStream();
            this.length = Long.valueOf((long)stream.available());
            stream.close();
        }

        return this.length.longValue();
    }

    private InputStream openStream() throws IOException {
        return Config.getContext().getContentResolver().openInputStream(this.uri);
    }

    public long contentLength() throws IOException {
        return this.getLength();
    }

    public MediaType contentType() {
        return this.mediaType;
    }

    public void writeTo(BufferedSink sink) throws IOException {
        // Try-with-resources closes the stream after writeAll, whether it succeeds or throws.
        try (InputStream stream = this.openStream()) {
            sink.writeAll(Okio.source(stream));
        }
    }
}
