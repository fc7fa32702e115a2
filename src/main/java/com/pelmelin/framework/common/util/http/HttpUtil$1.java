/*
 * Request body that streams whatever InputStream is in the stream field, tagged with the mediaType
 * field.
 */
package com.pelmelin.framework.common.util.http;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

class HttpUtil$1 extends RequestBody {
    InputStream stream;
    MediaType mediaType;

    HttpUtil$1() {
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
