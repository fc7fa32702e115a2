// Stand-in for Biscuit's CompressResult (com.github.pruas:Biscuit, not on Maven Central): the compressed files and the images that failed.
package com.seek.biscuit;

import java.util.ArrayList;

public class CompressResult {

    public ArrayList<String> mSuccessPaths = new ArrayList<>();
    public ArrayList<String> mExceptionPaths = new ArrayList<>();
}
