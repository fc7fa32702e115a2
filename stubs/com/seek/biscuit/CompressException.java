// Stand-in for Biscuit's CompressException (com.github.pruas:Biscuit, not on Maven Central): why an image was not compressed.
package com.seek.biscuit;

public class CompressException extends Exception {

    public CompressException(String message) {
        super(message);
    }
}
