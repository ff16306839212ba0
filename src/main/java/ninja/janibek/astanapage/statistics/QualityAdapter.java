/*
 * Renders a list of Quality items as rows that each hold a pie chart. getView inflates a row once,
 * caches its chart in a Holder kept as the view tag, and refills the chart for the item at each
 * position.
 */
package ninja.janibek.astanapage.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Quality;

public class QualityAdapter extends ArrayAdapter<Quality> {

	List<Quality> qualityList;

	public QualityAdapter(Context context, List<Quality> qualities) {
		super(context, R.layout.item_quality, qualities);
		qualityList = qualities;
	}

	/**
	 * A recycled view still shows the previous item's chart, so every setting and the data are
	 * applied again on each call, not only right after inflation.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final Holder holder;
		if (view == null) {
			holder = new Holder();
			view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_quality, parent, false);
			holder.pieChart = (PieChart) view.findViewById(R.id.chart);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		Quality quality = getItem(position);
		holder.pieChart.setRotationEnabled(false);
		holder.pieChart.setCenterText(quality.getName());
		holder.pieChart.setDescription(quality.getRating());
		setData(holder, quality);
		return view;
	}

	/**
	 * Entry x indexes 0 to 3 pair by position with the quality_categories strings, so that array's
	 * order must be high, first, second, none; counts 5, 3, 2 and 0 give slices 5, 3, 2 and 0
	 * under those four labels.
	 */
	private void setData(Holder holder, Quality quality) {
		ArrayList<Entry> yValues = new ArrayList<>();
		yValues.add(new Entry(quality.getHigh(), 0));
		yValues.add(new Entry(quality.getFirst(), 1));
		yValues.add(new Entry(quality.getSecond(), 2));
		yValues.add(new Entry(quality.getNoCategory(), 3));

		ArrayList<String> xValues = new ArrayList<>();
		String[] categories = getContext().getResources().getStringArray(
			R.array.quality_categories);
		Collections.addAll(xValues, categories);

		PieDataSet dataSet = new PieDataSet(yValues, getContext().getString(R.string.hint_quality));
		dataSet.setSliceSpace(3f);
		dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);

		PieData data = new PieData(xValues, dataSet);
		holder.pieChart.setData(data);
		// Clears any slice highlight left from a previous item, then invalidate forces a redraw
		// with the new data.
		holder.pieChart.highlightValues(null);
		holder.pieChart.invalidate();
	}

	/**
	 * Caches the chart lookup so findViewById runs only once per inflated row.
	 */
	private static class Holder {
		PieChart pieChart;
	}
}
