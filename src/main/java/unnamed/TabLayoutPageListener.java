/*
 * Page-change listener that passes pager scroll events to a TabLayout held only weakly. Once the
 * layout is collected, every callback does nothing. The last two scroll states are kept, and they
 * decide the flags passed when pages scroll or are selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageListener extends ViewPager2.OnPageChangeCallback {

    public final WeakReference<TabLayout> layoutRef;
    public int previousScrollState;
    public int scrollState;

    public TabLayoutPageListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference<>(tabLayout);
        this.previousScrollState = 0;
        this.scrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The old state must be saved before it is overwritten, because the flags below compare
        // both states.
        previousScrollState = scrollState;
        scrollState = state;
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null) {
            int i = this.scrollState;
            LibraryInternals.call(tabLayout, "updateViewPagerScrollState", new Class<?>[]{int.class}, i);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.layoutRef.get();
        if (tabLayout != null) {
            int i = this.scrollState;
            // Both flags are true unless the state is 2. In state 2, the first is true only if the
            // previous state was 1, and the second only if the previous state was not 0.
            LibraryInternals.call(tabLayout, "setScrollPosition", new Class<?>[]{int.class, float.class, boolean.class, boolean.class, boolean.class},
                position,
                positionOffset,
                i != 2 || previousScrollState == 1,
                i != 2 || previousScrollState != 0,
                false
            );
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = this.layoutRef.get();
        // Skips the update when the page is already selected or the position is past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int i = this.scrollState;
            tabLayout.selectTab(
                position >= 0 && position < tabLayout.getTabCount() ? tabLayout.getTabAt(position) : null,
                i == 0 || (i == 2 && previousScrollState == 0)
            );
        }
    }

}
