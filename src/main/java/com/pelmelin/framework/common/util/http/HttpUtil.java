/*
 * Shared OkHttp MediaType constants: a wildcard type, and plain text, JSON and XML types that each
 * carry a UTF-8 charset parameter.
 */
package com.pelmelin.framework.common.util.http;

import okhttp3.MediaType;

public class HttpUtil {

    public static final MediaType anyType = MediaType.parse("*/*");
    public static final MediaType textType = MediaType.parse("text/plain" + ";charset=" + "UTF-8");
    public static final MediaType jsonType = MediaType.parse("application/json"+ ";charset=" + "UTF-8");
    public static final MediaType xmlType = MediaType.parse("text/xml"+ ";charset=" + "UTF-8");

}
