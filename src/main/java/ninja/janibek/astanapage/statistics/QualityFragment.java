/*
 * Shows one Quality as a pie chart page inside the pager. The Quality travels as a Parcelable in
 * the fragment's argument bundle, is read in onCreate, and is saved to the instance state so the
 * fragment can rebuild it after recreation. onViewCreated then sets the chart's center text and
 * description and fills its four slices.
 */
package ninja.janibek.astanapage.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Quality;

public class QualityFragment extends Fragment {

	public static final String ARG_QUALITY = "quality";

	PieChart pieChart;

	Quality quality;

	/**
	 * Use this instead of the constructor so the Quality sits in the arguments bundle, which the
	 * system keeps when it recreates the fragment.
	 */
	public static Fragment instantiate(Quality quality) {
		Fragment fragment = new QualityFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable(ARG_QUALITY, quality);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh fragment reads its arguments; a recreated one reads the copy written by
		// onSaveInstanceState under the same key.
		if (savedInstanceState == null) {
			quality = getArguments().getParcelable(ARG_QUALITY);
		} else {
			quality = savedInstanceState.getParcelable(ARG_QUALITY);
		}
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.item_quality, container, false);
	}

	/**
	 * Relies on quality having been set in onCreate, which the fragment lifecycle runs before the
	 * view is created.
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		pieChart = (PieChart) view.findViewById(R.id.chart);
		pieChart.setRotationEnabled(false);
		pieChart.setCenterText(quality.getName());
		pieChart.setDescription(quality.getRating());
		setData();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(ARG_QUALITY, quality);
	}

	/**
	 * Slice order matches the quality_categories labels by index: high, first, second, then no
	 * category, the same pairing QualityAdapter uses.
	 */
	private void setData() {
		ArrayList<Entry> yValues = new ArrayList<>();
		yValues.add(new Entry(quality.getHigh(), 0));
		yValues.add(new Entry(quality.getFirst(), 1));
		yValues.add(new Entry(quality.getSecond(), 2));
		yValues.add(new Entry(quality.getNoCategory(), 3));

		ArrayList<String> xValues = new ArrayList<>();
		String[] categories = getResources().getStringArray(
			R.array.quality_categories);
		Collections.addAll(xValues, categories);

		PieDataSet dataSet = new PieDataSet(yValues, getString(R.string.hint_quality));
		dataSet.setSliceSpace(3f);
		dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

		PieData data = new PieData(xValues, dataSet);
		pieChart.setData(data);
		pieChart.highlightValues(null);
		pieChart.invalidate();
	}
}
