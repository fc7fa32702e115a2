/*
 * Wraps an OkHttp Cookie so that Java serialization can carry it. Both cookie fields are
 * transient, so the default mechanism stores nothing for them, and the custom writeObject and
 * readObject move the fields by hand in a fixed order. On the encoding side the wrapper holds the
 * given cookie. On the decoding side readObject builds a new cookie, and getCookies returns
 * whichever of the two is set.
 */
package com.pelmelin.framework.common.util.persistentcookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * The cookie to encode. It is set only by the constructor, so it is null in an instance
     * created by deserialization.
     */
    private transient final Cookie cookie;
    private transient Cookie decodedCookie;

    public SerializableOkHttpCookies(Cookie cookie) {
       this.cookie = cookie;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        String name = (String) stream.readObject();
        String value = (String) stream.readObject();
        long expiresAt = stream.readLong();
        String domain = (String) stream.readObject();
        String path = (String) stream.readObject();
        boolean secure = stream.readBoolean();
        boolean httpOnly = stream.readBoolean();
        boolean hostOnly = stream.readBoolean();
        // The values are read in the order writeObject wrote them. Calling the builder's expiresAt
        // marks the rebuilt cookie as persistent.
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);
        // A host-only cookie has to be rebuilt with hostOnlyDomain, or it would also match
        // subdomains of its domain.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        decodedCookie = builder.build();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(cookie.name());
        stream.writeObject(cookie.value());
        stream.writeLong(cookie.expiresAt());
        stream.writeObject(cookie.domain());
        stream.writeObject(cookie.path());
        stream.writeBoolean(cookie.secure());
        stream.writeBoolean(cookie.httpOnly());
        stream.writeBoolean(cookie.hostOnly());
        stream.writeBoolean(cookie.persistent());
    }


    public Cookie getCookies() {
        // Gives the decoded cookie when one exists; otherwise it gives the cookie passed to the
        // constructor.
        Cookie bestCookies = cookie;
        if (decodedCookie != null) {
            bestCookies = decodedCookie;
        }
        return bestCookies;
    }

}
