/*
 * Shows quality statistics as swipeable pie-chart pages. On creation it binds the progress bar,
 * pager and page indicator, then reads quality.json from the app assets on a background task. The
 * text is parsed into Quality objects, and each one becomes a page through QualityPagerAdapter,
 * with the circle indicator following the pager. If the file cannot be read, a toast is shown and
 * the activity finishes.
 */
package ninja.janibek.astanapage.statistics;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.SettingsActivity;
import ninja.janibek.astanapage.model.Quality;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualityActivity extends FragmentActivity {

	ProgressBar progressBar;
	ViewPager qualityView;
	CirclePageIndicator indicator;

	static final String FILE_NAME = "quality.json";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quality);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		qualityView = (ViewPager) findViewById(R.id.list);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		indicator.setFillColor(
			getResources().getColor(android.R.color.holo_blue_light));
		// Started only after the views are bound, since onPreExecute and onPostExecute use
		// progressBar, qualityView and indicator.
		new LoadQualityContent().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.my, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Text that is not a JSON array yields an empty list and so a pager with no pages; a single
	 * bad item is skipped, so three items where one has a non-numeric count give two pages.
	 */
	private List<Quality> parseResponse(String response) {
		List<Quality> result = new ArrayList<>();
		JSONArray jsonArray;

		try {
			jsonArray = new JSONArray(response);
		} catch (JSONException e) {
			jsonArray = new JSONArray();
		}

		for (int i = 0; i < jsonArray.length(); i++) {
			try {
				JSONObject item = jsonArray.getJSONObject(i);
				result.add(new Quality(item));
			} catch (JSONException | NumberFormatException ignored) {
			}
		}
		return result;
	}

	/**
	 * Lines are joined without newlines, so "[{" and "}]" become "[{}]", which still parses as
	 * JSON.
	 */
	public String readFileAsString(String fileName) throws IOException {
		BufferedReader reader = new BufferedReader(
			new InputStreamReader(getAssets().open(fileName)));
		String data = "";

		// The update clause does the appending, which is why the loop body is empty.
		for (
				String line;
				(line = reader.readLine()) != null;
				data += line) {
		}
		reader.close();
		return data;
	}

	private class LoadQualityContent extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			progressBar.setIndeterminate(true);
			progressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * A read failure is logged and null is returned, which onPostExecute treats as the signal
		 * to show the error toast and close.
		 */
		@Override
		protected String doInBackground(Void... voids) {
			String response = null;
			try {
				response = readFileAsString(FILE_NAME);
			} catch (IOException e) {
				Log.e("error", e.getMessage());
			}
			return response;
		}

		@Override
		protected void onPostExecute(String response) {
			// The progress bar is hidden on both outcomes before the result is checked.
			progressBar.setVisibility(View.GONE);
			if (response != null) {
				List<Quality> qualities = parseResponse(response);
				QualityPagerAdapter adapter = new QualityPagerAdapter(
					getSupportFragmentManager(), qualities);
				qualityView.setAdapter(adapter);
				indicator.setViewPager(qualityView);
			} else {
				Toast.makeText(getApplicationContext(),
					R.string.request_not_found,
					Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}
}
