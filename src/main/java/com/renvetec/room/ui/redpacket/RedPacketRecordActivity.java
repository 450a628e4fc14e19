/*
 * Shows red packet records as two swipeable pages. A ViewPager holds two RedPacketRecordFragment
 * instances, created with the arguments 1 and 2. A TabLayout bound to that pager carries the
 * titles and styling. initViews fills the shared fragments list before setting the adapter, and
 * the inner adapter reads that list for both pages and the count.
 */
package com.renvetec.room.ui.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.indicatorlib.views.TabLayout;
import com.renvetec.base.core.BaseActivity;
import com.renvetec.room.R;

import java.util.ArrayList;
import java.util.List;

public class RedPacketRecordActivity extends BaseActivity {

    TabLayout tabLayout;
    private ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RedPacketRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_packet_record;
    }

    @Override
    public void initViews() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp_gift);
        // The list must be filled before setAdapter is called, because the adapter's getCount
        // reads it: position 0 gets argument 1 and position 1 gets argument 2.
        fragments.add(RedPacketRecordFragment.newInstance(1));
        fragments.add(RedPacketRecordFragment.newInstance(2));
        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager);
        // The titles are set on the tab layout, since the adapter's getPageTitle returns empty
        // strings. Their order matches the fragment order.
        tabLayout.setTitles(new String[]{"收到的红包", "送出的红包"});
        tabLayout.setStripColor(Color.parseColor("#FD7F8F"));
        tabLayout.setActiveColor(Color.parseColor("#333333"));
        tabLayout.setInactiveColor(Color.parseColor("#999999"));
        tabLayout.setStripType(TabLayout.StripType.POINT);
        tabLayout.setStripGravity(TabLayout.StripGravity.BOTTOM);
        tabLayout.setAnimationDuration(300);
    }

    /**
     * It is a non-static inner class so it can read the activity's fragments list. getItem returns
     * the pre-built instances instead of creating new ones.
     */
    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
