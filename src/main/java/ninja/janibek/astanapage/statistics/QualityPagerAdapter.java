/*
 * Gives the ViewPager one QualityFragment per Quality, built from the item at that position, with
 * the page count equal to the list size. FragmentPagerAdapter calls getItem only when its
 * FragmentManager has no fragment for a position, so pages already made keep their first Quality.
 */
package ninja.janibek.astanapage.statistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import ninja.janibek.astanapage.model.Quality;

public class QualityPagerAdapter extends FragmentPagerAdapter {

	List<Quality> qualityList;

	public QualityPagerAdapter(FragmentManager supportFragmentManager, List<Quality> qualities) {
		super(supportFragmentManager);
		qualityList = qualities;
	}

	@Override
	public Fragment getItem(int position) {
		return QualityFragment.instantiate(qualityList.get(position));
	}

	@Override
	public int getCount() {
		return qualityList.size();
	}
}
