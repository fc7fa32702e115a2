// Stand-in for Biscuit's OnCompressCompletedListener (com.github.pruas:Biscuit, not on Maven Central): the outcome of all images.
package com.seek.biscuit;

public interface OnCompressCompletedListener {

    void onCompressCompleted(CompressResult result);
}
