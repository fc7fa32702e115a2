// Stand-in for Biscuit's CompressListener (com.github.pruas:Biscuit, not on Maven Central): the outcome of each image.
package com.seek.biscuit;

public interface CompressListener {

    void onSuccess(String compressedPath);

    void onError(CompressException e);
}
