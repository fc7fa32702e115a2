// Stand-in for RVExposure (com.wp.exposure, not on Maven Central): an item came into or went out of view.
package com.wp.exposure;

public interface IExposureStateChangeListener {
    void onExposureStateChange(int position, boolean inExposure);
}
