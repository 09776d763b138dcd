/*
 * Pages a fixed set of fragments with matching tab titles. Both lists are copied into the
 * adapter's own lists when it is built.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.charter.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils;

import java.util.ArrayList;

public class OrderInfoTabAdapter extends FragmentPagerAdapter {
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public OrderInfoTabAdapter(@NonNull FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
        super(fm);
        // Titles are copied unconditionally, while fragments are copied only when the check says
        // the list is not empty.
        this.titles.addAll(titles);
        if (!NullPointUtils.isEmpty(fragments)) this.fragments.addAll(fragments);
    }


    @Override
    public int getCount() {
        // Page count follows fragments alone, so titles must hold at least that many entries or
        // getPageTitle fails on a missing index.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
