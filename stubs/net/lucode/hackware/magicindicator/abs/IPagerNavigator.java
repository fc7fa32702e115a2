// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): what a MagicIndicator hosts.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
