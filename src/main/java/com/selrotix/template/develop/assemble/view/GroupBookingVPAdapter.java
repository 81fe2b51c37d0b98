/*
 * Supplies one or two GroupBookingFragment pages for a ViewPager, and tells each page through its
 * isOngoing argument whether it lists ongoing or upcoming items. With a count of 1, the single
 * page follows the flag given at construction; otherwise page 0 is ongoing and page 1 is upcoming.
 * getPageTitle picks its comma-separated string by the same rule, so a page's title and its
 * content always agree.
 */
package com.selrotix.template.develop.assemble.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class GroupBookingVPAdapter extends FragmentStatePagerAdapter {

    private int mCount = 1;
    // two icon resource ids followed by the tab title, comma-separated
    private String ongoingIcon="2131623940,2131623941,进行中";
    private String readyIcon="2131623945,2131623946,即将开始";
    private boolean mIsOngoing;


    public GroupBookingVPAdapter(FragmentManager fm,int c,boolean b) {
        super(fm);
        mCount=c;
        mIsOngoing=b;
    }



    @Override
    public Fragment getItem(int position) {
        GroupBookingFragment fragment = new GroupBookingFragment();
        Bundle bundle = new Bundle();
        // For example, with c = 2, position 0 gets isOngoing=true and position 1 gets false, and
        // mIsOngoing is ignored.
        if(mCount==1){
            bundle.putBoolean("isOngoing",mIsOngoing);
        }else {
            switch (position){
                case 0:
                    bundle.putBoolean("isOngoing",true);
                    break;
                case 1:
                    bundle.putBoolean("isOngoing",false);
                    break;
            }
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(mCount==1){
            return mIsOngoing?ongoingIcon:readyIcon;
        }else {
            return position==0?ongoingIcon:readyIcon;
        }

    }
}
