/*
 * Builds the main screen: five fragments paged by a ViewPager and a row of tab views whose clicks
 * switch pages. The fragment array is made once per onCreate and the adapter only hands out its
 * entries, so page i is always fragments[i] and tab child i opens page i.
 */
package com.norroro.pint;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norroro.pint.fragment.HomeFragment;
import com.norroro.pint.fragment.MeFragment;
import com.norroro.pint.fragment.SettingFragment;
import com.norroro.pint.fragment.Tab2Fragment;
import com.norroro.pint.fragment.Tab3Frament;
import com.ozhuia.aalfhi.ounp.R;

/**
 * The five tabs in a ViewPager. Every page is kept alive, so a fragment has its views before the
 * adapter tells it that it is visible.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Fragment[] fragments = {new HomeFragment(), new Tab2Fragment(), new Tab3Frament(), new MeFragment(), new SettingFragment()};
        ViewPager pager = findViewById(R.id.pager);
        // With five fragments the limit is 4, which reaches every other page from any position.
        pager.setOffscreenPageLimit(fragments.length - 1);
        // With this behavior the adapter calls setUserVisibleHint as pages change, instead of
        // capping the lifecycle of pages that are not current.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        LinearLayout tabs = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            int page = i;
            // page is a fresh copy of i on each pass, so each lambda keeps its own index; the
            // order of the tab views in the layout must match the fragment array.
            tabs.getChildAt(i).setOnClickListener(v -> pager.setCurrentItem(page));
        }
    }
}
