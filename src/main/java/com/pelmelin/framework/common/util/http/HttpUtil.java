/*
 * Shared OkHttp MediaType constants: a wildcard type, and plain text, JSON and XML types that each
 * carry a UTF-8 charset parameter.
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

public class HttpUtil {

    public static final MediaType anyType = MediaType.parse("*/*");
    public static final MediaType textType = MediaType.parse("text/plain" + ";charset=" + "UTF-8");
    public static final MediaType jsonType = MediaType.parse("application/json"+ ";charset=" + "UTF-8");
    public static final MediaType xmlType = MediaType.parse("text/xml"+ ";charset=" + "UTF-8");

    /*
     * Request body that streams whatever InputStream is in the stream field, tagged with the mediaType
     * field.
     */
    static class StreamRequestBody extends RequestBody {
        InputStream stream;
        MediaType mediaType;

        StreamRequestBody() {
        }

        public long contentLength() throws IOException {
            // The length is whatever stream.available() reports at the moment of the call.
            return this.stream.available();
        }

        public MediaType contentType() {
            return this.mediaType;
        }

        public void writeTo(BufferedSink sink) throws IOException {
            // Rewinding to the mark when it is supported lets the body be written again, for example
            // on a retry. Other streams are sent from their current position.
            if (this.stream.markSupported()) {
                this.stream.reset();
            }

            sink.writeAll(Okio.source(this.stream));
        }
    }

    /*
     * Request body whose bytes come from a content Uri, opened through the ContentResolver of Config's
     * context. Each write opens a fresh stream, so the body can be sent more than once.
     */
    static class UriRequestBody extends RequestBody {
        Uri uri;
        MediaType mediaType;
        private Long length;

        UriRequestBody() {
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
}
